// Stands in for HMS Health Kit's sample set (not served): the points a read returns.
package com.huawei.hms.hihealth.data;

import java.util.ArrayList;
import java.util.List;

public class SampleSet {

    private final List<SamplePoint> points = new ArrayList<>();

    public boolean isEmpty() {
        return points.isEmpty();
    }

    public List<SamplePoint> getSamplePoints() {
        return points;
    }
}
