/*
 * A response that adds one url string to the BaseResponse fields. The parcel holds the base fields
 * first and the url last.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class UploadHeadImgResult extends BaseResponse {
    private String url;

    public UploadHeadImgResult() {
    }

    public String getUrl() {
        return url;
    }

    /**
     * The url must be read after super(in) consumes the base fields, mirroring writeToParcel. A
     * null url reads back as null.
     */
    protected UploadHeadImgResult(Parcel in) {
        super(in);
        this.url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.url);
    }

    public static final Parcelable.Creator<UploadHeadImgResult> CREATOR = new Parcelable.Creator<UploadHeadImgResult>() {
        @Override
        public UploadHeadImgResult createFromParcel(Parcel in) {
            return new UploadHeadImgResult(in);
        }

        @Override
        public UploadHeadImgResult[] newArray(int size) {
            return new UploadHeadImgResult[size];
        }
    };
}
