/*
 * Points BaseLogic at the listTopic path through api() and types the reply as
 * TopicDetailJsonResponse, the class also used by the two topic file requests.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Lists the topics matching a keyword, a page at a time.
 */
public class RequestTopicListLogic extends BaseLogic<TopicDetailJsonResponse> {

    public RequestTopicListLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        // Unlike those file requests, this path is fixed and built with api().
        return api("appServer/topic/listTopic");
    }

    @Override
    protected Class<TopicDetailJsonResponse> resultType() {
        return TopicDetailJsonResponse.class;
    }
}
