/*
 * Carries one int availableScore set by the constructor; the empty constructor gives 0.
 */
package com.dravator.basic.dao.model.events;

public class UpdateIntegralEvent {
    private int availableScore;

    public UpdateIntegralEvent() {
    }

    public UpdateIntegralEvent(int availableScore) {
        this.availableScore = availableScore;
    }

    public int getAvailableScore() {
        return availableScore;
    }
}
