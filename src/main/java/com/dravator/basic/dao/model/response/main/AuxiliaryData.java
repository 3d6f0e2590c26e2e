package com.dravator.basic.dao.model.response.main;

public class AuxiliaryData {
    private String id;

    public String getId() {
        return id;
    }
}
