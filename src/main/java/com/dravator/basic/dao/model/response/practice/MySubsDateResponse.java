/*
 * Response wrapping a list of SubsDateResponse. The list is parcelled after the base data with the
 * untyped writeList and readList pair, which records each element's type alongside its value.
 */
package com.dravator.basic.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class MySubsDateResponse extends BaseResponse {
    public List<SubsDateResponse> list;

    public MySubsDateResponse() {
    }

    public List<SubsDateResponse> getList() {
        return list;
    }

    protected MySubsDateResponse(Parcel in) {
        super(in);
        // readList fills the list passed to it, so a fresh ArrayList is created first. A null list
        // written by writeList reads back as an empty list.
        this.list = new java.util.ArrayList<>();
        in.readList(this.list, SubsDateResponse.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(this.list);
    }

    public static final Parcelable.Creator<MySubsDateResponse> CREATOR = new Parcelable.Creator<MySubsDateResponse>() {
        @Override
        public MySubsDateResponse createFromParcel(Parcel in) {
            return new MySubsDateResponse(in);
        }

        @Override
        public MySubsDateResponse[] newArray(int size) {
            return new MySubsDateResponse[size];
        }
    };
}
