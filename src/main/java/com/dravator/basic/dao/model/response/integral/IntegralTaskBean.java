/*
 * Read-only holder for one task: a title, a description, a score, and the ints finishNum and
 * limitNum, which the class stores but never compares.
 */
package com.dravator.basic.dao.model.response.integral;

public class IntegralTaskBean {
    private String title;
    private String description;
    private int score;
    private int finishNum;
    private int limitNum;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getScore() {
        return score;
    }

    public int getFinishNum() {
        return finishNum;
    }

    public int getLimitNum() {
        return limitNum;
    }
}
