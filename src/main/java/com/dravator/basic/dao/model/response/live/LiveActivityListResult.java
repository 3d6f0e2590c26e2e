/*
 * Read-only holder for an activity's id, its title and an int type that this class does not
 * interpret.
 */
package com.dravator.basic.dao.model.response.live;

public class LiveActivityListResult {
    private String activityId;
    private String title;
    private int type;

    public String getActivityId() {
        return activityId;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}
