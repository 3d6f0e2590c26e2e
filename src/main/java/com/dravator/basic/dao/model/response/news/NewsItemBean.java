/*
 * Models one entry of a news list that is parceled between Android components and also marked
 * Serializable. The integer contentType decides what kind of entry it is: the static isArticle and
 * isSubscribe tests and the instance is* checks compare it with fixed codes, and getItemType
 * returns it as the MultiItemEntity view type. Nested beans hold the data for each kind and may be
 * null, so isShield, getMediaDetailPraiseCount and mediaNewsIsPraise check them before reading.
 * getParams builds read-aloud text from title and txt and splits it into pieces of limited length
 * at sentence ends. The Parcel constructor and writeToParcel must move the same fields in the same
 * order.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.ad.CountDownRes;
import com.dravator.basic.dao.model.response.advert.AdvertBean;
import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeQABean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.module_uar.bean.param.PageInfoBean;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One item of a news list. Its content type tells what it is (see isArticle); the part for that
 * type (articleBean, mediaBean, topicBean, liveBean ...) carries the item's own fields.
 */
public class NewsItemBean implements MultiItemEntity, Parcelable, Serializable {
    /**
     * Content types (see ContentTypeNames): 1 article, 2 pictures, 4 video, 5 audio, 6 topic, 7 live,
     * 8 vote, 9 sign-up, 10 questionnaire, 11/13/14/15/17/18 media-account article, short video,
     * video, audio, live and show live, 21 service, 22/23 TV and radio channel, 24/25 TV and radio
     * programme, 30 mini program, 42 media-account Q&A.
     */
    public static boolean isArticle(int contentType) {
        // Example: isArticle(4) is true. isArticle(3) is false because 3 is not one of the four
        // codes, and so is isArticle(11), a media-account article, which isSubscribe covers
        // instead.
        return contentType == 1 || contentType == 2 || contentType == 4 || contentType == 5;
    }

    /**
     * Codes 12 and 16 are not in this set, so an item with either code answers false here and also
     * to isArticle.
     */
    public static boolean isSubscribe(int contentType) {
        return contentType == 11 || contentType == 13 || contentType == 14 || contentType == 15
                || contentType == 17 || contentType == 18;
    }

    public String mCoverImg_s;
    public String playUrl;
    public String title;
    public String summary;
    public String publishTime;
    /**
     * May be null, which is why isShield checks it before reading its flag.
     */
    public NewsArticleBean articleBean;
    public String id;
    public String url;
    /**
     * Drives getItemType and every is* check below, so setContentType also changes the view type
     * an adapter receives.
     */
    public int contentType;
    public int isChild;
    public AdvertBean advertBean;
    public int position;
    public NewsLiveBean liveBean;
    public String readTime;
    /**
     * An int pattern kept alongside the string listpattern. The two are separate fields and are
     * parceled separately.
     */
    public int mListpattern;
    /**
     * Compared with the app's own site id in fromSameOriginalSite, where null or empty counts as
     * the same site.
     */
    public String siteId;
    public String cover;
    public String linkUrl;
    public String name;
    public String searchKey;
    /**
     * Supplies the body text for getParams, which strips HTML tags from it and turns &nbsp; into a
     * space.
     */
    public String txt;
    public String clicks;
    public String contentId;
    public int fansNum;
    public int followingNum;
    public int isTop;
    public ServiceBean serviceBean;
    public String carouselImg;
    public String carouselImgUrl;
    public String channelId;
    public String channelName;
    public String cover2;
    public String cover3;
    public CountDownRes countDownRes;
    public String commonUrl;
    public String mediaContent;
    public int visitCount;
    public String requestId;
    public int signType;
    /**
     * May be null. getMediaDetailPraiseCount, mediaNewsIsPraise and isShield each check it before
     * use.
     */
    public MediaBean mediaBean;
    public SubscribeBean subscribeBean;
    public NewsTopicBean topicBean;
    public String longTitle;
    /**
     * Booleans are parceled as one byte: 1 for true and 0 for false.
     */
    public boolean select;
    public String sourceName;
    public SubscribeQABean subscribeQABean;
    public String author;
    public int originalOrNot;
    public StyleCardBean styleCardBean;
    /**
     * Parceled with writeTypedList, which keeps a null list null on the way back instead of making
     * it an empty list.
     */
    public List<LeaderBean> leaderCardBeans;
    public double payAmount;
    /**
     * getResult reads this field, while setOtherSiteResult writes the separate otherSiteResult
     * field. Each of the two is parceled on its own.
     */
    public OtherSiteResult result;
    public RadioTelevisionBean radioTelevisionBean;
    public TelevisionRadioProgramBean tvRadioProgramBean;
    public String tally;
    public boolean fixed;
    public UarDataBean uarDataBean;
    public int isHomeServer;
    public int liveCount;
    public NewsRecommBean newsRecommBean;
    public boolean partyNews;
    public int videoType;
    /**
     * Used by getMediaDetailPraiseCount when mediaBean is null.
     */
    public int praiseCount;
    public int paramIdx;
    public int commentCount;
    public int adIndex;
    public boolean stickyFlag;
    public int topNewsType;
    public boolean recommend;
    public boolean homeSpecialFlag;
    public String advTip;
    public String showRequestId;
    public String mediaName;
    /**
     * Boxed so that an absent value can be told apart from 0. writeValue and readValue carry a
     * null through the parcel.
     */
    public Integer sort;
    /**
     * Compared in fromSamePublishSite, independently of siteId.
     */
    public String detailSiteId;
    /**
     * mediaNewsIsPraise counts only the value 1 as praised.
     */
    public int newsIsPraise;
    public OtherSiteResult otherSiteResult;
    public String listpattern;
    /**
     * Parceled with writeValue, which works only if PageInfoBean is a type Parcel can marshal,
     * such as Parcelable or Serializable; otherwise writing throws.
     */
    public PageInfoBean pageInfoBean;
    public int isFreeze;
    public String topicChildID;
    public String carouselColor;

