/*
 * Groups brand figures into ecard and mall parts, each paired with an int flag, and keeps every
 * amount and count as a string.
 */
package com.dravator.basic.dao.model.response.user;

public class BrandBean {
    public BrandBean.EcardData ecardData;
    public BrandBean.MallData mallData;
    public String brandUrl;
    public int isEcardBrand;
    public int isMallBrand;

    public static class EcardData {
        /**
         * Amounts are strings, so any sum or comparison needs them parsed first.
         */
        public String todayAmount;
        public String todayOrderNum;
        public String ecardAmount;
        public String paycardAmount;
        public String birthdayAmount;
        public String couponAmount;
    }

    public static class MallData {
        public String todayAmount;
        public String todayOrderNum;
        public String needSendNum;
        public String needRefundNum;
        public String orderUrl;
        public String consumeUrl;
    }
}
