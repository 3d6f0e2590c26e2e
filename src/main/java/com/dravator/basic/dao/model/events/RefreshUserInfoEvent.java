/*
 * Carries one user id string set by the constructor; it is null when built without arguments.
 */
package com.dravator.basic.dao.model.events;

public class RefreshUserInfoEvent {
    private String userId;

    public RefreshUserInfoEvent() {
    }

    public RefreshUserInfoEvent(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
