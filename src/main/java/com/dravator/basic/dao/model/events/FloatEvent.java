/*
 * Exposes one PopDataBean, read through getBean, and nothing else.
 */
package com.dravator.basic.dao.model.events;

import com.dravator.basic.dao.model.response.news.PopDataBean;

public class FloatEvent {
    private PopDataBean bean;

    public PopDataBean getBean() {
        return bean;
    }
}
