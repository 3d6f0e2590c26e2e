/*
 * Declares the contract between a channel news screen and its presenter. The Presenter has request
 * methods that take a parameter object, or a channel and a page number, and the View has one
 * callback for each kind of result. Every View callback has an empty default body, so a screen
 * overrides only the results it shows, and a result sent to a callback it did not override is
 * silently dropped. Nothing in these interfaces ties a request to the callback that answers it;
 * the implementation makes that pairing.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.main.ChannelInfoParams;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.params.news.AlreadyPraiseVideoListParams;
import com.dravator.basic.dao.model.params.news.GetChannelAllContentsParams;
import com.dravator.basic.dao.model.params.news.GetNewsBySiteCodeParams;
import com.dravator.basic.dao.model.params.news.LabelNewsParams;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.params.news.NewsLiveProgramParams;
import com.dravator.basic.dao.model.params.news.StyleCardContentsParams;
import com.dravator.basic.dao.model.params.rft.EPGParams2;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.main.ChannelInfoResponse;
import com.dravator.basic.dao.model.response.news.LeaderHomeCardBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * One channel's news page: list, banner, style cards, live programmes, sub-channels and follows.
 */
public interface NewsFragmentWrapper {

    /**
     * Extends IBaseView typed with this file's Presenter, so the base view is bound to this
     * Presenter and not to another wrapper's.
     */
    interface View extends IBaseView<Presenter> {
        default void handleNewsListResult(NewsContentResult result) {
        }
        default void handleBannerResult(NewsContentResult result) {
        }
        /**
         * The FollowMediaParams is handed back with the reply, so a view with several follow or
         * unfollow requests open can tell which media a response belongs to; the cancel callback
         * below does the same.
         */
        default void handleAddFollowSubscribe(CommonResponse response, FollowMediaParams params) {
        }
        default void handleCancelFollowSubscribe(CommonResponse response, FollowMediaParams params) {
        }
        default void handleChannelInfo(ChannelInfoResponse result) {
        }
        default void handleNewsLiveProgramList(NewsLiveProgramResponse response) {
        }
        default void handleStyleCardContents(NewsContentResult result) {
        }
        default void handleChannelListByCode(ChannelListResult result) {
        }
        default void handleMergeEPGNewsListResult(NewsContentResult result) {
        }
        default void handleLeaderCardData(LeaderHomeCardBean bean) {
        }
        /**
         * Delivers a banner list and a flash news list together in one call, unlike
         * handleBannerResult, which carries a single result.
         */
        default void handlerHomeBannerFlashNews(NewsContentResult bannerResult, NewsContentResult flashNews) {
        }
        /**
         * Receives only a style card id as a String, while the other callbacks receive response
         * objects.
         */
        default void updateStyleCardData(String styleCardId) {
        }
    }

    /**
     * No method here has a default body, so every implementation must supply all of them,
     * including all four requestNewsData overloads.
     */
    interface Presenter {
        void requestNewsListResult(NewsContentListParams params);
        void requestChannelInfo(ChannelInfoParams params);
        void requestNewsByLabel(LabelNewsParams params);
        void requestAlreadyPraise(AlreadyPraiseVideoListParams params);
        void requestChannelAllContents(GetChannelAllContentsParams params);
        void requestChannelListByCode(ChannelListParams params);
        /**
         * Takes an already loaded NewsContentResult alongside the EPG parameters, so the
         * implementation has that list in hand when the EPG reply arrives;
         * handleMergeEPGNewsListResult on the View receives a single NewsContentResult.
         */
        void requestEPG(EPGParams2 params, NewsContentResult newsContentResult);
        /**
         * The only request without arguments, so whatever it needs must come from the
         * implementation's own state.
         */
        void requestLeaderCardData();
        /**
         * Four overloads share this name, and Java picks one by the argument list:
         * requestNewsData(channel, 1) and requestNewsData(channel, 1, true) reach different
         * methods, and nothing here makes one delegate to another.
         */
        void requestNewsData(ChannelBean channelBean, int pageNum);
        /**
         * The flags are adjacent booleans of the same type, so swapping isBanner and isStyleCard,
         * or isTop and isFZG in the next overload, still compiles and quietly changes the request.
         */
        void requestNewsData(boolean isBanner, boolean isStyleCard, boolean isTop, ChannelBean channelBean, int pageNum);
        void requestNewsData(boolean isBanner, boolean isStyleCard, boolean isTop, boolean isFZG, ChannelBean channelBean, int pageNum);
        void requestNewsData(ChannelBean channelBean, int pageNum, boolean isFirstLoad);
        void requestStyleCardContents(StyleCardContentsParams params);
        void requestLiveProgram(NewsLiveProgramParams params);
        void requestNewsBySiteCode(GetNewsBySiteCodeParams params);
        void destroy();
    }
}
