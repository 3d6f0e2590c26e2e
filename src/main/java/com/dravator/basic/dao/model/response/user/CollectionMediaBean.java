/*
 * Like a collected content item, but with a creation time in place of a publish time and an added
 * mediaId; every field is private and can only be read through getters.
 */
package com.dravator.basic.dao.model.response.user;

public class CollectionMediaBean {
    private String title;
    private String createTime;
    private String cover;
    private String mediaId;
    private int contentType;
    private String id;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCover() {
        return cover;
    }

    public String getMediaId() {
        return mediaId;
    }

    public int getContentType() {
        return contentType;
    }
}
