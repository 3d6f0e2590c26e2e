/*
 * Runs a task on the main thread once right away and then every 60 seconds while the owner is at
 * least STARTED. It stops on onStop or onDestroy and starts again on onStart. The single flag
 * running both prevents double starts and lets an already posted tick end the chain.
 */
package com.dravator.basic.main.utils;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public class MinuteTimer implements DefaultLifecycleObserver {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable tickRunnable;
    public boolean running = false;

    public MinuteTimer(@NonNull LifecycleOwner owner, @NonNull Runnable task) {
        tickRunnable = new Runnable() {
            @Override
            public void run() {
                if (running) {
                    task.run();
                    // Re-posts 60 seconds after the task returns, so the period grows by the
                    // task's own run time.
                    handler.postDelayed(this, 60_000); // 1分钟
                }
            }
        };
        // tickRunnable is built before registering, because addObserver replays lifecycle events
        // up to the current state, and a replayed onStart calls start, which posts it.
        owner.getLifecycle().addObserver(this);
        if (owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            // If that replayed onStart has already started the timer, running is true and this
            // call does nothing.
            start();
        }
    }

    public final void start() {
        if (!running) {
            running = true;
            handler.post(tickRunnable);
        }
    }

    public final void stop() {
        // removeCallbacks drops the pending tick, and clearing running makes any tick that still
        // runs return without posting again.
        running = false;
        handler.removeCallbacks(tickRunnable);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        stop();
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        start();

    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        stop();
    }
}
