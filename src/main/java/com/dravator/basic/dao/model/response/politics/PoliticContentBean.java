package com.dravator.basic.dao.model.response.politics;

public class PoliticContentBean {
    public String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
