package com.dravator.basic.common.base;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Envelope of the logic-layer results: status and msg come from the body (BaseResponseAdapter reads
 * "code" or "status", "message" or "msg"); _success, _responseCode and _response describe the outcome of
 * the request for the presenters. Subclasses carry their payload as top-level fields.
 */
public class BaseResponse implements Parcelable {
    public static final int STATUS_OK = 200;

    public int status;
    public String msg;
    public boolean _success;
    public int _responseCode;
    public String _response;

    public BaseResponse() {
    }

    protected BaseResponse(Parcel in) {
        status = in.readInt();
        msg = in.readString();
        _success = in.readByte() != 0;
        _responseCode = in.readInt();
        _response = in.readString();
    }

    public boolean isSuccess() {
        return status == STATUS_OK;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
        dest.writeString(msg);
        dest.writeByte((byte) (_success ? 1 : 0));
        dest.writeInt(_responseCode);
        dest.writeString(_response);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BaseResponse> CREATOR = new Creator<BaseResponse>() {
        @Override
        public BaseResponse createFromParcel(Parcel in) {
            return new BaseResponse(in);
        }

        @Override
        public BaseResponse[] newArray(int size) {
            return new BaseResponse[size];
        }
    };
}
