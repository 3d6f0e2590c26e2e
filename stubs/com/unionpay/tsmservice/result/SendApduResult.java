// Stands in for UnionPay TSM's SendApduResult (vendor jar, not served); see TsmResult.
package com.unionpay.tsmservice.result;

import android.os.Parcel;

public class SendApduResult extends TsmResult {

    public SendApduResult(Parcel in) {
        super(in);
    }
}
