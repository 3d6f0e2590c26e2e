/*
 * Declares the comment-list screen's contract. Unlike most contracts here, its Presenter also has
 * start and destroy with no arguments, and every View callback has an empty default body.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.model.params.news.CommentListParams;
import com.dravator.basic.dao.model.params.user.MyCommentsParams;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.strait.CommentListResponse;
import com.dravator.basic.dao.model.response.subscribe.MyMediaComment;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * The caller's comments, and the comments on the caller's media account's contents.
 */
public interface CommentListWrapper {

    /**
     * The three callbacks are empty defaults, so a View overrides only the lists it shows, and a
     * result delivered to one it does not override is dropped without any error.
     */
    interface View extends IBaseView<Presenter> {
        default void handleCommentListResult(CommentListResult result) {
        }
        default void handleMediaCommentListResult(MyMediaComment result) {
        }
        /**
         * Takes the CommentListResponse from the strait package, a different type from the
         * CommentListResult of the first callback.
         */
        default void handleStraitCircleCommentListResult(CommentListResponse response) {
        }
    }

    interface Presenter {
        void requestCommentList(MyCommentsParams params);
        void requestMediaCommentList(CommentListParams params);
        /**
         * The interface places no order on start and destroy.
         */
        void start();
        void destroy();
    }
}
