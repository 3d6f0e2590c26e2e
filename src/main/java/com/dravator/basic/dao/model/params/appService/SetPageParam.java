/*
 * Pairs a user id with a selected index. The index is 0 when the no-argument constructor is used.
 */
package com.dravator.basic.dao.model.params.appService;

public class SetPageParam {
    public String userId;
    public int selectedIndex;

    public SetPageParam() {
    }

    public SetPageParam(String userId, int selectedIndex) {
        this.userId = userId;
        this.selectedIndex = selectedIndex;
    }
}
