/*
 * Read-only record of a channel: name, id, a group-json address, an int group type and a long
 * version, with no setters.
 */
package com.dravator.basic.dao.model.response.topic;

public class TopicChannelBean {
    private String name;
    private String id;
    private String groupJsonUrl;
    private int topicGroupType;
    private long version;

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getGroupJsonUrl() {
        return groupJsonUrl;
    }

    public int getTopicGroupType() {
        return topicGroupType;
    }

    public long getVersion() {
        return version;
    }
}
