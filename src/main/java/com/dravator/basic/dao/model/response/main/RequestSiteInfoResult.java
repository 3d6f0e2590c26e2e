package com.dravator.basic.dao.model.response.main;

import java.util.List;

public class RequestSiteInfoResult {
    private List<ChannelJson> channelsJson;
    private String id;

    public List<ChannelJson> getChannelsJson() {
        return channelsJson;
    }

    public String getId() {
        return id;
    }
}
