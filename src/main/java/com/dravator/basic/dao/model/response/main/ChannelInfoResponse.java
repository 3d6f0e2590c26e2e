/*
 * Adds one path string to the shared base response and parcels it after the base fields.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class ChannelInfoResponse extends BaseResponse {
    /**
     * The field is public, so code can assign it directly as well as read it through getJsonPath.
     */
    public String jsonPath;

    public ChannelInfoResponse() {
    }

    public String getJsonPath() {
        return jsonPath;
    }

    protected ChannelInfoResponse(Parcel in) {
        // The base part must be read first to match writeToParcel, which writes the base fields
        // before jsonPath.
        super(in);
        this.jsonPath = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.jsonPath);
    }

    public static final Parcelable.Creator<ChannelInfoResponse> CREATOR = new Parcelable.Creator<ChannelInfoResponse>() {
        @Override
        public ChannelInfoResponse createFromParcel(Parcel in) {
            return new ChannelInfoResponse(in);
        }

        @Override
        public ChannelInfoResponse[] newArray(int size) {
            return new ChannelInfoResponse[size];
        }
    };
}
