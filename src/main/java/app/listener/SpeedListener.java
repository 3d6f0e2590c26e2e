package app.listener;

/**
 * Callback with one string result: the chosen option, an entered code, a URL or a file address.
 */
public interface SpeedListener {
    void onResult(String result);
}
