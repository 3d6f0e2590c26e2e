/*
 * Declares the contract for a topic style card. The Presenter loads the card's news from
 * TopicInfoParams, which reaches the View as a NewsContentResult, and it follows or unfollows
 * media, with each reply paired with the FollowMediaParams that produced it. None of the three
 * handlers has a default, so implementers must write all of them.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.news.TopicInfoParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * A topic style card: its news and follows of media accounts.
 */
public interface TopicStyleCardWrapper {

    interface View extends IBaseView<Presenter> {
        void handleTopicInfoResult(NewsContentResult result);
        void handleAddFollowSubscribe(CommonResponse response, FollowMediaParams params);
        void handleCancelFollowSubscribe(CommonResponse response, FollowMediaParams params);
    }

    interface Presenter {
        void requestTopicInfo(TopicInfoParams params);
        void addFollowSubscribe(FollowMediaParams params);
        void cancelFollowSubscribe(FollowMediaParams params);
        void destroy();
    }
}
