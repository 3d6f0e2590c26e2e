/*
 * Request logic for the audio list of followed media accounts: it supplies the listAttentionAudio
 * path and NewsContentResult as the result type, and keeps the BaseLogic default for post().
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Lists the audio of the media accounts the caller follows.
 */
public class GetAudiosByAttentionLogic extends BaseLogic<NewsContentResult> {

    public GetAudiosByAttentionLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        return api("appServer/media/listAttentionAudio");
    }

    /**
     * NewsContentResult is also the result type of GetSubscribeAudioAroundLogic and the
     * MediaNewsList logics, so a change to it reaches them too.
     */
    @Override
    protected Class<NewsContentResult> resultType() {
        return NewsContentResult.class;
    }
}
