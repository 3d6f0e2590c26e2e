/*
 * Read-only record of a comment with a long createtime, content, a shoot title, an author name, a
 * head image, a reply name and an id. Nothing in the class sets these fields, so unset ones stay
 * null or 0.
 */
package com.dravator.basic.dao.model.response.shot;

public class CommentBean {
    private long createtime;
    private String content;
    private String shootTitle;
    private String userName;
    private String headImage;
    private String replyName;
    private String id;

    public long getCreatetime() {
        return createtime;
    }

    public String getContent() {
        return content;
    }

    public String getShootTitle() {
        return shootTitle;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getReplyName() {
        return replyName;
    }

    public String getId() {
        return id;
    }
}
