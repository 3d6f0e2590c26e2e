/*
 * One page of withdrawals and a flag for a further page, parcelled after the base response fields.
 * Reading takes the base fields, the list through DrawListBean.CREATOR, then the flag, mirroring
 * writeToParcel.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class DrawListResponse extends BaseResponse {
    public List<DrawListBean> list;
    public boolean isNextPage;

    public DrawListResponse() {
    }

    public List<DrawListBean> getList() {
        return list;
    }

    public boolean isNextPage() {
        return isNextPage;
    }

    protected DrawListResponse(Parcel in) {
        super(in);
        // A null list is written as -1 and reads back as null.
        this.list = in.createTypedArrayList(DrawListBean.CREATOR);
        // The flag is stored as a byte, 1 or 0, and any non-zero byte reads back as true.
        this.isNextPage = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
        dest.writeByte((byte) (this.isNextPage ? 1 : 0));
    }

    public static final Parcelable.Creator<DrawListResponse> CREATOR = new Parcelable.Creator<DrawListResponse>() {
        @Override
        public DrawListResponse createFromParcel(Parcel in) {
            return new DrawListResponse(in);
        }

        @Override
        public DrawListResponse[] newArray(int size) {
            return new DrawListResponse[size];
        }
    };
}
