/*
 * Fetches a channel's version numbers with BaseLogic's default GET, sending the params' fields as
 * the query.
 */
package com.dravator.basic.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.main.NewsVersionResponse;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.main.NewsVersionParams;

/**
 * Asks for the versions (list, carousel, style cards) of a channel's data.
 */
public class NewsVersionLogic extends BaseLogic<NewsVersionResponse> {

    public NewsVersionLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        NewsVersionParams params = getCommonParams();
        // The params' JSON path is used as the whole URL and is not passed through api(), so the
        // caller picks the host.
        return params.getJsonPath();
    }

    @Override
    protected Class<NewsVersionResponse> resultType() {
        return NewsVersionResponse.class;
    }
}
