package com.dravator.basic.core.holder;

/**
 * A list card with a horizontal inner list that follows the outer list's scrolling: the page hands
 * it the scroll offset. Cards without such a list ignore it.
 */
public interface ScrollableCardHolder {

    default void setScrollHor(int dx) {
    }
}
