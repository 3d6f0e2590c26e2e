package com.dravator.basic.dao.model.response.hz;

import java.util.HashMap;

/**
 * The e-card figures of the user, posted (sticky) after the e-card info request. The server sends
 * them as a flat map; a key that is absent leaves the figure on screen as it was.
 */
public class ECardData {
    private final HashMap<String, String> cardDataMap;

    public ECardData(HashMap<String, String> cardDataMap) {
        this.cardDataMap = cardDataMap;
    }

    public HashMap<String, String> getCardDataMap() {
        return cardDataMap;
    }

    private String value(String key) {
        return cardDataMap == null ? null : cardDataMap.get(key);
    }

    private boolean has(String key) {
        return cardDataMap != null && cardDataMap.containsKey(key);
    }

    public String getOrderUrl() {
        return value("orderUrl");
    }

    public boolean hasECardStatus() {
        return has("eCardStatus");
    }

    public String getECardStatus() {
        return value("eCardStatus");
    }

    public boolean hasBalance() {
        return has("balance");
    }

    public String getBalance() {
        return value("balance");
    }

    public boolean hasBankCardNum() {
        return has("bankCardNum");
    }

    public String getBankCardNum() {
        return value("bankCardNum");
    }

    public boolean hasCouponNum() {
        return has("couponNum");
    }

    public String getCouponNum() {
        return value("couponNum");
    }
}
