/*
 * Contract for comments. One family of calls serves media accounts' contents (the M- and
 * media-prefixed ones, with their own params types), and another serves news (the Normal ones);
 * each covers first-level lists, replies, posting and praise, plus the V2 list and hidden-comment
 * requests. The view takes each kind of reply through its own handle method, often with the
 * comment id or the params that went out, and takes failures through handleError.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.news.AddCommentParams;
import com.dravator.basic.dao.model.params.news.CommentListParams;
import com.dravator.basic.dao.model.params.news.GetChildCommentListParams;
import com.dravator.basic.dao.model.params.news.GetFirstCommentListParams;
import com.dravator.basic.dao.model.params.news.NormalCommentPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.MAddChildCommentParams;
import com.dravator.basic.dao.model.params.subscribe.MAddFirstCommentParams;
import com.dravator.basic.dao.model.params.subscribe.MCommentPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.MQueryChildCommentsParams;
import com.dravator.basic.dao.model.params.subscribe.MQueryCommentsParams;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.subscribe.CommentPraiseBean;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentListResponse;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Comments of news and of media accounts' contents: lists, replies, posting and praise.
 */
public interface CommentWrapper {

    interface View extends IBaseView<Presenter> {
        void handleMComments(MNewsCommentListResponse result);
        /**
         * Takes the commentId beside the list, so the view can tell which comment the replies
         * belong under.
         */
        void handleMChildComments(MNewsCommentListResponse result, String commentId);
        void handleNormalComments(CommentListResult result);
        void handleNormalChildComments(CommentListResult result);
        void handCommentListV2(CommentListResult result);
        void handHideCommentListV2(CommentListResult result);
        /**
         * Media comment praise replies carry a level and the commentId beside the bean; the news
         * praise replies below carry only the commentId.
         */
        void handleAddMCommentPraise(CommentPraiseBean bean, int level, String commentId);
        void handleDelMCommentPraise(CommentPraiseBean bean, int level, String commentId);
        void handleNormalPraise(CommentPraiseBean bean, String commentId);
        void handleNormalDelPraise(CommentPraiseBean bean, String commentId);
        /**
         * A posted news comment comes back as a CommentBean and a posted media comment as a
         * String, each with the params that went out.
         */
        void handleNormalAddComment(CommentBean comment, AddCommentParams params);
        void handleAddMComment(String comment, MAddFirstCommentParams params);
        void handleAddMChildComment(String comment, MAddChildCommentParams params);
    }

    interface Presenter {
        void requestMComments(MQueryCommentsParams params);
        /**
         * requestMediaComment, requestCommentListV2 and both hide requests share
         * CommentListParams, so the method called, not the params type, picks the list.
         */
        void requestMediaComment(CommentListParams params);
        void requestMChildComments(MQueryChildCommentsParams params);
        void addMCommentPraise(MCommentPraiseParams params);
        void delMCommentPraise(MCommentPraiseParams params);
        void requestNormalComments(GetFirstCommentListParams params);
        void requestNormalChildComments(GetChildCommentListParams params);
        void addNormalPraise(NormalCommentPraiseParams params);
        void delNormalPraise(NormalCommentPraiseParams params);
        void addNormalComment(AddCommentParams params);
        void addMComment(MAddFirstCommentParams params);
        void addMChildComment(MAddChildCommentParams params);
        void requestCommentListV2(CommentListParams params);
        void requestHideCommentsV2Logic(CommentListParams params);
        void requestMediaHideCommentV2Logic(CommentListParams params);
    }
}
