/*
 * Describes one bottom-tab entry: a name, two icon strings, link and tool codes, a channel id, an
 * optional nested top navigation bar and an int flag. FootListBean writes TopNav with writeValue,
 * and TopNav writes its NavListBean list as a typed list, so a tab and all its navigation entries
 * travel in one parcel.
 */
package com.dravator.basic.dao.model.response.config;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class FootListBean implements Parcelable {
    private String name;
    private String iconActive;
    private String icon;
    private String outLinkCode;
    private String toolType;
    private String channelId;
    private FootListBean.TopNav topNav;
    private int channelShow;

    public FootListBean() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconActive() {
        return iconActive;
    }

    public String getIcon() {
        return icon;
    }

    public String getOutLinkCode() {
        return outLinkCode;
    }

    public void setOutLinkCode(String outLinkCode) {
        this.outLinkCode = outLinkCode;
    }

    public String getToolType() {
        return toolType;
    }

    public void setToolType(String toolType) {
        this.toolType = toolType;
    }

    public String getChannelId() {
        return channelId;
    }

    public FootListBean.TopNav getTopNav() {
        return topNav;
    }

    public int getChannelShow() {
        return channelShow;
    }

    /**
     * Reads the six strings, then topNav, then channelShow, in exactly the order writeToParcel
     * writes them. A mismatch would shift every later field.
     */
    public FootListBean(Parcel in) {
        this.name = in.readString();
        this.iconActive = in.readString();
        this.icon = in.readString();
        this.outLinkCode = in.readString();
        this.toolType = in.readString();
        this.channelId = in.readString();
        // readValue reads the type tag that writeValue wrote and resolves TopNav through the class
        // loader of this object's class. A null topNav comes back as null.
        this.topNav = (FootListBean.TopNav) in.readValue(getClass().getClassLoader());
        this.channelShow = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.iconActive);
        dest.writeString(this.icon);
        dest.writeString(this.outLinkCode);
        dest.writeString(this.toolType);
        dest.writeString(this.channelId);
        // writeValue prefixes a type tag and, for a Parcelable, its class name, which lets the
        // reader rebuild TopNav without naming a CREATOR.
        dest.writeValue(this.topNav);
        dest.writeInt(this.channelShow);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<FootListBean> CREATOR = new Parcelable.Creator<FootListBean>() {
        @Override
        public FootListBean createFromParcel(Parcel in) {
            return new FootListBean(in);
        }

        @Override
        public FootListBean[] newArray(int size) {
            return new FootListBean[size];
        }
    };

    /**
     * The top navigation bar of a foot tab.
     */
    public static class TopNav implements Parcelable {
        public List<NavListBean> navList;

        public List<NavListBean> getNavList() {
            return navList;
        }

        public TopNav() {
        }

        /**
         * createTypedArrayList builds each element with NavListBean.CREATOR. A list written as
         * null comes back as null, not as an empty list.
         */
        protected TopNav(Parcel in) {
            navList = in.createTypedArrayList(NavListBean.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(navList);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator<TopNav> CREATOR = new Parcelable.Creator<TopNav>() {
            @Override
            public TopNav createFromParcel(Parcel in) {
                return new TopNav(in);
            }

            @Override
            public TopNav[] newArray(int size) {
                return new TopNav[size];
            }
        };
    }
}
