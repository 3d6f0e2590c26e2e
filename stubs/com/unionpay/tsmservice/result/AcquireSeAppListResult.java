// Stands in for UnionPay TSM's AcquireSeAppListResult (vendor jar, not served); see TsmResult.
package com.unionpay.tsmservice.result;

import android.os.Parcel;

public class AcquireSeAppListResult extends TsmResult {

    public AcquireSeAppListResult(Parcel in) {
        super(in);
    }
}
