/*
 * Binds BaseLogic to the topic audio operation. The path is resolved through api(), and the reply
 * is typed as NewsContentResult, the same shape as the plain audio list.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Lists the audio items around one item of a topic.
 */
public class GetTopicAudioListLogic extends BaseLogic<NewsContentResult> {

    public GetTopicAudioListLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    /**
     * Differs from GetAudioListLogic only in this path; the request bundle decides which item the
     * list centres on.
     */
    @Override
    protected String url() {
        return api("appServer/news/listTopicAudio");
    }

    @Override
    protected Class<NewsContentResult> resultType() {
        return NewsContentResult.class;
    }
}
