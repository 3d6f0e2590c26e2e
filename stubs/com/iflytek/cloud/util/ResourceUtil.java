// Stands in for iFlytek MSC's ResourceUtil (not served): the path of a resource the engine would load; for an
// asset, its android_asset URL.
package com.iflytek.cloud.util;

import android.content.Context;

public final class ResourceUtil {

    public enum RESOURCE_TYPE {
        assets
    }

    private ResourceUtil() {
    }

    public static String generateResourcePath(Context context, RESOURCE_TYPE type, String path) {
        return "file:///android_asset/" + path;
    }
}
