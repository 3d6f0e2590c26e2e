package bridge;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import host.FragmentHost;

/**
 * The "jsBridge" object of the captcha page: the page posts its verification result (a JSON string)
 * and the receiver gets it on the main thread.
 */
public class JsBridge {

    public interface Receiver {
        void onMessage(String message);
    }

    /** The fragment that holds the page, or null when an activity holds it. */
    private final FragmentHost host;
    private final Receiver receiver;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public JsBridge(FragmentHost host, Receiver receiver) {
        this.host = host;
        this.receiver = receiver;
    }

    @JavascriptInterface
    public void postMessage(String message) {
        mainHandler.post(() -> receiver.onMessage(message));
    }
}
