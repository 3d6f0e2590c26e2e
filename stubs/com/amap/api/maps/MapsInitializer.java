// Stands in for the AMap 3D map SDK's MapsInitializer (com.amap.api:3dmap; no served version has these privacy
// calls). The map renderer is not there; the privacy consent the app gives is kept and handed on to the served
// search SDK (com.amap.api:search, ServiceSettings), which the map SDK's consent covers in the app's build.
package com.amap.api.maps;

import android.content.Context;

public final class MapsInitializer {

    private static boolean privacyShown;
    private static boolean privacyAgreed;

    private MapsInitializer() {
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
        com.amap.api.services.core.ServiceSettings.updatePrivacyShow(context, isContains, isShow);
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
        com.amap.api.services.core.ServiceSettings.updatePrivacyAgree(context, isAgree);
    }
}
