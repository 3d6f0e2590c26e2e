/*
 * Plain holder for a success flag, an appKey, a token and a long expireTime. It has no setters and
 * is not Parcelable.
 */
package com.dravator.basic.dao.model.response.config;

public class SpeechData {
    private boolean success;
    private String appKey;
    private String token;
    private long expireTime;

    public boolean isSuccess() {
        return success;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getToken() {
        return token;
    }

    public long getExpireTime() {
        return expireTime;
    }
}
