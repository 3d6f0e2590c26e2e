/*
 * Holds merchantId, cardType, payScore and password with getters and setters; the fields are also
 * public, so direct writes and the setters change the same values.
 */
package com.dravator.basic.dao.model.response.user;

public class WalletPayParam {
    public String merchantId;
    public int cardType;
    /**
     * An int, so an unset payScore reads as 0.
     */
    public int payScore;
    public String password;

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public int getPayScore() {
        return payScore;
    }

    public void setPayScore(int payScore) {
        this.payScore = payScore;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
