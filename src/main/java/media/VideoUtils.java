package media;

import android.text.TextUtils;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

/**
 * Small helpers for a list's video player.
 */
public class VideoUtils {

    /** Gives the player its address; an empty address leaves it as it is (false). */
    public static boolean setUp(GSYVideoView player, String url, boolean cacheWithPlay, String title) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return player.setUp(url, cacheWithPlay, title);
    }

    /**
     * Keeps the point the player has reached as its start point, so that a playback set up again
     * on it (after the video went to a full page) goes on from there.
     */
    public static void backupPlayState(GSYVideoView player) {
        player.setSeekOnStart(player.getCurrentPositionWhenPlaying());
    }
}
