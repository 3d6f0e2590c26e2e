package com.dravator.basic.dao.model.response.user;

/**
 * The meal card of the user: its holder, the balance as shown, and the pay code the canteen scans.
 */
public class MealCardInfoBean {
    public String name;
    public String departmentName;
    public String balanceFormat;
    public String qrCode;
}
