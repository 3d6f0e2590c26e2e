package qk;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

/**
 * The shared video playing on after a card's video was opened full page: attach hands the
 * playback back to the card's player, release lets the detail page's player go.
 */
public class VideoSession {

    public static void attach(GSYMediaPlayerListener player) {
        GSYVideoManager.instance().setListener(player);
    }

    public static void release() {
        GSYVideoManager.instance().setLastListener(null);
    }
}
