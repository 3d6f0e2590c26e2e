// Stands in for UnionPay TSM's SendCustomDataResult (vendor jar, not served); see TsmResult.
package com.unionpay.tsmservice.result;

import android.os.Parcel;

public class SendCustomDataResult extends TsmResult {

    public SendCustomDataResult(Parcel in) {
        super(in);
    }
}
