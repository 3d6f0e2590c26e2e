/*
 * Runs a live room on top of LivePresentActivity. initView2 reads contentId and liveState from the
 * intent, wires the views and two presenters, and requests the live's detail as content type 5.
 * showDetail then fills the title and sets up the player. It also turns the detail into the
 * inherited liveBean so the signed-in user's gifts and recharge can start, and asks
 * CommentPresenter for the first page of comments. Comment replies come back through the
 * CommentView callbacks, detail failures come through handleError, and the player follows the
 * activity's pause, resume and destroy.
 */
package com.dravator.basic.news.live;

import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.news.adapter.CommentChildAdapter;
import app.user.UserManager;
import app.util.RouteNavigator;
import app.util2.ToastUtils2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.gift.fragment.LivePresentActivity;
import com.dravator.basic.core.widget.CommentDialog;
import com.dravator.basic.dao.logic.news.RequestNewsDetailLogic;
import com.dravator.basic.dao.model.params.news.AddCommentParams;
import com.dravator.basic.dao.model.params.news.CommentListParams;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;
import com.dravator.basic.news.R;

import comment.CommentPresenter;
import json.JsonParser;

/**
 * A live room: the stream (or its replay) of "contentId" in a player, its title and state (liveState
 * 1 coming up, 2 on air, 3 replay, as the live lists give it), and the room's comments, which the user can add to.
 * The room's gifts, coin balance and recharge are those of LivePresentActivity, set up for the signed-in user.
 */
@Route(path = "/news/liveDetail")
public class LiveActivity extends LivePresentActivity implements IBaseView<Object>, CommentPresenter.CommentView {

    /**
     * The content type sent with the detail request for a live.
     */
    public static final int LIVE_TYPE = 5;

    public String contentId;
    public int liveState;
    public ArticleDetailResult detail;
    public StandardGSYVideoPlayer player;
    public TextView titleView;
    public TextView stateView;
    public EmptyLayout emptyLayout;
    public LRecyclerView commentList;
    public CommentChildAdapter<CommentBean> commentAdapter;
    public BasePresenter<LiveActivity> detailPresenter;
    public CommentPresenter commentPresenter;

    @Override
    public int getContentView() {
        return R.layout.activity_live_detail;
    }

