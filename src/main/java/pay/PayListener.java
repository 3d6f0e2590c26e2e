package pay;

/**
 * Listener a recharge dialog is given for the payment it starts.
 */
public interface PayListener {
}
