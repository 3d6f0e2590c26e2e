package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The app's base of its GSY video players: the three GSY constructors (the Boolean one makes the
 * full-screen copy), the marks a page keeps on its player, the cover duration text hook and plain
 * pause/resume of the shared player.
 */
public class BaseVideoPlayer extends StandardGSYVideoPlayer {

    /** A page's own marks on its player (tag, state, data); the full-screen copy carries them over and back. */
    public String sharedTag;
    public int sharedState;
    public Object sharedData;

    public BaseVideoPlayer(Context context) {
        super(context);
    }

    public BaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    /** The duration shown on the cover before playing; players with such a label override this. */
    public void setCoverDurationTxt(String durationTxt) {
    }

    /** Pauses the playing video of this player. */
    public void pause() {
        onVideoPause();
    }

    /** Resumes this player's video where it was paused. */
    public void resume() {
        onVideoResume();
    }
}
