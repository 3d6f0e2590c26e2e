/*
 * Parcelable creator that rebuilds a TransactionDetailsResult by passing the parcel to its
 * constructor, and allocates typed arrays of that result.
 */
package app.parcel.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.result.TransactionDetailsResult;

public final class TransactionDetailsResultCreator implements Parcelable.Creator<TransactionDetailsResult> {
    @Override
    public final TransactionDetailsResult createFromParcel(Parcel parcel) {
        return new TransactionDetailsResult(parcel);
    }

    @Override
    public final TransactionDetailsResult[] newArray(int size) {
        return new TransactionDetailsResult[size];
    }
}
