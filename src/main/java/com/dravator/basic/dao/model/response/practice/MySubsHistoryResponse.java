/*
 * Response wrapping a list of MySubsHistoryBean, parcelled as a typed list after the base response
 * data.
 */
package com.dravator.basic.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class MySubsHistoryResponse extends BaseResponse {
    public List<MySubsHistoryBean> list;

    public MySubsHistoryResponse() {
    }

    public List<MySubsHistoryBean> getList() {
        return list;
    }

    protected MySubsHistoryResponse(Parcel in) {
        super(in);
        // Each element is rebuilt through MySubsHistoryBean.CREATOR, which first reads that
        // element's own base response part. A null list comes back as null.
        this.list = in.createTypedArrayList(MySubsHistoryBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A typed list does not record each element's class, so the reader must know the element
        // type, as the constructor does.
        dest.writeTypedList(this.list);
    }

    public static final Parcelable.Creator<MySubsHistoryResponse> CREATOR = new Parcelable.Creator<MySubsHistoryResponse>() {
        @Override
        public MySubsHistoryResponse createFromParcel(Parcel in) {
            return new MySubsHistoryResponse(in);
        }

        @Override
        public MySubsHistoryResponse[] newArray(int size) {
            return new MySubsHistoryResponse[size];
        }
    };
}
