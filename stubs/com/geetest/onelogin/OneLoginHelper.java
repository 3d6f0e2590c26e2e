// Stands in for Geetest OneLogin's OneLoginHelper (com.geetest.android:onelogin, not served). There is no carrier
// to take the number from: no pre-fetched token is ever valid, and requestToken answers (posted to the main
// thread, as the SDK does) with a failed result {"status":500,"errorCode":"-20200",...}, so the app falls back to
// its other login ways. Views registered for the auth page are kept by name.
package com.geetest.onelogin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.geetest.onelogin.config.AuthRegisterViewConfig;
import com.geetest.onelogin.config.OneLoginThemeConfig;
import com.geetest.onelogin.listener.AbstractOneLoginListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class OneLoginHelper {

    /** The error code answered when no carrier can take the number. */
    public static final String NO_CARRIER_ERROR = "-20200";

    private static final OneLoginHelper INSTANCE = new OneLoginHelper();

    private final Map<String, AuthRegisterViewConfig> registeredViews = new LinkedHashMap<>();

    public static OneLoginHelper with() {
        return INSTANCE;
    }

    private String appId;

    /** Keeps the app id; there is no carrier to register with. */
    public OneLoginHelper init(Context context, String appId) {
        this.appId = appId;
        return this;
    }

    public boolean isPreGetTokenResultValidate() {
        return false;
    }

    public OneLoginHelper addOneLoginRegisterViewConfig(String name, AuthRegisterViewConfig config) {
        registeredViews.put(name, config);
        return this;
    }

    public void requestToken(OneLoginThemeConfig config, AbstractOneLoginListener listener) {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            JSONObject result = new JSONObject();
            try {
                result.put("status", 500);
                result.put("errorCode", NO_CARRIER_ERROR);
                result.put("msg", "no carrier is available to take the number");
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            listener.onResult(result);
        });
    }

    /** No auth page is ever shown, so there is nothing to close; the registered views are let go. */
    public void dismissAuthActivity() {
        registeredViews.clear();
    }

    public void stopLoading() {
    }
}
