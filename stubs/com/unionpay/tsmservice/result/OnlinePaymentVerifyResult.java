// Stands in for UnionPay TSM's OnlinePaymentVerifyResult (vendor jar, not served); see TsmResult.
package com.unionpay.tsmservice.result;

import android.os.Parcel;

public class OnlinePaymentVerifyResult extends TsmResult {

    public OnlinePaymentVerifyResult(Parcel in) {
        super(in);
    }
}
