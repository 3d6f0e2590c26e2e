/*
 * Text helpers used by forms and lists: null-safe emptiness checks, regex checks for phone
 * numbers, ID cards, e-mail, integers and passwords, trimmed text of TextViews, short Chinese
 * count text with 万 and 亿, HTML stripping, and keyword colouring with spans. Many public methods
 * are aliases that forward to one implementation.
 */
package app.util2;

import android.graphics.Color;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.regex.Pattern;

/**
 * Text helpers: counts shown in the short Chinese form (1.2万, 3.5亿), text of input fields,
 * and the checks of the forms (phone, ID card, e-mail, password).
 */
public class CountFormatter {

    /**
     * Eleven digits, the first of them 1; the callers trim the text before matching.
     */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    /**
     * Either 15 digits, or 17 digits followed by a digit or X/x; only the shape of the number is
     * matched.
     */
    private static final Pattern ID_CARD = Pattern.compile("^(\\d{15}|\\d{17}[0-9Xx])$");
    /**
     * A local part of word characters, dots, plus or minus signs, then a domain with at least one
     * dot-separated label after the first.
     */
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    /**
     * An optional leading minus, then digits only; isNumeric does not trim, so " 12" fails.
     */
    private static final Pattern NUMERIC = Pattern.compile("^-?\\d+$");
    /** Six to sixteen characters holding both digits and letters. */
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*\\d)(?=.*[A-Za-z]).{6,16}$");

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }

    public static boolean isNumeric(CharSequence text) {
        return text != null && NUMERIC.matcher(text).matches();
    }

    public static boolean isPhoneNumber(CharSequence text) {
        return text != null && PHONE.matcher(text.toString().trim()).matches();
    }

    public static boolean isValidPhone(CharSequence text) {
        return isPhoneNumber(text);
    }

    public static boolean isIdCard(CharSequence text) {
        return text != null && ID_CARD.matcher(text.toString().trim()).matches();
    }

    public static boolean isEmail(CharSequence text) {
        return text != null && EMAIL.matcher(text.toString().trim()).matches();
    }

    public static boolean isPasswordValid(String password) {
        // Any characters count toward the length of 6 to 16, so symbols and spaces pass as long as
        // one digit and one ASCII letter appear.
        return password != null && PASSWORD.matcher(password).matches();
    }

    public static boolean isValidPassword(String password) {
        return isPasswordValid(password);
    }

    /**
     * Scans for ASCII digits and letters with no length limit, so "a1" passes here but fails
     * isPasswordValid.
     */
    public static boolean containsDigitAndLetter(String text) {
        if (text == null) {
            return false;
        }
        boolean digit = false;
        boolean letter = false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= '0' && c <= '9') {
                digit = true;
            } else if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                letter = true;
            }
        }
        return digit && letter;
    }

    /** The trimmed text of a field, never null. */
    public static String getText(TextView view) {
        if (view == null || view.getText() == null) {
            return "";
        }
        return view.getText().toString().trim();
    }

    public static String getTrimmedText(TextView view) {
        return getText(view);
    }

    public static String textOf(TextView view) {
        return getText(view);
    }

    /** The text, or "" for null. */
    public static String format(String text) {
        return text == null ? "" : text;
    }

    public static String format(int count) {
        return formatCount(count, "");
    }

    public static String format(long count) {
        return formatCount(count, "");
    }

    public static String format(int count, String suffix) {
        return formatCount(count, suffix);
    }

    public static String formatCount(int count) {
        return formatCount(count, "");
    }

    public static String formatCount(long count) {
        return formatCount(count, "");
    }

    /** Below 10000 the number itself; then one decimal with 万 (ten thousand) or 亿 (hundred million). */
    public static String formatCount(long count, String suffix) {
        String unit = suffix == null ? "" : suffix;
        // Negative counts also land here and are shown as they are.
        if (count < 10000) {
            return count + unit;
        }
        if (count < 100000000L) {
            return oneDecimal(count, 10000) + "万" + unit;
        }
        return oneDecimal(count, 100000000L) + "亿" + unit;
    }

    private static String oneDecimal(long count, long divisor) {
        // RoundingMode.DOWN truncates instead of rounding: 12345 and 12399 both give 1.2, 19999
        // gives 1.9, and 100000 gives 10.0, shown as "10". toPlainString avoids the "1E+1" form
        // that stripTrailingZeros can produce.
        BigDecimal value = BigDecimal.valueOf(count).divide(BigDecimal.valueOf(divisor), 1, RoundingMode.DOWN);
        return value.stripTrailingZeros().toPlainString();
    }

    /** A title as plain text: markup removed, surrounding space trimmed. */
    public static String formatText(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        // Html.fromHtml drops the tags and decodes entities such as &amp;.
        return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).toString().trim();
    }

    public static String formatTitle(String text) {
        return formatText(text);
    }

    /** The text with each occurrence of the keyword in the given colour (#RRGGBB). */
    public static CharSequence highlight(String color, String text, String keyword) {
        // The colour text needs its leading "#"; Color.parseColor throws IllegalArgumentException
        // for text it can't read.
        return highlightKeyword(Color.parseColor(color), text, keyword);
    }

    public static CharSequence highlightKeyword(int color, String text, String keyword) {
        if (text == null) {
            return "";
        }
        SpannableString spannable = new SpannableString(text);
        // indexOf with an empty keyword finds index 0 and the search never moves forward, so this
        // return keeps the loop below from running.
        if (TextUtils.isEmpty(keyword)) {
            return spannable;
        }
        int from = text.indexOf(keyword);
        while (from >= 0) {
            // Each match needs a new span object, because setting the same span again moves it
            // instead of adding a second range.
            spannable.setSpan(new ForegroundColorSpan(color), from, from + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search resumes after the end of the match, so overlapping matches are skipped:
            // the keyword "aa" in "aaa" colours only the first two characters.
            from = text.indexOf(keyword, from + keyword.length());
        }
        return spannable;
    }
}
