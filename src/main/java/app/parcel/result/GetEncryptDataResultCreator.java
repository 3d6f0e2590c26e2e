/*
 * Parcelable creator that rebuilds a GetEncryptDataResult from its parcel constructor and
 * allocates typed GetEncryptDataResult arrays.
 */
package app.parcel.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.result.GetEncryptDataResult;

public final class GetEncryptDataResultCreator implements Parcelable.Creator<GetEncryptDataResult> {
    @Override
    public final GetEncryptDataResult createFromParcel(Parcel parcel) {
        return new GetEncryptDataResult(parcel);
    }

    @Override
    public final GetEncryptDataResult[] newArray(int size) {
        return new GetEncryptDataResult[size];
    }
}
