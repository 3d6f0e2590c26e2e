package com.dravator.basic.dao.model.params.news;

public class RecommendNewsDislikeParams {
    private String m2oId;
    private String contentId;
    private String str;

    public RecommendNewsDislikeParams() {
    }

    public RecommendNewsDislikeParams(String contentId, String str) {
        this.contentId = contentId;
        this.str = str;
    }

    public void setM2oId(String m2oId) {
        this.m2oId = m2oId;
    }
}
