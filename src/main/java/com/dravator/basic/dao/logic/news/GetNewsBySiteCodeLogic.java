/*
 * Binds BaseLogic to the news-by-site-code operation. The path is resolved through api(), and the
 * reply is typed as NewsContentResult, so news from another site's channel keeps the local list
 * shape.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Lists the news of a channel of another site, a page at a time.
 */
public class GetNewsBySiteCodeLogic extends BaseLogic<NewsContentResult> {

    public GetNewsBySiteCodeLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    /**
     * The site code itself travels in the request bundle, not in this path.
     */
    @Override
    protected String url() {
        return api("appServer/news/listBySiteCode");
    }

    @Override
    protected Class<NewsContentResult> resultType() {
        return NewsContentResult.class;
    }
}
