package com.dravator.basic.dao.model.params.main;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

/**
 * Extends BaseParam with a private id, which only the one-argument constructor or a Parcel can
 * set. getMap adds it under "id" after the base entries.
 */
public class OpenAppRecordParams extends BaseParam {
    private String id;

    public OpenAppRecordParams() {
    }

    public OpenAppRecordParams(String id) {
        this.id = id;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The base version runs first, then id is added. A null id from the no-argument
        // constructor is stored as a null value.
        super.getMap();
        map.put("id", id);
        return map;
    }

    public OpenAppRecordParams(Parcel in) {
        // Base fields are read before id, matching writeToParcel.
        super(in);
        this.id = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
    }

    public static final Parcelable.Creator<OpenAppRecordParams> CREATOR = new Parcelable.Creator<OpenAppRecordParams>() {
        @Override
        public OpenAppRecordParams createFromParcel(Parcel in) {
            return new OpenAppRecordParams(in);
        }

        @Override
        public OpenAppRecordParams[] newArray(int size) {
            return new OpenAppRecordParams[size];
        }
    };
}
