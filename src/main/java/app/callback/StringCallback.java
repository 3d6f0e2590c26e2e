package app.callback;

/**
 * A text result (the answers of the JS bridge: JSON text, or "" for none).
 */
public interface StringCallback {
    void onResult(String data);
}