    @Override
    public void initView2() {
        contentId = getIntent().getStringExtra("contentId");
        // 0 when the extra is missing, which shows the coming-up state and never starts playback.
        liveState = getIntent().getIntExtra("liveState", 0);
        player = findViewById(R.id.live_player);
        titleView = findViewById(R.id.tv_live_title);
        stateView = findViewById(R.id.tv_live_state);
        emptyLayout = findViewById(R.id.empty_view);
        commentList = findViewById(R.id.rlv_live_comment);
        ImageButton back = findViewById(R.id.left_btn);
        back.setOnClickListener(v -> finish());
        stateView.setText(stateText(liveState));
        findViewById(R.id.tv_comment).setOnClickListener(v -> showCommentDialog());
        findViewById(R.id.tv_live_recharge).setOnClickListener(v -> showRecharge());

        // The comment list is one fixed page, with no pull refresh and no loading of more items.
        commentAdapter = new CommentChildAdapter<>(activity);
        commentList.setLayoutManager(new LinearLayoutManager(activity));
        commentList.setAdapter(new LRecyclerViewAdapter(commentAdapter));
        commentList.setPullRefreshEnabled(false);
        commentList.setLoadMoreEnabled(false);
        commentPresenter = new CommentPresenter(activity);
        commentPresenter.setCommentView(this);

        // Success replies are cast to NewsDetailResult and their article goes to showDetail;
        // errors go to the activity's handleError.
        detailPresenter = new BasePresenter<LiveActivity>(activity, this) {
            @Override
            protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P paramsModel) {
                showDetail(((NewsDetailResult) response).getArticleDetailResult());
            }

            @Override
            public void handleError(boolean isFromBackend, String logicName, int code, String msg) {
                LiveActivity.this.handleError(isFromBackend, logicName, code, msg);
            }
        };
        // A tap on the error layout sends the request again.
        emptyLayout.setOnLayoutClickListener(v -> loadDetail());
        loadDetail();
    }

    public int stateText(int state) {
        // Any state other than 2 or 3, including 0 and 1, reads as coming up.
        if (state == 2) return R.string.live_state_on;
        if (state == 3) return R.string.live_state_replay;
        return R.string.live_state_coming;
    }

    public void loadDetail() {
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        NewsDetailParams params = new NewsDetailParams();
        params.setId(contentId);
        params.setContentType(LIVE_TYPE);
        detailPresenter.request(params, RequestNewsDetailLogic.class);
    }

    public void showDetail(ArticleDetailResult result) {
        // detail is set even to null, so handleError can tell whether any content is on screen.
        detail = result;
        if (result == null) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            return;
        }
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // The live as the live lists read it (NewsResultParser): the room's id and shield state.
        liveBean = JsonParser.fromJson(JsonParser.toJson(result), NewsLiveBean.class);
        // setUpUser needs liveBean, so it runs only after the conversion.
        setUpUser();
        findViewById(R.id.tv_live_recharge).setVisibility(View.VISIBLE);
        titleView.setText(result.getTitle());
        findViewById(R.id.rl_comment).setVisibility(result.getIsComment() == 1 ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(result.getPlayUrl())) {
            player.setUp(result.getPlayUrl(), false, result.getTitle());
            // A live on air (2) or a replay (3) starts playing at once; a live still coming up is
            // only set up.
            if (liveState > 1) {
                player.startPlayLogic();
            }
        }
        // Comments are fetched only when isShield is 0: the first page, sized by the inherited
        // limit.
        if (result.getIsShield() == 0) {
            CommentListParams params = new CommentListParams();
            params.setContentId(contentId);
            params.setPageNum(1);
            params.setPageSize(limit);
            commentPresenter.requestCommentList(params);
        }
    }

    /** Once the live is known and a user is signed in: the user's balances, recharge and room talk. */
    public void setUpUser() {
        // Runs only while rechargeDialog is null, the live is known and a user is signed in; it is
        // called from showDetail and again from onResume.
        if (liveBean != null && rechargeDialog == null && UserManager.getInstance().isLogin()) {
            initUserInfo();
        }
    }

    public void showCommentDialog() {
        // Guests go to the login page, and onResume runs setUpUser when they come back.
        if (!UserManager.getInstance().isLogin()) {
            RouteNavigator.gotoLogin(activity);
            return;
        }
        CommentDialog dialog = new CommentDialog(context, "", contentId, getIntent().getStringExtra("channelId"));
        dialog.setReplyListener((view, txt) -> {
            if (TextUtils.isEmpty(txt)) {
                ToastUtils2.show(getString(R.string.comment_empty_prompt));
                return;
            }
            // Empty reply and first-comment ids make this a top-level comment on the live.
            AddCommentParams params = new AddCommentParams();
            params.setContentId(contentId);
            params.setTxt(txt);
            params.setReplyId("");
            params.setFirstCommentId("");
            commentPresenter.addComment(params);
        });
        dialog.show();
    }

    @Override
    public void handCommentListV2(CommentListResult result) {
        if (result != null && result.getList() != null) {
            // A null reply or list keeps the comments already shown.
            commentAdapter.replaceItems(true, result.getList());
        }
    }

    @Override
    public void addCommentSuccess(String msg, CommentBean comment, String firstCommentId) {
        ToastUtils2.show(msg);
        // A new comment goes to the top of the list.
        commentAdapter.addItem(0, comment);
        commentAdapter.notifyDataSetChanged();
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
    public void setPresenter(Object presenter) {
    }

    @Override
    public void handleError(boolean isFromBackend, String logicName, int code, String msg) {
        // Once a non-null detail has arrived, a failed retry leaves the shown page in place;
        // before that, the error layout offers a retry.
        if (detail == null) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The shared video manager is paused and resumed with the activity, and on destroy all its
        // videos are released along with both presenters.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
        // Back from the login page signed in.
        setUpUser();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
        if (detailPresenter != null) detailPresenter.destroy();
        if (commentPresenter != null) commentPresenter.destroy();
    }
}
