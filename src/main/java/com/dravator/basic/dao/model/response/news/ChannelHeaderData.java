package com.dravator.basic.dao.model.response.news;

import java.util.List;

/**
 * One header block of a news channel (banner channels, top news, middle navigation ...). The type
 * (20000, 20004 ...) picks the holder that draws it, and each holder knows which item class its
 * type carries (news items, channels, sub-channels ...), so the items are kept as a plain list.
 */
public class ChannelHeaderData {
    private final int type;
    @SuppressWarnings("rawtypes")
    private final List itemData;
    public boolean isHomeServer;

    public ChannelHeaderData(int type, List<?> itemData) {
        this.type = type;
        this.itemData = itemData;
    }

    public int getType() {
        return type;
    }

    @SuppressWarnings("rawtypes")
    public List getItemData() {
        return itemData;
    }
}
