/*
 * Holds the full detail of one news item, including ids, titles, times, counters, integer flags, a
 * pay amount, a media account, pictures, reporters and related news. It can be carried across
 * Android Parcels and is also marked Serializable. addPraise is the only method with logic: it
 * changes the praise counter and the praise flag together and mirrors the change into the
 * AudioKeys singleton. The Parcel constructor reads every field in exactly the order writeToParcel
 * writes them, after the base response part.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.io.Serializable;

import storage.AudioKeys;
import java.util.List;

/**
 * The detail of a news item (article, pictures, video, audio).
 */
public class ArticleDetailResult extends BaseResponse implements Serializable {
    /**
     * Every field is public, so code can change any of them without a setter. Only some fields
     * have setters, and a few, such as coverImg and isShield, have getters only.
     */
    public int contentType;
    public String id;
    public String title;
    public String url;
    public String publishTime;
    public String channelId;
    public String channelName;
    public int isComment;
    public int isShield;
    /**
     * addPraise changes this together with isPraise, whereas setPraiseCount and direct writes skip
     * both the AudioKeys update and the floor at zero.
     */
    public int praiseCount;
    public int commentCount;
    /**
     * An integer flag that addPraise sets to 1 or 0 outright rather than toggling.
     */
    public int isPraise;
    /**
     * This is the only double field, and it travels with writeDouble and readDouble.
     */
    public double payAmount;
    public String moVideoPath;
    public int linkType;
    public String userName;
    public String description;
    public String coverImg;
    public String mCoverImg_s;
    public int openPraise;
    public String createtime;
    public String longTitle;
    public String shorttitle;
    public int shareCount;
    public int isPaid;
    public int isCollect;
    public String sourceName;
    public String author;
    public int originalOrNot;
    public int footShow;
    /**
     * Null when the detail carries no media account, and it is parcelled with writeValue, whose
     * type tag lets a null value survive.
     */
    public ArticleDetailResult.MediaInfoApiVo mediaInfoApiVo;
    public String userAvatar;
    public String m2oId;
    public int sourceType;
    public String tally;
    /**
     * Parcelled as an untyped list, so each element is written with its own type tag and read back
     * with this class's class loader.
     */
    public List<PictureBean> picList;
    public List<ReporterArrBean> reporterArr;
    /**
     * Parcelled as a typed list through NewsItemBean.CREATOR, which stores no class name for each
     * element.
     */
    public List<NewsItemBean> relateNews;
    public int duration;
    public String playUrl;

