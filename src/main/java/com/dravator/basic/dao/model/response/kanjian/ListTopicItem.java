/*
 * Public-field holder for a topic: id, title, logo, url and an int readNum.
 */
package com.dravator.basic.dao.model.response.kanjian;

public class ListTopicItem {
    public String id;
    public String title;
    public String logo;
    public String url;
    public int readNum;
}
