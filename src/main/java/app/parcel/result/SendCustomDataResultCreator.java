/*
 * Parcelable creator that reads a SendCustomDataResult back through its parcel constructor and
 * allocates arrays of that type.
 */
package app.parcel.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.result.SendCustomDataResult;

public final class SendCustomDataResultCreator implements Parcelable.Creator<SendCustomDataResult> {
    @Override
    public final SendCustomDataResult createFromParcel(Parcel parcel) {
        return new SendCustomDataResult(parcel);
    }

    @Override
    public final SendCustomDataResult[] newArray(int size) {
        return new SendCustomDataResult[size];
    }
}
