/*
 * Parcelable creator that rebuilds an ExchangeKeyResult through its parcel constructor and
 * supplies typed ExchangeKeyResult arrays.
 */
package app.parcel.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.result.ExchangeKeyResult;

public final class ExchangeKeyResultCreator implements Parcelable.Creator<ExchangeKeyResult> {
    @Override
    public final ExchangeKeyResult createFromParcel(Parcel parcel) {
        return new ExchangeKeyResult(parcel);
    }

    @Override
    public final ExchangeKeyResult[] newArray(int size) {
        return new ExchangeKeyResult[size];
    }
}
