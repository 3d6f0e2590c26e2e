// Stands in for GSYVideoPlayer's (io.github.carguo:gsyvideoplayer, not served) player contract: one media player
// behind GSYVideoManager; its events go to the Listener.
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;
import android.view.Surface;

import java.util.Map;

public interface IPlayerManager {

    interface Listener {
        void onPrepared();

        void onCompletion();

        void onBufferingUpdate(int percent);

        void onError(int what, int extra);

        void onVideoSizeChanged(int width, int height);
    }

    void initVideoPlayer(Context context, String url, Map<String, String> headers, boolean looping, float speed, Listener listener);

    void showDisplay(Surface surface);

    void start();

    void pause();

    void stop();

    void release();

    void seekTo(long time);

    long getCurrentPosition();

    long getDuration();

    boolean isPlaying();

    void setNeedMute(boolean needMute);

    void setSpeed(float speed);

    int getVideoWidth();

    int getVideoHeight();
}
