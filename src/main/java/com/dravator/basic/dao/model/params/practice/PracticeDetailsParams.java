/*
 * Pairs an int type code with a requestId string for a request, using public fields plus getters
 * and setters. getMap layers both over the base map, and the Parcel pair carries them after the
 * base state.
 */
package com.dravator.basic.dao.model.params.practice;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class PracticeDetailsParams extends BaseParam {
    public int type;
    public String requestId;

    public PracticeDetailsParams() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // type is sent as a decimal string, so an unset type goes out as "0" rather than being
        // left out.
        map.put("type", String.valueOf(type));
        map.put("requestId", requestId);
        return map;
    }

    /**
     * Reads the int before the string, exactly as writeToParcel writes them; swapping the order
     * would misread the Parcel.
     */
    public PracticeDetailsParams(Parcel in) {
        super(in);
        this.type = in.readInt();
        this.requestId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.type);
        dest.writeString(this.requestId);
    }

    public static final Parcelable.Creator<PracticeDetailsParams> CREATOR = new Parcelable.Creator<PracticeDetailsParams>() {
        @Override
        public PracticeDetailsParams createFromParcel(Parcel in) {
            return new PracticeDetailsParams(in);
        }

        @Override
        public PracticeDetailsParams[] newArray(int size) {
            return new PracticeDetailsParams[size];
        }
    };
}
