/*
 * Binds BaseLogic to the news-properties operation. url() resolves the path through api() and
 * resultType() names NewsPropertiesResult. The constructor forwards the context, callback list and
 * request bundle to the base.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Loads the live counts (reads, praises, comments) of news items.
 */
public class RequestNewsPropertiesLogic extends BaseLogic<NewsPropertiesResult> {

    public RequestNewsPropertiesLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    /**
     * No post() override, so the request uses the base default; which items to count comes from
     * the bundle.
     */
    @Override
    protected String url() {
        return api("appServer/news/listProperties");
    }

    @Override
    protected Class<NewsPropertiesResult> resultType() {
        return NewsPropertiesResult.class;
    }
}
