/*
 * Loads a topic card's news and follows or unfollows media accounts for a TopicStyleCardWrapper
 * view. Each request method pairs its params with one logic class through BasePresenter.request.
 * handleSuccessReply then routes each reply by comparing the logic name with each class's full
 * name. Failures take a separate path: handleError passes the logic name, code and message on to
 * the view, so the view can tell which request failed.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.news.RequestTopicInfoLogic;
import com.dravator.basic.dao.logic.subscribe.DelFollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.model.params.news.TopicInfoParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.TopicStyleCardWrapper;

/**
 * A topic style card: its news and follows of media accounts.
 */
public class TopicStyleCardPresenter extends BasePresenter<TopicStyleCardWrapper.View> implements TopicStyleCardWrapper.Presenter {

    public TopicStyleCardPresenter(Context context, TopicStyleCardWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isFromBackend, String logicName, int code, String msg) {
        if (mView != null) {
            mView.handleError(isFromBackend, logicName, code, msg);
        }
    }

    /**
     * The topic info reply arrives later at handleTopicInfoResult as a NewsContentResult.
     */
    @Override
    public void requestTopicInfo(TopicInfoParams params) {
        request(params, RequestTopicInfoLogic.class);
    }

    @Override
    public void addFollowSubscribe(FollowMediaParams params) {
        request(params, FollowMediaLogic.class);
    }

    @Override
    public void cancelFollowSubscribe(FollowMediaParams params) {
        request(params, DelFollowMediaLogic.class);
    }

    /**
     * Only these three logic names reach the view. For the follow branches the view also receives
     * the FollowMediaParams that was sent, to match the CommonResponse to an account. Any other
     * name is ignored, and a response of an unexpected type would throw ClassCastException at the
     * cast.
     */
    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P params) {
        if (RequestTopicInfoLogic.class.getName().equals(logicName)) {
            mView.handleTopicInfoResult((NewsContentResult) response);
        } else if (FollowMediaLogic.class.getName().equals(logicName)) {
            mView.handleAddFollowSubscribe((CommonResponse) response, (FollowMediaParams) params);
        } else if (DelFollowMediaLogic.class.getName().equals(logicName)) {
            mView.handleCancelFollowSubscribe((CommonResponse) response, (FollowMediaParams) params);
        }
    }
}
