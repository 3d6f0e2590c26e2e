/*
 * Parcelable creator that reads a GetPubKeyResult back through its parcel constructor and
 * allocates typed GetPubKeyResult arrays.
 */
package app.parcel.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.result.GetPubKeyResult;

public final class GetPubKeyResultCreator implements Parcelable.Creator<GetPubKeyResult> {
    @Override
    public final GetPubKeyResult createFromParcel(Parcel parcel) {
        return new GetPubKeyResult(parcel);
    }

    @Override
    public final GetPubKeyResult[] newArray(int size) {
        return new GetPubKeyResult[size];
    }
}
