package com.dravator.basic.dao.model.params.main;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

/**
 * Extends BaseParam with one private jsonPath string, readable and settable through its accessors.
 * getMap adds it under "jsonPath" after the base entries, and the Parcel methods carry it after
 * the base fields.
 */
public class NewsVersionParams extends BaseParam {
    private String jsonPath;

    public NewsVersionParams() {
    }

    public String getJsonPath() {
        return jsonPath;
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The base version runs first, then jsonPath is added. An unset path is stored as a null
        // value rather than omitted.
        super.getMap();
        map.put("jsonPath", jsonPath);
        return map;
    }

    public NewsVersionParams(Parcel in) {
        // Base fields are read before jsonPath, the same order writeToParcel uses.
        super(in);
        this.jsonPath = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.jsonPath);
    }

    public static final Parcelable.Creator<NewsVersionParams> CREATOR = new Parcelable.Creator<NewsVersionParams>() {
        @Override
        public NewsVersionParams createFromParcel(Parcel in) {
            return new NewsVersionParams(in);
        }

        @Override
        public NewsVersionParams[] newArray(int size) {
            return new NewsVersionParams[size];
        }
    };
}
