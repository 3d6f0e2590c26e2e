/*
 * Holds card number, name and phone as strings, with no logic.
 */
package com.dravator.basic.dao.model.response.wallet;

public class ECardUserCardInfo {
    public String cardno;
    public String name;
    public String phone;
}
