/*
 * Carries one int state; no constants here name its values, and the empty constructor leaves it 0.
 */
package com.dravator.basic.dao.model.events;

public class DetailVerticalPlayStateEvent {
    private int state;

    public DetailVerticalPlayStateEvent() {
    }

    public DetailVerticalPlayStateEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