    /**
     * The no-argument constructor leaves every int at 0, payAmount at 0.0 and every reference
     * null.
     */
    public ArticleDetailResult() {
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

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public int getIsComment() {
        return isComment;
    }

    public void setIsComment(int isComment) {
        this.isComment = isComment;
    }

    public int getIsShield() {
        return isShield;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public String getMoVideoPath() {
        return moVideoPath;
    }

    public void setMoVideoPath(String moVideoPath) {
        this.moVideoPath = moVideoPath;
    }

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getMCoverImg_s() {
        return mCoverImg_s;
    }

    public void setMCoverImg_s(String mCoverImg_s) {
        this.mCoverImg_s = mCoverImg_s;
    }

    public int getOpenPraise() {
        return openPraise;
    }

    public void setOpenPraise(int openPraise) {
        this.openPraise = openPraise;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getLongTitle() {
        return longTitle;
    }

    public String getShorttitle() {
        return shorttitle;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public int getIsPaid() {
        return isPaid;
    }

    public void setIsPaid(int isPaid) {
        this.isPaid = isPaid;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getAuthor() {
        return author;
    }

    public int getOriginalOrNot() {
        return originalOrNot;
    }

    public int getFootShow() {
        return footShow;
    }

    public ArticleDetailResult.MediaInfoApiVo getMediaInfoApiVo() {
        return mediaInfoApiVo;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getM2oId() {
        return m2oId;
    }

    public int getSourceType() {
        return sourceType;
    }

    public String getTally() {
        return tally;
    }

    public List<PictureBean> getPicList() {
        return picList;
    }

    public List<ReporterArrBean> getReporterArr() {
        return reporterArr;
    }

    public List<NewsItemBean> getRelateNews() {
        return relateNews;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    /**
     * Counts a praise added (or taken back) on this item and returns the new praise count, which
     * never drops below zero; the session's praise state of the item (AudioKeys.NEWS_PRAISE, which the
     * players read) follows.
     */
    public int addPraise(boolean add) {
        // For example, praiseCount 5 with add set to true gives 6, and praiseCount 0 with add set
        // to false gives max(0, -1) = 0. Calling with true twice counts two praises, because
        // nothing checks isPraise first.
        praiseCount = Math.max(0, praiseCount + (add ? 1 : -1));
        isPraise = add ? 1 : 0;
        // The store entry is keyed by this item's id under NEWS_PRAISE, and the branch follows the
        // add argument rather than the earlier isPraise value.
        if (add) {
            AudioKeys.getInstance().addPraise(AudioKeys.NEWS_PRAISE, id);
        } else {
            AudioKeys.getInstance().removePraise(AudioKeys.NEWS_PRAISE, id);
        }
        // Returns the clamped count so a caller can display it without reading the field again.
        return praiseCount;
    }

    /**
     * Reads the base response part first and then each field in writeToParcel's order. Ints,
     * strings, one double, one tagged value and three lists are interleaved, so any change must be
     * made at the same position on both sides.
     */
    protected ArticleDetailResult(Parcel in) {
        super(in);
        this.contentType = in.readInt();
        this.id = in.readString();
        this.title = in.readString();
        this.url = in.readString();
        this.publishTime = in.readString();
        this.channelId = in.readString();
        this.channelName = in.readString();
        this.isComment = in.readInt();
        this.isShield = in.readInt();
        this.praiseCount = in.readInt();
        this.commentCount = in.readInt();
        this.isPraise = in.readInt();
        // The double sits between runs of ints and strings, so reading it with any other method
        // would misalign every later field.
        this.payAmount = in.readDouble();
        this.moVideoPath = in.readString();
        this.linkType = in.readInt();
        this.userName = in.readString();
        this.description = in.readString();
        this.coverImg = in.readString();
        this.mCoverImg_s = in.readString();
        this.openPraise = in.readInt();
        this.createtime = in.readString();
        this.longTitle = in.readString();
        this.shorttitle = in.readString();
        this.shareCount = in.readInt();
        this.isPaid = in.readInt();
        this.isCollect = in.readInt();
        this.sourceName = in.readString();
        this.author = in.readString();
        this.originalOrNot = in.readInt();
        this.footShow = in.readInt();
        // readValue returns Object, which is why the cast is needed, and the class loader lets it
        // find MediaInfoApiVo's creator for the tagged value.
        this.mediaInfoApiVo = (ArticleDetailResult.MediaInfoApiVo) in.readValue(getClass().getClassLoader());
        this.userAvatar = in.readString();
        this.m2oId = in.readString();
        this.sourceType = in.readInt();
        this.tally = in.readString();
        // An untyped list read, in which each element's own tag decides how it is rebuilt, using
        // this class's class loader.
        this.picList = in.readArrayList(getClass().getClassLoader());
        // Uses ReporterArrBean's class loader instead of getClass()'s, and the list was written
        // untyped with writeList.
        this.reporterArr = in.readArrayList(ReporterArrBean.class.getClassLoader());
        // Matches writeTypedList, which stores no class names, so reading this list untyped would
        // misread its elements.
        this.relateNews = in.createTypedArrayList(NewsItemBean.CREATOR);
        this.duration = in.readInt();
        this.playUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields go first so that super(in) in the protected constructor consumes exactly
        // them before this class's fields.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.contentType);
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.url);
        dest.writeString(this.publishTime);
        dest.writeString(this.channelId);
        dest.writeString(this.channelName);
        dest.writeInt(this.isComment);
        dest.writeInt(this.isShield);
        dest.writeInt(this.praiseCount);
        dest.writeInt(this.commentCount);
        dest.writeInt(this.isPraise);
        dest.writeDouble(this.payAmount);
        dest.writeString(this.moVideoPath);
        dest.writeInt(this.linkType);
        dest.writeString(this.userName);
        dest.writeString(this.description);
        dest.writeString(this.coverImg);
        dest.writeString(this.mCoverImg_s);
        dest.writeInt(this.openPraise);
        dest.writeString(this.createtime);
        dest.writeString(this.longTitle);
        dest.writeString(this.shorttitle);
        dest.writeInt(this.shareCount);
        dest.writeInt(this.isPaid);
        dest.writeInt(this.isCollect);
        dest.writeString(this.sourceName);
        dest.writeString(this.author);
        dest.writeInt(this.originalOrNot);
        dest.writeInt(this.footShow);
        // writeValue writes a type tag, or a null tag, ahead of the value, and readValue uses that
        // tag on the other side.
        dest.writeValue(this.mediaInfoApiVo);
        dest.writeString(this.userAvatar);
        dest.writeString(this.m2oId);
        dest.writeInt(this.sourceType);
        dest.writeString(this.tally);
        // writeList writes the size and then each element through writeValue, while the
        // writeTypedList call two lines down skips the per-element type tag.
        dest.writeList(this.picList);
        dest.writeList(this.reporterArr);
        dest.writeTypedList(this.relateNews);
        dest.writeInt(this.duration);
        dest.writeString(this.playUrl);
    }

    /**
     * Rebuilds a detail from a parcel through the protected constructor, including the nested
     * media info, pictures, reporters and related news.
     */
    public static final Parcelable.Creator<ArticleDetailResult> CREATOR = new Parcelable.Creator<ArticleDetailResult>() {
        @Override
        public ArticleDetailResult createFromParcel(Parcel in) {
            return new ArticleDetailResult(in);
        }

        @Override
        public ArticleDetailResult[] newArray(int size) {
            return new ArticleDetailResult[size];
        }
    };

    /**
     * The media account that published the article, when there is one (mediaContent "1").
     */
    public static class MediaInfoApiVo implements Parcelable, Serializable {
        public String mediaContent;
        public String mediaLogo;
        public String mediaName;
        public String mediaId;
        /** 1 when the user follows the media account, 0 when not. */
        public int isSubScribe;

        /**
         * Leaves all four strings null and isSubScribe at 0.
         */
        public MediaInfoApiVo() {
        }

        /**
         * Reads the four strings and then isSubScribe, in the order writeToParcel writes them.
         * Because the class is both Parcelable and Serializable, it can travel either way inside
         * the outer detail.
         */
        protected MediaInfoApiVo(Parcel in) {
            mediaContent = in.readString();
            mediaLogo = in.readString();
            mediaName = in.readString();
            mediaId = in.readString();
            isSubScribe = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mediaContent);
            dest.writeString(mediaLogo);
            dest.writeString(mediaName);
            dest.writeString(mediaId);
            // isSubScribe is written last as an int, so the reads of the four strings must come
            // before it.
            dest.writeInt(isSubScribe);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * readValue in the outer constructor reaches this creator through the class name that is
         * written with the value.
         */
        public static final Parcelable.Creator<MediaInfoApiVo> CREATOR = new Parcelable.Creator<MediaInfoApiVo>() {
            @Override
            public MediaInfoApiVo createFromParcel(Parcel in) {
                return new MediaInfoApiVo(in);
            }

            @Override
            public MediaInfoApiVo[] newArray(int size) {
                return new MediaInfoApiVo[size];
            }
        };
    }
}
