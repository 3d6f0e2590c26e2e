/*
 * Holds an added score, an available score, a message and a time string, and the fields are public
 * as well as exposed through getters.
 */
package com.dravator.basic.dao.model.response.news;

public class AddIntegralHZResponse {
    public int addScore;
    public int availableScore;
    public String message;
    public String time;

    public int getAddScore() {
        return addScore;
    }

    public int getAvailableScore() {
        return availableScore;
    }

    public String getMessage() {
        return message;
    }

    public String getTime() {
        return time;
    }
}
