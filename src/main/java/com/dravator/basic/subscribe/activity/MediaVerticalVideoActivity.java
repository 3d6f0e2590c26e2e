/*
 * A full-screen vertical video page for one piece of subscribed media content. initView2 reads a
 * MediaBean from the launching Intent and asks the presenter for its full detail;
 * handleMediaContentDetail then replaces that bean and configures XYVerticalPlayer. Praise,
 * follow, collect and delete requests go through the presenter, and their handle* callbacks update
 * both mediaBean and the player overlay. EventBus events from other screens keep the counters in
 * step. onStart switches the global GSY player and cache factories to the Exo implementations, and
 * onDestroy restores the ones that were active before.
 */
package com.dravator.basic.subscribe.activity;

import storage.LocalDataManager;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.util.BrowseHistoryRecorder;
import app.util.PageInfoTracker;
import app.util.RouteNavigator;
import app.util.ShareDialogHelper;
import app.util.StatusBarUtils;

import butterknife.BindView;

import interaction.InteractionHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.widget.media.XYVerticalPlayer;
import com.dravator.basic.dao.logic.news.AddCollectLogic;
import com.dravator.basic.dao.logic.news.CancelCollectLogic;
import com.dravator.basic.dao.logic.news.NewsAddPraiseLogic;
import com.dravator.basic.dao.logic.news.NewsCancelPraiseLogic;
import com.dravator.basic.dao.logic.news.RequestNewsDetailLogic;
import com.dravator.basic.dao.logic.subscribe.DeletePaiPaiLogic;
import com.dravator.basic.dao.model.events.AddCollectionEvent;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.events.MediaFollowEvent;
import com.dravator.basic.dao.model.events.PaiPraiseStateEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentListResponse;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.presenter.subscribe.VerticalVideoPresenter;
import com.dravator.basic.dao.wrapper.subscribe.VerticalVideoWrapper;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.R2;
import com.dravator.module_uar.bean.param.PageInfoBean;

import app.channel.IntegralHelper;

import app.news.comment.NewsCommentDialog;

import java.util.HashMap;
import java.util.Map;

import com.shuyu.gsyvideoplayer.cache.ICacheManager;
import com.shuyu.gsyvideoplayer.cache.CacheFactory;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;

import app.account.AccountUtils;

import app.router.RouterHelper;

import app.tracking.TrackEvents;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.analytics.Analytics;

import ui.dialog.LoadingDialog;
import player.VideoPlayerManager;

import app.util2.EventTracker;
import app.util2.Logger;
import app.util2.ToastUtils2;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager;

import ui.dialog.LoadingDialogUtil;

import app.user.UserManager;

/**
 * 纵屏视频播放
 */
