/*
 * Shows one subscribed-media article. It reads a NewsItemBean from the launching intent, asks the
 * content presenter for the full detail, and hosts a MediaNewsDetailFragment either in the
 * scrolling frame (link type 0) or in the separate link frame (any other link type).
 * handleContentDetail is the hub: once the detail arrives it replaces mediaBean, rebuilds the
 * fragment if the link type changed, and fills the bottom bar. It then starts comment paging, the
 * reward row, page-visit tracking and the audio icon. Comments page through a CommentPresenter
 * whose callbacks land back here, with the state field as the page number. Praise, collect, reward
 * and comment actions go out through the presenters, and their success callbacks update mediaBean,
 * the bottom bar and EventBus subscribers.
 */
package com.dravator.basic.subscribe.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.util.BrowseHistoryRecorder;
import app.util.BusinessApi;
import app.util.PageInfoTracker;
import app.util.RouteNavigator;
import app.util.ShareDialogHelper;
import app.util.SpeechManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.quick.qt.analytics.QtTrackAgent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.widget.CustomerScrollView;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.widget.AppreciatesLayout;
import com.dravator.basic.core.widget.BottomBar;
import com.dravator.basic.core.widget.CommentDialog;
import com.dravator.basic.core.widget.media.ListAudioPlayer;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.logic.subscribe.RequestMediaContentDetailLogic;
import com.dravator.basic.dao.model.events.AddCollectionEvent;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.events.CancelCollectionEvent;
import com.dravator.basic.dao.model.events.MediaFollowEvent;
import com.dravator.basic.dao.model.events.ReadCountEvent;
import com.dravator.basic.dao.model.events.StateEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.params.news.CommentListParams;
import com.dravator.basic.dao.model.params.news.GetArticlesTxtInfoParams;
import com.dravator.basic.dao.model.params.news.NormalCommentPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.MAddChildCommentParams;
import com.dravator.basic.dao.model.params.subscribe.MAddFirstCommentParams;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams;
import com.dravator.basic.dao.model.response.ad.AdItem;
import com.dravator.basic.dao.model.response.ad.AdListRes;
import com.dravator.basic.dao.model.response.news.ArticlesTxtInfoBean;
import com.dravator.basic.dao.model.response.news.CommentActionBean;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.news.GetArticlesTxtInfoResponse;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentListResponse;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.user.MediaFollowData;
import com.dravator.basic.dao.model.response.user.RwdUserBean;
import com.dravator.basic.dao.presenter.subscribe.MediaContentDetailPresenter;
import com.dravator.basic.dao.wrapper.subscribe.MediaContentDetailWrapper;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.fragment.MediaNewsDetailFragment;
import com.dravator.module_uar.bean.param.PageInfoBean;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;

import comment.CommentPresenter;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import pay.RechargePresenter;

import app.channel.IntegralHelper;

import adapter.AdBannerAdapter;
import app.news.adapter.CommentChildAdapter;
import app.news.adapter.MultiTypeBaseAdapter;

import app.analytics.Analytics;

import app.tracking.TrackEvents;

import app.util2.DensityUtil;
import app.util2.DensityUtils;
import app.util2.EventTracker;
import app.util2.ToastUtils2;
import app.util2.UrlUtils;

import app.router.RouterHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import player.MediaType2;
import player.VideoPlayerManager;

import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import app.user.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import app.api.AppConstants;

import dao.MediaFollowDao;

/**
 * Reachable under this router path. RouterHelper.inject in initView2 fills any route parameters,
 * but the article itself always comes from the newsItemBean parcelable extra that initIntentData
 * reads.
 */
@Route(path = "/subscribe/contentDetailActivity")
public class MediaNewsDetailActivity extends BaseActivity<MediaContentDetailPresenter> implements MediaContentDetailWrapper.View, CommentPresenter.CommentView, CommentPresenter.ReplyView, OnRefreshLoadMoreListener, CommentPresenter.ChildCommentView, CommentPresenter.PraiseView {

    /**
     * Name of the first ad in the banner. It is sent with the one-time exposure event in
     * onScrollChanged, together with adRequestId.
     */
    public String adName = "";
    /**
     * Item passed in the launching intent. Its id and content id drive the detail request, it is
     * what the audio player is given to play, and initView2, requestContentDetail and startVoice
     * dereference it without a check, so the intent has to carry it.
     */
    public NewsItemBean newsItem;
    /*文章详情*/
    public MediaBean mediaBean;
    @BindView(R.id.appbar_layout)
    public AppBarLayout appbar_layout;
    /**
     * Comment area container. Its visibility is recomputed after every comment page and is hidden
     * only when comments are disabled and the content is shielded at the same time.
     */
    @BindView(R.id.rlCommentLayout)
    public LinearLayout rlCommentLayout;
    @BindView(R.id.ll_search)
    public View ll_search;
    /**
     * Carries the praise, collect, comment, share and input actions. initView2 wires its listener;
     * handleContentDetail and the success callbacks fill in its counts and states.
     */
    @BindView(R.id.mBottomBar)
    public BottomBar mBottomBar;
    // 打赏参数
    public RechargePresenter rewardDialog;
    @BindView(R.id.tv_reward)
    public TextView tv_reward;
    @BindView(R.id.base_appreciates_layout)
    public LinearLayout base_appreciates_layout;
    @BindView(R.id.appreciates_layout)
    public AppreciatesLayout appreciates_layout;
    @BindView(R.id.appreciates_tv)
    public TextView appreciates_tv;
    /**
     * Reward row. Its visibility is decided in two places, onWebViewPageFinished and
     * handleContentDetail, because either the web page or the detail response can arrive last.
     */
    @BindView(R.id.rl_reward)
    public RelativeLayout rl_reward;
    /**
     * The measured height of this container, minus the bottom bar and the app bar, is the visible
     * viewport that getScrollProgress compares with the web view height.
     */
    @BindView(R.id.rl_news_container)
    public RelativeLayout rl_news_container;
    @BindView(R.id.emptyLayout)
    public EmptyLayout emptyLayout;
    @BindView(R.id.frame_layout)
    public FrameLayout frameLayout;
    /**
     * Used only for load-more paging of comments. Refresh and load-more start disabled; load-more
     * is switched on whenever a comment page returns items and off when a page is empty.
     */
    @BindView(R.id.mRefreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerViewComment)
    public LRecyclerView recyclerViewComment;
    /**
     * Shown in place of the comment list whenever the adapter holds no comment after a response or
     * an error.
     */
    @BindView(R.id.tv_no_comment)
    public TextView tvNoComment;
    @BindView(R.id.left_btn)
    public ImageButton left_btn;
    /**
     * Fragment container for content whose link type is not 0. Its height is the threshold that
     * onScrollChanged and toggleCommentPosition use to decide that the comments are in view.
     */
    @BindView(R.id.link_frame_layout)
    public FrameLayout linkFrameLayout;
    @BindView(R.id.right_btn)
    public ImageButton rightBtn;
    @BindView(R.id.ic_audio)
    public ImageButton icAudio;
    /**
     * Scrolls the article and comments for link type 0 and is hidden for other link types. The
     * scroll listener is set in handleContentDetail and drives ad exposure, maximum scroll depth
     * and the bar's comment state.
     */
    @BindView(R.id.nsc)
    public CustomerScrollView scrollView;
    /**
     * Made visible and played each time the user adds a praise in togglePraise.
     */
    @BindView(R.id.lottie_view)
    public LottieAnimationView lottieAnimationView;
    /**
     * Bottom ad banner, filled by handleAdList and hidden by the ad adapter's close callback.
     */
    @BindView(R.id.banner)
    public Banner banner;
    /**
     * 0 puts the content in frame_layout inside the scroll view; any other value uses
     * linkFrameLayout and hides the scroll view. It is first set on the fast path in
     * initIntentData and corrected from the server value in handleContentDetail.
     */
    public int linkType;
    // 广告相关
    public String adRequestId = null;
    /**
     * Ensures the ad-show report and exposure event go out at most once per activity instance, the
     * first time the banner's top edge is on screen while a request id is known.
     */
    public boolean isAdExposed = false;
    /**
     * Assigned through setPresenter. It issues the detail, ad, praise, collect and article-text
     * requests, whose results come back through the handle* callbacks of the view interface.
     */
    public MediaContentDetailWrapper.Presenter contentPresenter;
    /**
     * Built lazily by showContentFragment through the router. It is set back to null when the link
     * type changes, so a new fragment is created for the other container.
     */
    public MediaNewsDetailFragment mediaFragment;
    /**
     * Created by initCommentList, which showContentFragment calls. loadComments returns early
     * while it is still null, which covers a detail response arriving before any fragment exists.
     */
    public CommentPresenter commentPresenter;
    // 文章评论列表
    public LRecyclerViewAdapter commentAdapter;
    /**
     * Holds CommentBean rows. commentAdapter wraps it, so notifications sent through
     * commentAdapter first convert the inner index with getAdapterPosition.
     */
    public CommentChildAdapter commentListAdapter;
    /**
     * Chooses between a child reply and a first-level comment in publishComment. The reply icon on
     * a row sets it to true; the bottom bar's input sets it to false.
     */
    public boolean isReplyMode;
    /**
     * Total shown on the bottom bar. It starts from the detail response, grows by one on each
     * successful post, and is overwritten by the total returned from the comment screen.
     */
    public int commentCount;
    //是否加载过
    public boolean isFragmentLoaded;
    //是否允许评论
    public int commentEnabled;
    /**
     * #########   以下是评论  start ######
     */
    public int childCommentPosition;
    // 记录webview是否已完成
    public boolean isWebViewFinished = false;
    /**
     * Attached to the shared audio player whenever this page may be showing its state. onStart and
     * onBegin switch the icon to playing only when the player's current item has this article's
     * id; pause, end and close always restore the headset icon.
     */
    public ListAudioPlayer.AudioPlayStateListener audioPlayerListener = new ListAudioPlayer.AudioPlayStateListener() {
        @Override
        public void onStart() {
            ListAudioPlayer player = VideoPlayerManager.getInstance().getAudioPlayer();
            // The play position is checked against the list size before indexing. The icon
            // switches to playing only when the current item is this article.
            if (player.getPlayList() != null && player.getPlayList().size() > player.getPlayPosition()) {
                NewsItemBean bean = player.getPlayList().get(player.getPlayPosition());
                if (bean != null && getMediaBean(MediaNewsDetailActivity.this) != null) {
                    if (TextUtils.equals(bean.getId(), getMediaBean(MediaNewsDetailActivity.this)
                            .getId())) {
                        refreshAudioPlaying(MediaNewsDetailActivity.this);
                    }
                }
            }
        }

        // Same id match as onStart, but the shared player is checked for null before it is read.
        @Override
        public void onBegin() {
            if (VideoPlayerManager.getInstance().getAudioPlayer() != null) {
                ListAudioPlayer player = VideoPlayerManager.getInstance().getAudioPlayer();
                if (player.getPlayList() != null && player.getPlayList().size() > player.getPlayPosition()) {
                    NewsItemBean bean = player.getPlayList().get(player.getPlayPosition());
                    if (bean != null && getMediaBean(MediaNewsDetailActivity.this) != null) {
                        if (TextUtils.equals(bean.getId(), getMediaBean(MediaNewsDetailActivity.this)
                                .getId())) {
                            refreshAudioPlaying(MediaNewsDetailActivity.this);
                        }
                    }
                }
            }
        }

        // All three stop events set vc_headset, not the vc_headset_new image that initView2 shows
        // before any playback.
        @Override
        public void onPause() {
            if (icAudio != null) {
                icAudio.setImageResource(R.drawable.vc_headset);
            }
        }

        @Override
        public void onEnd() {
            if (icAudio != null) {
                icAudio.setImageResource(R.drawable.vc_headset);
            }
        }

        @Override
        public void onClose() {
            if (icAudio != null) {
                icAudio.setImageResource(R.drawable.vc_headset);
            }
        }
    };

