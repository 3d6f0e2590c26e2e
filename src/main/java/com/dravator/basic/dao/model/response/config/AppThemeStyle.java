/*
 * Groups the app theme's eleven per-area styles and moves the whole set between Android components
 * as one Parcelable. The six areas whose types are nested here go through writeValue and readValue
 * with this class's loader. The other five go through writeParcelable and readParcelable with
 * their own type's loader. Each nested type parcels its strings in field order, so the outer
 * constructor and writeToParcel, and each inner pair, must keep the same sequence.
 */
package com.dravator.basic.dao.model.response.config;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The colours and fonts of the parts of the app theme.
 */
public class AppThemeStyle implements Parcelable {
    /**
     * Fields declared with the AppThemeStyle prefix use the nested types below. That split decides
     * which Parcel methods carry each field, and both sides of the Parcel code must keep it.
     */
    private ChannelNavFont channelNav;
    private AppThemeStyle.FootNavFont footNav;
    private WeMediaFont wemedia;
    private AppThemeStyle.NewsListFont newsList;
    private AppThemeStyle.ThemeColor themeColor;
    private TopNavFont topNav;
    private AppThemeStyle.RftFont rft;
    private ChannelSubscribeFont channelSubscribe;
    private AppThemeStyle.PoliticFont politic;
    private ServeFont serve;
    private AppThemeStyle.PersonalFont personal;

    public AppThemeStyle() {
    }

    public ChannelNavFont getChannelNav() {
        return channelNav;
    }

    public AppThemeStyle.FootNavFont getFootNav() {
        return footNav;
    }

    public WeMediaFont getWemedia() {
        return wemedia;
    }

    public AppThemeStyle.NewsListFont getNewsList() {
        return newsList;
    }

    public AppThemeStyle.ThemeColor getThemeColor() {
        return themeColor;
    }

    public TopNavFont getTopNav() {
        return topNav;
    }

    public AppThemeStyle.RftFont getRft() {
        return rft;
    }

    public ChannelSubscribeFont getChannelSubscribe() {
        return channelSubscribe;
    }

    public AppThemeStyle.PoliticFont getPolitic() {
        return politic;
    }

    public ServeFont getServe() {
        return serve;
    }

    public AppThemeStyle.PersonalFont getPersonal() {
        return personal;
    }

