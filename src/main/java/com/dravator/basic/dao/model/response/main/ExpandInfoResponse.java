/*
 * Read-only holder for an app slogan, an integer expiry flag, start and end times as longs, and an
 * integer dark-mode value.
 */
package com.dravator.basic.dao.model.response.main;

public class ExpandInfoResponse {
    private String appSlogan;
    private int isExpire;
    private long startTime;
    private long endTime;
    private int darkMode;

    public String getAppSlogan() {
        return appSlogan;
    }

    public int getIsExpire() {
        return isExpire;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getDarkMode() {
        return darkMode;
    }
}
