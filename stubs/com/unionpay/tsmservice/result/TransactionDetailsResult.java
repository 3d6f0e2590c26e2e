// Stands in for UnionPay TSM's TransactionDetailsResult (vendor jar, not served); see TsmResult.
package com.unionpay.tsmservice.result;

import android.os.Parcel;

public class TransactionDetailsResult extends TsmResult {

    public TransactionDetailsResult(Parcel in) {
        super(in);
    }
}
