/*
 * Holds baseId, starDay and endDay strings for a request, adds them to the inherited map in
 * getMap, and parcels them after the base state. The map keys are spelled exactly like the fields,
 * including "starDay".
 */
package com.dravator.basic.dao.model.params.practice;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class MySubsParams extends BaseParam {
    public String baseId;
    public String starDay;
    public String endDay;

    public MySubsParams() {
    }

    public void setBaseId(String baseId) {
        this.baseId = baseId;
    }

    public void setStarDay(String starDay) {
        this.starDay = starDay;
    }

    public void setEndDay(String endDay) {
        this.endDay = endDay;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // The strings pass through unchanged; nothing checks that starDay comes before endDay or
        // that any value is non-null.
        map.put("baseId", baseId);
        map.put("starDay", starDay);
        map.put("endDay", endDay);
        return map;
    }

    /**
     * The read order baseId, starDay, endDay must stay in step with writeToParcel.
     */
    public MySubsParams(Parcel in) {
        super(in);
        this.baseId = in.readString();
        this.starDay = in.readString();
        this.endDay = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.baseId);
        dest.writeString(this.starDay);
        dest.writeString(this.endDay);
    }

    public static final Parcelable.Creator<MySubsParams> CREATOR = new Parcelable.Creator<MySubsParams>() {
        @Override
        public MySubsParams createFromParcel(Parcel in) {
            return new MySubsParams(in);
        }

        @Override
        public MySubsParams[] newArray(int size) {
            return new MySubsParams[size];
        }
    };
}
