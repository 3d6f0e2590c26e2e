/*
 * Refuses any edit whose resulting text is not digits with at most one point, not first, and at
 * most two digits after it. An accepted edit passes unchanged.
 */
package app.util2;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * An amount of money in an input field: digits with at most one point and two decimals.
 */
public class DecimalInputFilter implements InputFilter {

    public static final int DECIMALS = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Builds the text as it would read after the edit. For example, dest "1.2" with "5" typed
        // at the end gives "1.25".
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        if (result.startsWith(".")) {
            return "";
        }
        int point = result.indexOf('.');
        // For "1.234" the point is at index 1, so 5-1-1 = 3 decimals exceeds 2, and the empty
        // string drops the insertion.
        if (point >= 0 && (result.indexOf('.', point + 1) >= 0 || result.length() - point - 1 > DECIMALS)) {
            return "";
        }
        for (int i = 0; i < result.length(); i++) {
            char c = result.charAt(i);
            if (c != '.' && (c < '0' || c > '9')) {
                return "";
            }
        }
        return null;
    }
}
