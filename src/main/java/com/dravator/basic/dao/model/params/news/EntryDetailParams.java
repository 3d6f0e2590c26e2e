package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;

public class EntryDetailParams extends BaseParam {
    public EntryDetailParams() {
    }

    public EntryDetailParams(Parcel in) {
        super(in);

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

    }

    public static final Parcelable.Creator<EntryDetailParams> CREATOR = new Parcelable.Creator<EntryDetailParams>() {
        @Override
        public EntryDetailParams createFromParcel(Parcel in) {
            return new EntryDetailParams(in);
        }

        @Override
        public EntryDetailParams[] newArray(int size) {
            return new EntryDetailParams[size];
        }
    };
}
