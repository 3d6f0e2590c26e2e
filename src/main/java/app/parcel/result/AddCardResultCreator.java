/*
 * Parcelable creator that rebuilds an AddCardResult from its parcel constructor and allocates
 * typed AddCardResult arrays.
 */
package app.parcel.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.result.AddCardResult;

public final class AddCardResultCreator implements Parcelable.Creator<AddCardResult> {
    @Override
    public final AddCardResult createFromParcel(Parcel parcel) {
        return new AddCardResult(parcel);
    }

    @Override
    public final AddCardResult[] newArray(int size) {
        return new AddCardResult[size];
    }
}
