/*
 * Shows one comment with its replies and lets the user reply and toggle praise. initView2 reads
 * the comment out of the "comment_article" extra, draws it, sets up the reply list and asks
 * CommentPresenter for the replies. Answers arrive through the CommentView and PraiseView
 * callbacks, which update the adapter, the comment object and the article counts. That shared
 * comment object is the state the page changes, and finish writes it back into the article before
 * returning it.
 */
package com.dravator.basic.news.detail;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.news.adapter.CommentChildAdapter;
import app.router.RouterHelper;
import app.user.UserManager;
import app.util.RouteNavigator;
import app.util2.CountFormatter;
import app.util2.ImageLoader;
import app.util2.ToastUtils2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.widget.CommentDialog;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.news.AddCommentParams;
import com.dravator.basic.dao.model.params.news.CommentListParams;
import com.dravator.basic.dao.model.params.news.NormalCommentPraiseParams;
import com.dravator.basic.dao.model.response.news.CommentActionBean;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.news.R;
import com.dravator.module_uar.bean.param.PageInfoBean;

import comment.CommentPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * One comment and all the replies under it. The user can reply to the comment or to a reply and
 * praise them. Opened with the "comment_article" extra (the article and the comment); every close
 * hands the article, with the comment as it now stands, back to the caller with result 10002.
 */
