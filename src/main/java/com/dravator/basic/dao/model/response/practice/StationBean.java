package com.dravator.basic.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;

public class StationBean implements Parcelable {
    public StationBean() {
    }

    public StationBean(Parcel in) {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<StationBean> CREATOR = new Parcelable.Creator<StationBean>() {
        @Override
        public StationBean createFromParcel(Parcel in) {
            return new StationBean(in);
        }

        @Override
        public StationBean[] newArray(int size) {
            return new StationBean[size];
        }
    };
}
