/*
 * Stores a channel's url, name, creation time, the coverImg_s string and three numbered cover
 * image strings, plus the live program name. Every field is a String, and the class supports both
 * Parcel and Java serialization. Only liveProgramName has a setter, but all fields are public and
 * can be assigned directly.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

public class RadioTelevisionBean implements Parcelable, Serializable {
    public String url;
    public String channelName;
    /**
     * createtime is kept exactly as received; nothing here parses or checks its format.
     */
    public String createtime;
    public String coverImg_s;
    public String mCoverImg1;
    public String mCoverImg2;
    public String mCoverImg3;
    public String liveProgramName;

    public RadioTelevisionBean() {
    }

    public String getUrl() {
        return url;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getCoverImg_s() {
        return coverImg_s;
    }

    public String getmCoverImg1() {
        return mCoverImg1;
    }

    public String getmCoverImg2() {
        return mCoverImg2;
    }

    public String getmCoverImg3() {
        return mCoverImg3;
    }

    public String getLiveProgramName() {
        return liveProgramName;
    }

    public void setLiveProgramName(String liveProgramName) {
        this.liveProgramName = liveProgramName;
    }

    public RadioTelevisionBean(Parcel in) {
        // The eight strings are read in exactly the order writeToParcel writes them. Because every
        // field is a string, reordering one side would not throw; it would silently move values,
        // for example url receiving the channelName text.
        this.url = in.readString();
        this.channelName = in.readString();
        this.createtime = in.readString();
        this.coverImg_s = in.readString();
        this.mCoverImg1 = in.readString();
        this.mCoverImg2 = in.readString();
        this.mCoverImg3 = in.readString();
        this.liveProgramName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeString(this.channelName);
        dest.writeString(this.createtime);
        dest.writeString(this.coverImg_s);
        dest.writeString(this.mCoverImg1);
        dest.writeString(this.mCoverImg2);
        dest.writeString(this.mCoverImg3);
        dest.writeString(this.liveProgramName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RadioTelevisionBean> CREATOR = new Parcelable.Creator<RadioTelevisionBean>() {
        @Override
        public RadioTelevisionBean createFromParcel(Parcel in) {
            return new RadioTelevisionBean(in);
        }

        @Override
        public RadioTelevisionBean[] newArray(int size) {
            return new RadioTelevisionBean[size];
        }
    };
}
