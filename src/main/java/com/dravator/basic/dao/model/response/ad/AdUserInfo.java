/*
 * Holds four link URLs plus a coupon count and a balance, all as strings.
 */
package com.dravator.basic.dao.model.response.ad;

public class AdUserInfo {
    public String linkUrlBill;
    public String linkUrlCoupon;
    public String linkUrlBalance;
    public String linkUrlHome;
    public String couponCount;
    public String balance;
}
