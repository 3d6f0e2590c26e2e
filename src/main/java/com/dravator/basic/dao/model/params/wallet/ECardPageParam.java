/*
 * Holds two int fields, page and pageNum. They are sent as decimal strings in the inherited
 * request map, and as two ints through a Parcel after the base fields.
 */
package com.dravator.basic.dao.model.params.wallet;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class ECardPageParam extends BaseParam {
    /**
     * Public with no setters. Unset values stay 0 and are sent as "0".
     */
    public int page;
    public int pageNum;

    public ECardPageParam() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // With page 1 and pageNum 20, the map gains "page" -> "1" and "pageNum" -> "20".
        map.put("page", String.valueOf(page));
        map.put("pageNum", String.valueOf(pageNum));
        return map;
    }

    /**
     * Reads page, then pageNum, the order writeToParcel uses.
     */
    public ECardPageParam(Parcel in) {
        super(in);
        this.page = in.readInt();
        this.pageNum = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.page);
        dest.writeInt(this.pageNum);
    }

    public static final Parcelable.Creator<ECardPageParam> CREATOR = new Parcelable.Creator<ECardPageParam>() {
        @Override
        public ECardPageParam createFromParcel(Parcel in) {
            return new ECardPageParam(in);
        }

        @Override
        public ECardPageParam[] newArray(int size) {
            return new ECardPageParam[size];
        }
    };
}
