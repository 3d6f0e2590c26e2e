/*
 * Checks text for at least five characters in the range U+4E00 to U+9FA5, counting only those
 * characters.
 */
package app.util2;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class ChineseTextUtils {
    public static final int MIN_CHINESE_LENGTH = 5;

    public static boolean isChineseLengthValid(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        String chinese = ChineseTextUtils.extractChinese(text);
        return chinese.length() >= 5;
    }

    public static String extractChinese(String text) {
        // Deletes every character outside that range before the caller counts what remains.
        return Pattern.compile("[^\\u4e00-\\u9fa5]").matcher(text).replaceAll("").trim();
    }
}
