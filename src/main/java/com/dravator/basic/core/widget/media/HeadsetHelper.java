package com.dravator.basic.core.widget.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

/**
 * Binds a list audio player to the headset: when the output is about to become loud (the headset
 * is pulled out) playback pauses, and plugging the headset back in resumes what was paused that
 * way.
 */
public class HeadsetHelper {

    /** What the bound player does when the headset goes or comes back. */
    public interface Callback2 {
        void onPausePlayback();

        void onResumePlayback();
    }

    public final Context context;
    public Callback2 callback;
    public boolean pausedByNoisy;
    public boolean registered;

    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            if (callback == null || intent == null) return;
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
                AudioManager audioManager = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
                pausedByNoisy = audioManager != null && audioManager.isMusicActive();
                callback.onPausePlayback();
            } else if (Intent.ACTION_HEADSET_PLUG.equals(intent.getAction())
                    && intent.getIntExtra("state", 0) == 1 && pausedByNoisy) {
                pausedByNoisy = false;
                callback.onResumePlayback();
            }
        }
    };

    public HeadsetHelper(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Starts listening for the headset on behalf of the callback. */
    public void bind(Callback2 callback) {
        setCallback(callback);
        if (!registered) {
            IntentFilter filter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
            filter.addAction(Intent.ACTION_HEADSET_PLUG);
            context.registerReceiver(receiver, filter);
            registered = true;
        }
    }

    public void setCallback(Callback2 callback) {
        this.callback = callback;
    }
}
