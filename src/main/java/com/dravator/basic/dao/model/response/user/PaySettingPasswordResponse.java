/*
 * Adds an isCheck flag and a remainingNum count to the base response and parcels them after the
 * base fields.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class PaySettingPasswordResponse extends BaseResponse {
    /**
     * Public as well as behind getters, so either field can be set directly.
     */
    public boolean isCheck;
    public int remainingNum;

    public PaySettingPasswordResponse() {
    }

    public boolean isCheck() {
        return isCheck;
    }

    public int getRemainingNum() {
        return remainingNum;
    }

    protected PaySettingPasswordResponse(Parcel in) {
        super(in);
        // The flag travels as a byte, 1 for true and 0 for false, so any non-zero byte reads back
        // as true; remainingNum follows it as an int, in the order writeToParcel uses.
        this.isCheck = in.readByte() != 0;
        this.remainingNum = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (this.isCheck ? 1 : 0));
        dest.writeInt(this.remainingNum);
    }

    public static final Parcelable.Creator<PaySettingPasswordResponse> CREATOR = new Parcelable.Creator<PaySettingPasswordResponse>() {
        @Override
        public PaySettingPasswordResponse createFromParcel(Parcel in) {
            return new PaySettingPasswordResponse(in);
        }

        @Override
        public PaySettingPasswordResponse[] newArray(int size) {
            return new PaySettingPasswordResponse[size];
        }
    };
}
