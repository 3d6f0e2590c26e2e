package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * A card's video that can hand its playback over to a full page (SwitchDetailActivity) and take
 * it back without starting again: the shared player keeps playing in between.
 */
public class SwitchVideo extends StandardGSYVideoPlayer {

    public SwitchVideo(Context context) {
        super(context);
    }

    public SwitchVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the shared player's picture in this view again after the full page gave it back
     * (the session must be attached to this view first).
     */
    public void restorePlayback() {
        addTextureView();
        setStateAndUi(getGSYVideoManager().isPlaying() ? CURRENT_STATE_PLAYING : CURRENT_STATE_PAUSE);
    }
}
