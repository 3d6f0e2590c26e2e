package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Lists the contents of the media accounts the caller follows, a page at a time.
 */
public class AttentionNewsListLogic extends BaseLogic<NewsContentResult> {

    public AttentionNewsListLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        return api("appServer/media/listAttentionNews");
    }

    @Override
    protected Class<NewsContentResult> resultType() {
        return NewsContentResult.class;
    }
}
