/*
 * Describes one pop-up entry: a show type, an optional AdvertBean, outbound, eject and float URLs,
 * a title, and a content id, content type and start and end times. Setters exist for the display
 * fields. Within this class, content id, content type and the two times are only filled from a
 * Parcel. The Parcel constructor and writeToParcel walk the same ten fields in the same order.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.response.advert.AdvertBean;

public class PopDataBean implements Parcelable {
    private int showType;
    private AdvertBean advertBean;
    private String outUrl;
    private String title;
    private String ejectUrl;
    private String floatUrl;
    private String contentId;
    private long startTime;
    private int contentType;
    private long endTime;

    public PopDataBean() {
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setAdvertBean(AdvertBean advertBean) {
        this.advertBean = advertBean;
    }

    public String getOutUrl() {
        return outUrl;
    }

    public void setOutUrl(String outUrl) {
        this.outUrl = outUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getEjectUrl() {
        return ejectUrl;
    }

    public void setEjectUrl(String ejectUrl) {
        this.ejectUrl = ejectUrl;
    }

    public String getFloatUrl() {
        return floatUrl;
    }

    public void setFloatUrl(String floatUrl) {
        this.floatUrl = floatUrl;
    }

    public String getContentId() {
        return contentId;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getContentType() {
        return contentType;
    }

    public long getEndTime() {
        return endTime;
    }

    public PopDataBean(Parcel in) {
        this.showType = in.readInt();
        // readParcelable needs a class loader to resolve the class name that writeParcelable
        // stored, and AdvertBean's own loader is used for this. An advertBean written as null
        // reads back as null.
        this.advertBean = in.readParcelable(AdvertBean.class.getClassLoader());
        this.outUrl = in.readString();
        this.title = in.readString();
        this.ejectUrl = in.readString();
        this.floatUrl = in.readString();
        this.contentId = in.readString();
        // startTime is a long, contentType is an int and endTime is a long, matching the writes
        // exactly. Reading an int where a long was written would misalign every later field.
        this.startTime = in.readLong();
        this.contentType = in.readInt();
        this.endTime = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.showType);
        // The flags are passed on so the nested AdvertBean sees the same write context as its
        // parent.
        dest.writeParcelable(this.advertBean, flags);
        dest.writeString(this.outUrl);
        dest.writeString(this.title);
        dest.writeString(this.ejectUrl);
        dest.writeString(this.floatUrl);
        dest.writeString(this.contentId);
        dest.writeLong(this.startTime);
        dest.writeInt(this.contentType);
        dest.writeLong(this.endTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PopDataBean> CREATOR = new Parcelable.Creator<PopDataBean>() {
        @Override
        public PopDataBean createFromParcel(Parcel in) {
            return new PopDataBean(in);
        }

        @Override
        public PopDataBean[] newArray(int size) {
            return new PopDataBean[size];
        }
    };
}