@Route(path = "/news/NewsCommentDetailActivity")
public class NewsCommentDetailActivity extends BaseActivity implements OnRefreshLoadMoreListener,
        CommentPresenter.CommentView, CommentPresenter.PraiseView {

    public SmartRefreshLayout refreshLayout;
    public LRecyclerView recyclerView;
    public EmptyLayout emptyLayout;
    public ImageView ivHead;
    public TextView tvUserName;
    public TextView tvContent;
    public TextView tvPraise;
    public CommentChildAdapter<CommentBean> replyAdapter;
    public LRecyclerViewAdapter recyclerAdapter;
    public CommentPresenter commentPresenter;
    public CommentActionBean commentArticle;
    /**
     * Taken from commentArticle and changed in place by the callbacks; finish puts it back into
     * commentArticle.
     */
    public CommentBean comment;
    /**
     * May be null; the reply dialog then gets an empty channel id.
     */
    public PageInfoBean pageInfo;

    @Override
    public int getContentView() {
        return R.layout.layout_news_single_commet_detail;
    }

    @Override
    public void initView2() {
        refreshLayout = findViewById(R.id.smart_refresh);
        recyclerView = findViewById(R.id.rlv_child);
        emptyLayout = findViewById(R.id.empty_view);
        ivHead = findViewById(R.id.iv_head);
        tvUserName = findViewById(R.id.tv_user_name);
        tvContent = findViewById(R.id.tv_comment_content);
        tvPraise = findViewById(R.id.tv_comment_praise);
        ImageButton leftBtn = findViewById(R.id.left_btn);
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title_tv)).setText(R.string.comment_detail_title);

        commentArticle = getIntent().getParcelableExtra("comment_article");
        pageInfo = getIntent().getParcelableExtra("comment_pageinfo");
        comment = commentArticle != null ? commentArticle.getCommentBean() : null;
        // Without a comment the page closes at once. finish still returns the article, now with a
        // null comment, when the article itself was read.
        if (comment == null) {
            finish();
            return;
        }
        // Guarantees a list, so addCommentSuccess can insert into it without a null check.
        if (comment.getList() == null) {
            comment.setList(new ArrayList<>());
        }
        showComment();
        // The comment bar is shown only when the article's isComment is 1.
        findViewById(R.id.rl_comment).setVisibility(commentArticle.getIsComment() == 1 ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_comment).setOnClickListener(v ->
                showCommentDialog(comment.getUsername(), comment.getId()));
        tvPraise.setOnClickListener(v -> praise(comment));

        replyAdapter = new CommentChildAdapter<>(activity);
        replyAdapter.setIsComment(commentArticle.getIsComment());
        // A tap on a reply's action icon opens a reply to that reply; a tap on its praise count
        // toggles its praise.
        replyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CommentBean reply = replyAdapter.getItems().get(position);
            if (view.getId() == R.id.iv_comment_action) {
                showCommentDialog(reply.getUsername(), reply.getId());
            } else if (view.getId() == R.id.tv_comment_praise) {
                praise(reply);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerAdapter = new LRecyclerViewAdapter(replyAdapter);
        recyclerView.setAdapter(recyclerAdapter);
        // The inner list neither pulls nor loads more. The outer SmartRefreshLayout handles
        // pull-to-refresh, and its own load-more is switched off below.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setEnableLoadMore(false);

        commentPresenter = new CommentPresenter(activity);
        commentPresenter.setCommentView(this);
        commentPresenter.setPraiseView(this);
        // A tap on the empty or error layout retries the load.
        emptyLayout.setOnLayoutClickListener(v -> loadReplies());
        loadReplies();
    }

    public void showComment() {
        ImageLoader.loadImage(ImageLoader.MODE_CIRCLE, context, ivHead, comment.getHeadImg(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
        tvUserName.setText(comment.getUsername());
        tvContent.setText(comment.getTxt());
        tvPraise.setText(CountFormatter.formatCount(comment.getPraiseNum()));
        // Any non-zero isPraise counts as praised and picks the selected icon.
        boolean praised = comment.getIsPraise() != 0;
        tvPraise.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context,
                praised ? R.drawable.icon_praise_small_selected : R.drawable.icon_praise_small), null, null, null);
    }

    /** All replies under the comment come in one answer. */
    public void loadReplies() {
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        CommentListParams params = new CommentListParams();
        params.commentId = comment.getId();
        params.setId(comment.getId());
        commentPresenter.requestChildComments(params);
    }

    /**
     * Login, then a bound phone, then non-empty text; a reply to a reply stays under the
     * first-level comment.
     */
    public void showCommentDialog(String name, final String replyId) {
        String channelId = pageInfo != null ? pageInfo.getChannelId() : "";
        String contentId = commentArticle.getId();
        CommentDialog dialog = new CommentDialog(context, name, contentId, channelId);
        dialog.setReplyListener((view, txt) -> {
            if (!UserManager.getInstance().isLogin()) {
                RouteNavigator.gotoLogin(activity);
            } else if (!UserManager.getInstance().isBindPhone()) {
                RouterHelper.getInstance().build("/me/bindPhone").navigation();
            } else if (TextUtils.isEmpty(txt)) {
                ToastUtils2.show(getString(R.string.comment_empty_prompt));
            } else {
                AddCommentParams params = new AddCommentParams();
                params.setContentId(contentId);
                // replyId names the tapped comment or reply; firstCommentId is always this page's
                // comment.
                params.setReplyId(replyId);
                params.setFirstCommentId(comment.getId());
                params.setTxt(txt);
                commentPresenter.addComment(params);
            }
        });
        dialog.show();
    }

    public void praise(CommentBean bean) {
        NormalCommentPraiseParams params = new NormalCommentPraiseParams();
        params.setCommentId(bean.getId());
        // An isPraise of 0 asks to add praise; any other value asks to remove it.
        commentPresenter.praiseComment(bean.getIsPraise() == 0, params);
    }

    @Override
    public void handHideCommentListV2(CommentListResult result) {
        refreshLayout.finishRefresh();
        // A null result or list is treated as no replies.
        List<CommentBean> replies = result != null && result.getList() != null ? result.getList() : new ArrayList<>();
        replyAdapter.replaceItems(true, replies);
        // The comment keeps its own copy, separate from the replies list handed to the adapter.
        comment.setList(new ArrayList<>(replies));
        // childNum is only raised, never lowered: with childNum 3 and 5 replies loaded it becomes
        // 5, and with childNum 7 it stays 7.
        if (replies.size() > comment.getChildNum()) {
            comment.setChildNum(replies.size());
        }
        if (replies.isEmpty()) {
            emptyLayout.setErrorMessage(EmptyLayout.NO_COMMENT, getString(R.string.error_no_comment));
        } else {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
    }

    @Override
    public void handleRequestError(String msg, int code) {
        refreshLayout.finishRefresh();
        // With no replies shown, the page switches to the network error; otherwise the list stays
        // and only a toast appears.
        if (replyAdapter.getItems().isEmpty()) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            ToastUtils2.show(msg);
        }
    }

    @Override
    public void handleErrorMsg(int code, String msg) {
        ToastUtils2.show(msg);
    }

    /** A published reply goes first in the list and counts for the comment and the article. */
    @Override
    public void addCommentSuccess(String msg, CommentBean reply, String firstCommentId) {
        ToastUtils2.show(msg);
        // The reply is inserted separately into the adapter and into the comment's list, as they
        // are different lists. The raised counts reach the caller through finish.
        replyAdapter.addItem(0, reply);
        replyAdapter.notifyDataSetChanged();
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        comment.getList().add(0, reply);
        comment.setChildNum(comment.getChildNum() + 1);
        commentArticle.setCommentTotal(commentArticle.getCommentTotal() + 1);
    }

    @Override
    public void addCommentSuccess(String msg) {
        ToastUtils2.show(msg);
    }

    @Override
    public void addCommentFailure(int code, String msg) {
        ToastUtils2.show(msg);
    }

    @Override
    public void praiseSuccess(int praiseNum, int isPraise, String commentId) {
        // The count comes from the server. The praised flag comes from which callback fired, 1
        // here and 0 in delPraiseSuccess, not from the isPraise argument.
        updatePraise(commentId, praiseNum, 1);
    }

    @Override
    public void delPraiseSuccess(int praiseNum, int isPraise, String commentId) {
        updatePraise(commentId, praiseNum, 0);
    }

    public void updatePraise(String commentId, int praiseNum, int praised) {
        // The top comment is checked first and returns early; otherwise every reply with that id
        // is updated.
        if (TextUtils.equals(commentId, comment.getId())) {
            comment.setPraiseNum(praiseNum);
            comment.setIsPraise(praised);
            showComment();
            return;
        }
        List<CommentBean> replies = replyAdapter.getItems();
        for (int i = 0; i < replies.size(); i++) {
            if (TextUtils.equals(commentId, replies.get(i).getId())) {
                replies.get(i).setPraiseNum(praiseNum);
                replies.get(i).setIsPraise(praised);
                // The list index is translated through the wrapping LRecyclerViewAdapter before
                // the notify, and payload 1 is passed so only that row is rebound with it.
                recyclerAdapter.notifyItemChanged(recyclerAdapter.getAdapterPosition(false, i), 1);
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        loadReplies();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        // Load-more is disabled, so this only ends any load-more state.
        layout.finishLoadMore();
    }

    @Override
    public void finish() {
        // Skipped only when the extra held no article, and then the caller gets no result. The
        // cast selects the Parcelable overload of putExtra.
        if (commentArticle != null) {
            commentArticle.setCommentBean(comment);
            Intent intent = new Intent();
            intent.putExtra("comment_article", (Parcelable) commentArticle);
            setResult(10002, intent);
        }
        super.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when initView2 closed early, before the presenter was made.
        if (commentPresenter != null) {
            commentPresenter.destroy();
        }
    }
}
