/*
 * Read-only record of a stream with two cover image strings, a url, an id, an integer
 * isBroadcastImg code and an openRecord flag, all exposed through getters.
 */
package com.dravator.basic.dao.model.response.rtf;

public class RTFLiveBean {
    private String coverImg_s;
    private String url;
    private boolean openRecord;
    private String id;
    private int isBroadcastImg;
    private String coverImg;

    public String getCoverImg_s() {
        return coverImg_s;
    }

    public String getUrl() {
        return url;
    }

    public boolean isOpenRecord() {
        return openRecord;
    }

    public String getId() {
        return id;
    }

    public int getIsBroadcastImg() {
        return isBroadcastImg;
    }

    public String getCoverImg() {
        return coverImg;
    }
}
