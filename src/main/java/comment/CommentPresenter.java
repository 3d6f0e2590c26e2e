package comment;

import android.content.Context;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.user.UserManager;

import com.dravator.basic.dao.logic.news.AddCommentLogic;
import com.dravator.basic.dao.logic.news.NormalCommentDelPraiseLogic;
import com.dravator.basic.dao.logic.news.NormalCommentPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.MAddChildCommentLogic;
import com.dravator.basic.dao.logic.subscribe.MAddCommentPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.MAddFirstCommentLogic;
import com.dravator.basic.dao.logic.subscribe.MDelCommentPraiseLogic;
import com.dravator.basic.dao.model.params.news.AddCommentParams;
import com.dravator.basic.dao.model.params.news.CommentListParams;
import com.dravator.basic.dao.model.params.news.GetChildCommentListParams;
import com.dravator.basic.dao.model.params.news.GetFirstCommentListParams;
import com.dravator.basic.dao.model.params.news.NormalCommentPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.MAddChildCommentParams;
import com.dravator.basic.dao.model.params.subscribe.MAddFirstCommentParams;
import com.dravator.basic.dao.model.params.subscribe.MCommentPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.MQueryCommentsParams;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.subscribe.CommentPraiseBean;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentListResponse;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.wrapper.news.CommentWrapper;
import com.dravator.basic.news.R;

/**
 * The comment helper of the detail screens: one per screen, made with the screen's context. It
 * sends the comment requests through the comment request presenter and hands each answer to the
 * views the screen registered (a comment view for lists and posting, a praise view for comment
 * praise). A screen implements only the callbacks it uses.
 */
public class CommentPresenter implements CommentWrapper.View {

    /**
     * Comment lists (top-level, child, V2 and hidden-children pages), posting results and request
     * errors.
     */
    public interface CommentView {
        default void handleNormalComments(CommentListResult result) {
        }

        default void handleNormalChildComments(CommentListResult result) {
        }

        /** A page that lists only the normal form (the comment list page) takes the V2 page as it. */
        default void handCommentListV2(CommentListResult result) {
            handleNormalComments(result);
        }

        default void handHideCommentListV2(CommentListResult result) {
        }

        default void addCommentSuccess(String msg) {
        }

        default void addCommentSuccess(String msg, CommentBean comment, String firstCommentId) {
        }

        default void addCommentFailure(int code, String msg) {
        }

        default void handleMComments(MNewsCommentListResponse result) {
        }

        default void handleMChildComments(MNewsCommentListResponse result, String commentId) {
        }

        default void addMCommentSuccess(String msg) {
        }

        default void addMCommentFailure(int code, String msg) {
        }

        default void handleRequestError(String msg, int code) {
        }

        default void handleErrorMsg(int code, String msg) {
        }
    }

    /**
     * The user's own posts on a media item, as its list shows them: a first-level comment, or a
     * reply under the comment parentId. A screen that registers one gets these instead of
     * CommentView.addMCommentSuccess(msg).
     */
    public interface ReplyView {
        default void addMCommentSuccess(String msg, MNewsCommentResponse comment) {
        }

        default void addMChildCommentSuccess(String msg, String parentId, MNewsCommentResponse comment) {
        }
    }

    /**
     * The replies under one comment when a screen asks for them. A screen that registers one gets
     * them instead of its CommentView.
     */
    public interface ChildCommentView {
        default void handleMChildComments(MNewsCommentListResponse result, String commentId) {
        }

        default void handHideCommentListV2(CommentListResult result) {
        }
    }

    /**
     * Comment praise results: the new count, 1 for praised (0 when taken back), the comment id.
     */
    public interface PraiseView {
        default void praiseSuccess(int praiseNum, int isPraise, String commentId) {
        }

        default void delPraiseSuccess(int praiseNum, int isPraise, String commentId) {
        }
    }

    public final Context context;
    public com.dravator.basic.dao.presenter.news.CommentPresenter presenter;
    public CommentView commentView;
    public PraiseView praiseView;
    public ReplyView replyView;
    public ChildCommentView childView;

    public CommentPresenter(Context context) {
        this.context = context;
        this.presenter = new com.dravator.basic.dao.presenter.news.CommentPresenter(context, this);
    }

