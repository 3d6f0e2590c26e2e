/*
 * Carries a media id, an int named isSubscribe and a list position, all public fields with
 * getters. The two-argument constructor leaves mediaPosition at 0, the same value as the first
 * position, so a receiver cannot tell "no position given" from position 0.
 */
package com.dravator.basic.dao.model.events;

public class MediaFollowEvent {
    public String mediaId;
    public int isSubscribe;
    public int mediaPosition;

    public MediaFollowEvent() {
    }

    public MediaFollowEvent(String mediaId, int isSubscribe) {
        this.mediaId = mediaId;
        this.isSubscribe = isSubscribe;
    }

    public MediaFollowEvent(String mediaId, int isSubscribe, int mediaPosition) {
        this.mediaId = mediaId;
        this.isSubscribe = isSubscribe;
        this.mediaPosition = mediaPosition;
    }

    public String getMediaId() {
        return mediaId;
    }

    public int getIsSubscribe() {
        return isSubscribe;
    }

    public int getMediaPosition() {
        return mediaPosition;
    }
}
