/*
 * Nests a Balance holding balance and userName strings; balance stays null until assigned.
 */
package com.dravator.basic.dao.model.response.wallet;

public class ECardBalanceBean {
    public ECardBalanceBean.Balance balance;

    public static class Balance {
        public String balance;
        public String userName;
    }
}
