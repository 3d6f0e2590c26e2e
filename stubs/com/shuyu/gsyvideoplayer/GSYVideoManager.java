// Stands in for GSYVideoPlayer's (not served) GSYVideoManager: the one media player (made by PlayerFactory, by
// default ExoPlayer) shared by the player views, and which view it currently plays for (its listener). A view
// that starts playing takes it over; the one before is told it completed.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Map;

public class GSYVideoManager implements GSYVideoViewBridge, IPlayerManager.Listener {

    private static GSYVideoManager instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private IPlayerManager player;
    private WeakReference<GSYMediaPlayerListener> listener;
    private WeakReference<GSYMediaPlayerListener> lastListener;
    private String playTag = "";
    private int playPosition = -22;
    private boolean needMute;

    public static synchronized GSYVideoManager instance() {
        if (instance == null) instance = new GSYVideoManager();
        return instance;
    }

    /** Stops whatever plays and tells its view. */
    public static void releaseAllVideos() {
        GSYVideoManager manager = instance();
        GSYMediaPlayerListener current = manager.listener();
        if (current != null) current.onCompletion();
        manager.releaseMediaPlayer();
    }

    public static void onPause() {
        GSYMediaPlayerListener current = instance().listener();
        if (current != null) current.onVideoPause();
    }

    public static void onResume() {
        GSYMediaPlayerListener current = instance().listener();
        if (current != null) current.onVideoResume();
    }

    /** Leaves the full-screen player shown in the activity, if any; true when there was one. */
    public static boolean backFromWindowFull(Context context) {
        Activity activity = CommonUtil.scanForActivity(context);
        if (activity == null) return false;
        View full = ((ViewGroup) activity.findViewById(android.R.id.content)).findViewById(GSYBaseVideoPlayer.FULLSCREEN_ID);
        if (full == null) return false;
        GSYMediaPlayerListener last = instance().lastListener();
        if (last != null) {
            last.onBackFullscreen();
        } else if (full instanceof GSYBaseVideoPlayer) {
            ((GSYBaseVideoPlayer) full).onBackFullscreen();
        }
        return true;
    }

    public static boolean isFullState(Activity activity) {
        View full = ((ViewGroup) activity.findViewById(android.R.id.content)).findViewById(GSYBaseVideoPlayer.FULLSCREEN_ID);
        return full != null;
    }

    @Override
    public GSYMediaPlayerListener listener() {
        return listener == null ? null : listener.get();
    }

    @Override
    public GSYMediaPlayerListener lastListener() {
        return lastListener == null ? null : lastListener.get();
    }

    @Override
    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener == null ? null : new WeakReference<>(listener);
    }

    @Override
    public void setLastListener(GSYMediaPlayerListener lastListener) {
        this.lastListener = lastListener == null ? null : new WeakReference<>(lastListener);
    }

    @Override
    public String getPlayTag() {
        return playTag;
    }

    @Override
    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }

    @Override
    public int getPlayPosition() {
        return playPosition;
    }

    @Override
    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public boolean isNeedMute() {
        return needMute;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
        if (player != null) player.setNeedMute(needMute);
    }

    @Override
    public void prepare(Context context, String url, Map<String, String> header, boolean loop, float speed,
                        boolean cache, File cachePath) {
        // Release, cache lookup and player setup all run right here on the caller's thread,
        // whereas GSYVideoPlayer's manager hands preparing and releasing to its own media handler
        // thread.
        releaseMediaPlayer();
        String playUrl = CacheFactory.getCacheManager().urlToPlay(context, url, cachePath, cache);
        player = PlayerFactory.getPlayManager();
        player.initVideoPlayer(context, playUrl, header, loop, speed, this);
        player.setNeedMute(needMute);
    }

    @Override
    public void setDisplay(Surface surface) {
        if (player != null) player.showDisplay(surface);
    }

    @Override
    public void releaseMediaPlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void start() {
        if (player != null) player.start();
    }

    @Override
    public void pause() {
        if (player != null) player.pause();
    }

    @Override
    public void stop() {
        if (player != null) player.stop();
    }

    @Override
    public void seekTo(long time) {
        if (player != null) player.seekTo(time);
    }

    @Override
    public long getCurrentPosition() {
        return player == null ? 0 : player.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return player == null ? 0 : player.getDuration();
    }

    @Override
    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    @Override
    public int getCurrentVideoWidth() {
        return player == null ? 0 : player.getVideoWidth();
    }

    @Override
    public int getCurrentVideoHeight() {
        return player == null ? 0 : player.getVideoHeight();
    }

    @Override
    public void setSpeed(float speed) {
        if (player != null) player.setSpeed(speed);
    }

    private void toListener(java.util.function.Consumer<GSYMediaPlayerListener> event) {
        main.post(() -> {
            GSYMediaPlayerListener current = listener();
            if (current != null) event.accept(current);
        });
    }

    @Override
    public void onPrepared() {
        toListener(GSYMediaPlayerListener::onPrepared);
    }

    @Override
    public void onCompletion() {
        toListener(GSYMediaPlayerListener::onAutoCompletion);
    }

    @Override
    public void onBufferingUpdate(int percent) {
        toListener(l -> l.onBufferingUpdate(percent));
    }

    @Override
    public void onError(int what, int extra) {
        toListener(l -> l.onError(what, extra));
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        toListener(GSYMediaPlayerListener::onVideoSizeChanged);
    }
}
