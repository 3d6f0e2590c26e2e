/*
 * Holds baseId and selectDate strings for a request, adds them to the inherited map in getMap, and
 * parcels them after the base state. Both fields are public, so they can be set without the
 * setters.
 */
package com.dravator.basic.dao.model.params.practice;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class MySubsHistoryParams extends BaseParam {
    public String baseId;
    public String selectDate;

    public MySubsHistoryParams() {
    }

    public void setBaseId(String baseId) {
        this.baseId = baseId;
    }

    public void setSelectDate(String selectDate) {
        this.selectDate = selectDate;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Both values go in as given, with no formatting or checks; a null one is stored as a
        // null-valued entry.
        map.put("baseId", baseId);
        map.put("selectDate", selectDate);
        return map;
    }

    /**
     * Reads baseId before selectDate, matching writeToParcel.
     */
    public MySubsHistoryParams(Parcel in) {
        super(in);
        this.baseId = in.readString();
        this.selectDate = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.baseId);
        dest.writeString(this.selectDate);
    }

    public static final Parcelable.Creator<MySubsHistoryParams> CREATOR = new Parcelable.Creator<MySubsHistoryParams>() {
        @Override
        public MySubsHistoryParams createFromParcel(Parcel in) {
            return new MySubsHistoryParams(in);
        }

        @Override
        public MySubsHistoryParams[] newArray(int size) {
            return new MySubsHistoryParams[size];
        }
    };
}
