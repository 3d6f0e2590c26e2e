// Stands in for UnionPay TSM's GetEncryptDataResult (vendor jar, not served); see TsmResult.
package com.unionpay.tsmservice.result;

import android.os.Parcel;

public class GetEncryptDataResult extends TsmResult {

    public GetEncryptDataResult(Parcel in) {
        super(in);
    }
}
