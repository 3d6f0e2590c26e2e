/*
 * Binds BaseLogic to the leader news operation. The path comes from api(), and the reply is typed
 * as NewsContentResult, the same result type the news channel lists use. The constructor only
 * forwards its three arguments to the base.
 */
package com.dravator.basic.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Lists the news tagged with a leader's label, a page at a time.
 */
public class RequestLeaderNewsContentLogic extends BaseLogic<NewsContentResult> {

    public RequestLeaderNewsContentLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    /**
     * Sits under the leader path rather than the news path, yet yields the shared news result
     * type.
     */
    @Override
    protected String url() {
        return api("appServer/leader/listNews");
    }

    @Override
    protected Class<NewsContentResult> resultType() {
        return NewsContentResult.class;
    }
}
