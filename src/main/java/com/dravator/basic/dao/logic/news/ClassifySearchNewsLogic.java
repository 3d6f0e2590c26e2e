/*
 * Binds BaseLogic to the news search operation. url() resolves the path through api(), and
 * resultType() names NewsContentResult, the type shared by the channel, audio and leader news
 * lists.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Searches news by keyword within a type, a page at a time.
 */
public class ClassifySearchNewsLogic extends BaseLogic<NewsContentResult> {

    public ClassifySearchNewsLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    /**
     * No post() override, so the search goes through the base default request style.
     */
    @Override
    protected String url() {
        return api("appServer/news/search");
    }

    @Override
    protected Class<NewsContentResult> resultType() {
        return NewsContentResult.class;
    }
}
