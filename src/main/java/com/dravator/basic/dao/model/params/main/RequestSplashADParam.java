/*
 * Wraps a single jsonUrl value for a request. getMap adds it to the base map under the key
 * "jsonUrl", and the parcel code writes and reads it right after the base fields.
 */
package com.dravator.basic.dao.model.params.main;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class RequestSplashADParam extends BaseParam {
    private String jsonUrl;

    public RequestSplashADParam() {
    }

    public String getJsonUrl() {
        return jsonUrl;
    }

    public void setJsonUrl(String jsonUrl) {
        this.jsonUrl = jsonUrl;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The base call runs first; a null jsonUrl is then stored as a null value rather than left
        // out.
        super.getMap();
        map.put("jsonUrl", jsonUrl);
        return map;
    }

    public RequestSplashADParam(Parcel in) {
        super(in);
        // This read must stay after super(in), matching the write order in writeToParcel.
        this.jsonUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.jsonUrl);
    }

    public static final Parcelable.Creator<RequestSplashADParam> CREATOR = new Parcelable.Creator<RequestSplashADParam>() {
        @Override
        public RequestSplashADParam createFromParcel(Parcel in) {
            return new RequestSplashADParam(in);
        }

        @Override
        public RequestSplashADParam[] newArray(int size) {
            return new RequestSplashADParam[size];
        }
    };
}
