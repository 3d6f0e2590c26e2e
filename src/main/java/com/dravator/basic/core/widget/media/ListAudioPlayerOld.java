package com.dravator.basic.core.widget.media;

import storage.AudioKeys;
import storage.LocalDataManager;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import app.util.DetailNavigator;
import app.util.SpeechManager;
import app.util.TimeFormatter;

import com.airbnb.lottie.LottieAnimationView;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.EndTextView;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.logic.news.GetArticlesTxtInfoLogic;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.events.AudioPlayChangeEvent;
import com.dravator.basic.dao.model.params.news.GetArticlesTxtInfoParams;
import com.dravator.basic.dao.model.params.rft.EPGParams;
import com.dravator.basic.dao.model.response.news.ArticlesTxtInfoBean;
import com.dravator.basic.dao.model.response.news.CommentActionBean;
import com.dravator.basic.dao.model.response.news.GetArticlesTxtInfoResponse;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.rtf.EPGBean;
import com.dravator.basic.dao.model.response.rtf.EPGResult;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;
import com.dravator.basic.dao.presenter.news.AudioBarPresenter;
import com.dravator.basic.dao.wrapper.news.AudioBarWrapper;
import com.dravator.garveza.LiveGSYVideoPlayer;

import app.channel.DateFormatter;

import app.news.comment.ScreenUtil;

import image.GlideHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

import player.MediaType2;
import playback.PlayerClickListener;
import player.VideoPlayerManager;

import audiobar.AudioBarHelper;
import audiobar.AudioBarListener;

import app.util2.AppUtils;
import app.util2.CountFormatter;
import app.util2.DimenUtils;
import app.util2.HtmlTextUtil;
import app.util2.ImageLoader;
import app.util2.PxUtils;
import app.util2.ToastUtils2;

public class ListAudioPlayerOld extends StandardGSYVideoPlayer implements HeadsetHelper.Callback2, AudioBarWrapper.View, GSYMediaPlayerListener {

    /**
     * Created only by the single-argument constructor, which also registers this player for its
     * callbacks; players built from layout attributes or with the fullscreen flag leave it null.
     */
    public HeadsetHelper headsetHelper;
    public OperateAudioListener operateListener;
    public PlaybackListener playbackListener;
    public PlayerClickListener playerClickListener;
    public AudioBarHelper audioBarHelper;
    public LocalDataManager localDataManager;
    public MediaType2 mediaType;
    public LottieAnimationView praiseAnimView;
    public GestureDetector gestureDetector;
    public String extra;
    /**
     * Index into playList that almost every method reads through playList.get(position) without a
     * range check, so it must point inside the list whenever the list is non-empty.
     */
    public int position;//当前的播放位置
    /**
     * Sent with every AudioPlayChangeEvent so that receivers can tell which page's player changed.
     */
    public int pageIdentityHashCode;//当期页面的hashCode
    /**
     * setUp, playVoice and setVoicePlayList refill this list in place by clearing it and adding
     * items. updatePlayList and cloneParams instead replace the reference, after which the player
     * reads and writes the caller's own list object.
     */
    public List<NewsItemBean> playList = new ArrayList<>();
    public String statisticsTag;
    public CardView groupCardView;

    public int getPageIdentityHashCode() {
        return pageIdentityHashCode;
    }

    public void setPageIdentityHashCode(int code) {
        this.pageIdentityHashCode = code;
    }


    public interface AudioCallback {
    }

    /**
     * Set by updateCommentUi. A tap on the comment area opens the original-text page in
     * MODE_ORIGINAL and the comment page otherwise, and updateDetailViews rewrites the comment
     * count only in MODE_COMMENT.
     */
    public int commentMode = MODE_ORIGINAL;
    public static final int MODE_ORIGINAL = 0;//原文模式
    public static final int MODE_COMMENT = 1;//评论模式


    /**
     * Unlike the other constructors, this one creates the HeadsetHelper, so the headset callbacks
     * onResumeAudio and onPauseAudio can only arrive for players built this way.
     */
    public ListAudioPlayerOld(Context context) {
        super(context);
        headsetHelper = new HeadsetHelper(context);
        headsetHelper.setCallback(this);
    }

