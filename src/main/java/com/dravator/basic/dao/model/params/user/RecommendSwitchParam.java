/*
 * Sends one int switch value to the request map under "recommendSwitch" and across a Parcel. The
 * value comes from the int constructor, or stays at 0 with the no-arg one.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

/**
 * The personalised-recommendation switch of the user: 1 on, 0 off.
 */
public class RecommendSwitchParam extends BaseParam {
    /**
     * Not checked against any range. Whatever int is given is sent as its decimal text.
     */
    private int recommendSwitch;

    public RecommendSwitchParam() {
    }

    public RecommendSwitchParam(int recommendSwitch) {
        this.recommendSwitch = recommendSwitch;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // For new RecommendSwitchParam(1), the map gains "recommendSwitch" -> "1".
        map.put("recommendSwitch", String.valueOf(recommendSwitch));
        return map;
    }

    /**
     * Reads the single int after the base part, matching writeToParcel.
     */
    public RecommendSwitchParam(Parcel in) {
        super(in);
        this.recommendSwitch = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.recommendSwitch);
    }

    public static final Parcelable.Creator<RecommendSwitchParam> CREATOR = new Parcelable.Creator<RecommendSwitchParam>() {
        @Override
        public RecommendSwitchParam createFromParcel(Parcel in) {
            return new RecommendSwitchParam(in);
        }

        @Override
        public RecommendSwitchParam[] newArray(int size) {
            return new RecommendSwitchParam[size];
        }
    };
}
