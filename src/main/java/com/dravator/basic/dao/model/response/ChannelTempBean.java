/*
 * Pairs a channel alias with the isDefaultSub int. Both are set only through the two-argument
 * constructor and are read through getters.
 */
package com.dravator.basic.dao.model.response;

public class ChannelTempBean {
    private String alias;
    private int isDefaultSub;

    public ChannelTempBean() {
    }

    public ChannelTempBean(String alias, int isDefaultSub) {
        this.alias = alias;
        this.isDefaultSub = isDefaultSub;
    }

    public String getAlias() {
        return alias;
    }

    public int getIsDefaultSub() {
        return isDefaultSub;
    }
}
