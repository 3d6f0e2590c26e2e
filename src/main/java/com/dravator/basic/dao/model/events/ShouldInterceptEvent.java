/*
 * Holds one public int, shouldIntercept; the constructor stores any int exactly as given.
 */
package com.dravator.basic.dao.model.events;

public class ShouldInterceptEvent {
    //0 不拦截 1 拦截
    public int shouldIntercept;

    public ShouldInterceptEvent(int shouldIntercept) {
        this.shouldIntercept = shouldIntercept;
    }

}
