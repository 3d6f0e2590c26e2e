/*
 * Carries the id of a content for a collect request. getMap adds it under "contentId" after the
 * base call, and the parcel stores it after the base fields.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class AddCollectParams extends BaseParam {
    /**
     * The field is public and also has a getter and setter, so it can be changed either way before
     * getMap runs.
     */
    public String contentId;

    public AddCollectParams() {
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("contentId", contentId);
        return map;
    }

    public AddCollectParams(Parcel in) {
        super(in);
        // Mirrors writeToParcel: the base fields, then this one string.
        this.contentId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.contentId);
    }

    public static final Parcelable.Creator<AddCollectParams> CREATOR = new Parcelable.Creator<AddCollectParams>() {
        @Override
        public AddCollectParams createFromParcel(Parcel in) {
            return new AddCollectParams(in);
        }

        @Override
        public AddCollectParams[] newArray(int size) {
            return new AddCollectParams[size];
        }
    };
}
