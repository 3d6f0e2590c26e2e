/*
 * Carries one phone number string, set by the constructor and read through getPhoneNum.
 */
package com.dravator.basic.dao.model.events;

public class ModifyPhoneEvent {
    private String phoneNum;

    public ModifyPhoneEvent() {
    }

    public ModifyPhoneEvent(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getPhoneNum() {
        return phoneNum;
    }
}
