package com.dravator.basic.dao.model.response.user;

import java.util.ArrayList;
import java.util.List;

/**
 * One month of a coin/present/reward record list: the month label and its records.
 */
public class GoldListMonthBean<T> {
    private List<T> list = new ArrayList<>();
    private String date;

    public List<T> getList() {
        return list;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
