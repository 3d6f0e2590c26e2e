/*
 * Contract for an article's page. The presenter takes a content type and requests the detail,
 * praise, collection, the text for reading aloud and the ads for a position; the view takes each
 * reply. The comment lists and two error callbacks are empty defaults, as in DetailWrapper, so a
 * view overrides only what it uses.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.news.AddCollectParams;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.params.news.GetArticlesTxtInfoParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.response.ad.AdListRes;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.news.GetArticlesTxtInfoResponse;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.wrapper.IBaseView;
import java.util.List;

/**
 * An article's page: its detail, praise and collection, its text for reading aloud and the ads of
 * its channel.
 */
public interface NewsDetailActivityWrapper {

    interface View extends IBaseView<Presenter> {
        void handleNewsDetailResult(NewsDetailResult result);
        void handleAddPraise(NewsPraiseBean bean);
        void handleCancelPraise(NewsPraiseBean bean);
        void handleAddCollect(NewsCollectBean bean);
        void handleCancelCollect(NewsCollectBean bean);
        void handleArticlesTxtInfo(GetArticlesTxtInfoResponse response);
        /**
         * Ads arrive as a plain List of AdListRes rather than a result wrapper, as the counterpart
         * of getAdList.
         */
        void handleAdList(List<AdListRes> result);
        default void handleNormalComments(CommentListResult result) {
        }
        default void handleNormalChildComments(CommentListResult result) {
        }
        default void handCommentListV2(CommentListResult result) {
        }
        default void handHideCommentListV2(CommentListResult result) {
        }
        /**
         * Takes msg before code, while handleErrorMsg takes code before msg, so the argument order
         * differs when overriding either.
         */
        default void handleRequestError(String msg, int code) {
        }
        default void handleErrorMsg(int code, String msg) {
        }
    }

    interface Presenter {
        void setContentType(int contentType);
        void requestNewsDetailResult(NewsDetailParams params);
        void addCollect(AddCollectParams params);
        void cancelCollect(CancelCollectParams params);
        void addPraise(NewsAddPraiseParams params);
        void cancelPraise(NewsAddPraiseParams params);
        void requestArticlesTxtInfo(GetArticlesTxtInfoParams params);
        /**
         * The ad position is a String; its values are not fixed by this interface.
         */
        void getAdList(String position);
    }
}
