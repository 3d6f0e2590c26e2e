/*
 * Declares the contract for a vertical video page that shows either a news item or a media account
 * post. The Presenter has two request sets: news detail, praise and collection with news parameter
 * types, and media detail, praise and collection with subscribe parameter types. It also has
 * follow, start and destroy. Of the View callbacks, eleven must be written and three have empty
 * defaults.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.news.AddCollectParams;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentListResponse;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * A vertical video page (news or a media account's short post): detail, praise, collection and
 * following.
 */
public interface VerticalVideoWrapper {

    interface View extends IBaseView<Presenter> {
        void handleNewsDetailResult(NewsDetailResult result);
        void handleMediaContentDetail(MediaBean bean);
        /**
         * News praise and media praise have separate callbacks, even though both carry a
         * NewsPraiseBean.
         */
        void handleAddPraise(NewsPraiseBean bean);
        void handleCancelPraise(NewsPraiseBean bean);
        void handleMediaAddPraise(NewsPraiseBean bean);
        void handleMediaDelPraise(NewsPraiseBean bean);
        /**
         * The View has no media-specific collect callbacks, while the Presenter has both news
         * collect methods and media collect methods.
         */
        void handleAddCollect(NewsCollectBean bean);
        void handleCancelCollect(NewsCollectBean bean);
        void handleFollowMedia(CommonResponse response, FollowMediaParams params);
        /**
         * handleAddComment and handleDeletePai have no Presenter request named for them in this
         * interface.
         */
        void handleAddComment(CommonResponse response);
        void handleDeletePai(CommonResponse response);
        /**
         * Empty by default, so an error message and its int code are dropped unless the view
         * overrides this.
         */
        default void handleRequestError(String msg, int code) {
        }
        default void handleMComments(MNewsCommentListResponse result) {
        }
        /**
         * Passes the commentId together with the child list, so the view can attach the list to
         * that comment.
         */
        default void handleMChildComments(MNewsCommentListResponse result, String commentId) {
        }
    }

    interface Presenter {
        /**
         * Takes a plain int, so any value compiles. The interface declares no range for it and no
         * order between it and the requests.
         */
        void setContentType(int contentType);
        void requestNewsDetailResult(NewsDetailParams params);
        void requestMediaContentDetail(MediaContentDetailParams params);
        void addPraise(NewsAddPraiseParams params);
        void cancelPraise(NewsAddPraiseParams params);
        void requestMediaAddPraise(AddPraiseParams params);
        void requestMediaDelPraise(AddPraiseParams params);
        void requestMediaAddCollect(MediaAddCollectParams params);
        void requestMediaDelCollect(MediaAddCollectParams params);
        void addCollect(AddCollectParams params);
        void cancelCollect(CancelCollectParams params);
        void requestFollowMedia(FollowMediaParams params);
        void start();
        void destroy();
    }
}
