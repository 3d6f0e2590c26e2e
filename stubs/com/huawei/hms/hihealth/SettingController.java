// Stands in for HMS Health Kit's setting controller (not served). HMS Core is not there: the authorization check
// fails, the authorization intent names the HMS screen (which nothing on the device answers), and a returned
// result is always unsuccessful with HealthKitUnavailableException.ERROR_CODE.
package com.huawei.hms.hihealth;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.hihealth.result.HealthKitAuthResult;

public class SettingController {

    public static final String ACTION_AUTHORIZATION = "com.huawei.hms.hihealth.activity.AUTHORIZATION";

    SettingController() {
    }

    public Task<Boolean> getHealthAppAuthorization() {
        return Task.forException(new HealthKitUnavailableException());
    }

    public Intent requestAuthorizationIntent(String[] scopes, boolean enableHealthAuth) {
        return new Intent(ACTION_AUTHORIZATION).putExtra("scopes", scopes);
    }

    public HealthKitAuthResult parseHealthKitAuthResultFromIntent(Intent data) {
        if (data == null) return null;
        return new HealthKitAuthResult(false, HealthKitUnavailableException.ERROR_CODE);
    }
}
