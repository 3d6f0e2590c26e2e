/*
 * Shows a paged list of comments for one article passed in the intent as comment_article, and lets
 * the user post comments and replies, praise comments and load a comment's replies. initView2
 * wires the list, the empty layout and a CommentPresenter, then loadComments asks the presenter
 * for the page number held in state; the list results come back through handCommentListV2 or
 * handleNormalComments, which hand the page to the adapter and advance state. Posting, praising
 * and reply loading go through the same presenter, and the mediaNews flag picks the media variant
 * of each request. The article object keeps the running comment total and is handed back to the
 * caller in finish. Praise changes made on other screens arrive as CommentPraiseEvent on the main
 * thread and reuse the praise callbacks.
 */
package com.dravator.basic.news.detail;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.news.adapter.CommentChildAdapter;
import app.news.adapter.MultiTypeBaseAdapter;

import app.analytics.Analytics;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.CollectionUtils;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.widget.CommentDialog;
import com.dravator.basic.core.widget.CommentView;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.news.AddCommentParams;
import com.dravator.basic.dao.model.params.news.CommentListParams;
import com.dravator.basic.dao.model.params.news.NormalCommentPraiseParams;
import com.dravator.basic.dao.model.response.news.CommentActionBean;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.news.R;
import com.dravator.module_uar.bean.param.PageInfoBean;

import event.CommentPraiseEvent;

import org.greenrobot.eventbus.Subscribe;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.ThreadMode;

import comment.CommentPresenter;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.router.RouterHelper;

import storage.AudioKeys;

import app.util2.ToastUtils2;

import app.tracking.TrackEvents;

import ui.dialog.ListDividerDecoration;

import app.user.UserManager;

import app.util.PageInfoTracker;
import app.util.RouteNavigator;

import java.util.List;

/**
 * Reachable through ARouter at /news/NewsCommentsActivity; the activity itself is the refresh
 * listener, the item-click listener and both presenter views, so presenter results land directly
 * in the methods below.
 */
