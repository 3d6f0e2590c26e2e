package pay;

/**
 * A payout account shown with its middle hidden, e.g. "13812345678" as "138****5678".
 */
public class AccountTextFormatter {

    public static String format(String account) {
        if (account == null || account.isEmpty()) {
            return "";
        }
        if (account.length() > 7) {
            return account.substring(0, 3) + "****" + account.substring(account.length() - 4);
        }
        return account.charAt(0) + "****";
    }
}
