/*
 * Carries the user id as a public field, readable directly or through getUserId.
 */
package com.dravator.basic.dao.model.events;

public class LoginSuccessEvent {
    public String userId;

    public LoginSuccessEvent() {
    }

    public LoginSuccessEvent(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
