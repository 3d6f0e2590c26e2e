/*
 * Event that carries the phone number that was just bound; the no-argument constructor leaves it
 * null.
 */
package com.dravator.basic.dao.model.events;

public class BindPhoneEvent {
    private String phoneNum;

    public BindPhoneEvent() {
    }

    public BindPhoneEvent(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getPhoneNum() {
        return phoneNum;
    }
}
