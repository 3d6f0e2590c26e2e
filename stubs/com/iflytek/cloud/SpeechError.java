// Stands in for iFlytek MSC's SpeechError (vendor Msc.jar, not served): an error code and its description.
package com.iflytek.cloud;

public class SpeechError extends Exception {

    /** The code answered when the speech engine is not on the device. */
    public static final int ERROR_ENGINE_NOT_INSTALLED = 21001;

    private final int errorCode;

    public SpeechError(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getPlainDescription(boolean withCode) {
        return withCode ? getMessage() + " (error code " + errorCode + ")" : getMessage();
    }
}
