/*
 * Read-only holder for an activity card with seven String fields: head and cover images, title,
 * createtime, url, contentType and id. There are no setters, so only code that writes the fields
 * directly can fill them.
 */
package com.dravator.basic.dao.model.response.live;

public class ActivityInfoBean {
    private String headImg;
    private String coverImg;
    private String title;
    private String createtime;
    private String url;
    private String contentType;
    private String id;

    public String getHeadImg() {
        return headImg;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getTitle() {
        return title;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getUrl() {
        return url;
    }

    public String getContentType() {
        return contentType;
    }

    public String getId() {
        return id;
    }
}
