// Stands in for Huawei HMS Health Kit's entry point (com.huawei.hms:health, not served). HMS Core is not on this
// device: every controller's tasks fail with HealthKitUnavailableException.
package com.huawei.hms.hihealth;

import android.app.Activity;

public final class HuaweiHiHealth {

    private HuaweiHiHealth() {
    }

    public static ConsentsController getConsentsController(Activity activity) {
        return new ConsentsController();
    }

    public static SettingController getSettingController(Activity activity) {
        return new SettingController();
    }

    public static DataController getDataController(Activity activity) {
        return new DataController();
    }
}
