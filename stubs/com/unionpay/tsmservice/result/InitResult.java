// Stands in for UnionPay TSM's InitResult (vendor jar, not served); see TsmResult.
package com.unionpay.tsmservice.result;

import android.os.Parcel;

public class InitResult extends TsmResult {

    public InitResult(Parcel in) {
        super(in);
    }
}
