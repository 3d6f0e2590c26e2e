/*
 * Loads one topic group's contents through one of two logic classes, chosen by whether the params
 * carry a group JSON path, and handles follows of media accounts. Replies are routed by logic
 * name. The two content sources reach the view through different callbacks and with different
 * response types. Errors go to the view while it is present.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.news.RequestTopicChannelLogic;
import com.dravator.basic.dao.logic.news.RequestTopicGroupJsonLogic;
import com.dravator.basic.dao.logic.subscribe.DelFollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.model.params.news.TopicChildrenArticleParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.TopicChannelListWrapper;

/**
 * One group of a topic: its contents (from the group's file when it has one) and follows of media
 * accounts.
 */
public class TopicChannelListPresenter extends BasePresenter<TopicChannelListWrapper.View> implements TopicChannelListWrapper.Presenter {

    public TopicChannelListPresenter(Context context, TopicChannelListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isFromBackend, String logicName, int code, String msg) {
        if (mView != null) {
            mView.handleError(isFromBackend, logicName, code, msg);
        }
    }

    @Override
    public void requestTopicChannel(TopicChildrenArticleParams params) {
        // TextUtils.isEmpty counts null and "" alike. A params object without a path goes through
        // RequestTopicChannelLogic; one with a path goes through RequestTopicGroupJsonLogic.
        request(params, TextUtils.isEmpty(params.getGroupJsonPath()) ? RequestTopicChannelLogic.class : RequestTopicGroupJsonLogic.class);
    }

    @Override
    public void addFollowSubscribe(FollowMediaParams params) {
        request(params, FollowMediaLogic.class);
    }

    @Override
    public void cancelFollowSubscribe(FollowMediaParams params) {
        request(params, DelFollowMediaLogic.class);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P params) {
        // The view gets a TopicDetailJsonResponse or a NewsContentResult depending on which logic
        // the request picked, so it has to handle both.
        if (RequestTopicGroupJsonLogic.class.getName().equals(logicName)) {
            mView.handleTopicDetailJson((TopicDetailJsonResponse) response);
        } else if (RequestTopicChannelLogic.class.getName().equals(logicName)) {
            mView.handleTopicChannelList((NewsContentResult) response);
        } else if (FollowMediaLogic.class.getName().equals(logicName)) {
            // The follow params come back with the response so that the view can find the account
            // concerned.
            mView.handleAddFollowSubscribe((CommonResponse) response, (FollowMediaParams) params);
        } else if (DelFollowMediaLogic.class.getName().equals(logicName)) {
            mView.handleCancelFollowSubscribe((CommonResponse) response, (FollowMediaParams) params);
        }
    }
}
