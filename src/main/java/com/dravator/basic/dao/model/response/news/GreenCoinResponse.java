/*
 * Holds a value, url, name and image as public strings, without accessors.
 */
package com.dravator.basic.dao.model.response.news;

public class GreenCoinResponse {
    public String value;
    public String url;
    public String name;
    public String img;
}
