/*
 * Groups a site id, a version path and a list of ChannelJson entries, each exposed read-only
 * through a getter.
 */
package com.dravator.basic.dao.model.response.main;

import java.util.List;

public class RequestSiteInfoResult {
    private List<ChannelJson> channelsJson;
    private String id;
    private String versionJsonPath;

    public List<ChannelJson> getChannelsJson() {
        return channelsJson;
    }

    public String getId() {
        return id;
    }

    public String getVersionJsonPath() {
        return versionJsonPath;
    }
}
