/*
 * Wraps a list of CloudRctBean items, and getList returns the held list itself, which is null
 * until something assigns it.
 */
package com.dravator.basic.dao.model.response.main;

import com.dravator.basic.dao.model.response.news.CloudRctBean;
import java.util.List;

public class CloudRctListResponse {
    private List<CloudRctBean> list;

    public List<CloudRctBean> getList() {
        return list;
    }
}
