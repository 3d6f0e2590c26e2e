package app.util2;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * Amounts of money: cents shown as yuan, and yuan typed by the user turned into cents.
 */
public class MoneyFormatter {

    /** Cents as yuan without trailing zeros: 1250 gives "12.5", 1200 gives "12". */
    public static String format(long cents) {
        return BigDecimal.valueOf(cents).movePointLeft(2).stripTrailingZeros().toPlainString();
    }

    public static String format(double cents) {
        return BigDecimal.valueOf(cents).movePointLeft(2).stripTrailingZeros().toPlainString();
    }

    public static String format(String cents) {
        if (TextUtils.isEmpty(cents)) {
            return "0";
        }
        try {
            return new BigDecimal(cents.trim()).movePointLeft(2).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return cents;
        }
    }

    /** Yuan text as whole cents: "12.5" gives "1250"; text that is no amount gives "0". */
    public static String normalize(String yuan) {
        if (TextUtils.isEmpty(yuan)) {
            return "0";
        }
        try {
            return new BigDecimal(yuan.trim()).movePointRight(2).setScale(0, BigDecimal.ROUND_DOWN).toPlainString();
        } catch (NumberFormatException e) {
            return "0";
        }
    }
}
