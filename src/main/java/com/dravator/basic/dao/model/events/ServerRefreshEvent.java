/*
 * Empty class whose no-argument constructor does nothing, so instances carry no data.
 */
package com.dravator.basic.dao.model.events;

/**
 * 启动页刷新数据事件
 */

public class ServerRefreshEvent {

    public ServerRefreshEvent(){
    }
}
