/*
 * Parcelable creator that rebuilds an OnlinePaymentVerifyResult by passing the parcel to its
 * constructor, and allocates typed arrays of that result.
 */
package app.parcel.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.result.OnlinePaymentVerifyResult;

public final class OnlinePaymentVerifyResultCreator implements Parcelable.Creator<OnlinePaymentVerifyResult> {
    @Override
    public final OnlinePaymentVerifyResult createFromParcel(Parcel parcel) {
        return new OnlinePaymentVerifyResult(parcel);
    }

    @Override
    public final OnlinePaymentVerifyResult[] newArray(int size) {
        return new OnlinePaymentVerifyResult[size];
    }
}
