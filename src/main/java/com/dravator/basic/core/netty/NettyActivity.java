package com.dravator.basic.core.netty;

import com.dravator.basic.core.base.BaseActivity;

/**
 * A screen on the live room's message socket: it hears when the socket is connected and each
 * message the room sends (a JSON text).
 */
public abstract class NettyActivity extends BaseActivity {

    /** The screen's views; a live room that has any sets them up here. */
    @Override
    public void initView2() {
    }

    public abstract void onNettyConnected();

    public abstract void onMessageReceived(String data);
}
