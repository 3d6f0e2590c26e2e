/*
 * Holds one live item: begin and publish times, ints for state, appointment and shield, an id, a
 * title and five cover image strings. It is both Parcelable and Serializable. The Parcel
 * constructor and writeToParcel carry twelve fields in one fixed order, while Java serialization
 * separately covers every non-static, non-transient field.
 */
package com.dravator.basic.dao.model.response.live;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

public class NewsLiveBean implements Parcelable, Serializable {
    private String begintime;
    private int state;
    private int isAppointment;
    private String id;
    private String mCoverImg_s;
    private String title;
    private String publishTime;
    private int isShield;
    private String mCoverImg1_s;
    private String mCoverImg2_s;
    private String mCoverImg3_s;
    private String mCoverImg4_s;

    public NewsLiveBean() {
    }

    public String getBegintime() {
        return begintime;
    }

    public int getState() {
        return state;
    }

    public int getIsAppointment() {
        return isAppointment;
    }

    /**
     * isAppointment is the only field with a setter, so it is the only value callers can change
     * after the object is built.
     */
    public void setIsAppointment(int isAppointment) {
        this.isAppointment = isAppointment;
    }

    public String getId() {
        return id;
    }

    public String getMCoverImg_s() {
        return mCoverImg_s;
    }

    public String getTitle() {
        return title;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public int getIsShield() {
        return isShield;
    }

    public String getMCoverImg1_s() {
        return mCoverImg1_s;
    }

    public String getMCoverImg2_s() {
        return mCoverImg2_s;
    }

    public String getMCoverImg3_s() {
        return mCoverImg3_s;
    }

    public String getMCoverImg4_s() {
        return mCoverImg4_s;
    }

    /**
     * The reads alternate between readString and readInt exactly as writeToParcel alternates
     * between writeString and writeInt. If one pair were swapped, an int would be read from string
     * data and every later field would be misread.
     */
    public NewsLiveBean(Parcel in) {
        this.begintime = in.readString();
        this.state = in.readInt();
        this.isAppointment = in.readInt();
        this.id = in.readString();
        this.mCoverImg_s = in.readString();
        this.title = in.readString();
        this.publishTime = in.readString();
        this.isShield = in.readInt();
        this.mCoverImg1_s = in.readString();
        this.mCoverImg2_s = in.readString();
        this.mCoverImg3_s = in.readString();
        this.mCoverImg4_s = in.readString();
    }

    /**
     * A new field must be added at the same position here and in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.begintime);
        dest.writeInt(this.state);
        dest.writeInt(this.isAppointment);
        dest.writeString(this.id);
        dest.writeString(this.mCoverImg_s);
        dest.writeString(this.title);
        dest.writeString(this.publishTime);
        dest.writeInt(this.isShield);
        dest.writeString(this.mCoverImg1_s);
        dest.writeString(this.mCoverImg2_s);
        dest.writeString(this.mCoverImg3_s);
        dest.writeString(this.mCoverImg4_s);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Parcel and Bundle rebuild NewsLiveBean through the Parcel constructor.
     */
    public static final Parcelable.Creator<NewsLiveBean> CREATOR = new Parcelable.Creator<NewsLiveBean>() {
        @Override
        public NewsLiveBean createFromParcel(Parcel in) {
            return new NewsLiveBean(in);
        }

        @Override
        public NewsLiveBean[] newArray(int size) {
            return new NewsLiveBean[size];
        }
    };
}
