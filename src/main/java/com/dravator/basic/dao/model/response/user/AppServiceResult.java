/*
 * Carries a list of service groups on top of the base response and moves it through an Android
 * Parcel. The Parcel constructor reads the base fields first and then the list, in the same order
 * writeToParcel writes them.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class AppServiceResult extends BaseResponse {
    private List<ServiceGroupBean> list;

    public AppServiceResult() {
    }

    public List<ServiceGroupBean> getList() {
        return list;
    }

    protected AppServiceResult(Parcel in) {
        super(in);
        // A null list is written as a length of -1, and createTypedArrayList turns that back into
        // null rather than an empty list.
        this.list = in.createTypedArrayList(ServiceGroupBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
    }

    public static final Parcelable.Creator<AppServiceResult> CREATOR = new Parcelable.Creator<AppServiceResult>() {
        @Override
        public AppServiceResult createFromParcel(Parcel in) {
            return new AppServiceResult(in);
        }

        @Override
        public AppServiceResult[] newArray(int size) {
            return new AppServiceResult[size];
        }
    };
}
