/*
 * A video player view built on the GSY player base that adds a themed cover (title, duration
 * label, movable play button), a playback-speed popup, pay and error layers, advert pictures for
 * the preparing and paused states, a mute toggle and an optional audio bar notification. init
 * finds the layout views, places the play button from the app theme and tints the progress bar;
 * the XML constructor then restyles the duration label when cover style 1 is set. Every state
 * change goes through setStateAndUi, which swaps the advert picture, refreshes the audio bar and
 * shows the error layer, while the changeUiTo* overrides and setViewShowState decide which
 * controls appear. Entering full screen copies pay, speed, touch, content and shared fields into
 * the new player instance, and resolveNormalVideoShow copies them back when it closes.
 */
package com.dravator.basic.core.widget.media;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.account.AccountUtils;

import audiobar.AudioBarHelper;
import audiobar.AudioBarListener;

import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.events.DetailVerticalPlayStateEvent;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;

import connectivity.NetworkListener;

import app.channel.FeatureFlags;

import java.io.File;

import app.bridge.WebNavigator;
import com.dravator.basic.dao.model.response.advert.AdvertBean;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import moe.codeest.enviews.ENPlayView;

import app.util.NetworkMonitor;

import player.MediaType2;
import player.VideoPlayerManager;

import text.TextFormatter;

import app.util2.DensityUtils;
import app.util2.ImageLoader;

import org.greenrobot.eventbus.EventBus;

public class XYVideoPlayer extends BaseVideoPlayer implements NetworkListener, VideoHelper.Callback {

    /**
     * Index i of this array maps to a popup row through getSpeedViewId, so the order must match
     * those view ids. The values are exact binary fractions, so the == comparisons against
     * playbackSpeed in the popup and in updateSpeedText match reliably.
     */
    public static final float[] SPEED_OPTIONS = {0.5f, 0.75f, 1f, 1.25f, 1.5f, 2f};
    public TextView currentTimeView;  // 当前时间
    public TextView totalTimeView;  // 总时间
    public SeekBar progressBar;  // 活动进度条
    public ImageView fullscreenButton;  // 全屏
    /**
     * When true, resuming and tapping start while paused go through startLivePlay instead of a
     * plain resume, and the bottom progress bar is forced GONE.
     */
    public boolean isLive;
    public boolean vodProgram;
    public ImageView voiceIcon;
    public ImageView fullIcon;
    public TextView durationText;
    public FrameLayout payLayout;
    public TextView payButton;
    /**
     * needPay, hasPaid and payInfo are copied into the full-screen player and back again;
     * onPurchased clears needPay and sets hasPaid.
     */
    public boolean needPay;
    public boolean hasPaid;
    /**
     * While true, onTouch consumes every touch on the surface container before the base class sees
     * it, so gestures there do nothing.
     */
    public boolean isTouchBlocked;
    public String payInfo;
    public ImageView shareImage;
    public int contentType;
    public String contentId;
    public TextView tvTotalTime;
    public RelativeLayout netErrorLayout;
    public TextView titleView;
    public TextView coverTitleView;
    public RelativeLayout errorBgLayout;
    public TextView errorButton;
    public ImageView smallIconView;//视频小屏按钮
    public boolean showSmall;//是否包含小窗按钮
    public int pendingPosition;
    /**
     * When set, setViewShowState forces the bottom container, start button and bottom progress bar
     * to GONE, and full screen uses the compact voice and shrink icons instead of the progress
     * row.
     */
    public boolean hideBottomProgress;
    public ImageView playThumbView;
    /**
     * Position codes the play button may take; a theme position outside this list falls back to
     * centered.
     */
    public List<Integer> playBtnPositions;
    /**
     * Gates every creation, update and release of the audio bar helper.
     */
    public boolean notify;
    /**
     * Created lazily in setUpLazy, and released and set back to null in releaseAudioBar.
     */
    public AudioBarHelper audioBarHelper;
    public RelativeLayout surfaceContainer;  // 播放容器
    public int coverResId;
    public boolean isAudio;
    /**
     * Set by a tap on the view or a seek drag. Until it is set, the playing and buffering states
     * keep the bottom controls hidden; changeUiToNormal clears it again.
     */
    public boolean isUiTouched;
    public TextView speedView;
    public PopupWindow speedPopup;
    public ImageView coverImage;  // 封面图
    public String coverOriginUrl;  // 封面图路径
    /**
     * When set, the preparing state opens full screen at once, and leaving full screen posts a
     * DetailVerticalPlayStateEvent carrying 2.
     */
    public boolean isDetailVertical = false;
    public boolean showPlayBtn = true;// 默认是展示播放按钮
    /**
     * Double taps are ignored while this is true.
     */
    public boolean isUnPlayable = false;
    public float playbackSpeed = 1f;
    /**
     * Pictures shown over the video: startAdvert while preparing, suspendAdvert while paused;
     * other states hide the picture.
     */
    public AdvertBean startAdvert;
    public AdvertBean suspendAdvert;
    public ImageView advertView;
    /**
     * Bridges the audio bar's buttons to this player. Play/pause goes through clickStartIcon, so
     * live streams restart instead of resuming. Close releases the videos and, through
     * releaseVideos, the audio bar. Next and previous do nothing.
     */
    public final AudioBarListener audioBarListener = new AudioBarListener() {
        @Override
        public void onPlayPause() {
            clickStartIcon();
        }

        @Override
        public void next() {

        }

        @Override
        public void previous() {

        }

        @Override
        public void onOpenApp() {
            // getContextOf and getAppContextOf both return the view's mContext. The loop looks at
            // up to 100 running tasks and brings the first whose top activity belongs to this
            // package to the front.
            ActivityManager am = (ActivityManager) getContextOf(XYVideoPlayer.this).getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(100);
            for (ActivityManager.RunningTaskInfo taskInfo : taskInfoList) {
                if (taskInfo.topActivity.getPackageName().equals(getAppContextOf(XYVideoPlayer.this).getPackageName())) {
                    am.moveTaskToFront(taskInfo.id, 0);
                    break;
                }
            }
        }

        @Override
        public void close() {
            releaseVideos();
        }
    };
    /**
     * Read from XML in the two-argument constructor. The two visibility fields are passed straight
     * to setVisibility, so their XML values must be View constants (0 visible, 4 invisible, 8
     * gone); GONE is the default there.
     */
    public int coverStyle;
    public int coverTitleVisible;
    public int coverTotalTimeVisible;

