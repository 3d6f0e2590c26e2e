/*
 * Carries one boolean select flag; the empty constructor leaves it false.
 */
package com.dravator.basic.dao.model.events;

public class ShortVideoFullscreenSelectEvent {
    private boolean select;

    public ShortVideoFullscreenSelectEvent() {
    }

    public ShortVideoFullscreenSelectEvent(boolean select) {
        this.select = select;
    }

    public boolean isSelect() {
        return select;
    }
}
