/*
 * Adds a logo, a download URL and a name to the BaseResponse fields. No method here changes them
 * after construction: they are only read through getters or restored from a Parcel.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.io.Serializable;

public class OtherSiteResult extends BaseResponse implements Serializable {
    private String logo;
    private String downloadUrl;
    private String name;

    public OtherSiteResult() {
    }

    public String getLogo() {
        return logo;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getName() {
        return name;
    }

    protected OtherSiteResult(Parcel in) {
        // super(in) must run first because writeToParcel writes the base fields before the three
        // strings. After that, logo, downloadUrl and name follow in a fixed order. All three are
        // strings, so swapping two reads would not fail but would silently exchange their values.
        super(in);
        this.logo = in.readString();
        this.downloadUrl = in.readString();
        this.name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.logo);
        dest.writeString(this.downloadUrl);
        dest.writeString(this.name);
    }

    /**
     * Rebuilds instances through the protected Parcel constructor. PopNewsBean-style wrappers and
     * Android both go through this entry point.
     */
    public static final Parcelable.Creator<OtherSiteResult> CREATOR = new Parcelable.Creator<OtherSiteResult>() {
        @Override
        public OtherSiteResult createFromParcel(Parcel in) {
            return new OtherSiteResult(in);
        }

        @Override
        public OtherSiteResult[] newArray(int size) {
            return new OtherSiteResult[size];
        }
    };
}
