/*
 * Extends CommonResponse with a single id. The Parcel constructor calls super(in) before reading
 * id, and writeToParcel calls the superclass before writing it, so the base fields always come
 * first in the stream.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.CommonResponse;

public class NewsCollectBean extends CommonResponse {
    private String id;

    public NewsCollectBean() {
    }

    public String getId() {
        return id;
    }

    public NewsCollectBean(Parcel in) {
        super(in);
        this.id = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
    }

    /**
     * readParcelable looks up CREATOR on the concrete class, so this one builds NewsCollectBean
     * instances.
     */
    public static final Parcelable.Creator<NewsCollectBean> CREATOR = new Parcelable.Creator<NewsCollectBean>() {
        @Override
        public NewsCollectBean createFromParcel(Parcel in) {
            return new NewsCollectBean(in);
        }

        @Override
        public NewsCollectBean[] newArray(int size) {
            return new NewsCollectBean[size];
        }
    };
}
