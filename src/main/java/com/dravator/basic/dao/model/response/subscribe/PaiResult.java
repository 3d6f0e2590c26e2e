/*
 * Wraps a list of MediaBean items in a BaseResponse so the whole result can be parcelled.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class PaiResult extends BaseResponse {
    private List<MediaBean> list;

    public PaiResult() {
    }

    public List<MediaBean> getList() {
        return list;
    }

    /**
     * The parent reads its fields first. The list follows and is rebuilt with MediaBean.CREATOR;
     * if null was written, it reads back as null.
     */
    protected PaiResult(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(MediaBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Must stay after super.writeToParcel to match the read order.
        dest.writeTypedList(this.list);
    }

    public static final Parcelable.Creator<PaiResult> CREATOR = new Parcelable.Creator<PaiResult>() {
        @Override
        public PaiResult createFromParcel(Parcel in) {
            return new PaiResult(in);
        }

        @Override
        public PaiResult[] newArray(int size) {
            return new PaiResult[size];
        }
    };
}
