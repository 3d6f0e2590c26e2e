/*
 * Adds one comment string on top of BaseResponse and parcels it after the parent's fields. The
 * Parcel constructor reads the parent's part first and then the comment, matching the order in
 * writeToParcel, and CREATOR lets the platform rebuild an instance from a parcel.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class AddMCommentResponse extends BaseResponse {
    private String comment;

    public AddMCommentResponse() {
    }

    public String getComment() {
        return comment;
    }

    protected AddMCommentResponse(Parcel in) {
        super(in);
        this.comment = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.comment);
    }

    public static final Parcelable.Creator<AddMCommentResponse> CREATOR = new Parcelable.Creator<AddMCommentResponse>() {
        @Override
        public AddMCommentResponse createFromParcel(Parcel in) {
            return new AddMCommentResponse(in);
        }

        @Override
        public AddMCommentResponse[] newArray(int size) {
            return new AddMCommentResponse[size];
        }
    };
}
