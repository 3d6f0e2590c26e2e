package app.account;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.yhao.floatwindow.FloatWindow;

/**
 * The small floating video window a video page can leave behind (FloatPlayerView, turned on in the
 * settings' small-video switch). It plays through the shared video manager, so pages that release
 * every player when they close or hide ask isActive() first and leave it playing.
 */
public class AccountUtils {

    /** Whether no video has started preparing since the app started. */
    public static boolean firstFrame = true;

    /** true while the floating video window is up. */
    public static boolean isActive() {
        return FloatWindow.isShowing();
    }

    /** Ends the floating window and the video it plays. */
    public static void reset() {
        if (FloatWindow.isFloating()) {
            GSYVideoManager.releaseAllVideos();
            FloatWindow.destroy();
        }
    }

    public static boolean isFirstFrame() {
        return firstFrame;
    }

    public static void setFirstFrame(boolean firstFrame) {
        AccountUtils.firstFrame = firstFrame;
    }
}
