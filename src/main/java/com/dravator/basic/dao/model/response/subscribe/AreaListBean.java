/*
 * Adds a list of AreaBean entries to the fields BaseResponse already holds, and carries the whole
 * response across a Parcel. The parent's fields are written first and the typed list after them,
 * and the Parcel constructor reads them back in that same order.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class AreaListBean extends BaseResponse {
    private List<AreaBean> areas;

    public AreaListBean() {
    }

    public List<AreaBean> getAreas() {
        return areas;
    }

    protected AreaListBean(Parcel in) {
        super(in);
        // Must run after super(in), because writeToParcel writes the parent's data before the
        // list.
        this.areas = in.createTypedArrayList(AreaBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.areas);
    }

    public static final Parcelable.Creator<AreaListBean> CREATOR = new Parcelable.Creator<AreaListBean>() {
        @Override
        public AreaListBean createFromParcel(Parcel in) {
            return new AreaListBean(in);
        }

        @Override
        public AreaListBean[] newArray(int size) {
            return new AreaListBean[size];
        }
    };
}
