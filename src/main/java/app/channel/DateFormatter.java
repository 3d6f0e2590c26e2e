/*
 * Turns server times into epoch milliseconds and back into text, with no shared state: every
 * formatter is built per call. parseTime is the entry for text: all digits go through toMillis,
 * other text is tried against PATTERNS in order, and 0 marks a value that can't be read. Most
 * formatting overloads lead to formatTime, format or friendly. Callers test for that 0 and then
 * show the raw text instead. friendly picks a relative or absolute form by comparing the time with
 * the current clock and calendar day.
 */
package app.channel;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Times of news, comments and programmes. The server sends times as text ("yyyy-MM-dd HH:mm:ss",
 * shorter forms accepted) or as epoch milliseconds (seconds are taken for numbers below 10^11).
 *
 * <p>The friendly form of a time: below a minute "刚刚", below an hour "N分钟前", below a day "N小时前",
 * yesterday "昨天 HH:mm", this year "MM-dd HH:mm", earlier "yyyy-MM-dd".
 */
public class DateFormatter {

    public static final String FULL = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE = "yyyy-MM-dd";

    /**
     * Order matters: SimpleDateFormat.parse(String) ignores trailing text, so a shorter pattern
     * placed first would accept a full time and drop its hour or seconds; the longest form of each
     * separator style comes first.
     */
    private static final String[] PATTERNS = {FULL, "yyyy-MM-dd HH:mm", DATE, "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd"};

    private static final long MINUTE = 60_000L;
    private static final long HOUR = 60 * MINUTE;
    /**
     * A fixed span of 24 hours, not a calendar day; friendly pairs it with isSameDay to tell today
     * from yesterday.
     */
    private static final long DAY = 24 * HOUR;

    private static SimpleDateFormat sdf(String pattern) {
        // A new instance per call because SimpleDateFormat keeps parse state and must not be
        // shared between threads; it uses the device's default time zone.
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /** Now as "yyyy-MM-dd HH:mm:ss". */
    public static String getCurrentTime() {
        return sdf(FULL).format(new Date());
    }

    // Parsing

    /** Milliseconds of a time given as text or as a number; 0 when it can't be read. */
    public static long parseTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        String value = time.trim();
        // Only plain digits count as a number; a sign or decimal point sends the text on to the
        // patterns.
        if (value.matches("\\d+")) {
            return toMillis(Long.parseLong(value));
        }
        for (String pattern : PATTERNS) {
            try {
                // The first pattern that parses wins; each failure throws ParseException and moves
                // on to the next.
                return sdf(pattern).parse(value).getTime();
            } catch (ParseException ignored) {
                // next pattern
            }
        }
        return 0;
    }

    public static long parseTime(String time, String pattern) {
        Date date = parseDate(time, pattern);
        return date == null ? 0 : date.getTime();
    }

