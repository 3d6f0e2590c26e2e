/*
 * Like RequestTopicDetailJsonLogic, url() skips api() and returns the group path held in the
 * request's TopicChildrenArticleParams; the reply shares the TopicDetailJsonResponse class.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.news.TopicChildrenArticleParams;

/**
 * Loads the contents file of one group of a topic.
 */
public class RequestTopicGroupJsonLogic extends BaseLogic<TopicDetailJsonResponse> {

    public RequestTopicGroupJsonLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    /**
     * The request params are taken as TopicChildrenArticleParams, a different params class from
     * the detail file's, so the caller must build that type for this request.
     */
    @Override
    protected String url() {
        TopicChildrenArticleParams params = getCommonParams();
        return params.getGroupJsonPath();
    }

    @Override
    protected Class<TopicDetailJsonResponse> resultType() {
        return TopicDetailJsonResponse.class;
    }
}
