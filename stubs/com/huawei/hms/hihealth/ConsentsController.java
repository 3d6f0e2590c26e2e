// Stands in for HMS Health Kit's consents controller (not served): HMS Core is not there, so each task fails.
package com.huawei.hms.hihealth;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.hihealth.data.ScopeLangItem;

import java.util.List;

public class ConsentsController {

    ConsentsController() {
    }

    public Task<Void> cancelAuthorization(boolean clearUserData) {
        return Task.forException(new HealthKitUnavailableException());
    }

    public Task<Void> cancelAuthorization(String appId, List<String> scopes) {
        return Task.forException(new HealthKitUnavailableException());
    }

    public Task<ScopeLangItem> get(String lang, String appId) {
        return Task.forException(new HealthKitUnavailableException());
    }
}
