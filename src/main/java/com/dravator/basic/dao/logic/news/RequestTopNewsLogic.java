/*
 * Hands BaseLogic the listTop path, through api(), and NewsContentResult as the reply class; the
 * constructor forwards its arguments untouched.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Lists the pinned (top) news of a channel.
 */
public class RequestTopNewsLogic extends BaseLogic<NewsContentResult> {

    public RequestTopNewsLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    /**
     * Shares the news prefix with listStyleCardContents; both are read into NewsContentResult.
     */
    @Override
    protected String url() {
        return api("appServer/news/listTop");
    }

    @Override
    protected Class<NewsContentResult> resultType() {
        return NewsContentResult.class;
    }
}
