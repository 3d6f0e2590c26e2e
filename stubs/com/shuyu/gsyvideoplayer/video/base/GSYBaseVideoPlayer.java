// Stands in for GSYVideoPlayer's (not served) GSYBaseVideoPlayer: full screen and the small window. A full-screen
// (or small) player is a new player of the same class added over the activity's content, given this player's
// source and state (cloneParams) and made the manager's listener; leaving it hands playback back to this one.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import java.lang.reflect.Constructor;

public abstract class GSYBaseVideoPlayer extends GSYVideoControlView {

    /** Id of the full-screen player view in the activity's content. */
    public static final int FULLSCREEN_ID = 0x7f0a7e01;
    /** Id of the small-window player view. */
    public static final int SMALL_ID = 0x7f0a7e02;

    protected boolean mShowFullAnimation = true;
    protected boolean mActionBar;
    protected boolean mStatusBar;
    protected boolean mRotateViewAuto = true;
    protected boolean mAutoFullWithSize;
    protected View.OnClickListener mBackFromFullScreenListener;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    @Override
    public GSYVideoViewBridge getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    /**
     * Fixed at 0 here; the library returns a settable icon that falls back to a default drawable.
     */
    public int getEnlargeImageRes() {
        return 0;
    }

    /**
     * Fixed at 0 here, unlike the library's default shrink drawable, so resolveFullVideoShow
     * leaves the full-screen button's icon as it was.
     */
    public int getShrinkImageRes() {
        return 0;
    }

    private ViewGroup contentView(Context context) {
        Activity activity = CommonUtil.scanForActivity(context);
        return activity == null ? null : activity.findViewById(android.R.id.content);
    }

    private GSYBaseVideoPlayer newPlayer(Context context) {
        try {
            // The library builds the full-screen player through a (Context, Boolean) constructor
            // and passes true; this stub uses (Context) for both full screen and the small window.
            Constructor<? extends GSYBaseVideoPlayer> constructor = getClass().getConstructor(Context.class);
            return constructor.newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(getClass() + " needs a (Context) constructor for full screen", e);
        }
    }

    /** Plays on in a new player of this class over the whole activity. */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The switch happens at once: unlike the library, mShowFullAnimation and mRotateViewAuto
        // are never read, so there is no animation and the screen is not turned to landscape.
        mActionBar = actionBar;
        mStatusBar = statusBar;
        ViewGroup content = contentView(context);
        if (content == null) return null;
        View old = content.findViewById(FULLSCREEN_ID);
        if (old != null) content.removeView(old);
        CommonUtil.hideSupportActionBar(context, actionBar, statusBar);
        cancelProgressTimer();
        GSYBaseVideoPlayer full = newPlayer(context);
        full.setId(FULLSCREEN_ID);
        full.setIfCurrentIsFullscreen(true);
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setBackgroundColor(0xFF000000);
        frameLayout.addView(full, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        content.addView(frameLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        cloneParams(this, full);
        getGSYVideoManager().setLastListener(this);
        getGSYVideoManager().setListener(full);
        full.setStateAndUi(mCurrentState);
        full.addTextureView();
        resolveFullVideoShow(context, full, frameLayout);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onEnterFullscreen(mOriginUrl, mTitle, full);
        return full;
    }

    /** Called once the full-screen player is shown. */
    protected void resolveFullVideoShow(Context context, GSYBaseVideoPlayer gsyVideoPlayer, FrameLayout frameLayout) {
        if (gsyVideoPlayer.mFullscreenButton != null && getShrinkImageRes() != 0) {
            gsyVideoPlayer.mFullscreenButton.setImageResource(getShrinkImageRes());
        }
        if (gsyVideoPlayer.mBackButton != null) {
            gsyVideoPlayer.mBackButton.setVisibility(VISIBLE);
            gsyVideoPlayer.mBackButton.setOnClickListener(v -> clearFullscreenLayout());
        }
    }

    /** Leaves full screen, handing playback back to this player. */
    protected void clearFullscreenLayout() {
        ViewGroup content = contentView(getContext());
        if (content == null) return;
        View oldF = content.findViewById(FULLSCREEN_ID);
        GSYVideoPlayer full = oldF instanceof GSYVideoPlayer ? (GSYVideoPlayer) oldF : null;
        if (full != null) {
            cloneParams(full, this);
            mCurrentState = full.mCurrentState;
        }
        ViewGroup frame = oldF == null ? null : (ViewGroup) oldF.getParent();
        if (frame != null) content.removeView(frame);
        getGSYVideoManager().setListener(this);
        getGSYVideoManager().setLastListener(null);
        CommonUtil.showSupportActionBar(getContext(), mActionBar, mStatusBar);
        addTextureView();
        setStateAndUi(mCurrentState);
        resolveNormalVideoShow(oldF, frame, full);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onQuitFullscreen(mOriginUrl, mTitle, this);
    }

    /** Called once back from full screen (oldF is the full-screen player that was shown, vp its frame). */
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        mIfCurrentIsFullscreen = false;
    }

