/*
 * Adds an int balance to the base response and parcels it after the base fields.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class MyAccountResponse extends BaseResponse {
    /**
     * Public as well as behind a getter, so it can be changed directly.
     */
    public int balance;

    public MyAccountResponse() {
    }

    public int getBalance() {
        return balance;
    }

    protected MyAccountResponse(Parcel in) {
        super(in);
        // Must be read after super(in), because writeToParcel writes the base fields first; the
        // balance passes through as a whole int with no unit conversion here.
        this.balance = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.balance);
    }

    public static final Parcelable.Creator<MyAccountResponse> CREATOR = new Parcelable.Creator<MyAccountResponse>() {
        @Override
        public MyAccountResponse createFromParcel(Parcel in) {
            return new MyAccountResponse(in);
        }

        @Override
        public MyAccountResponse[] newArray(int size) {
            return new MyAccountResponse[size];
        }
    };
}
