/*
 * Holds a channel list with its thumb, id and two int flags. The fields are public and also have
 * getters, but only list has a setter, so the others change only by direct assignment.
 */
package com.dravator.basic.dao.model.response;

import java.util.List;

public class ChannelListResult {
    public List<ChannelBean> list;
    public String thumb;
    public String id;
    public int channelType;
    public int isShowSub;

    public List<ChannelBean> getList() {
        return list;
    }

    public void setList(List<ChannelBean> list) {
        this.list = list;
    }

    public String getThumb() {
        return thumb;
    }

    public String getId() {
        return id;
    }

    public int getChannelType() {
        return channelType;
    }

    public int getIsShowSub() {
        return isShowSub;
    }
}
