/*
 * Groups a coupon campaign, its CouponItem list, and the flags and reduced price for one payment;
 * every field is public and set directly.
 */
package com.dravator.basic.dao.model.response.wallet;

import java.util.List;

public class WalletCouponInfo {
    public WalletCouponInfo.EventInfo eventInfo;
    public List<WalletCouponInfo.CouponItem> list;
    public boolean canUseCoupon;
    public boolean isUseCoupon;
    public String reducePrice;

    /**
     * faceValue and conditionValue are ints, unlike the String reducePrice above, and isSelect is
     * a plain mutable flag on each item.
     */
    public static class CouponItem {
        public int faceValue;
        public String couponTitle;
        public int conditionValue;
        public String useTime;
        public String bgimg;
        public boolean isSelect;
        public String btnBgcolor;
        public String fontColor;
        public int id;
    }

    /**
     * The coupon campaign: how many coupons one payment may use, and which cards it is limited to.
     */
    public static class EventInfo {
        public String title;
        public int useNum;
        public int isLimitBank;
        public int allowCardType;
        public List<String> bankRange;
    }
}
