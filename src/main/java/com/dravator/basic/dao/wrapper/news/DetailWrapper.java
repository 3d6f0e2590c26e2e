/*
 * Contract for a photo or video news page. The presenter takes a content type and requests the
 * detail, praise, collection, the follow and unfollow of the media account, and related contents;
 * the view takes each reply. The comment lists, the follow replies and two error callbacks are
 * empty defaults, so a view overrides only what it shows.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.news.AddCollectParams;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.wrapper.IBaseView;
import com.dravator.module_uar.bean.param.GetRelatedRecomListParams;

/**
 * A photo or video news page: its detail, praise, collection, the follow of its media account and
 * related contents.
 */
public interface DetailWrapper {

    interface View extends IBaseView<Presenter> {
        void handleNewsDetailResult(NewsDetailResult result);
        void handleAddPraise(NewsPraiseBean bean);
        void handleCancelPraise(NewsPraiseBean bean);
        void handleAddCollect(NewsCollectBean bean);
        void handleCancelCollect(NewsCollectBean bean);
        default void handleFollowMedia(CommonResponse response) {
        }
        default void handleDelMedia(CommonResponse response) {
        }
        void handleRelatedContent(NewsContentResult result);
        default void handleNormalComments(CommentListResult result) {
        }
        default void handleNormalChildComments(CommentListResult result) {
        }
        default void handCommentListV2(CommentListResult result) {
        }
        default void handHideCommentListV2(CommentListResult result) {
        }
        /**
         * Takes msg before code, while handleErrorMsg below takes code before msg; both are
         * separate from IBaseView's handleError.
         */
        default void handleRequestError(String msg, int code) {
        }
        default void handleErrorMsg(int code, String msg) {
        }
    }

    interface Presenter {
        /**
         * The content type is a plain int; which values it takes is not fixed by this interface.
         */
        void setContentType(int contentType);
        void requestNewsDetailResult(NewsDetailParams params);
        void addCollect(AddCollectParams params);
        void cancelCollect(CancelCollectParams params);
        void addPraise(NewsAddPraiseParams params);
        void cancelPraise(NewsAddPraiseParams params);
        void requestFollowMedia(FollowMediaParams params);
        void requestDelMedia(FollowMediaParams params);
        /**
         * Its params type comes from the module_uar package, unlike the other params here.
         */
        void requestRelatedContent(GetRelatedRecomListParams params);
    }
}
