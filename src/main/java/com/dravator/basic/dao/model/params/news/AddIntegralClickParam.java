/*
 * Plain holder of content, a timestamp and a sign, with no map or parcel code.
 */
package com.dravator.basic.dao.model.params.news;

public class AddIntegralClickParam {
    public String content;
    public long timeStamp;
    public String sign;
}
