/*
 * Holds the single id of a praise request. getMap adds it to the base map, and the parcel code
 * carries it after the base part.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class NewsAddPraiseParams extends BaseParam {
    public String id;

    public NewsAddPraiseParams() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // A null id is put in as a null value, not left out of the map.
        map.put("id", id);
        return map;
    }

    public NewsAddPraiseParams(Parcel in) {
        super(in);
        // This is the only field read after the base part, matching the single write in
        // writeToParcel.
        this.id = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
    }

    public static final Parcelable.Creator<NewsAddPraiseParams> CREATOR = new Parcelable.Creator<NewsAddPraiseParams>() {
        @Override
        public NewsAddPraiseParams createFromParcel(Parcel in) {
            return new NewsAddPraiseParams(in);
        }

        @Override
        public NewsAddPraiseParams[] newArray(int size) {
            return new NewsAddPraiseParams[size];
        }
    };
}
