/*
 * Holds an id and a name fixed at construction, plus a selection flag that starts false and
 * changes only through setSelect.
 */
package com.dravator.basic.dao.model.response.subscribe;

public class MediaGroupItemBean {
    private String id;
    private String name;
    private boolean select;

    public MediaGroupItemBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }
}