    @Override
    public void onBackFullscreen() {
        clearFullscreenLayout();
    }

    /** Plays on in a small window of the given size at the bottom end of the activity. */
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        ViewGroup content = contentView(getContext());
        if (content == null) return null;
        View old = content.findViewById(SMALL_ID);
        if (old != null) content.removeView(old);
        // The window stays fixed at the bottom end; the library's small window can also be dragged
        // by touch.
        GSYBaseVideoPlayer small = newPlayer(getContext());
        small.setId(SMALL_ID);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size.x, size.y, Gravity.BOTTOM | Gravity.END);
        content.addView(small, lp);
        cloneParams(this, small);
        getGSYVideoManager().setLastListener(this);
        getGSYVideoManager().setListener(small);
        small.setStateAndUi(mCurrentState);
        small.addTextureView();
        if (mVideoAllCallBack != null) mVideoAllCallBack.onEnterSmallWidget(mOriginUrl, mTitle, small);
        return small;
    }

    /** Closes the small window, handing playback back to this player. */
    public void hideSmallVideo() {
        ViewGroup content = contentView(getContext());
        if (content == null) return;
        View small = content.findViewById(SMALL_ID);
        if (small instanceof GSYVideoView) mCurrentState = ((GSYVideoView) small).mCurrentState;
        if (small != null) content.removeView(small);
        getGSYVideoManager().setListener(this);
        getGSYVideoManager().setLastListener(null);
        setStateAndUi(mCurrentState);
        addTextureView();
        if (mVideoAllCallBack != null) mVideoAllCallBack.onQuitSmallWidget(mOriginUrl, mTitle, this);
    }

    /** Copies the source, settings and state from one player to another. */
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mUrl = from.mUrl;
        to.mOriginUrl = from.mOriginUrl;
        to.mTitle = from.mTitle;
        to.mCache = from.mCache;
        to.mCachePath = from.mCachePath;
        to.mMapHeadData = from.mMapHeadData;
        to.mLooping = from.mLooping;
        to.mSpeed = from.mSpeed;
        to.mHadPlay = from.mHadPlay;
        to.mHadPrepared = from.mHadPrepared;
        to.mPlayTag = from.mPlayTag;
        to.mPlayPosition = from.mPlayPosition;
        to.mVideoAllCallBack = from.mVideoAllCallBack;
        to.mCurrentState = from.mCurrentState;
        to.mNeedLockFull = from.mNeedLockFull;
        to.mThumbPlay = from.mThumbPlay;
        if (to.mTitleTextView != null) to.mTitleTextView.setText(from.mTitle);
    }

    /** The full-screen player when one is shown, else this. */
    public GSYVideoPlayer getCurrentPlayer() {
        GSYVideoPlayer full = getFullWindowPlayer();
        return full != null ? full : (this instanceof GSYVideoPlayer ? (GSYVideoPlayer) this : null);
    }

    public GSYVideoPlayer getFullWindowPlayer() {
        ViewGroup content = contentView(getContext());
        View full = content == null ? null : content.findViewById(FULLSCREEN_ID);
        return full instanceof GSYVideoPlayer ? (GSYVideoPlayer) full : null;
    }

    public boolean isShowFullAnimation() {
        return mShowFullAnimation;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    public boolean isAutoFullWithSize() {
        return mAutoFullWithSize;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
    }
}
