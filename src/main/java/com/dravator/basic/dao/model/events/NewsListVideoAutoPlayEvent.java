/*
 * Describes a list video by position, play url and a backFullScreen flag, all set by the
 * three-argument constructor. That constructor takes the position before the flag, in a different
 * order from the field declarations.
 */
package com.dravator.basic.dao.model.events;

public class NewsListVideoAutoPlayEvent {
    private boolean backFullScreen;
    private int position;
    private String playUrl;

    public NewsListVideoAutoPlayEvent() {
    }

    public NewsListVideoAutoPlayEvent(int position, boolean backFullScreen, String playUrl) {
        this.position = position;
        this.backFullScreen = backFullScreen;
        this.playUrl = playUrl;
    }

    public boolean isBackFullScreen() {
        return backFullScreen;
    }

    public int getPosition() {
        return position;
    }

    public String getPlayUrl() {
        return playUrl;
    }
}
