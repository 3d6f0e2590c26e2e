// Stands in for UnionPay TSM's GetCardInfoBySpayResult (vendor jar, not served); see TsmResult.
package com.unionpay.tsmservice.result;

import android.os.Parcel;

public class GetCardInfoBySpayResult extends TsmResult {

    public GetCardInfoBySpayResult(Parcel in) {
        super(in);
    }
}
