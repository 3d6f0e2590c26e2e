/*
 * Holds the app-wide theme and layout configuration (tool type, footer list, list and image
 * styling, carousel, popup and guide-page switches, personal-center and app-style data) and lets
 * it travel between Android components as a Parcelable. CREATOR rebuilds an instance through the
 * Parcel constructor, which delegates to readFromParcel; writeToParcel emits the same fields in
 * the same order with matching types, and that symmetry is the contract both methods must keep.
 * Nested types give the play-button positions as a source-only int annotation and the recognised
 * tool kinds as an enum.
 */
package com.dravator.basic.dao.model.response.config;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.IntDef;

import com.dravator.basic.dao.model.response.main.AppStyleData;
import com.dravator.basic.dao.model.response.main.PersonalCenterConfig;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class AppTheme implements Parcelable {
    /**
     * Static final int, so its value is inlined into callers at compile time; changing it needs
     * those callers recompiled.
     */
    public static final int FOOT_ACR_HAVE = 1;
    /**
     * Android looks up this public static field by the name CREATOR to unmarshal the class, so it
     * must keep that name and stay public.
     */
    public static final Creator<AppTheme> CREATOR = new Creator<AppTheme>() {
        @Override
        public AppTheme createFromParcel(Parcel source) {
            return new AppTheme(source);
        }

        @Override
        public AppTheme[] newArray(int size) {
            // Used when a typed array of AppTheme is unmarshalled; every slot starts as null.
            return new AppTheme[size];
        }
    };
    /**
     * 收手机的时候从url下载图片
     */
    public boolean hasUpdate = false;
    /**
     * Plain string; the ToolType enum below lists lowercase names, but nothing in this class
     * converts between the two.
     */
    private String toolType;
    /**
     * Written with writeParcelable, so a null style round-trips as null.
     */
    private AppThemeStyle style;
    private String version;
    private String siteId;
    private int footAcr;

    /**
     * 工具栏位置过滤
     */
    private String footToolScope;
    /**
     * Parcelled as a typed list, so FootListBean must be Parcelable with a CREATOR; a null list is
     * written as length -1 and read back as null.
     */
    private List<FootListBean> footList;
    private String apiSign;
    /**
     * ticket等附加属性
     */
    private List<String> attrList;
    /**
     * 桌面因子ICON标题
     */
    private List<String> desktopIconList;
    private String baseUrl;

    private int darkMode;

    /**
     * 1单图左右 2单图上下 3多图。。。。。后面再说
     */
    private int listviewType;
    /**
     * 图片比例
     * "22","169"    "11","169"    "43","169"
     * "982","708"    "994","708"  16:9默认  还有11---1:1 43---4:3
     *
     * "11","169" 1:1 带的边也有
     */
    private String listviewRatio;

    /**
     * 列表样式
     * 1幻灯片 2大图 3小图  3.3 4.3 4.4 默认2
     * <p>
     * 1                                              2                                     3
     * <p>
     * |-------------------------------------|          |-------------------|                     |-----------------|
     * |                                     |          |                   |                     |                 |
     * |                                     |          |                   |                     |                 |
     * |                                     |          |                   |                     |                 |
     * |_____________________________________|          |___________________|                     |_________________|
     * news/video
     */
    private int listStyle;

    /**
     * 图片圆角 默认0  单位%   背景图row--2和3分开
     */
    private int imageRadian;
    /**
     * 分割线 1要 2不要
     */
    private int splitLine;
    /**
     * 单图除了6之外其他都有播放标识 传的从1开始 -1位默认值
     * <p>
     * |---------------|
     * |   |     |  3  |
     * |    1  2     |
     * |---------------|
     */
    private int playBtPosition;

    /**
     * 轮播类型 1 模糊全景 2 卡片 3 卡片缩放
     */
    private int carouselType;

    /**
     * 是否开启弹窗  1 开启  0 不开启
     */

    private int isOpenHpb;
    /**
     * 跳转连接地址
     */
    private String hpbUrl;
    /**
     * 引导页
     */
    private List<String> guidePageImg;
    /**
     * 引导页 1 开启 0 不开启
     */
    private int isOpenGuide;
    /**
     * 个人中心配置数据
     */
    private PersonalCenterConfig personalCenterConfig;

    /**
     * 应用样式数据
     */
    private AppStyleData appStyle;

    /**
     * Parcel constructor used by CREATOR; it fills fields only from the stream, so the parcel must
     * be positioned at data written by writeToParcel.
     */
    public AppTheme(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Empty constructor for building a theme in code through setters; ints start at 0 and
     * references at null.
     */
    public AppTheme() {
    }

    public String getApiSign() {
        return apiSign;
    }

    public void setApiSign(String apiSign) {
        this.apiSign = apiSign;
    }

    public AppStyleData getAppStyle() {
        return appStyle;
    }

    public void setAppStyle(AppStyleData appStyle) {
        this.appStyle = appStyle;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller alter this theme.
     */
    public List<String> getAttrList() {
        return attrList;
    }

    public void setAttrList(List<String> attrList) {
        this.attrList = attrList;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public int getCarouselType() {
        return carouselType;
    }

    public void setCarouselType(int carouselType) {
        this.carouselType = carouselType;
    }

    public int getDarkMode() {
        return darkMode;
    }

    public void setDarkMode(int darkMode) {
        this.darkMode = darkMode;
    }

    public List<String> getDesktopIconList() {
        return desktopIconList;
    }

    public void setDesktopIconList(List<String> desktopIconList) {
        this.desktopIconList = desktopIconList;
    }

    public int getFootAcr() {
        return footAcr;
    }

    public void setFootAcr(int footAcr) {
        this.footAcr = footAcr;
    }

    /**
     * Same sharing as the other list getters: the caller gets the live list, which may be null
     * after unparcelling.
     */
    public List<FootListBean> getFootList() {
        return footList;
    }

    public void setFootList(List<FootListBean> footList) {
        this.footList = footList;
    }

    public String getFootToolScope() {
        return footToolScope;
    }

    public void setFootToolScope(String footToolScope) {
        this.footToolScope = footToolScope;
    }

    public List<String> getGuidePageImg() {
        return guidePageImg;
    }

    public void setGuidePageImg(List<String> guidePageImg) {
        this.guidePageImg = guidePageImg;
    }

    public String getHpbUrl() {
        return hpbUrl;
    }

    public void setHpbUrl(String hpbUrl) {
        this.hpbUrl = hpbUrl;
    }

    public int getImageRadian() {
        return imageRadian;
    }

    public void setImageRadian(int imageRadian) {
        this.imageRadian = imageRadian;
    }

    public int getIsOpenGuide() {
        return isOpenGuide;
    }

    public void setIsOpenGuide(int isOpenGuide) {
        this.isOpenGuide = isOpenGuide;
    }

    public int getIsOpenHpb() {
        return isOpenHpb;
    }

    public void setIsOpenHpb(int isOpenHpb) {
        this.isOpenHpb = isOpenHpb;
    }

    public int getListStyle() {
        return listStyle;
    }

    public void setListStyle(int listStyle) {
        this.listStyle = listStyle;
    }

    public String getListviewRatio() {
        return listviewRatio;
    }

    public void setListviewRatio(String listviewRatio) {
        this.listviewRatio = listviewRatio;
    }

    public int getListviewType() {
        return 1;
    }

    public void setListviewType(int listviewType) {
        this.listviewType = listviewType;
    }

    public PersonalCenterConfig getPersonalCenterConfig() {
        return personalCenterConfig;
    }

    public void setPersonalCenterConfig(PersonalCenterConfig personalCenterConfig) {
        this.personalCenterConfig = personalCenterConfig;
    }

    public int getPlayBtPosition() {
        return playBtPosition;
    }

    public void setPlayBtPosition(int playBtPosition) {
        this.playBtPosition = playBtPosition;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public int getSplitLine() {
        return splitLine;
    }

    public void setSplitLine(int splitLine) {
        this.splitLine = splitLine;
    }

    public AppThemeStyle getStyle() {
        return style;
    }

    public void setStyle(AppThemeStyle style) {
        this.style = style;
    }

    public String getToolType() {
        return toolType;
    }

    public void setToolType(String toolType) {
        this.toolType = toolType;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents flag is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Field order here is the wire format: each write needs a read of the same type at the
        // same position in readFromParcel, or every later field is read from the wrong bytes. New
        // fields must be added to both methods at the same point.
        parcel.writeString(toolType);
        // The flags argument is passed on to nested parcelables; writeParcelable also records the
        // class name so the reader can find the type.
        parcel.writeParcelable(style, i);
        parcel.writeString(version);
        parcel.writeString(siteId);
        parcel.writeInt(footAcr);
        parcel.writeString(footToolScope);
        // writeTypedList writes a size and then each element without its class name, which is why
        // the reader must name FootListBean.CREATOR explicitly.
        parcel.writeTypedList(footList);
        parcel.writeString(apiSign);
        // String lists pair with createStringArrayList; a null list survives as null rather than
        // becoming empty.
        parcel.writeStringList(attrList);
        parcel.writeStringList(desktopIconList);
        parcel.writeString(baseUrl);
        parcel.writeInt(darkMode);
        parcel.writeInt(listviewType);
        parcel.writeString(listviewRatio);
        parcel.writeInt(listStyle);
        parcel.writeInt(imageRadian);
        parcel.writeInt(splitLine);
        parcel.writeInt(playBtPosition);
        parcel.writeInt(carouselType);
        parcel.writeInt(isOpenHpb);
        parcel.writeString(hpbUrl);
        parcel.writeStringList(guidePageImg);
        parcel.writeInt(isOpenGuide);
        // The two trailing parcelables are read back with their own classes' loaders, so those
        // classes must be visible to them or unmarshalling fails.
        parcel.writeParcelable(personalCenterConfig, i);
        parcel.writeParcelable(appStyle, i);
    }

    /**
     * Public and reusable: calling it on an existing instance overwrites every parcelled field in
     * stream order. hasUpdate is never written, so it keeps its current value, which is false for
     * objects made by CREATOR.
     */
    public void readFromParcel(Parcel source) {
        toolType = source.readString();
        // Passing the class's own loader lets the framework resolve the app-defined class name
        // that writeParcelable recorded.
        style = source.readParcelable(AppThemeStyle.class.getClassLoader());
        version = source.readString();
        siteId = source.readString();
        footAcr = source.readInt();
        footToolScope = source.readString();
        // Gives null when the writer saw a null list, so code reading footList must handle null as
        // well as empty.
        footList = source.createTypedArrayList(FootListBean.CREATOR);
        apiSign = source.readString();
        attrList = source.createStringArrayList();
        desktopIconList = source.createStringArrayList();
        baseUrl = source.readString();
        darkMode = source.readInt();
        listviewType = source.readInt();
        listviewRatio = source.readString();
        listStyle = source.readInt();
        imageRadian = source.readInt();
        splitLine = source.readInt();
        playBtPosition = source.readInt();
        carouselType = source.readInt();
        isOpenHpb = source.readInt();
        hpbUrl = source.readString();
        guidePageImg = source.createStringArrayList();
        isOpenGuide = source.readInt();
        personalCenterConfig = source.readParcelable(PersonalCenterConfig.class.getClassLoader());
        appStyle = source.readParcelable(AppStyleData.class.getClassLoader());
    }

    /**
     * SOURCE retention means only lint and compile-time tooling check this set; nothing stops
     * another int at runtime.
     */
    @IntDef({PlayBtnPos.BOTTOM_LEFT, PlayBtnPos.CENTER, PlayBtnPos.RIGHT_TOP, PlayBtnPos.LEFT_TOP, PlayBtnPos.BOTTOM_RIGHT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PlayBtnPos {
        // Values run from 1 to 5 but are declared out of numeric order; CENTER is 1.
        int BOTTOM_LEFT = 2;
        int CENTER = 1;
        int RIGHT_TOP = 3;
        int LEFT_TOP = 4;
        int BOTTOM_RIGHT = 5;
    }

    /**
     * news新闻 logo个人页logo navImage图片+报刊名  burst突发 epaper电子版 search搜索 channel图片+栏目名 wemedia图文直播+自媒体 topic图文直播+专题  scene文旅场景 video视频直播  navCenter app标题  rft广告栏等 serve服务主页（图片） addChannel+ politic政务 paipai 拍拍(竖屏切换横屏) showLive秀直播  community社区跳转h5  bbs论坛  lighthouse智慧灯塔  Person2  老版个人中心   qmp企名片 outlink外链
     */
    public enum ToolType {
        /**
         * 新闻
         */
        news,
        /**
         * LOGO
         */
        logo,
        /**
         * 名称 NAV-名称-XW2021  qt1 far1 fontfamily-calibri,huawenhuikai  fontfamily-songti
         */
        navImage,
        /**
         * 个人中心默认
         */
        personal,
        /**
         * Enum order fixes ordinal(), so inserting a constant in the middle shifts every later
         * ordinal, and Enum.valueOf lookups must match these lowercase names exactly.
         */
        burst,
        epaper,
        search,
        channel,
        wemedia,
        topic,
        scene,
        video,
        /**
         * "中间NAV 颜色-宁夏回族自治区-SELECT BTN_CENTER_ACTION-CENTER BTN_CENTER_ACTION DETAIL 先不要 直播有问题
         */
        navCenter,
        rft,
        serve,
        addChannel,
        politic,

        /**
         * 拍拍
         */
        paipai,

        /**
         * 秀直播
         */
        showlive,
        community,
        /**
         * 智慧灯塔
         */
        lighthouse,
        bbs,
        /**
         * 新个人中心
         */
        personal2,
        /**
         * 扫一扫
         */
        scan,
        livehood,
        /**
         * 智慧气象
         */
        weather,
        /**
         * 惠心健康
         */
        wish,
        qmp,
        /**
         * 外链
         */
        outlink;
    }
}
