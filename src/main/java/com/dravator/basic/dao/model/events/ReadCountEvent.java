/*
 * Carries one NewsItemBean as a public field, also returned by getItemBean; the reference is
 * stored, not copied.
 */
package com.dravator.basic.dao.model.events;

import com.dravator.basic.dao.model.response.news.NewsItemBean;

public class ReadCountEvent {
    public NewsItemBean itemBean;

    public ReadCountEvent() {
    }

    public ReadCountEvent(NewsItemBean itemBean) {
        this.itemBean = itemBean;
    }

    public NewsItemBean getItemBean() {
        return itemBean;
    }
}
