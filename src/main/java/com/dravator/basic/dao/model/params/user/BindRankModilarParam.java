/*
 * Holds two int ids, set through the two-argument constructor, and sends them as strings in the
 * inherited map; they also survive Parcel round trips.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class BindRankModilarParam extends BaseParam {
    private int id;
    private int subId;

    /**
     * Leaves both ids at 0, which getMap then sends as "0".
     */
    public BindRankModilarParam() {
    }

    public BindRankModilarParam(int id, int subId) {
        this.id = id;
        this.subId = subId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("id", String.valueOf(id));
        map.put("subId", String.valueOf(subId));
        return map;
    }

    public BindRankModilarParam(Parcel in) {
        super(in);
        this.id = in.readInt();
        this.subId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.id);
        dest.writeInt(this.subId);
    }

    public static final Parcelable.Creator<BindRankModilarParam> CREATOR = new Parcelable.Creator<BindRankModilarParam>() {
        @Override
        public BindRankModilarParam createFromParcel(Parcel in) {
            return new BindRankModilarParam(in);
        }

        @Override
        public BindRankModilarParam[] newArray(int size) {
            return new BindRankModilarParam[size];
        }
    };
}
