/*
 * A response carrying a flat list of ServiceBean items after the BaseResponse fields, with no
 * group nesting.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class ServiceNoChildResult extends BaseResponse {
    private List<ServiceBean> list;

    public ServiceNoChildResult() {
    }

    public List<ServiceBean> getList() {
        return list;
    }

    protected ServiceNoChildResult(Parcel in) {
        super(in);
        // Elements are rebuilt with ServiceBean.CREATOR. A null list written by writeTypedList
        // reads back as null rather than empty.
        this.list = in.createTypedArrayList(ServiceBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the base fields, matching the read order in the constructor.
        dest.writeTypedList(this.list);
    }

    public static final Parcelable.Creator<ServiceNoChildResult> CREATOR = new Parcelable.Creator<ServiceNoChildResult>() {
        @Override
        public ServiceNoChildResult createFromParcel(Parcel in) {
            return new ServiceNoChildResult(in);
        }

        @Override
        public ServiceNoChildResult[] newArray(int size) {
            return new ServiceNoChildResult[size];
        }
    };
}
