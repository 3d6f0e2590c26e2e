/*
 * Plays a list of news items either as streamed media through the inherited GSY video-player
 * machinery or as speech synthesized from each item's text. Media items (audio and rftMedia) go
 * through setUp and startPlayLogic. Voice items go through speakText: NativeNui produces PCM
 * bytes, which are written into the SpeechPlayer field, and a SpeechSynthesizer path reports
 * through ttsListener. playList and currentIndex are shared by every path. Speech progress lives
 * in the SpeechManager singleton as states 0 to 3, and presenter results arrive through the
 * AudioBarWrapper.View callbacks. init must run first, because it binds the views and listeners
 * that the other methods dereference.
 */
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
import android.util.Log;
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

import app.api.AppConstants;
import app.channel.DateFormatter;
import app.channel.DeviceIdUtils;
import app.news.comment.ScreenUtil;
import app.util.RouteNavigator;
import app.util.SpeechManager;
import app.util.TimeFormatter;
import app.util2.AppUtils;
import app.util2.CountFormatter;
import app.util2.DensityUtil;
import app.util2.DensityUtils;
import app.util2.ExoAudioPlayerHelper;
import app.util2.HtmlTextUtil;
import app.util2.ImageLoader;
import app.util2.SpUtils;
import app.util2.ToastUtils2;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.idst.nui.Constants;
import com.alibaba.idst.nui.INativeTtsCallback;
import com.alibaba.idst.nui.NativeNui;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.dravator.basic.common.bean.AudioCancelEvent;
import com.dravator.basic.common.bean.AudioControlEvent;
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

import image.GlideHelper;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import player.MediaType2;
import playback.PlayerClickListener;
import playback.SpeechPlayer;
import playback.SpeechPlayerListener;
import player.VideoPlayerManager;

import audiobar.AudioBarHelper;
import audiobar.AudioBarListener;

import ui.dialog.AudioPlayerControl;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself as its own VideoAllCallBack in initViews, receives presenter results as
 * AudioBarWrapper.View, and receives pause/resume requests through HeadsetHelper.Callback2, which
 * only the single-argument constructor binds.
 */
public class ListAudioPlayer extends StandardGSYVideoPlayer implements HeadsetHelper.Callback2, AudioBarWrapper.View, VideoAllCallBack {
    public static final String TAG = "ListAudioPlayer";
    /**
     * Key passed to NewsItemBean.getParams to obtain the list of text chunks for speech; each
     * chunk is sent to the engine in its own startTts call, and paramIdx on the item records which
     * chunk is current.
     */
    public static final int TTS_PARAM_TYPE = 4000;
    /**
     * Shared by two comparisons: an item's openPraise value (FLAG_ON shows the praise control) and
     * detailMode, where FLAG_OFF makes the comment button open the original text.
     */
    public static final int FLAG_OFF = 0;
    public static final int FLAG_ON = 1;

    /**
     * Index into playList. Most methods call playList.get(currentIndex) directly, so it has to
     * point inside the list whenever the list is non-empty; the navigation methods only move it
     * after a bounds check.
     */
    public int currentIndex;
    public ImageView prevImage;
    public ImageView playImage;
    public ImageView nextImage;
    public TextView titleTextView;
    public SeekBar playSeekBar;
    public ImageView coverImage;
    /**
     * Selects the playback path: audio and rftMedia use the inherited media player, and voice uses
     * text-to-speech. When it is null, none of the type branches in playAt, togglePlay or playNext
     * run.
     */
    public MediaType2 mediaType;
    public AudioBarHelper audioBarView;
    /**
     * Posted inside every AudioPlayChangeEvent so that subscribers can tell which page's player
     * changed.
     */
    public int pageIdentity;
    public PlayerClickListener playerClickListener;
    /**
     * When true, resuming from the paused state in clickStartIcon restarts the stream through
     * startButtonLogic instead of calling onVideoResume.
     */
    public boolean isLive;
    public String reservedText;
    public LinearLayout bottomLayout;
    public Group coverGroup;
    public RelativeLayout summaryLayout;
    public NestedScrollView summaryScroll;
    public View maskTopView;
    public EndTextView descTextView;
    public TextView detailTitleView;
    public TextView summaryTextView;
    public TextView summaryTitleView;
    /**
     * Built lazily on the first close-button click while the bar is slid out, then reused; it
     * moves bottomLayout from -220dp back to 0 over 800 ms.
     */
    public AnimatorSet openAnimator;
    /**
     * Built lazily on the first leftward fling and reused; it is the reverse of openAnimator and
     * moves bottomLayout 220dp to the left.
     */
    public AnimatorSet slideAnimator;
    public GestureDetector gestureDetector;

    /**
     * The praise animation.
     */
    public LottieAnimationView praiseAnimation;

    /*
     * 用户互动
     */
    public ImageView praiseImage;
    public TextView commentTextView;
    public LinearLayout praiseLayout;
    public TextView praiseCountView;
    public LinearLayout commentLayout;
    public ImageView commentImage;
    public CardView cardView;
    public TextView currentTimeView;
    public TextView totalTimeView;

