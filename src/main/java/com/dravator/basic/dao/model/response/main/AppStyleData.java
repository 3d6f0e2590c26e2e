/*
 * Holds nine integer style and layout switches and one background string, and carries them across
 * Android Parcels. The Parcel constructor reads the nine ints and then the string in exactly the
 * order writeToParcel writes them. CREATOR hands that constructor to the framework when a parcel
 * is unpacked.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;

public class AppStyleData implements Parcelable {
    /**
     * No field has a setter, and inside this class only the Parcel constructor assigns them, so a
     * default-constructed instance reports 0 for every int and null for the string.
     */
    private int tfs1;
    private int showRegion;
    private int homeTitleChannelStyle;
    private int regionLevel;
    private int radioChannelStyle;
    private int topicDetailStyle;
    private int horizontalVideoChannelStyle;
    private int leaderStyle;
    private int homePageSpecialCarouselSetting;
    private String homeTitleChannelBackground;

    public AppStyleData() {
    }

    public int getTfs1() {
        return tfs1;
    }

    public int getShowRegion() {
        return showRegion;
    }

    public int getHomeTitleChannelStyle() {
        return homeTitleChannelStyle;
    }

    public int getRegionLevel() {
        return regionLevel;
    }

    public int getRadioChannelStyle() {
        return radioChannelStyle;
    }

    public int getTopicDetailStyle() {
        return topicDetailStyle;
    }

    public int getHorizontalVideoChannelStyle() {
        return horizontalVideoChannelStyle;
    }

    public int getLeaderStyle() {
        return leaderStyle;
    }

    public int getHomePageSpecialCarouselSetting() {
        return homePageSpecialCarouselSetting;
    }

    public String getHomeTitleChannelBackground() {
        return homeTitleChannelBackground;
    }

    /**
     * Fields are read by position, so moving or adding a read without the matching write in
     * writeToParcel shifts every later value into the wrong field.
     */
    public AppStyleData(Parcel in) {
        this.tfs1 = in.readInt();
        this.showRegion = in.readInt();
        this.homeTitleChannelStyle = in.readInt();
        this.regionLevel = in.readInt();
        this.radioChannelStyle = in.readInt();
        this.topicDetailStyle = in.readInt();
        this.horizontalVideoChannelStyle = in.readInt();
        this.leaderStyle = in.readInt();
        this.homePageSpecialCarouselSetting = in.readInt();
        this.homeTitleChannelBackground = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.tfs1);
        dest.writeInt(this.showRegion);
        dest.writeInt(this.homeTitleChannelStyle);
        dest.writeInt(this.regionLevel);
        dest.writeInt(this.radioChannelStyle);
        dest.writeInt(this.topicDetailStyle);
        dest.writeInt(this.horizontalVideoChannelStyle);
        dest.writeInt(this.leaderStyle);
        dest.writeInt(this.homePageSpecialCarouselSetting);
        // writeString accepts null and readString returns that null, so a missing background
        // survives the round trip.
        dest.writeString(this.homeTitleChannelBackground);
    }

    @Override
    public int describeContents() {
        // Zero means the written contents hold no file descriptors.
        return 0;
    }

    public static final Parcelable.Creator<AppStyleData> CREATOR = new Parcelable.Creator<AppStyleData>() {
        @Override
        public AppStyleData createFromParcel(Parcel in) {
            return new AppStyleData(in);
        }

        @Override
        public AppStyleData[] newArray(int size) {
            return new AppStyleData[size];
        }
    };
}
