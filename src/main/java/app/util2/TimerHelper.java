package app.util2;

import android.os.Handler;
import android.os.Looper;

/**
 * One repeating timer on the main thread (countdowns, clocks). Starting it again replaces the
 * running one.
 */
public class TimerHelper {

    public interface TickListener {
        /** Called on each tick with the number of ticks so far (from 0). */
        void onTick(long count);
    }

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static Runnable current;

    public static synchronized void start(long delayMs, long periodMs, TickListener listener) {
        cancel();
        final long[] count = {0};
        Runnable tick = new Runnable() {
            @Override
            public void run() {
                listener.onTick(count[0]++);
                synchronized (TimerHelper.class) {
                    if (current == this) {
                        HANDLER.postDelayed(this, periodMs);
                    }
                }
            }
        };
        current = tick;
        HANDLER.postDelayed(tick, delayMs);
    }

    public static void interval(long delayMs, long periodMs, Runnable block) {
        start(delayMs, periodMs, count -> block.run());
    }

    public static synchronized void cancel() {
        if (current != null) {
            HANDLER.removeCallbacks(current);
            current = null;
        }
    }
}
