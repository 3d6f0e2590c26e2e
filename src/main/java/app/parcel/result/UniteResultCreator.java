/*
 * Parcelable creator that restores a UniteResult through its parcel constructor and allocates
 * typed UniteResult arrays.
 */
package app.parcel.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.result.UniteResult;

public final class UniteResultCreator implements Parcelable.Creator<UniteResult> {
    @Override
    public final UniteResult createFromParcel(Parcel parcel) {
        return new UniteResult(parcel);
    }

    @Override
    public final UniteResult[] newArray(int size) {
        return new UniteResult[size];
    }
}
