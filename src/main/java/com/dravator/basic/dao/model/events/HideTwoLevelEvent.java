/*
 * Carries one public int status, read directly because there is no getter.
 */
package com.dravator.basic.dao.model.events;

public class HideTwoLevelEvent {
    public int status;

    public HideTwoLevelEvent() {
    }

    public HideTwoLevelEvent(int status) {
        this.status = status;
    }
}
