/*
 * Counts seconds by reposting one runnable on a main-thread handler every 1000 ms; start resets
 * the count and begins the chain, and cancel removes the pending post and ends it.
 */
package util;

import android.os.Handler;
import android.os.Looper;

/**
 * Counts whole seconds on the main thread from start: the listener hears 1, 2, 3 ... each second,
 * and onFinish when the count is cancelled.
 */
public class TickTimer {

    public interface TickListener {
        void onTick(int seconds);

        void onFinish();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private TickListener listener;
    private int seconds;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            seconds++;
            if (listener != null) {
                listener.onTick(seconds);
            }
            if (running) {
                handler.postDelayed(this, 1000L);
            }
        }
    };

    public void setListener(TickListener listener) {
        this.listener = listener;
    }

    public void start() {
        // Dropping any pending tick first keeps a restart from running two chains at once.
        handler.removeCallbacks(tick);
        seconds = 0;
        running = true;
        handler.postDelayed(tick, 1000L);
    }

    public void cancel() {
        handler.removeCallbacks(tick);
        // The running flag makes onFinish fire once per start; cancelling again, or before any
        // start, reports nothing.
        if (running) {
            running = false;
            if (listener != null) {
                listener.onFinish();
            }
        }
    }
}
