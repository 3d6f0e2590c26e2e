/*
 * Wraps one lazily built ExoPlayer kept in static state shared by the whole app. playUrl builds
 * the player on first use, loads and starts a url, and then notifies the focus callback. A
 * listener attached at build time forwards each isPlaying change to the single state callback and
 * to every registered state listener. It also restarts a half-second progress loop on the
 * main-thread handler while playing, and calls the ended listener when a track ends. The speed is
 * read from saved preferences when the player is built and saved again by applyVolume, and release
 * drops the player so the next playUrl builds a fresh one.
 */
package app.util2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.audio.AudioAttributes;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The one audio player of the app (news read aloud, radio, audio lists) over ExoPlayer. It tells
 * its listeners when playing starts or stops, how far it is, when a track ends, and when it takes
 * or gives up the audio focus. The speed ("volume" in the speed dialog) is kept across tracks.
 */
public class ExoAudioPlayerHelper {

    public interface StateCallback {
        void onStateChanged(boolean isPlaying);
    }

    public interface ProgressListener {
        void onProgress(long position, long duration);
    }

    public interface PlaybackCallback {
        /** Playing (re)started with the focus. */
        void requestFocus();

        /** Playing paused. */
        void onPause();
    }

    /**
     * All members are static, so this instance holds no state of its own.
     */
    public static final ExoAudioPlayerHelper INSTANCE = new ExoAudioPlayerHelper();

    /**
     * Preference key under which the speed is saved as a whole percentage, so 1.25 is stored as
     * 125.
     */
    public static final String KEY_SPEED = "AUDIO_PLAY_SPEED";
    private static final long PROGRESS_INTERVAL_MS = 500;

    /**
     * Progress ticks are posted to the main looper, so the progress listener is called on the main
     * thread.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private static ExoPlayer player;
    private static String currentUrl;
    /**
     * Holds 1.0 until the player is built and replaces it with the saved value, unless applyVolume
     * sets it earlier.
     */
    private static float speed = 1.0f;
    /**
     * A single slot replaced by each setStateListener call. It is told of a change before the
     * listeners in stateListeners.
     */
    private static StateCallback stateCallback;
    private static final List<StateCallback> stateListeners = new ArrayList<>();
    private static ProgressListener progressListener;
    private static PlaybackCallback focusCallback;
    private static Function0<Unit> endedListener;

    /**
     * Reports position and duration, then reposts itself every 500 ms only while the player is
     * still playing. The loop therefore stops on its own after a pause, and onIsPlayingChanged
     * starts it again.
     */
    private static final Runnable PROGRESS = new Runnable() {
        @Override
        public void run() {
            if (player != null && progressListener != null) {
                progressListener.onProgress(player.getCurrentPosition(), getDuration());
            }
            if (player != null && player.isPlaying()) {
                HANDLER.postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };

    private ExoAudioPlayerHelper() {
    }

    private static ExoPlayer player(Context context) {
        if (player == null) {
            // The application context is used, so the long-lived static player keeps no reference
            // to the screen that first called it.
            player = new ExoPlayer.Builder(context.getApplicationContext()).build();
            // Passing true lets the player handle audio focus itself.
            player.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(C.USAGE_MEDIA)
                    .setContentType(C.AUDIO_CONTENT_TYPE_SPEECH)
                    .build(), true);
            // The speed is saved as a percentage with a default of 100, so a stored 150 becomes
            // speed 1.5.
            speed = SpUtils.getInt(context, KEY_SPEED, 100) / 100f;
            player.setPlaybackParameters(new PlaybackParameters(speed));
            player.addListener(new Player.Listener() {
                @Override
                public void onIsPlayingChanged(boolean isPlaying) {
                    notifyState(isPlaying);
                    if (isPlaying) {
                        // Removing any pending tick before posting keeps exactly one progress loop
                        // running, even when playing toggles quickly.
                        HANDLER.removeCallbacks(PROGRESS);
                        HANDLER.post(PROGRESS);
                    }
                }

                @Override
                public void onPlaybackStateChanged(int state) {
                    if (state == Player.STATE_ENDED && endedListener != null) {
                        endedListener.invoke();
                    }
                }
            });
        }
        return player;
    }

    private static void notifyState(boolean isPlaying) {
        if (stateCallback != null) {
            stateCallback.onStateChanged(isPlaying);
        }
        // Iterates over a copy, so a listener may add or remove listeners while it is being told.
        for (StateCallback listener : new ArrayList<>(stateListeners)) {
            listener.onStateChanged(isPlaying);
        }
    }

    /** Plays the url from its start; an empty url does nothing. */
    public static void playUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ExoPlayer exoPlayer = player(context);
        currentUrl = url;
        // Replaces whatever was loaded before. prepare and setPlayWhenReady(true) then start the
        // new item once it is ready.
        exoPlayer.setMediaItem(MediaItem.fromUri(url));
        exoPlayer.prepare();
        exoPlayer.setPlayWhenReady(true);
        // This only notifies the focus callback; the player itself was told to handle audio focus
        // when it was built.
        requestFocus();
    }

