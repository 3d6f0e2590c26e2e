/*
 * Holds one page of comments, a list of MNewsCommentResponse items plus a pages count, on top of
 * BaseResponse, and carries it across a Parcel. Both fields are public and also have getters.
 * writeToParcel writes the parent's fields, then the list, then pages, and the Parcel constructor
 * reads them back in that order.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class MNewsCommentListResponse extends BaseResponse {
    public List<MNewsCommentResponse> list;
    public int pages;

    public MNewsCommentListResponse() {
    }

    public List<MNewsCommentResponse> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }

    protected MNewsCommentListResponse(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(MNewsCommentResponse.CREATOR);
        // Read after the list to match the write order; reversing the two would misread both.
        this.pages = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
        dest.writeInt(this.pages);
    }

    public static final Parcelable.Creator<MNewsCommentListResponse> CREATOR = new Parcelable.Creator<MNewsCommentListResponse>() {
        @Override
        public MNewsCommentListResponse createFromParcel(Parcel in) {
            return new MNewsCommentListResponse(in);
        }

        @Override
        public MNewsCommentListResponse[] newArray(int size) {
            return new MNewsCommentListResponse[size];
        }
    };
}
