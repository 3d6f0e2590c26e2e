/*
 * Loads two comment lists with different parameter types: MyCommentsParams through
 * MyCommentListLogic, and CommentListParams through MyMediaCommentListLogic. Requests go out
 * through the inherited request method. The replies come back in handleSuccessReply, which picks
 * the view callback by comparing the logic class name.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.user.MyCommentListLogic;
import com.dravator.basic.dao.logic.user.MyMediaCommentListLogic;
import com.dravator.basic.dao.model.params.news.CommentListParams;
import com.dravator.basic.dao.model.params.user.MyCommentsParams;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.subscribe.MyMediaComment;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.CommentListWrapper;

/**
 * The caller's comments, and the comments on the caller's media account's contents.
 */
public class CommentListPresenter extends BasePresenter<CommentListWrapper.View> implements CommentListWrapper.Presenter {

    public CommentListPresenter(Context context, CommentListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isFromBackend, String logicName, int code, String msg) {
        // Both lists share this path. The logic name is passed on so the view can tell whether the
        // caller's own list or the media list failed.
        if (mView != null) {
            mView.handleError(isFromBackend, logicName, code, msg);
        }
    }

    @Override
    public void requestCommentList(MyCommentsParams params) {
        // The caller's own comments. The result arrives in handleCommentListResult as a
        // CommentListResult.
        request(params, MyCommentListLogic.class);
    }

    @Override
    public void requestMediaCommentList(CommentListParams params) {
        // Uses CommentListParams from the news package rather than MyCommentsParams, so each
        // list's parameters are built by a different type.
        request(params, MyMediaCommentListLogic.class);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P params) {
        // The own-comments reply is cast to CommentListResult and the media reply to
        // MyMediaComment. A logicName matching neither class is ignored.
        if (MyCommentListLogic.class.getName().equals(logicName)) {
            mView.handleCommentListResult((CommentListResult) response);
        } else if (MyMediaCommentListLogic.class.getName().equals(logicName)) {
            mView.handleMediaCommentListResult((MyMediaComment) response);
        }
    }
}
