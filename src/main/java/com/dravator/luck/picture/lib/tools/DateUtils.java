package com.dravator.luck.picture.lib.tools;

import java.util.Locale;

/**
 * Durations for the media grid.
 */
public final class DateUtils {
    private DateUtils() {
    }

    /** Milliseconds as "mm:ss" (minutes keep counting past 59), e.g. 65000 is "01:05". */
    public static String timeParse(long duration) {
        long seconds = Math.round(duration / 1000.0);
        return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
