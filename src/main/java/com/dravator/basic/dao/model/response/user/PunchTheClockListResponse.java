/*
 * Holds a list of PunchTheClockBean and an int total; nothing here ties total to the list's size.
 */
package com.dravator.basic.dao.model.response.user;

import java.util.List;

public class PunchTheClockListResponse {
    public List<PunchTheClockBean> list;
    public int total;

    public List<PunchTheClockBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
