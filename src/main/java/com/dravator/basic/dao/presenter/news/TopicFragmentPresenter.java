/*
 * Drives a topic list screen that can also follow or unfollow media accounts. Each public method
 * hands its params and one logic class to BasePresenter.request. The reply returns to
 * handleSuccessReply, which matches the logic name against each class's full name and calls the
 * matching view method. Follow and unfollow replies pass the FollowMediaParams back with the
 * response, so the view gets the account each answer belongs to.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.news.RequestTopicListLogic;
import com.dravator.basic.dao.logic.subscribe.DelFollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.model.params.news.TopicListParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.TopicFragmentWrapper;

/**
 * The topics list (searched by keyword) and follows of media accounts.
 */
public class TopicFragmentPresenter extends BasePresenter<TopicFragmentWrapper.View> implements TopicFragmentWrapper.Presenter {

    public TopicFragmentPresenter(Context context, TopicFragmentWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isFromBackend, String logicName, int code, String msg) {
        if (mView != null) {
            mView.handleError(isFromBackend, logicName, code, msg);
        }
    }

    @Override
    public void requestTopicResult(TopicListParams params) {
        request(params, RequestTopicListLogic.class);
    }

    /**
     * Following and unfollowing send the same params type and differ only in the logic class
     * chosen.
     */
    @Override
    public void addFollowSubscribe(FollowMediaParams params) {
        request(params, FollowMediaLogic.class);
    }

    @Override
    public void cancelFollowSubscribe(FollowMediaParams params) {
        request(params, DelFollowMediaLogic.class);
    }

    /**
     * A logic name that matches none of the three classes produces no view call. The two follow
     * branches cast params back to FollowMediaParams, the type the follow methods send. The topic
     * list branch casts to TopicDetailJsonResponse, and the view receives that type.
     */
    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P params) {
        if (RequestTopicListLogic.class.getName().equals(logicName)) {
            mView.handleTopicResult((TopicDetailJsonResponse) response);
        } else if (FollowMediaLogic.class.getName().equals(logicName)) {
            mView.handleAddFollowSubscribe((CommonResponse) response, (FollowMediaParams) params);
        } else if (DelFollowMediaLogic.class.getName().equals(logicName)) {
            mView.handleCancelFollowSubscribe((CommonResponse) response, (FollowMediaParams) params);
        }
    }
}
