/*
 * Parcelable creator that reads an EncryptDataResult back through its parcel constructor and
 * allocates typed EncryptDataResult arrays.
 */
package app.parcel.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.result.EncryptDataResult;

public final class EncryptDataResultCreator implements Parcelable.Creator<EncryptDataResult> {
    @Override
    public final EncryptDataResult createFromParcel(Parcel parcel) {
        return new EncryptDataResult(parcel);
    }

    @Override
    public final EncryptDataResult[] newArray(int size) {
        return new EncryptDataResult[size];
    }
}
