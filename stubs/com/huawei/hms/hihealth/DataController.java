// Stands in for HMS Health Kit's data controller (not served): HMS Core is not there, so reads fail.
package com.huawei.hms.hihealth;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.hihealth.data.DataType;
import com.huawei.hms.hihealth.data.SampleSet;

public class DataController {

    DataController() {
    }

    public Task<SampleSet> readDailySummation(DataType dataType, int startDate, int endDate) {
        return Task.forException(new HealthKitUnavailableException());
    }
}
