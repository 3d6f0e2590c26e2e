/*
 * Adds one nested CommentBean to the base response and parcels it after the base fields.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class AddCommentResponse extends BaseResponse {
    private CommentBean comment;

    public AddCommentResponse() {
    }

    public CommentBean getComment() {
        return comment;
    }

    protected AddCommentResponse(Parcel in) {
        super(in);
        // readParcelable finds CommentBean's creator through its class loader, and a comment
        // written as null comes back as null.
        this.comment = in.readParcelable(CommentBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable stores the concrete class name ahead of the comment's own fields, and
        // that name is what lets the read side pick the right creator.
        dest.writeParcelable(this.comment, flags);
    }

    public static final Parcelable.Creator<AddCommentResponse> CREATOR = new Parcelable.Creator<AddCommentResponse>() {
        @Override
        public AddCommentResponse createFromParcel(Parcel in) {
            return new AddCommentResponse(in);
        }

        @Override
        public AddCommentResponse[] newArray(int size) {
            return new AddCommentResponse[size];
        }
    };
}
