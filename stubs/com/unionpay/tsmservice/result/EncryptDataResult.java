// Stands in for UnionPay TSM's EncryptDataResult (vendor jar, not served); see TsmResult.
package com.unionpay.tsmservice.result;

import android.os.Parcel;

public class EncryptDataResult extends TsmResult {

    public EncryptDataResult(Parcel in) {
        super(in);
    }
}
