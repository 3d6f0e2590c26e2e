package com.dravator.basic.dao.model.response.practice;

public class PraticeActionBean {
    private String title;
    private String coverImg;
    private String endTime;
    private long publishTime;
    private int isOnline;

    public String getTitle() {
        return title;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getEndTime() {
        return endTime;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public int getIsOnline() {
        return isOnline;
    }
}
