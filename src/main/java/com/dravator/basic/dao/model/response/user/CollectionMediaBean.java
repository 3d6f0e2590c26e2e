package com.dravator.basic.dao.model.response.user;

public class CollectionMediaBean {
    private String id;

    public String getId() {
        return id;
    }
}
