/*
 * Adds a single phoneStatus string to BaseResponse and parcels it after the parent's fields;
 * CREATOR reads it back in the same order.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class CheckRegisterResponse extends BaseResponse {
    private String phoneStatus;

    public CheckRegisterResponse() {
    }

    public String getPhoneStatus() {
        return phoneStatus;
    }

    protected CheckRegisterResponse(Parcel in) {
        super(in);
        // Read after super(in) because writeToParcel writes the parent's data before phoneStatus;
        // swapping either side would shift every value.
        this.phoneStatus = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.phoneStatus);
    }

    public static final Parcelable.Creator<CheckRegisterResponse> CREATOR = new Parcelable.Creator<CheckRegisterResponse>() {
        @Override
        public CheckRegisterResponse createFromParcel(Parcel in) {
            return new CheckRegisterResponse(in);
        }

        @Override
        public CheckRegisterResponse[] newArray(int size) {
            return new CheckRegisterResponse[size];
        }
    };
}
