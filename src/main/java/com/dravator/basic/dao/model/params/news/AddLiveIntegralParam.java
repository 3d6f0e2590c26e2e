/*
 * Plain holder of a task id, a timestamp, a sign and an object id, nothing more.
 */
package com.dravator.basic.dao.model.params.news;

public class AddLiveIntegralParam {
    public int taskId;
    public long timeStamp;
    public String sign;
    public String objectId;
}
