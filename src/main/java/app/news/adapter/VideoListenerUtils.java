/*
 * Static helpers taking a NewsVideoAdapter playback listener and a position; the class is final
 * and holds no state.
 */
package app.news.adapter;

public final class VideoListenerUtils {

    public static void notifyStateChanged(NewsVideoAdapter.VideoPlaybackListener listener, int position) {
    }

    public static void notifyIndexChanged(NewsVideoAdapter.VideoPlaybackListener listener, int position) {
    }
}
