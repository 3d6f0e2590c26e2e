/*
 * Declares the contract for one group's list within a topic. The Presenter requests the group's
 * articles and follows or unfollows media. The View can receive two result types, a
 * TopicDetailJsonResponse or a NewsContentResult, while the Presenter has only one request, so the
 * implementation decides which form a reply takes. Follow replies carry back their
 * FollowMediaParams.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.news.TopicChildrenArticleParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * One group of a topic: its contents (from the group's file when it has one) and follows of media
 * accounts.
 */
public interface TopicChannelListWrapper {

    interface View extends IBaseView<Presenter> {
        void handleTopicDetailJson(TopicDetailJsonResponse response);
        void handleTopicChannelList(NewsContentResult result);
        void handleAddFollowSubscribe(CommonResponse response, FollowMediaParams params);
        void handleCancelFollowSubscribe(CommonResponse response, FollowMediaParams params);
    }

    interface Presenter {
        void requestTopicChannel(TopicChildrenArticleParams params);
        void addFollowSubscribe(FollowMediaParams params);
        void cancelFollowSubscribe(FollowMediaParams params);
    }
}
