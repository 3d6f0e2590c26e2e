package com.dravator.basic.dao.model.response.user;

public class CollectionBean {
    private String id;

    public String getId() {
        return id;
    }
}
