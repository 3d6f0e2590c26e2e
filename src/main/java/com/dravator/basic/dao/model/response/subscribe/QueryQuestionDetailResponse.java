package com.dravator.basic.dao.model.response.subscribe;

import java.util.List;

public class QueryQuestionDetailResponse {
    private String id;
    private int type;
    private List<String> files;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public List<String> getFiles() {
        return files;
    }
}
