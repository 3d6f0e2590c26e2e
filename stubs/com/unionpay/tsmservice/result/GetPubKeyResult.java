// Stands in for UnionPay TSM's GetPubKeyResult (vendor jar, not served); see TsmResult.
package com.unionpay.tsmservice.result;

import android.os.Parcel;

public class GetPubKeyResult extends TsmResult {

    public GetPubKeyResult(Parcel in) {
        super(in);
    }
}
