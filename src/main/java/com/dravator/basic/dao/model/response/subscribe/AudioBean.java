package com.dravator.basic.dao.model.response.subscribe;

public class AudioBean {
    public int fromType;
    public String mediaId;
    public String channelId;
    public int arg0;

    public AudioBean() {
    }

    public AudioBean(int arg0) {
        this.arg0 = arg0;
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
