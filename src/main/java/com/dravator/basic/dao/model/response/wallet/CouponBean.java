/*
 * Holds one coupon's display values as public fields; all are Strings except the int isQrCode.
 */
package com.dravator.basic.dao.model.response.wallet;

public class CouponBean {
    public String prizeName;
    public String startTime;
    public String endTime;
    public String faceValue;
    public String statusName;
    public String totalValue;
    public int isQrCode;
    public String couponCode;
    public String rule;
    public String url;
    public String qrCode;
}
