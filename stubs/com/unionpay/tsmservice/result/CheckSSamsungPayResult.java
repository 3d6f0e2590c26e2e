// Stands in for UnionPay TSM's CheckSSamsungPayResult (vendor jar, not served); see TsmResult.
package com.unionpay.tsmservice.result;

import android.os.Parcel;

public class CheckSSamsungPayResult extends TsmResult {

    public CheckSSamsungPayResult(Parcel in) {
        super(in);
    }
}
