/*
 * Parcelable creator that reads a MessageDetailsResult back through its parcel constructor and
 * allocates arrays of that result.
 */
package app.parcel.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.result.MessageDetailsResult;

public final class MessageDetailsResultCreator implements Parcelable.Creator<MessageDetailsResult> {
    @Override
    public final MessageDetailsResult createFromParcel(Parcel parcel) {
        return new MessageDetailsResult(parcel);
    }

    @Override
    public final MessageDetailsResult[] newArray(int size) {
        return new MessageDetailsResult[size];
    }
}
