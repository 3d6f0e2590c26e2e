/*
 * Binds BaseLogic to the topic getDetail path, wrapped by api(), and to NewsDetailResult as the
 * reply class, which differs from the NewsContentResult used by the list requests.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Loads a topic's detail.
 */
public class RequestTopicDetailLogic extends BaseLogic<NewsDetailResult> {

    public RequestTopicDetailLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    /**
     * A fixed path, unlike RequestTopicDetailJsonLogic, which reads its address from the params.
     */
    @Override
    protected String url() {
        return api("appServer/topic/getDetail");
    }

    @Override
    protected Class<NewsDetailResult> resultType() {
        return NewsDetailResult.class;
    }
}