    public void setCommentView(CommentView commentView) {
        this.commentView = commentView;
    }

    public void setPraiseView(PraiseView praiseView) {
        this.praiseView = praiseView;
    }

    public void setReplyView(ReplyView replyView) {
        this.replyView = replyView;
    }

    public void setChildView(ChildCommentView childView) {
        this.childView = childView;
    }

    // region requests

    /** Top-level comments of a news item, page by page (answers handCommentListV2). */
    public void requestCommentList(CommentListParams params) {
        if (presenter != null) presenter.requestCommentListV2(params);
    }

    /** Top-level comments with their first replies (answers handleNormalComments). */
    public void requestComments(GetFirstCommentListParams params) {
        if (presenter != null) presenter.requestNormalComments(params);
    }

    /** The folded replies under one comment, params.commentId (answers handHideCommentListV2). */
    public void requestChildComments(CommentListParams params) {
        if (presenter != null) presenter.requestHideCommentsV2Logic(params);
    }

    /** One page of replies under a first-level comment (answers handleNormalChildComments). */
    public void requestChildComments(GetChildCommentListParams params) {
        if (presenter != null) presenter.requestNormalChildComments(params);
    }

    /** Comments of a media item (answers handCommentListV2). */
    public void requestMediaCommentList(CommentListParams params) {
        if (presenter != null) presenter.requestMediaComment(params);
    }

    /** Folded replies of a media comment (answers handHideCommentListV2). */
    public void requestMediaChildComments(CommentListParams params) {
        if (presenter != null) presenter.requestMediaHideCommentV2Logic(params);
    }

    /** Media comments in the older form (answers handleMComments). */
    public void queryComments(MQueryCommentsParams params) {
        if (presenter != null) presenter.requestMComments(params);
    }

    /** Posts a comment or a reply (answers addCommentSuccess / addCommentFailure). */
    public void addComment(AddCommentParams params) {
        if (presenter != null) presenter.addNormalComment(params);
    }

    public void addFirstComment(MAddFirstCommentParams params) {
        if (presenter != null) presenter.addMComment(params);
    }

    public void addChildComment(MAddChildCommentParams params) {
        if (presenter != null) presenter.addMChildComment(params);
    }

    /** Praises a news comment when add is true, else takes the praise back. */
    public void praiseComment(boolean add, NormalCommentPraiseParams params) {
        if (presenter == null) return;
        if (add) {
            presenter.addNormalPraise(params);
        } else {
            presenter.delNormalPraise(params);
        }
    }

    /** Praises a media comment (of its level) when add is true, else takes the praise back. */
    public void praiseComment(boolean add, MCommentPraiseParams params) {
        if (presenter == null) return;
        if (add) {
            presenter.addMCommentPraise(params);
        } else {
            presenter.delMCommentPraise(params);
        }
    }

    /** The same for a media comment (a first-level one). */
    public void praiseMediaComment(boolean add, NormalCommentPraiseParams params) {
        if (presenter == null) return;
        MCommentPraiseParams mParams = new MCommentPraiseParams();
        mParams.setId(params.getCommentId());
        mParams.setLevel(1);
        if (add) {
            presenter.addMCommentPraise(mParams);
        } else {
            presenter.delMCommentPraise(mParams);
        }
    }