@Route(path = "/subscribe/MediaVerticalVideoActivity")
public class MediaVerticalVideoActivity extends BaseActivity<VerticalVideoPresenter> implements
        VerticalVideoWrapper.View, InteractionHelper.Listener,
        XYVerticalPlayer.ViewClickActionInterface {

    @BindView(R2.id.video_view)
    public XYVerticalPlayer videoPlayer;
    @BindView(R2.id.empty_view)
    public EmptyLayout empty_view;

    /**
     * Starts as the Intent extra and is replaced by the server copy in handleMediaContentDetail;
     * most handlers read it without a null check, so the Intent must carry it.
     */
    public MediaBean mediaBean;

    public NewsCommentDialog commentDialog;
    /**
     * Set on the first onStartPrepared so the video-view integral is added at most once per
     * activity instance; nothing shown resets it, not even onNewIntent.
     */
    public boolean playStarted;
    public LoadingDialog loadingDialog;
    public VerticalVideoWrapper.Presenter presenter;
    /**
     * The player manager that was active in PlayerFactory before this screen replaced it; it is
     * captured once and its class is restored in unregisterPlayers.
     */
    public IPlayerManager playerManager;
    public ICacheManager cacheManager;

    /**
     * Prefix for progress keys: the activity's hashCode() joined to the content id, so each
     * instance keeps its own resume positions.
     */
    public int recordKeyBase;
    public LocalDataManager progressRecorder;
    public InteractionHelper interactionHelper;

    @Override
    public void initView2() {
        // Runs again from onNewIntent, so each of the steps below has to tolerate being repeated.
        recordKeyBase = hashCode();
        progressRecorder = new LocalDataManager(this);
        RouterHelper.getInstance().inject(this);

        // Releases the helper from an earlier call before attaching a new one, so only one helper
        // listens to this activity.
        if (interactionHelper != null) {
            interactionHelper.release();
        }
        interactionHelper = new InteractionHelper(activity);
        interactionHelper.attach(this);

        mediaBean = getIntent().getParcelableExtra("live_media_bean");
        // The presenter is built and started only once; later calls reuse it for the new content
        // id.
        if (presenter == null) {
            presenter = new VerticalVideoPresenter(context, this);
            presenter.start();
        }
        requestMediaDetail();
        setupVideoPlayer();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MediaFollowHandle(MediaFollowEvent event) {
        if (mediaBean != null) {
            if (TextUtils.equals(event.getMediaId(), mediaBean.getMediaId())) {
                videoPlayer.setFollowState(event.getIsSubscribe() == 1);
            }
        }

    }

    @Override
    public void startTracking() {

    }


    @Override
    public void stopTracking() {

    }

    @Override
    public void afterReleaseStopTracking(long progress) {
        Map<String, Long> resumeMap = new HashMap<>();
        String key = recordKeyBase + mediaBean.getId();
        resumeMap.put(key, progress);
        if (progressRecorder != null && progress > 0L)
            progressRecorder.saveProgress(resumeMap, key);
        videoPlayer.getStartButton().performClick();
    }

    /**
     * Adds the dialog's reported count to the bean's stored comment count without writing it back,
     * so each call starts from the same base: 10 stored and 3 reported shows 13.
     */
    private void updateCommentCount(int commentCount) {
        int c = mediaBean.getCommentCount() + commentCount;
        videoPlayer.setCommentCount(c);
    }

    /**
     * Toggles the praise: isPraise 1 sends a delete, anything else sends an add and posts the
     * count and integral events with type 2. The bean changes only in the praise response
     * handlers, so the page-view flag is true exactly when this call asked for an add.
     */
    public final void praise() {
        AddPraiseParams params = new AddPraiseParams();
        params.setContentId(mediaBean.getId());
        params.setUserId(UserManager.getInstance().getUserId());
        if (mediaBean.getIsPraise() == 1) {
            presenter.requestMediaDelPraise(params);
        } else {
            presenter.requestMediaAddPraise(params);
            EventBus.getDefault().post(new AddCountEvent(mediaBean.getId(), 0, 2));
            EventBus.getDefault().post(new AddIntegralEvent(mediaBean.getId(), 0, 2));

            if (mediaBean != null) {
                Analytics.getInstance().trackPraise(mediaBean.getId(), mediaBean.getTitle(), mediaBean.getUrl(), mediaBean.getChannelId(), mediaBean.getChannelName());
            }
        }
        PageInfoTracker.trackPageViewWithFlag(mediaBean.getIsPraise() != 1, buildPageInfo());

        EventTracker.recordLogin();
    }

    @Override
    public void oneClick() {
        videoPlayer.getStartButton().performClick();
    }

    @Override
    public void followClick(View view) {
        FollowMediaParams followMediaParams = new FollowMediaParams();
        followMediaParams.mediaId = mediaBean.getMediaId();
        followMediaParams.userId = UserManager.getInstance().getUserId();
        presenter.requestFollowMedia(followMediaParams);
    }

    @Override
    public void commentClick(View view) {
        showCommentDialog();
    }

    @Override
    public void shareClick(View view) {
        // List pattern 8 is passed to the share sheet unchanged.
        ShareInfo shareInfo = ShareInfo.getShareInfo(mediaBean);
        shareInfo.setmListPattern(8);
        ShareDialogHelper.getInstance().setDialogListener(new ShareDialogHelper.ShareDialogListener() {
            // Each dismissal of the share sheet counts as one share and raises the local count by
            // one; the count is not refreshed from the server.
            @Override
            public void onDismiss() {
                int c = MediaVerticalVideoActivity.this.mediaBean.getShareCount();
                MediaVerticalVideoActivity.this.mediaBean.setShareCount(c + 1);
                if (MediaVerticalVideoActivity.this.videoPlayer != null) {
                    MediaVerticalVideoActivity.this.videoPlayer.setShareCount(MediaVerticalVideoActivity.this.mediaBean.getShareCount());
                }
            }

            @Override
            public void onCollectChanged(int collect) {
                MediaAddCollectParams mediaAddCollectParams = new MediaAddCollectParams();
                mediaAddCollectParams.setContentId(MediaVerticalVideoActivity.this.mediaBean.getId());
                mediaAddCollectParams.setMediaId(MediaVerticalVideoActivity.this.mediaBean.getMediaId());
                mediaAddCollectParams.setUserId(UserManager.getInstance().getUserId());
                // A collect value of 0 means the content is not collected yet, so the request adds
                // it; any other value cancels the collect.
                if (0 == collect) {
                    MediaVerticalVideoActivity.this.presenter.requestMediaAddCollect(mediaAddCollectParams);
                    PageInfoTracker.clearPageInfo(MediaVerticalVideoActivity.this.buildPageInfo());
                } else {
                    MediaVerticalVideoActivity.this.presenter.requestMediaDelCollect(mediaAddCollectParams);
                }
            }

        });
        ShareDialogHelper.getInstance().showShareSheetWithFlag(activity, shareInfo, false);
    }

    @Override
    public void backClick(View view) {
        finish();
    }

    @Override
    public void mediaClick(View view) {
        if (videoPlayer.getGSYVideoManager().isPlaying()) {
            videoPlayer.getStartButton().performClick();
        }

        Map<String, Long> resumeMap = new HashMap<>();
        String key = recordKeyBase + mediaBean.getId();
        long currentPosition = videoPlayer.getGSYVideoManager().getCurrentPosition();
        // A position of 0 is left out, so saveProgress then receives an empty map with the key.
        if (currentPosition > 0L)
            resumeMap.put(key, currentPosition);
        if (progressRecorder != null) progressRecorder.saveProgress(resumeMap, key);

        RouteNavigator.openMedia(mediaBean);
    }

    public final void requestMediaDetail() {
        MediaContentDetailParams mediaContentDetailParams = new MediaContentDetailParams();
        mediaContentDetailParams.setContentId(mediaBean.getId());
        presenter.requestMediaContentDetail(mediaContentDetailParams);
    }

    /**
     * Returns an empty PageInfoBean when mediaBean is null, so tracking calls such as the one in
     * onDestroy still get an object.
     */
    public final PageInfoBean buildPageInfo() {
        PageInfoBean pageInfo = new PageInfoBean();
        if (mediaBean != null) {
            pageInfo.setContentId(mediaBean.getId());
            pageInfo.setUrl(mediaBean.getUrl());
            pageInfo.setTitle(mediaBean.getTitle());
            pageInfo.setContentType(mediaBean.getContentType());
            pageInfo.setPublishTime(mediaBean.getPublishTime());
            pageInfo.setMediaId(mediaBean.getMediaId());
        }
        return pageInfo;
    }

    public final void showCommentDialog() {
        if (mediaBean == null) return;
        // Dismisses any earlier dialog so only one comment dialog is open, and builds a new one
        // with the current comment and shield flags.
        if (commentDialog != null) {
            commentDialog.dismiss();
            commentDialog = null;
        }
        commentDialog = NewsCommentDialog.newInstance(mediaBean.getId(), mediaBean.getIsComment(), mediaBean.getIsShield(), buildPageInfo());
        commentDialog.setCommentCountListener(commentCount -> {
            updateCommentCount(commentCount);
        });
        commentDialog.showDialog(getSupportFragmentManager());
    }

    /**
     * Hides the start button and keeps the top bar visible with status-bar padding. The callbacks
     * below show the progress view whenever playback stops, completes or fails, and hide it once
     * playback is prepared or resumed.
     */
    public final void setupVideoPlayer() {
        videoPlayer.getStartButton().setVisibility(View.GONE);
        videoPlayer.getTopLayout().setVisibility(View.VISIBLE);
        StatusBarUtils.addStatusBarPadding(context, videoPlayer.getTopLayout());
        videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onStartPrepared(String url, Object... objects) {
                super.onStartPrepared(url, objects);
                Logger.debug(hashCode() + "onStartPrepared: ");
                // Guards the integral so that replays from looping or re-preparing do not add it
                // again.
                if (!playStarted) {
                    playStarted = true;
                    IntegralHelper.addHzVideoIntegral(MediaVerticalVideoActivity.this, mediaBean.getId());
                }

            }

            @Override
            public void onPrepared(String url, Object... objects) {
                Logger.debug(hashCode() + "onPrepared: ");
                videoPlayer.getProgress().setVisibility(View.GONE);
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                videoPlayer.getTopLayout().setVisibility(View.VISIBLE);
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                Logger.debug(hashCode() + "onAutoComplete: ");
                videoPlayer.getProgress().setVisibility(View.VISIBLE);
            }


            @Override
            public void onClickStartError(String url, Object... objects) {
                super.onClickStartError(url, objects);
                Logger.debug(hashCode() + "onClickStartError: ");
                videoPlayer.getProgress().setVisibility(View.VISIBLE);
            }

            @Override
            public void onClickStop(String url, Object... objects) {
                super.onClickStop(url, objects);
                Logger.debug(hashCode() + "onClickStop: ");
                videoPlayer.getProgress().setVisibility(View.VISIBLE);
            }


            @Override
            public void onClickStartIcon(String url, Object... objects) {
                Logger.debug(hashCode() + "onClickStartIcon: ");
                // Reads the player state as the callback runs: if it still reports playing, the
                // progress view is shown, otherwise it is hidden.
                if (videoPlayer.getGSYVideoManager().isPlaying()) {
                    videoPlayer.getProgress().setVisibility(View.VISIBLE);
                } else {
                    videoPlayer.getProgress().setVisibility(View.GONE);
                }
            }

            @Override
            public void onClickResume(String url, Object... objects) {
                Logger.debug(hashCode() + "onClickResume: ");
                videoPlayer.getProgress().setVisibility(View.GONE);
            }

            @Override
            public void onClickBlank(String url, Object... objects) {
                Logger.debug(hashCode() + "onClickBlank: ");
            }

            @Override
            public void onClickStartThumb(String url, Object... objects) {
                Logger.debug(hashCode() + "onClickStartThumb: ");
            }

            @Override
            public void onPlayError(String url, Object... objects) {
                Logger.debug(hashCode() + "onPlayError: ");
            }
        });

    }

    /**
     * The first call saves the factories' current player and cache managers; later calls from
     * onStart skip that, so the Exo managers set below are never saved as the ones to restore.
     */
    public final void registerPlayers() {
        if (playerManager == null) {
            playerManager = PlayerFactory.getPlayManager();
            cacheManager = CacheFactory.getCacheManager();
        }

        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        CacheFactory.setCacheManager(ExoPlayerCacheManager.class);
    }

    /**
     * Depends on registerPlayers having filled playerManager and cacheManager, which onStart does
     * before any onDestroy.
     */
    public final void unregisterPlayers() {
        PlayerFactory.setPlayManager(playerManager.getClass());
        CacheFactory.setCacheManager(cacheManager.getClass());
    }

    @Override
    public int getContentView() {
        return R.layout.activity_media_vertical_video;
    }

    @Override
    public void setPresenter(VerticalVideoWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleRequestError(String desc, int errorType) {
        ToastUtils2.show(desc);
    }


    @Override
    public void handleMediaContentDetail(MediaBean mediaBean) {
        this.mediaBean = mediaBean;
        EventBus.getDefault().post(new AddCountEvent(this.mediaBean.getId(), this.mediaBean.getContentType(), 0));
        EventBus.getDefault().post(new AddIntegralEvent(this.mediaBean.getId(), this.mediaBean.getContentType(), 0));

        PageInfoTracker.trackPageEvent(buildPageInfo());

        // States 2 and 4 show error layout type NO_CONTENT and skip all player setup below.
        if (this.mediaBean.getState() == 2 || this.mediaBean.getState() == 4) {
            empty_view.setErrorType(EmptyLayout.NO_CONTENT);
            return;
        }
        videoPlayer.setMediaData(mediaBean);
        videoPlayer.setMediaDetail(mediaBean);
        videoPlayer.loadCoverImage(mediaBean.getCoverImg_s(), R.drawable.vc_default_image_9_16);
        // Sets up lazily with the video path as both source and play tag; startPlayLogic below
        // then begins playback, which loops because looping is turned on.
        videoPlayer.setUpLazy(mediaBean.getMoVideoPath(), true, null, null, null);
        videoPlayer.setPlayTag(mediaBean.getMoVideoPath());
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoPlayer.startWindowFullscreen(context, false, true);
            }
        });

        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setShowPauseCover(true);
        videoPlayer.setReleaseWhenLossAudio(false);
        videoPlayer.setShowFullAnimation(false);
        videoPlayer.setIsTouchWiget(false);
        videoPlayer.setLooping(true);
        videoPlayer.startPlayLogic();
        // Shows the paid overlay when the price is above 0, and marks it as bought when isPaid is
        // above 0; the price is passed as text.
        videoPlayer.setPayState(this.mediaBean.getPrice() > 0, this.mediaBean.getIsPaid() > 0, this.mediaBean.getPrice() + "", this.mediaBean.getContentType(), this.mediaBean.getId());
        videoPlayer.setViewClickActionInterface(this);
        BrowseHistoryRecorder.record(new NewsItemBean(this.mediaBean.getId(), this.mediaBean.getContentType()));
    }

    @Override
    public void handleMediaAddPraise(NewsPraiseBean newsPraiseBean) {
        // Shows whatever addPraise(true) returns as the praise count and marks the button as
        // praised.
        videoPlayer.setPraiseState(mediaBean.addPraise(true), 1);
    }

    @Override
    public void handleMediaDelPraise(NewsPraiseBean newsPraiseBean) {
        videoPlayer.setPraiseState(mediaBean.addPraise(false), 0);
    }

    @Override
    public void handleFollowMedia(CommonResponse commonResponse, FollowMediaParams params) {
        // Shows the followed state on any successful response; the request params are not
        // consulted.
        videoPlayer.setFollowState(true);
    }

    @Override
    public void handleDeletePai(CommonResponse value) {
        // Closes the loading dialog, shows the server message and finishes the screen once the
        // content is deleted.
        LoadingDialogUtil.dismissLoading();
        ToastUtils2.show(value._response);
        finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Switches to the Exo player on every start; the earlier factories were saved on the first
        // call only.
        registerPlayers();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoPlayer != null) videoPlayer.onVideoPause();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        VideoPlayerManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the shared players only on Wi-Fi; on other networks playback stays paused until
        // the user starts it.
        if (CommonUtil.isWifiConnected(context)) {
            VideoPlayerManager.onResume();
        }
        if (mediaBean != null) {
            Analytics.getInstance().trackPageDuration(true, mediaBean.getId(), mediaBean.getTitle(), mediaBean.getUrl(), mediaBean.getChannelId(), mediaBean.getChannelName());
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        initView2();
    }

    /**
     * Releases this player first, then restores the earlier player and cache factories, then
     * releases every video only when the account is not active, and finally records page duration
     * and frees the presenter and the interaction helper.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoPlayer != null) {
            videoPlayer.release();
        }
        unregisterPlayers();
        if (!AccountUtils.isActive()) {
            VideoPlayerManager.releaseAllVideos();
        }
        PageInfoTracker.trackPageDuration(buildPageInfo(), 1.0, enterTime);
        if (mediaBean != null) {
            Analytics.getInstance().trackPageDuration(false, mediaBean.getId(), mediaBean.getTitle(), mediaBean.getUrl(), mediaBean.getChannelId(), mediaBean.getChannelName());
        }
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
        if (interactionHelper != null) {
            interactionHelper.release();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleState(PaiPraiseStateEvent paiPraiseStateEvent) {
        if (isTopActivity()) return;
        if (paiPraiseStateEvent.getCommentCount() >= 0) {
            mediaBean.setCommentCount(paiPraiseStateEvent.getCommentCount());
            videoPlayer.setCommentState(paiPraiseStateEvent.getCommentCount(), mediaBean.getIsComment(), mediaBean.getIsShield());
        }
        if (paiPraiseStateEvent.getPraiseCount() >= 0) {
            mediaBean.setPraiseCount(paiPraiseStateEvent.getPraiseCount());
            mediaBean.setIsPraise(paiPraiseStateEvent.getIsPraise());
            videoPlayer.setPraiseState(paiPraiseStateEvent.getPraiseCount(), paiPraiseStateEvent.getIsPraise());
        }

        if (paiPraiseStateEvent.getShareCount() > 0) {
            mediaBean.setShareCount(paiPraiseStateEvent.getShareCount());
            videoPlayer.setShareCount(paiPraiseStateEvent.getShareCount());
        }
    }

    @Override
    public boolean isStatusBarTransparent() {
        return true;
    }

    @Override
    public void praiseClick(View view) {
        praise();
    }

    @Override
    public void handleError(boolean isFromBackend, String name, int errorCode, String desc) {
        // Matches the failing request by its logic class name, ignoring case; only the deletion
        // also closes the loading dialog, and names not listed are ignored.
        if (RequestNewsDetailLogic.class.getName().equalsIgnoreCase(name)) {
            ToastUtils2.show(desc);
        } else if (AddCollectLogic.class.getName().equalsIgnoreCase(name)) {
            ToastUtils2.show(desc);
        } else if (CancelCollectLogic.class.getName().equalsIgnoreCase(name)) {
            ToastUtils2.show(desc);
        } else if (name.equalsIgnoreCase(NewsAddPraiseLogic.class.getName())) {
            ToastUtils2.show(desc);
        } else if (name.equalsIgnoreCase(NewsCancelPraiseLogic.class.getName())) {
            ToastUtils2.show(desc);
        } else if (name.equalsIgnoreCase(DeletePaiPaiLogic.class.getName())) {
            LoadingDialogUtil.dismissLoading();
            ToastUtils2.show(desc);
        }
    }

    @Override
    public void handleNewsDetailResult(NewsDetailResult newsDetailResult) {

    }

    @Override
    public void handleMComments(MNewsCommentListResponse commentListResponse) {

    }

    @Override
    public void handleMChildComments(MNewsCommentListResponse commentListResponse, String viewMoreType) {

    }

    @Override
    public void handleAddComment(CommonResponse commonResponse) {

    }

    @Override
    public void handleAddCollect(NewsCollectBean newsCollectBean) {
        // Marks the content as collected before the null check below, which guards only the events
        // and tracking.
        mediaBean.setIsCollect(1);
        ToastUtils2.show(getString(R.string.coll_success));
        PageInfoTracker.clearPageInfo(buildPageInfo());

        if (mediaBean != null) {
            EventBus.getDefault().post(new AddCollectionEvent(mediaBean.getId()));
            EventBus.getDefault().post(new AddIntegralEvent(mediaBean.getId(), 0, 16));
            Analytics.getInstance().trackFavorite(true, mediaBean.getId(), mediaBean.getTitle(), mediaBean.getUrl(), mediaBean.getChannelId(), mediaBean.getChannelName());
            EventTracker.recordAppOpen();

            TrackEvents.trackCollection(context, mediaBean.getChannelName(), mediaBean.getSourceName(), mediaBean.getAuthor(), "", "", "", mediaBean.getOriginalOrNot() + "", mediaBean.getContentType() + "", mediaBean.getTitle(), mediaBean.getId(), "资讯详情页", mediaBean.getPublishTime(), true);
        }
    }

    @Override
    public void handleCancelCollect(NewsCollectBean newsCollectBean) {
        mediaBean.setIsCollect(0);
        ToastUtils2.show(getString(R.string.coll_cancel));

        if (mediaBean != null) {
            Analytics.getInstance().trackFavorite(false, mediaBean.getId(), mediaBean.getTitle(), mediaBean.getUrl(), mediaBean.getChannelId(), mediaBean.getChannelName());
            EventTracker.recordAppOpen();
            TrackEvents.trackCollection(context, mediaBean.getChannelName(), mediaBean.getSourceName(), mediaBean.getAuthor(), "", "", "", mediaBean.getOriginalOrNot() + "", mediaBean.getContentType() + "", mediaBean.getTitle(), mediaBean.getId(), "资讯详情页", mediaBean.getPublishTime(), false);
        }
    }

    @Override
    public void handleAddPraise(NewsPraiseBean newsPraiseBean) {
        // Adds one to the local praise count and marks it praised instead of reloading from the
        // server.
        mediaBean.setPraiseCount(mediaBean.getPraiseCount() + 1);
        mediaBean.setIsPraise(1);
        refreshPraiseState(1);
    }

    @Override
    public void handleCancelPraise(NewsPraiseBean newsPraiseBean) {
        // Calls addPraise(false), which the media-praise handler also uses to go back one praise,
        // then forces the unpraised state.
        mediaBean.addPraise(false);
        mediaBean.setIsPraise(0);
        refreshPraiseState(0);
    }

    @Override
    public void onPlayerClick(View view) {
        InteractionHelper.Listener.super.onPlayerClick(view);
    }

    @Override
    public void onPlayerLongClick(View view) {
        InteractionHelper.Listener.super.onPlayerLongClick(view);
    }

    /**
     * Redraws the praise button from the count and state stored in the bean.
     */
    public final void refreshPraiseState(int praiseState) {
        videoPlayer.setPraiseState(mediaBean.getPraiseCount(), mediaBean.getIsPraise());
    }

    @Override
    public boolean isEventBus() {
        return true;
    }
}
