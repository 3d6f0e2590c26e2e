// Stands in for UnionPay TSM's OpenChannelResult (vendor jar, not served); see TsmResult.
package com.unionpay.tsmservice.result;

import android.os.Parcel;

public class OpenChannelResult extends TsmResult {

    public OpenChannelResult(Parcel in) {
        super(in);
    }
}
