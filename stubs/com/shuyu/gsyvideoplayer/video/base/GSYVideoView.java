// Stands in for GSYVideoPlayer's (not served) GSYVideoView: one player view's playback state and its link to
// GSYVideoManager. setUp gives the source; prepareVideo takes the manager over and prepares it; the manager's
// events (through GSYMediaPlayerListener) move the state (CURRENT_STATE_*), which setStateAndUi shows; the
// VideoAllCallBack hears of each step. Audio focus is asked for while playing.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Surface;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public abstract class GSYVideoView extends GSYTextureRenderView implements GSYMediaPlayerListener {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected Context mContext;
    protected int mCurrentState = -1;
    protected String mUrl;
    protected String mOriginUrl;
    protected String mTitle = "";
    protected boolean mCache;
    protected File mCachePath;
    protected Map<String, String> mMapHeadData = new HashMap<>();
    protected boolean mLooping;
    protected float mSpeed = 1f;
    protected long mCurrentPosition;
    protected long mSeekOnStart = -1;
    protected boolean mHadPlay;
    protected boolean mHadPrepared;
    protected boolean mStartAfterPrepared = true;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mReleaseWhenLossAudio = true;
    protected boolean mShowPauseCover;
    protected String mPlayTag = "";
    protected int mPlayPosition = -22;
    protected VideoAllCallBack mVideoAllCallBack;
    protected AudioManager mAudioManager;
    protected final Handler mHandler = new Handler(Looper.getMainLooper());

    protected final AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener = focusChange -> {
        if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            onGankAudio();
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            onLossAudio();
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            onLossTransientAudio();
        }
    };

    public GSYVideoView(Context context) {
        super(context);
        init(context);
    }

    public GSYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** A player made for full screen (fullFlag true) knows it before its views are set up. */
    public GSYVideoView(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag;
        init(context);
    }

    protected void init(Context context) {
        mContext = context;
        mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    /** The manager this view plays through. */
    public abstract GSYVideoViewBridge getGSYVideoManager();

    /** Shows a state. */
    protected abstract void setStateAndUi(int state);

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        return setUp(url, cacheWithPlay, null, title);
    }

    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        return setUp(url, cacheWithPlay, cachePath, null, title);
    }

    /** Gives the source; changeState false keeps the shown state (a list player moving to its next item). */
    protected boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title, boolean changeState) {
        mCache = cacheWithPlay;
        mCachePath = cachePath;
        mOriginUrl = url;
        mUrl = url;
        mTitle = title;
        if (isCurrentMediaListener() && mCurrentState == CURRENT_STATE_PLAYING) {
            return false;
        }
        mCurrentState = CURRENT_STATE_NORMAL;
        if (changeState) setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        mCache = cacheWithPlay;
        mCachePath = cachePath;
        mOriginUrl = url;
        mUrl = url;
        mTitle = title;
        if (mapHeadData != null) {
            mMapHeadData.clear();
            mMapHeadData.putAll(mapHeadData);
        }
        if (isCurrentMediaListener() && mCurrentState == CURRENT_STATE_PLAYING) {
            return false;
        }
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    public abstract void startPlayLogic();

    /** Takes the manager over for this view and prepares its source. */
    protected void prepareVideo() {
        if (TextUtils.isEmpty(mUrl)) {
            setStateAndUi(CURRENT_STATE_ERROR);
            return;
        }
        GSYMediaPlayerListener previous = getGSYVideoManager().listener();
        if (previous != null && previous != this) previous.onCompletion();
        getGSYVideoManager().setListener(this);
        getGSYVideoManager().setPlayTag(mPlayTag);
        getGSYVideoManager().setPlayPosition(mPlayPosition);
        if (mAudioManager != null) {
            mAudioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
        // No keep-screen-on flag is added to the window here, unlike the library's prepareVideo.
        mHadPrepared = false;
        getGSYVideoManager().prepare(mContext, mUrl, mMapHeadData, mLooping, mSpeed, mCache, mCachePath);
        if (mSurface != null) getGSYVideoManager().setDisplay(mSurface);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onStartPrepared(mOriginUrl, mTitle, this);
        setStateAndUi(CURRENT_STATE_PREPAREING);
    }

    protected boolean isCurrentMediaListener() {
        return getGSYVideoManager().listener() == this;
    }

    /** Starts playing once prepared. */
    public void startAfterPrepared() {
        if (!mHadPrepared) return;
        getGSYVideoManager().start();
        if (mSeekOnStart > 0) {
            getGSYVideoManager().seekTo(mSeekOnStart);
            mSeekOnStart = 0;
        }
        setStateAndUi(CURRENT_STATE_PLAYING);
        mHadPlay = true;
        if (mVideoAllCallBack != null && isCurrentMediaListener()) {
            mVideoAllCallBack.onPrepared(mOriginUrl, mTitle, this);
        }
    }

    @Override
    public void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING) return;
        mHadPrepared = true;
        if (mStartAfterPrepared) {
            startAfterPrepared();
        } else {
            setStateAndUi(CURRENT_STATE_PAUSE);
            onVideoPause();
        }
    }

    @Override
    public void onAutoCompletion() {
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        mSaveChangeViewTIme = 0;
        mCurrentPosition = 0;
        if (mAudioManager != null) mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
        if (mVideoAllCallBack != null && isCurrentMediaListener()) {
            mVideoAllCallBack.onAutoComplete(mOriginUrl, mTitle, this);
        }
    }

    @Override
    public void onCompletion() {
        setStateAndUi(CURRENT_STATE_NORMAL);
        mSaveChangeViewTIme = 0;
        mCurrentPosition = 0;
        if (mAudioManager != null) mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onComplete(mOriginUrl, mTitle, this);
    }

    /** When the view last changed from normal to full screen or back (for the timer of its controls). */
    protected long mSaveChangeViewTIme;

    /**
     * This is empty here, so buffering percentages never reach the controls. In the library they
     * become the seek bar's secondary progress.
     */
    @Override
    public void onBufferingUpdate(int percent) {
    }

    @Override
    public void onSeekComplete() {
    }

    @Override
    public void onError(int what, int extra) {
        setStateAndUi(CURRENT_STATE_ERROR);
        if (isCurrentMediaListener()) getGSYVideoManager().releaseMediaPlayer();
        if (mVideoAllCallBack != null) mVideoAllCallBack.onPlayError(mOriginUrl, mTitle, this);
    }

    /**
     * This is empty here, so nothing ever moves the view into
     * CURRENT_STATE_PLAYING_BUFFERING_START or back out of it, and rotation changes are ignored.
     * The library's onInfo handles buffering start and end and rotation.
     */
    @Override
    public void onInfo(int what, int extra) {
    }

    /**
     * This is empty here, unlike the library. There, a nonzero video width and height make the
     * render view request a new layout.
     */
    @Override
    public void onVideoSizeChanged() {
    }

    @Override
    public void onBackFullscreen() {
    }

    @Override
    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PREPAREING) return;
        if (isCurrentMediaListener() && getGSYVideoManager().isPlaying()) {
            setStateAndUi(CURRENT_STATE_PAUSE);
            mCurrentPosition = getGSYVideoManager().getCurrentPosition();
            getGSYVideoManager().pause();
        }
    }

    @Override
    public void onVideoResume() {
        onVideoResume(true);
    }

    @Override
    public void onVideoResume(boolean seek) {
        if (mCurrentState != CURRENT_STATE_PAUSE || !isCurrentMediaListener()) return;
        if (seek && mCurrentPosition > 0) getGSYVideoManager().seekTo(mCurrentPosition);
        getGSYVideoManager().start();
        setStateAndUi(CURRENT_STATE_PLAYING);
        if (mAudioManager != null) {
            mAudioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
        mCurrentPosition = 0;
    }

    protected void onGankAudio() {
    }

    protected void onLossAudio() {
        post(() -> {
            if (mReleaseWhenLossAudio) {
                releaseVideos();
            } else {
                onVideoPause();
            }
        });
    }

    protected void onLossTransientAudio() {
        try {
            onVideoPause();
        } catch (RuntimeException e) {
            android.util.Log.w("GSYVideoPlayer", "pause on audio loss failed", e);
        }
    }

    /** Stops what the manager plays (when this view plays it) and shows the normal state. */
    public void release() {
        mSaveChangeViewTIme = 0;
        if (isCurrentMediaListener()) {
            getGSYVideoManager().releaseMediaPlayer();
            getGSYVideoManager().setListener(null);
        }
        if (mAudioManager != null) mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    /** Stops every player (GSYVideoManager.releaseAllVideos). */
    protected void releaseVideos() {
        com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos();
    }

    @Override
    protected void setDisplay(Surface surface) {
        if (isCurrentMediaListener()) getGSYVideoManager().setDisplay(surface);
    }

    @Override
    protected void releaseSurface(Surface surface) {
        if (surface != null) surface.release();
    }

    @Override
    public int getCurrentVideoWidth() {
        return getGSYVideoManager().getCurrentVideoWidth();
    }

    @Override
    public int getCurrentVideoHeight() {
        return getGSYVideoManager().getCurrentVideoHeight();
    }

    public int getCurrentPositionWhenPlaying() {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
            return (int) getGSYVideoManager().getCurrentPosition();
        }
        return 0;
    }

    public int getDuration() {
        return (int) getGSYVideoManager().getDuration();
    }

    public boolean isInPlayingState() {
        return mCurrentState >= 0 && mCurrentState != CURRENT_STATE_NORMAL
                && mCurrentState != CURRENT_STATE_AUTO_COMPLETE && mCurrentState != CURRENT_STATE_ERROR;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    public void setIfCurrentIsFullscreen(boolean ifCurrentIsFullscreen) {
        mIfCurrentIsFullscreen = ifCurrentIsFullscreen;
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
    }

    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    public boolean isLooping() {
        return mLooping;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public void setSpeed(float speed) {
        mSpeed = speed;
        if (isCurrentMediaListener()) getGSYVideoManager().setSpeed(speed);
    }

    /** Moves the playing video to position (ms). */
    public void seekTo(long position) {
        if (isCurrentMediaListener()) getGSYVideoManager().seekTo(position);
    }

    /** GSY stops watching the network here; the stand-in does not watch it, so nothing is left to stop. */
    protected void releaseNetWorkState() {
    }

    /** The same; soundTouch (keep the pitch) is what ExoPlayer does anyway. */
    public void setSpeed(float speed, boolean soundTouch) {
        setSpeed(speed);
    }

    public String getPlayTag() {
        return mPlayTag;
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag;
    }

    public int getPlayPosition() {
        return mPlayPosition;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    public boolean isReleaseWhenLossAudio() {
        return mReleaseWhenLossAudio;
    }

    public void setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
        mReleaseWhenLossAudio = releaseWhenLossAudio;
    }

    /** Whether the last frame stays shown (instead of the cover) while paused. */
    public void setShowPauseCover(boolean showPauseCover) {
        mShowPauseCover = showPauseCover;
    }

    public void setStartAfterPrepared(boolean startAfterPrepared) {
        mStartAfterPrepared = startAfterPrepared;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getTitle() {
        return mTitle;
    }
}
