/*
 * Read-only holder for a push message: its title, its content text and a PushCustomBean of extra
 * fields, with getters only and no setters.
 */
package com.dravator.basic.dao.model.notification;

public class PushBean {
    private PushCustomBean custom;
    private String content;
    private String title;

    public PushCustomBean getCustom() {
        return custom;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }
}
