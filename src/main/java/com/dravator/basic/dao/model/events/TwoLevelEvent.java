/*
 * Carries a public int status; statusClose names the value 0, which is also the default.
 */
package com.dravator.basic.dao.model.events;

public class TwoLevelEvent {
    public static final int statusClose = 0;

    public int status;

    public TwoLevelEvent() {
    }

    public TwoLevelEvent(int status) {
        this.status = status;
    }
}
