/*
 * Holds a single cancel flag, given to the constructor.
 */
package com.dravator.basic.common.bean;

public class AudioCancelEvent {

    public AudioCancelEvent(boolean isCancel) {
        this.isCancel = isCancel;
    }

    public boolean isCancel;
}
