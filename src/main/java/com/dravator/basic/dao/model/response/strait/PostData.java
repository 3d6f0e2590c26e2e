package com.dravator.basic.dao.model.response.strait;

import java.util.List;

public class PostData {
    public String topicIdAndName;
    public String title;
    public String content;
    public String address;
    public List<String> files;
    public String id;

    public String getTopicIdAndName() {
        return topicIdAndName;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getAddress() {
        return address;
    }

    public List<String> getFiles() {
        return files;
    }

    public String getId() {
        return id;
    }
}