    /**
     * Sets up the page. onNewIntent runs it again, so the bottom-bar listener, intent parsing,
     * detail request, read-integral call and ad request are all repeated for each new intent. The
     * bottom-bar listener is installed before initIntentData, and the lines after that call depend
     * on the newsItem and mediaBean it assigns.
     */
    @Override
    public void initView2() {
        //注入路由参数
        RouterHelper.getInstance().inject(this);
        left_btn.setVisibility(View.VISIBLE);
        left_btn.setImageResource(R.drawable.ic_left_back_black);
        // Looked up again by id after view binding, then given the share icon.
        rightBtn = findViewById(R.id.right_btn);
        rightBtn.setImageResource(R.drawable.ic_share_black_new);
        icAudio.setImageResource(R.drawable.vc_headset_new);
        // Both gestures stay off here. The comment handlers enable load-more once a page has
        // items, and pull-to-refresh is not enabled anywhere in this class.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        mBottomBar.setBottomClickListener(new BottomBar.BottomClickListener() {
            @Override
            public void praiseClickListener(int state) {
                togglePraise(state);
                if (getMediaBean(MediaNewsDetailActivity.this) != null) {
                    TrackEvents.trackLikeClick(MediaNewsDetailActivity.this
                            , getMediaBean(MediaNewsDetailActivity.this).getChannelName()
                            , getMediaBean(MediaNewsDetailActivity.this).getSourceName()
                            , getMediaBean(MediaNewsDetailActivity.this).getAuthor()
                            , "", "", ""
                            , getMediaBean(MediaNewsDetailActivity.this).getOriginalOrNot() + ""
                            , getMediaBean(MediaNewsDetailActivity.this).getContentType() + ""
                            , getMediaBean(MediaNewsDetailActivity.this).getTitle()
                            , getMediaBean(MediaNewsDetailActivity.this).getId()
                            , ""
                            , getMediaBean(MediaNewsDetailActivity.this).getPublishTime());

                }
            }

            // state 1 means the content is already collected, so the delete request is sent; any
            // other value sends the add request. The bar's icon changes only in handleAddCollect
            // or handleDelCollect after the server answers.
            @Override
            public void collectClickListener(int state) {
                if (getMediaBean(MediaNewsDetailActivity.this) == null) return;
                MediaAddCollectParams params = new MediaAddCollectParams();
                params.setUserId(UserManager.getInstance().getUserId());
                params.setContentId(getMediaBean(MediaNewsDetailActivity.this).getId());
                params.setMediaId(getMediaBean(MediaNewsDetailActivity.this).getMediaId());
                if (state == 1)
                    getContentPresenter(MediaNewsDetailActivity.this).mediaDelCollect(params);
                else {
                    getContentPresenter(MediaNewsDetailActivity.this).mediaAddCollect(params);
                    // Only the add path clears the tracked page info built from the current bean.
                    PageInfoTracker.clearPageInfo(getPageInfoBean(MediaNewsDetailActivity.this));
                }
                if (getMediaBean(MediaNewsDetailActivity.this) != null) {
                    // The first argument is true when adding a favourite and false when removing
                    // one, matching the request sent above.
                    Analytics.getInstance().trackFavorite(state != 1, getMediaBean(MediaNewsDetailActivity.this).getId(),
                            getMediaBean(MediaNewsDetailActivity.this).getTitle(),
                            getMediaBean(MediaNewsDetailActivity.this).getUrl(),
                            getMediaBean(MediaNewsDetailActivity.this).getChannelId(),
                            getMediaBean(MediaNewsDetailActivity.this).getChannelName());
                    EventTracker.recordAppOpen();

                    // Unlike the other fields, the publish time here comes from newsItem, not
                    // mediaBean. The final argument is true when adding.
                    TrackEvents.trackCollection(getContext(MediaNewsDetailActivity.this),
                            getMediaBean(MediaNewsDetailActivity.this).getChannelName(),
                            getMediaBean(MediaNewsDetailActivity.this).getSourceName(),
                            getMediaBean(MediaNewsDetailActivity.this).getAuthor(),
                            "",
                            "",
                            "",
                            getMediaBean(MediaNewsDetailActivity.this).getOriginalOrNot() + "",
                            getMediaBean(MediaNewsDetailActivity.this).getContentType() + "",
                            getMediaBean(MediaNewsDetailActivity.this).getTitle(),
                            getMediaBean(MediaNewsDetailActivity.this).getId(),
                            "资讯详情页", getNewsItem(MediaNewsDetailActivity.this).getPublishTime(), state != 1);
                }
            }

            // Both the comment icon and the skip action open the separate comment screen through
            // openCommentList, and do nothing before a bean exists.
            @Override
            public void commentIconListener() {
                if (getMediaBean(MediaNewsDetailActivity.this) == null) return;
                showCommentList(MediaNewsDetailActivity.this);
            }

            // Text typed in the bar is always a first-level comment, so reply mode is cleared and
            // both reply ids are empty.
            @Override
            public void addCommentListener(String content) {
                isReplyMode = false;
                publishCommentFromBar(MediaNewsDetailActivity.this, "", content, "");
            }

            @Override
            public void skipToCommentList() {
                if (getMediaBean(MediaNewsDetailActivity.this) == null) return;
                showCommentList(MediaNewsDetailActivity.this);
            }

            // true selects the bottom-bar branch of handleShare, which always passes false as the
            // share sheet's flag.
            @Override
            public void share() {
                handleShare(true);
            }
        });
        // Must run before the next lines, which read the mediaBean and newsItem it assigns.
        initIntentData();
        // Without a bean, comments count as disabled until handleContentDetail reads the server
        // value and refreshes the adapter.
        commentEnabled = mediaBean == null ? 0 : mediaBean.getIsComment();
        // newsItem is dereferenced here, so an intent without the newsItemBean extra stops setup
        // at this line.
        IntegralHelper.addReadIntegral(this, newsItem.getId());
        // Ads are requested for the bean's channel only when the intent supplied a bean;
        // handleContentDetail does not request them again.
        if (mediaBean != null) {
            contentPresenter.getAdList(mediaBean.getChannelId());
        }
    }

    /**
     * Called after each detail load. When SpeechManager reports state 1 and the shared player's
     * current item is this article, the listener is re-attached and the icon shows playing. Every
     * other case ends on the plain headset icon.
     */
    public void setVoiceState() {
        if (SpeechManager.getInstance().getState() == 1) {
            if (VideoPlayerManager.getInstance().getAudioPlayer() != null) {
                ListAudioPlayer player = VideoPlayerManager.getInstance().getAudioPlayer();
                VideoPlayerManager.getInstance().getAudioPlayer().setListener(audioPlayerListener);
                if (player.getPlayList() != null && player.getPlayList().size() > player.getPlayPosition()) {
                    NewsItemBean bean = player.getPlayList().get(player.getPlayPosition());
                    if (bean != null) {
                        // mediaBean is read without a check; handleContentDetail calls this right
                        // after assigning it.
                        if (TextUtils.equals(bean.getId(), mediaBean.getId())) {
                            showAudioPlaying();
                            return;
                        }
                    }
                }
            }
        }


        icAudio.setImageResource(R.drawable.vc_headset);
    }

    /**
     * Not called within this class. The flag turns repeat calls into no-ops and tells
     * handleContentDetail that the page is ready, so the reward rule is applied by whichever of
     * the two runs last.
     */
    public void onWebViewPageFinished() {
        if (isWebViewFinished) return;
        isWebViewFinished = true;
        /*********************资讯内容友情链接打赏（非必输）****************************/
        if (mediaBean != null) {
            // The reward row shows only when the content allows reward (getIsReward non-zero) and
            // the app theme's pay ability is non-zero; either value at 0 hides it.
            if ((mediaBean.getIsReward() == 0) || (AppThemeInstance.getInstance().getPayAbility() == 0)) {
                rl_reward.setVisibility(View.GONE);
            } else {
                rl_reward.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Static bridges like this one let the anonymous listeners reach fields and methods through
     * the activity reference they pass in.
     */
    public static MediaBean getMediaBean(MediaNewsDetailActivity activity) {
        return activity.mediaBean;
    }

    /**
     * Fast path: when the intent item already carries a bean with a URL, a price of 0 or less and
     * link type 0, the loading view is hidden and the fragment is shown at once. It is then marked
     * loaded so handleContentDetail does not build it again. The detail is requested in both
     * branches.
     */
    public final void initIntentData() {
        Intent intent = getIntent();
        newsItem = (NewsItemBean) intent.getParcelableExtra("newsItemBean");
        if (newsItem != null) {
            mediaBean = newsItem.getMediaBean();
        }
        if (newsItem != null && mediaBean != null && !TextUtils.isEmpty(mediaBean.getUrl()) && mediaBean.getPrice() <= 0 && mediaBean.getLinkType() == 0) {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            if (!TextUtils.isEmpty(mediaBean.getUrl())) {
                linkType = mediaBean.getLinkType();
                showContentFragment();
                isFragmentLoaded = true;
            }
            requestContentDetail();
        } else {
            // Without a usable bean the page keeps its loading state until handleContentDetail or
            // handleError answers.
            requestContentDetail();
        }
        /**#########  以下检测音频 start #######*/
        if (VideoPlayerManager.getInstance().getAudioPlayer() != null) {
            // Attaching the listener here keeps the icon in step if the shared player is already
            // playing when the page opens.
            VideoPlayerManager.getInstance().getAudioPlayer().setListener(audioPlayerListener);
        }
        /**#########  以下检测音频 end #######*/

    }

    /**
     * Sends newsItem's id and content id. The answer arrives in handleContentDetail, or in
     * handleError when the detail logic fails.
     */
    public final void requestContentDetail() {
        MediaContentDetailParams params = new MediaContentDetailParams();
        params.setContentId(newsItem.getId());
        params.setCId(newsItem.getContentId());

        contentPresenter.requestContentDetail(params);
    }

    /**
     * Re-attaches this page's listener before the inherited float-window logic. startVoice calls
     * this after creating and registering a new player.
     */
    @Override
    public void showFloatWindowDelay() {
        if (VideoPlayerManager.getInstance().getAudioPlayer() != null) {
            VideoPlayerManager.getInstance().getAudioPlayer().setListener(audioPlayerListener);
        }
        super.showFloatWindowDelay();
    }

    /**
     * 构建页面信息
     */
    public final PageInfoBean buildPageInfo() {
        // A new bean is built on every call. Without mediaBean it stays empty, which is what
        // trackers receive before the detail loads.
        PageInfoBean bean = new PageInfoBean();
        if (mediaBean != null) {
            bean.setContentId(mediaBean.getId());
            bean.setContentType(mediaBean.getContentType());
            bean.setTitle(mediaBean.getTitle());
            bean.setUrl(mediaBean.getUrl());
            bean.setPublishTime(mediaBean.getPublishTime());
            bean.setMediaId(mediaBean.getMediaId());
            // The page source comes from a shared cached value in AppConstants rather than from
            // the bean.
            bean.setPageSource(AppConstants.cachedValueA);
            bean.sourceName = mediaBean.getSourceName();
            bean.tally = mediaBean.getTally();
            bean.author = mediaBean.getAuthor();
        }
        return bean;
    }

    /**
     * Hands the current bean and comment total to the comment screen. When that screen returns
     * with request code 10001 and result code 10002, onActivityResult reads the updated total and
     * comment back.
     */
    public final void openCommentList() {
        CommentActionBean bean = new CommentActionBean();
        bean.setMediaBean(mediaBean);
        bean.setCommentTotal(commentCount);


        RouteNavigator.openNewsComments(bean, activity, buildPageInfo(), true);
    }

    /**
     * Hides the area only when comments are off (commentEnabled 0) and the content is shielded
     * (getIsShield 1). For example, comments off but not shielded still shows the area.
     */
    private void updateCommentLayout() {
        if (rlCommentLayout == null || mediaBean == null) return;
        boolean visible = true;
        if (commentEnabled == 0 && mediaBean.getIsShield() == 1) {
            visible = false;
        }
        rlCommentLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Dispatches by the clicked child view's id. The action icon opens a reply dialog using the
     * comment's id as both reply id and first-comment id; the child-comment block opens the
     * comment detail screen; the praise view toggles praise.
     */
    private void onCommentItemClick(MultiTypeBaseAdapter adapter, View view, int position) {
        CommentBean bean = (CommentBean) commentListAdapter.getItems().get(position);
        if (R.id.iv_comment_action == view.getId()) {
            isReplyMode = true;
            showCommentDialog(bean.getUsername(), bean.getId(), bean.getId());
        } else if (R.id.rlv_child_comment == view.getId()) {
            CommentActionBean actionBean = new CommentActionBean();
            actionBean.setPosition(position);
            actionBean.setCommentBean(bean);
            actionBean.setMediaBean(mediaBean);
            actionBean.setCommentTotal(commentCount);


            RouteNavigator.openCommentDetail(actionBean, activity, buildPageInfo());
        } else if (R.id.tv_comment_praise == view.getId()) {
            NormalCommentPraiseParams params = new NormalCommentPraiseParams();
            params.setCommentId(bean.getId());
            // true when the comment is not yet praised, so the call adds a praise; the result
            // lands in praiseSuccess or delPraiseSuccess.
            commentPresenter.praiseComment(bean.getIsPraise() == 0, params);
        }
    }

    /**
     * Requests the page held in state with size limit. With no bean, shielded content or no
     * presenter yet, it stops load-more and ends the refresh instead of asking the server.
     */
    public final void loadComments() {
        if (mediaBean == null || mediaBean.getIsShield() != 0 || commentPresenter == null) {
            mRefreshLayout.setEnableLoadMore(false);
            mRefreshLayout.finishRefresh();
            return;
        }
        CommentListParams params = new CommentListParams();
        params.setId(mediaBean.getId());
        params.setPageNum(state);
        params.setPageSize(limit);
        commentPresenter.requestMediaCommentList(params);
    }

    /**
     * Requires a logged-in user with a bound phone and routes to login or phone binding otherwise.
     * Empty text only shows a prompt. Tracking is sent right after the request, before the server
     * confirms the post.
     */
    public final void publishComment(String replyId, String content, String firstCommentId) {
        if (!UserManager.getInstance().isLoggedIn()) {
            RouteNavigator.gotoLogin(activity);
        } else if (!UserManager.getInstance().isPhoneBound()) {
            RouterHelper.getInstance().build("/me/bindPhone").navigation();
        } else {
            if (TextUtils.isEmpty(content)) {
                ToastUtils2.show(getString(R.string.comment_empty_prompt));
                return;
            }
            // Reply mode sends a child comment with both reply ids; otherwise a first-level
            // comment with only the text and content id is sent.
            if (isReplyMode) {
                MAddChildCommentParams params = new MAddChildCommentParams();
                params.setContent(content);
                params.setContentId(mediaBean.getId());
                params.setReplyId(replyId);
                params.setFirstCommentId(firstCommentId);
                commentPresenter.addChildComment(params);
            } else {
                MAddFirstCommentParams params = new MAddFirstCommentParams();
                params.setContent(content);
                params.setContentId(mediaBean.getId());
                commentPresenter.addFirstComment(params);
            }
            PageInfoTracker.trackPageView(buildPageInfo());
            if (mediaBean != null) {
                Analytics.getInstance().postCommentDetailed(mediaBean.getId(), mediaBean.getChannelId(), mediaBean.getChannelName(), mediaBean.getTitle(),
                        mediaBean.getUrl(), replyId);

                TrackEvents.trackCommentClick(this,
                        mediaBean.getChannelName(),
                        mediaBean.getSourceName(),
                        mediaBean.getAuthor(),
                        "",
                        "",
                        "",
                        "",
                        mediaBean.getOriginalOrNot() + "",
                        mediaBean.getContentType() + "",
                        mediaBean.getTitle(),
                        mediaBean.getId(),
                        mediaBean.getPublishTime());
            }
        }
    }

    /**
     * Adapter for the comment dialog's listener; the view argument is not used.
     */
    private void sendReply(String relevant, String firstId, View view, String content) {
        publishComment(relevant, content, firstId);
    }

    /**
     * Resets paging to the first page so the next response replaces the list instead of adding to
     * it.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        state = 1;
        loadComments();
    }

    /**
     * Requests the page that state currently points to; each list response moves state on by one.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadComments();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_media_news_detail;
    }

    /**
     * Builds a fresh adapter and presenter on each call, since showContentFragment can run more
     * than once. The divider decoration is added only the first time, so dividers do not stack on
     * the same RecyclerView.
     */
    public final void initCommentList() {


        boolean firstSetup = commentListAdapter == null;
        commentListAdapter = new CommentChildAdapter<>(this.context);
        commentListAdapter.setItemType(11);
        commentListAdapter.setIsComment(commentEnabled);
        recyclerViewComment.setLayoutManager(new LinearLayoutManager(this.context));
        if (firstSetup) recyclerViewComment.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context).visibilityProvider(new FlexibleDividerDecoration.VisibilityProvider() {
            @Override
            public boolean shouldHideDivider(int position, RecyclerView parent) {
                // No divider is drawn above the first row.
                if (position == 0) {
                    return true;
                }
                return false;
            }
        }).drawable(R.drawable.shape_divider).sizeResId(R.dimen.dimen12).build());

        // LRecyclerView's own pull-refresh and load-more are turned off because paging goes
        // through mRefreshLayout.
        commentAdapter = new LRecyclerViewAdapter(commentListAdapter);
        recyclerViewComment.setAdapter(commentAdapter);
        recyclerViewComment.setPullRefreshEnabled(false);
        recyclerViewComment.setLoadMoreEnabled(false);
        commentListAdapter.setOnItemChildClickListener((itemAdapter, itemView, itemPosition) -> onCommentItemClick((MultiTypeBaseAdapter) itemAdapter, itemView, itemPosition));
        commentListAdapter.setOnChildActionListener(new CommentChildAdapter.OnChildActionListener() {
            // This callback and the next two are left empty; only onLoadMoreChildren does work.
            public void onItemAction(int position, CommentBean item) {

            }

            public void onItemClick(int position, CommentBean item) {

            }

            public void onItemLongClick(int position, CommentBean item) {

            }

            // Remembers which row asked so handHideCommentListV2 can attach the children there. A
            // later request overwrites the position, so only the latest one is tracked.
            @Override
            public void onLoadMoreChildren(int position, CommentBean item) {
                childCommentPosition = position;
                CommentListParams params = new CommentListParams();
                params.commentId = item.getId();
                params.setId(item.getId());
                commentPresenter.requestChildComments(params);
            }
        });
        // Created after the adapter. This activity serves as the view for comments, replies,
        // praise and child comments.
        commentPresenter = new CommentPresenter(this.activity);
        commentPresenter.setCommentView(this);
        commentPresenter.setReplyView(this);
        commentPresenter.setPraiseView(this);
        commentPresenter.setChildView(this);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    /**
     * Reruns initView2, which reads getIntent() again, re-requests the detail and re-attaches the
     * audio listener.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initView2();
    }

    // 评论列表数据
    @Override
    public void handCommentListV2(CommentListResult data) {
        // Both spinners are stopped before the data is inspected, so a failed or empty page never
        // leaves one running.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        // A null or empty page ends paging. The no-comment text appears only when nothing was
        // loaded earlier, so an empty later page keeps the existing list on screen.
        if (data == null || data.getList().size() <= 0) {
            mRefreshLayout.setEnableLoadMore(false);
            if (commentListAdapter.getItems().isEmpty()) {
                tvNoComment.setVisibility(View.VISIBLE);
                recyclerViewComment.setVisibility(View.GONE);
            } else {
                tvNoComment.setVisibility(View.GONE);
                recyclerViewComment.setVisibility(View.VISIBLE);
            }
        } else {
            mRefreshLayout.setEnableLoadMore(true);
            tvNoComment.setVisibility(View.GONE);
            recyclerViewComment.setVisibility(View.VISIBLE);

            // The flag is true only when state is 1, so a fresh first page replaces the held rows.
            commentListAdapter.replaceItems(state == 1, data.getList());
        }
        // Incremented even for a null or empty page, so the next request asks for the following
        // page.
        state++;
        // Posted to the view's queue so the visibility is applied after the current list update
        // has been handled.
        rlCommentLayout.post(() -> {
            updateCommentVisibility();
        });
    }

    /**
     * Applies the same rule as updateCommentLayout: hidden only when comments are off and the
     * content is shielded.
     */
    private void updateCommentVisibility() {
        if (rlCommentLayout == null || mediaBean == null) return;
        boolean visible = true;
        if (commentEnabled == 0 && mediaBean.getIsShield() == 1) {
            visible = false;
        }
        rlCommentLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    // 文章评论列表数据
    @Override
    public void handleMComments(MNewsCommentListResponse data) {
        // Mirrors handCommentListV2 for the article comment response type, with the same paging
        // and empty-list handling.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        if (data == null || data.getList().size() <= 0) {
            mRefreshLayout.setEnableLoadMore(false);
            if (commentListAdapter.getItems().isEmpty()) {
                tvNoComment.setVisibility(View.VISIBLE);
                recyclerViewComment.setVisibility(View.GONE);
            } else {
                tvNoComment.setVisibility(View.GONE);
                recyclerViewComment.setVisibility(View.VISIBLE);
            }
        } else {
            mRefreshLayout.setEnableLoadMore(true);
            tvNoComment.setVisibility(View.GONE);
            recyclerViewComment.setVisibility(View.VISIBLE);

            commentListAdapter.replaceItems(state == 1, data.getList());
        }
        state++;
        rlCommentLayout.post(() -> {
            updateCommentLayout();
        });
    }

    /**
     * Places the fetched children into the row saved in childCommentPosition. A null or empty
     * result leaves the row unchanged.
     */
    @Override
    public void handHideCommentListV2(CommentListResult data) {
        if (data == null || !CollectionUtils.isNotEmpty(data.getList())) return;
        ((CommentBean) commentListAdapter.getItems().get(childCommentPosition)).setList(data.getList());
        commentListAdapter.notifyItemChanged(childCommentPosition);
    }

    // 文章评论
    @Override
    public void addMCommentSuccess(String msg, MNewsCommentResponse child) {
        // The message is shown first. The list and count change only when the content is not
        // shielded and the adapter exists.
        ToastUtils2.show(msg);
        if (mediaBean.getIsShield() == 1) return;
        if (commentListAdapter == null)
            return;
        if (commentListAdapter.getItems().isEmpty()) {
            tvNoComment.setVisibility(View.GONE);
            recyclerViewComment.setVisibility(View.VISIBLE);
        }
        // The new comment goes to the top of the list, wrapped as a CommentBean.
        commentListAdapter.addItem(0, CommentBean.of(child));
        commentListAdapter.notifyDataSetChanged();
        commentCount += 1;
        mBottomBar.setCommentNum(commentCount);
    }

    @Override
    public void addMCommentFailure(int from, String msg) {
        ToastUtils2.show(msg);
    }

    // 文章addChildComment
    @Override
    public void addMChildCommentSuccess(String msg, String parentId, MNewsCommentResponse child) {
        // The total and the bar count rise for every successful reply, before the parent row is
        // looked up.
        ToastUtils2.show(msg);
        ++commentCount;
        mBottomBar.setCommentNum(commentCount);
        // Finds the parent by id. Its preview keeps at most two children: when childNum is already
        // 2 or more, the second child is removed before the new one goes first. Example: childNum
        // 2 with [a, b] becomes [new, a] with childNum 3.
        for (int i = 0; i < commentListAdapter.getItems().size(); i++) {
            CommentBean comment = (CommentBean) commentListAdapter.getItems().get(i);
            if (TextUtils.equals(comment.getId(), parentId)) {
                List<CommentBean> list = comment.getList();
                int childNum = comment.getChildNum();
                if (childNum >= 2) {
                    list.remove(1);
                }
                ++childNum;

                list.add(0, CommentBean.of(child));
                comment.setList(list);
                comment.setChildNum(childNum);
                commentListAdapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * Shows the playing icon. The audio listener and setVoiceState call this only after matching
     * the player's current item to this article.
     */
    public final void showAudioPlaying() {
        icAudio.setImageResource(R.drawable.ic_voice_playing);
    }

    public static void refreshAudioPlaying(MediaNewsDetailActivity activity) {
        activity.showAudioPlaying();
    }

    /**
     * Returns the value just assigned.
     */
    public static int setChildCommentPosition(MediaNewsDetailActivity activity, int val) {
        return activity.childCommentPosition = val;
    }

    public static CommentPresenter getCommentPresenter(MediaNewsDetailActivity activity) {
        return activity.commentPresenter;
    }


    /*#########   以下是打赏 start ######*/
    public static void refreshAppreciates(MediaNewsDetailActivity activity) {
        activity.showAppreciates();
    }


    /**
     * Shows the supporters' avatars and count only when the bean has supporters; with none the row
     * keeps its previous state. Counts above 10000 are shown in units of 万 with one decimal: 12345
     * gives 1.2万人已支持, while exactly 10000 prints 10000人已支持.
     */
    public final void showAppreciates() {
        if (mediaBean != null && mediaBean.getRwdUserList() != null && mediaBean.getRwdUserList().size() > 0) {
            base_appreciates_layout.setVisibility(View.VISIBLE);
            List<String> iconUrls = new ArrayList<>();
            for (RwdUserBean rwdUser : mediaBean.getRwdUserList()) {
                iconUrls.add(rwdUser.getHeadImg());
            }
            appreciates_layout.setUrls(iconUrls);
            int num = mediaBean.getRewardCount();
            String txt;
            if (num > 10000) {
                txt = format((double) num / 10000) + "万人已支持";
            } else {
                txt = num + "人已支持";
            }
            appreciates_tv.setText(txt);
        }
    }

    /*#########   以下是打赏相关  end ######*/
    public String format(double sum) {
        // One decimal place, formatted with the default locale.
        return String.format("%.1f", sum);
    }

    /**
     * -----------------------  广告 start----------------------
     */

    @Override
    public void handleAdList(final List<AdListRes> list) {
        // Only the first ad group in the response is shown.
        if (list != null && list.size() > 0) {
            List<AdItem> beans = list.get(0).adList;

            banner.setVisibility(View.VISIBLE);
            IndicatorConfig.Margins margins = new IndicatorConfig.Margins();
            margins.bottomMargin = ConvertUtils.dp2px(47);
            margins.rightMargin = ConvertUtils.dp2px(8);
            // The adapter's close callback hides the whole banner whatever position is closed.
            // mediaBean is read here for the channel id.
            AdBannerAdapter adapter = new AdBannerAdapter(mediaBean.getChannelId(), beans, position -> MediaNewsDetailActivity.this.hideBanner(position));
            banner.setAdapter(adapter)
                    .addBannerLifecycleObserver(this)
                    .setIndicator(new CircleIndicator(this))
                    .setIndicatorMargins(margins)
                    .setIndicatorGravity(2)
                    .setIndicatorNormalColor(Color.parseColor("#50FFFFFF"))
                    .setIndicatorSelectedColor(Color.WHITE);

            // The request id and name of the first ad feed the one-time exposure report in
            // onScrollChanged.
            if (beans != null && beans.size() > 0) {
                adRequestId = beans.get(0).showRequestId;
                adName = beans.get(0).name;
            }

        } else {
            // With no ads the banner and its indicator are removed from view.
            banner.setVisibility(View.GONE);
            banner.removeIndicator();
        }
    }

    /**
     * -----------------------  广告 end----------------------
     */


    public static void praiseContent(MediaNewsDetailActivity activity, int state) {
        activity.togglePraise(state);
    }

    /**
     * state 1 removes the praise; any other value adds it, plays the animation, posts an
     * AddIntegralEvent and sends praise analytics. The bar changes only in handleAddPraise or
     * handleDelPraise. Page-view tracking receives true when adding.
     */
    public final void togglePraise(int state) {
        if (mediaBean == null) return;
        AddPraiseParams params = new AddPraiseParams();
        params.setContentId(mediaBean.getId());
        params.setUserId(UserManager.getInstance().getUserId());
        if (state == 1) {
            contentPresenter.mediaDelPraise(params);
        } else {
            contentPresenter.mediaAddPraise(params);
            lottieAnimationView.setVisibility(View.VISIBLE);
            lottieAnimationView.playAnimation();
            EventBus.getDefault().post(new AddIntegralEvent(mediaBean.getId(), 0, 2));
            if (mediaBean != null) {
                Analytics.getInstance().trackPraise(mediaBean.getId(), mediaBean.getTitle(), mediaBean.getUrl(), mediaBean.getChannelId(),
                        mediaBean.getChannelName());
            }
        }
        PageInfoTracker.trackPageViewWithFlag(state != 1, buildPageInfo());
        EventTracker.recordLogin();
    }

    /**
     * Reports the switch from the page info carried by newsItem to this page, then posts count and
     * integral events for the content. It runs once for each detail response.
     */
    public final void recordPageVisit() {
        PageInfoBean bean = buildPageInfo();
        PageInfoTracker.trackPageSwitch(bean, newsItem == null ? null : newsItem.getPageInfoBean());
        if (mediaBean != null) {
            EventBus.getDefault().post(new AddCountEvent(mediaBean.getId(), mediaBean.getContentType(), 0));
            EventBus.getDefault().post(new AddIntegralEvent(mediaBean.getId(), mediaBean.getContentType(), 0));
        }
    }

    public static void showCommentList(MediaNewsDetailActivity activity) {
        activity.openCommentList();
    }

    /**
     * Both paths open the share sheet with the same ShareInfo and differ only in the flag: false
     * from the bottom bar, and from the top button true only for link type 0. Without a bean
     * nothing opens.
     */
    public void handleShare(boolean inBottomBar) {
        if (inBottomBar) {
            if (mediaBean != null) {
                ShareInfo shareBean = ShareInfo.getShareInfo(mediaBean);
                ShareDialogHelper.getInstance().showShareSheetWithFlag(this, shareBean, false);
            }
        } else {
            if (mediaBean != null) {
                ShareInfo shareBean = ShareInfo.getShareInfo(mediaBean);
                ShareDialogHelper.getInstance().showShareSheetWithFlag(this, shareBean, mediaBean.getLinkType() == 0);
            }
        }
    }

    public static Context getContext(MediaNewsDetailActivity activity) {
        return activity.context;
    }

    public static NewsItemBean getNewsItem(MediaNewsDetailActivity activity) {
        return activity.newsItem;
    }

    public static MediaContentDetailWrapper.Presenter getContentPresenter(MediaNewsDetailActivity activity) {
        return activity.contentPresenter;
    }

    /**
     * Builds a new PageInfoBean on every call instead of returning a stored one.
     */
    public static PageInfoBean getPageInfoBean(MediaNewsDetailActivity activity) {
        return activity.buildPageInfo();
    }

    /**
     * Single click handler for the back and share buttons, the audio icon, the reward text and the
     * search bar.
     */
    @OnClick({R.id.left_btn, R.id.right_btn, R.id.ic_audio, R.id.tv_reward, R.id.ll_search})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (R.id.left_btn == id) {
            onBackPressed();
        } else if (R.id.right_btn == id) {
            handleShare(false);
        } else if (id == R.id.ic_audio) {
            // If the shared player already holds this article, startVoice toggles playback
            // directly. Otherwise the article text is fetched first, and handleArticlesTxtInfo
            // starts reading once it arrives.
            if (VideoPlayerManager.getInstance().getAudioPlayer() != null && VideoPlayerManager.getInstance().getAudioPlayer().getCurrentPositionId().equals(newsItem.getId()))
                startVoice();
            else {
                GetArticlesTxtInfoParams params = new GetArticlesTxtInfoParams();
                // Ids are sent as id_contentType; for example, id abc with content type 11 gives
                // abc_11.
                params.setIds(String.format("%s_%d", newsItem.getId(), newsItem.getContentType()));
                contentPresenter.requestArticlesTxtInfo(params);
            }
        } else if (id == R.id.tv_reward) {
            // rewardDialog exists only after initAppreciate, which runs inside
            // handleContentDetail, so taps before the detail loads do nothing.
            if (rewardDialog != null)
                rewardDialog.show();

        } else if (id == R.id.ll_search) {
            // Opens search with the first footer entry of the app theme, so that list needs at
            // least one element.
            RouteNavigator.openSearchKey(AppThemeInstance.getInstance().getAppTheme().getFootList().get(0), 0, true, "湖州");
        }
    }

    @Override
    public void handleArticlesTxtInfo(GetArticlesTxtInfoResponse response) {
        // The text to speak is the title, two spaces, then the body, so the title is read first;
        // startVoice runs only when at least one entry came back.
        if (response != null && response.isSuccess()) {
            List<ArticlesTxtInfoBean> infoBeanList = response.getList();
            if (infoBeanList != null && !infoBeanList.isEmpty()) {
                newsItem.setTitle(infoBeanList.get(0).getTitle());
                newsItem.setTxt(infoBeanList.get(0).getTitle() + "  " + infoBeanList.get(0).getTxt());
                startVoice();
            }
        }

    }

    /**
     * Only free, link-type-0 items play: content type 1 needs an article bean with pay amount 0,
     * and type 11 a media bean with price 0. Anything else returns without action. If the shared
     * player is already on this item, its start button is clicked to toggle play. Otherwise the
     * one-item list replaces the player's playlist, or a new player is created, registered and
     * shown in the float window.
     */
    public void startVoice() {

        List<NewsItemBean> list = new ArrayList<>();
        if ((newsItem.getContentType() == 1 && newsItem.getArticleBean() != null && newsItem.getArticleBean().getLinkType() == 0 && newsItem.getArticleBean().getPayAmount() == 0)
                || (newsItem.getContentType() == 11 && newsItem.getMediaBean() != null && newsItem.getMediaBean().getLinkType() == 0 && newsItem.getMediaBean().getPrice() == 0)) {
            list.add(newsItem);
        } else {
            return;
        }

        if (VideoPlayerManager.getInstance().getAudioPlayer() != null) {

            ListAudioPlayer player = VideoPlayerManager.getInstance().getAudioPlayer();
            if (player.getPlayList() != null && player.getPlayList().size() > player.getPlayPosition()) {
                NewsItemBean bean = player.getPlayList().get(player.getPlayPosition());
                if (bean != null) {
                    if (TextUtils.equals(bean.getId(), newsItem.getId())) {
                        VideoPlayerManager.getInstance().getAudioPlayer().setListener(audioPlayerListener);
                        player.getStartButton().performClick();
                        return;
                    }
                }
            }

            // Playback starts at index 0 of the new single-item list, and the media type is tagged
            // with this article's id.
            player.setPlaylistAndPlay(list, 0);
            player.setMediaType(MediaType2.voice, newsItem.getId());
        } else {
            ListAudioPlayer mAudioPlayer = new ListAudioPlayer(context);
            mAudioPlayer.setListener(audioPlayerListener);
            mAudioPlayer.setPlaylistAndPlay(list, 0);
            mAudioPlayer.setMediaType(MediaType2.voice, newsItem.getId());
            // Registered with the manager before the float window is shown, because
            // showFloatWindowDelay reads the player from the manager to attach the listener.
            VideoPlayerManager.getInstance().setAudioPlayer(mAudioPlayer);
            BaseActivity context = (BaseActivity) this.context;
            context.showFloatWindowDelay();
        }
    }


    /**
     * Reports the stay with the final scroll progress and this page's entry time before tearing
     * down, while the views are still measured.
     */
    @Override
    public void onDestroy() {
        // 退出上报
        PageInfoTracker.trackPageDuration(buildPageInfo(), getScrollProgress(), enterTime);

        if (mediaBean != null) {
            Analytics.getInstance().trackPageDurationDetailed(false, mediaBean.getId(), mediaBean.getTitle(), mediaBean.getUrl(), mediaBean.getChannelId(), mediaBean.getChannelName(), getScrollProgress());
            if (!TextUtils.isEmpty(mediaBean.getUrl())) {
                // The URL string is wrapped in a File and handed to UrlUtils.deleteFile, as
                // onBackPressed also does.
                UrlUtils.deleteFile(new File(mediaBean.getUrl()));
            }
        }
        if (VideoPlayerManager.getInstance().getAudioPlayer() != null) {
            // Detaching the listener stops the shared player, which outlives this page, from
            // calling back into a destroyed activity.
            VideoPlayerManager.getInstance().getAudioPlayer().setListener(null);
        }
        // Ends the page session started by onPageStart in onResume.
        QtTrackAgent.onPageEnd("info_page");
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs the URL-file call, destroys the comment presenter and detaches the audio listener
     * before super handles the back press. audioPlayerListener is set to null here, so any later
     * setListener(audioPlayerListener) in this instance passes null.
     */
    @Override
    public void onBackPressed() {
        if (mediaBean != null) {
            if (!TextUtils.isEmpty(mediaBean.getUrl())) {
                UrlUtils.deleteFile(new File(mediaBean.getUrl()));
            }
        }
        if (commentPresenter != null) {
            commentPresenter.destroy();
        }
        audioPlayerListener = null;
        if (VideoPlayerManager.getInstance().getAudioPlayer() != null) {
            VideoPlayerManager.getInstance().getAudioPlayer().setListener(null);
        }
        super.onBackPressed();
    }

    /**
     * 获取阅读进度
     *
     * @return 当前滚动到的位置比例
     */
    public final double getScrollProgress() {
        // Defaults to 1 (fully read) when no fragment exists, or for link type 0 when the page
        // fits within the visible height.
        double mCurrentScrollPercent = 1;
        if (mediaFragment != null) {
            // Visible height is the news container minus the bottom bar and the app bar.
            int visibleHeight = rl_news_container.getMeasuredHeight() - mBottomBar.getMeasuredHeight() - appbar_layout.getMeasuredHeight();
            if (linkType == 0) {
                if (mediaFragment != null && mediaFragment.getWebViewHeight() > visibleHeight) {
                    // maxScrollY is a double, so the division keeps fractions: 900 px scrolled on
                    // a 3000 px page gives 0.3, and the result is capped at 1.0.
                    mCurrentScrollPercent = Math.min(1.0, maxScrollY / mediaFragment.getWebViewHeight());
                }
            } else {
                // For other link types the fragment reports its own scroll proportion.
                if (mediaFragment != null)
                    mCurrentScrollPercent = mediaFragment.getScrollProp();
            }
        }
        return mCurrentScrollPercent;
    }

    /**
     * Largest raw scrollY seen by onScrollChanged, recorded before the status bar height is added.
     */
    public double maxScrollY;    //记录滚动最大值

    // 在正文和评论区之间切换
    public final void toggleCommentPosition() {
        // Bar comment state 1 means the comments are in view, so the page jumps back to the top.
        // Otherwise it scrolls by the content container's height to reach the comments.
        if (mBottomBar.getCommentState() == 1) {
            mBottomBar.setCommentStateAndNum(0, commentCount);
            scrollView.scrollTo(0, 0);
        } else {
            mBottomBar.setCommentStateAndNum(1, commentCount);
            scrollView.scrollTo(0, (linkType == 0 ? frameLayout : linkFrameLayout).getHeight());
        }
    }


    /**
     * The position is ignored; closing any ad hides the whole banner.
     */
    private void hideBanner(int position) {
        banner.setVisibility(View.GONE);
    }

    /**
     * Sends the ad exposure once, records the deepest scroll, then sets the bar's comment state.
     * For link type 0 the threshold is the content frame height plus 120 dp, for others the link
     * frame height, compared with scrollY plus the status bar height. Example: frame 2000 px, 120
     * dp = 360 px at density 3, status bar 75 px; scrollY 2300 gives 2375, past 2360, so state 1.
     */
    private void onScrollChanged(NestedScrollView nsv, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (isVisibleLocal(banner, true)) {
            if (!TextUtils.isEmpty(adRequestId) && !isAdExposed) {
                BusinessApi.instance.postAdShow(adRequestId);
                TrackEvents.trackAdExpose(context, "", "新闻详情页底部banner", "资讯详情页", adName);
                isAdExposed = true;
            }
        }
        // Taken before the status bar offset is added, so getScrollProgress sees the raw scroll
        // position.
        maxScrollY = Math.max(maxScrollY, scrollY);
        scrollY += DensityUtils.getStatusBarHeight(this);
        if (scrollY >= (linkType == 0 ? frameLayout.getHeight() + DensityUtil.dp2px(120) : linkFrameLayout.getHeight())) {
            mBottomBar.setCommentStateAndNum(1, commentCount);
        } else {
            mBottomBar.setCommentStateAndNum(0, commentCount);
        }
    }

    /**
     * getLocalVisibleRect fills r with the visible part of v in its own coordinates, so r.top is 0
     * while the view's top edge is on screen. includeEdge true requires top exactly 0; false
     * accepts any top of 0 or more.
     */
    public boolean isVisibleLocal(View v, boolean includeEdge) {
        Rect r = new Rect();
        v.getLocalVisibleRect(r);
        boolean isShowLeftBottom = r.top == 0;

        boolean isFullShow = r.top >= 0;
        return includeEdge ? isShowLeftBottom : isFullShow;
    }

    /**
     * Runs on the main thread, as the subscription requests. It mirrors follow state into the
     * local database: subscribe 1 inserts a row and posts an integral event, any other value
     * deletes by media id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MediaFollowHandle(MediaFollowEvent event) {
        // A null context would make the database lookup impossible, so the event is dropped.
        if (context == null) return;
        MediaFollowDao dao = AppDataBase.getInstance(context).mediaFollowDao();
        if (event.getIsSubscribe() == 1) {
            MediaFollowData data = new MediaFollowData(event.getMediaId());
            dao.insert(data);
            EventBus.getDefault().post(new AddIntegralEvent(event.getMediaId(), 0, 100));
        } else {
            dao.delete(event.getMediaId());
        }
    }

    /**
     * On each resume with a bean, starts duration tracking and the page session and attaches a
     * property map. The referrer falls back to a fixed page name when cachedValueC is empty.
     * cachedValueC is then cleared so a later page does not reuse this referrer.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mediaBean != null) {
            Analytics.getInstance().trackPageDurationDetailed(true, mediaBean.getId(), mediaBean.getTitle(),
                    mediaBean.getUrl(), mediaBean.getChannelId(), mediaBean.getChannelName(), getScrollProgress());
            QtTrackAgent.onPageStart("info_page");
            Map<String, Object> map = new HashMap<>();
            map.put("referer_page_name", TextUtils.isEmpty(AppConstants.cachedValueC) ? "首页新闻页" : AppConstants.cachedValueC);
            map.put("referer_channel_name", AppConstants.cachedValueC);
            map.put("content_id", mediaBean.getId());
            map.put("content_title", mediaBean.getTitle());
            map.put("content_type", mediaBean.getContentType());
            map.put("content_original", mediaBean.getOriginalOrNot() + "");
            map.put("content_first_cla", "");
            map.put("content_second_cla", "");
            map.put("theme_name", "");
            map.put("author_id", "");
            map.put("author_name", mediaBean.getAuthor());
            map.put("author_department", mediaBean.getSourceName());
            map.put("content_column", mediaBean.getChannelName());
            map.put("publish_time", mediaBean.getPublishTime());
            map.put("live_status", "");
            map.put("is_share", "");
            QtTrackAgent.setPageProperty(this, "info_page", map);
            AppConstants.cachedValueC = "";
        }
    }


    /**
     * ############ 以下评论相关 #################
     */


    @Override
    public void handleErrorMsg(int from, String msg) {
        ToastUtils2.show(msg);
    }

    /**
     * Shows the message, then chooses between the empty text and the list based on the rows
     * already held, so earlier comments stay visible after a failed page.
     */
    @Override
    public void handleRequestError(String msg, int from) {
        ToastUtils2.show(msg);
        if (commentListAdapter.getItems().isEmpty()) {
            tvNoComment.setVisibility(View.VISIBLE);
            recyclerViewComment.setVisibility(View.GONE);
        } else {
            tvNoComment.setVisibility(View.GONE);
            recyclerViewComment.setVisibility(View.VISIBLE);
        }
    }


    public static void publishCommentFromBar(MediaNewsDetailActivity activity, String replyId, String content, String commentId) {
        activity.publishComment(replyId, content, commentId);
    }

    /**
     * Opens the input dialog addressed to name. The entered text goes through sendReply with the
     * reply and first-comment ids captured here; the caller sets isReplyMode beforehand.
     */
    public final void showCommentDialog(String name, String reply, String firstId) {

        CommentDialog dialog = new CommentDialog(context, name, mediaBean.getId(), mediaBean.getChannelId());
        dialog.setReplyListener((view, content) -> MediaNewsDetailActivity.this.sendReply(reply, firstId, view, content));
        dialog.show();
    }

    public static boolean setReplyMode(MediaNewsDetailActivity activity, boolean isReply) {
        return activity.isReplyMode = isReply;
    }

    /**
     * Creates the fragment once through the router with contentId, cId and media_bean, chooses the
     * container by linkType, and adds it only if it is not already added. It then fills the bar
     * from mediaBean and sets up the comment list, so mediaBean must be non-null.
     */
    public final void showContentFragment() {
        if (mediaFragment == null) {
            mediaFragment = (MediaNewsDetailFragment) RouterHelper.getInstance().build("/subscribe/fragment/MediaNewsDetailFragment")
                    .withString("contentId", newsItem.getId())
                    .withString("cId", newsItem.getContentId())
                    .withParcelable("media_bean", mediaBean)
                    .navigation();
        }
        // Exactly one container is visible: the refresh layout for link type 0, the link frame
        // otherwise.
        mRefreshLayout.setVisibility(linkType == 0 ? View.VISIBLE : View.GONE);
        linkFrameLayout.setVisibility(linkType == 0 ? View.GONE : View.VISIBLE);
        if (!mediaFragment.isAdded()) {
            // commitAllowingStateLoss lets the transaction go through even if the activity's state
            // has already been saved.
            getSupportFragmentManager().beginTransaction()
                    .add(linkType == 0 ? R.id.frame_layout : R.id.link_frame_layout, mediaFragment)
                    .commitAllowingStateLoss();
        }
        mBottomBar.setPraiseInfo(mediaBean.getPraiseCount(), mediaBean.getIsPraise(), mediaBean.getOpenPraise());
        mBottomBar.setIsCollect(mediaBean.getIsCollect());
        // Runs on each call, which gives the comment list a fresh adapter and presenter.
        initCommentList();

    }


    /**
     * Handles the return from the comment screens: request code 10001 with result code 10002
     * carries a CommentActionBean under comment_article.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (10001 == requestCode && 10002 == resultCode) {
            if (data != null) {
                CommentActionBean bean = data.getParcelableExtra("comment_article");
                if (bean == null) return;
                // A changed total loads the list's first page again (comments added there).
                if (bean.getCommentTotal() != commentCount) onRefresh(mRefreshLayout);
                // The returned total becomes the page's total and is copied into the bean and the
                // bar.
                commentCount = bean.getCommentTotal();
                if (mediaBean != null) {
                    mediaBean.setCommentCount(commentCount);
                }
                if (mBottomBar != null) {
                    mBottomBar.setCommentNum(commentCount);
                }
                // When the screen returns a single comment, its replies, child count and praise
                // state are copied onto the row with the same id.
                MNewsCommentResponse response = bean.getMNewsCommentResponse();
                if (response == null) return;
                if (commentListAdapter == null || commentListAdapter.getItems().size() <= 0)
                    return;
                for (int i = 0; i < commentListAdapter.getItems().size(); i++) {
                    CommentBean mNewsCommentResponse = (CommentBean) commentListAdapter.getItems().get(i);
                    if (TextUtils.equals(mNewsCommentResponse.getId(), response.getId())) {
                        // Replies are converted to CommentBean; a null reply list leaves the row
                        // with no children.
                        List<CommentBean> replies = new ArrayList<>();
                        if (response.getList() != null) {
                            for (MNewsCommentResponse reply : response.getList()) {
                                replies.add(CommentBean.of(reply));
                            }
                        }
                        mNewsCommentResponse.setList(replies);
                        mNewsCommentResponse.setChildNum(response.getChildNum());
                        mNewsCommentResponse.setIsPraise(response.getIsPraise());
                        mNewsCommentResponse.setPraiseNum(response.getPraiseNum());
                        commentListAdapter.notifyItemChanged(i);

                    }
                }
            }

        }
    }

    /**
     * ############  以下是删除 start  ############
     */
    @Override
    public void handleDelMedia(CommonResponse response) {

    }

    /**
     * Only shows the message; no list change.
     */
    @Override
    public void addMCommentSuccess(String msg) {
        ToastUtils2.show(msg);
    }

    /**
     * Left empty; list data for this page arrives through handCommentListV2 and handleMComments.
     */
    @Override
    public void handleNormalComments(CommentListResult data) {

    }

    @Override
    public void handleNormalChildComments(CommentListResult response) {

    }

    @Override
    public void handleMChildComments(MNewsCommentListResponse data, String commentId) {

    }

    /**
     * Updates the matching row's count, marks it praised, and notifies with payload 1 at the
     * position converted by getAdapterPosition(false, i) for the wrapping adapter.
     */
    @Override
    public void praiseSuccess(int praiseNum, int isPraise, String id) {
        for (int i = 0; i < commentListAdapter.getItems().size(); i++) {
            CommentBean mediaCommentBean = (CommentBean) commentListAdapter.getItems().get(i);
            if (TextUtils.equals(id, mediaCommentBean.getId())) {
                mediaCommentBean.setPraiseNum(praiseNum);
                mediaCommentBean.setIsPraise(1);
                commentListAdapter.getItems().set(i, mediaCommentBean);
                commentAdapter.notifyItemChanged(commentAdapter.getAdapterPosition(false, i), 1);
            }
        }
    }

    /**
     * Counterpart of praiseSuccess: same lookup and notification, but marks the row as not
     * praised.
     */
    @Override
    public void delPraiseSuccess(int praiseNum, int isPraise, String id) {
        for (int i = 0; i < commentListAdapter.getItems().size(); i++) {
            CommentBean mediaCommentBean = (CommentBean) commentListAdapter.getItems().get(i);
            if (TextUtils.equals(id, mediaCommentBean.getId())) {
                mediaCommentBean.setPraiseNum(praiseNum);
                mediaCommentBean.setIsPraise(0);
                commentListAdapter.getItems().set(i, mediaCommentBean);
                commentAdapter.notifyItemChanged(commentAdapter.getAdapterPosition(false, i), 1);
            }

        }
    }

    /**
     * The bar is updated even without a bean; the cancel event is posted only when a bean exists.
     */
    @Override
    public void handleDelCollect(NewsCollectBean response) {
        mBottomBar.setIsCollect(0);
        ToastUtils2.show(getString(R.string.coll_cancel));
        if (mediaBean == null) return;
        EventBus.getDefault().post(new CancelCollectionEvent(mediaBean.getId()));

    }

    @Override
    public void handleFollowMedia(CommonResponse response) {

    }

    /**
     * Marks the bar as collected and shows the confirmation, then posts collection and integral
     * events when a bean exists.
     */
    @Override
    public void handleAddCollect(NewsCollectBean response) {
        mBottomBar.setIsCollect(1);
        ToastUtils2.show(getString(R.string.coll_success));
        if (mediaBean == null) return;
        EventBus.getDefault().post(new AddCollectionEvent(mediaBean.getId()));
        EventBus.getDefault().post(new AddIntegralEvent(mediaBean.getId(), 0, 16));

    }

    /**
     * A null response shows the network error and hides share. Otherwise the order matters:
     * comment permission reaches the adapter first, and newsItem receives the bean if it arrived
     * without one. The link-type check must precede showContentFragment, and comments, reward,
     * tracking and audio state follow.
     */
    @Override
    public void handleContentDetail(MediaBean response) {
        if (response != null) {
            // The server value replaces the intent value, and an existing adapter is redrawn with
            // it.
            commentEnabled = response.getIsComment();
            if (commentListAdapter != null) {
                commentListAdapter.setIsComment(commentEnabled);
                commentListAdapter.notifyDataSetChanged();
            }
            // Fills newsItem only when it had no bean, so later id and type reads match the
            // server.
            if (newsItem.getMediaBean() == null) {
                newsItem.setMediaBean(response);
                newsItem.setContentType(response.getContentType());
                newsItem.setId(response.getId());
            }
            emptyLayout.showContent();
            rightBtn.setVisibility(View.VISIBLE);
            mediaBean = response;
            // If the server reports a different link type from the one the fast path in
            // initIntentData used, the old fragment is removed and its reference and loaded flag
            // are dropped, so showContentFragment builds a new fragment for the matching container.
            if (linkType != mediaBean.getLinkType()) {
                linkType = mediaBean.getLinkType();
                if (mediaFragment != null) {
                    getSupportFragmentManager().beginTransaction().remove(mediaFragment).commitAllowingStateLoss();
                }
                mediaFragment = null;
                isFragmentLoaded = false;
            }
            // The audio icon and search bar show only for link type 0 with content type 1 or 11.
            // Otherwise the icon becomes GONE while search becomes INVISIBLE and keeps its space.
            icAudio.setVisibility(linkType == 0 && (mediaBean.getContentType() == 1 || mediaBean.getContentType() == 11) ? View.VISIBLE : View.GONE);
            ll_search.setVisibility(linkType == 0 && (mediaBean.getContentType() == 1 || mediaBean.getContentType() == 11) ? View.VISIBLE : View.INVISIBLE);
            scrollView.setVisibility(linkType == 0 ? View.VISIBLE : View.GONE);
            commentCount = mediaBean.getCommentCount();
            mBottomBar.setPraiseInfo(mediaBean.getPraiseCount(), mediaBean.getIsPraise(), mediaBean.getOpenPraise());
            mBottomBar.setIsCollect(mediaBean.getIsCollect());
            mBottomBar.setUserInfo("", "", "", "", "", "", false);
            // The bar is hidden only when link type is 1 and the content is shielded, comments are
            // off and praise is closed. For example, link type 2 with the same flags keeps it
            // visible.
            if (linkType == 1 && mediaBean.getIsShield() == 1 && mediaBean.getIsComment() == 0 && mediaBean.getOpenPraise() == 0) {
                mBottomBar.setVisibility(View.GONE);
            } else {
                mBottomBar.setVisibility(View.VISIBLE);
                mBottomBar.setCommentInfo(commentCount, linkType == 1, mediaBean.getIsShield(), mediaBean.getIsComment());
            }
            // Set on each detail response; it replaces any earlier listener on the scroll view.
            scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) ->
                    MediaNewsDetailActivity.this.onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY));
            // Skipped after the fast path in initIntentData unless the link-type check above
            // cleared the flag.
            if (!isFragmentLoaded) {
                showContentFragment();
            }
            loadComments();
            /*********************资讯内容友情链接打赏（非必输）****************************/
            if (isWebViewFinished) {
                // Applied here only when the page already finished; otherwise
                // onWebViewPageFinished applies the same rule later.
                if ((mediaBean.getIsReward() == 0) || (AppThemeInstance.getInstance().getPayAbility() == 0)) {
                    rl_reward.setVisibility(View.GONE);
                } else {
                    rl_reward.setVisibility(View.VISIBLE);
                }
            }
            //打赏实体类初始化
            initAppreciate();
            // Runs on each detail response, so each reload posts fresh count and integral events.
            recordPageVisit();
            setVoiceState();
            if (mediaBean != null) {
                // Browse history is recorded here only for link type 1.
                if (linkType == 1) {
                    BrowseHistoryRecorder.record(new NewsItemBean(mediaBean.getId(), mediaBean.getContentType()));
                }
            }
        } else {
            // The error layout replaces the content and the share button is hidden.
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            rightBtn.setVisibility(View.GONE);
        }

    }

    /**
     * Creates the reward presenter for this bean's content type and id, then shows the current
     * supporters. mediaBean must be set, as it is when handleContentDetail calls this.
     */
    public final void initAppreciate() {
        rewardDialog = new RechargePresenter(this, new RechargePresenter.RechargeCallback() {
            @Override
            public void onSuccess(CommonResponse response, boolean isWXPay) {
                ToastUtils2.show(getResources().getString(R.string.string_appreciate_success));
                if (getMediaBean(MediaNewsDetailActivity.this) == null) return;
                List<RwdUserBean> rwdUserBeans = new ArrayList<>();
                if (getMediaBean(MediaNewsDetailActivity.this).getRwdUserList() != null)
                    rwdUserBeans.addAll(getMediaBean(MediaNewsDetailActivity.this).getRwdUserList());
                if (rwdUserBeans.size() > 0) {
                    for (int i = 0; i < rwdUserBeans.size(); i++) {
                        // Drops the current user's earlier entry so the user appears once, at the
                        // front.
                        if (TextUtils.equals(UserManager.getInstance().getUserId(), rwdUserBeans.get(i).getUserId())) {
                            rwdUserBeans.remove(i);
                        }
                    }
                    // Over five previous supporters are cut to the first five, so with the current
                    // user added at the front the row holds six. Example: eight entries give five,
                    // then six.
                    if (rwdUserBeans.size() > 5) {
                        rwdUserBeans = rwdUserBeans.subList(0, 5);
                    }

                }

                RwdUserBean rwdUserBean = new RwdUserBean();
                // The head image comes from the logged-in user's info and is placed first in the
                // list below.
                rwdUserBean.setHeadImg(UserManager.getInstance().getUserInfo().getHeadimg());
                rwdUserBean.setUserId(UserManager.getInstance().getUserId());
                rwdUserBeans.add(0, rwdUserBean);
                getMediaBean(MediaNewsDetailActivity.this).setRwdUserList(rwdUserBeans);
                // The count rises by one before the row is redrawn with the new list.
                getMediaBean(MediaNewsDetailActivity.this).setRewardCount(getMediaBean(MediaNewsDetailActivity.this).getRewardCount() + 1);
                refreshAppreciates(MediaNewsDetailActivity.this);
            }

            @Override
            public void onFailure(String msg, boolean isWX) {
                ToastUtils2.show(msg);
            }
        }, mediaBean.getContentType(), mediaBean.getId(), false);
        showAppreciates();
    }

    /**
     * Called with the presenter that sends this page's requests; contentPresenter is used from
     * initView2 on.
     */
    @Override
    public void setPresenter(MediaContentDetailWrapper.Presenter presenter) {
        contentPresenter = presenter;
    }


    /**
     * The bar changes only after the server confirms: handleAddPraise passes state 1 with an
     * increment.
     */
    @Override
    public void handleAddPraise(NewsPraiseBean response) {
        updatePraiseState(1, true);
    }

    /**
     * Confirmed removal: state 0 with a decrement.
     */
    @Override
    public void handleDelPraise(NewsPraiseBean response) {
        updatePraiseState(0, false);
    }

    /**
     * Adjusts the count through addPraise(isIncr), sets the state, redraws the bar and posts a
     * StateEvent with id, count and state for EventBus subscribers.
     */
    public final void updatePraiseState(int state, boolean isIncr) {
        mediaBean.addPraise(isIncr);
        mediaBean.setIsPraise(state);

        mBottomBar.setPraiseInfo(mediaBean.getPraiseCount(), state, mediaBean.getOpenPraise());
        StateEvent event = new StateEvent();
        event.setPraiseCount(mediaBean.getPraiseCount());
        event.setId(mediaBean.getId());
        event.setPraiseState(state);
        EventBus.getDefault().post(event);
    }

    // 更新评论的点赞数和点赞状态
    public final void updateCommentPraise(int praiseNum, String commentId, int isPraise) {
        // Updates every row whose id matches and notifies with payload 2 at the position converted
        // for the wrapping adapter.
        for (int i = 0; i < commentListAdapter.getItems().size(); i++) {
            MNewsCommentResponse comment = (MNewsCommentResponse) commentListAdapter.getItems().get(i);
            if (TextUtils.equals(comment.getId(), commentId)) {
                comment.setPraiseNum(praiseNum);
                comment.setIsPraise(isPraise);
                commentAdapter.notifyItemChanged(commentAdapter.getAdapterPosition(false, i), 2);
            }
        }
    }

    /**
     * Only failures of the detail logic, matched by its class name, are shown here; the error
     * layout replaces the loading view and share is hidden. Other failures are ignored.
     */
    @Override
    public void handleError(boolean isFromBackend, String logicName, int errorCode, String msg) {
        if (TextUtils.equals(logicName, RequestMediaContentDetailLogic.class.getName())) {
            ToastUtils2.show(msg);
            emptyLayout.showErrorMessage(EmptyLayout.NETWORK_ERROR, msg);
            emptyLayout.hideLoading();
            rightBtn.setVisibility(View.GONE);
        }
    }


    /**
     * Left empty; related content is not shown on this page.
     */
    @Override
    public void handleRelatedContent(NewsContentResult response) {

    }

    /**
     * Not called within this class. When the id matches this article, it posts a ReadCountEvent
     * with a new bean holding only the id, content type and count; other ids are ignored.
     */
    public void jsBridgeUpdateVisitCount(String articleId, int count) {
        if (newsItem == null) return;
        if (TextUtils.equals(articleId, newsItem.getId())) {//文章id相等更新阅读数
            NewsItemBean tempBean = new NewsItemBean(newsItem.getId(), newsItem.getContentType());
            tempBean.setVisitCount(count);
            EventBus.getDefault().post(new ReadCountEvent(tempBean));
        }
    }


}
