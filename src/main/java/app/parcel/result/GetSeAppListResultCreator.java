/*
 * Parcelable creator that rebuilds a GetSeAppListResult by passing the parcel to its constructor,
 * and allocates arrays of that type.
 */
package app.parcel.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.result.GetSeAppListResult;

public final class GetSeAppListResultCreator implements Parcelable.Creator<GetSeAppListResult> {
    @Override
    public final GetSeAppListResult createFromParcel(Parcel parcel) {
        return new GetSeAppListResult(parcel);
    }

    @Override
    public final GetSeAppListResult[] newArray(int size) {
        return new GetSeAppListResult[size];
    }
}
