/*
 * Parcelable creator that restores a CheckSSamsungPayResult by passing the parcel to its
 * constructor, and allocates arrays of that type.
 */
package app.parcel.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.result.CheckSSamsungPayResult;

public final class CheckSSamsungPayResultCreator implements Parcelable.Creator<CheckSSamsungPayResult> {
    @Override
    public final CheckSSamsungPayResult createFromParcel(Parcel parcel) {
        return new CheckSSamsungPayResult(parcel);
    }

    @Override
    public final CheckSSamsungPayResult[] newArray(int size) {
        return new CheckSSamsungPayResult[size];
    }
}