    public static String getCurrentUrl() {
        return currentUrl;
    }

    public static boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public static void pause() {
        if (player != null) {
            player.pause();
        }
    }

    /** Tells the focus callback that playing paused. */
    public static void pausePlayback() {
        // Leaves the player itself untouched; only the callback is told.
        if (focusCallback != null) {
            focusCallback.onPause();
        }
    }

    public static void resume() {
        if (player != null) {
            player.play();
        }
    }

    /** Tells the focus callback that playing (re)started. */
    public static void requestFocus() {
        if (focusCallback != null) {
            focusCallback.requestFocus();
        }
    }

    public static void seekTo(long positionMs) {
        if (player != null) {
            player.seekTo(positionMs);
        }
    }

    public static long getCurrentPosition() {
        return player == null ? 0 : player.getCurrentPosition();
    }

    /** Length of the track in ms; 0 while unknown. */
    public static long getDuration() {
        if (player == null) {
            return 0;
        }
        long duration = player.getDuration();
        // The player reports C.TIME_UNSET while the length is not yet known, for example during
        // preparation.
        return duration == C.TIME_UNSET ? 0 : duration;
    }

    public static long getPlayerDuration() {
        return getDuration();
    }

    /** The playing speed (1.0 normal). */
    public static float getVolume() {
        return speed;
    }

    /** Sets the playing speed and keeps it for later tracks. */
    public static void applyVolume(float newSpeed) {
        speed = newSpeed;
        // Saved as a rounded percentage, so 1.333 is kept as 133 and read back as 1.33.
        SpUtils.putInt(AppUtils.getAppContext(), KEY_SPEED, Math.round(newSpeed * 100));
        if (player != null) {
            // Applied at once when a player exists. Otherwise the next player that is built reads
            // the saved value.
            player.setPlaybackParameters(new PlaybackParameters(newSpeed));
        }
    }

    public static void release() {
        // Stops the progress loop first so that no pending tick runs against a released player.
        HANDLER.removeCallbacks(PROGRESS);
        if (player != null) {
            player.release();
            // Nulling the field makes the next player(...) call build and configure a new
            // instance.
            player = null;
        }
        currentUrl = null;
    }

    public static void setStateListener(StateCallback callback) {
        stateCallback = callback;
    }

    public static void addStateListener(StateCallback callback) {
        // Null and duplicate listeners are ignored, so each listener is told once per change.
        if (callback != null && !stateListeners.contains(callback)) {
            stateListeners.add(callback);
        }
    }

    public static void removeStateListener(StateCallback callback) {
        stateListeners.remove(callback);
    }

    public static void setProgressCallback(ProgressListener listener) {
        progressListener = listener;
    }

    public static void setFocusCallback(PlaybackCallback callback) {
        focusCallback = callback;
    }

    public static void setEndedListener(Function0<Unit> listener) {
        endedListener = listener;
    }
}
