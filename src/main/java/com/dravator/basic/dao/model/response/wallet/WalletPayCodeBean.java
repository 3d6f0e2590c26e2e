/*
 * Holds a code's card name, logo, int qrValidTime, qrNo and orderId.
 */
package com.dravator.basic.dao.model.response.wallet;

public class WalletPayCodeBean {
    public String cardName;
    public String logo;
    public int qrValidTime;
    public String qrNo;
    public String orderId;
}
