/*
 * Read-only pair of a name and an id, with getters and no setters.
 */
package com.dravator.basic.dao.model.others;

public class InstitutionBean {
    private String name;
    private String id;

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
