/*
 * Parcelable creator that rebuilds a VendorPayStatusResult from its parcel constructor and
 * allocates typed VendorPayStatusResult arrays.
 */
package app.parcel.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.result.VendorPayStatusResult;

public final class VendorPayStatusResultCreator implements Parcelable.Creator<VendorPayStatusResult> {
    @Override
    public final VendorPayStatusResult createFromParcel(Parcel parcel) {
        return new VendorPayStatusResult(parcel);
    }

    @Override
    public final VendorPayStatusResult[] newArray(int size) {
        return new VendorPayStatusResult[size];
    }
}
