/*
 * Carries one flat record that places item fields (title, url, covers, counters, play and video
 * paths) beside account fields (logo, categoryList, subscribeCount, groups). All fields are public
 * and have getters, and some have setters. Most yes/no values are ints, such as isSubScribe,
 * isComment, isPraise and isCollect. addPraise moves praiseCount, isPraise and the shared
 * AudioKeys praise set together, and fromSameSite compares siteId with the site id held by
 * AppThemeInstance. Parcelling writes the BaseResponse fields first and then every field here in
 * one fixed order, including five typed lists and one string list, and the Parcel constructor
 * reads them back in that order.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.user.MediaServiceBean;
import com.dravator.basic.dao.model.response.user.RwdUserBean;
import java.io.Serializable;

import storage.AudioKeys;
import java.util.List;

/**
 * A media-account (subscription) content item or media account, as the media requests return it.
 */
public class MediaBean extends BaseResponse implements Serializable {
    public int contentType;
    public String id;
    public String title;
    public String url;
    public String publishTime;
    public String channelId;
    public String channelName;
    public int openPraise;
    public String coverImg_s;
    public String mediaId;
    /**
     * An int flag, like isComment, isShield, isPraise and isCollect below; setIsSubScribe stores
     * whatever value it is given.
     */
    public int isSubScribe;
    public String mediaName;
    public int isComment;
    public int isShield;
    /**
     * Changed here only by setCommentCount or parcelling; nothing in this class keeps it in step
     * with isComment.
     */
    public int commentCount;
    public int castState;
    public String mediaHeadImg;
    public int isVipAuthentication;
    public String sourceName;
    public String shorttitle;
    /**
     * addPraise keeps this at zero or above, but setPraiseCount and parcelling accept any int,
     * negatives included.
     */
    public int praiseCount;
    /**
     * addPraise writes only 1 or 0 here; setIsPraise and parcelling store any int unchanged.
     */
    public int isPraise;
    public String lastpublishTime;
    public String coverImg;
    public int containVideo;
    public int price;
    public String coverImg1_s;
    public String coverImg2_s;
    public String coverImg3_s;
    public int linkType;
    public int visitCount;
    public int state;
    public String auditMind;
    public String playUrl;
    public int shareCount;
    public String description;
    public String longTitle;
    public int isCollect;
    /**
     * fromSameSite compares this with the app's own site id and treats null or empty as a match.
     */
    public String siteId;
    public int duration;
    /**
     * Parcelled with MediaServiceBean.CREATOR; a list that is null when written is null again
     * after reading.
     */
    public List<MediaServiceBean> serviceList;
    public String source;
    public String code;
    public String name;
    public int mediaType;
    public int categoryStatus;
    /**
     * Rebuilt from a parcel through MediaChannelBean.CREATOR, so that class's own field order
     * governs each entry.
     */
    public List<MediaChannelBean> categoryList;
    public int subscribeCount;
    public String logo;
    public String rank;
    public String personnalSign;
    /**
     * The only plain string list, so it alone uses writeStringList and createStringArrayList
     * rather than the typed-list calls.
     */
    public List<String> groups;
    public String backgroundPic;
    public String visitUrl;
    public String author;
    public int originalOrNot;
    public int isReward;
    public String tally;
    /**
     * Parcelled with RwdUserBean.CREATOR. Like rewardCount, it has its own setter, so both can be
     * replaced after the record is built.
     */
    public List<RwdUserBean> rwdUserList;
    public int rewardCount;
    public String moVideoPath;
    public int isPaid;
    /**
     * This list and relatedTopicList share NewsItemBean.CREATOR; only their parcel order, content
     * first and topics second, tells them apart.
     */
    public List<NewsItemBean> relatedContentList;
    public List<NewsItemBean> relatedTopicList;
    public int sourceType;

