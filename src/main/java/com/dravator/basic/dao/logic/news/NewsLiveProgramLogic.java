/*
 * Binds BaseLogic to the live programme list. url() resolves the path through api() and
 * resultType() names NewsLiveProgramResponse. The constructor forwards the context, callback list
 * and request bundle to the base.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Lists the programmes of live channels.
 */
public class NewsLiveProgramLogic extends BaseLogic<NewsLiveProgramResponse> {

    public NewsLiveProgramLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        return api("appServer/live/listProgram");
    }

    /**
     * The response class lives in the practice model package, not the news one.
     */
    @Override
    protected Class<NewsLiveProgramResponse> resultType() {
        return NewsLiveProgramResponse.class;
    }
}
