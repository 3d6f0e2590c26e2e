/*
 * Carries one public boolean, isHide, set once through the constructor.
 */
package com.dravator.basic.dao.model.events;

public class FloatViewEvent {

    public boolean isHide;

    public FloatViewEvent(boolean isHide) {
        this.isHide = isHide;
    }



}
