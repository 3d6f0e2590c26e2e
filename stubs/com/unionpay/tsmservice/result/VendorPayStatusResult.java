// Stands in for UnionPay TSM's VendorPayStatusResult (vendor jar, not served); see TsmResult.
package com.unionpay.tsmservice.result;

import android.os.Parcel;

public class VendorPayStatusResult extends TsmResult {

    public VendorPayStatusResult(Parcel in) {
        super(in);
    }
}
