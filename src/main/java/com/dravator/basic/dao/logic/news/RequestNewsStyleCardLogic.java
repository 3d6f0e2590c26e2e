/*
 * Binds BaseLogic to style cards typed as NewsContentResult. url() prefers a file path carried in
 * the params and otherwise falls back to the list operation resolved through api(). The
 * constructor forwards the context, callback list and request bundle to the base.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.news.NewsStyleCardParams;

import android.text.TextUtils;

/**
 * Lists the style cards of a channel.
 */
public class RequestNewsStyleCardLogic extends BaseLogic<NewsContentResult> {

    public RequestNewsStyleCardLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    /** The channel's file when the params name one, else the list operation. */
    @Override
    protected String url() {
        // Held as Object so that params of any type, or null, can be tested before casting.
        Object params = getCommonParams();
        // instanceof is false for null, and TextUtils.isEmpty is true for both null and "". So
        // null params, other param types, and a null or empty path all take the api() fallback.
        if (params instanceof NewsStyleCardParams && !TextUtils.isEmpty(((NewsStyleCardParams) params).getStyleCardJsonPath())) {
            // Returned unchanged, with no api() prefix.
            return ((NewsStyleCardParams) params).getStyleCardJsonPath();
        }
        return api("appServer/news/listStyleCard");
    }

    @Override
    protected Class<NewsContentResult> resultType() {
        return NewsContentResult.class;
    }
}
