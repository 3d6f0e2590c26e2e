// Stands in for UnionPay TSM's MessageDetailsResult (vendor jar, not served); see TsmResult.
package com.unionpay.tsmservice.result;

import android.os.Parcel;

public class MessageDetailsResult extends TsmResult {

    public MessageDetailsResult(Parcel in) {
        super(in);
    }
}
