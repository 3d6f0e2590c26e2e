package player;

import android.app.Activity;
import android.content.Context;

import com.dravator.basic.core.widget.media.ListAudioPlayer;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * The app's one playback manager. Its static side works on the shared GSY video manager (pause,
 * resume, release, leaving full screen); its instance holds the list audio player that keeps
 * playing across pages, and the shared player's mute, speed and state.
 */
public class VideoPlayerManager {
    private static final VideoPlayerManager INSTANCE = new VideoPlayerManager();

    private ListAudioPlayer audioPlayer;
    private boolean autoPlay;

    public static VideoPlayerManager getInstance() {
        return INSTANCE;
    }

    /** The shared GSY video manager. */
    public static GSYVideoManager instance() {
        return GSYVideoManager.instance();
    }

    public static void releaseAllVideos() {
        GSYVideoManager.releaseAllVideos();
    }

    public static void onPause() {
        GSYVideoManager.onPause();
    }

    public static void onResume() {
        GSYVideoManager.onResume();
    }

    /** Leaves full screen or the small window when a player is in one; true when it did. */
    public static boolean backFromWindowFull(Context context) {
        return GSYVideoManager.backFromWindowFull(context);
    }

    /** Whether a player of this activity is in full screen. */
    public static boolean isFullState(Activity activity) {
        return GSYVideoManager.isFullState(activity);
    }

    public ListAudioPlayer getAudioPlayer() {
        return audioPlayer;
    }

    public void setAudioPlayer(ListAudioPlayer audioPlayer) {
        this.audioPlayer = audioPlayer;
    }

    public boolean isPlaying() {
        return GSYVideoManager.instance().isPlaying();
    }

    public String getPlayTag() {
        return GSYVideoManager.instance().getPlayTag();
    }

    public int getPlayPosition() {
        return GSYVideoManager.instance().getPlayPosition();
    }

    public boolean isMute() {
        return GSYVideoManager.instance().isNeedMute();
    }

    public void setMute(boolean mute) {
        GSYVideoManager.instance().setNeedMute(mute);
    }

    /** Play speed of the list audio player, when there is one. */
    public void setSpeed(float speed, boolean soundTouch) {
        if (audioPlayer != null) {
            audioPlayer.setSpeed(speed, soundTouch);
        }
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }
}
