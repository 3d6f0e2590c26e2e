/*
 * Holds one shop item: promotion text, sale and cost prices as strings, a name, an image and a
 * URL, plus int fields for isHot, isMainThrust, explainState, explainTime and pageSort. Every
 * field is private with only a getter, and the class has no setters or constructors with
 * arguments. The prices stay strings, so no numeric format is fixed here.
 */
package com.dravator.basic.dao.model.response.allive;

public class ShopBean {
    private String promotionInformation;
    private int isHot;
    private int pageSort;
    private String shopPrice;
    private String costPrice;
    private int isMainThrust;
    private String shopName;
    private int explainState;
    private int explainTime;
    private String shopImg;
    private String shopUrl;

    public String getPromotionInformation() {
        return promotionInformation;
    }

    public int getIsHot() {
        return isHot;
    }

    public int getPageSort() {
        return pageSort;
    }

    public String getShopPrice() {
        return shopPrice;
    }

    public String getCostPrice() {
        return costPrice;
    }

    public int getIsMainThrust() {
        return isMainThrust;
    }

    public String getShopName() {
        return shopName;
    }

    public int getExplainState() {
        return explainState;
    }

    public int getExplainTime() {
        return explainTime;
    }

    public String getShopImg() {
        return shopImg;
    }

    public String getShopUrl() {
        return shopUrl;
    }
}
