/*
 * Carries a list of PopDataBean entries inside a BaseResponse and parcels the base fields before
 * the list.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class PopNewsBean extends BaseResponse {
    private List<PopDataBean> data;

    public PopNewsBean() {
    }

    public List<PopDataBean> getData() {
        return data;
    }

    protected PopNewsBean(Parcel in) {
        super(in);
        // Each element is rebuilt with PopDataBean.CREATOR, matching writeTypedList in
        // writeToParcel. A list written as null is read back as null, not as an empty list.
        this.data = in.createTypedArrayList(PopDataBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.data);
    }

    public static final Parcelable.Creator<PopNewsBean> CREATOR = new Parcelable.Creator<PopNewsBean>() {
        @Override
        public PopNewsBean createFromParcel(Parcel in) {
            return new PopNewsBean(in);
        }

        @Override
        public PopNewsBean[] newArray(int size) {
            return new PopNewsBean[size];
        }
    };
}
