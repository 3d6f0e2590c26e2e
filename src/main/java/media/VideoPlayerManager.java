package media;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * A media player of its own for one player view (an advert's video), so that it plays beside the
 * shared player of the page (the article's or list's video and the list audio) without taking it
 * over. release() stops every such player.
 */
public class VideoPlayerManager extends GSYVideoManager {

    private static final List<VideoPlayerManager> MANAGERS = new ArrayList<>();

    /** A new manager for the view; it plays under the view's play tag. */
    public static synchronized VideoPlayerManager create(GSYBaseVideoPlayer view) {
        VideoPlayerManager manager = new VideoPlayerManager();
        manager.setPlayTag(view.getPlayTag());
        MANAGERS.add(manager);
        return manager;
    }

    /** Stops what each created manager plays, telling its view, and forgets them. */
    public static synchronized void release() {
        for (VideoPlayerManager manager : MANAGERS) {
            GSYMediaPlayerListener current = manager.listener();
            if (current != null) current.onCompletion();
            manager.releaseMediaPlayer();
        }
        MANAGERS.clear();
    }
}
