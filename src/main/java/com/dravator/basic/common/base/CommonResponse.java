package com.dravator.basic.common.base;

import android.os.Parcel;

/**
 * Result of a request that carries no payload (follow, collect, submit ...): only the envelope.
 */
public class CommonResponse extends BaseResponse {

    public CommonResponse() {
    }

    protected CommonResponse(Parcel in) {
        super(in);
    }

    public static final Creator<CommonResponse> CREATOR = new Creator<CommonResponse>() {
        @Override
        public CommonResponse createFromParcel(Parcel in) {
            return new CommonResponse(in);
        }

        @Override
        public CommonResponse[] newArray(int size) {
            return new CommonResponse[size];
        }
    };
}
