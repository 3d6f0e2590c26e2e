// Stands in for Umeng QuickTracking's configuration (com.lydaas.qtsdk, not served). The tracking service is not
// there: configuration is accepted and nothing is started.
package com.quick.qt.commonsdk;

import android.content.Context;

public final class QtConfigure {

    private QtConfigure() {
    }

    public static void setCustomDomain(String primaryDomain, String standbyDomain) {
    }

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
