/*
 * Wraps a CommentPresenter and passes its three comment results to a listener that can be swapped
 * at any time. The expected order is construct, setCommentListener, submitComment, then release;
 * after release, submitComment does nothing.
 */
package app.comment;

import android.content.Context;

import com.dravator.basic.dao.model.params.news.AddCommentParams;
import com.dravator.basic.dao.model.response.news.CommentBean;

import comment.CommentPresenter;

/**
 * Posts comments for a screen that shows no comment list (the photo gallery): the result comes
 * back through the listener.
 */
public class CommentHelper {

    /** Results of a posted comment. */
    public interface Listener {
        void addCommentSuccess(String msg, CommentBean comment, String firstCommentId);

        void addCommentSuccess(String msg);

        void addCommentFailure(int code, String msg);
    }

    public CommentPresenter presenter;
    public Listener listener;

    public CommentHelper(Context context) {
        presenter = new CommentPresenter(context);
        // The anonymous view reads the listener field at callback time, so a listener set or
        // cleared later still applies. While the listener is null, results are dropped.
        presenter.setCommentView(new CommentPresenter.CommentView() {
            @Override
            public void addCommentSuccess(String msg, CommentBean comment, String firstCommentId) {
                if (listener != null) listener.addCommentSuccess(msg, comment, firstCommentId);
            }

            @Override
            public void addCommentSuccess(String msg) {
                if (listener != null) listener.addCommentSuccess(msg);
            }

            @Override
            public void addCommentFailure(int code, String msg) {
                if (listener != null) listener.addCommentFailure(code, msg);
            }
        });
    }

    public void setCommentListener(Listener listener) {
        this.listener = listener;
    }

    public void submitComment(AddCommentParams params) {
        // After release the presenter is null, so a submission is ignored rather than throwing.
        if (presenter != null) presenter.addComment(params);
    }

    public void release() {
        // With the listener cleared first, any result still arriving is dropped by the null checks
        // above.
        listener = null;
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }
}
