/*
 * Carries a status, a label and a flag for showing that label, all as public fields.
 * statusOpenRefresh is 1 and statusFinishRefresh is 2; the one-argument constructor leaves the
 * label null and the flag false.
 */
package com.dravator.basic.dao.model.events;

public class TwoLevelRefreshEvent {
    public static final int statusFinishRefresh = 2;
    public static final int statusOpenRefresh = 1;

    public int status;
    public boolean isShowLabel;
    public String label;

    public TwoLevelRefreshEvent() {
    }

    public TwoLevelRefreshEvent(int status) {
        this.status = status;
    }

    public TwoLevelRefreshEvent(int status, boolean isShowLabel, String label) {
        this.status = status;
        this.isShowLabel = isShowLabel;
        this.label = label;
    }
}
