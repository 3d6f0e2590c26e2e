/*
 * Read-only holder for one entry: a title, a createTime string and an int score.
 */
package com.dravator.basic.dao.model.response.integral;

public class IntegralDetailResponse {
    private String title;
    private String createTime;
    private int score;

    public String getTitle() {
        return title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getScore() {
        return score;
    }
}
