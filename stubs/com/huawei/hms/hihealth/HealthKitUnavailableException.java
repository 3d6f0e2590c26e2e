// Stands in for the failure HMS Health Kit (not served) reports when HMS Core is not on the device.
package com.huawei.hms.hihealth;

public class HealthKitUnavailableException extends Exception {

    /** The error code of the answer: HMS Core is not installed. */
    public static final int ERROR_CODE = 50005;

    public HealthKitUnavailableException() {
        super("HMS Core is not available on this device (" + ERROR_CODE + ")");
    }
}
