/*
 * Holds the mPrice and mInteger strings, each readable only through its getter.
 */
package com.dravator.basic.dao.model.response.allive;

public class RechargeBean {
    private String mPrice;
    private String mInteger;

    public String getmPrice() {
        return mPrice;
    }

    public String getmInteger() {
        return mInteger;
    }
}
