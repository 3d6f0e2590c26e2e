package com.dravator.basic.dao.model.params.main;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

/**
 * Extends BaseParam with a private content string, which only the one-argument constructor or a
 * Parcel can set. getMap adds it under "content" after the base entries.
 */
public class DailyLivingParams extends BaseParam {
    private String content;

    public DailyLivingParams() {
    }

    public DailyLivingParams(String content) {
        this.content = content;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The base version runs first, then content is added. A null content, as left by the
        // no-argument constructor, is stored as a null value.
        super.getMap();
        map.put("content", content);
        return map;
    }

    public DailyLivingParams(Parcel in) {
        // Base fields are read before content, matching writeToParcel.
        super(in);
        this.content = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.content);
    }

    public static final Parcelable.Creator<DailyLivingParams> CREATOR = new Parcelable.Creator<DailyLivingParams>() {
        @Override
        public DailyLivingParams createFromParcel(Parcel in) {
            return new DailyLivingParams(in);
        }

        @Override
        public DailyLivingParams[] newArray(int size) {
            return new DailyLivingParams[size];
        }
    };
}