    /** Drops the views and ends the requests; answers after this are not delivered. */
    public void destroy() {
        commentView = null;
        praiseView = null;
        replyView = null;
        childView = null;
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    // endregion

    // region answers of the comment request presenter

    @Override
    public void setPresenter(CommentWrapper.Presenter presenter) {
    }

    @Override
    public void handleError(boolean isNoNet, String logicName, int code, String msg) {
        if (commentView == null && praiseView == null) return;
        if (TextUtils.equals(logicName, AddCommentLogic.class.getName())) {
            if (commentView != null) commentView.addCommentFailure(code, msg);
        } else if (TextUtils.equals(logicName, MAddFirstCommentLogic.class.getName())
                || TextUtils.equals(logicName, MAddChildCommentLogic.class.getName())) {
            if (commentView != null) commentView.addMCommentFailure(code, msg);
        } else if (TextUtils.equals(logicName, NormalCommentPraiseLogic.class.getName())
                || TextUtils.equals(logicName, NormalCommentDelPraiseLogic.class.getName())
                || TextUtils.equals(logicName, MAddCommentPraiseLogic.class.getName())
                || TextUtils.equals(logicName, MDelCommentPraiseLogic.class.getName())) {
            if (commentView != null) commentView.handleErrorMsg(code, msg);
        } else if (commentView != null) {
            commentView.handleRequestError(msg, code);
        }
    }

    @Override
    public void handleMComments(MNewsCommentListResponse result) {
        if (commentView != null) commentView.handleMComments(result);
    }

    @Override
    public void handleMChildComments(MNewsCommentListResponse result, String commentId) {
        if (childView != null) {
            childView.handleMChildComments(result, commentId);
        } else if (commentView != null) {
            commentView.handleMChildComments(result, commentId);
        }
    }

    @Override
    public void handleNormalComments(CommentListResult result) {
        if (commentView != null) commentView.handleNormalComments(result);
    }

    @Override
    public void handleNormalChildComments(CommentListResult result) {
        if (commentView != null) commentView.handleNormalChildComments(result);
    }

    @Override
    public void handCommentListV2(CommentListResult result) {
        if (commentView != null) commentView.handCommentListV2(result);
    }

    @Override
    public void handHideCommentListV2(CommentListResult result) {
        if (childView != null) {
            childView.handHideCommentListV2(result);
        } else if (commentView != null) {
            commentView.handHideCommentListV2(result);
        }
    }

    @Override
    public void handleAddMCommentPraise(CommentPraiseBean bean, int level, String commentId) {
        if (praiseView != null) praiseView.praiseSuccess(bean.getPraiseNum(), 1, commentId);
    }

    @Override
    public void handleDelMCommentPraise(CommentPraiseBean bean, int level, String commentId) {
        if (praiseView != null) praiseView.delPraiseSuccess(bean.getPraiseNum(), 0, commentId);
    }

    @Override
    public void handleNormalPraise(CommentPraiseBean bean, String commentId) {
        if (praiseView != null) praiseView.praiseSuccess(bean.getPraiseNum(), 1, commentId);
    }

    @Override
    public void handleNormalDelPraise(CommentPraiseBean bean, String commentId) {
        if (praiseView != null) praiseView.delPraiseSuccess(bean.getPraiseNum(), 0, commentId);
    }

    /**
     * A comment the server published at once (state 1) goes to the list callback; one that waits
     * for review only gets the message.
     */
    @Override
    public void handleNormalAddComment(CommentBean comment, AddCommentParams params) {
        if (commentView == null) return;
        if (comment.getState() == 1) {
            commentView.addCommentSuccess(context.getString(R.string.comment_success), comment, comment.getFirstCommentId());
        } else {
            commentView.addCommentSuccess(context.getString(R.string.comment_wait_review));
        }
    }

    @Override
    public void handleAddMComment(String commentId, MAddFirstCommentParams params) {
        String msg = context.getString(R.string.comment_success);
        if (replyView != null) {
            replyView.addMCommentSuccess(msg, ownComment(commentId, params.getContent(), 1));
        } else if (commentView != null) {
            commentView.addMCommentSuccess(msg);
        }
    }

    @Override
    public void handleAddMChildComment(String commentId, MAddChildCommentParams params) {
        String msg = context.getString(R.string.comment_success);
        if (replyView != null) {
            replyView.addMChildCommentSuccess(msg, params.getFirstCommentId(), ownComment(commentId, params.getContent(), 2));
        } else if (commentView != null) {
            commentView.addMCommentSuccess(msg);
        }
    }

    /** The comment just posted, as the list shows it: the signed-in user's name and picture, now. */
    private static MNewsCommentResponse ownComment(String id, String content, int level) {
        MNewsCommentResponse comment = new MNewsCommentResponse();
        comment.id = id;
        comment.content = content;
        comment.level = level;
        comment.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        UserInfoBean user = UserManager.getInstance().getUser();
        if (user != null) {
            comment.userName = user.getUsername();
            comment.userPortrait = user.getHeadimg();
        }
        comment.list = new ArrayList<>();
        return comment;
    }

    // endregion
}
