/*
 * Holds a name, creation time and id as strings, exposed only through getters.
 */
package com.dravator.basic.dao.model.response.news;

public class CqljPolicyBean {
    private String name;
    private String createTime;
    private String id;

    public String getName() {
        return name;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }
}
