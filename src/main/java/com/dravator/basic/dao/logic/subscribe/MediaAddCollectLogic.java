/*
 * Request logic for collecting media content: the collect/add path, true from post(), and
 * NewsCollectBean as the result type.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Collects a media account's content.
 */
public class MediaAddCollectLogic extends BaseLogic<NewsCollectBean> {

    public MediaAddCollectLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    /**
     * The path sits under collect rather than media. MediaDelCollectLogic uses collect/cancel with
     * the same NewsCollectBean result, so the two pair as add and undo.
     */
    @Override
    protected String url() {
        return api("appServer/collect/add");
    }

    @Override
    protected boolean post() {
        return true;
    }

    @Override
    protected Class<NewsCollectBean> resultType() {
        return NewsCollectBean.class;
    }
}
