/*
 * Pairs an id with a boolean named order, both set by the two-argument constructor; getOrder
 * returns the flag as given.
 */
package com.dravator.basic.dao.model.events;

public class LiveStateEvent {
    private String id;
    private boolean order;

    public LiveStateEvent() {
    }

    public LiveStateEvent(String id, boolean order) {
        this.id = id;
        this.order = order;
    }

    public String getId() {
        return id;
    }

    public boolean getOrder() {
        return order;
    }
}
