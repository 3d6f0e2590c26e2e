/*
 * Holds one content item's state and four counters as public fields. The four counters have
 * setters so they can be changed in place, while state and the content fields have only getters.
 */
package com.dravator.basic.dao.model.response.user;

public class PunchTheClockBean {
    /**
     * An int with no meaning defined in this class; nothing here checks its range.
     */
    public int state;
    public int praiseNum;
    public String contentId;
    public int contentType;
    public String contentTitle;
    public int visitNum;
    public int commentNum;
    public int shareNum;

    public int getState() {
        return state;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public String getContentId() {
        return contentId;
    }

    public int getContentType() {
        return contentType;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public int getVisitNum() {
        return visitNum;
    }

    public void setVisitNum(int visitNum) {
        this.visitNum = visitNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getShareNum() {
        return shareNum;
    }

    public void setShareNum(int shareNum) {
        this.shareNum = shareNum;
    }
}
