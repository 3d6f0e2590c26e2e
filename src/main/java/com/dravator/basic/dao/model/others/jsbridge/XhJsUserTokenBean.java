/*
 * Wraps a single user token key string, read and written through its getter and setter.
 */
package com.dravator.basic.dao.model.others.jsbridge;

public class XhJsUserTokenBean {
    private String userTokenKey;

    public String getUserTokenKey() {
        return userTokenKey;
    }

    public void setUserTokenKey(String userTokenKey) {
        this.userTokenKey = userTokenKey;
    }
}
