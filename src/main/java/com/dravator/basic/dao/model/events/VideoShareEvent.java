/*
 * Carries one NewsItemBean as a public field, also read through getBean.
 */
package com.dravator.basic.dao.model.events;

import com.dravator.basic.dao.model.response.news.NewsItemBean;

public class VideoShareEvent {
    public NewsItemBean bean;

    public NewsItemBean getBean() {
        return bean;
    }
}
