/*
 * Pairs an int type with a long time stamp, both given to the constructor.
 */
package com.dravator.basic.common.bean;

public class RequestIntegralEvent {
    public int type;
    public long timeStamp;

    public RequestIntegralEvent(int type, long timeStamp) {
        this.type = type;
        this.timeStamp = timeStamp;
    }
}
