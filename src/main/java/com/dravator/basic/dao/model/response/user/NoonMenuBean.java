/*
 * Holds a menu item's name, image and score text; scoreStr has no getter and is read as a public
 * field.
 */
package com.dravator.basic.dao.model.response.user;

public class NoonMenuBean {
    public String name;
    public String image;
    public String scoreStr;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
