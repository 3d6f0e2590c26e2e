/*
 * Parcelable creator that rebuilds an InitResult from its parcel constructor and allocates typed
 * InitResult arrays.
 */
package app.parcel.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.result.InitResult;

public final class InitResultCreator implements Parcelable.Creator<InitResult> {
    @Override
    public final InitResult createFromParcel(Parcel parcel) {
        return new InitResult(parcel);
    }

    @Override
    public final InitResult[] newArray(int size) {
        return new InitResult[size];
    }
}
