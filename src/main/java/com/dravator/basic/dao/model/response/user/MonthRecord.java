package com.dravator.basic.dao.model.response.user;

/**
 * An account record that the record lists group by the month of its time ("yyyy-MM-dd HH:mm").
 */
public interface MonthRecord {
    String getCreateTime();
}
