/*
 * Holds a static callback that takes a comment-list view and its response, and as written does
 * nothing with either.
 */
package app.callback;

import com.dravator.basic.dao.model.response.strait.CommentListResponse;
import com.dravator.basic.dao.wrapper.user.CommentListWrapper;

public final class CommentListCallbacks
{
    public static void onCommentList(CommentListWrapper.View commentListView, CommentListResponse commentListResponse) {
    }
}
