/*
 * Plain holder of a timestamp, an int type and a sign, with no map or parcel code.
 */
package com.dravator.basic.dao.model.params.news;

public class AddIntegralTypeParam {
    public long timeStamp;
    public int type;
    public String sign;
}
