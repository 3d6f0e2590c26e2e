/*
 * Read-only chat room message: an int type, the text and an XYMsgBean.DetailBean detail, with
 * getters only.
 */
package com.dravator.basic.dao.model.others;

public class ChatRoomMsgBean {
    private int msgType;
    private String msg;
    private XYMsgBean.DetailBean detail;

    public int getMsgType() {
        return msgType;
    }

    public String getMsg() {
        return msg;
    }

    public XYMsgBean.DetailBean getDetail() {
        return detail;
    }
}
