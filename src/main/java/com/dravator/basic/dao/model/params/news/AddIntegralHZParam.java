/*
 * Plain bean of six private fields; it does not extend BaseParam, so it has no getMap or parcel
 * code.
 */
package com.dravator.basic.dao.model.params.news;

public class AddIntegralHZParam {
    /**
     * m2oID, deviceID and sign have setters but no getters, so within this class they can be set
     * but not read back.
     */
    private String m2oID;
    private String deviceID;
    private String objectId;
    private int taskId;
    private long timeStamp;
    private String sign;

    public void setM2oID(String m2oID) {
        this.m2oID = m2oID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
