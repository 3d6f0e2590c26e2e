package com.dravator.client;

import android.text.TextUtils;
import android.util.Log;

/**
 * Helpers of the O2O client pages (the service H5 apps opened with "app=application-o2o").
 */
public final class ClientUtils {
    public static final String TAG = "ClientUtils";
    public static final String O2O_APP = "app=application-o2o";

    private ClientUtils() {
    }

    /** An O2O client page. */
    public static boolean isClientO2OUrl(String url) {
        return !TextUtils.isEmpty(url) && url.contains(O2O_APP);
    }

    /** A page of the client apps (an O2O page or another client H5 app with a lessee code). */
    public static boolean isClientUrl(String url) {
        return isClientO2OUrl(url) || (!TextUtils.isEmpty(url) && url.contains("lesseeCode="));
    }

    /**
     * Reports an integral action (code) on a content to the client cloud. The app keeps no address of
     * that cloud: the report is logged and goes no further; the app's own server keeps the integral
     * (AddIntegralResultLogic).
     */
    public static void addIntegralCloud(String userId, String contentId, String code, String appId,
                                        String extra, String extra2, boolean test) {
        Log.d(TAG, "integral " + code + " on " + contentId + " by " + userId + " (app " + appId + ")");
    }
}
