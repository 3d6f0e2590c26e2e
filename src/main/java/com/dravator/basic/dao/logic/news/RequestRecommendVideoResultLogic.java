/*
 * Routes a recommended-video request through BaseLogic by naming its endpoint path, passed to
 * api(), and NewsContentResult as the reply class; construction only forwards the three arguments.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Lists recommended videos, a page at a time.
 */
public class RequestRecommendVideoResultLogic extends BaseLogic<NewsContentResult> {

    public RequestRecommendVideoResultLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        // Shares the recommend prefix with listNews and listData; only the last segment picks
        // videos.
        return api("appServer/recommend/listVideo");
    }

    @Override
    protected Class<NewsContentResult> resultType() {
        return NewsContentResult.class;
    }
}
