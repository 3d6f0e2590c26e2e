/*
 * Holds a single presentType int, readable through its getter.
 */
package com.dravator.basic.dao.model.response.allive;

public class SendGiftResponse {
    private int presentType;

    public int getPresentType() {
        return presentType;
    }
}
