// Stands in for UnionPay TSM's GetSeAppListResult (vendor jar, not served); see TsmResult.
package com.unionpay.tsmservice.result;

import android.os.Parcel;

public class GetSeAppListResult extends TsmResult {

    public GetSeAppListResult(Parcel in) {
        super(in);
    }
}
