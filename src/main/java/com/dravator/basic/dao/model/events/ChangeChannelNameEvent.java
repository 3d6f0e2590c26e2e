/*
 * Holds one channel name string, fixed at construction; the empty constructor leaves it null.
 */
package com.dravator.basic.dao.model.events;

public class ChangeChannelNameEvent {
    private String channelName;

    public ChangeChannelNameEvent() {
    }

    public ChangeChannelNameEvent(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelName() {
        return channelName;
    }
}
