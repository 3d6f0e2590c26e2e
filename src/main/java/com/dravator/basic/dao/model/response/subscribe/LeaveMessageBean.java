package com.dravator.basic.dao.model.response.subscribe;

public class LeaveMessageBean {
    private String id;
    private String mediaId;

    public String getId() {
        return id;
    }

    public String getMediaId() {
        return mediaId;
    }
}
