/*
 * Declares the contract for the topics list screen. The Presenter requests topics with
 * TopicListParams, and the View receives them as a TopicDetailJsonResponse, alongside follow and
 * unfollow of media. Each follow reply carries back its FollowMediaParams, so the view can tell
 * which media it answers.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.news.TopicListParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The topics list (searched by keyword) and follows of media accounts.
 */
public interface TopicFragmentWrapper {

    interface View extends IBaseView<Presenter> {
        void handleTopicResult(TopicDetailJsonResponse response);
        void handleAddFollowSubscribe(CommonResponse response, FollowMediaParams params);
        void handleCancelFollowSubscribe(CommonResponse response, FollowMediaParams params);
    }

    interface Presenter {
        void requestTopicResult(TopicListParams params);
        void addFollowSubscribe(FollowMediaParams params);
        void cancelFollowSubscribe(FollowMediaParams params);
        void destroy();
    }
}
