/*
 * Request logic that removes media content from the caller's collection: the collect/cancel path,
 * true from post(), and NewsCollectBean as the result type.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Removes a media account's content from the caller's collection.
 */
public class MediaDelCollectLogic extends BaseLogic<NewsCollectBean> {

    public MediaDelCollectLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        return api("appServer/collect/cancel");
    }

    @Override
    protected boolean post() {
        return true;
    }

    /**
     * Same result type as MediaAddCollectLogic, so collect and uncollect replies can be handled by
     * one code path.
     */
    @Override
    protected Class<NewsCollectBean> resultType() {
        return NewsCollectBean.class;
    }
}
