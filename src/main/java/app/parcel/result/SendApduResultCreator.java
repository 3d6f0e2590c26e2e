/*
 * Parcelable creator that rebuilds a SendApduResult from its parcel constructor and allocates
 * typed SendApduResult arrays.
 */
package app.parcel.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.result.SendApduResult;

public final class SendApduResultCreator implements Parcelable.Creator<SendApduResult> {
    @Override
    public final SendApduResult createFromParcel(Parcel parcel) {
        return new SendApduResult(parcel);
    }

    @Override
    public final SendApduResult[] newArray(int size) {
        return new SendApduResult[size];
    }
}
