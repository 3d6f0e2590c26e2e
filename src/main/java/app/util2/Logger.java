/*
 * Sends text to Logcat at debug, verbose, info or error level, under TAG unless a tag is passed.
 * Every entry point formats its message through text().
 */
package app.util2;

import android.util.Log;

/**
 * Logcat output of the app under one default tag.
 */
public class Logger {

    public static final String TAG = "app";

    private static String text(Object message) {
        // A Throwable is logged as its full stack trace. Anything else, null included, goes
        // through String.valueOf, so null prints as "null".
        if (message instanceof Throwable) {
            return Log.getStackTraceString((Throwable) message);
        }
        return String.valueOf(message);
    }

    public static void log(Object message) {
        Log.d(TAG, text(message));
    }

    public static void log(String tag, Object message) {
        Log.d(tag, text(message));
    }

    public static void debug(Object message) {
        Log.d(TAG, text(message));
    }

    public static void debug(String tag, Object message) {
        Log.d(tag, text(message));
    }

    public static void d(String tag, Object message) {
        Log.d(tag, text(message));
    }

    public static void verbose(Object message) {
        Log.v(TAG, text(message));
    }

    public static void info(Object message) {
        Log.i(TAG, text(message));
    }

    public static void info(String tag, Object message) {
        Log.i(tag, text(message));
    }

    public static void error(Object message) {
        Log.e(TAG, text(message));
    }

    public static void error(String tag, Object message) {
        // An empty tag falls back to TAG.
        Log.e(tag.isEmpty() ? TAG : tag, text(message));
    }

    public static void e(Object message) {
        Log.e(TAG, text(message));
    }

    /** Logs the message followed by the further values, separated by spaces. */
    public static void print(Object message, Object... values) {
        StringBuilder builder = new StringBuilder(text(message));
        // Example: print("size", 3, null) logs "size 3 null".
        for (Object value : values) {
            builder.append(' ').append(text(value));
        }
        Log.d(TAG, builder.toString());
    }
}
