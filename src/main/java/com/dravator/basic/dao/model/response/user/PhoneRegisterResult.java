/*
 * Carries a single int, isRegister, on top of the BaseResponse fields, and can be passed between
 * components as a Parcelable. writeToParcel and the Parcel constructor both hand the base class
 * its part first and then handle the int.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class PhoneRegisterResult extends BaseResponse {
    private int isRegister;

    public PhoneRegisterResult() {
    }

    public int getIsRegister() {
        return isRegister;
    }

    /**
     * Only CREATOR calls this constructor. The base fields must be read before isRegister because
     * writeToParcel writes them first.
     */
    protected PhoneRegisterResult(Parcel in) {
        super(in);
        this.isRegister = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.isRegister);
    }

    public static final Parcelable.Creator<PhoneRegisterResult> CREATOR = new Parcelable.Creator<PhoneRegisterResult>() {
        @Override
        public PhoneRegisterResult createFromParcel(Parcel in) {
            return new PhoneRegisterResult(in);
        }

        @Override
        public PhoneRegisterResult[] newArray(int size) {
            return new PhoneRegisterResult[size];
        }
    };
}
