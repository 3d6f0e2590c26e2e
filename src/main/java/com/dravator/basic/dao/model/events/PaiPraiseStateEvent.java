/*
 * Snapshot of one item's flags and counters, keyed by id: praise and collect states as ints, plus
 * share, comment and praise counts and an activity flag. Every field is public and has a getter;
 * all fields except commentCount also have a setter, so commentCount is written only by direct
 * field access. There is only the default constructor, so any int left unset stays 0 and id stays
 * null.
 */
package com.dravator.basic.dao.model.events;

public class PaiPraiseStateEvent {
    public String id;
    public int isPraise;
    public int shareCount;
    public int activityFlag;
    public int commentCount;
    public int praiseCount;
    public int isCollect;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public int getActivityFlag() {
        return activityFlag;
    }

    public void setActivityFlag(int activityFlag) {
        this.activityFlag = activityFlag;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }
}
