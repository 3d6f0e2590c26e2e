package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;

/**
 * Follows and unfollows recommended media accounts; the results go out as events.
 */
public interface SubRecommendWrapper {

    interface Presenter {
        void requestAddSubscribe(FollowMediaParams params);
        void requestDelSubscribe(FollowMediaParams params);
    }
}
