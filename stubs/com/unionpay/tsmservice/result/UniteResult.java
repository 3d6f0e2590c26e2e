// Stands in for UnionPay TSM's UniteResult (vendor jar, not served); see TsmResult.
package com.unionpay.tsmservice.result;

import android.os.Parcel;

public class UniteResult extends TsmResult {

    public UniteResult(Parcel in) {
        super(in);
    }
}
