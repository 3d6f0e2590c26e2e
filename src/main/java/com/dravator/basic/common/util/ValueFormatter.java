package com.dravator.basic.common.util;

import java.util.Locale;

/**
 * Playback positions for the seek bar label: milliseconds as "mm:ss" (minutes keep counting past 59).
 */
public final class ValueFormatter {
    private ValueFormatter() {
    }

    public static String format(int millis) {
        int seconds = Math.max(0, millis) / 1000;
        return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
