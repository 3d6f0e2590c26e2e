package com.dravator.basic.dao.model.events;

/**
 * Asks for a count (read 0, share 1, praise 2) to be added to a content item.
 */
public class AddCountEvent {
    public int contentType;
    public String contentId;
    public int type;

    public AddCountEvent() {
    }

    public AddCountEvent(String contentId, int contentType, int type) {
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
