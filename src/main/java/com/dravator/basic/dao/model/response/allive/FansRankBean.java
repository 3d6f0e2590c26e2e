/*
 * Holds a head image, a user name and a price, all strings readable only through getters.
 */
package com.dravator.basic.dao.model.response.allive;

public class FansRankBean {
    private String headImg;
    private String userName;
    private String price;

    public String getHeadImg() {
        return headImg;
    }

    public String getUserName() {
        return userName;
    }

    public String getPrice() {
        return price;
    }
}
