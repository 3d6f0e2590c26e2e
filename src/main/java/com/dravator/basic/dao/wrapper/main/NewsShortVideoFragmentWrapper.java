/*
 * Contract for the short-video feed. The presenter requests lists, banners, recommended and
 * style-card contents, other-site info, and the detail of news and media contents, and it changes
 * praise, collection and follow; the view takes the replies. News items and media contents have
 * separate calls and params types (NewsAddPraiseParams against AddPraiseParams, AddCollectParams
 * against MediaAddCollectParams). Failures reach the view through the inherited handleError.
 */
package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.news.AddCollectParams;
import com.dravator.basic.dao.model.params.news.AlreadyPraiseVideoListParams;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.params.news.CarouseListParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.params.news.OtherSiteParams;
import com.dravator.basic.dao.model.params.news.StyleCardContentsParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.news.OtherSiteResult;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The short-video feed: lists, detail, praise, collection and follow of its items.
 */
public interface NewsShortVideoFragmentWrapper {

    interface View extends IBaseView<Presenter> {
        void handleNewsListResult(NewsContentResult result);
        /**
         * Takes the same NewsContentResult type as handleNewsListResult, so the method called, not
         * the type, tells which list a reply fills.
         */
        void handleBannerResult(NewsContentResult result);
        /**
         * The otherSite string comes with the result, so the view can be told which site the reply
         * answers.
         */
        void handleOtherSiteInfo(OtherSiteResult result, String otherSite);
        void handleMediaDetail(MediaBean result);
        void handleNewsDetailResult(NewsDetailResult result);
        /**
         * Collect replies take the content id beside the NewsCollectBean, so the view can find the
         * item a reply is for.
         */
        void handleAddCollect(NewsCollectBean result, String contentId);
        void handleCancelCollect(NewsCollectBean result, String contentIds);
        /**
         * News praise replies carry the whole NewsAddPraiseParams, while the media praise handlers
         * below take only the NewsPraiseBean.
         */
        void handleAddPraise(NewsPraiseBean result, NewsAddPraiseParams params);
        void handleCancelPraise(NewsPraiseBean result, NewsAddPraiseParams params);
        void handleMediaAddPraise(NewsPraiseBean result);
        void handleMediaDelPraise(NewsPraiseBean result);
        /**
         * Media collect replies are a CommonResponse with the content id, not a NewsCollectBean as
         * for news.
         */
        void handleMediaAddCollect(CommonResponse response, String contentId);
        void handleMediaDelCollect(CommonResponse response, String contentId);
        void handleFollowMedia(CommonResponse response, FollowMediaParams params);
    }

    interface Presenter {
        void requestOtherSiteInfo(OtherSiteParams params);
        void requestMediaDetail(MediaContentDetailParams params);
        void requestNewsDetailResult(NewsDetailParams params);
        void requestNewsListResult(NewsContentListParams params);
        void addCollect(AddCollectParams params);
        void cancelCollect(CancelCollectParams params);
        void addPraise(NewsAddPraiseParams params);
        void cancelPraise(NewsAddPraiseParams params);
        void requestBannerResult(CarouseListParams params);
        void mediaAddPraise(AddPraiseParams params);
        void mediaDelPraise(AddPraiseParams params);
        void mediaAddCollect(MediaAddCollectParams params);
        void mediaDelCollect(MediaAddCollectParams params);
        void requestFollowMedia(FollowMediaParams params);
        void requestAlreadyPraise(AlreadyPraiseVideoListParams params);
        void requestStyleCardContents(StyleCardContentsParams params);
        /**
         * Takes the same NewsContentListParams as requestNewsListResult.
         */
        void requestRecommendVideosResult(NewsContentListParams params);
        void destroy();
    }
}
