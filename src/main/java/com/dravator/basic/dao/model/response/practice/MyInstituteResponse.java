/*
 * Response wrapping a list of InstituteBean; the list is public and also returned by the getter.
 * It parcels the base data first and then the list as a typed list.
 */
package com.dravator.basic.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class MyInstituteResponse extends BaseResponse {
    public List<InstituteBean> list;

    public MyInstituteResponse() {
    }

    public List<InstituteBean> getList() {
        return list;
    }

    protected MyInstituteResponse(Parcel in) {
        super(in);
        // createTypedArrayList uses InstituteBean.CREATOR for each element and returns null if a
        // null list was written.
        this.list = in.createTypedArrayList(InstituteBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
    }

    public static final Parcelable.Creator<MyInstituteResponse> CREATOR = new Parcelable.Creator<MyInstituteResponse>() {
        @Override
        public MyInstituteResponse createFromParcel(Parcel in) {
            return new MyInstituteResponse(in);
        }

        @Override
        public MyInstituteResponse[] newArray(int size) {
            return new MyInstituteResponse[size];
        }
    };
}
