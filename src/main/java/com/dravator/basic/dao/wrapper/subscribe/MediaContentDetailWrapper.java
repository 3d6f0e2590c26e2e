/*
 * Declares the contract for a media account content page. The Presenter loads the content, adds
 * and removes praise and collection, follows or drops the media, and fetches the article text,
 * related contents and an ad list. The View receives each result through its own callback. No View
 * method has a default body, so an implementer writes all ten.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.news.GetArticlesTxtInfoParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams;
import com.dravator.basic.dao.model.response.ad.AdListRes;
import com.dravator.basic.dao.model.response.news.GetArticlesTxtInfoResponse;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.wrapper.IBaseView;
import com.dravator.module_uar.bean.param.GetRelatedRecomListParams;
import java.util.List;

/**
 * A media account's content page: the content, its praise and collection, following the account,
 * its text for reading aloud, related contents and the channel's ads.
 */
public interface MediaContentDetailWrapper {

    interface View extends IBaseView<Presenter> {
        void handleContentDetail(MediaBean bean);
        /**
         * Adding and removing praise both report a NewsPraiseBean, and adding and removing a
         * collection both report a NewsCollectBean. Each pair of Presenter methods takes the same
         * parameter type, AddPraiseParams or MediaAddCollectParams, so only the method called
         * tells adding from removing.
         */
        void handleAddPraise(NewsPraiseBean bean);
        void handleDelPraise(NewsPraiseBean bean);
        void handleAddCollect(NewsCollectBean bean);
        void handleDelCollect(NewsCollectBean bean);
        void handleFollowMedia(CommonResponse response);
        void handleDelMedia(CommonResponse response);
        void handleArticlesTxtInfo(GetArticlesTxtInfoResponse response);
        void handleAdList(List<AdListRes> result);
        void handleRelatedContent(NewsContentResult result);
    }

    interface Presenter {
        void requestContentDetail(MediaContentDetailParams params);
        void mediaAddPraise(AddPraiseParams params);
        void mediaDelPraise(AddPraiseParams params);
        void mediaAddCollect(MediaAddCollectParams params);
        void mediaDelCollect(MediaAddCollectParams params);
        void requestFollowMedia(FollowMediaParams params);
        void requestDelMedia(FollowMediaParams params);
        void requestArticlesTxtInfo(GetArticlesTxtInfoParams params);
        void requestRelatedContent(GetRelatedRecomListParams params);
        /**
         * Takes a bare position String rather than a params object; the View's handleAdList takes
         * a List of AdListRes.
         */
        void getAdList(String position);
    }
}
