package app.util2;

import android.os.SystemClock;

/**
 * Drops a click that follows the last accepted one too closely (a double tap).
 */
public class ClickFilter {

    public static final long MIN_INTERVAL_MS = 500;

    private static long lastClickTime;

    /** True when this click comes within MIN_INTERVAL_MS of the last accepted one. */
    public static synchronized boolean isFastClick() {
        return isFastClick(MIN_INTERVAL_MS);
    }

    /** True when this click comes within minInterval ms of the last accepted one. */
    public static synchronized boolean isFastClick(long minInterval) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < minInterval) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static synchronized void clear() {
        lastClickTime = 0;
    }
}
