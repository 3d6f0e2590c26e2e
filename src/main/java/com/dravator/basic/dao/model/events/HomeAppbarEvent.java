/*
 * Holds one public boolean, appbarStatus, supplied through its only constructor.
 */
package com.dravator.basic.dao.model.events;

public class HomeAppbarEvent {

    public  boolean appbarStatus;
    public HomeAppbarEvent(boolean appbarStatus){
        this.appbarStatus = appbarStatus;
    }
}
