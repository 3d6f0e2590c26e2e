/*
 * Read-only detail of one question: an id, an int type, the user name, the text and a list of file
 * strings, all null or zero until set from outside the class.
 */
package com.dravator.basic.dao.model.response.subscribe;

import java.util.List;

public class QueryQuestionDetailResponse {
    private String id;
    private int type;
    private List<String> files;
    private String userName;
    private String content;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public List<String> getFiles() {
        return files;
    }

    public String getUserName() {
        return userName;
    }

    public String getContent() {
        return content;
    }
}
