// Stands in for Umeng Share's ContextUtil (share-core, not served): the application context the SDK keeps.
// It is set when UMShareAPI.get(context) is first called; before that it is the running application
// (through utilcode's Utils.getApp()), or null when there is none.
package com.umeng.socialize.utils;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

public final class ContextUtil {

    private static Context context;

    private ContextUtil() {
    }

    public static void setContext(Context value) {
        context = value;
    }

    public static Context getContext() {
        if (context == null) {
            try {
                context = Utils.getApp();
            } catch (RuntimeException e) {
                return null;
            }
        }
        return context;
    }
}