    /**
     * Linear scan that returns the first position whose id matches. TextUtils.equals treats two
     * nulls as equal, so a null id matches the first item without an id. It returns -1 when
     * nothing matches, and setVoicePlayList clamps that value to 0.
     */
    public int findIndexById(List<NewsItemBean> playBeanListNew, String id) {
        for (int i = 0; i < playBeanListNew.size(); i++) {
            if (TextUtils.equals(id, playBeanListNew.get(i).getId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Reads the stored id list for every key in AudioKeys.ALL_KEYS, using an empty list when
     * nothing is stored, but consults only the article and subscribe lists. The praise icon is
     * selected when the item's id is in the list for its kind. For an item that is neither an
     * article nor a subscription, the visibility of the praise views is left as it was.
     */
    public final void updateFavoriteState(NewsItemBean bean) {
        // Created lazily because updateFavoriteState can run before setUp has created the store.
        if (localDataStore == null) {
            localDataStore = new LocalDataManager(getContext());
        }

        //读取收藏点赞的key值
        List<String> articleKeyList;
        List<String> subscribeKeyList;
        HashMap<String, List<String>> dataMap2 = new HashMap<>();
        for (String key : AudioKeys.ALL_KEYS) {
            List<String> idsData = localDataStore.getStringList(key);
            if (idsData == null) {
                idsData = new ArrayList<>();
            }
            dataMap2.put(key, idsData);
        }
        articleKeyList = dataMap2.get(AudioKeys.ARTICLE_KEY);
        subscribeKeyList = dataMap2.get(AudioKeys.SUBSCRIBE_KEY);

        if (bean.isArticle()) {
            //如果当前文章可以点赞
            if (bean.getArticleBean() != null && bean.getArticleBean().getOpenPraise() == FLAG_ON) {
                praiseLayout.setVisibility(View.VISIBLE);
                praiseImage.setSelected(articleKeyList.contains(bean.getId()));
                praiseImage.setVisibility(View.VISIBLE);
                praiseCountView.setVisibility(View.VISIBLE);
            } else {
                //如果当前文章不可以点赞,则不显示点赞按钮
                praiseLayout.setVisibility(View.GONE);
                praiseImage.setVisibility(View.GONE);
                praiseCountView.setVisibility(View.GONE);
            }
        } else if (bean.isSubscribe()) {
            if (bean.getMediaBean() != null && bean.getMediaBean().getOpenPraise() == FLAG_ON) {
                praiseLayout.setVisibility(View.VISIBLE);
                praiseImage.setSelected(subscribeKeyList.contains(bean.getId()));
                praiseImage.setVisibility(View.VISIBLE);
                praiseCountView.setVisibility(View.VISIBLE);
            } else {
                //否则不显示点赞按钮
                praiseLayout.setVisibility(View.GONE);
                praiseImage.setVisibility(View.GONE);
                praiseCountView.setVisibility(View.GONE);
            }
        }

        // A zero count with the icon selected shows "1", so a praise recorded locally still shows
        // a number. For example, count 0 and selected gives "1", count 0 and not selected gives
        // the praise label, and count 7 gives "7".
        if (bean.getPraiseCount() == 0) {
            if (praiseImage.isSelected()) {
                praiseCountView.setText("1");
            } else {
                praiseCountView.setText(R.string.string_praise);
            }
        } else {
            praiseCountView.setText(String.valueOf(bean.getPraiseCount()));
        }
    }

    /**
     * Binds the summary panel. Every view it binds sends clicks to onClick, where the card, title
     * and description ids open the panel and the summary ids close it. The description shows a
     * single line followed by a space-prefixed suffix.
     */
    public final void initSummaryViews() {
        coverGroup = findViewById(R.id.g_cover_control);
        summaryLayout = findViewById(R.id.rl_summary);
        summaryLayout.setOnClickListener(this);
        findViewById(R.id.ll_sumary).setOnClickListener(this);
        summaryScroll = findViewById(R.id.sv_audio_summary_container);
        maskTopView = findViewById(R.id.v_mask_top);
        maskTopView.setVisibility(View.GONE);
        detailTitleView = findViewById(R.id.tv_audio_detail_title);
        summaryTextView = findViewById(R.id.tv_audio_summary);
        descTextView = findViewById(R.id.group_tv_audio_detail_desc_name);
        summaryTitleView = findViewById(R.id.tv_summary_title);
        cardView = findViewById(R.id.group_card);
        descTextView.setOpenSuffixColor(AppThemeInstance.getInstance().getPrimaryColorValue());
        descTextView.initWidth(DensityUtil.getMaxWidth(getContext()));
        descTextView.setMaxLines(1);
        descTextView.setOpenSuffix("\u0020查看");
        descTextView.setIsOtherClick(true);
        descTextView.setOnClickListener(this);
        // A click outside the suffix is forwarded to titleTextView.performClick. titleTextView
        // carries the group_tv_audio_detail_title_name id, so in onClick the forwarded click opens
        // the summary for non-voice items.
        descTextView.setOtherClick(new EndTextView.OnOtherClickListener() {
            @Override
            public void onOtherClick() {
                titleTextView.performClick();
            }
        });
        summaryTextView.setOnClickListener(this);
        detailTitleView.setOnClickListener(this);
        summaryTitleView.setOnClickListener(this);
        cardView.setOnClickListener(this);
    }

    /**
     * Created in TTS mode when the view is constructed. It is initialized lazily by initTts
     * through speakText, and releaseVideos releases it and clears ttsInitialized, so the next
     * speakText initializes it again.
     */
    public NativeNui nativeNui = new NativeNui(Constants.ModeType.MODE_TTS);
    public boolean ttsInitialized = false;
    /**
     * Set from the task id reported with the TTS start event.
     */
    public String currentTaskId = "";

    /**
     * Plays the PCM bytes that onTtsDataCallback writes into it. Its onFinished callback drives
     * chunk advancing: it speaks the item's next chunk if one remains, otherwise it calls
     * playNext. In that case stateListener receives onStart followed by onEnd; with an empty list
     * or an out-of-range index it receives only onEnd.
     */
    public final SpeechPlayer audioPlayer = new SpeechPlayer(new SpeechPlayerListener() {

        @Override
        public void onStarted() {
            Log.i(TAG, "start play");
        }

        @Override
        public void onProgress(int progress) {
        }

        @Override
        public void onFinished() {
            Log.i(TAG, "play over");
            // State 3 is "finished" in the state legend above ttsListener; togglePlay and the
            // start button restart voice playback from this state.
            SpeechManager.getInstance().setState(3);
            updatePlayState(false);
            if (playList != null && !playList.isEmpty()) {
                if (playList.size() > currentIndex) {
                    NewsItemBean bean = playList.get(currentIndex);
                    List<String> strings = bean.getParams(TTS_PARAM_TYPE);
                    // For example, with 3 chunks and paramIdx 1 it speaks chunk 2; with paramIdx 2
                    // no chunk remains, so it moves on to the next playlist item.
                    if (strings.size() > (bean.getParamIdx() + 1)) {
                        speakText(bean, bean.getParamIdx() + 1);
                    } else {
                        playNext();
                    }
                    if (stateListener != null) {
                        stateListener.onStart();
                    }
                }
            }
            if (stateListener != null) {
                stateListener.onEnd();
            }
        }
    });

    /**
     * Applies the active left-arrow image; updateNavButtons swaps in audio_left_no instead when
     * the current item is the first one.
     */
    public final void updatePrevIcon() {
        if (AppThemeInstance.getInstance().isBlueTheme()) {
            prevImage.setImageResource(R.drawable.audio_load_left);
        } else {
            prevImage.setImageResource(R.drawable.audio_load_left);
        }
    }

    /**
     * Applies the active right-arrow image; updateNavButtons uses audio_right_no at the last item
     * instead.
     */
    public final void updateNextIcon() {
        if (AppThemeInstance.getInstance().isBlueTheme()) {
            nextImage.setImageResource(R.drawable.audio_load_right);
        } else {
            nextImage.setImageResource(R.drawable.audio_load_right);
        }
    }

    /**
     * The list that every path indexes with currentIndex. setUp, startVoicePlayback and
     * setVoicePlayList refill this same instance when they receive a different list, whereas
     * setPlaylistAndPlay and cloneParams replace the reference itself.
     */
    public List<NewsItemBean> playList = new ArrayList<>();
    /**
     * Live channels keyed by channel id. It supplies the cover and stream URL for rftMedia items
     * that have no play URL of their own, and handleEPGResult reads it as well.
     */
    public HashMap<String, RTFLiveBean> liveChannelMap = new HashMap<>();
    /**
     * Created and bound only by the single-argument constructor; the other constructors leave it
     * null.
     */
    public HeadsetHelper audioFocusHelper;
    public AudioBarPresenter audioBarPresenter;
    public LocalDataManager localDataStore;
    /**
     * FLAG_ON in media modes, where the comment button opens comments, and FLAG_OFF in voice mode,
     * where it opens the original text. refreshDetailMode keeps it in step with mediaType.
     */
    public int detailMode = FLAG_OFF;

    public String statisticsTag;
    public AudioPlayStateListener stateListener;
    public AudioOperateListener operateListener;

    public View whiteBgView;

    /**
     * Routes the floating bar's buttons into the player's own methods, so the bar and the in-view
     * controls behave the same way.
     */
    public AudioBarListener audioBarListener = new AudioBarListener() {
        @Override
        public void close() {
            ListAudioPlayer.this.closePlayer();
        }

        @Override
        public void next() {
            ListAudioPlayer.this.playNext();
        }

        @Override
        public void previous() {
            ListAudioPlayer.this.playPrevious();
        }

        @Override
        public void onPlayPause() {
            // Audio toggles through the base state machine. Voice toggles only between speaking
            // (1) and paused (2), so from states 0 and 3 it just refreshes the detail mode;
            // rftMedia is not handled here.
            if (mediaType == MediaType2.audio) {
                clickStartIcon();
            } else if (mediaType == MediaType2.voice) {
                if (SpeechManager.getInstance().getState() == 1) {
                    nativeNui.pauseTts();
                    audioPlayer.pause();
                    SpeechManager.getInstance().setState(2);
                    updatePlayState(false);
                } else if (SpeechManager.getInstance().getState() == 2) {
                    nativeNui.resumeTts();
                    audioPlayer.resume();
                    SpeechManager.getInstance().setState(1);
                    updatePlayState(true);
                }
                refreshDetailMode();
            }
        }

        @Override
        public void onOpenApp() {
            // With no id on the current item, it brings this app's task to the front: it scans up
            // to 100 running tasks for the first one whose top activity belongs to this package.
            // Otherwise it navigates to the audio list screen with the same playlist and index.
            if (TextUtils.isEmpty(playList.get(currentIndex).getId())) {
                ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
                // 得到当前运行中的 Task
                List<ActivityManager.RunningTaskInfo> taskList = activityManager.getRunningTasks(100);
                Iterator<ActivityManager.RunningTaskInfo> iterator = taskList.iterator();

                while (iterator.hasNext()) {
                    ActivityManager.RunningTaskInfo taskInfo = iterator.next();
                    // 找到本应用的 Task
                    if (taskInfo.topActivity.getPackageName().equals(mContext.getPackageName())) {
                        // 将本地 Task 唤醒
                        activityManager.moveTaskToFront(taskInfo.id, 0);
                        break;
                    }
                }
            } else {
                RouteNavigator.playAudioList(playList, currentIndex, true);
            }
        }
    };

    /**
     * Unlike the single-argument constructor, this one binds no HeadsetHelper, so audioFocusHelper
     * stays null.
     */
    public ListAudioPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public ListAudioPlayer(Context context) {
        super(context);
        audioFocusHelper = new HeadsetHelper(context);
        audioFocusHelper.bind(this);
    }

    public ListAudioPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * defStyleAttr is not passed on; the two-argument super constructor is called instead.
     */
    public ListAudioPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
    }

    /**
     * Speech-side progress callbacks. onBegin comes only from ttsListener's onSpeakBegin; the
     * NativeNui path reports its start through onStart.
     */
    public interface AudioPlayStateListener {
        void onStart();

        void onBegin();

        void onPause();

        void onEnd();

        void onClose();

    }

    public interface ReservedListener {

    }


    /**
     * Returns false without any change when position is out of range. For audio it sets the item
     * up, titles it, starts it and refreshes the detail panel; for voice it restarts speech at
     * that index. For any other media type only currentIndex changes, and the method still returns
     * true.
     */
    public boolean playAt(int position) {
        if (position >= 0 && position < playList.size()) {
            currentIndex = position;
            NewsItemBean bean = playList.get(position);
            // Cleared on every item switch so the newly set up item does not carry the previous
            // item's saved change-view time into the base player.
            mSaveChangeViewTIme = 0;
            if (mediaType == MediaType2.audio) {
                // changeState is false here, so the six-argument setUp passes false to the base
                // setUp for this switch.
                setUp(playList, mCache, currentIndex, null, mMapHeadData, false);
                setItemTitle(bean);
                startPlayLogic();
                refreshDetailMode();
            } else if (mediaType == MediaType2.voice) {
                startVoicePlayback(playList, currentIndex);
                refreshDetailMode();
            }
            return true;
        }
        return false;
    }

    /**
     * Returns false at the first item, and onClick then shows the "first item" toast. An rftMedia
     * item with its own URL plays it and posts view-count and integral events. Without a URL it
     * borrows the live channel's cover and stream when the channel is known, and it always
     * requests today's programme guide, whose result can swap in a different URL through
     * handleEPGResult.
     */
    public boolean playPrevious() {
        if (currentIndex > 0) {
            currentIndex -= 1;
            NewsItemBean bean = playList.get(currentIndex);
            mSaveChangeViewTIme = 0;
            if (mediaType == MediaType2.rftMedia) {
                if (!TextUtils.isEmpty(bean.getPlayUrl())) {
                    setUp(playList, mCache, currentIndex, null, mMapHeadData, false);
                    //添加一次播出的浏览量
                    EventBus.getDefault().post(new AddCountEvent(bean.getId(), bean.getContentType(), 0));
                    EventBus.getDefault().post(new AddIntegralEvent(bean.getId(), bean.getContentType(), 0));
                    setItemTitle(bean);
                    startPlayLogic();
                } else {
                    // The programme guide is requested even when the channel is missing from
                    // liveChannelMap, but in that case handleEPGResult finds no channel for the
                    // slot and pauses the player.
                    RTFLiveBean liveBean = liveChannelMap.get(bean.getChannelId());
                    if (liveBean != null) {
                        bean.getArticleBean().setMCoverImg_s(liveBean.getCoverImg_s());
                        bean.getArticleBean().setMoVideoPath(liveBean.getUrl());
                        setUp(playList, mCache, currentIndex, null, mMapHeadData, false);
                        setItemTitle(bean);
                        startPlayLogic();
                    }
                    requestEpg(bean.getChannelId());
                }
            } else if (mediaType == MediaType2.audio) {
                setUp(playList, mCache, currentIndex, null, mMapHeadData, false);
                //添加一次播出的浏览量
                EventBus.getDefault().post(new AddCountEvent(bean.getId(), bean.getContentType(), 0));
                EventBus.getDefault().post(new AddIntegralEvent(bean.getId(), bean.getContentType(), 0));
                setItemTitle(bean);
                startPlayLogic();
            } else if (mediaType == MediaType2.voice) {
                startVoicePlayback(playList, currentIndex);
                refreshDetailMode();
            }
            return true;
        }
        return false;
    }

    /**
     * Mirrors playPrevious in the other direction. For example, with 5 items and currentIndex 4 it
     * returns false, so onAutoCompletion falls back to the base completion handling and onClick
     * shows the "last item" toast.
     */
    public boolean playNext() {
        if (currentIndex < playList.size() - 1) {
            currentIndex += 1;
            NewsItemBean bean = playList.get(currentIndex);
            mSaveChangeViewTIme = 0;
            if (mediaType == MediaType2.rftMedia) {
                if (!TextUtils.isEmpty(bean.getPlayUrl())) {
                    setUp(playList, mCache, currentIndex, null, mMapHeadData, false);
                    EventBus.getDefault().post(new AddCountEvent(bean.getId(), bean.getContentType(), 0));
                    EventBus.getDefault().post(new AddIntegralEvent(bean.getId(), bean.getContentType(), 0));
                    setItemTitle(bean);
                    startPlayLogic();
                } else {
                    RTFLiveBean liveBean = liveChannelMap.get(bean.getChannelId());
                    if (liveBean != null) {
                        bean.getArticleBean().setMCoverImg_s(liveBean.getCoverImg_s());
                        bean.getArticleBean().setMoVideoPath(liveBean.getUrl());
                        setUp(playList, mCache, currentIndex, null, mMapHeadData, false);
                        setItemTitle(bean);
                        startPlayLogic();
                    }
                    requestEpg(bean.getChannelId());
                }
            } else if (mediaType == MediaType2.audio) {
                setUp(playList, mCache, currentIndex, null, mMapHeadData, false);
                EventBus.getDefault().post(new AddCountEvent(bean.getId(), bean.getContentType(), 0));
                EventBus.getDefault().post(new AddIntegralEvent(bean.getId(), bean.getContentType(), 0));
                setItemTitle(bean);
                startPlayLogic();
            } else if (mediaType == MediaType2.voice) {
                startVoicePlayback(playList, currentIndex);
                refreshDetailMode();
            }
            return true;
        }
        return false;
    }

    /**
     * Asks for the given channel's guide for the current day, with the date formatted as
     * yyyy-MM-dd. The presenter is created lazily with the application context, and its answer
     * comes back through handleEPGResult or handleError.
     */
    public final void requestEpg(String channelId) {
        EPGParams params = new EPGParams();
        params.setChannelId(channelId);
        params.setDateTime(DateFormatter.formatTime(System.currentTimeMillis(), "yyyy-MM-dd"));
        if (audioBarPresenter == null) {
            audioBarPresenter = new AudioBarPresenter(AppUtils.getAppContext(), this);
        }
        audioBarPresenter.requestEPG(params);
    }

    /**
     * Uses the small cover and falls back to the full cover when the small one is empty. For items
     * that are neither articles nor subscriptions the URL stays null. The same URL goes to
     * iv_cover_img, shown with a placeholder, and to coverImage; then the praise state is
     * refreshed and the host is asked to load the detail data.
     */
    public void loadCover(NewsItemBean newsItemBean) {
        if (coverImage == null || newsItemBean == null) {
            return;
        }
        String url = null;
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

        ImageView viewById = findViewById(R.id.iv_cover_img);
        if (viewById != null) {
            // The listener is set again on every load; in onClick a cover click is handled
            // together with a title click.
            viewById.setOnClickListener(this);
            GlideHelper.with(AppUtils.getAppContext()).load(url).placeholder(R.drawable.ic_audio_float_default).into(viewById);
        }

        ImageLoader.load(ImageLoader.MODE_PLAIN, AppUtils.getAppContext(), coverImage, url);

        updateFavoriteState(newsItemBean);

        /*
         * 播放器详情数据
         */
        if (operateListener != null) {
            operateListener.loadDetailData(newsItemBean);
        }
    }

    /**
     * Only prepares state and starts no playback: it stores the list, the index and the media
     * type, then refreshes the navigation. Content types 1 and 11 select voice, 5 and 15 select
     * audio, and any other type keeps the previous mediaType. position is not range-checked, so it
     * must index into a non-empty list.
     */
    public void setPlaylistAndPlay(List<NewsItemBean> playList, int position) {
        if (playList == null || playList.size() == 0) {
            return;
        }

        // Keeps the caller's list itself rather than a copy, so a later clear or addAll in setUp,
        // startVoicePlayback or setVoicePlayList that receives a different list changes the
        // caller's list as well.
        if (this.playList != playList) {
            this.playList = playList;
        }
        currentIndex = position;

        NewsItemBean bean = playList.get(position);

        //根据内容类型设置播放类型
        if (bean.getContentType() == 1
                || bean.getContentType() == 11) {
            setMediaType(MediaType2.voice, bean.getId());
        } else if (bean.getContentType() == 5
                || bean.getContentType() == 15) {
            setMediaType(MediaType2.audio, bean.getId());
        }

        updateNavButtons();
        getPlayPrevImageBtn().setEnabled(position > 0);
        getPlayNextImageBtn().setEnabled(position < playList.size() - 1);
    }

    /**
     * The play tag joins the type name and the article id; for example, voice with id 42 gives
     * "voice42".
     */
    public void setMediaType(MediaType2 mediaType, String articleId) {
        this.mediaType = mediaType;
        super.setPlayTag(mediaType.name() + articleId);
    }

    /**
     * Stops any media first: it releases the player, notifies the current media listener of
     * completion and stops the progress timer. A new list is filtered down to free, non-link
     * speech items and the index is remapped. An item that has no text fetches it first, and
     * handleArticlesTxtInfoResult then speaks it; an item with text speaks from chunk 0
     * immediately. The buttons, title and floating bar are then updated.
     */
    public void startVoicePlayback(List<NewsItemBean> playListParam, int index) {
        getGSYVideoManager().releaseMediaPlayer();
        VideoPlayerManager.releaseAllVideos();

        if (getGSYVideoManager().listener() != null) {
            getGSYVideoManager().listener().onCompletion();
        }
        cancelProgressTimer();

        // When the same list object is passed in, it is not filtered again and index is used as
        // given.
        if (playList != playListParam) {
            playList.clear();

            for (NewsItemBean bean : playListParam) {
                if ((bean.getContentType() == 1
                        && bean.getArticleBean() != null
                        && bean.getArticleBean().getLinkType() == 0
                        && bean.getArticleBean().getPayAmount() == 0)
                        || ((bean.getContentType() == 11)
                        && bean.getMediaBean() != null
                        && bean.getMediaBean().getLinkType() == 0
                        && bean.getMediaBean().getPrice() == 0)) {
                    playList.add(bean);
                }
            }

            // The remapping looks up the chosen object in the filtered list. For example, [video
            // A, speech B, speech C] with index 2 becomes [B, C] with index 1. If the chosen item
            // was filtered out, indexOf gives -1, and the clamp below turns it into 0.
            index = playList.indexOf(playListParam.get(index));

        }
        currentIndex = Math.max(index, 0);
        // Returns before touching the buttons or the bar when nothing playable is left.
        if (playList.isEmpty()) {
            return;
        }
        NewsItemBean bean = playList.get(currentIndex);

        if (TextUtils.isEmpty(bean.getTxt())) {
            if (audioBarPresenter == null) {
                audioBarPresenter = new AudioBarPresenter(AppUtils.getAppContext(), this);
            }
            GetArticlesTxtInfoParams params = new GetArticlesTxtInfoParams();
            // Ids are sent as "id_contentType"; for example, item 42 of type 1 is requested as
            // "42_1".
            params.setIds(String.format("%s_%d", bean.getId(), bean.getContentType()));
            audioBarPresenter.requestArticlesTxtInfo(params);
        } else {
            speakText(bean, 0);
        }

        getPlayPrevImageBtn().setEnabled(currentIndex > 0);
        getPlayNextImageBtn().setEnabled(currentIndex < playList.size() - 1);
        updateNavButtons();

        setItemTitle(bean);

        if (audioBarView == null) {
            audioBarView = new AudioBarHelper(mContext, audioBarListener);
        }
        String coverStr = null;
        if (playList.get(currentIndex).isArticle()) {
            coverStr = playList.get(currentIndex).getArticleBean().getCoverImg_s();
        } else if (playList.get(currentIndex).isSubscribe()) {
            coverStr = playList.get(currentIndex).getMediaBean().getCoverImg_s();
        }
        // The bar is shown as playing right away, before the engine reports its start event.
        audioBarView.update(true, currentIndex > 0, currentIndex < playList.size() - 1, bean.getTitle(), coverStr);
    }

    /**
     * Initializes NativeNui with the event and data callbacks and the JSON built by
     * buildTtsParams. A non-zero result is returned immediately, before any voice parameter is
     * applied. On success it applies the voice, speed and pitch stored in SharedPreferences,
     * falling back to the defaults shown when nothing is stored. It then sets the sample rate,
     * volume and subtitles.
     */
    public final int initTts() {
        int ret = nativeNui.tts_initialize(new INativeTtsCallback() {
            @Override
            public void onTtsEventCallback(TtsEvent ttsEvent, String taskId, int code) {
                Log.i(TAG, "tts event:" + ttsEvent + " task id " + taskId + " ret " + code);
                // Start and resume both set state 1, resume audioPlayer, show the playing UI and
                // report onStart; pause sets state 2 and reports onPause.
                if (ttsEvent == TtsEvent.TTS_EVENT_START) {
                    currentTaskId = taskId;
                    audioPlayer.resume();
                    SpeechManager.getInstance().setState(1);
                    updatePlayState(true);
                    if (stateListener != null) {
                        stateListener.onStart();
                    }
                    Log.i(TAG, "start play");
                } else if (ttsEvent == TtsEvent.TTS_EVENT_END || ttsEvent == TtsEvent.TTS_EVENT_CANCEL
                        || ttsEvent == TtsEvent.TTS_EVENT_ERROR) {
                    Log.i(TAG, "play end");
                    // End, cancel and error all mark the end of the stream on audioPlayer without
                    // changing SpeechManager's state here; the error code and message are only
                    // logged.
                    audioPlayer.end(true);
                    if (ttsEvent == TtsEvent.TTS_EVENT_ERROR) {
                        Log.e(TAG, "TTS_EVENT_ERROR error_code:" + code + " errmsg:" + nativeNui.getparamTts("error_msg"));
                    }
                } else if (ttsEvent == TtsEvent.TTS_EVENT_PAUSE) {
                    audioPlayer.pause();
                    SpeechManager.getInstance().setState(2);
                    updatePlayState(false);
                    if (stateListener != null) {
                        stateListener.onPause();
                    }
                    Log.i(TAG, "play pause");
                } else if (ttsEvent == TtsEvent.TTS_EVENT_RESUME) {
                    audioPlayer.resume();
                    SpeechManager.getInstance().setState(1);
                    updatePlayState(true);
                    if (stateListener != null) {
                        stateListener.onStart();
                    }
                }
            }

            @Override
            public void onTtsLogTrackCallback(Constants.LogLevel level, String log) {
                Log.i(TAG, "onTtsLogTrackCallback cloud log level:" + level + ", message -> " + log);
            }

            @Override
            public void onTtsDataCallback(String info, int infoLen, byte[] data) {
                if (info.length() > 0) {
                    Log.i(TAG, "info: " + info);
                }
                // Synthesized audio arrives in pieces that are written to audioPlayer as they
                // come; empty pieces are skipped.
                if (data.length > 0) {
                    audioPlayer.write(data);
                    Log.d(TAG, "write:" + data.length);
                }
            }

            @Override
            public void onTtsVolCallback(int vol) {
            }
        }, buildTtsParams(), Constants.LogLevel.LOG_LEVEL_VERBOSE, true);

        if (ret != 0) {
            Log.e(TAG, "tts create failed");
            return ret;
        }

        // 设置合成音发音人。
        String fontName = SpUtils.getString(AppUtils.getAppContext(), "fontName", "zhida");
        nativeNui.setparamTts("font_name", fontName);

        // 设置合成音语速。
        String speedLevel = SpUtils.getString(AppUtils.getAppContext(), "speedLevel", "1");
        nativeNui.setparamTts("speed_level", speedLevel);

        // 设置合成音语调。
        String pitchLevel = SpUtils.getString(AppUtils.getAppContext(), "pitch_level", "0");
        nativeNui.setparamTts("pitch_level", pitchLevel);

        // The same 16000 is set on audioPlayer a few lines below, so the bytes written in
        // onTtsDataCallback play back at the rate they were synthesized.
        nativeNui.setparamTts("sample_rate", "16000");

        // 设置音量
        nativeNui.setparamTts("volume", "1.2");
        audioPlayer.setSampleRate(16000);
        nativeNui.setparamTts("enable_subtitle", "1");

        return ret;
    }


    /**
     * Initializes the engine on first use; a failed initialization leaves ttsInitialized false, so
     * the next call tries again. It stops AudioPlayerControl's playback before speaking. It does
     * nothing when the item has no chunks or pos is past the last chunk. Otherwise it records pos
     * as the item's paramIdx and starts synthesis of that chunk; a non-zero result is only logged.
     */
    public final void speakText(NewsItemBean item, int pos) {
        if (!ttsInitialized) {
            if (initTts() == 0) {
                ttsInitialized = true;
            }
        }
        AudioPlayerControl audioPlayerControl = AudioPlayerControl.getInstance();
        if (audioPlayerControl != null) {
            audioPlayerControl.stopPlayback();
        }

        List<String> paramsList = item.getParams(TTS_PARAM_TYPE);
        if (paramsList == null || paramsList.isEmpty()) {
            return;
        }

        if ((paramsList.size() > pos)) {
            item.setParamIdx(pos);
            String params = paramsList.get(pos);
            int length = nativeNui.getUtf8CharsNum(params);
            String tts_version;
            // The threshold counts UTF-8 characters as NativeNui reports them; for example, 301
            // characters set tts_version to "1", while 300 set it to "0".
            if (length > 300) {
                tts_version = "1";
            } else {
                tts_version = "0";
            }
            nativeNui.setparamTts("tts_version", tts_version);
            nativeNui.setparamTts("app_key", "YOUR_ALIYUN_APP_KEY");
            nativeNui.setparamTts("token", AppConstants.cachedValueE);
            int ret = nativeNui.startTts("1", "", params);
            if (ret != 0) {
                Log.i(TAG, "error_code:" + ret + " errmsg:" + nativeNui.getparamTts("error_msg"));
            }
        }
    }

    /**
     * Speaks one chunk through the SpeechSynthesizer obtained from SpeechManager.applySpeed,
     * reporting to ttsListener. Like speakText, it records pos as paramIdx and ignores an empty
     * list or an out-of-range pos.
     */
    public final void startSpeaking(NewsItemBean item, int pos) {
        List<String> strings = item.getParams(TTS_PARAM_TYPE);
        if (strings == null || strings.isEmpty())
            return;

        if ((strings.size() > pos)) {
            item.setParamIdx(pos);
            SpeechSynthesizer speechSynthesizer = SpeechManager.getInstance().applySpeed();
            if (speechSynthesizer != null)
                speechSynthesizer.startSpeaking(strings.get(pos), ttsListener);
        }
    }

    /**
     * Mirrors a speech state change in every control: the start button, the floating bar and
     * playImage. When speech starts, an ExoAudioPlayerHelper that is playing is paused so that it
     * does not play alongside the speech; exceptions from that helper are swallowed.
     */
    public final void updatePlayState(boolean isPlaying) {
        if (mStartButton != null) {

            if (isPlaying) {
                ((XYPlayButton) mStartButton).showPlaying();
            } else {
                ((XYPlayButton) mStartButton).showPaused();
            }
        }

        try {
            if (isPlaying) {
                if (ExoAudioPlayerHelper.INSTANCE.isPlaying()) {
                    ExoAudioPlayerHelper.INSTANCE.pause();
                }
            }
        } catch (Exception e) {
        }

        if (audioBarView != null) {
            audioBarView.update(
                    isPlaying,
                    currentIndex > 0,
                    currentIndex < playList.size() - 1,
                    playList.get(currentIndex).getTitle(),
                    playList.get(currentIndex).isArticle() ? playList.get(currentIndex).getArticleBean().getCoverImg_s()
                            : (playList.get(currentIndex).isSubscribe() ? playList.get(currentIndex).getMediaBean().getCoverImg_s() : null));
        }
        if (playImage != null) {
            playImage.setSelected(isPlaying);
        }
    }


    /**
     * Switches between the full item layout and the bottom bar; detail mode is refreshed only when
     * the full layout is shown.
     */
    public void setItemVisible(boolean isVisible) {
        if (!isVisible) {
            findViewById(R.id.item_audio_root).setVisibility(View.GONE);
            findViewById(R.id.audio_bottom).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.item_audio_root).setVisibility(View.VISIBLE);
            refreshDetailMode();
            findViewById(R.id.audio_bottom).setVisibility(View.GONE);
        }
    }

    /**
     * Runs on every item switch. It writes the HTML-parsed title into both title views, loads the
     * cover (which also refreshes the praise state and the host's detail data), reports the new
     * position to the host, and posts an AudioPlayChangeEvent.
     */
    private void setItemTitle(NewsItemBean bean) {
        if (!TextUtils.isEmpty(bean.getTitle()) && getTitleTextView() != null) {
            getTitleTextView().setText(HtmlTextUtil.parse(bean.getTitle()));
        }
        if (!TextUtils.isEmpty(bean.getTitle())) {
            if (titleTextView != null) {
                titleTextView.setText(HtmlTextUtil.parse(bean.getTitle()));
            }
        }
        loadCover(bean);
        if (operateListener != null) {
            operateListener.positionChanged(currentIndex);
        }
        EventBus.getDefault().post(new AudioPlayChangeEvent(getPageIdentityHashCode()));
    }

    /**
     * Applies only to content types 15 (media) and 5 (article); every other type keeps the comment
     * button visible and its text unchanged. For example, isComment 0 with isShield 1 hides it;
     * isComment 1 with isShield 1 shows it with the plain comment label, replacing any count;
     * isShield 0 shows it with whatever text it already had.
     */
    public final void updateCommentVisibility(NewsItemBean bean) {
        boolean isCommentVisible = true;
        boolean isShield = true;
        if (bean.getContentType() == 15) {
            MediaBean f = bean.getMediaBean();
            if (f.getIsComment() == 0 && f.getIsShield() == 1) {
                isCommentVisible = false;
            }
            if (f.getIsShield() == 1) {
                isShield = false;
            }
        } else if (bean.getContentType() == 5) {
            NewsArticleBean f = bean.getArticleBean();
            if (f.getIsComment() == 0 && f.getIsShield() == 1) {
                isCommentVisible = false;
            }
            if (f.getIsShield() == 1) {
                isShield = false;
            }
        }
        if (!isShield) {
            commentTextView.setText(mContext.getResources().getString(R.string.audio_detail_comment));
        }
        commentLayout.setVisibility(isCommentVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Moves whiteBgView's top margin to 26dp while the summary is open and to 96dp otherwise.
     */
    public final void updateMargin(boolean isShowSummary) {
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) whiteBgView.getLayoutParams();
        if (isShowSummary) {
            layoutParams.setMargins(0, ScreenUtil.dpToPx(26.0F), 0, 0);
        } else {
            layoutParams.setMargins(0, ScreenUtil.dpToPx(96.0F), 0, 0);
        }
        whiteBgView.setLayoutParams(layoutParams);
    }

    /**
     * Non-voice items use comment mode: the seek bar is shown, the button reads the formatted
     * comment count (or the label when the count is 0), and updateCommentVisibility can then
     * override it. Voice items use original-text mode: the seek bar is hidden and the button is
     * forced visible with the original-text icon and label.
     */
    public final void refreshDetailMode() {
        if (mediaType != MediaType2.voice) {
            detailMode = FLAG_ON;
            commentImage.setImageResource(R.drawable.audio_comment);
            commentTextView.setText(mContext.getResources().getString(R.string.audio_detail_comment));
            NewsItemBean bean = playList.get(currentIndex);
            if (currentIndex < playList.size() && bean.getCommentCount() > 0) {
                commentTextView.setText(CountFormatter.formatCount(bean.getCommentCount()));
            } else {
                commentTextView.setText(mContext.getResources().getString(R.string.audio_detail_comment));
            }
            playSeekBar.setVisibility(View.VISIBLE);
            updateCommentVisibility(bean);
        } else {
            detailMode = FLAG_OFF;
            playSeekBar.setVisibility(View.GONE);
            commentImage.setVisibility(View.VISIBLE);
            commentTextView.setVisibility(View.VISIBLE);
            commentImage.setImageResource(R.drawable.ic_original_text);
            commentTextView.setText(mContext.getResources().getString(R.string.audio_detail_original));
        }
    }

    /**
     * Applies the same filter as startVoicePlayback. For example, a type 1 article with linkType 0
     * and payAmount 0 passes, the same article with payAmount 100 fails, and type 5 always fails.
     */
    public boolean isPlayableAudio(NewsItemBean bean) {
        boolean free = false;
        if ((bean.getContentType() == 1
                && bean.getArticleBean() != null
                && bean.getArticleBean().getLinkType() == 0
                && bean.getArticleBean().getPayAmount() == 0)
                || ((bean.getContentType() == 11)
                && bean.getMediaBean() != null
                && bean.getMediaBean().getLinkType() == 0
                && bean.getMediaBean().getPrice() == 0)) {
            free = true;
        }
        return free;
    }

    /**
     * Does the same as the bar's play/pause but without refreshing the detail mode. It also
     * handles speech state 3 (finished) by restarting voice playback of the current item from its
     * first chunk.
     */
    public final void togglePlay() {
        if (MediaType2.audio == mediaType) {
            clickStartIcon();
        } else if (MediaType2.voice == mediaType) {
            if (SpeechManager.getInstance().getState() == 1) {
                nativeNui.pauseTts();
                audioPlayer.pause();
                SpeechManager.getInstance().setState(2);
                updatePlayState(false);
            } else if (SpeechManager.getInstance().getState() == 2) {
                nativeNui.resumeTts();
                audioPlayer.resume();
                SpeechManager.getInstance().setState(1);
                updatePlayState(true);
            } else if (SpeechManager.getInstance().getState() == 3) {
                startVoicePlayback(playList, currentIndex);
            }
        }
    }

    /**
     * Seeks only when the finger is lifted. The progress value is a percentage: with a duration of
     * 200000 ms and progress 25, it seeks to 50000 ms.
     */
    public final void initSeekBar() {
        if (playSeekBar == null) {
            return;
        }
        playSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seekTo((getDuration() * seekBar.getProgress()) / 100L);
            }
        });
    }

