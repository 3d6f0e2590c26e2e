/*
 * Holds an m2oId, a user id and an int isFollowed value. The fields are public, and the getters
 * and setters store values unchecked.
 */
package com.dravator.basic.dao.model.params.appService;

public class FollowParam {
    public String m2oId;
    public int isFollowed;
    public String userId;

    public String getM2oId() {
        return m2oId;
    }

    public void setM2oId(String m2oId) {
        this.m2oId = m2oId;
    }

    public int getIsFollowed() {
        return isFollowed;
    }

    public void setIsFollowed(int isFollowed) {
        this.isFollowed = isFollowed;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
