/*
 * Holds two read-only boolean switches, showMore and showEnable, and each is false by default.
 */
package com.dravator.basic.dao.model.response.main;

public class LeaderConfigResponse {
    private boolean showMore;
    private boolean showEnable;

    public boolean isShowMore() {
        return showMore;
    }

    public boolean isShowEnable() {
        return showEnable;
    }
}