    public NewsItemBean() {
    }

    /**
     * Sets only the id and the content type, and every other field keeps its default. So isShield
     * is false, getTitle returns null and getParams returns an empty list.
     */
    public NewsItemBean(String id, int contentType) {
        this.id = id;
        this.contentType = contentType;
    }

    public String getMCoverImg_s() {
        return mCoverImg_s;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public NewsArticleBean getArticleBean() {
        return articleBean;
    }

    public void setArticleBean(NewsArticleBean articleBean) {
        this.articleBean = articleBean;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public int getIsChild() {
        return isChild;
    }

    public void setIsChild(int isChild) {
        this.isChild = isChild;
    }

    public AdvertBean getAdvertBean() {
        return advertBean;
    }

    public void setAdvertBean(AdvertBean advertBean) {
        this.advertBean = advertBean;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public NewsLiveBean getLiveBean() {
        return liveBean;
    }

    public String getReadTime() {
        return readTime;
    }

    public int getMListpattern() {
        return mListpattern;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public ServiceBean getServiceBean() {
        return serviceBean;
    }

    public void setServiceBean(ServiceBean serviceBean) {
        this.serviceBean = serviceBean;
    }

    public String getCarouselImg() {
        return carouselImg;
    }

    public void setCarouselImg(String carouselImg) {
        this.carouselImg = carouselImg;
    }

    public String getCarouselImgUrl() {
        return carouselImgUrl;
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

    public String getMediaContent() {
        return mediaContent;
    }

    public void setMediaContent(String mediaContent) {
        this.mediaContent = mediaContent;
    }

    public int getVisitCount() {
        return visitCount;
    }

    public void setVisitCount(int visitCount) {
        this.visitCount = visitCount;
    }

    public int getSignType() {
        return signType;
    }

    public void setSignType(int signType) {
        this.signType = signType;
    }

    public MediaBean getMediaBean() {
        return mediaBean;
    }

    public void setMediaBean(MediaBean mediaBean) {
        this.mediaBean = mediaBean;
    }

    public SubscribeBean getSubscribeBean() {
        return subscribeBean;
    }

    public NewsTopicBean getTopicBean() {
        return topicBean;
    }

    public void setTopicBean(NewsTopicBean topicBean) {
        this.topicBean = topicBean;
    }

    public String getLongTitle() {
        return longTitle;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getSourceName() {
        return sourceName;
    }

    public SubscribeQABean getSubscribeQABean() {
        return subscribeQABean;
    }

    public String getAuthor() {
        return author;
    }

    public int getOriginalOrNot() {
        return originalOrNot;
    }

    public StyleCardBean getStyleCardBean() {
        return styleCardBean;
    }

    public void setStyleCardBean(StyleCardBean styleCardBean) {
        this.styleCardBean = styleCardBean;
    }

    public List<LeaderBean> getLeaderCardBeans() {
        return leaderCardBeans;
    }

    public void setLeaderCardBeans(List<LeaderBean> leaderCardBeans) {
        this.leaderCardBeans = leaderCardBeans;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public OtherSiteResult getResult() {
        return result;
    }

    public RadioTelevisionBean getRadioTelevisionBean() {
        return radioTelevisionBean;
    }

    public TelevisionRadioProgramBean getTvRadioProgramBean() {
        return tvRadioProgramBean;
    }

    public String getTally() {
        return tally;
    }

    public boolean isFixed() {
        return fixed;
    }

    public void setFixed(boolean fixed) {
        this.fixed = fixed;
    }

    public UarDataBean getUarDataBean() {
        return uarDataBean;
    }

    public int getLiveCount() {
        return liveCount;
    }

    public NewsRecommBean getNewsRecommBean() {
        return newsRecommBean;
    }

    public boolean isPartyNews() {
        return partyNews;
    }

    public int getVideoType() {
        return videoType;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getParamIdx() {
        return paramIdx;
    }

    public void setParamIdx(int paramIdx) {
        this.paramIdx = paramIdx;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public String getDetailSiteId() {
        return detailSiteId;
    }

    public void setNewsIsPraise(int newsIsPraise) {
        this.newsIsPraise = newsIsPraise;
    }

    public void setOtherSiteResult(OtherSiteResult otherSiteResult) {
        this.otherSiteResult = otherSiteResult;
    }

    public void setListpattern(String listpattern) {
        this.listpattern = listpattern;
    }

    public PageInfoBean getPageInfoBean() {
        return pageInfoBean;
    }

    public void setPageInfoBean(PageInfoBean pageInfoBean) {
        this.pageInfoBean = pageInfoBean;
    }

    public int getIsFreeze() {
        return isFreeze;
    }

    public void setTopicChildID(String topicChildID) {
        this.topicChildID = topicChildID;
    }

    public String getCarouselColor() {
        return carouselColor;
    }

    /**
     * Applies the static test to this item's contentType. The same holds for isSubscribe below.
     */
    public boolean isArticle() {
        return isArticle(contentType);
    }

    public boolean isSubscribe() {
        return isSubscribe(contentType);
    }

    public boolean isTopic() {
        return contentType == 6;
    }

    /**
     * Codes 8, 9 and 10, the vote, sign-up and questionnaire codes in the type list above.
     */
    public boolean isActivity() {
        return contentType == 8 || contentType == 9 || contentType == 10;
    }

    /**
     * TV and radio channels use 22 and 23, while their programmes use 24 and 25 in the check
     * below.
     */
    public boolean isRadioAndTelevision() {
        return contentType == 22 || contentType == 23;
    }

    public boolean isRadioAndTelevisionProgram() {
        return contentType == 24 || contentType == 25;
    }

    public boolean isSubscribeQA() {
        return contentType == 42;
    }

    /**
     * Covers both families: 4 is an article video, and 13 and 14 are media-account short video and
     * video. So some items answer true both here and to isArticle or isSubscribe.
     */
    public boolean isVideo() {
        return contentType == 4 || contentType == 13 || contentType == 14;
    }

    /**
     * Likewise, 5 is an article audio and 15 a media-account audio.
     */
    public boolean isAudio() {
        return contentType == 5 || contentType == 15;
    }

    /**
     * An item whose article or media part is shielded from interaction (comments, counts).
     */
    public boolean isShield() {
        // Example: a null articleBean with a mediaBean whose isShield is 1 gives true. If both
        // parts are null the result is false, and only the value 1 counts.
        return (articleBean != null && articleBean.getIsShield() == 1)
                || (mediaBean != null && mediaBean.getIsShield() == 1);
    }

    /** The list view type of the item is its content type. */
    @Override
    public int getItemType() {
        // The raw code is the view type, so a Q&A item reports 42 and an article reports 1.
        return contentType;
    }

    /** The long title when asked for and present, else the title. */
    public String getTitle(boolean preferLongTitle) {
        // TextUtils.isEmpty treats null and an empty string alike. Example: preferLongTitle true
        // with a null longTitle returns title, and with longTitle "Full" it returns "Full".
        // preferLongTitle false always returns title.
        return preferLongTitle && !TextUtils.isEmpty(longTitle) ? longTitle : title;
    }

    /**
     * The praise count shown on a media-account item: the media part's count when it has one.
     */
    public int getMediaDetailPraiseCount() {
        // A present mediaBean wins even when its count is 0, so praiseCount is used only when
        // mediaBean is null.
        return mediaBean != null ? mediaBean.getPraiseCount() : praiseCount;
    }

    /** Whether the user praised this media-account item (the detail's answer or the media part's). */
    public boolean mediaNewsIsPraise() {
        // Example: newsIsPraise 0 with a null mediaBean gives false. newsIsPraise 1 gives true
        // without looking at mediaBean.
        return newsIsPraise == 1 || (mediaBean != null && mediaBean.getIsPraise() == 1);
    }

    /** True when the item was first published by the site of this app (or names no site). */
    public boolean fromSameOriginalSite() {
        // Reads the app's site id from the AppThemeInstance singleton on every call. Example:
        // siteId "a" with own id "a" gives true, and with own id "b" gives false. A null siteId
        // gives true without any comparison.
        String own = AppThemeInstance.getInstance().getSiteId();
        return TextUtils.isEmpty(siteId) || TextUtils.isEmpty(own) || TextUtils.equals(siteId, own);
    }

    /** True when the item's detail is published on the site of this app (or names no site). */
    public boolean fromSamePublishSite() {
        String own = AppThemeInstance.getInstance().getSiteId();
        // Follows the same rule as fromSameOriginalSite but uses detailSiteId, so the two results
        // can differ when siteId and detailSiteId differ.
        return TextUtils.isEmpty(detailSiteId) || TextUtils.isEmpty(own) || TextUtils.equals(detailSiteId, own);
    }

    /**
     * The text read aloud for this item (its title, then its plain text) cut into pieces of at most
     * maxLength characters, each ending at a sentence end where one falls in the piece.
     */
    public List<String> getParams(int maxLength) {
        // Returns a new list on each call, which is empty when both title and txt are empty.
        List<String> pieces = new ArrayList<>();
        StringBuilder all = new StringBuilder();
        if (!TextUtils.isEmpty(title)) {
            // The full-width stop makes the title end a sentence, so the splitter below can break
            // right after it.
            all.append(title).append('。');
        }
        if (!TextUtils.isEmpty(txt)) {
            // Removes anything between < and >, turns &nbsp; into a space and trims. Other HTML
            // entities stay as written.
            all.append(txt.replaceAll("<[^>]*>", "").replaceAll("&nbsp;", " ").trim());
        }
        String text = all.toString();
        int start = 0;
        while (start < text.length()) {
            // Math.max(1, maxLength) keeps each step at least one character long. With maxLength 0
            // or less, end would otherwise equal start and the loop would never advance; instead
            // the text comes out one character per piece.
            int end = Math.min(text.length(), start + Math.max(1, maxLength));
            // The last piece is taken as it is. Only a cut inside the text looks back for a
            // sentence end.
            if (end < text.length()) {
                // Scans backward from the last character of the window but stops before start, so
                // a break always leaves at least two characters. With no stop mark in the window,
                // the piece is cut hard at maxLength.
                for (int i = end - 1; i > start; i--) {
                    if ("。！？!?；;\n".indexOf(text.charAt(i)) >= 0) {
                        // end is set one past the mark, so the punctuation stays with its
                        // sentence. Example: title "Hi", txt "<p>A。B</p>" and maxLength 4 give the
                        // text "Hi。A。B". The first window "Hi。A" backs off to "Hi。", and the rest
                        // "A。B" fits, so the result is ["Hi。", "A。B"].
                        end = i + 1;
                        break;
                    }
                }
            }
            // Trimming can make a piece shorter than its window. A piece of only whitespace, such
            // as a lone newline, is dropped.
            String piece = text.substring(start, end).trim();
            if (!piece.isEmpty()) {
                pieces.add(piece);
            }
            // The next window starts right after the cut, so no character is read twice or
            // skipped.
            start = end;
        }
        return pieces;
    }

    /**
     * Reads every field in exactly the order writeToParcel writes it. Inserting, removing or
     * retyping a value on one side only shifts every value after it.
     */
    public NewsItemBean(Parcel in) {
        this.mCoverImg_s = in.readString();
        this.playUrl = in.readString();
        this.title = in.readString();
        this.summary = in.readString();
        this.publishTime = in.readString();
        // Nested beans come back through readParcelable, which uses the given class loader to find
        // the class named in the stream. Where a null was written, it returns null.
        this.articleBean = in.readParcelable(NewsArticleBean.class.getClassLoader());
        this.id = in.readString();
        this.url = in.readString();
        this.contentType = in.readInt();
        this.isChild = in.readInt();
        this.advertBean = in.readParcelable(AdvertBean.class.getClassLoader());
        this.position = in.readInt();
        this.liveBean = in.readParcelable(NewsLiveBean.class.getClassLoader());
        this.readTime = in.readString();
        this.mListpattern = in.readInt();
        this.siteId = in.readString();
        this.cover = in.readString();
        this.linkUrl = in.readString();
        this.name = in.readString();
        this.searchKey = in.readString();
        this.txt = in.readString();
        this.clicks = in.readString();
        this.contentId = in.readString();
        this.fansNum = in.readInt();
        this.followingNum = in.readInt();
        this.isTop = in.readInt();
        this.serviceBean = in.readParcelable(ServiceBean.class.getClassLoader());
        this.carouselImg = in.readString();
        this.carouselImgUrl = in.readString();
        this.channelId = in.readString();
        this.channelName = in.readString();
        this.cover2 = in.readString();
        this.cover3 = in.readString();
        this.countDownRes = in.readParcelable(CountDownRes.class.getClassLoader());
        this.commonUrl = in.readString();
        this.mediaContent = in.readString();
        this.visitCount = in.readInt();
        this.requestId = in.readString();
        this.signType = in.readInt();
        this.mediaBean = in.readParcelable(MediaBean.class.getClassLoader());
        this.subscribeBean = in.readParcelable(SubscribeBean.class.getClassLoader());
        this.topicBean = in.readParcelable(NewsTopicBean.class.getClassLoader());
        this.longTitle = in.readString();
        this.select = in.readByte() != 0;
        this.sourceName = in.readString();
        this.subscribeQABean = in.readParcelable(SubscribeQABean.class.getClassLoader());
        this.author = in.readString();
        this.originalOrNot = in.readInt();
        this.styleCardBean = in.readParcelable(StyleCardBean.class.getClassLoader());
        // LeaderBean.CREATOR builds each element, and a list written as null comes back as null.
        this.leaderCardBeans = in.createTypedArrayList(LeaderBean.CREATOR);
        this.payAmount = in.readDouble();
        this.result = in.readParcelable(OtherSiteResult.class.getClassLoader());
        this.radioTelevisionBean = in.readParcelable(RadioTelevisionBean.class.getClassLoader());
        this.tvRadioProgramBean = in.readParcelable(TelevisionRadioProgramBean.class.getClassLoader());
        this.tally = in.readString();
        this.fixed = in.readByte() != 0;
        this.uarDataBean = in.readParcelable(UarDataBean.class.getClassLoader());
        this.isHomeServer = in.readInt();
        this.liveCount = in.readInt();
        this.newsRecommBean = in.readParcelable(NewsRecommBean.class.getClassLoader());
        this.partyNews = in.readByte() != 0;
        this.videoType = in.readInt();
        this.praiseCount = in.readInt();
        this.paramIdx = in.readInt();
        this.commentCount = in.readInt();
        this.adIndex = in.readInt();
        this.stickyFlag = in.readByte() != 0;
        this.topNewsType = in.readInt();
        this.recommend = in.readByte() != 0;
        this.homeSpecialFlag = in.readByte() != 0;
        this.advTip = in.readString();
        this.showRequestId = in.readString();
        this.mediaName = in.readString();
        // readValue restores the Integer, or the null, that writeValue wrote.
        this.sort = (Integer) in.readValue(getClass().getClassLoader());
        this.detailSiteId = in.readString();
        this.newsIsPraise = in.readInt();
        this.otherSiteResult = in.readParcelable(OtherSiteResult.class.getClassLoader());
        this.listpattern = in.readString();
        // The cast holds only if writeValue wrote a PageInfoBean or null.
        this.pageInfoBean = (PageInfoBean) in.readValue(getClass().getClassLoader());
        this.isFreeze = in.readInt();
        this.topicChildID = in.readString();
        this.carouselColor = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mCoverImg_s);
        dest.writeString(this.playUrl);
        dest.writeString(this.title);
        dest.writeString(this.summary);
        dest.writeString(this.publishTime);
        // writeParcelable records the nested class name before its fields, which readParcelable
        // needs in order to pick the matching CREATOR.
        dest.writeParcelable(this.articleBean, flags);
        dest.writeString(this.id);
        dest.writeString(this.url);
        dest.writeInt(this.contentType);
        dest.writeInt(this.isChild);
        dest.writeParcelable(this.advertBean, flags);
        dest.writeInt(this.position);
        dest.writeParcelable(this.liveBean, flags);
        dest.writeString(this.readTime);
        dest.writeInt(this.mListpattern);
        dest.writeString(this.siteId);
        dest.writeString(this.cover);
        dest.writeString(this.linkUrl);
        dest.writeString(this.name);
        dest.writeString(this.searchKey);
        dest.writeString(this.txt);
        dest.writeString(this.clicks);
        dest.writeString(this.contentId);
        dest.writeInt(this.fansNum);
        dest.writeInt(this.followingNum);
        dest.writeInt(this.isTop);
        dest.writeParcelable(this.serviceBean, flags);
        dest.writeString(this.carouselImg);
        dest.writeString(this.carouselImgUrl);
        dest.writeString(this.channelId);
        dest.writeString(this.channelName);
        dest.writeString(this.cover2);
        dest.writeString(this.cover3);
        dest.writeParcelable(this.countDownRes, flags);
        dest.writeString(this.commonUrl);
        dest.writeString(this.mediaContent);
        dest.writeInt(this.visitCount);
        dest.writeString(this.requestId);
        dest.writeInt(this.signType);
        dest.writeParcelable(this.mediaBean, flags);
        dest.writeParcelable(this.subscribeBean, flags);
        dest.writeParcelable(this.topicBean, flags);
        dest.writeString(this.longTitle);
        dest.writeByte((byte) (this.select ? 1 : 0));
        dest.writeString(this.sourceName);
        dest.writeParcelable(this.subscribeQABean, flags);
        dest.writeString(this.author);
        dest.writeInt(this.originalOrNot);
        dest.writeParcelable(this.styleCardBean, flags);
        dest.writeTypedList(this.leaderCardBeans);
        dest.writeDouble(this.payAmount);
        dest.writeParcelable(this.result, flags);
        dest.writeParcelable(this.radioTelevisionBean, flags);
        dest.writeParcelable(this.tvRadioProgramBean, flags);
        dest.writeString(this.tally);
        dest.writeByte((byte) (this.fixed ? 1 : 0));
        dest.writeParcelable(this.uarDataBean, flags);
        dest.writeInt(this.isHomeServer);
        dest.writeInt(this.liveCount);
        dest.writeParcelable(this.newsRecommBean, flags);
        dest.writeByte((byte) (this.partyNews ? 1 : 0));
        dest.writeInt(this.videoType);
        dest.writeInt(this.praiseCount);
        dest.writeInt(this.paramIdx);
        dest.writeInt(this.commentCount);
        dest.writeInt(this.adIndex);
        dest.writeByte((byte) (this.stickyFlag ? 1 : 0));
        dest.writeInt(this.topNewsType);
        dest.writeByte((byte) (this.recommend ? 1 : 0));
        dest.writeByte((byte) (this.homeSpecialFlag ? 1 : 0));
        dest.writeString(this.advTip);
        dest.writeString(this.showRequestId);
        dest.writeString(this.mediaName);
        dest.writeValue(this.sort);
        dest.writeString(this.detailSiteId);
        dest.writeInt(this.newsIsPraise);
        dest.writeParcelable(this.otherSiteResult, flags);
        dest.writeString(this.listpattern);
        dest.writeValue(this.pageInfoBean);
        dest.writeInt(this.isFreeze);
        dest.writeString(this.topicChildID);
        // This is the last value in the stream. A new field appended here must also be read last
        // in the Parcel constructor.
        dest.writeString(this.carouselColor);
    }

    @Override
    public int describeContents() {
        // Returns 0, declaring no special objects such as file descriptors in this item's own
        // parcel data.
        return 0;
    }

    /**
     * NewsContentResult passes this CREATOR to createTypedArrayList to rebuild each list item.
     */
    public static final Parcelable.Creator<NewsItemBean> CREATOR = new Parcelable.Creator<NewsItemBean>() {
        @Override
        public NewsItemBean createFromParcel(Parcel in) {
            return new NewsItemBean(in);
        }

        @Override
        public NewsItemBean[] newArray(int size) {
            return new NewsItemBean[size];
        }
    };
}
