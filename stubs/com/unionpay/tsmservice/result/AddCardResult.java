// Stands in for UnionPay TSM's AddCardResult (vendor jar, not served); see TsmResult.
package com.unionpay.tsmservice.result;

import android.os.Parcel;

public class AddCardResult extends TsmResult {

    public AddCardResult(Parcel in) {
        super(in);
    }
}
