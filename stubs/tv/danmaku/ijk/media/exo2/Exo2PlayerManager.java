// Stands in for GSYVideoPlayer's exo2 module (not served) player manager: plays through ExoPlayer 2 (served).
package tv.danmaku.ijk.media.exo2;

import android.content.Context;
import android.view.Surface;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.video.VideoSize;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;

import java.util.Map;

public class Exo2PlayerManager implements IPlayerManager {

    private ExoPlayer player;
    private Listener listener;
    private boolean prepared;

    @Override
    public void initVideoPlayer(Context context, String url, Map<String, String> headers, boolean looping, float speed,
                                Listener listener) {
        release();
        this.listener = listener;
        prepared = false;
        player = new ExoPlayer.Builder(context.getApplicationContext()).build();
        player.setRepeatMode(looping ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
        player.setPlaybackParameters(new PlaybackParameters(speed));
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                Listener l = Exo2PlayerManager.this.listener;
                if (l == null) return;
                if (state == Player.STATE_READY && !prepared) {
                    prepared = true;
                    l.onPrepared();
                } else if (state == Player.STATE_ENDED) {
                    l.onCompletion();
                }
                if (player != null) l.onBufferingUpdate(player.getBufferedPercentage());
            }

            @Override
            public void onPlayerError(@NonNull PlaybackException error) {
                Listener l = Exo2PlayerManager.this.listener;
                if (l != null) l.onError(error.errorCode, 0);
            }

            @Override
            public void onVideoSizeChanged(@NonNull VideoSize size) {
                Listener l = Exo2PlayerManager.this.listener;
                if (l != null) l.onVideoSizeChanged(size.width, size.height);
            }
        });
        // The headers argument is not used by this stub, so the media request goes out without
        // them, whereas GSYVideoPlayer's exo2 manager hands the header map to its data source.
        player.setMediaItem(MediaItem.fromUri(url));
        player.setPlayWhenReady(false);
        player.prepare();
    }

    @Override
    public void showDisplay(Surface surface) {
        if (player != null) player.setVideoSurface(surface);
    }

    @Override
    public void start() {
        if (player != null) player.play();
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
    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        listener = null;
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
        if (player == null) return 0;
        long duration = player.getDuration();
        return duration < 0 ? 0 : duration;
    }

    @Override
    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    @Override
    public void setNeedMute(boolean needMute) {
        if (player != null) player.setVolume(needMute ? 0f : 1f);
    }

    @Override
    public void setSpeed(float speed) {
        if (player != null) player.setPlaybackParameters(new PlaybackParameters(speed));
    }

    @Override
    public int getVideoWidth() {
        return player == null ? 0 : player.getVideoSize().width;
    }

    @Override
    public int getVideoHeight() {
        return player == null ? 0 : player.getVideoSize().height;
    }
}
