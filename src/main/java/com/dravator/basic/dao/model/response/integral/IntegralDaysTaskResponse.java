/*
 * Extends BaseResponse with a list of IntegralTaskBean items. It keeps Parcelable support by
 * running the base class's parcel code before handling its own field.
 */
package com.dravator.basic.dao.model.response.integral;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class IntegralDaysTaskResponse extends BaseResponse {
    private List<IntegralTaskBean> list;

    public IntegralDaysTaskResponse() {
    }

    public List<IntegralTaskBean> getList() {
        return list;
    }

    /**
     * super(in) must run first because writeToParcel writes the base fields before the list.
     * readArrayList resolves each element with IntegralTaskBean's class loader, and a list written
     * as null comes back as null.
     */
    protected IntegralDaysTaskResponse(Parcel in) {
        super(in);
        this.list = in.readArrayList(IntegralTaskBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(this.list);
    }

    public static final Parcelable.Creator<IntegralDaysTaskResponse> CREATOR = new Parcelable.Creator<IntegralDaysTaskResponse>() {
        @Override
        public IntegralDaysTaskResponse createFromParcel(Parcel in) {
            return new IntegralDaysTaskResponse(in);
        }

        @Override
        public IntegralDaysTaskResponse[] newArray(int size) {
            return new IntegralDaysTaskResponse[size];
        }
    };
}
