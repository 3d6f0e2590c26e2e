// Manager of uni-app mini programs. No uni-app engine (DCloud uniMP SDK) runs in the app, so an
// app that is asked for is recorded as open and the user is told it can't run here.
package app.unimp;

import android.content.Context;
import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import app.util2.ToastUtils2;

public class UniManager {

    private static final UniManager INSTANCE = new UniManager();

    /** The mini programs asked for, by app id, with the page they were opened at. */
    private final Map<String, String> openApps = new LinkedHashMap<>();

    public static UniManager getInstance() {
        return INSTANCE;
    }

    public void openApp(Context context, String appId) {
        openAppAtPath(context, appId, "");
    }

    public void openAppAtPath(Context context, String appId, String path) {
        if (TextUtils.isEmpty(appId)) {
            return;
        }
        openApps.put(appId, path == null ? "" : path);
        ToastUtils2.show("小程序暂不支持在此打开");
    }

    public void openAppWithExtra(Context context, String appId, String path, String extra) {
        openAppAtPath(context, appId, path);
    }

    public Map<String, String> getOpenApps() {
        return new LinkedHashMap<>(openApps);
    }

    public void closeAllApps() {
        openApps.clear();
    }

    /** Forgets the apps (on logout: they carry the user's session). */
    public void release() {
        openApps.clear();
    }
}
