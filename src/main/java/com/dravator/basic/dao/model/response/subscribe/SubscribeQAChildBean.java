/*
 * Holds one child entry of SubscribeQABean: media portrait and name, creation time, an int
 * category, a duration string and content. It is Parcelable and Serializable. SubscribeQABean
 * reads and writes lists of it through CREATOR, so this class's parcel layout is part of the
 * parent's.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

public class SubscribeQAChildBean implements Parcelable, Serializable {
    private String mediaPortrait;
    private String mediaName;
    private String createTime;
    private int category;
    private String duration;
    private String content;

    public SubscribeQAChildBean() {
    }

    public String getMediaPortrait() {
        return mediaPortrait;
    }

    public String getMediaName() {
        return mediaName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCategory() {
        return category;
    }

    public String getDuration() {
        return duration;
    }

    public String getContent() {
        return content;
    }

    /**
     * Reads the six fields in the order writeToParcel writes them. category is the only int and
     * sits fourth; moving it would shift every string after it.
     */
    public SubscribeQAChildBean(Parcel in) {
        this.mediaPortrait = in.readString();
        this.mediaName = in.readString();
        this.createTime = in.readString();
        this.category = in.readInt();
        this.duration = in.readString();
        this.content = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mediaPortrait);
        dest.writeString(this.mediaName);
        dest.writeString(this.createTime);
        dest.writeInt(this.category);
        dest.writeString(this.duration);
        dest.writeString(this.content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by SubscribeQABean's createTypedArrayList to rebuild each child.
     */
    public static final Parcelable.Creator<SubscribeQAChildBean> CREATOR = new Parcelable.Creator<SubscribeQAChildBean>() {
        @Override
        public SubscribeQAChildBean createFromParcel(Parcel in) {
            return new SubscribeQAChildBean(in);
        }

        @Override
        public SubscribeQAChildBean[] newArray(int size) {
            return new SubscribeQAChildBean[size];
        }
    };
}
