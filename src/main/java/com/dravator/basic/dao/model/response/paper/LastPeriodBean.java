/*
 * Describes one paper issue entry by name, URL, id and image. It is a Parcelable so that lists of
 * it can travel inside PaperLastPeriodResult. All four fields are Strings written and read in the
 * same order, and only the Parcel constructor assigns them in the shown code.
 */
package com.dravator.basic.dao.model.response.paper;

import android.os.Parcel;
import android.os.Parcelable;

public class LastPeriodBean implements Parcelable {
    private String name;
    private String url;
    private String id;
    private String periodImg;

    public LastPeriodBean() {
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getId() {
        return id;
    }

    public String getPeriodImg() {
        return periodImg;
    }

    /**
     * A field written as null by writeString comes back as null here.
     */
    public LastPeriodBean(Parcel in) {
        this.name = in.readString();
        this.url = in.readString();
        this.id = in.readString();
        this.periodImg = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.url);
        dest.writeString(this.id);
        dest.writeString(this.periodImg);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * PaperLastPeriodResult passes this creator to createTypedArrayList to rebuild each list
     * element.
     */
    public static final Parcelable.Creator<LastPeriodBean> CREATOR = new Parcelable.Creator<LastPeriodBean>() {
        @Override
        public LastPeriodBean createFromParcel(Parcel in) {
            return new LastPeriodBean(in);
        }

        @Override
        public LastPeriodBean[] newArray(int size) {
            return new LastPeriodBean[size];
        }
    };
}
