/*
 * Holds one card's display and account values for a list row; itemType picks the row's layout
 * through MultiItemEntity.
 */
package com.dravator.basic.dao.model.response.wallet;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MyCardBean implements MultiItemEntity {
    public String logo;
    public String cardNo;
    public String bankName;
    public String bankCode;
    public int cardType;
    public int isEcard;
    public int isSubCard;
    public String accId;
    public String pageBgUrl;
    public String cardBgUrl;
    public String fontColor;
    public int balance;
    public String brandId;
    public String userName;
    public int itemType;
    public float scale;
    public boolean showBalance;

    /**
     * The multi-type adapter calls this to choose a layout; it returns whatever was last assigned
     * to itemType, 0 by default.
     */
    public int getItemType() {
        return itemType;
    }
}
