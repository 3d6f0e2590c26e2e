/*
 * Read-only record of one message: the sender's portrait, name and signature, the creation time,
 * the text and a state string. There are no setters or constructor arguments, so the fields are
 * filled from outside this class or stay null.
 */
package com.dravator.basic.dao.model.response.subscribe;

public class QueryMessageByMediaListBean {
    private String userPortrait;
    private String userName;
    private String userSign;
    private String createTime;
    private String content;
    private String state;

    public String getUserPortrait() {
        return userPortrait;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserSign() {
        return userSign;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }

    public String getState() {
        return state;
    }
}
