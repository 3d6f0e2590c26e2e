/*
 * Declares the contract for the recommendation news screen. The Presenter has one request per
 * block (data version, banner, style cards, top news, recommended news and live programmes) plus
 * follow and unfollow, and the View has a callback for each result. No View method has a default
 * body, so every implementer must write all nine handlers, even for results it ignores.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.main.NewsVersionParams;
import com.dravator.basic.dao.model.params.news.CarouseListParams;
import com.dravator.basic.dao.model.params.news.NewsLiveProgramParams;
import com.dravator.basic.dao.model.params.news.NewsStyleCardParams;
import com.dravator.basic.dao.model.params.news.GetNewsRecommmentDataParams;
import com.dravator.basic.dao.model.params.news.RecommNewsParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.main.NewsVersionResponse;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The recommendation channel: versions of its data, banner, style cards, top news, the recommended
 * news pages, live programmes and follows.
 */
public interface RecommNewsWrapper {

    interface View extends IBaseView<Presenter> {
        void handleNewsVersionResult(NewsVersionResponse version);
        void handleBannerResult(NewsContentResult result);
        void handleStyleCardResult(NewsContentResult result);
        void handleTopDataResult(NewsContentResult result);
        /**
         * handleRecommDataResult and handleRecommNewsResult take the same NewsContentResult type,
         * while the Presenter has a single requestRecommNewsDataResult; these types do not fix
         * which callback an implementation uses for a given reply.
         */
        void handleRecommDataResult(NewsContentResult result);
        void handleRecommNewsResult(NewsContentResult result);
        void handleNewsLiveProgramList(NewsLiveProgramResponse response);
        /**
         * Each follow or unfollow reply comes with the FollowMediaParams that produced it, so the
         * view can find which media the reply is for.
         */
        void handleAddFollowSubscribe(CommonResponse response, FollowMediaParams params);
        void handleCancelFollowSubscribe(CommonResponse response, FollowMediaParams params);
    }

    interface Presenter {
        void requestNewsVersion(NewsVersionParams params);
        void requestBannerResult(CarouseListParams params);
        void requestStyleCardResult(NewsStyleCardParams params);
        void requestTopNewsResult(RecommNewsParams params);
        void requestRecommNewsDataResult(GetNewsRecommmentDataParams params);
        void requestLiveProgram(NewsLiveProgramParams params);
        void addFollowSubscribe(FollowMediaParams params);
        void cancelFollowSubscribe(FollowMediaParams params);
        void destroy();
    }
}
