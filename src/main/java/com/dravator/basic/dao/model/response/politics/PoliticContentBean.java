/*
 * Serializable item with an id, title and share URL. Its fields are public, and only title also
 * has a setter. GetContentListResponse parcels lists of it through Java serialization.
 */
package com.dravator.basic.dao.model.response.politics;

import java.io.Serializable;

public class PoliticContentBean implements Serializable {
    public String id;
    public String title;
    public String shareUrl;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