    /**
     * Binds the detail-screen views and sends their clicks to onClick. It runs from init after the
     * base class has inflated getLayoutId's layout, which is why the views exist at this point.
     */
    public final void initViews() {
        setVideoAllCallBack(this);

        bottomLayout = findViewById(R.id.audio_bottom);
        praiseCountView = findViewById(R.id.tv_audio_detail_praise);
        coverImage = findViewById(R.id.audio_pic);
        prevImage = findViewById(R.id.iv_audio_forwoard);
        prevImage.setOnClickListener(this);
        updatePrevIcon();

        playImage = findViewById(R.id.iv_audio_play);
        playImage.setOnClickListener(this);
        if (AppThemeInstance.getInstance().isBlueTheme()) {
            playImage.setImageResource(R.drawable.selector_audio_play);
        } else {
            playImage.setImageResource(R.drawable.selector_audio_play);
        }
        nextImage = findViewById(R.id.iv_audio_load_next);
        nextImage.setOnClickListener(this);
        updateNextIcon();
        titleTextView = findViewById(R.id.group_tv_audio_detail_title_name);
        titleTextView.setOnClickListener(this);
        playSeekBar = findViewById(R.id.sb_audio_detail_play);

        commentTextView = findViewById(R.id.tv_audio_detail_comment);
        praiseImage = findViewById(R.id.iv_audio_praise);
        commentImage = findViewById(R.id.ivAudioDetailComment);
        whiteBgView = findViewById(R.id.whiteBgView);
        currentTimeView = findViewById(R.id.currentTv);
        totalTimeView = findViewById(R.id.totalTv);

        commentLayout = findViewById(R.id.audioCommentLayout);
        praiseLayout = findViewById(R.id.audioPraiseLayout);
        findViewById(R.id.audioDetailListLayout).setOnClickListener(this);
        findViewById(R.id.iv_audio_praise).setOnClickListener(this);
        commentLayout.setOnClickListener(this);
        findViewById(R.id.audio_back).setOnClickListener(this);
        findViewById(R.id.iv_audio_detail_share).setOnClickListener(this);
        findViewById(R.id.tv_share).setOnClickListener(this);
        initSeekBar();
        initSummaryViews();
    }

