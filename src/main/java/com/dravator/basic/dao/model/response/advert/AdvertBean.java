/*
 * Describes one advert: its link, video or picture content, display order, title, timing, channel
 * placements and valid time windows. It is Parcelable, with the nested AdvertFileBean,
 * AdvertChannelBean and AdvertTimeBean lists each carried through their element type's CREATOR,
 * and it is also Serializable. Most fields are read-only. sort, channelStation and priority have
 * both setters and getters, while displayDuration and whetherSetSkip can only be set;
 * AdvertSpaceBean exposes getters under the same two names.
 */
package com.dravator.basic.dao.model.response.advert;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.List;

public class AdvertBean implements Parcelable, Serializable {
    private String advertUrl;
    private boolean video;
    private String videoUrl;
    private int sort;
    private List<AdvertFileBean> picList;
    private String title;
    private int displayDuration;
    private String whetherSetSkip;
    private String id;
    private int channelStation;
    private List<AdvertChannelBean> channelList;
    private boolean priority;
    private List<AdvertTimeBean> validTimeList;
    private String launchId;
    private String label;
    private String coverPath;

    public AdvertBean() {
    }

    public String getAdvertUrl() {
        return advertUrl;
    }

    public boolean isVideo() {
        return video;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public List<AdvertFileBean> getPicList() {
        return picList;
    }

    public String getTitle() {
        return title;
    }

    /**
     * No getter reads this value back, so it leaves the object only through writeToParcel or Java
     * serialization.
     */
    public void setDisplayDuration(int displayDuration) {
        this.displayDuration = displayDuration;
    }

    /**
     * Like displayDuration, this value can be set but is read back only through the Parcel and
     * serialization paths.
     */
    public void setWhetherSetSkip(String whetherSetSkip) {
        this.whetherSetSkip = whetherSetSkip;
    }

    public String getId() {
        return id;
    }

    public int getChannelStation() {
        return channelStation;
    }

    public void setChannelStation(int channelStation) {
        this.channelStation = channelStation;
    }

    public List<AdvertChannelBean> getChannelList() {
        return channelList;
    }

    public boolean isPriority() {
        return priority;
    }

    public void setPriority(boolean priority) {
        this.priority = priority;
    }

    public List<AdvertTimeBean> getValidTimeList() {
        return validTimeList;
    }

    public String getLaunchId() {
        return launchId;
    }

    public String getLabel() {
        return label;
    }

    public String getCoverPath() {
        return coverPath;
    }

    /**
     * Reads the sixteen fields in the order writeToParcel writes them. Any change to one side must
     * be mirrored on the other, or every later field is read from the wrong position.
     */
    public AdvertBean(Parcel in) {
        this.advertUrl = in.readString();
        // Booleans travel as one byte. Any non-zero byte reads as true, and writeToParcel writes 1
        // for true and 0 for false.
        this.video = in.readByte() != 0;
        this.videoUrl = in.readString();
        this.sort = in.readInt();
        // Each typed list is rebuilt with its element type's CREATOR. A null list written by
        // writeTypedList comes back as null.
        this.picList = in.createTypedArrayList(AdvertFileBean.CREATOR);
        this.title = in.readString();
        this.displayDuration = in.readInt();
        this.whetherSetSkip = in.readString();
        this.id = in.readString();
        this.channelStation = in.readInt();
        this.channelList = in.createTypedArrayList(AdvertChannelBean.CREATOR);
        this.priority = in.readByte() != 0;
        this.validTimeList = in.createTypedArrayList(AdvertTimeBean.CREATOR);
        this.launchId = in.readString();
        this.label = in.readString();
        this.coverPath = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.advertUrl);
        // Written as 1 or 0 to match the byte read in the constructor.
        dest.writeByte((byte) (this.video ? 1 : 0));
        dest.writeString(this.videoUrl);
        dest.writeInt(this.sort);
        // writeTypedList writes the size and then each element through its own writeToParcel, so
        // the field order inside the element classes matters too.
        dest.writeTypedList(this.picList);
        dest.writeString(this.title);
        dest.writeInt(this.displayDuration);
        dest.writeString(this.whetherSetSkip);
        dest.writeString(this.id);
        dest.writeInt(this.channelStation);
        dest.writeTypedList(this.channelList);
        dest.writeByte((byte) (this.priority ? 1 : 0));
        dest.writeTypedList(this.validTimeList);
        dest.writeString(this.launchId);
        dest.writeString(this.label);
        dest.writeString(this.coverPath);
    }

    /**
     * Nothing special such as a file descriptor is written, so this returns 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AdvertBean> CREATOR = new Parcelable.Creator<AdvertBean>() {
        @Override
        public AdvertBean createFromParcel(Parcel in) {
            return new AdvertBean(in);
        }

        @Override
        public AdvertBean[] newArray(int size) {
            return new AdvertBean[size];
        }
    };
}
