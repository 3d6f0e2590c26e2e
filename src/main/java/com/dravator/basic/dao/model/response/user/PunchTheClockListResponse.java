package com.dravator.basic.dao.model.response.user;

import java.util.List;

public class PunchTheClockListResponse {
    public List<String> list;
    public int total;

    public List<String> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
