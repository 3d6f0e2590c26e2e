package loginsdk;

import android.content.Context;
import android.text.TextUtils;

import com.geetest.onelogin.OneLoginHelper;

import app.util2.ManifestKeys;

/**
 * Starts the one-click (carrier) login SDK with the app id the manifest names, so that the auth
 * page can be asked for later. Without an app id nothing is started.
 */
public class OneLoginInitializer {

    public static final String ONELOGIN_APPID = "ONELOGIN_APPID";

    private OneLoginInitializer() {
    }

    public static void initialize(Context context) {
        String appId = ManifestKeys.getMetaData(ONELOGIN_APPID);
        if (TextUtils.isEmpty(appId)) {
            return;
        }
        OneLoginHelper.with().init(context.getApplicationContext(), appId);
    }
}
