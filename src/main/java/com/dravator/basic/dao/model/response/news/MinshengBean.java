/*
 * Carries five text values (content, describe, department name, submit time and id) that can be
 * passed between Android components as a Parcel or serialized. The fields are private and have
 * getters only, so in the code shown only the Parcel constructor assigns them. The no-argument
 * constructor leaves all five null.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

public class MinshengBean implements Parcelable, Serializable {
    private String content;
    private String describe;
    private String departmentName;
    private String submitTime;
    private String id;

    public MinshengBean() {
    }

    public String getContent() {
        return content;
    }

    public String getDescribe() {
        return describe;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public String getId() {
        return id;
    }

    /**
     * Reads the strings in the same order writeToParcel writes them. Swapping two lines on one
     * side alone would swap those two values on arrival.
     */
    public MinshengBean(Parcel in) {
        this.content = in.readString();
        this.describe = in.readString();
        this.departmentName = in.readString();
        this.submitTime = in.readString();
        this.id = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        dest.writeString(this.describe);
        dest.writeString(this.departmentName);
        dest.writeString(this.submitTime);
        dest.writeString(this.id);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    public static final Parcelable.Creator<MinshengBean> CREATOR = new Parcelable.Creator<MinshengBean>() {
        @Override
        public MinshengBean createFromParcel(Parcel in) {
            return new MinshengBean(in);
        }

        @Override
        public MinshengBean[] newArray(int size) {
            return new MinshengBean[size];
        }
    };
}
