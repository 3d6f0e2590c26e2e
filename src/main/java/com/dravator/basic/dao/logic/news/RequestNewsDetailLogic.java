/*
 * Binds BaseLogic to the news-detail operation. url() resolves the path through api() and
 * resultType() names NewsDetailResult. The constructor forwards its arguments to the base.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Loads a news item's detail.
 */
public class RequestNewsDetailLogic extends BaseLogic<NewsDetailResult> {

    public RequestNewsDetailLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    /**
     * No post() override, so the base default request style applies.
     */
    @Override
    protected String url() {
        return api("appServer/news/getNewsDetail");
    }

    @Override
    protected Class<NewsDetailResult> resultType() {
        return NewsDetailResult.class;
    }
}
