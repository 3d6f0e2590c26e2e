/*
 * Carries the description of a page or content item as plain fields with getters and setters, and
 * passes it between components as a Parcel. The Parcel constructor and writeToParcel handle the
 * same 22 fields in the same order, and Android rebuilds the object from a Parcel through CREATOR.
 * The four public fields have no accessors but travel in the Parcel too. getPageId, getPageTitle,
 * getPageUrl and getPageName derive the page values from the content fields.
 */
package com.dravator.module_uar.bean.param;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the user is looking at, for the usage statistics: the content (id, type, title, URL,
 * publishing time, channel, media account) and where the page was opened from.
 */
public class PageInfoBean implements Parcelable {

    private String id;
    private String contentId;
    private int contentType;
    private String title;
    private String url;
    /**
     * publishTime and pubTime are kept and parcelled separately; nothing here copies one into the
     * other.
     */
    private String publishTime;
    private String pubTime;
    private String channelId;
    private String channelName;
    private String categoryId;
    private String mediaId;
    /**
     * pageSource and sourcePage are likewise two independent fields.
     */
    private String pageSource;
    private String sourcePage;
    private String sourceId;
    private String pageType;
    /**
     * type is separate from contentType; both are parcelled as ints.
     */
    private int type;
    private int liveState;
    private String elementPosition;
    /**
     * Public fields set directly by callers; they are written last in the Parcel.
     */
    public String sourceName;
    public String author;
    public String tally;
    public int originalOrNot;

    public PageInfoBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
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

    public String getPubTime() {
        return pubTime;
    }

    public void setPubTime(String pubTime) {
        this.pubTime = pubTime;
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

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getPageSource() {
        return pageSource;
    }

    public void setPageSource(String pageSource) {
        this.pageSource = pageSource;
    }

    public String getSourcePage() {
        return sourcePage;
    }

    public void setSourcePage(String sourcePage) {
        this.sourcePage = sourcePage;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getPageType() {
        return pageType;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLiveState() {
        return liveState;
    }

    public void setLiveState(int liveState) {
        this.liveState = liveState;
    }

    public String getElementPosition() {
        return elementPosition;
    }

    public void setElementPosition(String elementPosition) {
        this.elementPosition = elementPosition;
    }

    /** The page is identified by its own id, else by the content shown. */
    public String getPageId() {
        // Example: with id null and contentId "42", the page id is "42"; an empty id still wins,
        // since only null is checked.
        return id != null ? id : contentId;
    }

    public String getPageTitle() {
        return title;
    }

    public String getPageUrl() {
        return url;
    }

    /**
     * Same value as getPageTitle(): the title serves as both name and title.
     */
    public String getPageName() {
        return title;
    }

    /**
     * Reads back exactly what writeToParcel wrote: 18 strings and 4 ints in one fixed order.
     * Adding, removing or moving a field means changing both methods alike, or every later field
     * is read from the wrong place.
     */
    protected PageInfoBean(Parcel in) {
        id = in.readString();
        contentId = in.readString();
        contentType = in.readInt();
        title = in.readString();
        url = in.readString();
        publishTime = in.readString();
        pubTime = in.readString();
        channelId = in.readString();
        channelName = in.readString();
        categoryId = in.readString();
        mediaId = in.readString();
        pageSource = in.readString();
        sourcePage = in.readString();
        sourceId = in.readString();
        pageType = in.readString();
        type = in.readInt();
        liveState = in.readInt();
        elementPosition = in.readString();
        // The public fields come last in both methods.
        sourceName = in.readString();
        author = in.readString();
        tally = in.readString();
        originalOrNot = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings are written as nulls and read back as null.
        dest.writeString(id);
        dest.writeString(contentId);
        dest.writeInt(contentType);
        dest.writeString(title);
        dest.writeString(url);
        dest.writeString(publishTime);
        dest.writeString(pubTime);
        dest.writeString(channelId);
        dest.writeString(channelName);
        dest.writeString(categoryId);
        dest.writeString(mediaId);
        dest.writeString(pageSource);
        dest.writeString(sourcePage);
        dest.writeString(sourceId);
        dest.writeString(pageType);
        dest.writeInt(type);
        dest.writeInt(liveState);
        dest.writeString(elementPosition);
        dest.writeString(sourceName);
        dest.writeString(author);
        dest.writeString(tally);
        dest.writeInt(originalOrNot);
    }

    @Override
    public int describeContents() {
        // 0: the object holds no file descriptors.
        return 0;
    }

    /**
     * Required by Parcelable; Android looks up this static field to build PageInfoBean objects and
     * arrays from a Parcel.
     */
    public static final Creator<PageInfoBean> CREATOR = new Creator<PageInfoBean>() {
        @Override
        public PageInfoBean createFromParcel(Parcel in) {
            return new PageInfoBean(in);
        }

        @Override
        public PageInfoBean[] newArray(int size) {
            // The array's elements start as null.
            return new PageInfoBean[size];
        }
    };
}
