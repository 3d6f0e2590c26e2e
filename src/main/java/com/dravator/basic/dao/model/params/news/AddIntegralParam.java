/*
 * Carries a contentId and a code for a request, each with a getter and a setter. getMap adds both
 * under their field names after the base call. The parcel writes and reads contentId, then code,
 * after the base fields.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class AddIntegralParam extends BaseParam {
    private String contentId;
    private String code;

    public AddIntegralParam() {
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("contentId", contentId);
        // A code left unset is still put, with a null value.
        map.put("code", code);
        return map;
    }

    public AddIntegralParam(Parcel in) {
        super(in);
        // Order matters here: both fields are strings, so swapping these reads against
        // writeToParcel would fail silently by exchanging the two values.
        this.contentId = in.readString();
        this.code = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.contentId);
        dest.writeString(this.code);
    }

    public static final Parcelable.Creator<AddIntegralParam> CREATOR = new Parcelable.Creator<AddIntegralParam>() {
        @Override
        public AddIntegralParam createFromParcel(Parcel in) {
            return new AddIntegralParam(in);
        }

        @Override
        public AddIntegralParam[] newArray(int size) {
            return new AddIntegralParam[size];
        }
    };
}
