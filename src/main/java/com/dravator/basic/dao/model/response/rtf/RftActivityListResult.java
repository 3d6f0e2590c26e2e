/*
 * Read-only record of an activity id, name and integer type, exposed through getters; unset fields
 * stay null or 0.
 */
package com.dravator.basic.dao.model.response.rtf;

public class RftActivityListResult {
    private String activityId;
    private String activityName;
    private int activityType;

    public String getActivityId() {
        return activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public int getActivityType() {
        return activityType;
    }
}
