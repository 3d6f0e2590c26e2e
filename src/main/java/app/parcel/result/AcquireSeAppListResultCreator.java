/*
 * Parcelable creator that rebuilds an AcquireSeAppListResult by passing the parcel to its
 * constructor, and allocates typed arrays of that result.
 */
package app.parcel.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.result.AcquireSeAppListResult;

public final class AcquireSeAppListResultCreator implements Parcelable.Creator<AcquireSeAppListResult> {
    @Override
    public final AcquireSeAppListResult createFromParcel(Parcel parcel) {
        return new AcquireSeAppListResult(parcel);
    }

    @Override
    public final AcquireSeAppListResult[] newArray(int size) {
        return new AcquireSeAppListResult[size];
    }
}
