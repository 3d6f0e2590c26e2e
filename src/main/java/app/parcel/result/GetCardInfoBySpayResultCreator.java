/*
 * Parcelable creator that restores a GetCardInfoBySpayResult by passing the parcel to its
 * constructor, and allocates arrays of that result.
 */
package app.parcel.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.result.GetCardInfoBySpayResult;

public final class GetCardInfoBySpayResultCreator implements Parcelable.Creator<GetCardInfoBySpayResult> {
    @Override
    public final GetCardInfoBySpayResult createFromParcel(Parcel parcel) {
        return new GetCardInfoBySpayResult(parcel);
    }

    @Override
    public final GetCardInfoBySpayResult[] newArray(int size) {
        return new GetCardInfoBySpayResult[size];
    }
}
