/*
 * One collected content item with an id, title, publish time, cover and content type code, all
 * private with getters only and no setters.
 */
package com.dravator.basic.dao.model.response.user;

public class CollectionBean {
    private String title;
    private String publishTime;
    private String cover;
    private int contentType;
    private String id;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getCover() {
        return cover;
    }

    public int getContentType() {
        return contentType;
    }
}