    /**
     * Leaves every int at 0 and every String and list null until setters, direct field access or
     * parcelling fill them.
     */
    public MediaBean() {
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public int getOpenPraise() {
        return openPraise;
    }

    public void setOpenPraise(int openPraise) {
        this.openPraise = openPraise;
    }

    public String getCoverImg_s() {
        return coverImg_s;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public int getIsSubScribe() {
        return isSubScribe;
    }

    public void setIsSubScribe(int isSubScribe) {
        this.isSubScribe = isSubScribe;
    }

    public String getMediaName() {
        return mediaName;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    public int getIsComment() {
        return isComment;
    }

    public int getIsShield() {
        return isShield;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getCastState() {
        return castState;
    }

    public String getMediaHeadImg() {
        return mediaHeadImg;
    }

    public int getIsVipAuthentication() {
        return isVipAuthentication;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getShorttitle() {
        return shorttitle;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public String getLastpublishTime() {
        return lastpublishTime;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public int getContainVideo() {
        return containVideo;
    }

    public int getPrice() {
        return price;
    }

    public String getCoverImg1_s() {
        return coverImg1_s;
    }

    public String getCoverImg2_s() {
        return coverImg2_s;
    }

    public String getCoverImg3_s() {
        return coverImg3_s;
    }

    public int getLinkType() {
        return linkType;
    }

    public int getVisitCount() {
        return visitCount;
    }

    public int getState() {
        return state;
    }

    public String getAuditMind() {
        return auditMind;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLongTitle() {
        return longTitle;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public String getSiteId() {
        return siteId;
    }

    public int getDuration() {
        return duration;
    }

    /**
     * Returns the field itself, as the other list getters do, so changing the returned list
     * changes this object and what it parcels next.
     */
    public List<MediaServiceBean> getServiceList() {
        return serviceList;
    }

    /**
     * Keeps the caller's reference, so later edits to that list show through this object.
     */
    public void setServiceList(List<MediaServiceBean> serviceList) {
        this.serviceList = serviceList;
    }

    public String getSource() {
        return source;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public int getMediaType() {
        return mediaType;
    }

    public int getCategoryStatus() {
        return categoryStatus;
    }

    public List<MediaChannelBean> getCategoryList() {
        return categoryList;
    }

    public int getSubscribeCount() {
        return subscribeCount;
    }

    public String getLogo() {
        return logo;
    }

    public String getRank() {
        return rank;
    }

    public String getPersonnalSign() {
        return personnalSign;
    }

    public List<String> getGroups() {
        return groups;
    }

    public String getBackgroundPic() {
        return backgroundPic;
    }

    public String getVisitUrl() {
        return visitUrl;
    }

    public String getAuthor() {
        return author;
    }

    public int getOriginalOrNot() {
        return originalOrNot;
    }

    public int getIsReward() {
        return isReward;
    }

    public String getTally() {
        return tally;
    }

    public List<RwdUserBean> getRwdUserList() {
        return rwdUserList;
    }

    public void setRwdUserList(List<RwdUserBean> rwdUserList) {
        this.rwdUserList = rwdUserList;
    }

    public int getRewardCount() {
        return rewardCount;
    }

    /**
     * Stores the value as given; no lower bound is applied here, unlike the one addPraise applies
     * to praiseCount.
     */
    public void setRewardCount(int rewardCount) {
        this.rewardCount = rewardCount;
    }

    public String getMoVideoPath() {
        return moVideoPath;
    }

    public int getIsPaid() {
        return isPaid;
    }

    public List<NewsItemBean> getRelatedContentList() {
        return relatedContentList;
    }

    public List<NewsItemBean> getRelatedTopicList() {
        return relatedTopicList;
    }

    public int getSourceType() {
        return sourceType;
    }

    /**
     * Counts a praise added (or taken back) on this item and returns the new praise count, which
     * never drops below zero; the session's praise state of the item (AudioKeys.MEDIA_PRAISE, which the
     * players read) follows.
     */
    public int addPraise(boolean add) {
        // Moves the count by one and clamps it at zero. For example, praiseCount 4 with add true
        // gives 5, and praiseCount 0 with add false gives max(0, -1) = 0.
        praiseCount = Math.max(0, praiseCount + (add ? 1 : -1));
        // Follows the argument, not the count, so after a removal it is 0 even when the count was
        // already 0.
        isPraise = add ? 1 : 0;
        // The shared AudioKeys set is updated under MEDIA_PRAISE with this item's id, after the
        // local fields have changed.
        if (add) {
            AudioKeys.getInstance().addPraise(AudioKeys.MEDIA_PRAISE, id);
        } else {
            // Removal is sent to AudioKeys even when isPraise was already 0 before the call.
            AudioKeys.getInstance().removePraise(AudioKeys.MEDIA_PRAISE, id);
        }
        return praiseCount;
    }

    /**
     * True when the item belongs to the site of this app (or names no site).
     */
    public boolean fromSameSite() {
        // Looked up on each call rather than cached, so a later change to the app's site id
        // affects later checks.
        String own = AppThemeInstance.getInstance().getSiteId();
        // Returns true if either id is null or empty; otherwise it needs an exact, case-sensitive
        // match. For example, siteId "12" with own "12" gives true, "12" with "34" gives false,
        // and an empty siteId gives true whatever own is.
        return TextUtils.isEmpty(siteId) || TextUtils.isEmpty(own) || TextUtils.equals(siteId, own);
    }

    /**
     * Reads the BaseResponse fields through super(in) first, then each field here in the exact
     * order writeToParcel writes them. A Parcel carries no field names, so one missing or moved
     * read shifts every value after it.
     */
    protected MediaBean(Parcel in) {
        super(in);
        this.contentType = in.readInt();
        this.id = in.readString();
        this.title = in.readString();
        this.url = in.readString();
        this.publishTime = in.readString();
        this.channelId = in.readString();
        this.channelName = in.readString();
        this.openPraise = in.readInt();
        this.coverImg_s = in.readString();
        this.mediaId = in.readString();
        this.isSubScribe = in.readInt();
        this.mediaName = in.readString();
        this.isComment = in.readInt();
        this.isShield = in.readInt();
        this.commentCount = in.readInt();
        this.castState = in.readInt();
        this.mediaHeadImg = in.readString();
        this.isVipAuthentication = in.readInt();
        this.sourceName = in.readString();
        this.shorttitle = in.readString();
        this.praiseCount = in.readInt();
        this.isPraise = in.readInt();
        this.lastpublishTime = in.readString();
        this.coverImg = in.readString();
        this.containVideo = in.readInt();
        this.price = in.readInt();
        this.coverImg1_s = in.readString();
        this.coverImg2_s = in.readString();
        this.coverImg3_s = in.readString();
        this.linkType = in.readInt();
        this.visitCount = in.readInt();
        this.state = in.readInt();
        this.auditMind = in.readString();
        this.playUrl = in.readString();
        this.shareCount = in.readInt();
        this.description = in.readString();
        this.longTitle = in.readString();
        this.isCollect = in.readInt();
        this.siteId = in.readString();
        this.duration = in.readInt();
        // createTypedArrayList returns null for a list written as null; otherwise it returns a new
        // list whose items are built by the given CREATOR.
        this.serviceList = in.createTypedArrayList(MediaServiceBean.CREATOR);
        this.source = in.readString();
        this.code = in.readString();
        this.name = in.readString();
        this.mediaType = in.readInt();
        this.categoryStatus = in.readInt();
        this.categoryList = in.createTypedArrayList(MediaChannelBean.CREATOR);
        this.subscribeCount = in.readInt();
        this.logo = in.readString();
        this.rank = in.readString();
        this.personnalSign = in.readString();
        this.groups = in.createStringArrayList();
        this.backgroundPic = in.readString();
        this.visitUrl = in.readString();
        this.author = in.readString();
        this.originalOrNot = in.readInt();
        this.isReward = in.readInt();
        this.tally = in.readString();
        this.rwdUserList = in.createTypedArrayList(RwdUserBean.CREATOR);
        this.rewardCount = in.readInt();
        this.moVideoPath = in.readString();
        this.isPaid = in.readInt();
        // The content list is read before the topic list because that is the order they are
        // written. Both use the same CREATOR, so a swap would raise no error but would exchange
        // the two lists.
        this.relatedContentList = in.createTypedArrayList(NewsItemBean.CREATOR);
        this.relatedTopicList = in.createTypedArrayList(NewsItemBean.CREATOR);
        // This is the last read; a new field must be appended after it here and after the final
        // writeInt in writeToParcel.
        this.sourceType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent fields go first because the Parcel constructor calls super(in) before reading
        // anything of this class.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.contentType);
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.url);
        dest.writeString(this.publishTime);
        dest.writeString(this.channelId);
        dest.writeString(this.channelName);
        dest.writeInt(this.openPraise);
        dest.writeString(this.coverImg_s);
        dest.writeString(this.mediaId);
        dest.writeInt(this.isSubScribe);
        dest.writeString(this.mediaName);
        dest.writeInt(this.isComment);
        dest.writeInt(this.isShield);
        dest.writeInt(this.commentCount);
        dest.writeInt(this.castState);
        dest.writeString(this.mediaHeadImg);
        dest.writeInt(this.isVipAuthentication);
        dest.writeString(this.sourceName);
        dest.writeString(this.shorttitle);
        dest.writeInt(this.praiseCount);
        dest.writeInt(this.isPraise);
        dest.writeString(this.lastpublishTime);
        dest.writeString(this.coverImg);
        dest.writeInt(this.containVideo);
        dest.writeInt(this.price);
        dest.writeString(this.coverImg1_s);
        dest.writeString(this.coverImg2_s);
        dest.writeString(this.coverImg3_s);
        dest.writeInt(this.linkType);
        dest.writeInt(this.visitCount);
        dest.writeInt(this.state);
        dest.writeString(this.auditMind);
        dest.writeString(this.playUrl);
        dest.writeInt(this.shareCount);
        dest.writeString(this.description);
        dest.writeString(this.longTitle);
        dest.writeInt(this.isCollect);
        dest.writeString(this.siteId);
        dest.writeInt(this.duration);
        // Each typed list writes its size and then its items, or a null marker when the list is
        // null, so a null list is rebuilt as null rather than empty.
        dest.writeTypedList(this.serviceList);
        dest.writeString(this.source);
        dest.writeString(this.code);
        dest.writeString(this.name);
        dest.writeInt(this.mediaType);
        dest.writeInt(this.categoryStatus);
        dest.writeTypedList(this.categoryList);
        dest.writeInt(this.subscribeCount);
        dest.writeString(this.logo);
        dest.writeString(this.rank);
        dest.writeString(this.personnalSign);
        // Must stay between personnalSign and backgroundPic to match the constructor's
        // createStringArrayList call at the same step.
        dest.writeStringList(this.groups);
        dest.writeString(this.backgroundPic);
        dest.writeString(this.visitUrl);
        dest.writeString(this.author);
        dest.writeInt(this.originalOrNot);
        dest.writeInt(this.isReward);
        dest.writeString(this.tally);
        dest.writeTypedList(this.rwdUserList);
        dest.writeInt(this.rewardCount);
        dest.writeString(this.moVideoPath);
        dest.writeInt(this.isPaid);
        dest.writeTypedList(this.relatedContentList);
        dest.writeTypedList(this.relatedTopicList);
        dest.writeInt(this.sourceType);
    }

    /**
     * Lets Android rebuild a MediaBean from a Parcel; newArray only allocates an array whose slots
     * are null.
     */
    public static final Parcelable.Creator<MediaBean> CREATOR = new Parcelable.Creator<MediaBean>() {
        @Override
        public MediaBean createFromParcel(Parcel in) {
            return new MediaBean(in);
        }

        @Override
        public MediaBean[] newArray(int size) {
            return new MediaBean[size];
        }
    };
}
