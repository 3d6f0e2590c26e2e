/*
 * Gives BaseLogic the listNews endpoint path through api() and NewsContentResult as the reply
 * class, adding nothing of its own beyond these two hooks.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Lists the recommended news of the first page.
 */
public class RequestRecommNewsLogic extends BaseLogic<NewsContentResult> {

    public RequestRecommNewsLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        return api("appServer/recommend/listNews");
    }

    /**
     * The return type here is Class<NewsContentResult>, so changing BaseLogic's type argument
     * means changing this class literal too.
     */
    @Override
    protected Class<NewsContentResult> resultType() {
        return NewsContentResult.class;
    }
}
