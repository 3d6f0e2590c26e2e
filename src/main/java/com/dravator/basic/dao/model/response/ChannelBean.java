/*
 * Describes one news channel, both as received in a response and as passed between Android
 * components through a Parcel. It is a mutable bean whose setters fill fields and whose getters
 * expose them. A few methods adapt it to IconNameItem and CarouselData: the icon comes from thumb,
 * the name from name, and carousel values from CarouselHelper. Identity is the id string alone, so
 * equals and hashCode treat two beans with the same id as one channel. Parcel writing and the
 * Parcel constructor keep one shared field order after the base class part, and nested sub
 * channels are parcelled recursively through CREATOR.
 */
package com.dravator.basic.dao.model.response;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.response.news.CarouselData;
import com.dravator.basic.dao.model.response.news.CarouselHelper;

import java.util.List;

import channel.IconNameItem;

/**
 * The code constants below are plain strings, so comparing against them matches by exact value;
 * two constants with the same text match the same channel.
 */
public class ChannelBean extends BaseResponse implements Parcelable, Cloneable, IconNameItem
        , CarouselData {

    /**
     * 频道专题
     */
    public static final String CHANNEL_CODE_TOPIC = "zhuanti2";
    public static final String CHANNEL_CODE_POLICY = "policy";

    public static final String CHANNEL_CODE_TUIJIAN = "tuijiannewnative";
    public static final String CHANNEL_CODE_TUIJIAN4 = "tuijian4native";
    public static final String CHANNEL_CODE_TUIJIAN5 = "tuijian5native";

    public static final String CHANNEL_CODE_TOUTIAO = "toutiao";
    /**
     * 快讯频道
     */
    public static final String CHANNEL_CODE_FLASH = "kuaixun";

    public static final String CHANNEL_CODE_CK_NEWS = "news";

    public static final String CHANNEL_CODE_FENZHAN = "quanmeifenzhan";
    /**
     * 非稿件频道（我的频道）
     */
    public static final String CHANNEL_CODE_QMP_MY = "qmpmy";

    /**
     * 非稿件频道
     */
    public static final String CHANNEL_CODE_QMP_XH = "xinhua_gyqmp";

    /**
     * 非稿件频道（问政百科）
     */
    public static final String CHANNEL_CODE_QMP_WZBK = "jx_wenzhengbaike";

    /**
     * 非稿件频道（发布）
     */
    public static final String CHANNEL_CODE_QMP_PUBLISH = "qmppublish";

    public static final String CHANNEL_CODE_ANCHOR_RECOMMEND = "mediacategory";

    public static final String CHANNEL_CODE_HUTU_1 = "xinhua_hutu_1_temp";

    /**
     * 24小时直播
     */
    public static final String CHANNEL_CODE_24_HOURS = "xinhua_24_1_temp";

    public static final String CHANNEL_CODE_LIANGJIANG_TOUZI = "touzi";
    public static final String CHANNEL_CODE_LIANGJIANG_SPTJ = "sptuijian";
    public static final String CHANNEL_CODE_LIANGJIANG_INSTITUTION = "lj_institution";
    public static final String CHANNEL_CODE_LIANGJIANG_RENCAI = "rencai";
    public static final String CHANNEL_CODE_LIANGJIANG_POLICY = "lj_policy";
    /**
     * Shares the text "policy" with CHANNEL_CODE_POLICY, so a comparison by value cannot tell
     * these two codes apart.
     */
    public static final String CHANNEL_CODE_LIANGJIANG_G_AFFAIRS = "policy";
    public static final String CHANNEL_CODE_LIANGJIANG_LEADER = "lj_leader";
    public static final String CHANNEL_CODE_LEADER = "mmpoliticalleader";
    public static final String CHANNEL_CODE_LEADER_TOPIC = "leaderspecial";
    public static final String CHANNEL_CODE_LIANGJIANG_POLICY_SERVICE = "policyservice";
    public static final String CHANNEL_CODE_LIANGJIANG_SHEQU = "shequ";
    public static final String CHANNEL_CODE_SMART_COMMUNITY = "cloudapplicationsmartcommunity";
    public static final String CHANNEL_CODE_CLOUD_JOB = "cloudapplicationjob";
    public static final String CHANNEL_CODE_LIANGJIANG_YAOWEN = "liangjiangyaowen";

    public static final String CHANNEL_CODE_JIA_XIU_LOCAL = "xuexishijian";

    public static final String CHANNEL_CODE_JIA_XIU_GUI_YANG_HOT = "guiyangjiaxiurebang";
    public static final String CHANNEL_CODE_JIA_XIU_GUI_YANG_24H = "guiyangjiaxiu24h";

    public static final String CHANNEL_CODE_DZBL = "dzbl";

    public static final String CHANNEL_CODE_ZZGY_ASK_GOV = "zzgy_askgovernment";

    public static final String CHANNEL_CODE_CKDYGZ = "cankaodygz";

    public static final String CHANNEL_CODE_FLY_CARD = "flycard";

    public static final String CHANNEL_CODE_AIYIWU_TUIJIAN = "aiyiwutuijian";

    public static final String CHANNEL_CODE_TODAY_YAOWEN = "jinriyaowen";

    public static final String CHANNEL_CODE_LOCAL = "local";

    public static final String CHANNEL_CODE_EERDUOSI_LOCAL = "local_eerduosi";
    public static final String CHANNEL_CODE_EERDUOSI_DBZ = "dbz";
    public static final String CHANNEL_CODE_EERDUOSI_KDS = "kds";
    public static final String CHANNEL_CODE_EERDUOSI_JUJIAO = "eerduosijujiao";
    public static final String CHANNEL_CODE_EERDUOSI_TGB = "tgb";


    /**
     * SOURCE_TYPE_ values are lowercase tokens. Nothing in this class checks sourceType against
     * them, so any string survives setSourceType and a parcel round trip unchanged.
     */
    public static final String SOURCE_TYPE_INNER = "inner";
    public static final String SOURCE_TYPE_LINK = "link";

    public static final String SOURCE_TYPE_TOPIC = "topic";
    public static final String SOURCE_TYPE_MPPP = "mppp";

    public static final String SOURCE_TYPE_PARTY = "party";
    /**
     * 自媒体容器频道
     */
    public static final String SOURCE_TYPE_SUBSCRIBE = "mp";
    public static final String SOURCE_TYPE_LIVEHOOD = "livehood";

    /**
     * 直播
     */
    public static final String SOURCE_TYPE_LIVE_NEW = "newlive";

    public static final String SOURCE_TYPE_LIVE = "live";

    /**
     * 中间位闭环直播
     */
    public static final String SOURCE_TYPE_SHOWLIVE = "showlive";

    public static final String SOURCE_TYPE_LIGHTHOUSE = "lighthouse";

    public static final String SOURCE_TYPE_OTHER = "other";

    public static final String SOURCE_TYPE_BBS = "bbs";

    public static final String SOURCE_TYPE_CHANNEL_BBS = "channel_bbs";

    public static final String SOURCE_TYPE_RFT = "rft";

    public static final String SOURCE_TYPE_PAIPAI = "paipai";

    // 用户绑定的街道编号
    public static final String CHANNEL_CODE_USER_BOUND_STREET = "CHANNEL_CODE_USER_BOUND_STREET";

    public static final String SOURCE_TYPE_TINY_DREAM = "wish";

    public static final String CHANNEL_CODE_SMALL_VIDEO_FULLESCREEN = "smallvideo_fullscreen";

    public static final String SOURCE_TYPE_COMMUNITY = "community";
    /**
     * Fields from here on are declared in nearly the order writeToParcel writes them; index and
     * the two selection flags are written last.
     */
    private String alias;
    private int channelType;
    private int contentType;
    private String description;
    private String id;
    private int isDefaultSub;
    private int isFixed;
    private int isInjection;
    private int isShield;
    private int ischeck;
    private int iscomment;
    private int isshow;
    private int isShowSub;
    private String jsonPath;
    private String longCode;
    private String name;
    private String pid;
    private String siteId;
    private int sort;
    private String sourceType;
    private int rftType;
    private String thumb;
    private String thumbon;
    /**
     * Child channels of the same type, parcelled with writeTypedList and rebuilt through CREATOR.
     * A null list is written as a count of -1 and reads back as null, not as an empty list.
     */
    private List<ChannelBean> subChannelList;
    private int isOpenRecommend;
    private int isOpenTop;
    private int isOpenfixedPosition;
    private String recommendCode;
    private int subChannelShowStyle;
    private int isSubShowAll;
    private String logo;
    /**
     * Kept as a String, unlike the int is* flags, so it is parcelled with writeString.
     */
    private String isReward;
    private String otherChannel;
    private String otherSite;
    private String linkUrl;
    private String styleCardJsonPath;// 卡片样式json
    private String carouselJsonPath;   // 首次加载轮播
    private String channelInfoJsonPath;
    private String versionPath; //频道版本
    private String otherChannelId;
    /**
     * Parcelled as one byte, 1 for true and 0 for false.
     */
    private boolean isVirtual;
    private String virtualName;// 别名

    /**
     * Starts at -1 until setIndex stores a position; the value is carried through the parcel.
     */
    private int index = -1;
    /**
     * Both selection flags are public and also have accessors, and both travel through the parcel
     * as single bytes at the very end.
     */
    public boolean isSelected = false;
    public boolean isMainSelected = false;

    public ChannelBean() {
    }

    /**
     * Only id and name are set. index stays -1 and every other field keeps its Java default (null,
     * 0 or false).
     */
    public ChannelBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof ChannelBean)) {
            return false;
        }
        ChannelBean channel = (ChannelBean) obj;
        return TextUtils.equals(id, channel.id);
    }

    public String getAlias() {
        return alias;
    }

    public String getCarouselJsonPath() {
        return carouselJsonPath;
    }

    public String getChannelInfoJsonPath() {
        return channelInfoJsonPath;
    }

    public int getChannelType() {
        return channelType;
    }

    public int getContentType() {
        return contentType;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String getIcon() {
        return thumb;
    }

    public String getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public int getIsDefaultSub() {
        return isDefaultSub;
    }

    public int getIsFixed() {
        return isFixed;
    }

    public int getIsInjection() {
        return isInjection;
    }

    public int getIsOpenRecommend() {
        return isOpenRecommend;
    }

    public int getIsOpenTop() {
        return isOpenTop;
    }

    public int getIsOpenfixedPosition() {
        return isOpenfixedPosition;
    }

    public String getIsReward() {
        return isReward;
    }

    public int getIsShield() {
        return isShield;
    }

    public int getIsShowSub() {
        return isShowSub;
    }

    public int getIsSubShowAll() {
        return isSubShowAll;
    }

    public int getIscheck() {
        return ischeck;
    }

    public int getIscomment() {
        return iscomment;
    }

    public int getIsshow() {
        return isshow;
    }

    public String getJsonPath() {
        return jsonPath;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getLogo() {
        return logo;
    }

    public String getLongCode() {
        return longCode;
    }

    @Override
    public String getName() {
        return name;
    }

    public String getOtherChannel() {
        return otherChannel;
    }

    public String getOtherChannelId() {
        return otherChannelId;
    }

    public String getOtherSite() {
        return otherSite;
    }

    public String getPid() {
        return pid;
    }

    public String getRecommendCode() {
        return recommendCode;
    }

    public int getRftType() {
        return rftType;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isMainSelected() {
        return isMainSelected;
    }

    public void setMainSelected(boolean mainSelected) {
        isMainSelected = mainSelected;
    }


    public String getSiteId() {
        return siteId;
    }

    public int getSort() {
        return sort;
    }

    public String getSourceType() {
        return sourceType;
    }


    public String getStyleCardJsonPath() {
        return styleCardJsonPath;
    }

    /**
     * Returns the stored list itself, so edits made through it change this bean's children. It may
     * be null when none was set or the parcel held a -1 count.
     */
    public List<ChannelBean> getSubChannelList() {
        return subChannelList;
    }

    public int getSubChannelShowStyle() {
        return subChannelShowStyle;
    }

    public String getThumb() {
        return thumb;
    }


    public String getThumbon() {
        return thumbon;
    }

    public String getVersionPath() {
        return versionPath;
    }

    public String getVirtualName() {
        return virtualName;
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }

    public boolean isOpenRecommend() {
        // Only the value 1 counts as open, so 0, 2 or -1 all give false. getIsOpenRecommend
        // returns the raw int instead.
        return isOpenRecommend == 1;
    }

    public boolean isVirtual() {
        return isVirtual;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setCarouselJsonPath(String carouselJsonPath) {
        this.carouselJsonPath = carouselJsonPath;
    }

    public void setChannelInfoJsonPath(String channelInfoJsonPath) {
        this.channelInfoJsonPath = channelInfoJsonPath;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setIsDefaultSub(int isDefaultSub) {
        this.isDefaultSub = isDefaultSub;
    }

    public void setIsFixed(int isFixed) {
        this.isFixed = isFixed;
    }

    public void setIsInjection(int isInjection) {
        this.isInjection = isInjection;
    }

    public void setIsOpenRecommend(int isOpenRecommend) {
        this.isOpenRecommend = isOpenRecommend;
    }

    public void setIsOpenTop(int isOpenTop) {
        this.isOpenTop = isOpenTop;
    }

    public void setIsOpenfixedPosition(int isOpenfixedPosition) {
        this.isOpenfixedPosition = isOpenfixedPosition;
    }

    public void setIsReward(String isReward) {
        this.isReward = isReward;
    }

    public void setIsShield(int isShield) {
        this.isShield = isShield;
    }

    public void setIsShowSub(int isShowSub) {
        this.isShowSub = isShowSub;
    }

    public void setIsSubShowAll(int isSubShowAll) {
        this.isSubShowAll = isSubShowAll;
    }

    public void setIscheck(int ischeck) {
        this.ischeck = ischeck;
    }

    public void setIscomment(int iscomment) {
        this.iscomment = iscomment;
    }

    public void setIsshow(int isshow) {
        this.isshow = isshow;
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setLongCode(String longCode) {
        this.longCode = longCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOtherChannel(String otherChannel) {
        this.otherChannel = otherChannel;
    }

    public void setOtherChannelId(String otherChannelId) {
        this.otherChannelId = otherChannelId;
    }

    public void setOtherSite(String otherSite) {
        this.otherSite = otherSite;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setRecommendCode(String recommendCode) {
        this.recommendCode = recommendCode;
    }

    public void setRftType(int rftType) {
        this.rftType = rftType;
    }


    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }


    public void setStyleCardJsonPath(String styleCardJsonPath) {
        this.styleCardJsonPath = styleCardJsonPath;
    }


    /**
     * Stores the given list reference without copying, so later edits the caller makes to that
     * list show through here.
     */
    public void setSubChannelList(List<ChannelBean> subChannelList) {
        this.subChannelList = subChannelList;
    }

    public void setSubChannelShowStyle(int subChannelShowStyle) {
        this.subChannelShowStyle = subChannelShowStyle;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setThumbon(String thumbon) {
        this.thumbon = thumbon;
    }

    public void setVersionPath(String versionPath) {
        this.versionPath = versionPath;
    }

    public void setVirtual(boolean aVirtual) {
        isVirtual = aVirtual;
    }

    public void setVirtualName(String virtualName) {
        this.virtualName = virtualName;
    }

    @Override
    public String getCarouselVideo() {
        return CarouselHelper.getCarouselVideo(this);
    }

    @Override
    public String getCarouselImg() {
        return null;
    }

    @Override
    public String getCarouselTitle() {
        return null;
    }

    @Override
    public boolean isNotShowCarouseTitle() {
        return CarouselHelper.isNotShowCarouselTitle(this);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeString(this.alias);
        parcel.writeInt(this.channelType);
        parcel.writeInt(this.contentType);
        parcel.writeString(this.description);
        parcel.writeString(this.id);
        parcel.writeInt(this.isDefaultSub);
        parcel.writeInt(this.isFixed);
        parcel.writeInt(this.isInjection);
        parcel.writeInt(this.isShield);
        parcel.writeInt(this.ischeck);
        parcel.writeInt(this.iscomment);
        parcel.writeInt(this.isshow);
        parcel.writeInt(this.isShowSub);
        parcel.writeString(this.jsonPath);
        parcel.writeString(this.longCode);
        parcel.writeString(this.name);
        parcel.writeString(this.pid);
        parcel.writeString(this.siteId);
        parcel.writeInt(this.sort);
        parcel.writeString(this.sourceType);
        parcel.writeInt(this.rftType);
        parcel.writeString(this.thumb);
        parcel.writeString(this.thumbon);
        // A null list is written as a count of -1. Each child is written by its own writeToParcel,
        // which recurses into nested lists.
        parcel.writeTypedList(subChannelList);
        parcel.writeInt(this.isOpenRecommend);
        parcel.writeInt(this.isOpenTop);
        parcel.writeInt(this.isOpenfixedPosition);
        parcel.writeString(this.recommendCode);
        parcel.writeInt(this.subChannelShowStyle);
        parcel.writeInt(this.isSubShowAll);
        parcel.writeString(this.logo);
        parcel.writeString(this.isReward);
        parcel.writeString(this.otherChannel);
        parcel.writeString(this.otherSite);
        parcel.writeString(this.linkUrl);
        parcel.writeString(this.styleCardJsonPath);
        parcel.writeString(this.carouselJsonPath);
        parcel.writeString(this.channelInfoJsonPath);
        parcel.writeString(this.versionPath);
        parcel.writeString(this.otherChannelId);
        // Booleans go out as a single byte, 1 or 0, and are read back as != 0.
        parcel.writeByte((byte) (isVirtual ? 1 : 0));
        parcel.writeString(this.virtualName);
        // index, isSelected and isMainSelected come last, matching the last three reads in the
        // constructor, so selection state survives the parcel.
        parcel.writeInt(index);
        parcel.writeByte((byte) (isSelected ? 1 : 0));
        parcel.writeByte((byte) (isMainSelected ? 1 : 0));
    }

    /**
     * Rebuilds a bean from a Parcel written by writeToParcel. super(parcel) consumes the base part
     * first, so the reads below start at alias.
     */
    public ChannelBean(Parcel parcel) {
        super(parcel);
        this.alias = parcel.readString();
        this.channelType = parcel.readInt();
        this.contentType = parcel.readInt();
        this.description = parcel.readString();
        this.id = parcel.readString();
        this.isDefaultSub = parcel.readInt();
        this.isFixed = parcel.readInt();
        this.isInjection = parcel.readInt();
        this.isShield = parcel.readInt();
        this.ischeck = parcel.readInt();
        this.iscomment = parcel.readInt();
        this.isshow = parcel.readInt();
        this.isShowSub = parcel.readInt();
        this.jsonPath = parcel.readString();
        this.longCode = parcel.readString();
        this.name = parcel.readString();
        this.pid = parcel.readString();
        this.siteId = parcel.readString();
        this.sort = parcel.readInt();
        this.sourceType = parcel.readString();
        this.rftType = parcel.readInt();
        this.thumb = parcel.readString();
        this.thumbon = parcel.readString();
        // Each child is built through CREATOR as a new ChannelBean, and a -1 count yields null.
        this.subChannelList = parcel.createTypedArrayList(ChannelBean.CREATOR);
        this.isOpenRecommend = parcel.readInt();
        this.isOpenTop = parcel.readInt();
        this.isOpenfixedPosition = parcel.readInt();
        this.recommendCode = parcel.readString();
        this.subChannelShowStyle = parcel.readInt();
        this.isSubShowAll = parcel.readInt();
        this.logo = parcel.readString();
        this.isReward = parcel.readString();
        this.otherChannel = parcel.readString();
        this.otherSite = parcel.readString();
        this.linkUrl = parcel.readString();
        this.styleCardJsonPath = parcel.readString();
        this.carouselJsonPath = parcel.readString();
        this.channelInfoJsonPath = parcel.readString();
        this.versionPath = parcel.readString();
        this.otherChannelId = parcel.readString();
        // Any nonzero byte reads back as true.
        this.isVirtual = parcel.readByte() != 0;
        this.virtualName = parcel.readString();
        this.index = parcel.readInt();
        this.isSelected = parcel.readByte() != 0;
        this.isMainSelected = parcel.readByte() != 0;
    }

    /**
     * Android unparcelling looks up this public static field. createFromParcel delegates to the
     * Parcel constructor, and newArray allocates an array of i null slots.
     */
    public static final Creator<ChannelBean> CREATOR = new Creator<ChannelBean>() {
        @Override
        public ChannelBean createFromParcel(Parcel parcel) {
            return new ChannelBean(parcel);
        }

        @Override
        public ChannelBean[] newArray(int i) {
            return new ChannelBean[i];
        }
    };

}
