// Stands in for Getui GS (IAS) analytics' GsConfig (not served). The analytics service is not there: the debug
// switch is accepted and changes nothing.
package com.getui.gs.ias.core;

public final class GsConfig {

    private GsConfig() {
    }

    public static void setDebugEnable(boolean enable) {
    }
}
