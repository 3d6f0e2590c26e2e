/*
 * A tree node with an id, a name and a childList of nodes of the same type. A null or empty
 * childList means no children.
 */
package com.dravator.basic.dao.model.response.gyqmp;

import java.util.List;

public class GyQmpDeptData {
    private String id;
    private String name;
    private List<GyQmpDeptData> childList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<GyQmpDeptData> getChildList() {
        return childList;
    }
}