    public XYVideoPlayer(Context context, AttributeSet attrs) {
        // The styled attributes are read only after super returns, so anything that runs during
        // super sees coverStyle and the two visibility fields at 0.
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.XYVideoPlayer);
        coverStyle = typedArray.getInt(R.styleable.XYVideoPlayer_cover_style, 0);
        coverTitleVisible = typedArray.getInt(R.styleable.XYVideoPlayer_cover_title_visible, View.GONE);
        coverTotalTimeVisible = typedArray.getInt(R.styleable.XYVideoPlayer_cover_total_time_visible, View.GONE);
        typedArray.recycle();
        // Style 1 sets the play thumb's alpha to 0, so it is transparent but still takes clicks,
        // and moves the play icon onto the duration label with a 6dp bottom margin and no right
        // margin.
        if (coverStyle == 1) {
            if (durationText != null) {
                playThumbView.setImageAlpha(0);
                durationText.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_video_duration_bg));
                durationText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_duration_play), null, null, null);
                ViewGroup.LayoutParams layoutParams = durationText.getLayoutParams();
                if (layoutParams instanceof RelativeLayout.LayoutParams) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutParams;
                    int marginBottom = (int) DensityUtils.dp2px(6f);
                    params.bottomMargin = marginBottom;
                    params.rightMargin = 0;
                }
            }
        }
    }

    /**
     * This constructor and the next leave the cover fields at 0, which equals View.VISIBLE, so
     * setCoverTitle and setCoverDurationTxt show their views here instead of hiding them.
     */
    public XYVideoPlayer(Context context) {
        super(context);
    }

    public XYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public static Context getContextOf(XYVideoPlayer player) {
        return player.mContext;
    }

    public static Context getAppContextOf(XYVideoPlayer player) {
        return player.mContext;
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_cover;
    }

    @Override
    public int getEnlargeImageRes() {
        return R.drawable.ic_full_img;
    }

    public TextView getCoverTitle() {
        return coverTitleView;
    }

    /**
     * Applies the XML visibility on every call, so a title set without cover_title_visible stays
     * GONE.
     */
    public void setCoverTitle(String title) {
        coverTitleView.setVisibility(coverTitleVisible);
        coverTitleView.setText(TextFormatter.format(title));
    }

    /**
     * The base class handles the text first; this view's own label then gets the configured
     * visibility and the same text.
     */
    @Override
    public void setCoverDurationTxt(String durationTxt) {
        super.setCoverDurationTxt(durationTxt);
        durationText.setVisibility(coverTotalTimeVisible);
        durationText.setText(durationTxt);
    }

    /**
     * The order matters: every view must be found before setPlayButtonPosition and
     * applyThemeColors run, and playBtnPositions must exist before setPlayButtonPosition calls
     * contains on it.
     */
    @Override
    public void init(Context context) {
        super.init(context);
        showPlayBtn = true;
        coverImage = findViewById(R.id.thumbImage);
        currentTimeView = findViewById(R.id.current);
        totalTimeView = findViewById(R.id.total);
        progressBar = findViewById(R.id.progress);
        fullscreenButton = findViewById(R.id.fullscreen);
        payLayout = findViewById(R.id.pay_layout);
        payButton = findViewById(R.id.video_pay_btn);
        titleView = findViewById(R.id.title);
        surfaceContainer = findViewById(R.id.surface_container);
        tvTotalTime = findViewById(R.id.tv_total_time);
        netErrorLayout = findViewById(R.id.rl_net_error);
        shareImage = findViewById(R.id.share_bth);
        errorBgLayout = findViewById(R.id.rl_error_bg);
        errorButton = findViewById(R.id.tv_error_btn);
        smallIconView = findViewById(R.id.icon_show_small);
        voiceIcon = findViewById(R.id.iv_voice);
        fullIcon = findViewById(R.id.iv_full);
        coverTitleView = findViewById(R.id.tv_cover_title);
        durationText = findViewById(R.id.tv_cover_duration);
        advertView = findViewById(R.id.iv_video_advert);

        playThumbView = findViewById(R.id.iv_play_thumb);
        // A tap on the play thumb is routed through onClick to clickStartIcon.
        playThumbView.setOnClickListener(this);
        playThumbView.setVisibility(VISIBLE);
        playBtnPositions = new ArrayList<>(Arrays.asList(1, 2, 3, 4, 5));
        setPlayButtonPosition();

        // The title bar starts hidden; setTitle makes it visible again.
        setViewShowState(mTopContainer, INVISIBLE);

        speedView = findViewById(R.id.tv_speed);
        speedView.setOnClickListener(v -> onSpeedClick(v));

        applyThemeColors();

        if (this.mStartButton instanceof ImageView) {
            ImageView imageView = ((ImageView) this.mStartButton);
            imageView.setImageResource(R.drawable.video_play_normal);
        }
        // Outside full screen, the cover layer is shown only in the unset (-1), normal or error
        // states.
        if (mThumbImageViewLayout != null && !isIfCurrentIsFullscreen()) {
            if ((mCurrentState == -1 || mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR)) {
                mThumbImageViewLayout.setVisibility(VISIBLE);
            }
        }
        checkUserInfoView();
        payButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Registers this player as the network monitor's only listener; onDetachedFromWindow
        // resets the monitor.
        NetworkMonitor.getInstance(mContext).getCallback().setListener(this);

        netErrorLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public void onNetworkChanged(int networkStatus) {
    }

    /**
     * Reads the position code from the app theme, then applies it with the default margin.
     */
    public final void setPlayButtonPosition() {

        int position = AppThemeInstance.getInstance().getAppTheme().getPlayBtPosition();
        setPlayButtonPosition(position);
    }

    /**
     * Replaces the allowed codes and reapplies the theme position. For example, support [1] with
     * theme position 4 leaves the button centered.
     */
    public void setPlayBtnSupportPos(List<Integer> support) {
        playBtnPositions.clear();
        playBtnPositions.addAll(support);
        setPlayButtonPosition();
    }

    /**
     * The progress drawable must be a LayerDrawable with at least three layers; layer 2 is drawn
     * in the theme color using SRC mode, which replaces its own colors.
     */
    public final void applyThemeColors() {
        LayerDrawable d = (LayerDrawable) progressBar.getProgressDrawable();
        d.getDrawable(2).setColorFilter(AppThemeInstance.getInstance().getThemeColorInt(), PorterDuff.Mode.SRC);
        progressBar.invalidate();

    }

    /**
     * The margin comes from the list_item_play_margin dimension.
     */
    public void setPlayButtonPosition(int position) {
        int dp8 = mContext.getResources().getDimensionPixelSize(R.dimen.list_item_play_margin);
        setPlayButtonPosition(position, dp8);
    }

    /**
     * Audio mode or a hidden play button makes the thumb INVISIBLE and leaves its layout
     * unchanged. Codes: 1 center, 2 bottom-left, 3 top-right, 4 top-left, 5 bottom-right. Each
     * case removes the rules that conflict with it because the params object keeps the rules from
     * the previous call. For example, switching from 4 to 5 must drop ALIGN_PARENT_TOP and
     * ALIGN_PARENT_LEFT.
     */
    public void setPlayButtonPosition(int position, int dp8) {
        if (isAudio) {
            playThumbView.setVisibility(INVISIBLE);
            return;
        }
        if (!showPlayBtn) {
            playThumbView.setVisibility(INVISIBLE);
            return;
        }
        playThumbView.setVisibility(VISIBLE);
        RelativeLayout.LayoutParams playBtnParams = (RelativeLayout.LayoutParams) playThumbView.getLayoutParams();
        if (playBtnPositions.contains(position)) {
            switch (position) {
                case 4:
                    //左上
                    playBtnParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    playBtnParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    playBtnParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
                    playBtnParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                    playBtnParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                    playBtnParams.leftMargin = dp8;
                    playBtnParams.topMargin = dp8;
                    break;
                case 3:
                    //右上
                    playBtnParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    playBtnParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    playBtnParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
                    playBtnParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                    playBtnParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                    playBtnParams.rightMargin = dp8;
                    playBtnParams.topMargin = dp8;
                    break;
                case 2:
                    //左下
                    playBtnParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
                    playBtnParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
                    playBtnParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    playBtnParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                    playBtnParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                    playBtnParams.leftMargin = dp8;
                    playBtnParams.bottomMargin = dp8;
                    break;
                case 5:
                    //右下
                    playBtnParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
                    playBtnParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    playBtnParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
                    playBtnParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                    playBtnParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                    playBtnParams.rightMargin = dp8;
                    playBtnParams.bottomMargin = dp8;
                    break;
                case 1:
                    //居中
                    playBtnParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    playBtnParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    playBtnParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
                    playBtnParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    playBtnParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    playBtnParams.leftMargin = 0;
                    playBtnParams.bottomMargin = 0;
                    break;
            }
        } else {
            //居中
            playBtnParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            playBtnParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
            playBtnParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
            playBtnParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            playBtnParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            playBtnParams.leftMargin = 0;
            playBtnParams.bottomMargin = 0;
        }
       // The params are assigned back so that the rule and margin changes trigger a new layout.
       playThumbView.setLayoutParams(playBtnParams);
    }

    /**
     * The tag is prefixed with the enum constant's name, so a constant named A with tag "7" gives
     * "A7".
     */
    public void setPlayTag(MediaType2 type, String tag) {
        super.setPlayTag(type.name() + tag);
    }

    public void setVodProgram(boolean vodProgram, VodProgramBean bean) {
        this.vodProgram = vodProgram;
    }

    /**
     * Only titles containing the red font marker are parsed as HTML; any other text, including
     * null or empty, is set as plain text.
     */
    public void setTitle(String clearTitle) {
        mTopContainer.setVisibility(VISIBLE);
        if (!TextUtils.isEmpty(clearTitle)) {//标红后的标题为html
            if (clearTitle.contains("<font color='red'>")) {
                mTitleTextView.setText(Html.fromHtml(clearTitle));
            } else {
                mTitleTextView.setText(clearTitle);
            }
        } else {
            mTitleTextView.setText(clearTitle);
        }
    }

    /**
     * A marquee runs only on a single-line, focusable, selected TextView; a repeat limit of -1
     * scrolls forever. Nothing happens unless the title is visible.
     */
    public void showTitle() {
        if (titleView.getVisibility() == VISIBLE) {
            titleView.setFocusable(true);
            titleView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            titleView.setSingleLine(true);
            titleView.setHorizontallyScrolling(true);
            titleView.setMarqueeRepeatLimit(-1);
            titleView.setSelected(true);
        }
    }

    public void hideChangeScreenBtn() {
        fullscreenButton.setVisibility(INVISIBLE);
    }

    public void showProgressBar() {
        progressBar.setVisibility(VISIBLE);
        currentTimeView.setVisibility(VISIBLE);
        totalTimeView.setVisibility(VISIBLE);

    }

    /**
     * Besides hiding the progress row, this makes the title bar background fully transparent.
     */
    public void hideProgressBar() {
        progressBar.setVisibility(INVISIBLE);
        currentTimeView.setVisibility(INVISIBLE);
        totalTimeView.setVisibility(INVISIBLE);
        getTitleTextView().setBackgroundColor(Color.parseColor("#00000000"));
    }

    public void setmCoverImage(ImageView mCoverImage) {
        this.coverImage = mCoverImage;
    }

    public ImageView getmCoverImage() {
        return coverImage;
    }

    public void setmCoverOriginUrl(String mCoverOriginUrl) {
        this.coverOriginUrl = mCoverOriginUrl;
    }

    public String getmCoverOriginUrl() {
        return coverOriginUrl;
    }

    /**
     * Stores the URL and resource so that startWindowFullscreen can reload the cover for audio.
     * frame(0) asks Glide for the first frame when the URL is a video; resId serves as both
     * placeholder and error image.
     */
    public void loadCoverImage(String coverOriginUrl, int resId) {
        this.coverOriginUrl = coverOriginUrl;
        this.coverResId = resId;
        Glide.with(mContext).load(coverOriginUrl)
                .placeholder(coverResId)
                .frame(0).error(coverResId).into(coverImage);

    }

    /**
     * Records the URL and resource like loadCoverImage, but loads through ImageLoader in round
     * mode without any placeholder.
     */
    public void loadCoverImageMode2(String coverOriginUrl, int resId) {
        this.coverOriginUrl = coverOriginUrl;
        this.coverResId = resId;
        ImageLoader.loadImage(ImageLoader.MODE_ROUND, getContext(), coverImage, coverOriginUrl);
    }

    /**
     * Same as the round variant, but with mode 5.
     */
    public void loadCoverImageMode5(String coverOriginUrl, int resId) {
        this.coverOriginUrl = coverOriginUrl;
        this.coverResId = resId;
        ImageLoader.loadImage(5, getContext(), coverImage, coverOriginUrl);
    }

    public ImageView getmIvShowSmall() {
        return smallIconView;
    }

    public void setmIvShowSmall(ImageView mIvShowSmall) {
        this.smallIconView = mIvShowSmall;
    }

    public ImageView getIvPlayThumb() {
        return playThumbView;
    }

    /**
     * Pauses only from the playing state, so calls in other states are ignored.
     */
    @Override
    public void pause() {
        if (getCurrentState() == CURRENT_STATE_PLAYING) {
            onVideoPause();
        }
    }

    /**
     * Live streams restart in onVideoResume instead of resuming.
     */
    @Override
    public void resume() {
        onVideoResume();
    }

    public RelativeLayout getRlErrorBg() {
        return errorBgLayout;
    }

    public void setRlErrorBg(RelativeLayout rlErrorBg) {
        this.errorBgLayout = rlErrorBg;
    }

    public void setTouch(boolean s) {
        this.isTouchBlocked = s;
    }


    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public ImageView getShareImg() {
        return shareImage;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public RelativeLayout getSurface_container() {
        return surfaceContainer;
    }

    /**
     * Unlike setUnPlay, this leaves the start button's enabled and clickable state untouched.
     */
    public void setPlay(boolean play) {
        isUnPlayable = play;
    }

    /**
     * Also disables the start button, so it cannot be clicked while unplayable.
     */
    public void setUnPlay(boolean isUnPlay) {
        this.isUnPlayable = isUnPlay;
        if (isUnPlay) {
            this.getStartButton().setEnabled(false);
            this.getStartButton().setClickable(false);
        } else {
            this.getStartButton().setEnabled(true);
            this.getStartButton().setClickable(true);
        }
    }

    public String getPlayUrl() {
        return mOriginUrl;
    }

    public String getPlayTitle() {
        return mTitle;
    }

    public boolean isUnPlay() {
        return isUnPlayable;
    }

    public boolean isAudio() {
        return isAudio;
    }

    public boolean isHideBottomProgress() {
        return hideBottomProgress;
    }

    public boolean isNotify() {
        return notify;
    }

    public boolean isVodProgram() {
        return vodProgram;
    }

    public boolean isShowSmall() {
        return showSmall;
    }

    public void setAudio(boolean audio) {
        this.isAudio = audio;
    }

    public void setDetailVerticalVideoPlay(boolean detailVertical) {
        this.isDetailVertical = detailVertical;
    }

    public void setHideBottomProgress(boolean hideBottomProgress) {
        this.hideBottomProgress = hideBottomProgress;
    }

    public void setLive(boolean live) {
        isLive = live;
    }

    public void setShowPlayBtn(boolean showPlayBtn) {
        this.showPlayBtn = showPlayBtn;
    }

    /**
     * The small-window copy loses its start button: the button is hidden and the field set to
     * null. updateStartImage tolerates this, because its instanceof checks are false for null.
     */
    @Override
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        XYVideoPlayer gsySmallVideo = (XYVideoPlayer) super.showSmallVideo(size, actionBar, statusBar);
        gsySmallVideo.mStartButton.setVisibility(GONE);
        gsySmallVideo.mStartButton = null;
        return gsySmallVideo;
    }

    /**
     * The flag changes only when FeatureFlags reports the standard feature set; otherwise the call
     * is ignored.
     */
    public void setShowSmall(boolean showSmall) {
        if (FeatureFlags.isStandardFeature())
            this.showSmall = showSmall;
    }

    public TextView getCurrent() {
        return mCurrentTimeTextView;
    }

    public TextView getTotal() {
        return mTotalTimeTextView;
    }

    public SeekBar getProgress() {
        return mProgressBar;
    }

    public TextView getTvTotalTime() {
        return tvTotalTime;
    }

    public ImageView getIvFull() {
        return fullIcon;
    }

    public ImageView getVoiceIcon() {
        return voiceIcon;
    }

    /**
     * GONE rather than INVISIBLE, so the icon frees its space when hidden.
     */
    public void setVoiceVisibility(boolean visible) {
        voiceIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * When notify is on, the audio bar is created once and shown in its paused form with the
     * title, or the highlight string when the title is empty, plus the stored cover URL. This
     * happens before the base setup.
     */
    @Override
    public boolean setUpLazy(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        if (isNotify()) {
            if (audioBarHelper == null) {
                audioBarHelper = new AudioBarHelper(mContext, audioBarListener);
            }

            audioBarHelper.update(false, false, false, TextUtils.isEmpty(title) ? mContext.getString(R.string.highlight) : title, getmCoverOriginUrl());
        }
        return super.setUpLazy(url, cacheWithPlay, cachePath, mapHeadData, title);
    }

    /**
     * The base class updates the state first; each case then adjusts the overlays for the new
     * state.
     */
    @Override
    public void setStateAndUi(int state) {
        super.setStateAndUi(state);
        switch (state) {
            case CURRENT_STATE_NORMAL:
                // Returning to normal hides the advert, shows the audio bar as paused and removes
                // the error layer, which would otherwise keep covering the player.
                showAdvert(null);
                if (isNotify()) {
                    if (audioBarHelper != null) {
                        audioBarHelper.update(false, false, false, TextUtils.isEmpty(mTitle) ? mContext.getString(R.string.highlight) : mTitle, getmCoverOriginUrl());
                    }
                }
                errorBgLayout.setVisibility(View.GONE);// 去除播放失败页面的屏蔽
                break;
            // While preparing, the start advert is shown and the one-time first-frame flag is
            // cleared if it is still set.
            case CURRENT_STATE_PREPAREING:
                showAdvert(startAdvert);
                if (AccountUtils.isFirstFrame()) {
                    AccountUtils.setFirstFrame(false);
                }
                tvTotalTime.setVisibility(INVISIBLE);
                errorBgLayout.setVisibility(View.GONE);
                // Detail-vertical players go full screen as soon as preparing starts, with no
                // action bar and with the status bar flag true.
                if (isDetailVertical) {
                    startWindowFullscreen(getContext(), false, true);
                }
                break;
            case CURRENT_STATE_PLAYING:
                // The first argument true marks the audio bar as playing; every other state passes
                // false.
                showAdvert(null);
                if (isNotify()) {
                    if (audioBarHelper != null) {
                        audioBarHelper.update(true, false, false, TextUtils.isEmpty(mTitle) ? mContext.getString(R.string.highlight) : mTitle, getmCoverOriginUrl());
                    }
                }
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                tvTotalTime.setVisibility(INVISIBLE);
                break;
            case CURRENT_STATE_PAUSE:
                // A pause shows the pause advert over the video.
                showAdvert(suspendAdvert);
                if (isNotify()) {
                    if (audioBarHelper != null) {
                        audioBarHelper.update(false, false, false, TextUtils.isEmpty(mTitle) ? mContext.getString(R.string.highlight) : mTitle, getmCoverOriginUrl());
                    }
                }
                break;
            case CURRENT_STATE_ERROR:
                errorBgLayout.setVisibility(View.VISIBLE);
                // The retry button restarts playback with startPlayLogic, which also makes the
                // surface container visible again. The listener is replaced on every error.
                errorButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        XYVideoPlayer.this.startPlayLogic();
                    }
                });

                break;

        }
    }


    /**
     * Sets the video up to play when started, with the channel's adverts: the start advert's
     * picture shows while the video prepares and the pause advert's while it is paused; a tap on
     * the picture opens the advert's link.
     */
    public boolean setUpWithAdvert(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData,
                                   String title, AdvertBean startAdvert, AdvertBean suspendAdvert) {
        this.startAdvert = startAdvert;
        this.suspendAdvert = suspendAdvert;
        return setUpLazy(url, cacheWithPlay, cachePath, mapHeadData, title);
    }

    /** Shows the advert's picture over the video, or hides it for null. */
    public void showAdvert(AdvertBean advert) {
        if (advertView == null) {
            return;
        }
        if (advert == null) {
            advertView.setVisibility(GONE);
            return;
        }
        String picture = advert.getCoverPath();
        if (TextUtils.isEmpty(picture) && advert.getPicList() != null && !advert.getPicList().isEmpty()) {
            picture = advert.getPicList().get(0).getUrl();
        }
        ImageLoader.loadImage(ImageLoader.MODE_PLAIN, getContext(), advertView, picture, 0, 0);
        advertView.setVisibility(VISIBLE);
        advertView.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(advert.getAdvertUrl())) {
                WebNavigator.openUrl(getContext(), advert.getAdvertUrl());
            }
        });
    }

    public int getContentType() {
        return contentType;
    }

    public String getContentId() {
        return contentId;
    }

    public float getPlaybackSpeed() {
        return playbackSpeed;
    }

    /**
     * The surface container must be visible before the base class starts playback.
     */
    @Override
    public void startPlayLogic() {
        getSurface_container().setVisibility(VISIBLE);
        super.startPlayLogic();
    }

    /**
     * After preparing, the bottom controls and start button are hidden and the thin bottom
     * progress bar is requested. setViewShowState may still force that bar to GONE for live, audio
     * or hidden-progress players.
     */
    @Override
    public void startAfterPrepared() {
        super.startAfterPrepared();
        Debuger.printfLog("Sample startAfterPrepared");
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomProgressBar, VISIBLE);
        setViewShowState(smallIconView, GONE);
    }

    /**
     * In locked full screen, a tap only shows the lock icon and leaves isUiTouched unchanged.
     * Otherwise it marks the UI as touched and starts the title marquee.
     */
    @Override
    public void onClickUiToggle(MotionEvent e) {
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        }
        isUiTouched = true;
        super.onClickUiToggle(e);
        if (titleView.getVisibility() == VISIBLE) {
            titleView.setFocusable(true);
            titleView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            titleView.setSingleLine(true);
            titleView.setHorizontallyScrolling(true);
            titleView.setMarqueeRepeatLimit(-1);
            titleView.setSelected(true);
        }
    }


    /**
     * Dragging the seek bar counts as touching the UI, so the controls stay visible in later
     * playing states.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        isUiTouched = true;
        super.onStartTrackingTouch(seekBar);
    }

    /**
     * Requests to hide the cover layer are dropped here; only onSurfaceUpdated hides it, by
     * calling setVisibility directly. The speed label follows the bottom container's visibility.
     * Afterwards, three views are overridden by flag.
     */
    @Override
    public void setViewShowState(View view, int visibility) {
        if (view == mThumbImageViewLayout && visibility != VISIBLE) {
            return;
        }
        super.setViewShowState(view, visibility);
        if (view == mBottomContainer) {
            if (speedView != null) {
                speedView.setVisibility(visibility);
            }
        }
        if (view == null) {
            return;
        }
        if (R.id.bottom_progressbar == view.getId()) {
            // For example, a live player asked to show this bar with VISIBLE still gets GONE.
            mBottomProgressBar.setVisibility(hideBottomProgress || isAudio ||isLive ? View.GONE : visibility);
        } else if (mBottomContainer.getId() == view.getId()) {
            mBottomContainer.setVisibility(hideBottomProgress ? View.GONE : visibility);
        } else if (R.id.start == view.getId()) {
            getStartButton().setVisibility(hideBottomProgress ? View.GONE : visibility);
        }
    }

    /**
     * ENPlayView animates for 500 ms into its play shape while playing and its pause shape
     * otherwise. A plain ImageView shows the stop icon while playing, hides on error, and shows
     * the start icon in every other state.
     */
    @Override
    public void updateStartImage() {
        if (mStartButton instanceof ENPlayView) {
            ENPlayView imageView = (ENPlayView) mStartButton;
            imageView.setDuration(500);
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.play();
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.pause();
            } else {
                imageView.pause();
            }
        } else if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setVisibility(VISIBLE);
                imageView.setImageResource(R.drawable.video_play_stop);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setVisibility(GONE);
            } else if (mCurrentState == CURRENT_STATE_PAUSE) {
                imageView.setVisibility(VISIBLE);
                imageView.setImageResource(R.drawable.video_play_start);
            } else {
                imageView.setVisibility(VISIBLE);
                imageView.setImageResource(R.drawable.video_play_start);
            }
        }
    }

    /**
     * Resets the monitor registered in init before the base class detaches.
     */
    @Override
    public void onDetachedFromWindow() {
        NetworkMonitor.getInstance(mContext).reset();
        super.onDetachedFromWindow();
    }

    /**
     * Also hides the small-window icon and closes the speed popup, so neither stays on screen when
     * the controls hide.
     */
    @Override
    public void hideAllWidget() {
        super.hideAllWidget();
        setViewShowState(smallIconView, GONE);
        dismissSpeedPopup();
    }

    /**
     * Only the surface container is blocked; touches on every other view always reach the base
     * handler.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.surface_container) {
            if (isTouchBlocked) {
                return true;
            }
            return super.onTouch(v, event);
        }

        return super.onTouch(v, event);
    }

    /**
     * The base class handles the click first. The play thumb then starts or pauses playback, and
     * the thumb layer toggles the controls and restarts their auto-hide timer.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.iv_play_thumb) {
            clickStartIcon();
        } else if (i == R.id.thumb) {
            onClickUiToggle(null);
            startDismissControlViewTimer();
        }
    }

    /**
     * Releasing the videos also releases the audio bar notification.
     */
    @Override
    public void releaseVideos() {
        super.releaseVideos();
        releaseAudioBar();
    }

    @Override
    public void resolveFullVideoShow(Context context, GSYBaseVideoPlayer gsyVideoPlayer, FrameLayout frameLayout) {
        super.resolveFullVideoShow(context, gsyVideoPlayer, frameLayout);
    }

    /**
     * Runs when full screen closes: pay, touch, content, shared and speed state are copied back
     * from the full-screen instance, the speed label and user views are refreshed, and the voice
     * icon is redrawn for compact players.
     */
    @Override
    public void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
        XYVideoPlayer player = (XYVideoPlayer) gsyVideoPlayer;
        if (gsyVideoPlayer != null) {
            needPay = player.needPay;
            hasPaid = player.hasPaid;
            payInfo = player.payInfo;
            isTouchBlocked = player.isTouchBlocked;
            contentType = player.contentType;
            contentId = player.contentId;
            payLayout.setVisibility(player.payLayout.getVisibility());
            sharedState = player.sharedState;
            sharedData = player.sharedData;
            sharedTag = player.sharedTag;
            playbackSpeed = player.playbackSpeed;
            updateSpeedText();
            checkUserInfoView();
            if (hideBottomProgress) {
                voiceIcon.setImageResource(VideoPlayerManager.getInstance().isMute() ? R.drawable.ic_voice_mute : R.drawable.ic_voice_normal);
            }
        }
    }

    /**
     * The small-window icon is shown first and then hidden again while the UI is untouched, so it
     * appears only after a tap. Audio players keep the cover visible while playing.
     */
    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        if (showSmall) {
            setViewShowState(smallIconView, VISIBLE);
        }
        Debuger.printfLog("Sample changeUiToPlayingShow");
        if (!isUiTouched) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
            setViewShowState(smallIconView, GONE);
        }

        if (isAudio) {
            setViewShowState(mThumbImageViewLayout, View.VISIBLE);
        }
    }

    @Override
    public void changeUiToPlayingClear() {
        super.changeUiToPlayingClear();
        setViewShowState(smallIconView, GONE);
    }

    @Override
    public void changeUiToPauseClear() {
        super.changeUiToPauseClear();
        setViewShowState(smallIconView, GONE);
    }

    /**
     * Buffering follows the same rule as playing, but an untouched UI leaves the small icon
     * INVISIBLE rather than GONE.
     */
    @Override
    public void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        Debuger.printfLog("Sample changeUiToPlayingBufferingShow");
        if (showSmall) {
            setViewShowState(smallIconView, VISIBLE);
        }
        if (!isUiTouched) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
            setViewShowState(smallIconView, INVISIBLE);
        }
    }

    @Override
    public void changeUiToPlayingBufferingClear() {
        super.changeUiToPlayingBufferingClear();
        setViewShowState(smallIconView, GONE);
    }

    /**
     * While preparing, every control, the small icon and the play thumb are hidden.
     */
    @Override
    public void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        Debuger.printfLog("Sample changeUiToPreparingShow");
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(smallIconView, INVISIBLE);
        setViewShowState(playThumbView, INVISIBLE);
    }

    @Override
    public void changeUiToPrepareingClear() {
        super.changeUiToPrepareingClear();
        setViewShowState(smallIconView, GONE);
    }

    @Override
    public void changeUiToCompleteClear() {
        super.changeUiToCompleteClear();
        setViewShowState(smallIconView, GONE);
    }

    /**
     * Back to idle: the touch flag is cleared so the next playback starts with hidden controls,
     * and the play thumb returns unless this is an audio player.
     */
    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
        isUiTouched = false;
        setViewShowState(smallIconView, INVISIBLE);
        setViewShowState(mTopContainer, INVISIBLE);
        if (!isAudio) {
            setViewShowState(playThumbView, VISIBLE);
        }

    }

    /**
     * The event value 2 tells listeners that a detail-vertical player has left full screen.
     */
    @Override
    public void onBackFullscreen() {
        super.onBackFullscreen();
        if (isDetailVertical) {
            EventBus.getDefault().post(new DetailVerticalPlayStateEvent(2));
        }
    }

    /**
     * A live stream cannot resume from its paused position, so it is restarted through
     * startLivePlay.
     */
    @Override
    public void onVideoResume() {
        if (isLive) {
            startLivePlay();
            return;
        }
        super.onVideoResume();
    }

    /**
     * For audio the cover stays visible whatever the surface shows. For video the cover is hidden
     * once the surface updates, which is the only place that can hide it, since setViewShowState
     * refuses.
     */
    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        if (isAudio) {
            if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() != View.VISIBLE) {
                mThumbImageViewLayout.setVisibility(View.VISIBLE);
            }
        } else if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == View.VISIBLE) {
            Debuger.printfLog("Sample onSurfaceUpdated");
            mThumbImageViewLayout.setVisibility(View.INVISIBLE);
        }
    }

    public void setNotify(boolean notify) {
        this.notify = notify;
    }

    /**
     * A paused live stream is restarted instead of resumed; all other cases use the base toggle.
     */
    @Override
    public void clickStartIcon() {
        if (isLive && mCurrentState == CURRENT_STATE_PAUSE) {
            startLivePlay();
        } else {
            super.clickStartIcon();
        }
    }

    public final void startLivePlay() {
        startButtonLogic();
    }

    /**
     * Copies this player's flags, speed, pay, content and shared state into the new full-screen
     * instance, and reloads the cover for audio. If anything throws, the stack trace is printed
     * and null is returned, so callers must handle null.
     */
    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        try {
            XYVideoPlayer player = (XYVideoPlayer) super.startWindowFullscreen(context, actionBar, statusBar);
            if (isAudio) {
                player.loadCoverImage(coverOriginUrl, coverResId);
            }
            player.needPay = needPay;
            player.isAudio = isAudio;
            player.isLive = isLive;
            player.playbackSpeed = playbackSpeed;
            player.updateSpeedText();
            player.hasPaid = hasPaid;
            player.isTouchBlocked = isTouchBlocked;
            player.contentType = contentType;
            player.contentId = contentId;
            player.payInfo = payInfo;
            player.payLayout.setVisibility(payLayout.getVisibility());
            player.sharedTag = sharedTag;
            player.sharedState = sharedState;
            player.sharedData = sharedData;
            player.fullscreenButton.setVisibility(GONE);
            player.playThumbView.setVisibility(GONE);
            // Compact players replace the progress row with the shrink and voice icons. Shrink
            // clicks the full-screen player's own fullscreen button; voice toggles the global mute
            // state. Live players get no progress row at all, and other players show it.
            if (hideBottomProgress) {
                player.findViewById(R.id.v_replace).setVisibility(INVISIBLE);
                player.fullIcon = player.findViewById(R.id.iv_full);
                player.voiceIcon = player.findViewById(R.id.iv_voice);
                player.getProgress().setVisibility(INVISIBLE);
                player.getCurrent().setVisibility(INVISIBLE);
                player.getTotal().setVisibility(INVISIBLE);
                player.mBottomProgressBar.setVisibility(GONE);
                player.mBottomContainer.setVisibility(GONE);
                player.fullIcon.setImageResource(R.drawable.video_shrink);
                player.setHideBottomProgress(hideBottomProgress);
                player.fullIcon.setOnClickListener(v -> onFullIconClick(player, v));
                player.fullIcon.setVisibility(VISIBLE);
                player.voiceIcon.setVisibility(VISIBLE);
                player.voiceIcon.setImageResource(VideoPlayerManager.getInstance().isMute() ? R.drawable.ic_voice_mute : R.drawable.ic_voice_normal);
                player.voiceIcon.setOnClickListener(v -> onVoiceIconClick(player, v));
            } else if (isLive) {
                player.hideProgressBar();
            } else {
                player.showProgressBar();
            }
            return player;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Does nothing while unplayable. When stopped and the network check asks for confirmation, the
     * Wi-Fi dialog opens instead of starting playback.
     */
    @Override
    public void touchDoubleUp(MotionEvent e) {
        if (isUnPlayable) {
            return;
        }
        if (getGSYVideoManager().isPlaying()) {
            getStartButton().performClick();
        } else {
            if (isShowNetConfirm()) {
                showWifiDialog();
            } else {
                getStartButton().performClick();
            }
        }
    }

    @Override
    public void setVideoAllCallBack(VideoAllCallBack listener) {
        super.setVideoAllCallBack(listener);
    }

    /**
     * Refreshes mCurrentPosition from the manager before asking the base class for the position.
     */
    public long getCurrentPlayPosition() {
        mCurrentPosition = getGSYVideoManager().getCurrentPosition();
        return super.getCurrentPositionWhenPlaying();
    }

    /**
     * Clears the pay state, unblocks touches, resets the UI to normal, and then starts playback by
     * clicking the start button.
     */
    public void onPurchased() {
        needPay = false;
        hasPaid = true;
        payLayout.setVisibility(GONE);
        isTouchBlocked = false;
        changeUiToNormal();
        getStartButton().performClick();
    }

    /**
     * Mute is held in the VideoPlayerManager singleton, so toggling it affects every player. The
     * icon shows the new state.
     */
    public void toggleMute(ImageView voiceView) {
        if (VideoPlayerManager.getInstance().isMute()) {
            voiceView.setImageResource(R.drawable.ic_voice_normal);
            VideoPlayerManager.getInstance().setMute(false);
        } else {
            voiceView.setImageResource(R.drawable.ic_voice_mute);
            VideoPlayerManager.getInstance().setMute(true);
        }
    }

    /**
     * Nulling the helper after release lets setUpLazy create a fresh one for the next video.
     */
    public void releaseAudioBar() {
        if (isNotify()) {
            if (audioBarHelper != null) {
                audioBarHelper.release();
                audioBarHelper = null;
            }
        }
    }

    public final void checkUserInfoView() {
    }

    public final void dismissSpeedPopup() {
        if (speedPopup != null) {
            speedPopup.dismiss();
            speedPopup = null;
        }
    }

    /**
     * Builds a new popup on each call after closing any old one. It is focusable and
     * outside-touchable, so a tap outside closes it; the background drawable is set so outside
     * taps work on older platform versions. The row for the current speed is drawn in the theme
     * color, and the popup drops below the speed label shifted 40dp to the left.
     */
    public final void showSpeedSelectPopup() {
        dismissSpeedPopup();

        speedPopup = new PopupWindow(mContext);
        View popupView = LayoutInflater.from(mContext).inflate(R.layout.video_speed_select, null);
        speedPopup.setContentView(popupView);
        speedPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        speedPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        speedPopup.setOutsideTouchable(true);
        speedPopup.setFocusable(true);
        speedPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        speedPopup.setOnDismissListener(() -> onSpeedPopupDismissed());

        for (int i = 0; i < SPEED_OPTIONS.length; i++) {
            final float speed = SPEED_OPTIONS[i];
            int textViewId = getSpeedViewId(i);
            TextView tv = popupView.findViewById(textViewId);
            if (tv != null) {
                if (speed == playbackSpeed) {
                    tv.setTextColor(AppThemeInstance.getInstance().getThemeColorInt());
                }
                tv.setOnClickListener(v -> onSpeedSelected(speed, v));
            }
        }

        int xOff = -(int) DensityUtils.dp2px(40f);
        int yOff = 0;
        speedPopup.showAsDropDown(speedView, xOff, yOff);
    }

    /**
     * An index outside 0..5 falls back to the 1.0x row.
     */
    public final int getSpeedViewId(int index) {
        switch (index) {
            case 0: return R.id.tv_speed_0_5;
            case 1: return R.id.tv_speed_0_75;
            case 2: return R.id.tv_speed_1_0;
            case 3: return R.id.tv_speed_1_25;
            case 4: return R.id.tv_speed_1_5;
            case 5: return R.id.tv_speed_2_0;
            default: return R.id.tv_speed_1_0;
        }
    }

    /**
     * The speed goes to the global manager (second argument false) and to this view's field, so
     * the value survives full-screen copies.
     */
    public void setPlaybackSpeed(float speed) {
        this.playbackSpeed = speed;
        VideoPlayerManager.getInstance().setSpeed(speed, false);
        updateSpeedText();
    }

    /**
     * 1f shows a fixed label. Other speeds use Java's float text plus "x", so 1.5f gives "1.5x"
     * and 2f gives "2.0x".
     */
    public final void updateSpeedText() {
        if (speedView != null) {
            boolean isDefault = playbackSpeed == 1f;
            if (isDefault) {
                speedView.setText("\u500d\u901f");
            } else {
                String speedStr = playbackSpeed + "x";
                speedView.setText(speedStr);
            }
        }
    }

    /**
     * A dismissal from an outside tap nulls the field too, so dismissSpeedPopup does not dismiss
     * the popup a second time.
     */
    private void onSpeedPopupDismissed() {
        speedPopup = null;
    }

    private void onSpeedClick(View v) {
        showSpeedSelectPopup();
    }

    /**
     * The speed is applied before the popup closes, so the label is already updated when the popup
     * disappears.
     */
    private void onSpeedSelected(float speed, View view) {
        setPlaybackSpeed(speed);
        dismissSpeedPopup();
    }

    /**
     * Acts on the given player's icon, which in full screen is the new instance's view, not this
     * one's.
     */
    private void onVoiceIconClick(XYVideoPlayer player, View v) {
        toggleMute(player.voiceIcon);
    }

    /**
     * Clicks the given player's own fullscreen button; the base class then handles the screen
     * change.
     */
    public static void onFullIconClick(XYVideoPlayer player, View v) {
        player.getFullscreenButton().performClick();
    }
}
