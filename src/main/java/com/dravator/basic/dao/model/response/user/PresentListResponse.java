/*
 * One response of presents: a list of PresentBean items plus an isNextPage flag, both public
 * fields. They are parcelled after the BaseResponse fields.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class PresentListResponse extends BaseResponse {
    public List<PresentBean> list;
    public boolean isNextPage;

    public PresentListResponse() {
    }

    public List<PresentBean> getList() {
        return list;
    }

    public boolean isNextPage() {
        return isNextPage;
    }

    protected PresentListResponse(Parcel in) {
        super(in);
        // A null list is written as a null marker and comes back null here, not as an empty list.
        this.list = in.createTypedArrayList(PresentBean.CREATOR);
        // The boolean travels as one byte, and any non-zero byte reads as true, matching the 1 or
        // 0 written in writeToParcel.
        this.isNextPage = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
        dest.writeByte((byte) (this.isNextPage ? 1 : 0));
    }

    public static final Parcelable.Creator<PresentListResponse> CREATOR = new Parcelable.Creator<PresentListResponse>() {
        @Override
        public PresentListResponse createFromParcel(Parcel in) {
            return new PresentListResponse(in);
        }

        @Override
        public PresentListResponse[] newArray(int size) {
            return new PresentListResponse[size];
        }
    };
}
