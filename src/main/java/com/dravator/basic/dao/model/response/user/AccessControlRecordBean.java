/*
 * Holds a device name and an open time as public string fields with getters.
 */
package com.dravator.basic.dao.model.response.user;

public class AccessControlRecordBean {
    public String equipmentName;
    public String openTime;

    public String getEquipmentName() {
        return equipmentName;
    }

    public String getOpenTime() {
        return openTime;
    }
}
