/*
 * Unlike the fixed-path requests here, url() returns a path taken from the request's
 * TopicArticleParams instead of calling api(), and the reply is typed as TopicDetailJsonResponse.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.topic.TopicArticleParams;

/**
 * Loads a topic's description file (its header and first contents).
 */
public class RequestTopicDetailJsonLogic extends BaseLogic<TopicDetailJsonResponse> {

    public RequestTopicDetailJsonLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    /**
     * The params are read as TopicArticleParams, so the Bundle passed in must hold that type;
     * whatever getDetailJsonPath() returns is used unchanged as the address.
     */
    @Override
    protected String url() {
        TopicArticleParams params = getCommonParams();
        return params.getDetailJsonPath();
    }

    @Override
    protected Class<TopicDetailJsonResponse> resultType() {
        return TopicDetailJsonResponse.class;
    }
}
