/*
 * Holds a list of picture strings and can be passed through either a Parcel or Java serialization.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.List;

public class NewsRecommBean implements Parcelable, Serializable {
    private List<String> picList;

    public NewsRecommBean() {
    }

    public List<String> getPicList() {
        return picList;
    }

    public NewsRecommBean(Parcel in) {
        // createStringArrayList reverses writeStringList. A null picList stays null and an empty
        // one stays empty after the round trip.
        this.picList = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.picList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<NewsRecommBean> CREATOR = new Parcelable.Creator<NewsRecommBean>() {
        @Override
        public NewsRecommBean createFromParcel(Parcel in) {
            return new NewsRecommBean(in);
        }

        @Override
        public NewsRecommBean[] newArray(int size) {
            return new NewsRecommBean[size];
        }
    };
}
