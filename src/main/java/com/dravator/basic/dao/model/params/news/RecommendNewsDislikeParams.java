/*
 * A plain holder for m2oId, contentId and reason. Unlike the other params it has no map or parcel
 * code.
 */
package com.dravator.basic.dao.model.params.news;

public class RecommendNewsDislikeParams {
    private String m2oId;
    private String contentId;
    private String reason;

    public RecommendNewsDislikeParams() {
    }

    public RecommendNewsDislikeParams(String contentId, String reason) {
        this.contentId = contentId;
        this.reason = reason;
    }

    public void setM2oId(String m2oId) {
        this.m2oId = m2oId;
    }
}
