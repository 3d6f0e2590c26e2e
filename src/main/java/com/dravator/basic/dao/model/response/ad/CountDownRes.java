/*
 * Carries one countdown item: display strings, an int type and a list of countdown strings. It
 * implements Parcelable, for passing between Android components, and also Serializable. The Parcel
 * constructor and writeToParcel must list the twelve fields in the same order and with the same
 * types.
 */
package com.dravator.basic.dao.model.response.ad;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.List;

public class CountDownRes implements Parcelable, Serializable {
    public String cover;
    public String linkUrl;
    public String requestId;
    public String name;
    public String activityTitle;
    public String activityType;
    public int type;
    public List<String> countDownList;
    public String countDownTitle;
    public String topicTip;
    public String id;
    public String channelId;

    public CountDownRes() {
    }

    public CountDownRes(Parcel in) {
        this.cover = in.readString();
        this.linkUrl = in.readString();
        this.requestId = in.readString();
        this.name = in.readString();
        this.activityTitle = in.readString();
        this.activityType = in.readString();
        // The only int field is read at the same seventh position where writeInt puts it.
        this.type = in.readInt();
        // createStringArrayList pairs with writeStringList. A null list is written as a -1 length
        // and comes back as null rather than empty.
        this.countDownList = in.createStringArrayList();
        this.countDownTitle = in.readString();
        this.topicTip = in.readString();
        this.id = in.readString();
        this.channelId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cover);
        dest.writeString(this.linkUrl);
        dest.writeString(this.requestId);
        dest.writeString(this.name);
        dest.writeString(this.activityTitle);
        dest.writeString(this.activityType);
        dest.writeInt(this.type);
        dest.writeStringList(this.countDownList);
        dest.writeString(this.countDownTitle);
        dest.writeString(this.topicTip);
        dest.writeString(this.id);
        dest.writeString(this.channelId);
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CountDownRes> CREATOR = new Parcelable.Creator<CountDownRes>() {
        @Override
        public CountDownRes createFromParcel(Parcel in) {
            return new CountDownRes(in);
        }

        @Override
        public CountDownRes[] newArray(int size) {
            return new CountDownRes[size];
        }
    };
}
