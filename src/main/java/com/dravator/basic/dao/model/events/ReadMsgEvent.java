/*
 * Wraps one public int flag, isReadAll, which is given at construction and can be changed
 * afterwards.
 */
package com.dravator.basic.dao.model.events;

public class ReadMsgEvent {

    public int isReadAll;

    /**
     * @param isReadAll 0 单条条状态改变 1 所有状态改变
     */
    public ReadMsgEvent(int isReadAll) {
        this.isReadAll = isReadAll;
    }
}
