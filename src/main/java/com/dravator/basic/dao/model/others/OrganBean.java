/*
 * Read-only holder of a single name, with a getter and no setter.
 */
package com.dravator.basic.dao.model.others;

public class OrganBean {
    private String name;

    public String getName() {
        return name;
    }
}