    public ListAudioPlayerOld(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOperateAudioListener(OperateAudioListener listener) {
        this.operateListener = listener;
    }

    public void setListener(PlaybackListener playbackListener) {
        this.playbackListener = playbackListener;
    }

    public void setPlayerClickListener(PlayerClickListener playerClickListener) {
        this.playerClickListener = playerClickListener;
    }

    public void setStatisticsTag(String statisticsTag) {
        this.statisticsTag = statisticsTag;
    }

    public String getStatisticsTag() {
        return statisticsTag;
    }

    public ListAudioPlayerOld(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    /**
     * defStyleAttr is not passed on; the two-argument base constructor is used, so any default
     * style is ignored.
     */
    public ListAudioPlayerOld(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
    }

    /**
     * 获取当前媒体类型
     */
    public MediaType2 getMediaType() {
        return mediaType;
    }

    public List<NewsItemBean> getPlayList() {
        return playList;
    }

    /**
     * Each getter in this group runs findViewById on every call and returns null if the inflated
     * layout lacks the id, which is why init checks each result before using it.
     */
    public ImageButton getCloseImageBtn() {
        return findViewById(R.id.iv_audio_close);
    }

    /**
     * 下一个
     */
    public ImageButton getPlayNextImageBtn() {
        return findViewById(R.id.iv_audio_next);
    }

    public ImageButton getPlayPrevImageBtn() {
        return findViewById(R.id.iv_audio_prev);
    }

    @Override
    public TextView getTitleTextView() {
        return findViewById(R.id.tv_audio_title);
    }

    /**
     * 必要步骤 如果不是继承自某个播放器 那么需要重载此方法来获取开始按键避免造成ui的配置切换
     */
    @Override
    public View getStartButton() {
        return findViewById(R.id.start);
    }

    /**
     * Routes clicks of the optional header controls to this class's onClick, skipping any view the
     * layout does not contain, then binds the bottom and summary views that the rest of the class
     * expects to exist.
     */
    @Override
    public void init(Context context) {
        super.init(context);
        if (getCloseImageBtn() != null) {
            getCloseImageBtn().setOnClickListener(this);
        }
        if (getPlayNextImageBtn() != null) {
            getPlayNextImageBtn().setOnClickListener(this);
        }
        if (getPlayPrevImageBtn() != null) {
            getPlayPrevImageBtn().setOnClickListener(this);
        }
        if (getTitleTextView() != null) {
            getTitleTextView().setOnClickListener(this);
        }
        if (findViewById(R.id.fl_start) != null) {
            findViewById(R.id.fl_start).setOnClickListener(this);
        }
        if (getTitleTextView() != null) {
            getTitleTextView().setSelected(true);//跑马灯
        }
        initBottomViews();
        // Stops the base player from releasing itself when audio focus is lost; the focus handlers
        // below then use canResumeOnGain to decide whether playback resumes.
        setReleaseWhenLossAudio(false);
    }

    /**
     * Registers this player as its own video-all callback, so onAutoComplete below fills the seek
     * bar, and binds the bottom bar and detail views to fields. Unlike init, none of these lookups
     * is null-checked, so the layout returned by getLayoutId must contain every id used here or a
     * NullPointerException follows.
     */
    public final void initBottomViews() {
        setVideoAllCallBack(this);
        audioBottomLayout = findViewById(R.id.audio_bottom);
        praiseCountView = findViewById(R.id.tv_audio_detail_praise);
        audioPic = findViewById(R.id.audio_pic);
        forwardBtn = findViewById(R.id.iv_audio_forwoard);
        forwardBtn.setOnClickListener(this);
        updateForwardIcon();
        playBtn = findViewById(R.id.iv_audio_play);
        playBtn.setOnClickListener(this);
        if (AppThemeInstance.getInstance().isBlueTheme()) {
            playBtn.setImageResource(R.drawable.selector_audio_play);
        } else {
            playBtn.setImageResource(R.drawable.selector_audio_play);
        }
        loadNextBtn = findViewById(R.id.iv_audio_load_next);
        loadNextBtn.setOnClickListener(this);
        updateNextIcon();
        titleView = findViewById(R.id.group_tv_audio_detail_title_name);
        titleView.setOnClickListener(this);
        // The seek bar is treated as a percentage: setProgressAndTime writes the base progress
        // into it, and its touch listener converts back to milliseconds.
        progressSeekBar = findViewById(R.id.sb_audio_detail_play);
        commentCountView = findViewById(R.id.tv_audio_detail_comment);
        praiseIconView = findViewById(R.id.iv_audio_praise);
        commentIconView = findViewById(R.id.ivAudioDetailComment);
        whiteBgView = findViewById(R.id.whiteBgView);
        currentTimeView = findViewById(R.id.currentTv);
        totalTimeView = findViewById(R.id.totalTv);
        commentLayout = findViewById(R.id.audioCommentLayout);
        praiseLayout = findViewById(R.id.audioPraiseLayout);
        // All of these ids are dispatched by onClick; ids it does not match fall through to the
        // base class's onClick.
        findViewById(R.id.audioDetailListLayout).setOnClickListener(this);
        findViewById(R.id.iv_audio_praise).setOnClickListener(this);
        commentLayout.setOnClickListener(this);
        findViewById(R.id.audio_back).setOnClickListener(this);
        findViewById(R.id.iv_audio_detail_share).setOnClickListener(this);
        findViewById((R.id.tv_share)).setOnClickListener(this);
        // initSeekBar runs here, after progressSeekBar has been bound above; it returns without
        // doing anything when the bar is missing.
        initSeekBar();
        initSummaryViews();
    }

    public LinearLayout audioBottomLayout;
    public ImageView forwardBtn;
    public ImageView playBtn;
    public ImageView loadNextBtn;
    public TextView titleView;

    public TextView detailTitleView;
    public TextView summaryTitleView;
    public TextView summaryView;
    public TextView praiseCountView;
    public ImageView praiseIconView;
    public ImageView commentIconView;
    public View whiteBgView;
    public TextView commentCountView;
    public TextView currentTimeView;
    public TextView totalTimeView;
    public SeekBar progressSeekBar;
    public LinearLayout commentLayout;
    public LinearLayout praiseLayout;
    public ImageView audioPic;

    public Group controlGroup;
    public RelativeLayout summaryLayout;
    public NestedScrollView summaryScrollView;
    public View maskTopView;
    public EndTextView detailDescView;

    /**
     * Binds the summary panel that the card, title and description taps open and any tap inside
     * the panel closes. The description view is collapsed to one line with an open suffix in the
     * theme's primary colour, measured against the full screen width.
     */
    public final void initSummaryViews() {
        controlGroup = findViewById(R.id.g_cover_control);
        summaryLayout = findViewById(R.id.rl_summary);
        summaryLayout.setOnClickListener(this);
        findViewById(R.id.ll_sumary).setOnClickListener(this);
        summaryScrollView = findViewById(R.id.sv_audio_summary_container);
        maskTopView = findViewById(R.id.v_mask_top);

        // The top mask starts hidden, and opening the summary in onClick keeps it hidden.
        maskTopView.setVisibility(GONE);
        detailTitleView = findViewById(R.id.tv_audio_detail_title);
        summaryView = findViewById(R.id.tv_audio_summary);
        detailDescView = findViewById(R.id.group_tv_audio_detail_desc_name);
        summaryTitleView = findViewById(R.id.tv_summary_title);
        groupCardView = findViewById(R.id.group_card);
        detailDescView.setOpenSuffixColor(AppThemeInstance.getInstance().getPrimaryColorValue());
        detailDescView.initWidth(PxUtils.getScreenWidth(getContext()));
        detailDescView.setMaxLines(1);
        detailDescView.setOpenSuffix(" 查看");
        detailDescView.setIsOtherClick(true);
        detailDescView.setOnClickListener(this);
        // A tap on the description outside its suffix is forwarded as a click on titleView, which
        // onClick treats like a card tap and so expands the summary when the media type is not
        // voice.
        detailDescView.setOtherClick(new EndTextView.OnOtherClickListener() {
            @Override
            public void onOtherClick() {
                titleView.performClick();
            }
        });
        summaryView.setOnClickListener(this);
        detailTitleView.setOnClickListener(this);
        summaryTitleView.setOnClickListener(this);
        groupCardView.setOnClickListener(this);
    }

    /**
     * Only the end of a drag seeks; progress changes while dragging are ignored, so playback keeps
     * its place until the finger lifts.
     */
    public final void initSeekBar() {
        if (progressSeekBar == null) {
            return;
        }
        progressSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress is a percentage of the duration: with a duration of 240000 ms and the
                // thumb released at 25, the player seeks to 240000 * 25 / 100 = 60000 ms.
                seekTo(getDuration() * seekBar.getProgress() / 100L);
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * gestureDetector stays null until this method runs, and dispatchTouchEvent only feeds touch
     * events to it when it is set.
     */
    public final void initGestureDetector() {
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.OnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // 向左滑动时收起底部栏
                if (e1.getRawX() - e2.getRawX() > 8.0F) {
                    // The collapse animation is built once, sliding the bottom layout from 0 to
                    // -220 dp over 800 ms, and is reused by later flings.
                    if (flingAnimator == null) {
                        flingAnimator = new AnimatorSet();
                        ObjectAnimator translationXAnim = ObjectAnimator.ofFloat(audioBottomLayout, "translationX", 0.0F, -DimenUtils.dp2px(getContext(), 220.0F));
                        flingAnimator.setDuration(800);
                        flingAnimator.play(translationXAnim);
                    }
                    flingAnimator.start();
                    // The "open" tag changes what the close button does: onClick then slides the
                    // bar back instead of closing the player.
                    getCloseImageBtn().setTag("open");
                    getCloseImageBtn().setImageResource(R.drawable.ic_audio_open);
                }
                // Returns false so the fling is only observed; dispatchTouchEvent still passes
                // every event on to the normal view handling.
                return false;
            }

            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return false;
            }
        });
    }

    /**
     * The detector only watches the events; its return value is ignored, and the base dispatch
     * always runs.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(event);
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Mirrors play or pause state onto the start button, the floating bar and the bottom play
     * button; the speech callbacks call it. The start button is cast to XYPlayButton without a
     * type check, unlike updateStartImage. Example: position 0 in a list of 3 gives hasPrev false
     * and hasNext true.
     */
    public final void updatePlayState(boolean isPlaying) {

        if (mStartButton != null) {
            if (isPlaying) {
                ((XYPlayButton) mStartButton).setPlaying();
            } else {
                ((XYPlayButton) mStartButton).setPaused();
            }
        }

        if (audioBarHelper != null) {
            boolean hasPrev = position > 0;
            boolean hasNext = position < playList.size() - 1;
            String url = null;
            // The bar's cover comes from the article bean or the media bean; for any other kind of
            // item it stays null.
            if (playList.get(position).isArticle()) {
                url = playList.get(position).getArticleBean().getCoverImg_s();
            } else if (playList.get(position).isSubscribe()) {
                url = playList.get(position).getMediaBean().getCoverImg_s();
            }
            audioBarHelper.update(isPlaying, hasPrev, hasNext, playList.get(position).getTitle(), url);
        }
        if (playBtn != null) {
            playBtn.setSelected(isPlaying);
        }
    }

    /**
     * For streamed media, shows the comment button with a formatted count when the count is
     * positive, or the plain comment label otherwise, and shows the seek bar. For voice items,
     * shows the original-text button and hides the seek bar instead.
     */
    public final void updateCommentUi() {
        if (mediaType != MediaType2.voice) {
            commentMode = MODE_COMMENT;
            commentIconView.setImageResource(R.drawable.audio_comment);
            commentCountView.setText(mContext.getResources().getString(R.string.audio_detail_comment));
            NewsItemBean newsItemBean = playList.get(position);
            if (position < playList.size() && newsItemBean.getCommentCount() > 0) {
                commentCountView.setText(CountFormatter.formatCount(newsItemBean.getCommentCount()));
            } else {
                commentCountView.setText(mContext.getResources().getString(R.string.audio_detail_comment));
            }
            progressSeekBar.setVisibility(VISIBLE);
            // Applies the per-item comment flags, which can hide the comment area or reset its
            // text to the plain label.
            updateCommentVisibility(newsItemBean);
        } else {
            commentMode = MODE_ORIGINAL;
            progressSeekBar.setVisibility(GONE);
            commentIconView.setVisibility(VISIBLE);
            commentCountView.setVisibility(VISIBLE);
            commentIconView.setImageResource(R.drawable.ic_original_text);
            commentCountView.setText(mContext.getResources().getString(R.string.audio_detail_original));
        }
    }

    /**
     * Only content types 15 and 5 carry the flags checked here; every other item keeps the comment
     * area visible and its text untouched. Example: isComment 0 with isShield 1 hides the area,
     * while isComment 1 with isShield 1 shows it but with the plain comment label instead of a
     * count.
     */
    public final void updateCommentVisibility(NewsItemBean newsItemBean) {
        boolean canShow = true;
        boolean canComment = true;
        if (newsItemBean.getContentType() == 15) {
            MediaBean mediaBean = newsItemBean.getMediaBean();
            canShow = !(mediaBean.getIsComment() == 0 && mediaBean.getIsShield() == 1);
            canComment = mediaBean.getIsShield() != 1;
        } else if (newsItemBean.getContentType() == 5) {
            NewsArticleBean articleBean = newsItemBean.getArticleBean();
            canShow = !(articleBean.getIsComment() == 0 && articleBean.getIsShield() == 1);
            canComment = articleBean.getIsShield() != 1;
        }
        if (!canComment) {
            commentCountView.setText(mContext.getResources().getString(R.string.audio_detail_comment));
        }
        commentLayout.setVisibility(canShow ? VISIBLE : GONE);
    }

    /**
     * Re-applies the comment flags only when the id belongs to the item now playing; ids of other
     * list items are ignored.
     */
    public void refreshCommentVisibility(String id) {
        if (TextUtils.equals(playList.get(position).getId(), id)) {
            updateCommentVisibility(playList.get(position));
        }
    }

    /**
     * Example: the current item stores 3 comments and the action reports a total of 5, so the
     * stored count becomes 5 and the text shows the formatted 5.
     */
    public void updateCommentCount(CommentActionBean actionBean) {
        NewsItemBean current = playList.get(position);
        if (TextUtils.equals(actionBean.getId(), current.getId())) {
            // The stored count only grows, but the text always takes the reported total for the
            // current item. For any other item, only its stored count rises; the text is left alone.
            if (current.getCommentCount() < actionBean.getCommentTotal()) {
                current.setCommentCount(actionBean.getCommentTotal());
            }
            commentCountView.setText(CountFormatter.formatCount(actionBean.getCommentTotal()));
            playList.set(position, current);
        } else {
            // Every entry whose id matches is raised, so an item that appears twice in the list is
            // updated at both positions.
            for (int i = 0; i < playList.size(); i++) {
                NewsItemBean itemBean = playList.get(i);
                if (TextUtils.equals(actionBean.getId(), itemBean.getId()) && actionBean.getCommentTotal() > itemBean.getCommentCount()) {
                    itemBean.setCommentCount(actionBean.getCommentTotal());
                }
            }
        }
    }

    /**
     * Stops speech only while it is speaking (state 1), notifies the playback listener and the
     * host, signals completion to the media manager's current listener, then releases this player
     * and every other player. It finishes by posting the page's AudioPlayChangeEvent so other
     * views can refresh.
     */
    public void closeAudio() {
        if (SpeechManager.getInstance().getState() == 1) {
            SpeechManager.getInstance().release();
        }
        if (playbackListener != null) {
            playbackListener.onClose();
        }
        if (operateListener != null) {
            operateListener.closeView(0);
        }
        // The manager's current listener receives onCompletion before the release below runs.
        if (getGSYVideoManager().listener() != null) {
            getGSYVideoManager().listener().onCompletion();
        }
        releaseVideos();
        VideoPlayerManager.releaseAllVideos();
        if (playerClickListener != null) {
            playerClickListener.onClose();
        }
        if (audioBarHelper != null) {
            audioBarHelper.release();
            audioBarHelper = null;
        }
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(new AudioPlayChangeEvent(getPageIdentityHashCode()));
    }

    /**
     * Releases the speech synthesizer whatever its state, then the floating bar and the presenter,
     * nulling both so they are created again on the next setUp or text request, and finally the
     * base player.
     */
    @Override
    public void releaseVideos() {
        SpeechManager.getInstance().release();
        if (playerClickListener != null) {
            playerClickListener.onClose();
        }
        if (audioBarHelper != null) {
            audioBarHelper.release();
            audioBarHelper = null;
        }
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
        super.releaseVideos();
    }

    /**
     * Dispatches on the clicked view's id. Most branches then fall through to the base onClick at
     * the end; voice-mode start taps and fl_start taps return early so the base start logic does
     * not run.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_audio_close) {
            // The tag is "open" only after a fling has collapsed the bar, so this branch slides it
            // back by 220 dp and resets the tag. A missing or other tag means the tap closes the
            // player.
            if (TextUtils.equals((CharSequence) v.getTag(), "open")) {
                if (openAnimator == null) {
                    ObjectAnimator translationXAnim = ObjectAnimator.ofFloat(audioBottomLayout, "translationX", -DimenUtils.dp2px(getContext(), 220.0F), 0.0F);
                    openAnimator = new AnimatorSet();
                    openAnimator.setDuration(800);
                    openAnimator.play(translationXAnim);
                }
                openAnimator.start();
                getCloseImageBtn().setTag("close");
                getCloseImageBtn().setImageResource(R.drawable.ic_audio_close);
            } else {
                closeAudio();
            }

        } else if (id == R.id.iv_audio_next) {
            // When there is no next item, a toast is shown; the click listener is notified and the
            // navigation buttons are refreshed either way.
            if (!playNext()) {
                ToastUtils2.show("最后一首了");
            }
            if (playerClickListener != null) {
                playerClickListener.onNextClick();
            }
            updateNavButtons();
        } else if (id == R.id.iv_audio_load_next) {
            if (!playNext()) {
                ToastUtils2.show("最后一首了");
            }
            if (playerClickListener != null) {
                playerClickListener.onNextClick();
            }
            updateNavButtons();
        } else if (id == R.id.iv_audio_prev) {
            if (!playPrevious()) {
                ToastUtils2.show("第一首了");
            }
            if (playerClickListener != null) {
                playerClickListener.onPrevClick();
            }
            updateNavButtons();
        } else if (id == R.id.iv_audio_forwoard) {
            if (!playPrevious()) {
                ToastUtils2.show("第一首了");
            }
            if (playerClickListener != null) {
                playerClickListener.onPrevClick();
            }
            updateNavButtons();
        } else if (id == R.id.tv_audio_title || id == R.id.iv_cover_img) {
            NewsItemBean item = playList.get(position);
            if (!TextUtils.isEmpty(item.getId()) && item.isAudio() && playerClickListener != null) {
                playerClickListener.onTitleClick();
            }
        } else if (id == R.id.audioDetailListLayout) {
            if (operateListener != null) {
                operateListener.showPopupWindow();
            }
        } else if (id == R.id.audioCommentLayout) {
            // The size check keeps the tap harmless when nothing has been loaded; commentMode
            // decides whether the original text or the comment page opens.
            if (operateListener != null && playList.size() > 0) {
                if (commentMode == MODE_ORIGINAL) {
                    operateListener.skipToOriginal(playList.get(position));
                } else {
                    operateListener.skipToCommentDetailActivity(playList.get(position));
                }
            }
        } else if (id == R.id.iv_audio_detail_share || id==R.id.tv_share) {
            if (operateListener != null) {
                operateListener.openShareWindow(playList.get(position));
            }
        } else if (id == R.id.iv_audio_praise) {
            // The icon's selected state, set by updatePraiseUi from locally stored ids, tells the
            // listener whether to add or cancel the praise; the animation only plays when the item
            // is not yet selected.
            if (operateListener != null) {
                if (!v.isSelected()) {
                    praiseAnimView = findViewById(R.id.audio_lottie_view);
                    praiseAnimView.setVisibility(VISIBLE);
                    praiseAnimView.playAnimation();
                }
                operateListener.addCancelPraise(playList.get(position), v.isSelected());
            }
        } else if (id == R.id.audio_back) {
            if (operateListener != null) {
                operateListener.closeView(R.id.audio_back);
            }
        } else if (id == R.id.iv_audio_play) {
            togglePlayPause();
        } else if (id == R.id.start) {
            // In voice mode the speech state decides the action: state 1 pauses, state 2 resumes,
            // state 3 starts the current item again through playVoice, and state 0 does nothing.
            // Returning here keeps the base start handling away from the idle media player.
            if (MediaType2.voice == mediaType) {
                if (SpeechManager.getInstance().getState() == 1) {
                    //正在播放
                    final SpeechSynthesizer applySpeed = SpeechManager.getInstance().applySpeed();
                    if (applySpeed != null) {
                        applySpeed.pauseSpeaking();
                    }
                } else if (SpeechManager.getInstance().getState() == 2) {
                    //暂停状态
                    final SpeechSynthesizer applySpeed = SpeechManager.getInstance().applySpeed();
                    if (applySpeed != null) {
                        applySpeed.resumeSpeaking();
                    }
                } else if (SpeechManager.getInstance().getState() == 3) {
                    // 停止状态
                    playVoice(playList, position);
                }
                return;
            }
        } else if (id == R.id.group_card || id == R.id.group_tv_audio_detail_title_name || id == R.id.group_tv_audio_detail_desc_name) {
            if (mediaType != MediaType2.voice) {
                //展开摘要
                //隐藏控制布局
                summaryLayout.setVisibility(VISIBLE);
                maskTopView.setVisibility(GONE);
                controlGroup.setVisibility(INVISIBLE);
                setSummaryMargin(true);
            }

        } else if (id == R.id.ll_sumary || id == R.id.tv_audio_summary || id == R.id.tv_summary_title || id == R.id.rl_summary || id == R.id.tv_audio_detail_title) {
            //隐藏摘要布局
            hideSummary();
        } else if (id == R.id.fl_start) {
            clickStartIcon();
            return;
        }
        // Reached for ids not handled above that need base handling, such as the start button
        // outside voice mode.
        super.onClick(v);
    }

    /**
     * The margin is always reset to the collapsed value; the panel and controls are only swapped
     * back when the summary is visible and both views are bound.
     */
    public void hideSummary() {
        setSummaryMargin(false);
        if (summaryLayout != null && summaryLayout.getVisibility() == VISIBLE && controlGroup != null) {
            summaryLayout.setVisibility(GONE);
            controlGroup.setVisibility(VISIBLE);
        }
    }

    /**
     * The cast requires whiteBgView's parent to be a ConstraintLayout. Expanded uses a 26 dp top
     * margin and collapsed 96 dp, both converted to pixels for the screen density.
     */
    public final void setSummaryMargin(boolean expanded) {
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) whiteBgView.getLayoutParams();
        if (expanded) {
            layoutParams.setMargins(0, ScreenUtil.dp2px(26.0F), 0, 0);
        } else {
            layoutParams.setMargins(0, ScreenUtil.dp2px(96.0F), 0, 0);
        }
        whiteBgView.setLayoutParams(layoutParams);
    }

    /**
     * Switches between the full item layout and the compact bottom bar; showing the item layout
     * also refreshes the comment button for the current media type.
     */
    public void showItemLayout(boolean show) {
        if (!show) {
            findViewById(R.id.item_audio_root).setVisibility(GONE);
            findViewById(R.id.audio_bottom).setVisibility(VISIBLE);
        } else {
            findViewById(R.id.item_audio_root).setVisibility(VISIBLE);
            updateCommentUi();
            findViewById(R.id.audio_bottom).setVisibility(GONE);
        }
    }

    /**
     * praiseAnimView is only looked up on the first praise tap, so before that this method does
     * nothing.
     */
    public void hidePraiseAnimation() {
        if (praiseAnimView != null) {
            praiseAnimView.setVisibility(GONE);
            praiseAnimView.cancelAnimation();
        }
    }

    /**
     * Passed to NewsItemBean.getParams wherever speech text is split into pieces; speakParam and
     * the completion callback must use the same value so that piece indices agree.
     */
    public static final int MAX_PARAMS = 4000;

    /**
     * 播放语音
     */
    public void playVoice(List<NewsItemBean> list, int position) {
        getGSYVideoManager().releaseMediaPlayer();
        VideoPlayerManager.releaseAllVideos();
        if (getGSYVideoManager().listener() != null) {
            getGSYVideoManager().listener().onCompletion();
        }
        cancelProgressTimer();
        final SpeechSynthesizer speechSynthesizer = SpeechManager.getInstance().applySpeed();
        if (speechSynthesizer != null) {
            speechSynthesizer.stopSpeaking();
        }
        if (this.playList != list) {
            this.playList.clear();
            for (NewsItemBean itemBean : list) {
                if (isFreeContent(itemBean)) {
                    this.playList.add(itemBean);
                }
            }
            // Example: list [A paid, B, C] with position 2 gives playList [B, C] and indexOf(C) =
            // 1; with position 0 the paid item A is absent, indexOf returns -1 and the clamp below
            // plays B at index 0.
            position = this.playList.indexOf(list.get(position));
        }
        this.position = Math.max(position, 0);
        final NewsItemBean newsItemBean = this.playList.get(this.position);
        // With no stored text, the presenter requests it and handleArticlesTxtInfoResult stores it
        // and starts speaking when the response arrives; otherwise speech starts at piece 0 right
        // away.
        if (TextUtils.isEmpty(newsItemBean.getTxt())) {
            presenter = new AudioBarPresenter(AppUtils.getAppContext(), this);
            GetArticlesTxtInfoParams params = new GetArticlesTxtInfoParams();
            // The request id joins item id and content type with an underscore, so id "123" with
            // type 1 becomes "123_1".
            params.setIds(String.format("%s_%d", newsItemBean.getId(), newsItemBean.getContentType()));
            presenter.requestArticlesTxtInfo(params);
        } else {
            speakParam(newsItemBean, 0);
        }
        boolean prev = position > 0;
        boolean next = position < this.playList.size() - 1;
        getPlayPrevImageBtn().setEnabled(prev);
        getPlayNextImageBtn().setEnabled(next);
        updateNavButtons();
        setItemTitle(newsItemBean);
        // The floating bar is created once and reused until a release nulls it.
        if (audioBarHelper == null) {
            audioBarHelper = new AudioBarHelper(this.mContext, audioBarListener);
        }
        String url = null;
        if (this.playList.get(this.position).isArticle()) {
            url = this.playList.get(this.position).getArticleBean().getCoverImg_s();
        } else if (this.playList.get(this.position).isSubscribe()) {
            url = this.playList.get(this.position).getMediaBean().getCoverImg_s();
        }
        audioBarHelper.show(true, prev, next, newsItemBean.getTitle(), url);
    }

    /**
     * Prefers the small cover and falls back to the full cover, loading it into both the cover
     * image (with a placeholder) and audioPic. It then refreshes praise state and asks the host to
     * load detail data. A null item or a missing audioPic skips all of this.
     */
    public void updateCover(NewsItemBean newsItemBean) {
        if (audioPic != null && newsItemBean != null) {
            String url = null;
            // Items that are neither article nor subscription leave url null, so only the
            // placeholder shows.
            if (newsItemBean.isArticle()) {
                if (!TextUtils.isEmpty(newsItemBean.getArticleBean().getCoverImg_s())) {
                    url = newsItemBean.getArticleBean().getCoverImg_s();
                } else {
                    url = newsItemBean.getArticleBean().getCoverImg();
                }
            } else if (newsItemBean.isSubscribe()) {
                if (!TextUtils.isEmpty(newsItemBean.getMediaBean().getCoverImg_s())) {
                    url = newsItemBean.getMediaBean().getCoverImg_s();
                } else {
                    url = newsItemBean.getMediaBean().getCoverImg();
                }
            }
            ImageView img = findViewById(R.id.iv_cover_img);
            if (img != null) {
                img.setOnClickListener(this);
                GlideHelper.with(AppUtils.getAppContext()).load(url)
                        .placeholder(R.drawable.ic_audio_float_default)
                        .into(img);

            }


            ImageLoader.load(0, AppUtils.getAppContext(), audioPic, url);
            updatePraiseUi(newsItemBean);
            if (operateListener != null) {
                operateListener.loadDetailData(newsItemBean);
            }

        }
    }

    /**
     * Rebuilds a map from every key in AudioKeys.TYPES to the locally stored id list, using an
     * empty list when none is stored, and marks the praise icon selected when the item's id is in
     * the article or media list. Items of any other kind leave visibility and selection as they
     * were.
     */
    public final void updatePraiseUi(NewsItemBean newsItemBean) {
        if (localDataManager == null) {
            localDataManager = new LocalDataManager(getContext());
        }
        HashMap<String, List<String>> praiseMap = new HashMap<>();
        for (String key : AudioKeys.TYPES) {
            List<String> ids = localDataManager.getIdList(key);
            if (ids == null) {
                ids = new ArrayList<>();
            }
            praiseMap.put(key, ids);
        }
        if (newsItemBean.isArticle()) {
            if (newsItemBean.getArticleBean() != null && newsItemBean.getArticleBean().getOpenPraise() == 1) {
                praiseLayout.setVisibility(VISIBLE);
                praiseIconView.setSelected(praiseMap.get(AudioKeys.ARTICLE_PRAISE).contains(newsItemBean.getId()));
                praiseIconView.setVisibility(VISIBLE);
                praiseCountView.setVisibility(VISIBLE);
            } else {
                praiseLayout.setVisibility(GONE);
                praiseIconView.setVisibility(GONE);
                praiseCountView.setVisibility(GONE);
            }
        } else if (newsItemBean.isSubscribe()) {
            if (newsItemBean.getMediaBean() != null && newsItemBean.getMediaBean().getOpenPraise() == 1) {
                praiseLayout.setVisibility(VISIBLE);
                praiseIconView.setSelected(praiseMap.get(AudioKeys.MEDIA_PRAISE).contains(newsItemBean.getId()));
                praiseIconView.setVisibility(VISIBLE);
                praiseCountView.setVisibility(VISIBLE);
            } else {
                praiseLayout.setVisibility(GONE);
                praiseIconView.setVisibility(GONE);
                praiseCountView.setVisibility(GONE);
            }
        }
        // Example: a praise count of 0 shows "1" when the item is praised locally and the praise
        // label otherwise; a count of 12 shows "12".
        if (newsItemBean.getPraiseCount() == 0) {
            if (praiseIconView.isSelected()) {
                praiseCountView.setText("1");
            } else {
                praiseCountView.setText(R.string.string_praise);
            }
        } else {
            praiseCountView.setText(String.valueOf(newsItemBean.getPraiseCount()));
        }
    }

    /**
     * Fills the detail area for one item: praise, comment count (only in comment mode), comment
     * visibility, title and summary. The detail title copies the bottom title's text, so both show
     * the same formatted title.
     */
    public final void updateDetailViews(NewsItemBean newsItemBean) {
        updatePraiseUi(newsItemBean);
        if (commentMode == MODE_COMMENT) {
            if (newsItemBean.getCommentCount() > 0) {
                commentCountView.setText(String.valueOf(newsItemBean.getCommentCount()));
            } else {
                commentCountView.setText(mContext.getResources().getString(R.string.audio_detail_comment));
            }
        }
        updateCommentVisibility(newsItemBean);
        titleView.setText(CountFormatter.formatTitle(newsItemBean.getLongTitle()));
        detailTitleView.setText(titleView.getText());
        String summary = newsItemBean.getSummary();
        // Only a non-empty summary overwrites the summary views; an empty one just hides the
        // summary heading.
        summaryTitleView.setVisibility(TextUtils.isEmpty(summary) ? GONE : VISIBLE);
        if (!TextUtils.isEmpty(summary)) {
            summaryView.setText(summary);
            detailDescView.setOriginalText(summary);
        }
    }

    /**
     * Greys both arrows for an empty list. Otherwise it greys the right arrow at the last index
     * and the left arrow at index 0, restoring the normal icons elsewhere, then refreshes the
     * detail views. Example: size 3 with position 2 greys only the right arrow.
     */
    public void updateNavButtons() {
        if (loadNextBtn != null && forwardBtn != null) {
            if (playList.size() <= 0) {
                loadNextBtn.setImageResource(R.drawable.audio_right_no);
                forwardBtn.setImageResource(R.drawable.audio_left_no);
                return;
            }
            if (position >= playList.size() - 1) {
                loadNextBtn.setImageResource(R.drawable.audio_right_no);
            } else if (position < playList.size() - 1) {
                updateNextIcon();
            }
            if (position == 0) {
                forwardBtn.setImageResource(R.drawable.audio_left_no);
            } else {
                updateForwardIcon();
            }
            updateDetailViews(playList.get(position));
        }
    }

    /**
     * Sets the normal left icon; updateNavButtons replaces it with the greyed one when position is
     * 0.
     */
    public final void updateForwardIcon() {
        if (AppThemeInstance.getInstance().isBlueTheme()) {
            forwardBtn.setImageResource(R.drawable.audio_load_left);
        } else {
            forwardBtn.setImageResource(R.drawable.audio_load_left);
        }
    }

    public final void updateNextIcon() {
        if (AppThemeInstance.getInstance().isBlueTheme()) {
            loadNextBtn.setImageResource(R.drawable.audio_load_right);
        } else {
            loadNextBtn.setImageResource(R.drawable.audio_load_right);
        }
    }

    /**
     * Created lazily for text and schedule requests and destroyed and nulled by releaseVideos and
     * closeAudio; playVoice creates a fresh one for every item that lacks text.
     */
    public AudioBarPresenter presenter;
    /**
     * Maps channel ids to live channels. Navigation uses it to fill stream URL and cover for radio
     * items without a play URL, and handleEPGResult uses it to build hourly slots and choose the
     * stream.
     */
    public HashMap<String, RTFLiveBean> liveChannelMap = new HashMap<>();

    public void setLiveChannelHashMap(HashMap<String, RTFLiveBean> map) {
        liveChannelMap = map;
    }

    /**
     * Asks for the schedule of the given channel for today's date in yyyy-MM-dd form; the answer
     * arrives in handleEPGResult.
     */
    public final void requestEpg(String channelId) {
        EPGParams params = new EPGParams();
        params.setChannelId(channelId);
        params.setDateTime(DateFormatter.format(System.currentTimeMillis(), "yyyy-MM-dd"));
        if (presenter == null) {
            presenter = new AudioBarPresenter(AppUtils.getAppContext(), this);
        }
        presenter.requestEPG(params);
    }

    /**
     * Only failures of the article-text task produce a toast, with message and state code
     * appended; schedule request failures are silent.
     */
    @Override
    public void handleError(boolean sticky, String taskName, int stateCode, String msg) {
        if (GetArticlesTxtInfoLogic.class.getName().equals(taskName)) {
            ToastUtils2.show("获取音频内容错误：" + msg + stateCode);
        }
    }

    /**
     * Only the first returned bean is used, and titleView takes its title even if no play-list
     * entry has its id. A null or empty list, or a null first bean, produces an empty-content
     * toast instead.
     */
    @Override
    public void handleArticlesTxtInfoResult(GetArticlesTxtInfoResponse response) {
        List<ArticlesTxtInfoBean> list = response.getList();
        if (list != null && !list.isEmpty()) {
            ArticlesTxtInfoBean bean = list.get(0);
            if (bean != null) {
                titleView.setText(bean.getTitle());
                for (NewsItemBean bean2 : playList) {
                    if (bean2.getId().equals(bean.getId())) {
                        // Every play-list entry with this id receives the text and is spoken from
                        // its first piece. The stored text begins with the title, so the title is
                        // read first. When the title is empty, only the text is stored.
                        bean2.setTxt(TextUtils.isEmpty(bean.getTitle()) ? bean.getTxt() : bean.getTitle() + bean.getTxt());
                        speakParam(bean2, 0);
                    }
                }
            } else {
                ToastUtils2.show("获取语音内容为空");
            }

        } else {
            ToastUtils2.show("获取语音内容为空");
        }
    }

    /**
     * With an empty schedule for a channel whose recording is open, 24 hourly slots are built for
     * the schedule's date. The slot containing the current time decides the stream: the channel's
     * own URL and cover, or the slot's when the slot is shielded. The first play-list item on that
     * channel is then set up, counted and started. Without such a slot, channel or item, media
     * playback pauses.
     */
    @Override
    public void handleEPGResult(String channelId, EPGResult epg) {
        List<EPGBean> epgList = epg.getList();
        RTFLiveBean bean = liveChannelMap.get(channelId);
        if ((epgList == null || epgList.isEmpty()) && bean != null && bean.isOpenRecord()) {
            epgList = new ArrayList<>();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(TimeFormatter.parse(epg.getDateTime(), "yyyy-MM-dd"));
            // Each synthetic slot spans a whole hour: for i = 14 it starts at 14:00:00 and ends at
            // 14:59:59 of the parsed date, and its id is the start time in milliseconds as text.
            for (int i = 0; i < 24; i++) {
                calendar.set(Calendar.HOUR_OF_DAY, i);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                long startTime = calendar.getTimeInMillis();
                EPGBean epgBean = new EPGBean();
                epgBean.setId(String.valueOf(startTime));
                epgBean.setTitle(getContext().getString(R.string.highlight));
                epgBean.setChannelId(bean.getId());
                epgBean.setStartTime(startTime);
                epgBean.setIsBroadcastImg(bean.getIsBroadcastImg());
                calendar.set(Calendar.MINUTE, 59);
                calendar.set(Calendar.SECOND, 59);
                long endTime = calendar.getTimeInMillis();
                epgBean.setEndTime(endTime);
                epgList.add(epgBean);
            }
        }
        // Stays -1 when no slot covers the current time, which leads to the pause at the end.
        int index = -1;
        if (epgList != null) {
            long currentTime = System.currentTimeMillis();
            for (int i = 0; i < epgList.size(); i++) {
                if (epgList.get(i).getStartTime() <= currentTime &&
                        epgList.get(i).getEndTime() >= currentTime) {
                    index = i;
                    break;
                }
            }
        }
        if (index > -1) {
            EPGBean epgBean = epgList.get(index);
            if (epgBean != null) {
                bean = liveChannelMap.get(epgBean.getChannelId());
                if (bean != null) {
                    for (NewsItemBean newsItemBean : playList) {
                        if (newsItemBean.getChannelId().equals(epgBean.getChannelId())) {
                            String coverImg = bean.getCoverImg();
                            String playUrl = bean.getUrl();
                            // For a shielded slot the slot's play URL replaces the channel's, and
                            // its cover only when non-empty.
                            if (epgBean.isShield()) {
                                playUrl = epgBean.getPlayUrl();
                                if (!TextUtils.isEmpty(epgBean.getCoverImg())) {
                                    coverImg = epgBean.getCoverImg();
                                }
                            }
                            newsItemBean.getArticleBean().setMCoverImg_s(coverImg);
                            newsItemBean.getArticleBean().setMoVideoPath(playUrl);
                            // changeState false leaves the base player state alone during setUp;
                            // startPlayLogic below then begins playback.
                            setUp(playList, mCache, position, null, mMapHeadData, false);
                            org.greenrobot.eventbus.EventBus.getDefault().post(new AddCountEvent(newsItemBean.getId(), newsItemBean.getContentType(), 0));
                            org.greenrobot.eventbus.EventBus.getDefault().post(new AddIntegralEvent(newsItemBean.getId(), newsItemBean.getContentType(), 0));
                            setItemTitle(newsItemBean);
                            startPlayLogic();
                            return;
                        }
                    }
                }
            }
        }
        getGSYVideoManager().pause();
    }

    /**
     * Moves back one item and plays it according to mediaType, clearing mSaveChangeViewTIme first.
     * Returns true whenever position moved, even when mediaType matches no branch and nothing
     * starts; returns false at index 0.
     */
    public boolean playPrevious() {
        if (position > 0) {
            position--;
            NewsItemBean itemBean = playList.get(position);
            mSaveChangeViewTIme = 0;
            // A radio item with its own play URL plays directly and posts count and integral
            // events. Otherwise the live channel's URL and cover, when known, are written into the
            // article bean and played, and the schedule is always requested, which handleEPGResult
            // may use to switch the stream.
            if (mediaType == MediaType2.rftMedia) {
                if (!TextUtils.isEmpty(itemBean.getPlayUrl())) {
                    setUp(playList, mCache, position, null, mMapHeadData, false);
                    org.greenrobot.eventbus.EventBus.getDefault().post(new AddCountEvent(itemBean.getId(), itemBean.getContentType(), 0));
                    org.greenrobot.eventbus.EventBus.getDefault().post(new AddIntegralEvent(itemBean.getId(), itemBean.getContentType(), 0));
                    setItemTitle(itemBean);
                    startPlayLogic();
                } else {
                    RTFLiveBean live = liveChannelMap.get(itemBean.getChannelId());
                    if (live != null) {
                        itemBean.getArticleBean().setMCoverImg_s(live.getCoverImg_s());
                        itemBean.getArticleBean().setMoVideoPath(live.getUrl());
                        setUp(playList, mCache, position, null, mMapHeadData, false);
                        setItemTitle(itemBean);
                        startPlayLogic();
                    }
                    requestEpg(itemBean.getChannelId());
                }
            } else if (mediaType == MediaType2.audio) {
                setUp(playList, mCache, position, null, mMapHeadData, false);
                org.greenrobot.eventbus.EventBus.getDefault().post(new AddCountEvent(itemBean.getId(), itemBean.getContentType(), 0));
                org.greenrobot.eventbus.EventBus.getDefault().post(new AddIntegralEvent(itemBean.getId(), itemBean.getContentType(), 0));
                setItemTitle(itemBean);
                startPlayLogic();
            } else if (mediaType == MediaType2.voice) {
                playVoice(playList, position);
                updateCommentUi();
            }
            return true;
        }
        return false;
    }

    /**
     * Mirror of playPrevious that moves forward; speech completion and onAutoCompletion also call
     * it to advance automatically. Returns false at the last index or on an empty list.
     */
    public boolean playNext() {
        if (position < playList.size() - 1) {
            position++;
            NewsItemBean itemBean = playList.get(position);
            mSaveChangeViewTIme = 0;
            if (mediaType == MediaType2.rftMedia) {
                if (!TextUtils.isEmpty(itemBean.getPlayUrl())) {
                    setUp(playList, mCache, position, null, mMapHeadData, false);
                    org.greenrobot.eventbus.EventBus.getDefault().post(new AddCountEvent(itemBean.getId(), itemBean.getContentType(), 0));
                    org.greenrobot.eventbus.EventBus.getDefault().post(new AddIntegralEvent(itemBean.getId(), itemBean.getContentType(), 0));
                    setItemTitle(itemBean);
                    startPlayLogic();
                } else {
                    RTFLiveBean live = liveChannelMap.get(itemBean.getChannelId());
                    if (live != null) {
                        itemBean.getArticleBean().setMCoverImg_s(live.getCoverImg_s());
                        itemBean.getArticleBean().setMoVideoPath(live.getUrl());
                        setUp(playList, mCache, position, null, mMapHeadData, false);
                        setItemTitle(itemBean);
                        startPlayLogic();
                    }
                    requestEpg(itemBean.getChannelId());
                }
            } else if (mediaType == MediaType2.audio) {
                setUp(playList, mCache, position, null, mMapHeadData, false);
                org.greenrobot.eventbus.EventBus.getDefault().post(new AddCountEvent(itemBean.getId(), itemBean.getContentType(), 0));
                org.greenrobot.eventbus.EventBus.getDefault().post(new AddIntegralEvent(itemBean.getId(), itemBean.getContentType(), 0));
                setItemTitle(itemBean);
                startPlayLogic();
            } else if (mediaType == MediaType2.voice) {
                playVoice(playList, position);
                updateCommentUi();
            }
            return true;
        }
        return false;
    }

    /**
     * Writes the item's title, rendered from HTML, into both title views; an empty title leaves
     * the old text. Then refreshes the cover, reports the position to the host and posts the
     * page's AudioPlayChangeEvent.
     */
    private void setItemTitle(NewsItemBean itemBean) {
        //透传标题
        if (!TextUtils.isEmpty(itemBean.getTitle()) && getTitleTextView() != null) {
            getTitleTextView().setText(HtmlTextUtil.fromHtml(itemBean.getTitle()));
        }
        if (!TextUtils.isEmpty(itemBean.getTitle())) {
            if (titleView != null) {
                titleView.setText(HtmlTextUtil.fromHtml(itemBean.getTitle()));
            }
        }
        updateCover(itemBean);
        if (operateListener != null) {
            operateListener.positionChanged(position);
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(new AudioPlayChangeEvent(getPageIdentityHashCode()));
    }

    /**
     * True only for content type 1 with an article bean, link type 0 and pay amount 0, or content
     * type 11 with a media bean, link type 0 and price 0. Example: a type 1 article with link type
     * 0 and pay amount 0 is kept; any type 5 item is never kept.
     */
    public boolean isFreeContent(NewsItemBean newsItemBean) {// 展示在音频列表里的 只有满足条件的非付费的稿件
        return (newsItemBean.getContentType() == 1 && newsItemBean.getArticleBean() != null
                && newsItemBean.getArticleBean().getLinkType() == 0
                && newsItemBean.getArticleBean().getPayAmount() == 0)
                || (newsItemBean.getContentType() == 11 && newsItemBean.getMediaBean() != null
                && newsItemBean.getMediaBean().getLinkType() == 0
                && newsItemBean.getMediaBean().getPrice() == 0);
    }

    /**
     * Rebuilds the list from free items while keeping the current item: its id is read before the
     * rebuild and searched for afterwards. A null or empty list changes nothing; passing the same
     * list object skips the rebuild and only re-finds the position.
     */
    public void setVoicePlayList(List<NewsItemBean> list) {
        if (list != null && list.size() != 0) {
            String currentId = getCurrentPositionId();
            if (playList != list) {
                playList.clear();
                for (NewsItemBean itemBean : list) {
                    // 专题封面中的稿件逐条加入
                    if (itemBean.getContentType() == 6 && itemBean.getMListpattern() == 9) {
                        NewsTopicBean topicBean = itemBean.getTopicBean();
                        if (topicBean.getCoverStyle() == 1) {
                            List<NewsItemBean> coverList = topicBean.getCoverList();
                            if (coverList != null) {
                                for (NewsItemBean coverItem : coverList) {
                                    if (isFreeContent(coverItem)) {
                                        playList.add(coverItem);
                                    }
                                }
                            }
                        }
                        continue;
                    }
                    if (isFreeContent(itemBean)) {
                        playList.add(itemBean);
                    }
                }
            }
            // Becomes -1 when the previously current id is no longer in the rebuilt list.
            position = indexOfId(playList, currentId);
            updateNavButtons();
            getPlayPrevImageBtn().setEnabled(position > 0);
            getPlayNextImageBtn().setEnabled(position < playList.size() - 1);
        }
    }

    /**
     * Linear search returning the first index whose id equals the given one, or -1.
     * TextUtils.equals also treats two null ids as equal, so a null id matches the first item
     * without an id.
     */
    public int indexOfId(List<NewsItemBean> list, String id) {
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.equals(id, list.get(i).getId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Maps synthesizer callbacks onto SpeechManager's state (1 speaking, 2 paused, 3 finished) and
     * onto the play-state views. The toggle handlers read that state to choose pause, resume or
     * restart.
     */
    public SynthesizerListener speechListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {
            SpeechManager.getInstance().setState(1);
            updatePlayState(true);
            if (playbackListener != null) {
                playbackListener.onBegin();
            }
        }

        @Override
        public void onSpeakPaused() {
            SpeechManager.getInstance().setState(2);
            updatePlayState(false);
            if (playbackListener != null) {
                playbackListener.onPause();
            }
        }

        @Override
        public void onSpeakResumed() {
            SpeechManager.getInstance().setState(1);
            updatePlayState(true);
            if (playbackListener != null) {
                playbackListener.onStart();
            }
        }

        @Override
        public void onBufferProgress(int i, int i1, int i2, String s) {

        }

        @Override
        public void onSpeakProgress(int i, int i1, int i2) {

        }

        // A piece that finishes without error either starts the next piece or, after the last,
        // moves to the next item. Example: 3 pieces with paramIdx 1 gives 3 > 2, so piece 2 is
        // spoken; with paramIdx 2, 3 > 3 fails and playNext runs. An error only shows its
        // description and leaves the state as it was. onFinish is sent in both cases.
        @Override
        public void onCompleted(SpeechError speechError) {
            if (speechError == null) {
                SpeechManager.getInstance().setState(3);
                updatePlayState(false);
                if (playList != null && !playList.isEmpty() && playList.size() > position) {
                    NewsItemBean newsItemBean = playList.get(position);
                    if (newsItemBean.getParams(MAX_PARAMS).size() > newsItemBean.getParamIdx() + 1) {
                        speakParam(newsItemBean, newsItemBean.getParamIdx() + 1);
                    } else {
                        playNext();
                    }
                }
            } else {
                ToastUtils2.show(speechError.getPlainDescription(true));
            }
            if (playbackListener != null) {
                playbackListener.onFinish();
            }

        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {

        }
    };

    /**
     * Receives the floating bar's buttons and routes them to the same navigation and toggle
     * methods as the in-view controls.
     */
    public AudioBarListener audioBarListener = new AudioBarListener() {
        @Override
        public void onPrevious() {
            playPrevious();
        }

        @Override
        public void onPlayPause() {
            // Streamed audio toggles through clickStartIcon. Voice only pauses in state 1 or
            // resumes in state 2; unlike togglePlayPause, state 3 does not restart speech here.
            if (mediaType == MediaType2.audio) {
                clickStartIcon();
            } else if (mediaType == MediaType2.voice) {
                if (SpeechManager.getInstance().getState() == 1) {
                    final SpeechSynthesizer applySpeed = SpeechManager.getInstance().applySpeed();
                    if (applySpeed != null) {
                        applySpeed.pauseSpeaking();
                    }
                } else if (SpeechManager.getInstance().getState() == 2) {
                    final SpeechSynthesizer applySpeed = SpeechManager.getInstance().applySpeed();
                    if (applySpeed != null) {
                        applySpeed.resumeSpeaking();
                    }
                }
                updateCommentUi();
            }
        }

        @Override
        public void onOpenDetail() {
            // With no item id, the app's task is brought to the front: the first of up to 100
            // running tasks whose top activity belongs to this package. With an id, the detail
            // page opens at the current position.
            if (TextUtils.isEmpty(playList.get(position).getId())) {
                // 没有稿件id时把应用切回前台
                ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
                for (ActivityManager.RunningTaskInfo taskInfo : activityManager.getRunningTasks(100)) {
                    if (taskInfo.topActivity.getPackageName().equals(mContext.getPackageName())) {
                        activityManager.moveTaskToFront(taskInfo.id, 0);
                        return;
                    }
                }
                return;
            }
            DetailNavigator.openDetail(playList, position, true);
        }

        @Override
        public void close() {
            closeAudio();
        }

        @Override
        public void next() {
            playNext();
        }
    };

    /**
     * Splits the item's text with getParams(MAX_PARAMS) and speaks piece idx, recording idx on the
     * item so the completion callback knows which piece follows. An empty split or an idx past the
     * end does nothing and leaves the speech state unchanged.
     */
    public final void speakParam(NewsItemBean newsItemBean, int idx) {
        final List<String> params = newsItemBean.getParams(MAX_PARAMS);
        if (params != null && !params.isEmpty() && params.size() > idx) {
            newsItemBean.setParamIdx(idx);
            final SpeechSynthesizer speechSynthesizer = SpeechManager.getInstance().applySpeed();
            if (speechSynthesizer != null) {
                speechSynthesizer.startSpeaking(params.get(idx), speechListener);
            }
        }
    }

    /**
     * Same state machine as the start button in voice mode. Streamed audio goes through
     * clickStartIcon, and state 0, set by setUp, does nothing.
     */
    public final void togglePlayPause() {
        if (MediaType2.audio == mediaType) {
            clickStartIcon();
        } else if (MediaType2.voice == mediaType) {
            if (SpeechManager.getInstance().getState() == 1) {
                //正在播放
                final SpeechSynthesizer applySpeed = SpeechManager.getInstance().applySpeed();
                if (applySpeed != null) {
                    applySpeed.pauseSpeaking();
                }
            } else if (SpeechManager.getInstance().getState() == 2) {
                //暂停状态
                final SpeechSynthesizer applySpeed = SpeechManager.getInstance().applySpeed();
                if (applySpeed != null) {
                    applySpeed.resumeSpeaking();
                }
            } else if (SpeechManager.getInstance().getState() == 3) {
                // 停止状态
                playVoice(playList, position);
            }
        }
    }

    /**
     * The start button is updated only when it is an XYPlayButton. The floating bar is shown again
     * with the playing flag taken from mCurrentState, so it matches the media player after each UI
     * state change. Example: a paused player at position 1 of 3 shows the bar paused with both
     * arrows available.
     */
    @Override
    public void updateStartImage() {
        if (mStartButton != null) {
            if (mStartButton instanceof XYPlayButton) {
                final XYPlayButton mStartButton = (XYPlayButton) this.mStartButton;
                if (mCurrentState == CURRENT_STATE_PLAYING) {
                    mStartButton.setPlaying();
                } else {
                    mStartButton.setPaused();
                }
            }
        }
        if (audioBarHelper != null) {
            boolean hasPrev = position > 0;
            boolean hasNext = position < playList.size() - 1;
            String url = null;
            if (position <= playList.size() - 1 && playList.get(position).isArticle()) {
                url = playList.get(position).getArticleBean().getCoverImg_s();
            } else if (position <= playList.size() - 1 && playList.get(position).isSubscribe()) {
                url = playList.get(position).getMediaBean().getCoverImg_s();
            }
            audioBarHelper.show(mCurrentState == CURRENT_STATE_PLAYING, hasPrev, hasNext, playList.get(position).getTitle(), url);
        }
        if (playBtn != null) {
            playBtn.setSelected(mCurrentState == CURRENT_STATE_PLAYING);
        }
    }

    /**
     * Replaces the base start handling. An empty URL only logs. NORMAL or ERROR starts playback;
     * isShowNetConfirm returns false in this class, so the Wi-Fi dialog branch is not reached.
     * PLAYING pauses and reports the stop. PAUSE reports the resume and then resumes, or restarts
     * the stream when live. AUTO_COMPLETE starts again.
     */
    @Override
    public void clickStartIcon() {
        if (TextUtils.isEmpty(mUrl)) {
            Debuger.printfError("********" + getResources().getString(R.string.no_url));
            return;
        }
        if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR) {
            if (isShowNetConfirm()) {
                showWifiDialog();
                return;
            }
            startButtonLogic();
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            try {
                onVideoPause();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The state is set explicitly after onVideoPause so the pause UI appears even when
            // pausing threw and the exception was only printed.
            setStateAndUi(CURRENT_STATE_PAUSE);
            if (mVideoAllCallBack != null && isCurrentMediaListener()) {
                if (mIfCurrentIsFullscreen) {
                    Debuger.printfLog("onClickStopFullscreen");
                    mVideoAllCallBack.onClickStopFullscreen(mOriginUrl, mTitle, this);
                } else {
                    Debuger.printfLog("onClickStop");
                    mVideoAllCallBack.onClickStop(mOriginUrl, mTitle, this);
                }
            }
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            if (mVideoAllCallBack != null && isCurrentMediaListener()) {
                if (mIfCurrentIsFullscreen) {
                    Debuger.printfLog("onClickResumeFullscreen");
                    mVideoAllCallBack.onClickResumeFullscreen(mOriginUrl, mTitle, this);
                } else {
                    Debuger.printfLog("onClickResume");
                    mVideoAllCallBack.onClickResume(mOriginUrl, mTitle, this);
                }
            }
            if (!mHadPlay && !mStartAfterPrepared) {
                startAfterPrepared();
            }
            try {
                // 直播从头重新拉流
                if (live) {
                    startButtonLogic();
                } else {
                    onVideoResume(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            startButtonLogic();
        }
    }

    /**
     * Used when switching to and from fullscreen. Both players end up sharing the same list object
     * and position, so navigation in one indexes the same items as the other; the casts require
     * both to be ListAudioPlayerOld.
     */
    @Override
    public void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        super.cloneParams(from, to);
        ListAudioPlayerOld source = (ListAudioPlayerOld) from;
        ListAudioPlayerOld target = (ListAudioPlayerOld) to;
        target.position = source.position;
        target.playList = source.playList;
    }

    /**
     * 设置配置文件
     *
     * @param newsItemBeans 播放列表
     * @param cacheWithPlay 边播边缓存
     * @param position      位置
     */
    public boolean setUp(List<NewsItemBean> newsItemBeans, boolean cacheWithPlay, int position) {
        return setUp(newsItemBeans, cacheWithPlay, position, null, new HashMap<String, String>());
    }

    /**
     * 设置配置文件
     *
     * @param newsItemBeans  播放列表
     * @param cacheWithPlay  边播边缓存
     * @param position       位置
     * @param cachePath      存储路径
     */
    public boolean setUp(List<NewsItemBean> newsItemBeans, boolean cacheWithPlay, int position, File cachePath) {
        return setUp(newsItemBeans, cacheWithPlay, position, cachePath, new HashMap<String, String>());
    }

    /**
     * 设置配置文件
     *
     * @param newsItemBeans  播放列表
     * @param cacheWithPlay  边播边缓存
     * @param position       位置
     * @param cachePath      存储路径
     * @param mapHeadData    请求头
     */
    public boolean setUp(List<NewsItemBean> newsItemBeans, boolean cacheWithPlay, int position, File cachePath, Map<String, String> mapHeadData) {
        return setUp(newsItemBeans, cacheWithPlay, position, cachePath, mapHeadData, true);
    }

    /**
     * 设置配置文件
     *
     * @param list            播放列表
     * @param cacheWithPlay   边播边缓存
     * @param position        位置
     * @param cachePath       存储路径
     * @param mapHeadData     请求头
     * @param changeState     改变状态
     */
    public boolean setUp(List<NewsItemBean> list, boolean cacheWithPlay, int position, File cachePath, Map<String, String> mapHeadData, boolean changeState) {
        final SpeechSynthesizer speechSynthesizer = SpeechManager.getInstance().applySpeed();
        if (speechSynthesizer != null) {
            speechSynthesizer.stopSpeaking();
        }
        SpeechManager.getInstance().setState(0);
        // Navigation passes playList itself, so the contents are kept and only the position
        // changes.
        if (playList != list) {
            playList.clear();
            playList.addAll(list);
        }
        this.position = position;
        mMapHeadData = mapHeadData;
        NewsItemBean newsItemBean = playList.get(position);
        String url = "";
        if (newsItemBean.isArticle()) {
            if (newsItemBean.getArticleBean() != null) {
                url = newsItemBean.getArticleBean().getPlayUrl();
            }
        } else if (newsItemBean.isSubscribe()) {
            if (newsItemBean.getMediaBean() != null) {
                url = newsItemBean.getMediaBean().getPlayUrl();
            }
        }
        boolean res = super.setUp(url, cacheWithPlay, cachePath, newsItemBean.getTitle(), changeState);
        setItemTitle(newsItemBean);
        boolean hasPrev = position > 0;
        boolean hasNext = position < playList.size() - 1;
        getPlayPrevImageBtn().setEnabled(hasPrev);
        getPlayNextImageBtn().setEnabled(hasNext);
        if (audioBarHelper == null) {
            audioBarHelper = new AudioBarHelper(this.mContext, audioBarListener);
        }
        String url2 = null;
        if (newsItemBean.isArticle()) {
            url2 = newsItemBean.getArticleBean().getMCoverImg_s();
        } else if (newsItemBean.isSubscribe()) {
            url2 = newsItemBean.getMediaBean().getCoverImg_s();
        }
        // The bar is shown as playing right away; updateStartImage later corrects it from the real
        // player state.
        audioBarHelper.show(true, hasPrev, hasNext, newsItemBean.getTitle(), url2);
        if (localDataManager == null) {
            localDataManager = new LocalDataManager(this.mContext);
        }
        updateDetailViews(newsItemBean);
        return res;
    }

    /**
     * Jumps straight to an index and refreshes the comment button. Only the audio and voice types
     * start playback; for other types the position still moves and true is returned. An index
     * outside the list returns false with no change.
     */
    public boolean playAt(int index) {
        if (index >= 0 && index < playList.size()) {
            position = index;
            NewsItemBean itemBean = playList.get(position);
            mSaveChangeViewTIme = 0;
            if (mediaType == MediaType2.audio) {
                setUp(playList, mCache, position, null, mMapHeadData, false);
                setItemTitle(itemBean);
                startPlayLogic();
                updateCommentUi();
            } else if (mediaType == MediaType2.voice) {
                playVoice(playList, position);
                updateCommentUi();
            }
            return true;
        }
        return false;
    }

    /**
     * Adopts the caller's list object itself rather than a copy and sets the position. The media
     * type follows the item's content type: 1 or 11 gives voice, 5 or 15 gives audio, and any
     * other type keeps the previous mediaType. A null or empty list changes nothing.
     */
    public void updatePlayList(List<NewsItemBean> list, int position) {
        if (list != null && list.size() != 0) {
            if (playList != list) {
                playList = list;
            }
            this.position = position;
            NewsItemBean newsItemBean = list.get(position);
            if (newsItemBean.getContentType() == 1 || newsItemBean.getContentType() == 11) {
                setMediaType(MediaType2.voice, newsItemBean.getId());
            } else if (newsItemBean.getContentType() == 5 || newsItemBean.getContentType() == 15) {
                setMediaType(MediaType2.audio, newsItemBean.getId());
            }
            //更新主播放器的按钮状态
            updateNavButtons();
            getPlayPrevImageBtn().setEnabled(position > 0);
            getPlayNextImageBtn().setEnabled(position < playList.size() - 1);
        }
    }

    /**
     * The play tag joins the enum name and the id, so audio with id "42" becomes "audio42".
     */
    public void setMediaType(MediaType2 type, String id) {
        mediaType = type;
        super.setPlayTag(type.name() + id);
    }

    /**
     * 获取当前播放的position
     */
    @Override
    public int getPlayPosition() {
        return position;
    }

    /**
     * Returns an empty string when position is past the end or the item has no id, so callers such
     * as setVoicePlayList can always compare ids.
     */
    public String getCurrentPositionId() {
        if (position >= playList.size()) {
            return "";
        }
        final NewsItemBean newsItemBean = playList.get(position);
        if (newsItemBean != null && !TextUtils.isEmpty(newsItemBean.getId())) {
            return newsItemBean.getId();
        }
        return "";
    }


    /**
     * 触摸屏幕滑动逻辑
     *
     * @param absDeltaX x轴移动距离
     * @param absDeltaY y轴移动距离
     */
    @Override
    public void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        //不给触摸快进
        mChangePosition = false;
        //不给触摸音量
        mChangeVolume = false;
        //不给触摸亮度
        mBrightness = false;
    }

    @Override
    public void prepareVideo() {
        super.prepareVideo();
    }

    /**
     * After the base start, the host is asked to record statistics for the item at the current
     * position.
     */
    @Override
    public void startPlayLogic() {
        super.startPlayLogic();
        if (operateListener != null) {
            operateListener.statistics(playList.get(position));
        }
    }

    @Override
    public void startProgressTimer() {
        super.startProgressTimer();
    }

    /**
     * Besides the base UI, copies progress (a percentage) into the bottom seek bar and writes the
     * formatted current and total times; both time views must be bound.
     */
    @Override
    public void setProgressAndTime(long progress, long secProgress, long currentTime, long totalTime, boolean forceChange) {
        super.setProgressAndTime(progress, secProgress, currentTime, totalTime, forceChange);
        if (progressSeekBar != null) {
            progressSeekBar.setProgress((int) progress);
        }
        currentTimeView.setText(DateFormatter.formatDuration(currentTime));
        totalTimeView.setText(DateFormatter.formatDuration(totalTime));
    }

    /**
     * Copies the current item's non-empty title into the new fullscreen player's title view. Any
     * exception, including a failed cast, returns null instead of a player.
     */
    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        try {
            GSYBaseVideoPlayer player = super.startWindowFullscreen(context, actionBar, statusBar);
            if (player != null) {
                ListAudioPlayerOld audioPlayer = (ListAudioPlayerOld) player;
                NewsItemBean itemBean = playList.get(position);
                if (!TextUtils.isEmpty(itemBean.getTitle()) && getTitleTextView() != null) {
                    audioPlayer.mTitleTextView.setText(itemBean.getTitle());
                }
            }
            return player;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * On the way back from fullscreen, the current item's title and cover are applied again before
     * the base restores the normal view.
     */
    @Override
    public void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        if (gsyVideoPlayer != null) {
            setItemTitle(playList.get(position));
        }
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
    }

    /**
     * 播放完成时自动播放下一首
     */
    @Override
    public void onAutoCompletion() {
        if (playNext()) {
            return;
        }
        updateStartImage();
        super.onAutoCompletion();
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
    }

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
    }

    /**
     * Preparation only syncs the start image and bar instead of showing the base preparing UI.
     */
    @Override
    public void changeUiToPreparingShow() {
        updateStartImage();
    }

    /**
     * Left empty so the base class cannot hide or change widgets at this point.
     */
    @Override
    public void changeUiToPrepareingClear() {

    }

    /**
     * Buffering during playback shows the base pause UI, and clearing the buffering state re-syncs
     * the start image.
     */
    @Override
    public void changeUiToPlayingBufferingShow() {
        super.changeUiToPauseShow();
    }

    @Override
    public void changeUiToPlayingBufferingClear() {
        updateStartImage();
    }

    @Override
    public void changeUiToCompleteClear() {
        super.changeUiToCompleteClear();
    }

    @Override
    public void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
    }

    @Override
    public void changeUiToError() {
        super.changeUiToError();
    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
    }

    @Override
    public void changeUiToPauseShow() {
        super.changeUiToPauseShow();
    }

    @Override
    public void changeUiToClear() {

    }

    @Override
    public void changeUiToPauseClear() {
        super.changeUiToPauseClear();
    }

    @Override
    public void changeUiToPlayingClear() {
        super.changeUiToPlayingClear();
    }

    /**
     * Headset callbacks: a resume always resumes, while a pause only acts when the player is
     * playing.
     */
    @Override
    public void onResumeAudio() {
        onVideoResume();
    }

    @Override
    public void onPauseAudio() {
        if (getCurrentState() == CURRENT_STATE_PLAYING)
            onVideoPause();
    }

    /**
     * No-op, so the controls stay visible instead of auto-hiding.
     */
    @Override
    public void hideAllWidget() {
    }

    @Override
    public boolean isShowNetConfirm() {
        return false;
    }

    /**
     * Double taps on the surface do nothing.
     */
    @Override
    public void touchDoubleUp(MotionEvent e) {
    }

    @Override
    public void setPresenter(AudioBarWrapper.Presenter presenter) {
    }

    /**
     * Built lazily the first time a close tap finds the "open" tag, then reused; flingAnimator
     * below is the matching collapse animation built in onFling.
     */
    public AnimatorSet openAnimator;

    public AnimatorSet flingAnimator;

    @Override
    public void release() {
        super.release();
    }

    /**
     * Network state is released first. The base completion only runs when position is not below
     * the list size; for example, with 3 items and position 2 the method returns early.
     */
    @Override
    public void onCompletion() {
        releaseNetWorkState();
        if (position < playList.size()) return;

        super.onCompletion();
    }

    /**
     * On regaining audio focus, playback resumes only if it was not paused when focus was lost and
     * the app is in the foreground.
     */
    @Override
    public void onGankAudio() {
        super.onGankAudio();
        if (canResumeOnGain) {
            if (getContext() != null && LiveGSYVideoPlayer.isAppForeground(getContext())) {
                onVideoResume();
            }
        }
    }

    @Override
    public void onLossAudio() {
        // Records whether the player was anything other than paused at the moment of the loss, for
        // onGankAudio to read later.
        canResumeOnGain = mCurrentState != CURRENT_STATE_PAUSE;
        super.onLossAudio();
    }

    @Override
    public void onLossTransientAudio() {
        canResumeOnGain = mCurrentState != CURRENT_STATE_PAUSE;
        super.onLossTransientAudio();
    }

    /**
     * Starts true and is rewritten on each loss of focus.
     */
    public boolean canResumeOnGain = true;

    public void setLive(boolean live) {
        this.live = live;
    }

    /**
     * Read by clickStartIcon: when true, resuming from pause restarts the stream through
     * startButtonLogic instead of resuming the old position.
     */
    public boolean live;

    @Override
    public int getLayoutId() {
        return R.layout.layout_list_audio_a;
    }

    /**
     * Most of the video-all callbacks below are no-ops; only onAutoComplete acts.
     */
    @Override
    public void onClickStartIcon(String url, Object... objects) {

    }

    @Override
    public void onStartPrepared(String url, Object... objects) {

    }

    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onClickStartError(String url, Object... objects) {

    }

    @Override
    public void onClickStop(String url, Object... objects) {

    }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickResume(String url, Object... objects) {

    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbar(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {

    }

    /**
     * On auto-completion the seek bar is filled to 100 so that it ends full rather than at the
     * last reported progress.
     */
    @Override
    public void onAutoComplete(String url, Object... objects) {
        if (progressSeekBar != null) {
            progressSeekBar.setProgress(100);
        }
    }

    @Override
    public void onComplete(String url, Object... objects) {

    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
    }

    @Override
    public void onTouchScreenSeekVolume(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekPosition(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekLight(String url, Object... objects) {

    }

    @Override
    public void onPlayError(String url, Object... objects) {

    }

    @Override
    public void onClickStartThumb(String url, Object... objects) {

    }

    @Override
    public void onClickBlank(String url, Object... objects) {

    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {

    }

    @Override
    public void onEnterSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {

    }

    /**
     * onBegin, onPause and onStart come from speech begin, pause and resume; onFinish follows
     * every speech completion, error or not; onClose comes from closeAudio.
     */
    public interface PlaybackListener {
        void onFinish();

        void onBegin();

        void onClose();

        void onPause();

        void onStart();
    }

    /**
     * Host page hooks for actions the player cannot do itself. closeView receives 0 from
     * closeAudio and the back button's id from a back tap, so the host can tell the two apart.
     */
    public interface OperateAudioListener {
        void addCancelPraise(NewsItemBean itemBean, boolean praised);

        void closeView(int viewId);

        void loadDetailData(NewsItemBean itemBean);

        void openShareWindow(NewsItemBean itemBean);

        void positionChanged(int position);

        void showPopupWindow();

        void skipToCommentDetailActivity(NewsItemBean itemBean);

        void skipToOriginal(NewsItemBean itemBean);

        void statistics(NewsItemBean itemBean);
    }
}
