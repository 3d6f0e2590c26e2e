/*
 * Describes one splash entry: a nested AdvertBean, an integer hold time, a url, a path, and start
 * and end time strings. It moves through a Parcel with the nested bean first, written together
 * with its class so that the reader can rebuild it.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.response.advert.AdvertBean;

public class SplashADBean implements Parcelable {
    private AdvertBean advertBean;
    private int holdTime;
    private String url;
    private String path;
    private String starttime;
    private String endtime;

    public SplashADBean() {
    }

    public void setAdvertBean(AdvertBean advertBean) {
        this.advertBean = advertBean;
    }

    public void setHoldTime(int holdTime) {
        this.holdTime = holdTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * starttime and endtime can only be read, because within this class only the Parcel
     * constructor assigns them.
     */
    public String getStarttime() {
        return starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public SplashADBean(Parcel in) {
        // The class loader lets readParcelable find AdvertBean's creator, and a bean written as
        // null reads back as null.
        this.advertBean = in.readParcelable(AdvertBean.class.getClassLoader());
        this.holdTime = in.readInt();
        this.url = in.readString();
        this.path = in.readString();
        this.starttime = in.readString();
        this.endtime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The caller's flags are passed on to the nested bean's own writeToParcel.
        dest.writeParcelable(this.advertBean, flags);
        dest.writeInt(this.holdTime);
        dest.writeString(this.url);
        dest.writeString(this.path);
        dest.writeString(this.starttime);
        dest.writeString(this.endtime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SplashADBean> CREATOR = new Parcelable.Creator<SplashADBean>() {
        @Override
        public SplashADBean createFromParcel(Parcel in) {
            return new SplashADBean(in);
        }

        @Override
        public SplashADBean[] newArray(int size) {
            return new SplashADBean[size];
        }
    };
}
