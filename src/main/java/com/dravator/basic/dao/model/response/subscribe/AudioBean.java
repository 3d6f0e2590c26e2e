/*
 * A plain mutable holder, not Parcelable, that pairs the fromType code with a media id and a
 * channel id, which callers set one by one.
 */
package com.dravator.basic.dao.model.response.subscribe;

/**
 * Where a news audio was opened from (fromType), for the audio player list.
 */
public class AudioBean {
    public int fromType;
    public String mediaId;
    public String channelId;

    public AudioBean() {
    }

    /**
     * Leaves mediaId and channelId null until they are set.
     */
    public AudioBean(int fromType) {
        this.fromType = fromType;
    }

    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }
}
