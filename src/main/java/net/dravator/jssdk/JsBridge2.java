package net.dravator.jssdk;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The bridge pages call as window.xhAppJSBridge. A call is one JSON text
 * {"actionName": ..., "callbackActionName": ..., "parameters": {...}}; it is handed to the handler
 * on the main thread together with the callback that answers it (see JsDefaultCallback).
 */
public class JsBridge2 {

    /** Carries out the calls of pages. */
    public interface Handler {
        void handle(String actionName, JSONObject parameters, JsCallback2 callback);
    }

    private final Activity activity;
    private final Handler handler;

    public JsBridge2(Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    /** A call of the page. */
    @JavascriptInterface
    public void jsCallNative(String json) {
        if (TextUtils.isEmpty(json) || handler == null) {
            return;
        }
        final JSONObject request;
        try {
            request = new JSONObject(json);
        } catch (JSONException e) {
            return;
        }
        final String action = request.optString("actionName");
        JSONObject parameters = request.optJSONObject("parameters");
        if (parameters == null) {
            String text = request.optString("parameters");
            try {
                parameters = TextUtils.isEmpty(text) ? new JSONObject() : new JSONObject(text);
            } catch (JSONException e) {
                parameters = new JSONObject();
            }
        }
        final JSONObject params = parameters;
        final JsCallback2 callback = new JsDefaultCallback(request);
        Runnable call = () -> handler.handle(action, params, callback);
        if (activity != null) {
            activity.runOnUiThread(call);
        } else {
            call.run();
        }
    }
}
