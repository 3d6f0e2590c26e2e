package com.dravator.basic.core.widget.gift.bean;

/**
 * A gift sent in a live room as the reward strip shows it: who sent which gift, how many, and how long
 * the row stays.
 */
public class SendGiftBean {
    public final String userId;
    public final String giftId;
    public final String userName;
    public final String giftName;
    public final String giftImg;
    public final int giftType;
    public final long stayTime;
    public int groupCount = 1;
    public String avatar;

    public SendGiftBean(String userId, String giftId, String userName, String giftName, String giftImg,
                        int giftType, long stayTime) {
        this.userId = userId;
        this.giftId = giftId;
        this.userName = userName;
        this.giftName = giftName;
        this.giftImg = giftImg;
        this.giftType = giftType;
        this.stayTime = stayTime;
    }

    public void setGroupCount(int groupCount) {
        this.groupCount = groupCount;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
