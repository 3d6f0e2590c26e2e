package com.dravator.basic.dao.model.response.strait;

public class PostTopicData {
    public String topicId;
    public String topicName;

    public String getTopicId() {
        return topicId;
    }

    public String getTopicName() {
        return topicName;
    }
}
