/*
 * Holds a completeState filter plus paging as request parameters, exposed both as public fields
 * and through getters and setters. getMap adds all three as decimal strings to the inherited map
 * after the base entries. The Parcel constructor reads the three ints back in the order
 * writeToParcel writes them.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class PunchTheClockTaskParam extends BaseParam {
    /**
     * The fields are public, so callers may assign them directly and bypass the setters. Nothing
     * checks their ranges.
     */
    public int completeState;
    public int pageNum;
    public int pageSize;

    public PunchTheClockTaskParam() {
    }

    public int getCompleteState() {
        return completeState;
    }

    public void setCompleteState(int completeState) {
        this.completeState = completeState;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // With completeState 1, pageNum 2 and pageSize unset, the map gains "1", "2" and "0".
        map.put("completeState", String.valueOf(completeState));
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        return map;
    }

    /**
     * The int order here (completeState, pageNum, pageSize) must match writeToParcel exactly.
     */
    public PunchTheClockTaskParam(Parcel in) {
        super(in);
        this.completeState = in.readInt();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.completeState);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
    }

    public static final Parcelable.Creator<PunchTheClockTaskParam> CREATOR = new Parcelable.Creator<PunchTheClockTaskParam>() {
        @Override
        public PunchTheClockTaskParam createFromParcel(Parcel in) {
            return new PunchTheClockTaskParam(in);
        }

        @Override
        public PunchTheClockTaskParam[] newArray(int size) {
            return new PunchTheClockTaskParam[size];
        }
    };
}
