/*
 * Plain public fields for one message-type entry: a resource id, a title, an unread count and a
 * selection flag.
 */
package com.dravator.basic.dao.model.others;

public class MeMsgTypeBean {
    public int resId;
    public String title;
    public int noReadCount;
    public boolean isSelect;
}
