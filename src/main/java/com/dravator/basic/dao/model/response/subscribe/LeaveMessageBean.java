/*
 * A read-only holder of one message entry: the media logo, name and id, the message text, the
 * creation time and an unread count. It declares no setters or constructor and is not Parcelable.
 */
package com.dravator.basic.dao.model.response.subscribe;

public class LeaveMessageBean {
    private String mediaLogo;
    private String mediaName;
    private String content;
    private String createTime;
    private int unreadNum;
    private String id;
    private String mediaId;

    public String getId() {
        return id;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getMediaLogo() {
        return mediaLogo;
    }

    public String getMediaName() {
        return mediaName;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getUnreadNum() {
        return unreadNum;
    }
}