@Route(path = "/news/NewsCommentsActivity")
public class NewsCommentsActivity extends BaseActivity implements OnRefreshLoadMoreListener, MultiTypeBaseAdapter.OnItemViewClickListener,
        CommentPresenter.CommentView, CommentPresenter.PraiseView {

    /**
     * Filled in by NewsCommentsActivity_ViewBinding from the layout ids, and reset to null by its
     * unbind.
     */
    @BindView(R.id.smart_refresh)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.iv_head)
    public ImageView ivHead;
    @BindView(R.id.tv_user_name)
    public TextView tvUserName;
    @BindView(R.id.tv_comment_praise)
    public TextView tvPraiseNum;
    @BindView(R.id.rlv_child)
    public LRecyclerView mRecyclerView;
    @BindView(R.id.rl_comment_title)
    public RelativeLayout mRelativeLayout;
    /**
     * Row holding the comment entry, shown only when the article's isComment is 1.
     */
    @BindView(R.id.rl_comment)
    public RelativeLayout rlComment;
    /**
     * Shows the loading, network-error and no-comment states; tapping it retries through onRefresh
     * unless the article is shielded.
     */
    @BindView(R.id.empty_view)
    public EmptyLayout mEmptyLayout;
    @BindView(R.id.title_tv)
    public TextView tvTitle;
    @BindView(R.id.left_btn)
    public ImageButton left_btn;
    /**
     * commentAdapter holds the CommentBean rows and recyclerAdapter wraps it for LRecyclerView;
     * praise updates convert an item index with getAdapterPosition(false, i) before notifying the
     * wrapper.
     */
    public CommentChildAdapter commentAdapter;
    public LRecyclerViewAdapter recyclerAdapter;
    /**
     * Item index of the row whose replies were last requested; handHideCommentListV2 writes the
     * loaded replies into whatever row this points at when the answer arrives.
     */
    public int clickedPosition;
    /**
     * Article from the intent: supplies the content id, the shield and comment flags and the
     * running comment total, and is returned to the caller in finish.
     */
    public CommentActionBean commentArticle;
    /**
     * May be null; then the channel id falls back to an empty string and no tracking is sent.
     */
    public PageInfoBean pageInfo;
    /**
     * Chosen once from the isMediaNews extra; every list, reply and praise request branches on it.
     */
    public boolean mediaNews;

    public CommentPresenter commentPresenter;

    /**
     * The dialog's reply text goes to submitComment together with the captured ids. Empty name and
     * ids, as passed from the comment button, make a top-level comment; a reply passes the replied
     * comment's id as both commentId and firstCommentId. Needs commentArticle to be set.
     */
    public final void showCommentDialog(String name, final String commentId, final String firstCommentId) {
        String channelId = pageInfo != null ? pageInfo.getChannelId() : "";
        final CommentDialog dialog = new CommentDialog(context, name, commentArticle.getId(), channelId);
        dialog.setReplyListener(new CommentView.ReplyListener() {
            @Override
            public void onReply(View dialog, String txt) {
                submitComment(commentId, txt, firstCommentId);
            }
        });
        dialog.show();
    }

    /**
     * Used by handCommentListV2 to restore reply praise flags from local storage; any stored value
     * other than 1 counts as not praised.
     */
    public boolean isPraise(String commentId) {
        // locally stored praise state, 1 means praised
        return AudioKeys.getInstance().getState(AudioKeys.PRAISE, commentId) == 1;
    }

    /**
     * Both views are wired to this method by the view binding through debouncing click listeners.
     */
    @OnClick({R.id.tv_comment, R.id.left_btn})
    public void click(View v) {
        if (R.id.tv_comment == v.getId()) {
            showCommentDialog("", "", "");
        } else if (R.id.left_btn == v.getId()) {
            finish();
        }
    }

    /**
     * LRecyclerView's own pull-refresh and load-more are turned off, so paging is driven only by
     * the SmartRefreshLayout listener. Without a comment_article extra nothing more happens: the
     * presenter views stay unattached and no request is made.
     */
    @Override
    public void initView2() {
        left_btn.setVisibility(View.VISIBLE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.addItemDecoration(new ListDividerDecoration(activity));
        mRecyclerView.setBackgroundColor(ContextCompat.getColor(this, R.color.login_register_bg));
        commentAdapter = new CommentChildAdapter(activity);
        recyclerAdapter = new LRecyclerViewAdapter(commentAdapter);
        commentAdapter.setOnItemViewClickListener(this);
        commentAdapter.setItemType(11);
        mRecyclerView.setAdapter(recyclerAdapter);
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadMoreEnabled(false);
        mRelativeLayout.setVisibility(View.GONE);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        commentPresenter = new CommentPresenter(activity);
        if (getIntent() != null) {
            if (getIntent().getParcelableExtra("comment_article") != null) {
                commentArticle = getIntent().getParcelableExtra("comment_article");
                commentAdapter.setIsComment(commentArticle.getIsComment());
                pageInfo = getIntent().getParcelableExtra("comment_pageinfo");
                mediaNews = getIntent().getBooleanExtra("isMediaNews", false);
                if (commentArticle == null) {
                    return;
                }
                tvTitle.setText(R.string.news_comment);
                // Views are attached before loadComments so the first page's result has a
                // receiver.
                commentPresenter.setCommentView(this);
                commentPresenter.setPraiseView(this);
                // Retry is offered only for unshielded articles; onRefresh resets state to page 1
                // before loading.
                mEmptyLayout.setOnLayoutClickListener(v -> {
                    if (commentArticle.getIsShield() == 0) {
                        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                        onRefresh(mRefreshLayout);
                    }
                });
                rlComment.setVisibility(commentArticle.getIsComment() == 1 ? View.VISIBLE : View.GONE);
                loadComments();

                // Actions raised from inside a row, such as its reply list or its praise and reply
                // buttons.
                commentAdapter.setOnChildActionListener(new CommentChildAdapter.OnChildActionListener() {
                    @Override
                    public void onLoadMoreChildren(int position, CommentBean bean) {
                        // Remembered so the reply result can be written back into this row.
                        clickedPosition = position;
                        CommentListParams params = new CommentListParams();
                        params.commentId = bean.getId();
                        params.setId(bean.getId());
                        if (mediaNews) {
                            commentPresenter.requestMediaChildComments(params);
                        } else {
                            commentPresenter.requestChildComments(params);
                        }

                    }

                    @Override
                    public void onItemPraise(int position, CommentBean bean) {
                        // Passes true when the comment is not yet praised (isPraise 0), so the
                        // same tap toggles praise on and off.
                        NormalCommentPraiseParams params = new NormalCommentPraiseParams();
                        params.setCommentId(bean.getId());
                        if (mediaNews) {
                            commentPresenter.praiseMediaComment(bean.getIsPraise() == 0, params);
                        } else {
                            commentPresenter.praiseComment(bean.getIsPraise() == 0, params);
                        }
                    }

                    @Override
                    public void onItemReply(int position, CommentBean bean) {
                        // Replying to a top-level comment uses its own id as both the reply id and
                        // the first-comment id.
                        showCommentDialog(bean.getUsername(), bean.getId(), bean.getId());
                    }

                    public void onItemClick(int position, CommentBean bean) {
                    }
                });
            }

        }
    }

    /**
     * Checks run in order: not logged in opens login, logged in without a bound phone opens
     * /me/bindPhone, empty text shows a toast; only then is the comment sent. Tracking is sent
     * right after the request is issued, without waiting for its outcome, and only when pageInfo
     * exists.
     */
    public final void submitComment(String replyId, String replyContent, String firstCommentId) {
        if (UserManager.getInstance().isLogin()) {
            if (!UserManager.getInstance().isBindPhone()) {
                RouterHelper.getInstance().build("/me/bindPhone").navigation();
            } else {
                // TextUtils.isEmpty treats null and "" alike; text of only spaces still passes.
                if (TextUtils.isEmpty(replyContent)) {
                    ToastUtils2.show(getString(R.string.comment_empty_prompt));
                } else {
                    AddCommentParams params = new AddCommentParams();
                    params.setReplyId(replyId);
                    params.setTxt(replyContent);
                    params.setFirstCommentId(firstCommentId);
                    params.setContentId(commentArticle.getId());
                    commentPresenter.addComment(params);
                    if (pageInfo != null) {
                        PageInfoTracker.trackPageView(pageInfo);
                        Analytics.getInstance().trackCommentSent(params.getContentId(),
                                pageInfo.getChannelId(),
                                pageInfo.getTitle(),
                                pageInfo.getPageType(),
                                pageInfo.getPageName(), replyId
                        );
                        TrackEvents.trackCommentClick(this,
                                pageInfo.getTitle(),
                                pageInfo.sourceName,
                                pageInfo.author,
                                "",
                                "",
                                "",
                                "",
                                pageInfo.originalOrNot + "",
                                pageInfo.getContentType() + "",
                                pageInfo.getPageType(),
                                pageInfo.getChannelName(),
                                pageInfo.getPublishTime());
                    }
                }
            }
        } else {
            RouteNavigator.gotoLogin(activity);
        }
    }

    /**
     * Requests page number state with page size limit for the article id. A shielded article
     * (isShield not 0) is never requested and shows the no-comment message instead. Example: after
     * page 1 succeeds state is 2, so onLoadMore asks for page 2; onRefresh sets state back to 1
     * first.
     */
    public final void loadComments() {
        if (commentArticle.getIsShield() == 0) {
            CommentListParams params = new CommentListParams();
            params.setId(commentArticle.getId());
            params.setContentId(commentArticle.getId());
            params.setPageNum(state);
            params.setPageSize(limit);
            if (mediaNews) {
                commentPresenter.requestMediaCommentList(params);
            } else {
                commentPresenter.requestCommentList(params);
            }
        } else {
            mEmptyLayout.setErrorMessage(EmptyLayout.NO_COMMENT, getString(R.string.error_no_comment));
        }
    }

    @Override
    public int getContentView() {
        return R.layout.layout_news_single_commet_detail;
    }

    /**
     * Stops whichever indicator matches the page being answered and tells the adapter whether this
     * is page 1. Load more stays on while state is below the page count, checked before state
     * advances: with 2 pages, page 1 gives 1 < 2 (on) and page 2 gives 2 < 2 (off). state advances
     * whenever the adapter holds any item, even if this page added none.
     */
    @Override
    public void handleNormalComments(CommentListResult commentListResult) {
        if (state == 1) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
        commentAdapter.replaceItems(state == 1, commentListResult.getList());
        mRefreshLayout.setEnableLoadMore(state < commentListResult.getPages());
        if (commentAdapter.getItems().size() > 0) {
            state++;
            mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        } else {
            mEmptyLayout.setErrorMessage(EmptyLayout.NO_COMMENT, getString(R.string.error_no_comment));
        }
    }

    /**
     * Stops both indicators, because the request that failed could have been either a refresh or a
     * load-more.
     */
    @Override
    public void handleErrorMsg(int errorCode, String msg) {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        ToastUtils2.show(msg);
    }

    /**
     * For a shielded article only the toast is shown. A result with an empty firstCommentId is a
     * top-level comment and goes to index 0; otherwise it is a reply, placed first in the preview
     * list of the row whose id matches. Example: a parent with childNum 2 and preview [A, B] ends
     * with preview [new, A] and childNum 3. When childNum is 2 or more, the preview list must hold
     * at least two entries for remove(1).
     */
    @Override
    public void addCommentSuccess(String resultMsg, CommentBean commentBean, String msgId) {
        ToastUtils2.show(resultMsg);
        if (commentArticle.getIsShield() == 0) {
            // Holds the comment total raised by one for the new comment.
            final int hours = commentArticle.getCommentTotal() + 1;
            commentArticle.setCommentTotal(hours);
            if (TextUtils.isEmpty(commentBean.getFirstCommentId())) {
                commentAdapter.addItem(0, commentBean);
                commentAdapter.notifyDataSetChanged();
            } else {
                for (int i = 0; i < commentAdapter.getItems().size(); i++) {
                    CommentBean comment = (CommentBean) commentAdapter.getItems().get(i);
                    if (TextUtils.equals(commentBean.getFirstCommentId(), comment.getId())) {
                        List<CommentBean> beanList = comment.getList();
                        int childNum = comment.getChildNum();
                        if (childNum >= 2) {
                            beanList.remove(1);
                        }
                        childNum++;
                        beanList.add(0, commentBean);
                        comment.setChildNum(childNum);
                        comment.setList(beanList);
                        commentAdapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }

    @Override
    public void addCommentSuccess(String resultMsg) {
        ToastUtils2.show(resultMsg);
    }

    @Override
    public void addCommentFailure(int errorCode, String errorMsg) {
        ToastUtils2.show(errorMsg);
    }

    /**
     * Searches only the top-level rows by id, so a praised reply inside a row is not matched. The
     * payload 1 is passed with the change notice so the row can rebind partially.
     */
    @Override
    public void praiseSuccess(int praisNum, int columnId, String id) {
        for (int i = 0; i < commentAdapter.getItems().size(); i++) {
            CommentBean comment = (CommentBean) commentAdapter.getItems().get(i);
            if (TextUtils.equals(id, comment.getId())) {
                comment.setPraiseNum(praisNum);
                comment.setIsPraise(1);
                recyclerAdapter.notifyItemChanged(recyclerAdapter.getAdapterPosition(false, i), 1);
            }
        }
    }

    /**
     * Mirror of praiseSuccess that clears the praise flag and stores the new count.
     */
    @Override
    public void delPraiseSuccess(int praisNum, int columnId, String id) {
        for (int i = 0; i < commentAdapter.getItems().size(); i++) {
            CommentBean comment = (CommentBean) commentAdapter.getItems().get(i);
            if (TextUtils.equals(id, comment.getId())) {
                comment.setPraiseNum(praisNum);
                comment.setIsPraise(0);
                recyclerAdapter.notifyItemChanged(recyclerAdapter.getAdapterPosition(false, i), 1);
            }
        }
    }

    /**
     * position is an index into commentAdapter's items. The clicked view id picks the action: the
     * action icon or reply text opens a reply dialog, the reply list opens the comment detail
     * screen, and the praise count toggles praise just as onItemPraise does.
     */
    @Override
    public void itemViewClick(MultiTypeBaseAdapter adapter, View v, int position) {
        CommentBean comment = (CommentBean) commentAdapter.getItems().get(position);
        if ((R.id.iv_comment_action == v.getId() || R.id.tv_reply == v.getId())) {
            showCommentDialog(comment.getUsername(), comment.getId(), comment.getId());
        } else if (R.id.rlv_child_comment == v.getId()) {
            // Position and comment travel inside commentArticle so the detail screen knows which
            // row to hand back.
            commentArticle.setPosition(position);
            commentArticle.setCommentBean(comment);
            RouteNavigator.openCommentDetail(commentArticle, activity, pageInfo);
        } else if (R.id.tv_comment_praise == v.getId()) {
            NormalCommentPraiseParams params = new NormalCommentPraiseParams();
            params.setCommentId(comment.getId());
            if (mediaNews) {
                commentPresenter.praiseMediaComment(comment.getIsPraise() == 0, params);
            } else {
                commentPresenter.praiseComment(comment.getIsPraise() == 0, params);
            }
        }

    }

    /**
     * Acts only on request code 10001 with result code 10002 and a non-null intent, the result
     * code finish also sets. The total is only ever raised, never lowered. A row is refreshed only
     * when the returned praise flag or child count differs; a changed praise count alone does not
     * trigger it. Example: a returned childNum of 5 against a stored 4 copies its list, child
     * count, praise flag and praise count.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (10001 == requestCode && 10002 == resultCode && data != null) {
            CommentActionBean return_commentArticle = data.getParcelableExtra("comment_article");
            if (return_commentArticle != null) {
                if (return_commentArticle.getCommentTotal() > commentArticle.getCommentTotal()) {
                    commentArticle.setCommentTotal(return_commentArticle.getCommentTotal());
                }
                CommentBean return_commentBean = return_commentArticle.getCommentBean();
                if (return_commentBean == null) {
                    return;
                }
                if (null != commentAdapter && commentAdapter.getItems().size() > 0) {
                    for (int i = 0; i < commentAdapter.getItems().size(); i++) {
                        CommentBean comment = (CommentBean) commentAdapter.getItems().get(i);
                        if (TextUtils.equals(comment.getId(), return_commentBean.getId())) {
                            if (return_commentBean.getIsPraise() != comment.getIsPraise() || return_commentBean.getChildNum() != comment.getChildNum()) {
                                comment.setList(return_commentBean.getList());
                                comment.setChildNum(return_commentBean.getChildNum());
                                comment.setIsPraise(return_commentBean.getIsPraise());
                                comment.setPraiseNum(return_commentBean.getPraiseNum());
                                commentAdapter.notifyItemChanged(i);
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Always returns result 10002 with the current article, so the caller receives the updated
     * comment total.
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("comment_article", (Parcelable) commentArticle);
        setResult(10002, intent);
        super.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is created in initView2; the check avoids a null call if the activity is
        // destroyed before that.
        if (commentPresenter != null) {
            commentPresenter.destroy();
        }
    }

    @Override
    public boolean isEventBus() {
        return true;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Uses the current state, which the list handlers already advanced past the last loaded
        // page.
        loadComments();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        state = 1;
        loadComments();
    }

    /**
     * Applies a praise change made on another screen through the same row updates as a direct
     * praise; 0 is passed for the unused-here column id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentPraiseEvent(CommentPraiseEvent event) {
        if (event.isPraise()) {
            praiseSuccess(event.getPraiseNum(), 0, event.getCommentId());
        } else {
            delPraiseSuccess(event.getPraiseNum(), 0, event.getCommentId());
        }
    }

    @Override
    public void handleNormalChildComments(CommentListResult commentListResult) {

    }

    /**
     * Puts the children on the row remembered in clickedPosition. Nothing happens when the result
     * is null or CollectionUtils.t rejects the list.
     */
    @Override
    public void handHideCommentListV2(CommentListResult commentListResult) {
        // clickedPosition indexes commentAdapter's items directly, and the inner adapter is
        // notified rather than the LRecyclerView wrapper.
        if (commentListResult != null && CollectionUtils.isNotEmpty(commentListResult.getList())) {
            ((CommentBean) commentAdapter.getItems().get(clickedPosition)).setList(commentListResult.getList());
            commentAdapter.notifyItemChanged(clickedPosition);
        }
    }

    /**
     * Same paging and empty-state flow as handleNormalComments, but first rewrites each reply's
     * isPraise from local storage. Every top-level bean must carry a non-null reply list for the
     * inner loop.
     */
    @Override
    public void handCommentListV2(CommentListResult commentListResult) {
        if (state == 1) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
        for (CommentBean commentBean : commentListResult.getList()) {
            for (CommentBean childComment : commentBean.getList()) {
                childComment.setIsPraise(isPraise(childComment.getId()) ? 1 : 0);
            }
        }
        commentAdapter.replaceItems(state == 1, commentListResult.getList());
        mRefreshLayout.setEnableLoadMore(state < commentListResult.getPages());
        if (commentAdapter.getItems().size() > 0) {
            state++;
            mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        } else {
            mEmptyLayout.setErrorMessage(EmptyLayout.NO_COMMENT, getString(R.string.error_no_comment));
        }
    }

    /**
     * With rows already shown, only a toast appears and the list is kept; with none, the empty
     * layout shows the network-error state, and tapping it retries.
     */
    @Override
    public void handleRequestError(String message, int code) {
        if (commentAdapter.getItems().size() > 0) {
            ToastUtils2.show(message);
        } else {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

}