    /** The date of the text in the pattern, or null. */
    public static Date parseDate(String time, String pattern) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        try {
            return sdf(pattern).parse(time.trim());
        } catch (ParseException e) {
            // When the given pattern fails, the general parse still accepts the other known forms
            // and epoch numbers.
            long millis = parseTime(time);
            return millis == 0 ? null : new Date(millis);
        }
    }

    public static Date parseDateTime(String time, String pattern) {
        return parseDate(time, pattern);
    }

    private static long toMillis(long number) {
        // Below 10^11 the number is read as seconds: 1600000000 becomes 1600000000000 ms, while a
        // 13-digit millisecond value passes unchanged. 10^11 seconds lies about 3,000 years ahead,
        // so real second values always fall below the limit.
        return number < 100_000_000_000L ? number * 1000 : number;
    }

    // Formatting

    public static String format(long millis, String pattern) {
        // Takes milliseconds as they are, without toMillis, so a seconds value passed here lands
        // near the epoch.
        return sdf(pattern).format(new Date(millis));
    }

    public static String format(String time, String pattern) {
        long millis = parseTime(time);
        // Unreadable text is returned unchanged, so the screen shows what the server sent rather
        // than an empty field.
        return millis == 0 ? (time == null ? "" : time) : format(millis, pattern);
    }

    public static String format(String time) {
        return friendly(parseTime(time));
    }

    public static String format(long millis) {
        // Unlike format(long, String), this overload runs the number through toMillis, so seconds
        // are accepted.
        return friendly(toMillis(millis));
    }

    public static String format(String time, boolean dateOnly) {
        return formatTime(time, dateOnly);
    }

    public static String format(long millis, boolean dateOnly) {
        return formatTime(millis, dateOnly);
    }

    public static String format(String time, boolean dateOnly, boolean unused) {
        return formatTime(time, dateOnly);
    }

    public static String format(long millis, boolean dateOnly, boolean unused) {
        return formatTime(millis, dateOnly);
    }

    /** Now-relative: "yyyy-MM-dd HH:mm:ss". */
    public static String formatTime(long millis) {
        return format(toMillis(millis), FULL);
    }

    public static String formatTime(long millis, String pattern) {
        return format(toMillis(millis), pattern);
    }

    public static String formatTime(String time, String pattern) {
        return format(time, pattern);
    }

    /** With dateOnly the day ("yyyy-MM-dd", e.g. to group a timeline), otherwise the friendly form. */
    public static String formatTime(String time, boolean dateOnly) {
        long millis = parseTime(time);
        if (millis == 0) {
            return time == null ? "" : time;
        }
        return dateOnly ? format(millis, DATE) : friendly(millis);
    }

    public static String formatTime(long millis, boolean dateOnly) {
        long value = toMillis(millis);
        return dateOnly ? format(value, DATE) : friendly(value);
    }

    public static String formatTime(String time, boolean dateOnly, boolean unused) {
        return formatTime(time, dateOnly);
    }

    public static String formatTime(long millis, boolean dateOnly, boolean unused) {
        return formatTime(millis, dateOnly);
    }

    public static String formatTimeWithOptions(String time, boolean dateOnly, boolean unused) {
        return formatTime(time, dateOnly);
    }

    public static String formatTimeWithOptions(long millis, boolean dateOnly, boolean unused) {
        return formatTime(millis, dateOnly);
    }

    public static String formatPublishTime(String time) {
        return formatTime(time, false);
    }

    public static String formatPublishTime(long millis) {
        return formatTime(millis, false);
    }

    public static String formatPublishTime(String time, boolean dateOnly) {
        return formatTime(time, dateOnly);
    }

    public static String formatPublishTime(long millis, boolean dateOnly) {
        return formatTime(millis, dateOnly);
    }

    /** The day of a time, "yyyy-MM-dd". */
    public static String formatDate(String time) {
        return format(time, DATE);
    }

    public static String formatDate(long millis) {
        return format(toMillis(millis), DATE);
    }

    public static String formatDate(Date date) {
        // Unlike the other formatDate overloads, which give "yyyy-MM-dd", a Date is shown as
        // month, day and time.
        return date == null ? "" : sdf("MM-dd HH:mm").format(date);
    }

    public static String formatDate(String time, String pattern) {
        return format(time, pattern);
    }

    public static String formatDate(String time, boolean dateOnly) {
        return formatTime(time, dateOnly);
    }

    public static String formatDate(long millis, boolean dateOnly) {
        return formatTime(millis, dateOnly);
    }

    public static String formatDate(String time, boolean dateOnly, boolean unused) {
        return formatTime(time, dateOnly);
    }

    public static String formatDate(long millis, boolean dateOnly, boolean unused) {
        return formatTime(millis, dateOnly);
    }

    public static String formatRelative(Date date, boolean unused) {
        return date == null ? "" : friendly(date.getTime());
    }

    public static String toFriendlyTime(long millis) {
        return millis == 0 ? "" : friendly(toMillis(millis));
    }

    public static String formatMonthText(long millis) {
        // No toMillis here: the value must already be milliseconds.
        return format(millis, "yyyy年MM月");
    }

    public static String formatYearText(long millis) {
        return format(millis, "yyyy年");
    }

    /** Milliseconds as "mm:ss", or "HH:mm:ss" from an hour on. */
    public static String formatDuration(long millis) {
        // Negative durations become "00:00". 3725000 ms is 3725 s, giving 1 h 2 min 5 s, so
        // "01:02:05"; 65000 ms gives "01:05". Hours don't wrap, so 100 hours gives "100:00:00".
        long seconds = Math.max(0, millis / 1000);
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minutes, secs);
    }

    /** A duration given as seconds in text; text that already holds ":" is kept. */
    public static String formatDuration(String seconds) {
        if (TextUtils.isEmpty(seconds) || seconds.contains(":")) {
            return seconds == null ? "" : seconds;
        }
        try {
            // Fractional seconds are accepted: "90.5" becomes 90500 ms and then "01:30".
            return formatDuration((long) (Double.parseDouble(seconds.trim()) * 1000));
        } catch (NumberFormatException e) {
            return seconds;
        }
    }

    static String friendly(long millis) {
        // Zero is how the parsers report an unreadable time, so it shows as an empty string.
        if (millis <= 0) {
            return "";
        }
        long now = System.currentTimeMillis();
        long diff = now - millis;
        // A time in the future gets an absolute form, not a relative one.
        if (diff < 0) {
            return format(millis, isThisYear(millis) ? "MM-dd HH:mm" : DATE);
        }
        if (diff < MINUTE) {
            return "刚刚";
        }
        if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        }
        // Within 24 hours and on today's calendar date: whole hours, rounded down.
        if (diff < DAY && isSameDay(millis, now)) {
            return diff / HOUR + "小时前";
        }
        // The day before today: for example, at 00:30 an item from 23:00 is 1.5 hours old, but it
        // falls on the previous date, so it shows "昨天 23:00".
        if (isSameDay(millis, now - DAY)) {
            return "昨天 " + format(millis, "HH:mm");
        }
        if (diff < DAY) {
            return diff / HOUR + "小时前";
        }
        return format(millis, isThisYear(millis) ? "MM-dd HH:mm" : DATE);
    }

    private static boolean isSameDay(long a, long b) {
        // Days are compared as "yyyy-MM-dd" text in the default time zone.
        return format(a, DATE).equals(format(b, DATE));
    }

    // Checks and spans

    public static boolean isThisYear(long millis) {
        Calendar then = Calendar.getInstance();
        // Runs toMillis, so seconds work too; milliseconds from friendly are above 10^11 and pass
        // unchanged.
        then.setTimeInMillis(toMillis(millis));
        return then.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR);
    }

    public static boolean isThisYear(String time) {
        long millis = parseTime(time);
        return millis != 0 && isThisYear(millis);
    }

    /** True for a moment before today's midnight. */
    public static boolean isBeforeToday(long millis) {
        Calendar today = Calendar.getInstance();
        // Sets the clock fields to the start of today; the argument must be in milliseconds, since
        // no toMillis is applied here.
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return millis < today.getTimeInMillis();
    }

    /** True when now lies between the two times; an unreadable bound is open. */
    public static boolean isInPeriod(String start, String end) {
        long now = System.currentTimeMillis();
        long from = parseTime(start);
        long to = parseTime(end);
        // Either bound may be missing: with only an end, the period is everything up to that end,
        // checked inclusively.
        return (from == 0 || now >= from) && (to == 0 || now <= to);
    }

    /** Seconds from now until the time (negative once it has passed). */
    public static long secondsUntil(String time) {
        // An unreadable time counts as 0 and gives a large negative result; remainingTime checks
        // for that case separately.
        return (parseTime(time) - System.currentTimeMillis()) / 1000;
    }

    public static long secondsUntil(long millis) {
        return (toMillis(millis) - System.currentTimeMillis()) / 1000;
    }

    public static long getSecondsUntil(String time) {
        return secondsUntil(time);
    }

    public static long getSecondsUntil(long millis) {
        return secondsUntil(millis);
    }

    /** Seconds left until the time, never below 0. */
    public static long getRemainingSeconds(String time) {
        return Math.max(0, secondsUntil(time));
    }

    public static long getRemainingSeconds(long millis) {
        return Math.max(0, secondsUntil(millis));
    }

    /** What is left until the time: "N天", "N小时", "N分钟"; "0" once it has passed. */
    public static String remainingTime(String time) {
        long seconds = secondsUntil(time);
        // Both an unreadable and a past time give "0".
        if (parseTime(time) == 0 || seconds <= 0) {
            return "0";
        }
        // Units round down to the largest whole one: 90000 s gives "1天", 7200 s gives "2小时".
        if (seconds >= 86400) {
            return seconds / 86400 + "天";
        }
        if (seconds >= 3600) {
            return seconds / 3600 + "小时";
        }
        // Under a minute still shows "1分钟": 30 s gives 1, never "0分钟".
        return Math.max(1, seconds / 60) + "分钟";
    }
}
