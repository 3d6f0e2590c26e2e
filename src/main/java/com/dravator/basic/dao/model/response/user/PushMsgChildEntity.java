/*
 * Holds one message's five values in private fields that have getters but no setters or
 * constructor, so only in-class or reflective code can fill them. Both timing and createtime are
 * kept as strings.
 */
package com.dravator.basic.dao.model.response.user;

public class PushMsgChildEntity {
    private String title;
    private String content;
    private int isTiming;
    private String timing;
    private String createtime;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getIsTiming() {
        return isTiming;
    }

    public String getTiming() {
        return timing;
    }

    public String getCreatetime() {
        return createtime;
    }
}
