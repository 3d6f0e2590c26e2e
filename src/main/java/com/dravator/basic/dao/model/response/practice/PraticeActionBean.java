/*
 * Read-only record of an id, title, content, address, share and cover links, an end time string, a
 * long publish time and an int online flag. Nothing in the class assigns these fields, so each
 * stays null or 0 unless it is set from outside.
 */
package com.dravator.basic.dao.model.response.practice;

public class PraticeActionBean {
    private String id;
    private String title;
    private String content;
    private String address;
    private String shareUrl;
    private String coverImg;
    private String endTime;
    private long publishTime;
    private int isOnline;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getAddress() {
        return address;
    }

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

    public String getShareUrl() {
        return shareUrl;
    }
}
