/*
 * Formats counts with a k suffix for thousands, one method rounding and the other truncating.
 */
package app.util2;

import java.text.DecimalFormat;

public class NumberFormatUtils {
    public static String formatCount(int count) {
        int value = count;
        String result = String.valueOf(count);
        // Only values above 1000 are shortened. "#.0" rounds to one decimal, so 1500 gives "1.5k"
        // and 1999 gives "2.0k".
        if (value > 1000) {
            DecimalFormat decimalFormat = new DecimalFormat("#.0");
            float thousands = (float)value / 1000.0f;
            result = decimalFormat.format(thousands) + "k";
        }
        return result;
    }

    public static String formatCountShort(int count) {
        if (count < 1000) {
            return String.valueOf(count);
        }
        int thousands = count / 1000;
        // Truncates instead: 1999 gives 1 and 9, so "1.9k".
        int hundreds = (count - thousands * 1000) / 100;
        return thousands + "." + hundreds + "k";
    }
}
