/*
 * Pairs an id with an int collectState; the constructor takes the state first and the id second.
 */
package com.dravator.basic.dao.model.events;

public class PaiCollectEvent {
    private String id;
    private int collectState;

    public PaiCollectEvent() {
    }

    public PaiCollectEvent(int collectState, String id) {
        this.collectState = collectState;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public int getCollectState() {
        return collectState;
    }
}
