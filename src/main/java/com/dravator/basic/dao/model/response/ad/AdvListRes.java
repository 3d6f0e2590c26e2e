/*
 * Holds a cover with start and end times, all as strings.
 */
package com.dravator.basic.dao.model.response.ad;

public class AdvListRes {
    public String cover;
    public String startTime;
    public String endTime;
}
