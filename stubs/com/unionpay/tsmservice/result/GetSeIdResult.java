// Stands in for UnionPay TSM's GetSeIdResult (vendor jar, not served); see TsmResult.
package com.unionpay.tsmservice.result;

import android.os.Parcel;

public class GetSeIdResult extends TsmResult {

    public GetSeIdResult(Parcel in) {
        super(in);
    }
}
