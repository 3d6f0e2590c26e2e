/*
 * Wraps a list of NewsItemBean; the list reference passed in is stored and returned as is, so
 * later changes to that list stay visible through getList.
 */
package com.dravator.basic.dao.model.events;

import com.dravator.basic.dao.model.response.news.NewsItemBean;
import java.util.List;

public class ShortVideoResultUpdateEvent {
    private List<NewsItemBean> list;

    public ShortVideoResultUpdateEvent() {
    }

    public ShortVideoResultUpdateEvent(List<NewsItemBean> list) {
        this.list = list;
    }

    public List<NewsItemBean> getList() {
        return list;
    }
}
