/*
 * Read-only record with id, title, cover image and url strings, and no setters.
 */
package com.dravator.basic.dao.model.response.subscribe;

public class XcLiveBean {
    private String id;
    private String title;
    private String coverImg;
    private String url;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getUrl() {
        return url;
    }
}