    /**
     * Reads the eleven areas in exactly the order writeToParcel writes them, with the matching
     * method for each: readValue for writeValue and readParcelable for writeParcelable. Mixing the
     * two for one field breaks the stream, because writeValue puts a type tag before the data.
     */
    public AppThemeStyle(Parcel in) {
        // readParcelable finds ChannelNavFont's CREATOR through the given class loader. A null
        // written by writeParcelable comes back as null.
        this.channelNav = in.readParcelable(ChannelNavFont.class.getClassLoader());
        // The cast holds because writeValue stores the concrete class and readValue rebuilds it
        // through FootNavFont's CREATOR. A null written there reads back as null.
        this.footNav = (AppThemeStyle.FootNavFont) in.readValue(getClass().getClassLoader());
        this.wemedia = in.readParcelable(WeMediaFont.class.getClassLoader());
        this.newsList = (AppThemeStyle.NewsListFont) in.readValue(getClass().getClassLoader());
        this.themeColor = (AppThemeStyle.ThemeColor) in.readValue(getClass().getClassLoader());
        // This read goes back to readParcelable, using TopNavFont's own loader rather than this
        // class's.
        this.topNav = in.readParcelable(TopNavFont.class.getClassLoader());
        this.rft = (AppThemeStyle.RftFont) in.readValue(getClass().getClassLoader());
        this.channelSubscribe = in.readParcelable(ChannelSubscribeFont.class.getClassLoader());
        // If a PoliticFont were read where an RftFont was written, this cast would fail, even
        // though both types carry a tabDefaultColor.
        this.politic = (AppThemeStyle.PoliticFont) in.readValue(getClass().getClassLoader());
        this.serve = in.readParcelable(ServeFont.class.getClassLoader());
        this.personal = (AppThemeStyle.PersonalFont) in.readValue(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Passes the caller's flags on to the five writeParcelable calls; the writeValue calls
        // take no flags argument.
        dest.writeParcelable(this.channelNav, flags);
        dest.writeValue(this.footNav);
        dest.writeParcelable(this.wemedia, flags);
        dest.writeValue(this.newsList);
        // writeValue records a Parcelable tag and the class name before the data, which lets
        // readValue pick ThemeColor's CREATOR.
        dest.writeValue(this.themeColor);
        dest.writeParcelable(this.topNav, flags);
        dest.writeValue(this.rft);
        dest.writeParcelable(this.channelSubscribe, flags);
        dest.writeValue(this.politic);
        dest.writeParcelable(this.serve, flags);
        dest.writeValue(this.personal);
    }

    /**
     * No file descriptors are written here, so this returns 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AppThemeStyle> CREATOR = new Parcelable.Creator<AppThemeStyle>() {
        @Override
        public AppThemeStyle createFromParcel(Parcel in) {
            return new AppThemeStyle(in);
        }

        @Override
        public AppThemeStyle[] newArray(int size) {
            return new AppThemeStyle[size];
        }
    };

    /**
     * The theme colour: its code (redcolor, bluecolor, redwhitecolor ...) and value.
     */
    public static class ThemeColor implements Parcelable {
        public String code;
        public String color;

        public String getCode() {
            return code;
        }

        public String getColor() {
            return color;
        }

        public ThemeColor() {
        }

        /**
         * Reads code then color, matching writeToParcel. The constructor is protected, so outside
         * code reaches it through CREATOR, which AppThemeStyle's readValue also uses.
         */
        protected ThemeColor(Parcel in) {
            code = in.readString();
            color = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(code);
            dest.writeString(color);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator<ThemeColor> CREATOR = new Parcelable.Creator<ThemeColor>() {
            @Override
            public ThemeColor createFromParcel(Parcel in) {
                return new ThemeColor(in);
            }

            @Override
            public ThemeColor[] newArray(int size) {
                return new ThemeColor[size];
            }
        };
    }

    /**
     * Holds the news-list area's esMatchFont and detailBtnColor strings. AppThemeStyle parcels it
     * through writeValue.
     */
    public static class NewsListFont implements Parcelable {
        public String esMatchFont;
        public String detailBtnColor;

        public String getEsMatchFont() {
            return esMatchFont;
        }

        public String getDetailBtnColor() {
            return detailBtnColor;
        }

        public NewsListFont() {
        }

        /**
         * The field order must match writeToParcel. Both values are strings, so a swap would not
         * fail but would silently exchange them.
         */
        protected NewsListFont(Parcel in) {
            esMatchFont = in.readString();
            detailBtnColor = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(esMatchFont);
            dest.writeString(detailBtnColor);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator<NewsListFont> CREATOR = new Parcelable.Creator<NewsListFont>() {
            @Override
            public NewsListFont createFromParcel(Parcel in) {
                return new NewsListFont(in);
            }

            @Override
            public NewsListFont[] newArray(int size) {
                return new NewsListFont[size];
            }
        };
    }

    /**
     * Holds the rft area's tabDefaultColor and detailVoicePlay strings.
     */
    public static class RftFont implements Parcelable {
        public String tabDefaultColor;
        public String detailVoicePlay;

        public String getTabDefaultColor() {
            return tabDefaultColor;
        }

        public String getDetailVoicePlay() {
            return detailVoicePlay;
        }

        public RftFont() {
        }

        /**
         * The same two-string order rule applies: tabDefaultColor first, then detailVoicePlay.
         */
        protected RftFont(Parcel in) {
            tabDefaultColor = in.readString();
            detailVoicePlay = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(tabDefaultColor);
            dest.writeString(detailVoicePlay);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator<RftFont> CREATOR = new Parcelable.Creator<RftFont>() {
            @Override
            public RftFont createFromParcel(Parcel in) {
                return new RftFont(in);
            }

            @Override
            public RftFont[] newArray(int size) {
                return new RftFont[size];
            }
        };
    }

    /**
     * Carries a single tabDefaultColor string. It shares that field name with RftFont but is a
     * distinct type, so the casts in AppThemeStyle's constructor tell the two apart.
     */
    public static class PoliticFont implements Parcelable {
        public String tabDefaultColor;

        public String getTabDefaultColor() {
            return tabDefaultColor;
        }

        public PoliticFont() {
        }

        /**
         * One string is read and one written, so a null tabDefaultColor round-trips as null.
         */
        protected PoliticFont(Parcel in) {
            tabDefaultColor = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(tabDefaultColor);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator<PoliticFont> CREATOR = new Parcelable.Creator<PoliticFont>() {
            @Override
            public PoliticFont createFromParcel(Parcel in) {
                return new PoliticFont(in);
            }

            @Override
            public PoliticFont[] newArray(int size) {
                return new PoliticFont[size];
            }
        };
    }

    /**
     * Carries the loginBtn string for the personal area.
     */
    public static class PersonalFont implements Parcelable {
        public String loginBtn;

        public String getLoginBtn() {
            return loginBtn;
        }

        public PersonalFont() {
        }

        /**
         * Reads the single loginBtn string, the only value writeToParcel puts.
         */
        protected PersonalFont(Parcel in) {
            loginBtn = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(loginBtn);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator<PersonalFont> CREATOR = new Parcelable.Creator<PersonalFont>() {
            @Override
            public PersonalFont createFromParcel(Parcel in) {
                return new PersonalFont(in);
            }

            @Override
            public PersonalFont[] newArray(int size) {
                return new PersonalFont[size];
            }
        };
    }

    /**
     * Carries the defaultFont string for the foot navigation area.
     */
    public static class FootNavFont implements Parcelable {
        public String defaultFont;

        public String getDefaultFont() {
            return defaultFont;
        }

        public FootNavFont() {
        }

        /**
         * Reads the one string that writeToParcel writes.
         */
        protected FootNavFont(Parcel in) {
            defaultFont = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(defaultFont);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator<FootNavFont> CREATOR = new Parcelable.Creator<FootNavFont>() {
            @Override
            public FootNavFont createFromParcel(Parcel in) {
                return new FootNavFont(in);
            }

            @Override
            public FootNavFont[] newArray(int size) {
                return new FootNavFont[size];
            }
        };
    }
}
