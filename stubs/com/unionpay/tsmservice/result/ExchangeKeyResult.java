// Stands in for UnionPay TSM's ExchangeKeyResult (vendor jar, not served); see TsmResult.
package com.unionpay.tsmservice.result;

import android.os.Parcel;

public class ExchangeKeyResult extends TsmResult {

    public ExchangeKeyResult(Parcel in) {
        super(in);
    }
}
