/*
 * Carries one mediaId, set only through the second constructor and read through its getter.
 */
package com.dravator.basic.dao.model.response.user;

public class MediaFollowData {
    private String mediaId;

    public MediaFollowData() {
    }

    public MediaFollowData(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getMediaId() {
        return mediaId;
    }
}