    /**
     * 获取pageIdentity
     */
    public int getPageIdentityHashCode() {
        return pageIdentity;
    }

    /**
     * 设置pageIdentity
     */
    public void setPageIdentityHashCode(int hashCode) {
        this.pageIdentity = hashCode;
    }


    public void setOperateAudioListener(AudioOperateListener listener) {
        operateListener = listener;
    }

    /**
     * Only onFling acts. A leftward fling longer than 8 px (start x minus end x) slides
     * bottomLayout 220dp to the left and tags the close button "open", so that the next close
     * click slides the bar back instead of closing the player. Returning false leaves the touch to
     * the rest of the view.
     */
    public final void initGestureDetector() {
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.OnGestureListener() {

            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1.getRawX() - e2.getRawX() > 8.0F) {
                    if (slideAnimator == null) {
                        slideAnimator = new AnimatorSet();
                        ObjectAnimator slideAnimation = ObjectAnimator.ofFloat(bottomLayout, "translationX",
                                0.0F, -DensityUtils.dpToPx(getContext(), 220.0F));
                        slideAnimator.setDuration(800L);
                        slideAnimator.play(slideAnimation);
                    }
                    slideAnimator.start();
                    getCloseImageBtn().setTag("open");
                    getCloseImageBtn().setImageResource(R.drawable.ic_audio_open);
                }
                return false;
            }
        });
    }


    /**
     * When the event's isPlay flag is set, speech is paused (state 2) and the paused UI is shown;
     * media playback is left untouched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMp3Change(AudioControlEvent audioControlEvent) {
        if (audioControlEvent.isPlay) {
            nativeNui.pauseTts();
            audioPlayer.pause();
            SpeechManager.getInstance().setState(2);
            updatePlayState(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelEvent(AudioCancelEvent audioControlEvent) {
        if (audioControlEvent.isCancel) {
            closePlayer();
        }
    }

    /**
     * Releases SpeechManager only while it is speaking. It notifies the state listener, the host
     * (closeView(0)) and the current media listener, then releaseVideos frees the TTS engine, the
     * player, the bar and the presenter. The change event is posted last, so subscribers see the
     * released state.
     */
    public void closePlayer() {
        if (SpeechManager.getInstance().getState() == 1) {
            SpeechManager.getInstance().release();
        }
        if (stateListener != null) {
            stateListener.onClose();
        }

        if (operateListener != null) {
            operateListener.closeView(0);
        }
        if (getGSYVideoManager().listener() != null) {
            getGSYVideoManager().listener().onCompletion();
        }
        releaseVideos();
        VideoPlayerManager.releaseAllVideos();
        if (playerClickListener != null) {
            playerClickListener.onClose();
        }
        if (audioBarView != null) {
            audioBarView.release();
            audioBarView = null;
        }
        if (audioBarPresenter != null) {
            audioBarPresenter.destroy();
            audioBarPresenter = null;
        }

        EventBus.getDefault().post(new AudioPlayChangeEvent(getPageIdentityHashCode()));
    }

    /**
     * Does nothing, so the base class's clear-UI transition leaves the controls as they are.
     */
    @Override
    public void changeUiToClear() {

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
    public void changeUiToNormal() {
        super.changeUiToNormal();
    }

    @Override
    public void changeUiToPauseClear() {
        super.changeUiToPauseClear();
    }

    @Override
    public void changeUiToPauseShow() {
        super.changeUiToPauseShow();
    }

    /**
     * During buffering only the start image and bar are refreshed from the current state; the show
     * variant below reuses the pause-show layout.
     */
    @Override
    public void changeUiToPlayingBufferingClear() {
        updateStartImage();
    }

    @Override
    public void changeUiToPlayingBufferingShow() {
        super.changeUiToPauseShow();
    }

    @Override
    public void changeUiToPlayingClear() {
        super.changeUiToPlayingClear();
    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
    }

    @Override
    public void changeUiToPrepareingClear() {

    }

    @Override
    public void changeUiToPreparingShow() {
        updateStartImage();
    }

    /**
     * Drives the base state machine. Normal and error start playback. Auto-complete restarts it.
     * Playing pauses and reports onClickStop. Paused reports onClickResume, then a live stream
     * restarts through startButtonLogic while other media resume where they stopped. With no URL,
     * nothing happens apart from the log line.
     */
    @Override
    public void clickStartIcon() {
        if (TextUtils.isEmpty(mUrl)) {
            Debuger.printfError("********" + getResources().getString(R.string.no_url));
            return;
        }
        if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR) {
            // isShowNetConfirm always returns false in this class, so the network dialog is never
            // shown from here.
            if (isShowNetConfirm()) {
                showWifiDialog();
                return;
            }
            startButtonLogic();
        } else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            startButtonLogic();
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            try {
                onVideoPause();
            } catch (Exception e) {
                e.printStackTrace();
            }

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
            // When the media was never played and was not set to start after preparing,
            // startAfterPrepared runs before the resume.
            if (!mHadPlay && !mStartAfterPrepared) {
                startAfterPrepared();
            }
            try {
                if (isLive) {
                    startButtonLogic();
                } else {
                    onVideoResume(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * When the base player copies itself into another instance, the copy gets the same index and
     * the very same playList object.
     */
    @Override
    public void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        super.cloneParams(from, to);
        ListAudioPlayer sf = (ListAudioPlayer) from;
        ListAudioPlayer st = (ListAudioPlayer) to;
        st.currentIndex = sf.currentIndex;
        st.playList = sf.playList;
    }

    /**
     * The detector only watches the events; its result is ignored and normal dispatch always
     * continues.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (gestureDetector != null)
            gestureDetector.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    /**
     * 获取关闭按钮
     */
    public ImageButton getCloseImageBtn() {
        return findViewById(R.id.iv_audio_close);
    }


    /**
     * Returns an empty string when the index is past the end or the item is null or has no id;
     * setVoicePlayList uses this value to find the item again after rebuilding the list.
     */
    public String getCurrentPositionId() {
        if (currentIndex >= playList.size()) {
            return "";
        }
        NewsItemBean bean = playList.get(currentIndex);
        if (bean == null || TextUtils.isEmpty(bean.getId())) {
            return "";
        }
        return bean.getId();
    }

    /**
     * 使用自定义的布局
     */
    @Override
    public int getLayoutId() {
        return R.layout.layout_list_audio_a;
    }

    public MediaType2 getMediaType() {
        return mediaType;
    }

    public List<NewsItemBean> getPlayList() {
        return playList;
    }

    /**
     * 获取下一首按钮
     */
    public ImageButton getPlayNextImageBtn() {
        return findViewById(R.id.iv_audio_next);
    }


    @Override
    public int getPlayPosition() {
        return currentIndex;
    }

    /**
     * 获取上一首按钮
     */
    public ImageButton getPlayPrevImageBtn() {
        return findViewById(R.id.iv_audio_prev);
    }

    /**
     * 获取开始播放按钮
     */
    @Override
    public View getStartButton() {
        return findViewById(R.id.start);
    }


    public String getStatisticsTag() {
        return statisticsTag;
    }

    /**
     * 获取音频标题
     */
    @Override
    public TextView getTitleTextView() {
        return findViewById(R.id.tv_audio_title);
    }

    /**
     * Only the first result is used. Its title is prefixed to its text; with an empty title only
     * the text is stored. Every playlist item with that id is updated and spoken from chunk 0.
     */
    @Override
    public void handleArticlesTxtInfoResult(GetArticlesTxtInfoResponse getArticlesTxtInfoResponse) {
        List<ArticlesTxtInfoBean> list = getArticlesTxtInfoResponse.getList();
        if (list == null || list.isEmpty()) {
            ToastUtils2.show("获取语音内容为空");
            return;
        }

        ArticlesTxtInfoBean b = list.get(0);
        if (b != null) {
            // The first result's title is shown in titleTextView before any matching item is
            // spoken.
            titleTextView.setText(b.getTitle());
            for (NewsItemBean item : playList) {
                if (item.getId().equals(b.getId())) {
                    item.setTxt(TextUtils.isEmpty(b.getTitle()) ? b.getTxt() : b.getTitle() + b.getTxt());
                    speakText(item, 0);
                }
            }
        } else {
            ToastUtils2.show("获取语音内容为空");
        }
    }

    /**
     * Uses the channel's published guide. When the guide is empty and the channel has openRecord
     * set, it builds 24 hourly slots instead. It then picks the slot covering the current time,
     * finds the first playlist item on that slot's channel, gives it the live URL and cover (or
     * the slot's own URL and cover when the slot has its shield flag set) and plays it. When there
     * is no slot, no channel or no item, the player is paused.
     */
    @Override
    public void handleEPGResult(String channelId, EPGResult epgResult) {
        List<EPGBean> epgBeanList = epgResult.getList();

        RTFLiveBean rtfLiveBean = liveChannelMap.get(channelId);
        if ((epgBeanList == null || epgBeanList.isEmpty()) && rtfLiveBean != null && rtfLiveBean.isOpenRecord()) {
            //按整点生成当天 24 个时段的节目单
            epgBeanList = new ArrayList<>();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(TimeFormatter.parse(epgResult.getDateTime(), "yyyy-MM-dd"));
            EPGBean bean;
            // Each generated slot runs from HH:00:00 to HH:59:59 of the requested date; for
            // example, i = 13 gives 13:00:00 to 13:59:59, and the slot's id is its start time in
            // milliseconds.
            for (int i = 0; i < 24; i++) {
                calendar.set(Calendar.HOUR_OF_DAY, i);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                long startDate = calendar.getTimeInMillis();

                bean = new EPGBean();
                bean.setId(String.valueOf(startDate));
                bean.setTitle(getContext().getString(R.string.highlight));
                bean.setChannelId(rtfLiveBean.getId());
                bean.setStartTime(startDate);

                bean.setIsBroadcastImg(rtfLiveBean.getIsBroadcastImg());

                calendar.set(Calendar.MINUTE, 59);
                calendar.set(Calendar.SECOND, 59);
                bean.setEndTime(calendar.getTimeInMillis());
                epgBeanList.add(bean);
            }
        }
        EPGBean epgBean = null;
        if (epgBeanList != null) {
            //自动选择当前系统时间对应的节目
            int index = -1;
            long now = System.currentTimeMillis();
            for (int i = 0; i < epgBeanList.size(); i++) {
                // Both bounds are inclusive, and the first matching slot wins; at 13:30 the
                // generated list yields slot 13.
                if (epgBeanList.get(i).getStartTime() <= now && epgBeanList.get(i).getEndTime() >= now) {
                    index = i;
                    break;
                }
            }
            if (index > -1) {
                epgBean = epgBeanList.get(index);
            }
        }


        if (epgBean != null) {

            RTFLiveBean rftLive = liveChannelMap.get(epgBean.getChannelId());
            if (rftLive != null) {
                NewsItemBean newsItemBeanNew = null;

                for (NewsItemBean newsItemBean : playList) {
                    if (newsItemBean.getChannelId().equals(epgBean.getChannelId())) {
                        newsItemBeanNew = newsItemBean;
                        break;
                    }
                }
                if (newsItemBeanNew != null) {
                    String coverImg_s = rftLive.getCoverImg();
                    String playUrl = rftLive.getUrl();
                    // With the shield flag set the slot's own play URL always replaces the live
                    // URL, while its cover replaces the channel cover only when it is non-empty.
                    if (epgBean.isShield()) {
                        playUrl = epgBean.getPlayUrl();
                        if (!TextUtils.isEmpty(epgBean.getCoverImg())) {
                            coverImg_s = epgBean.getCoverImg();
                        }
                    }
                    newsItemBeanNew.getArticleBean().setMCoverImg_s(coverImg_s);
                    newsItemBeanNew.getArticleBean().setMoVideoPath(playUrl);

                    setUp(playList, mCache, currentIndex, null, mMapHeadData, false);
                    //添加一次播出的浏览量
                    EventBus.getDefault().post(new AddCountEvent(newsItemBeanNew.getId(), newsItemBeanNew.getContentType(), 0));
                    EventBus.getDefault().post(new AddIntegralEvent(newsItemBeanNew.getId(), newsItemBeanNew.getContentType(), 0));
                    setItemTitle(newsItemBeanNew);
                    startPlayLogic();
                    return;
                }
            }
        }
        // Reached when no slot covers the current time, its channel is not in liveChannelMap, or
        // no playlist item is on that channel.
        getGSYVideoManager().pause();
    }

    /**
     * Only failures of the article-text request show a toast with the message and code; a failed
     * guide request is ignored here.
     */
    @Override
    public void handleError(boolean flag, String requestId, int errorCode, String msg) {
        if (GetArticlesTxtInfoLogic.class.getName().equals(requestId)) {
            ToastUtils2.show("获取音频内容错误：" + msg + errorCode);
        }
    }

    @Override
    public void hideAllWidget() {

    }

    /**
     * 是否显示中途网络确认, 类似于播放视频是否使用流量继续播放
     */
    @Override
    public boolean isShowNetConfirm() {
        return false;
    }

    /**
     * The base init inflates the layout. The close, next, previous, title and fl_start views are
     * wired to onClick, and initViews binds the rest. setReleaseWhenLossAudio(false) keeps the
     * player from being released when audio focus is lost; onLossAudio and onGankAudio below take
     * care of pausing and resuming instead.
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
            getTitleTextView().setSelected(true);
        }

        initViews();

        setReleaseWhenLossAudio(false);

        /*
         * EventBus
         */
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    /**
     * Fills the seek bar to 100 when the media finishes.
     */
    @Override
    public void onAutoComplete(String url, Object... objects) {
        if (playSeekBar != null) {
            playSeekBar.setProgress(100);
        }
    }

    /**
     * Advances to the next item first; the base completion handling and the start-image refresh
     * run only when there is no next item.
     */
    @Override
    public void onAutoCompletion() {
        if (playNext()) {
            return;
        }
        updateStartImage();
        super.onAutoCompletion();
    }

    /**
     * Dispatches by view id. Every handled branch except the voice start button and fl_start falls
     * through to super.onClick at the end, so the base class also sees those clicks.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_audio_close) {
            // The "open" tag comes from the fling gesture, and while it is set this button slides
            // the bar back instead of closing the player.
            if (TextUtils.equals((CharSequence) view.getTag(), "open")) {
                if (openAnimator == null) {
                    openAnimator = new AnimatorSet();
                    ObjectAnimator openAnimation = ObjectAnimator.ofFloat(bottomLayout, "translationX", -DensityUtils.dpToPx(getContext(), 220.0F), 0.0F);
                    openAnimator.setDuration(800L);
                    openAnimator.play(openAnimation);
                }
                openAnimator.start();
                getCloseImageBtn().setTag("close");
                getCloseImageBtn().setImageResource(R.drawable.ic_audio_close);
            } else {
                closePlayer();
            }
        } else if (view.getId() == R.id.iv_audio_next || view.getId() == R.id.iv_audio_load_next) {
            // The toast fires only at the last item, but playerClickListener is notified whether
            // or not the index moved.
            if (playNext()) {
            } else {
                ToastUtils2.show("最后一首了");
            }
            if (playerClickListener != null) {
                playerClickListener.onNext();
            }
            updateNavButtons();
        } else if (view.getId() == R.id.iv_audio_prev || view.getId() == R.id.iv_audio_forwoard) {
            if (playPrevious()) {
            } else {
                ToastUtils2.show("第一首了");
            }
            if (playerClickListener != null) {
                playerClickListener.onPrevious();
            }
            updateNavButtons();
        } else if (view.getId() == R.id.tv_audio_title || view.getId() == R.id.iv_cover_img) {
            NewsItemBean bean = playList.get(currentIndex);
            // Cover and title clicks reach the listener only for audio items that have an id.
            if (!TextUtils.isEmpty(bean.getId()) && bean.isAudio()) {
                if (playerClickListener != null) {
                    playerClickListener.onCoverClick();
                }
            }
        } else if (view.getId() == R.id.audioDetailListLayout) {
            if (operateListener != null) {
                operateListener.showPopupWindow();
            }
        } else if (view.getId() == R.id.audioCommentLayout) {
            if (operateListener != null && playList.size() > 0) {
                // Voice mode sets detailMode to FLAG_OFF, so in voice mode this button opens the
                // original text; in other modes it opens the comments.
                if (detailMode == FLAG_OFF) {
                    operateListener.skipToOriginal(playList.get(currentIndex));
                } else {
                    operateListener.skipToCommentDetailActivity(playList.get(currentIndex));
                }
            }
        } else if (view.getId() == R.id.iv_audio_detail_share || view.getId() == R.id.tv_share) {
            if (operateListener != null) {
                operateListener.openShareWindow(playList.get(currentIndex));
            }
        } else if (view.getId() == R.id.iv_audio_praise) {
            if (operateListener != null) {
                //显示点赞动画
                if (!view.isSelected()) {
                    praiseAnimation = findViewById(R.id.audio_lottie_view);
                    praiseAnimation.setVisibility(View.VISIBLE);
                    praiseAnimation.playAnimation();
                }
                operateListener.addCancelPraise(playList.get(currentIndex), view.isSelected());
            }
        } else if (view.getId() == R.id.audio_back) {
            if (operateListener != null) {
                operateListener.closeView(R.id.audio_back);
            }
        } else if (view.getId() == R.id.iv_audio_play) {
            togglePlay();
        } else if (view.getId() == R.id.start) {
            // Audio clicks do nothing here and go on to super.onClick, which runs the base start
            // handling. Voice clicks toggle speech, restart it from state 3, and return without
            // reaching the base class.
            if (MediaType2.audio == mediaType) {
                // nothing to do
            } else if (MediaType2.voice == mediaType) {
                if (SpeechManager.getInstance().getState() == 1) {
                    nativeNui.pauseTts();
                    audioPlayer.pause();
                    SpeechManager.getInstance().setState(2);
                    updatePlayState(false);
                    if (stateListener != null) {
                        stateListener.onPause();
                    }
                } else if (SpeechManager.getInstance().getState() == 2) {
                    nativeNui.resumeTts();
                    audioPlayer.resume();
                    SpeechManager.getInstance().setState(1);
                    updatePlayState(true);
                    if (stateListener != null) {
                        stateListener.onStart();
                    }
                } else if (SpeechManager.getInstance().getState() == 3) {
                    startVoicePlayback(playList, currentIndex);
                }
                return;
            }
        } else if (view.getId() == R.id.group_card || view.getId() == R.id.group_tv_audio_detail_title_name
                || view.getId() == R.id.group_tv_audio_detail_desc_name) {
            // The summary opens only for non-voice items: the cover group is hidden and the
            // background margin moves to 26dp.
            if (mediaType != MediaType2.voice) {
                summaryLayout.setVisibility(View.VISIBLE);
                maskTopView.setVisibility(View.GONE);
                coverGroup.setVisibility(View.INVISIBLE);
                updateMargin(true);
            }
        } else if (view.getId() == R.id.ll_sumary || view.getId() == R.id.tv_audio_summary
                || view.getId() == R.id.tv_summary_title
                || view.getId() == R.id.rl_summary
                || view.getId() == R.id.tv_audio_detail_title) {
            hideSummary();
        } else if (view.getId() == R.id.fl_start) {
            clickStartIcon();
            return;
        }

        super.onClick(view);
    }

    /**
     * Always resets the margin to 96dp, but hides the panel and shows the cover again only when
     * the panel is visible and the cover group is bound.
     */
    public void hideSummary() {
        updateMargin(false);
        if (summaryLayout != null && summaryLayout.getVisibility() == View.VISIBLE && coverGroup != null) {
            summaryLayout.setVisibility(View.GONE);
            coverGroup.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClickSeekbar(String url, Object... objects) {
    }


    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {
    }

    @Override
    public void onClickBlank(String url, Object... objects) {
    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {
    }

    @Override
    public void onClickStartIcon(final String url, Object... objects) {
    }


    @Override
    public void onClickStartThumb(String url, Object... objects) {
    }

    @Override
    public void onClickStartError(String url, Object... objects) {
    }

    @Override
    public void onClickStop(String url, Object... objects) {

    }

    @Override
    public void onClickResume(String url, Object... objects) {
    }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) {
    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {
    }

    @Override
    public void onPlayError(String url, Object... objects) {
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
    }

    @Override
    public void onEnterSmallWidget(String url, Object... objects) {
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {

    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {
    }

    @Override
    public void onStartPrepared(String url, Object... objects) {
    }

    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
    }

    /**
     * Returns early whenever currentIndex is inside the list, so the base completion handling runs
     * only with an index past the end; the network state listener is released in both cases.
     */
    @Override
    public void onCompletion() {
        releaseNetWorkState();
        if (currentIndex < playList.size()) {
            return;
        }
        super.onCompletion();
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
    public void onComplete(String url, Object... objects) {
    }

    @Override
    public void setPresenter(AudioBarWrapper.Presenter actionListener) {
    }

    /**
     * Host callbacks for the detail screen: data loading, position changes, statistics, praise,
     * comment and original-text navigation, closing, sharing and the playlist popup.
     */
    public interface AudioOperateListener {

        void loadDetailData(NewsItemBean newsItemBean);

        void positionChanged(int position);

        /**
         * 统计
         */
        void statistics(NewsItemBean bean);

        void addCancelPraise(NewsItemBean bean, boolean isPraised);

        void skipToCommentDetailActivity(NewsItemBean bean);

        void skipToOriginal(NewsItemBean bean);

        void closeView(int audioBackId);

        void openShareWindow(NewsItemBean bean);

        void showPopupWindow();
    }

    @Override
    public void prepareVideo() {
        super.prepareVideo();
    }

    @Override
    public void release() {
        super.release();
    }

    /**
     * Cancels and releases the TTS engine, resetting ttsInitialized so that speakText initializes
     * it again. It then releases audioPlayer, notifies the click listener, destroys the floating
     * bar and the presenter, and finally lets the base class release the media.
     */
    @Override
    public void releaseVideos() {
        if (nativeNui != null) {
            nativeNui.cancelTts("");
            nativeNui.tts_release();
        }
        ttsInitialized = false;
        if (audioPlayer != null) {
            audioPlayer.release();
        }

        if (playerClickListener != null) {
            playerClickListener.onClose();
        }
        if (audioBarView != null) {
            audioBarView.release();
            audioBarView = null;
        }
        if (audioBarPresenter != null) {
            audioBarPresenter.destroy();
            audioBarPresenter = null;
        }
        super.releaseVideos();
    }

    /**
     * On regaining focus, playback resumes only when it was not paused at the moment focus was
     * lost and the app is in the foreground.
     */
    @Override
    public void onGankAudio() {
        super.onGankAudio();
        if (resumeAfterFocusLoss && getContext() != null) {
            if (LiveGSYVideoPlayer.isAppForeground(getContext())) {
                onVideoResume();
            }
        }
    }

    /**
     * Recorded when focus is lost: true unless the player was paused at that moment.
     */
    public boolean resumeAfterFocusLoss = true;

    @Override
    public void onLossAudio() {
        // For example, if the user had paused before a call took focus, this becomes false and
        // regaining focus does not resume playback.
        resumeAfterFocusLoss = mCurrentState != CURRENT_STATE_PAUSE;
        super.onLossAudio();
    }

    @Override
    public void onLossTransientAudio() {
        resumeAfterFocusLoss = mCurrentState != CURRENT_STATE_PAUSE;
        super.onLossTransientAudio();
    }

    /**
     * Headset callback: pauses only while the base player is in the playing state; speech is not
     * affected.
     */
    @Override
    public void onPausePlayback() {
        if (getCurrentState() == CURRENT_STATE_PLAYING) {
            onVideoPause();
        }
    }

    @Override
    public void onResumePlayback() {
        onVideoResume();
    }

    /**
     * Re-applies the current item's title and cover when the view is restored from another window,
     * such as fullscreen, before the base class puts it back.
     */
    @Override
    public void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        if (gsyVideoPlayer != null) {
            setItemTitle(playList.get(currentIndex));
        }
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
    }


    /**
     * The base progress is a percentage, so it goes straight into the 0 to 100 seek bar; both
     * times are formatted as durations.
     */
    @Override
    public void setProgressAndTime(long progress, long secProgress, long currentTime, long totalTime, boolean forceChange) {
        super.setProgressAndTime(progress, secProgress, currentTime, totalTime, forceChange);
        if (playSeekBar != null) {
            playSeekBar.setProgress((int) progress);
        }
        currentTimeView.setText(DateFormatter.formatDuration(currentTime));
        totalTimeView.setText(DateFormatter.formatDuration(totalTime));
    }


    public void setStatisticsTag(String statisticsTag) {
        this.statisticsTag = statisticsTag;
    }

    /**
     * The shorter overloads pass null or empty defaults and end in the six-argument version with
     * changeState true.
     */
    public boolean setUp(List<NewsItemBean> playListParam, boolean cacheWithPlay, int index) {
        return setUp(playListParam, cacheWithPlay, index, null, new HashMap());
    }

    /**
     * 刷新评论总数
     */
    public void updateCommentCount(CommentActionBean commentTotalBean) {
        NewsItemBean itemBean = playList.get(currentIndex);
        if (TextUtils.equals(commentTotalBean.getId(), itemBean.getId())) {
            if (itemBean.getCommentCount() < commentTotalBean.getCommentTotal()) {
                itemBean.setCommentCount(commentTotalBean.getCommentTotal());
            }
            commentTextView.setText(CountFormatter.formatCount(commentTotalBean.getCommentTotal()));
            playList.set(currentIndex, itemBean);
        } else {
            for (int i = 0; i < playList.size(); i++) {
                NewsItemBean newsItemBean = playList.get(i);
                if (TextUtils.equals(commentTotalBean.getId(),
                        newsItemBean.getId()) && commentTotalBean.getCommentTotal() > newsItemBean.getCommentCount()) {
                    newsItemBean.setCommentCount(commentTotalBean.getCommentTotal());
                }
            }
        }
    }

    /**
     * Refreshes comment visibility only when the id belongs to the current item.
     */
    public void refreshCommentTotal(String id) {
        if (TextUtils.equals(playList.get(currentIndex).getId(), id)) {
            updateCommentVisibility(playList.get(currentIndex));
        }
    }

    /**
     * Does the same as updatePlayState, but takes the playing flag from the base player's state.
     * Unlike updatePlayState, it does not pause the ExoAudioPlayerHelper.
     */
    @Override
    public void updateStartImage() {
        if (mStartButton != null) {
            if (mStartButton instanceof XYPlayButton) {
                XYPlayButton imageView = (XYPlayButton) mStartButton;
                if (mCurrentState == CURRENT_STATE_PLAYING) {
                    imageView.showPlaying();
                } else {
                    imageView.showPaused();
                }
            }
        }
        if (audioBarView != null) {
            audioBarView.update(mCurrentState == CURRENT_STATE_PLAYING,
                    currentIndex > 0,
                    currentIndex < playList.size() - 1,
                    playList.get(currentIndex).getTitle(),
                    currentIndex <= playList.size() - 1 && playList.get(currentIndex).isArticle() ? playList.get(currentIndex).getArticleBean().getCoverImg_s()
                            : (currentIndex <= playList.size() - 1 && playList.get(currentIndex).isSubscribe() ? playList.get(currentIndex).getMediaBean().getCoverImg_s() : null));
        }
        if (playImage != null) {
            playImage.setSelected((mCurrentState == CURRENT_STATE_PLAYING));
        }
    }

    /**
     * Greys the next arrow at the last item and the previous arrow at the first. An empty list
     * greys both and returns before updateDetailUi, which would otherwise read an item.
     */
    public void updateNavButtons() {
        if (nextImage == null || prevImage == null) {
            return;
        }
        if (playList.size() <= 0) {
            nextImage.setImageResource(R.drawable.audio_right_no);
            prevImage.setImageResource(R.drawable.audio_left_no);
            return;
        }

        if (currentIndex >= playList.size() - 1) {
            nextImage.setImageResource(R.drawable.audio_right_no);
        } else if (currentIndex < playList.size() - 1) {
            updateNextIcon();
        }

        if (currentIndex == 0) {
            prevImage.setImageResource(R.drawable.audio_left_no);
        } else {
            updatePrevIcon();
        }
        updateDetailUi(playList.get(currentIndex));
    }

    /**
     * Refreshes praise, the comment count (shown as a raw number here rather than formatted),
     * comment visibility, both titles and the summary. An empty summary hides its heading but
     * leaves the previous summary text in the views.
     */
    public final void updateDetailUi(NewsItemBean bean) {
        /*
         * favorite state
         */
        updateFavoriteState(bean);
        if (detailMode == FLAG_ON) {
            if (bean.getCommentCount() > 0) {
                commentTextView.setText(String.valueOf(bean.getCommentCount()));
            } else {
                commentTextView.setText(mContext.getResources().getString(R.string.audio_detail_comment));
            }
        }
        updateCommentVisibility(bean);
        titleTextView.setText(CountFormatter.formatText(bean.getLongTitle()));
        detailTitleView.setText(titleTextView.getText());

        String summaryText = bean.getSummary();
        summaryTitleView.setVisibility(TextUtils.isEmpty(summaryText) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(summaryText)) {
            summaryTextView.setText(summaryText);
            descTextView.setOriginalText(summaryText);
        }


    }


    public void hidePraiseAnimation() {
        if (praiseAnimation != null) {
            praiseAnimation.setVisibility(View.GONE);
            praiseAnimation.cancelAnimation();
        }
    }

    public void setListener(AudioPlayStateListener listener) {
        this.stateListener = listener;
    }

    public void setLive(boolean live) {
        this.isLive = live;
    }

    /**
     * Keeps the caller's map itself, so later changes the caller makes to the map are visible to
     * the lookups here.
     */
    public void setLiveChannelHashMap(HashMap<String, RTFLiveBean> channelHashMap) {
        this.liveChannelMap = channelHashMap;
    }

    public boolean setUp(List<NewsItemBean> playListParam, boolean cacheWithPlay, int index, File cachePath) {
        return setUp(playListParam, cacheWithPlay, index, cachePath, new HashMap());
    }

    public boolean setUp(List<NewsItemBean> playListParam, boolean cacheWithPlay, int index, File cachePath, Map<String, String> mapHeadData) {
        return setUp(playListParam, cacheWithPlay, index, cachePath, mapHeadData, true);
    }

    /**
     * Stops any speech first: NativeNui is paused if speaking, the SpeechSynthesizer is stopped,
     * and the state is reset to 0. It refills playList when given a different list, resolves the
     * play URL by item kind (empty when neither kind), and hands it to the base setUp with the
     * title. It then updates the title, buttons, floating bar and detail UI, and returns the base
     * setUp result.
     */
    public boolean setUp(List<NewsItemBean> playListParam, boolean cacheWithPlay, int index, File cachePath, Map<String, String> mapHeadData, boolean changeState) {

        if (SpeechManager.getInstance().getState() == 1) {
            nativeNui.pauseTts();
            audioPlayer.pause();
        }
        SpeechSynthesizer speechSynthesizer = SpeechManager.getInstance().applySpeed();
        if (speechSynthesizer != null) {
            speechSynthesizer.stopSpeaking();
        }
        SpeechManager.getInstance().setState(0);
        if (playList != playListParam) {
            playList.clear();
            playList.addAll(playListParam);
        }

        // index is not range-checked before the get below, so callers must pass a valid position.
        currentIndex = index;
        mMapHeadData = mapHeadData;
        NewsItemBean bean = playList.get(index);
        String url = "";
        if (bean.isArticle()) {
            if (bean.getArticleBean() != null) {
                url = bean.getArticleBean().getPlayUrl();
            }
        } else if (bean.isSubscribe()) {
            if (bean.getMediaBean() != null) {
                url = bean.getMediaBean().getPlayUrl();
            }
        }
        boolean isSuccess = setUp(url, cacheWithPlay, cachePath, bean.getTitle(), changeState);
        setItemTitle(bean);

        boolean hasPrev = index > 0;
        boolean hasNext = index < playList.size() - 1;

        getPlayPrevImageBtn().setEnabled(hasPrev);
        getPlayNextImageBtn().setEnabled(hasNext);

        if (audioBarView == null) {
            audioBarView = new AudioBarHelper(mContext, audioBarListener);
        }

        String coverStr = null;
        if (bean.isArticle()) {
            // Articles use the mCoverImg_s value that the live-channel and guide paths overwrite,
            // whereas subscriptions use the plain small cover.
            coverStr = bean.getArticleBean().getMCoverImg_s();
        } else if (bean.isSubscribe()) {
            coverStr = bean.getMediaBean().getCoverImg_s();
        }
        audioBarView.update(true, hasPrev, hasNext, bean.getTitle(), coverStr);

        if (localDataStore == null) {
            localDataStore = new LocalDataManager(mContext);
        }
        updateDetailUi(bean);

        return isSuccess;
    }

    /**
     * Rebuilds the voice playlist but starts nothing. A topic item of content type 6 with list
     * pattern 9 is never added itself; when its cover style is 1, the playable items of its cover
     * list are added in its place. The previously current id is then looked up again, and if it is
     * gone, index 0 is used.
     */
    public void setVoicePlayList(List<NewsItemBean> playListParam) {
        if (playListParam == null || playListParam.size() == 0) {
            return;
        }

        String currentId = getCurrentPositionId();
        if (playList != playListParam) {
            playList.clear();

            for (NewsItemBean bean : playListParam) {
                boolean isDeeper = false;
                if (bean.getContentType() == 6 && bean.getMListpattern() == 9) {
                    isDeeper = true;
                    NewsTopicBean newsTopicBean = bean.getTopicBean();
                    if (newsTopicBean.getCoverStyle() == 1) {
                        List<NewsItemBean> newsItemBeans = newsTopicBean.getCoverList();
                        if (newsItemBeans != null) {
                            for (NewsItemBean i : newsItemBeans) {
                                if (isPlayableAudio(i))
                                    playList.add(i);
                            }
                        }
                    }
                }
                if (!isDeeper) {
                    if (isPlayableAudio(bean))
                        playList.add(bean);
                }
            }
        }
        currentIndex = Math.max(findIndexById(playList, currentId), 0);
        updateNavButtons();
        getPlayPrevImageBtn().setEnabled(currentIndex > 0);
        getPlayNextImageBtn().setEnabled(currentIndex < playList.size() - 1);
    }

    /**
     * Reports the started item to the host for statistics after the base class has begun playback.
     */
    @Override
    public void startPlayLogic() {
        super.startPlayLogic();
        if (operateListener != null) {
            operateListener.statistics(playList.get(currentIndex));
        }
    }

    @Override
    public void startProgressTimer() {
        super.startProgressTimer();
    }

    /**
     * Copies the current title into the new fullscreen player. Any exception while switching is
     * swallowed and null is returned.
     */
    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        try {
            ListAudioPlayer videoPlayer = (ListAudioPlayer) super.startWindowFullscreen(context, actionBar, statusBar);
            if (videoPlayer != null) {
                NewsItemBean bean = playList.get(currentIndex);
                if (!TextUtils.isEmpty(bean.getTitle()) && getTitleTextView() != null) {
                    videoPlayer.mTitleTextView.setText(bean.getTitle());
                }
            }
            return videoPlayer;
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Clears the position, volume and brightness flags after the base handling, so swipes on the
     * surface do not seek or change volume or brightness.
     */
    @Override
    public void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        mChangePosition = false;
        mChangeVolume = false;
        mBrightness = false;
    }

    // 语音状态：0 初始，1 播放中，2 暂停，3 播放完成
    public SynthesizerListener ttsListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {
            SpeechManager.getInstance().setState(1);
            updatePlayState(true);

            //播放开始
            if (stateListener != null) {
                stateListener.onBegin();
            }
        }

        @Override
        public void onSpeakPaused() {
            SpeechManager.getInstance().setState(2);
            updatePlayState(false);
            if (stateListener != null) {
                stateListener.onPause();
            }
        }

        @Override
        public void onSpeakResumed() {
            SpeechManager.getInstance().setState(1);
            updatePlayState(true);
            if (stateListener != null) {
                stateListener.onStart();
            }
        }

        @Override
        public void onBufferProgress(int i, int i1, int i2, String s) {

        }

        @Override
        public void onSpeakProgress(int i, int i1, int i2) {

        }

        @Override
        public void onCompleted(SpeechError speechError) {
            if (speechError == null) {
                SpeechManager.getInstance().setState(3);
                updatePlayState(false);
                if (playList != null && !playList.isEmpty()) {
                    if (playList.size() > currentIndex) {
                        NewsItemBean bean = playList.get(currentIndex);
                        List<String> strings = bean.getParams(TTS_PARAM_TYPE);
                        if (strings.size() > (bean.getParamIdx() + 1)) {
                            speakText(bean, bean.getParamIdx() + 1);
                        } else {
                            playNext();
                        }
                    }
                }
            } else {
                ToastUtils2.show(speechError.getPlainDescription(true));
            }
            if (stateListener != null) {
                stateListener.onEnd();
            }
        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {

        }
    };

    public void setPlayerClickListener(PlayerClickListener playerClickListener) {
        this.playerClickListener = playerClickListener;
    }

    /**
     * Builds the NativeNui initialization JSON from the app key, the cached token, this device's
     * id, the service URL, the info log level converted with LogLevel.toInt, and the mode type. If
     * building throws, params keeps its initial value.
     */
    public final String buildTtsParams() {
        String params = "";

        try {
            JSONObject tmpObj = new JSONObject();
            tmpObj.put("app_key", "YOUR_ALIYUN_APP_KEY");
            tmpObj.put("token", AppConstants.cachedValueE);
            tmpObj.put("device_id", DeviceIdUtils.getDeviceId());
            tmpObj.put("url", "wss://nls-gateway-cn-beijing.aliyuncs.com/ws/v1");
            tmpObj.put("log_track_level", String.valueOf(Constants.LogLevel.toInt(Constants.LogLevel.LOG_LEVEL_INFO)));
            tmpObj.put("mode_type", "2");
            params = tmpObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

}
