/*
 * Binds BaseLogic to the article-text operation. The path is resolved through api(), and the reply
 * is typed as GetArticlesTxtInfoResponse. The constructor passes the context, callback list and
 * request bundle straight to the base.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.news.GetArticlesTxtInfoResponse;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Loads the plain text of an article (for reading aloud).
 */
public class GetArticlesTxtInfoLogic extends BaseLogic<GetArticlesTxtInfoResponse> {

    public GetArticlesTxtInfoLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    /**
     * Lives under the news path, like the detail and list operations, but has its own reply type
     * instead of NewsContentResult.
     */
    @Override
    protected String url() {
        return api("appServer/news/getArticlesTxtInfo");
    }

    @Override
    protected Class<GetArticlesTxtInfoResponse> resultType() {
        return GetArticlesTxtInfoResponse.class;
    }
}
