// Stands in for the common part of UnionPay TSM's result classes (vendor jar, not served): a result's fields
// travel as one Bundle, written by writeToParcel and read back by the (Parcel) constructor that the app's
// app.parcel.result creators call. No TSM service is reached, so no result is ever produced here.
package com.unionpay.tsmservice.result;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public abstract class TsmResult implements Parcelable {

    private final Bundle data;

    protected TsmResult(Parcel in) {
        Bundle read = in.readBundle(getClass().getClassLoader());
        data = read == null ? new Bundle() : read;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(data);
    }
}
