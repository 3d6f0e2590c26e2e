// Stands in for Alipay's face verification facade (ZIM, vendor aar, not served). The verification service is not
// there: getMetaInfos describes this device, and verify answers (posted to the main thread) with code 1001 and a
// reason, never the success code 1000.
package com.alipay.face.api;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class ZIMFacade {

    /** The answer's code when verification cannot run. */
    public static final int CODE_UNAVAILABLE = 1001;

    ZIMFacade() {
    }

    public static void install(Context context) {
    }

    public static String getMetaInfos(Context context) {
        JSONObject meta = new JSONObject();
        try {
            meta.put("deviceType", "android");
            meta.put("deviceModel", Build.MODEL);
            meta.put("osVersion", Build.VERSION.RELEASE);
            meta.put("appName", context == null ? "" : context.getPackageName());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return meta.toString();
    }

    public void verify(String certifyId, boolean useMsgBox, ZIMCallback callback) {
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            ZIMResponse response = new ZIMResponse();
            response.code = CODE_UNAVAILABLE;
            response.reason = "Z1001";
            response.msg = "face verification is not available on this device";
            callback.response(response);
        });
    }
}
