/*
 * Read-only set of push payload fields: ids, type and code strings, urls, a creation time and two
 * boolean flags. It has only getters, and any field left unfilled stays null, false or 0 by Java
 * defaults. Most values are strings, including isChild and mListpattern, and contentType is the
 * only int; NotifyMessage keeps isChild and listpattern as ints, so copying between the two needs
 * a conversion.
 */
package com.dravator.basic.dao.model.notification;

public class PushCustomBean {
    private boolean xwmrtcPush;
    private boolean reporterConnection;
    private String id;
    private int contentType;
    private String mListpattern;
    private String url;
    private String pubUrl;
    private String isChild;
    private String msgCode;
    private String msgType;
    private String messageId;
    private String type;
    private String createTime;
    private String pushId;

    /**
     * The getter spells the flag in capitals, unlike the field xwmrtcPush.
     */
    public boolean isXWMRTCPush() {
        return xwmrtcPush;
    }

    public boolean isReporterConnection() {
        return reporterConnection;
    }

    public String getId() {
        return id;
    }

    public int getContentType() {
        return contentType;
    }

    /**
     * The getter keeps the field's lower-case m prefix in its name.
     */
    public String getmListpattern() {
        return mListpattern;
    }

    public String getUrl() {
        return url;
    }

    public String getPubUrl() {
        return pubUrl;
    }

    public String getIsChild() {
        return isChild;
    }

    public String getMsgCode() {
        return msgCode;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getType() {
        return type;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPushId() {
        return pushId;
    }
}
