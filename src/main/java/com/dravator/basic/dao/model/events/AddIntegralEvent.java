package com.dravator.basic.dao.model.events;

/**
 * Asks for points to be granted for an action on a content item; type names the action
 * (0 read, 1 share, 2 praise, 8/11/12 login and binding, 16 comment, 100 follow).
 */
public class AddIntegralEvent {
    public int contentType;
    public String contentId;
    public int type;

    public AddIntegralEvent() {
    }

    public AddIntegralEvent(String contentId, int contentType, int type) {
        this.contentId = contentId;
        this.contentType = contentType;
        this.type = type;
    }

    public int getContentType() {
        return contentType;
    }

    public String getContentId() {
        return contentId;
    }

    public int getType() {
        return type;
    }
}
