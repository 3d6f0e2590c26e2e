/*
 * Read-only holder for one live comment: user names, ids, an avatar, an int type, a time and the
 * content, plus optional nested GiftRecordEntity and ActivityInfoBean objects. The class never
 * checks type against which nested object is set.
 */
package com.dravator.basic.dao.model.response.live;

public class LiveCommentBean {
    private String id;
    private String siteId;
    private String userName;
    private String newUserName;
    private String userId;
    private String dftName;
    private String userHead;
    private int type;
    private String createtime;
    private String content;
    private GiftRecordEntity giftRecord;
    private ActivityInfoBean activityInfo;

    public String getId() {
        return id;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getUserName() {
        return userName;
    }

    public String getNewUserName() {
        return newUserName;
    }

    public String getUserId() {
        return userId;
    }

    public String getDftName() {
        return dftName;
    }

    public String getUserHead() {
        return userHead;
    }

    /**
     * The only setter, so userHead is the one field that can be replaced after the object is
     * filled.
     */
    public void setUserHead(String userHead) {
        this.userHead = userHead;
    }

    public int getType() {
        return type;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getContent() {
        return content;
    }

    public GiftRecordEntity getGiftRecord() {
        return giftRecord;
    }

    public ActivityInfoBean getActivityInfo() {
        return activityInfo;
    }
}
