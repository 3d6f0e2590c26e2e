package com.dravator.basic.dao.model.response.user;

/**
 * The state of a meal-card payment: paid (isPay 1) or not, with the amount, order number and time
 * of a paid one.
 */
public class WalletPaySuccess {
    public int isPay;
    public String payScore;
    public String orderNo;
    public String payTime;
}
