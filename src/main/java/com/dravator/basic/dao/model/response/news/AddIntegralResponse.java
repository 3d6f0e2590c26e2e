/*
 * Adds a time string and an integer power to the base response and carries both through a Parcel
 * after the base fields.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class AddIntegralResponse extends BaseResponse {
    private String time;
    private int power;

    public AddIntegralResponse() {
    }

    public String getTime() {
        return time;
    }

    public int getPower() {
        return power;
    }

    protected AddIntegralResponse(Parcel in) {
        // Reads the base fields first, then time, then power, matching the write order, because
        // reading power before time would misalign the parcel.
        super(in);
        this.time = in.readString();
        this.power = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.time);
        dest.writeInt(this.power);
    }

    /**
     * Rebuilds instances for the framework through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<AddIntegralResponse> CREATOR = new Parcelable.Creator<AddIntegralResponse>() {
        @Override
        public AddIntegralResponse createFromParcel(Parcel in) {
            return new AddIntegralResponse(in);
        }

        @Override
        public AddIntegralResponse[] newArray(int size) {
            return new AddIntegralResponse[size];
        }
    };
}
