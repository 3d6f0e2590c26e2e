/*
 * Wraps a list of NewsPropertiesBean in a BaseResponse and parcels the list after the base fields.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class NewsPropertiesResult extends BaseResponse {
    public List<NewsPropertiesBean> list;

    public NewsPropertiesResult() {
    }

    public List<NewsPropertiesBean> getList() {
        return list;
    }

    protected NewsPropertiesResult(Parcel in) {
        super(in);
        // createTypedArrayList pairs with writeTypedList and rebuilds each element through
        // NewsPropertiesBean.CREATOR. A list written as null comes back as null rather than empty.
        this.list = in.createTypedArrayList(NewsPropertiesBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The base fields must be written before the list, because the constructor reads them in
        // that order.
        dest.writeTypedList(this.list);
    }

    public static final Parcelable.Creator<NewsPropertiesResult> CREATOR = new Parcelable.Creator<NewsPropertiesResult>() {
        @Override
        public NewsPropertiesResult createFromParcel(Parcel in) {
            return new NewsPropertiesResult(in);
        }

        @Override
        public NewsPropertiesResult[] newArray(int size) {
            return new NewsPropertiesResult[size];
        }
    };
}
