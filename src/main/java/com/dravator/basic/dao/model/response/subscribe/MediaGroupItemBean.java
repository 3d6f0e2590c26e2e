package com.dravator.basic.dao.model.response.subscribe;

public class MediaGroupItemBean {
    private String name;
    private boolean select;

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }
}
