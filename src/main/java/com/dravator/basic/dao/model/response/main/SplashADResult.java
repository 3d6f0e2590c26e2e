/*
 * Adds a skip flag, separate lists of video and picture splash entries, and an icon string to the
 * base response. Parcelling writes the base part, then the flag as one byte, then both lists, then
 * the icon, and the constructor reads them back in that order.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class SplashADResult extends BaseResponse {
    private boolean supportSkip;
    private List<SplashADBean> videoList;
    private List<SplashADBean> picList;
    private String activeIcon;

    public SplashADResult() {
    }

    public void setSupportSkip(boolean supportSkip) {
        this.supportSkip = supportSkip;
    }

    public List<SplashADBean> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<SplashADBean> videoList) {
        this.videoList = videoList;
    }

    public List<SplashADBean> getPicList() {
        return picList;
    }

    public void setPicList(List<SplashADBean> picList) {
        this.picList = picList;
    }

    public String getActiveIcon() {
        return activeIcon;
    }

    protected SplashADResult(Parcel in) {
        super(in);
        // The boolean travels as a byte: true writes 1 and false writes 0, and any non-zero byte
        // reads back as true.
        this.supportSkip = in.readByte() != 0;
        this.videoList = in.createTypedArrayList(SplashADBean.CREATOR);
        // videoList must be read before picList, because swapping the two reads would hand the
        // video entries to the picture list.
        this.picList = in.createTypedArrayList(SplashADBean.CREATOR);
        this.activeIcon = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (this.supportSkip ? 1 : 0));
        dest.writeTypedList(this.videoList);
        dest.writeTypedList(this.picList);
        dest.writeString(this.activeIcon);
    }

    public static final Parcelable.Creator<SplashADResult> CREATOR = new Parcelable.Creator<SplashADResult>() {
        @Override
        public SplashADResult createFromParcel(Parcel in) {
            return new SplashADResult(in);
        }

        @Override
        public SplashADResult[] newArray(int size) {
            return new SplashADResult[size];
        }
    };
}
