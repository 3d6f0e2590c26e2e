/*
 * Read-only holder for one gift record: a username, the gift's icon and name, and an int
 * giftCount. LiveCommentBean nests it.
 */
package com.dravator.basic.dao.model.response.live;

public class GiftRecordEntity {
    private String username;
    private String presentIcon;
    private String giftName;
    private int giftCount;

    public String getUsername() {
        return username;
    }

    public String getPresentIcon() {
        return presentIcon;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getGiftCount() {
        return giftCount;
    }
}
