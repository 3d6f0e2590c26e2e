// Stands in for GSYVideoPlayer's (not served) StandardGSYVideoPlayer: shows each state with the controls (top and
// bottom bars, start button, loading, thumb, bottom progress); without a layout of its own it is only the video
// surface with a start button, a back and a full-screen button.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class StandardGSYVideoPlayer extends GSYVideoPlayer {

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    @Override
    public int getLayoutId() {
        // Returns 0 here, so no layout is inflated; the library returns its standard control
        // layout, which holds the bars, loading view, thumb and progress bars that this stub never
        // builds.
        return 0;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        if (mStartButton == null) {
            FrameLayout surface = new FrameLayout(context);
            addView(surface, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            mTextureViewContainer = surface;
            ImageView start = new ImageView(context);
            start.setImageResource(android.R.drawable.ic_media_play);
            addView(start, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            mStartButton = start;
            mStartButton.setOnClickListener(this);
            // The back (shown full screen only) and full-screen buttons of the standard controls.
            mBackButton = new ImageView(context);
            mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
            mBackButton.setVisibility(GONE);
            addView(mBackButton, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
            mFullscreenButton = new ImageView(context);
            mFullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
            addView(mFullscreenButton, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
            mFullscreenButton.setOnClickListener(this);
            addTextureView();
        }
    }

    /** Shows the start button's look for the state. */
    public void updateStartImage() {
        // Only platform icons are used, so every state that is not playing, error included, shows
        // play; the library has its own icons and a separate look for the error state.
        if (mStartButton instanceof ImageView) {
            ((ImageView) mStartButton).setImageResource(mCurrentState == CURRENT_STATE_PLAYING
                    ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        }
    }

    private void show(View top, View bottom, View start, View loading, View thumb, View bottomProgress) {
        setViewShowState(mTopContainer, top == null ? INVISIBLE : VISIBLE);
        setViewShowState(mBottomContainer, bottom == null ? INVISIBLE : VISIBLE);
        setViewShowState(mStartButton, start == null ? INVISIBLE : VISIBLE);
        setViewShowState(mLoadingProgressBar, loading == null ? INVISIBLE : VISIBLE);
        setViewShowState(mThumbImageViewLayout, thumb == null ? INVISIBLE : VISIBLE);
        setViewShowState(mBottomProgressBar, bottomProgress == null ? INVISIBLE : VISIBLE);
        updateStartImage();
    }

    @Override
    protected void hideAllWidget() {
        // Also hides the loading view and the thumb; the library's version leaves those two alone.
        show(null, null, null, null, null, mBottomProgressBar);
    }

    @Override
    protected void changeUiToNormal() {
        show(mTopContainer, null, mStartButton, null, mThumbImageViewLayout, null);
    }

    @Override
    protected void changeUiToPreparingShow() {
        show(mTopContainer, mBottomContainer, null, mLoadingProgressBar, null, null);
    }

    @Override
    protected void changeUiToPlayingShow() {
        show(mTopContainer, mBottomContainer, mStartButton, null, null, null);
    }

    @Override
    protected void changeUiToPauseShow() {
        show(mTopContainer, mBottomContainer, mStartButton, null, null, null);
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        show(mTopContainer, mBottomContainer, null, mLoadingProgressBar, null, null);
    }

    @Override
    protected void changeUiToCompleteShow() {
        show(mTopContainer, mBottomContainer, mStartButton, null, mThumbImageViewLayout, null);
    }

    @Override
    protected void changeUiToError() {
        show(null, null, mStartButton, null, null, null);
    }

    protected void changeUiToClear() {
        show(null, null, null, null, null, null);
    }

    protected void changeUiToPreparingClear() {
        show(null, null, null, mLoadingProgressBar, null, null);
    }

    protected void changeUiToPrepareingClear() {
        changeUiToPreparingClear();
    }

    protected void changeUiToPlayingClear() {
        changeUiToClear();
        setViewShowState(mBottomProgressBar, VISIBLE);
    }

    protected void changeUiToPauseClear() {
        changeUiToClear();
        setViewShowState(mBottomProgressBar, VISIBLE);
    }

    protected void changeUiToPlayingBufferingClear() {
        show(null, null, null, mLoadingProgressBar, null, mBottomProgressBar);
    }

    protected void changeUiToCompleteClear() {
        show(null, null, mStartButton, null, mThumbImageViewLayout, mBottomProgressBar);
    }

    @Override
    protected void onClickUiToggle(android.view.MotionEvent e) {
        // The library first shows only the lock button when a full-screen player is locked; this
        // stub has no lock check and always toggles the controls.
        boolean shown = mBottomContainer != null && mBottomContainer.getVisibility() == VISIBLE;
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            if (shown) changeUiToPlayingClear(); else changeUiToPlayingShow();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            if (shown) changeUiToPauseClear(); else changeUiToPauseShow();
        } else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            if (shown) changeUiToCompleteClear(); else changeUiToCompleteShow();
        } else if (mCurrentState == CURRENT_STATE_PREPAREING) {
            if (shown) changeUiToPrepareingClear(); else changeUiToPreparingShow();
        } else if (mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            if (shown) changeUiToPlayingBufferingClear(); else changeUiToPlayingBufferingShow();
        }
    }
}
