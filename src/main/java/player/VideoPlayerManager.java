package player;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.widget.media.ListAudioPlayer;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.List;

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

    /**
     * A list row's audio button: the page's list goes into the shared list audio player from the
     * row's item, under the page's identity (only that page marks its playing row); a tap on the
     * item the player is on pauses or resumes it.
     */
    public void playFromList(BaseActivity activity, String currentId, int pageIdentity, List<NewsItemBean> items, int position) {
        NewsItemBean item = items.get(position);
        if (audioPlayer != null && audioPlayer.getPageIdentityHashCode() == pageIdentity
                && TextUtils.equals(currentId, item.getId())
                && TextUtils.equals(audioPlayer.getCurrentPositionId(), item.getId())) {
            audioPlayer.getStartButton().performClick();
            return;
        }
        playFromDetail(activity, pageIdentity, items, position);
    }

    /**
     * Plays the list from the item at the position in the shared list audio player (made the first
     * time) and shows the page's floating player.
     */
    public void playFromDetail(BaseActivity activity, int pageIdentity, List<NewsItemBean> items, int position) {
        if (audioPlayer == null) {
            audioPlayer = new ListAudioPlayer(activity);
        }
        audioPlayer.setPageIdentityHashCode(pageIdentity);
        audioPlayer.setPlaylistAndPlay(items, position);
        audioPlayer.setUp(items, true, position);
        audioPlayer.startPlayLogic();
        activity.showFloatWindowDelay();
    }
}
