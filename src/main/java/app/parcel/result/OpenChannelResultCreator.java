/*
 * Parcelable creator that restores an OpenChannelResult through its parcel constructor and
 * allocates typed OpenChannelResult arrays.
 */
package app.parcel.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.result.OpenChannelResult;

public final class OpenChannelResultCreator implements Parcelable.Creator<OpenChannelResult> {
    @Override
    public final OpenChannelResult createFromParcel(Parcel parcel) {
        return new OpenChannelResult(parcel);
    }

    @Override
    public final OpenChannelResult[] newArray(int size) {
        return new OpenChannelResult[size];
    }
}
