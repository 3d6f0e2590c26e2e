/*
 * Binds one request to BaseLogic: url() passes a fixed endpoint path to api(), and resultType()
 * returns NewsContentResult, the same class given as BaseLogic's type argument.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Lists the videos the caller praised, a page at a time.
 */
public class RequestPraiseVideoListResultLogic extends BaseLogic<NewsContentResult> {

    public RequestPraiseVideoListResultLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        // Same reply class as the recommend and topic news lists; only this path sets the request
        // apart.
        return api("appServer/praise/listVideo");
    }

    @Override
    protected Class<NewsContentResult> resultType() {
        return NewsContentResult.class;
    }
}
