/*
 * Holds txnNo and payinfo strings plus a nested PayeeInfo carrying the payee name.
 */
package com.dravator.basic.dao.model.response.wallet;

public class WalletOrderInfo {
    public String txnNo;
    public String payinfo;
    public WalletOrderInfo.PayeeInfo payeeInfo;

    public static class PayeeInfo {
        public String name;
    }
}
