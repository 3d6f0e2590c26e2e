package app.util;

import java.util.Date;

import app.channel.DateFormatter;

/**
 * Times of live programmes and shares, on the rules of DateFormatter.
 */
public class TimeFormatter {

    /** A start time as "MM-dd HH:mm". */
    public static String format(String time) {
        return DateFormatter.format(time, "MM-dd HH:mm");
    }

    public static String format(long millis) {
        return DateFormatter.formatTime(millis, "MM-dd HH:mm");
    }

    public static String format(String time, String pattern) {
        return DateFormatter.format(time, pattern);
    }

    public static String format(long millis, String pattern) {
        return DateFormatter.formatTime(millis, pattern);
    }

    /** The friendly form (刚刚, N分钟前 ...). */
    public static String formatTime(String time) {
        return DateFormatter.formatTime(time, false);
    }

    public static String formatTime(long millis) {
        return DateFormatter.formatTime(millis, false);
    }

    /** When a live programme starts: "MM月dd日 HH:mm". */
    public static String formatLiveTime(String time) {
        return DateFormatter.format(time, "MM月dd日 HH:mm");
    }

    public static String formatLiveTime(long millis) {
        return DateFormatter.formatTime(millis, "MM月dd日 HH:mm");
    }

    /** A day as "yyyy-MM-dd". */
    public static String formatDate(Date date) {
        return DateFormatter.format(date.getTime(), DateFormatter.DATE);
    }

    public static String formatDuration(long millis) {
        return DateFormatter.formatDuration(millis);
    }

    public static String formatDuration(String seconds) {
        return DateFormatter.formatDuration(seconds);
    }

    /** The date of the text in the pattern; now when it can't be read. */
    public static Date parse(String time, String pattern) {
        Date date = DateFormatter.parseDate(time, pattern);
        return date == null ? new Date() : date;
    }
}
