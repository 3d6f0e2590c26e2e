/*
 * Parcelable creator that restores a GetSeIdResult through its parcel constructor and allocates
 * typed GetSeIdResult arrays.
 */
package app.parcel.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.result.GetSeIdResult;

public final class GetSeIdResultCreator implements Parcelable.Creator<GetSeIdResult> {
    @Override
    public final GetSeIdResult createFromParcel(Parcel parcel) {
        return new GetSeIdResult(parcel);
    }

    @Override
    public final GetSeIdResult[] newArray(int size) {
        return new GetSeIdResult[size];
    }
}
