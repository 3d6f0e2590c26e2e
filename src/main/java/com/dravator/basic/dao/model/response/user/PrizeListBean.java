/*
 * Wraps a list of PrizeListData so it can be parcelled as one object; PrizeListResponse nests it
 * as its data.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class PrizeListBean implements Parcelable {
    private List<PrizeListData> list;

    public PrizeListBean() {
    }

    public List<PrizeListData> getList() {
        return list;
    }

    public PrizeListBean(Parcel in) {
        // Each element is rebuilt with PrizeListData.CREATOR. A null list written by
        // writeTypedList reads back as null.
        this.list = in.createTypedArrayList(PrizeListData.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PrizeListBean> CREATOR = new Parcelable.Creator<PrizeListBean>() {
        @Override
        public PrizeListBean createFromParcel(Parcel in) {
            return new PrizeListBean(in);
        }

        @Override
        public PrizeListBean[] newArray(int size) {
            return new PrizeListBean[size];
        }
    };
}
