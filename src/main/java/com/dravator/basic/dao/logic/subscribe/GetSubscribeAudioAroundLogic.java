/*
 * Request logic for the latest audio of followed media accounts: it returns the listLatestAudio
 * path and NewsContentResult, and does not override post().
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Lists the latest audio of the followed media accounts.
 */
public class GetSubscribeAudioAroundLogic extends BaseLogic<NewsContentResult> {

    public GetSubscribeAudioAroundLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    /**
     * GetAudiosByAttentionLogic asks listAttentionAudio instead, while this one asks
     * listLatestAudio; both declare NewsContentResult as the reply type.
     */
    @Override
    protected String url() {
        return api("appServer/media/listLatestAudio");
    }

    @Override
    protected Class<NewsContentResult> resultType() {
        return NewsContentResult.class;
    }
}
