/*
 * Gathers everything a share needs into one mutable object. The static getShareInfo overloads copy
 * fields from an article, a media item, an article detail, a topic, a vote or bridge ShareData.
 * Each one returns an empty instance for null input, and callers can then adjust fields through
 * setters or the public fields. convertDetailShareUrl adds the three DETAIL_PARAMS keys to an
 * inner detail url, and getRemoveDetailParamShareUrl strips those same keys again, so both rely on
 * that one array. The local-life callback is stored here and handed back unchanged.
 */
package com.dravator.basic.dao.model.others;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.client.bridge.data.ShareData;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.VoteDetailResult;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.topic.TopicDetailResult;

/**
 * What the share sheet shares: title, summary, picture and url of a content item, with the ids and
 * flags the sheet, the poster and the statistics need. Built from the item by one of the
 * getShareInfo factories, or filled in field by field for a web page.
 */
public class ShareInfo {
    /** Query keys that convertDetailShareUrl adds to a detail url, and the QR code leaves out. */
    private static final String[] DETAIL_PARAMS = {"contentType", "contentId", "openPraise"};

    public String id;
    /**
     * Every factory sets type and contentType to the same value, except the ShareData one, which
     * leaves both at 0.
     */
    public int type;
    public int contentType;
    public String shareTitle;
    public String shareSummary;
    public String shareUrl;
    public String sharePic;
    public boolean hideReport;
    public String channelId;
    public String channelName;
    public String editor;
    public int originalOrNot;
    /**
     * Public field that no factory sets; it is read through getBitmap.
     */
    public Bitmap bitmap;
    private String coverImg;
    private String sharePoster;
    private String pubTime;
    private String mediaId;
    private int isCollect;
    private int mListPattern;
    private int liveState;
    private int mediaCheckState;
    private LocalLifePostImageCallback localLifePostImageCallback;

    /**
     * Makes the poster image of a local-life page, whose share sheet (type 1004) saves the poster
     * the page draws itself.
     */
    public interface LocalLifePostImageCallback {
        /**
         * Returns nothing: the implementer makes the poster itself instead of handing an image
         * back.
         */
        void getPostImage();
    }

    /**
     * For a null article this returns an empty ShareInfo, not null, so callers need no null check
     * but get null fields and zero ints.
     */
    public static ShareInfo getShareInfo(NewsArticleBean article) {
        ShareInfo info = new ShareInfo();
        if (article == null) {
            return info;
        }
        info.id = article.getId();
        info.type = article.getContentType();
        info.contentType = article.getContentType();
        info.shareTitle = article.getTitle();
        info.shareSummary = article.getDescription();
        info.shareUrl = article.getUrl();
        // sharePic always takes the small cover, while coverImg on the next line prefers the full
        // cover.
        info.sharePic = article.getMCoverImg_s();
        // TextUtils.isEmpty is true for both null and "", so an empty full cover falls back to the
        // small one; for example, a full cover "" and a small cover "a.jpg" give "a.jpg".
        info.coverImg = TextUtils.isEmpty(article.getCoverImg()) ? article.getMCoverImg_s() : article.getCoverImg();
        info.pubTime = article.getPublishTime();
        info.channelId = article.getChannelId();
        info.channelName = article.getChannelName();
        info.originalOrNot = article.getOriginalOrNot();
        info.isCollect = article.getIsCollect();
        return info;
    }

    /**
     * Copies the same fields as the article copy, plus the author as editor, the media id, and the
     * media's state as mediaCheckState.
     */
    public static ShareInfo getShareInfo(MediaBean media) {
        ShareInfo info = new ShareInfo();
        if (media == null) {
            return info;
        }
        info.id = media.getId();
        info.type = media.getContentType();
        info.contentType = media.getContentType();
        info.shareTitle = media.getTitle();
        info.shareSummary = media.getDescription();
        info.shareUrl = media.getUrl();
        info.sharePic = media.getCoverImg_s();
        info.coverImg = TextUtils.isEmpty(media.getCoverImg()) ? media.getCoverImg_s() : media.getCoverImg();
        info.pubTime = media.getPublishTime();
        info.channelId = media.getChannelId();
        info.channelName = media.getChannelName();
        info.editor = media.getAuthor();
        info.originalOrNot = media.getOriginalOrNot();
        info.mediaId = media.getMediaId();
        info.mediaCheckState = media.getState();
        info.isCollect = media.getIsCollect();
        return info;
    }

    /**
     * Copies the same fields as the article copy, plus the author as editor.
     */
    public static ShareInfo getShareInfo(ArticleDetailResult detail) {
        ShareInfo info = new ShareInfo();
        if (detail == null) {
            return info;
        }
        info.id = detail.getId();
        info.type = detail.getContentType();
        info.contentType = detail.getContentType();
        info.shareTitle = detail.getTitle();
        info.shareSummary = detail.getDescription();
        info.shareUrl = detail.getUrl();
        info.sharePic = detail.getMCoverImg_s();
        info.coverImg = TextUtils.isEmpty(detail.getCoverImg()) ? detail.getMCoverImg_s() : detail.getCoverImg();
        info.pubTime = detail.getPublishTime();
        info.channelId = detail.getChannelId();
        info.channelName = detail.getChannelName();
        info.editor = detail.getAuthor();
        info.originalOrNot = detail.getOriginalOrNot();
        info.isCollect = detail.getIsCollect();
        return info;
    }

    /** A topic (content type 6). */
    public static ShareInfo getShareInfo(TopicDetailResult topic) {
        ShareInfo info = new ShareInfo();
        if (topic == null) {
            return info;
        }
        info.id = topic.getId();
        // The type is fixed here rather than read from the topic. No summary, picture or channel
        // is copied, so those stay null.
        info.type = 6;
        info.contentType = 6;
        info.shareTitle = topic.getTitle();
        info.shareUrl = topic.getUrl();
        info.pubTime = topic.getPublishTime();
        return info;
    }

    /** A vote (content type 8). */
    public static ShareInfo getShareInfo(VoteDetailResult vote) {
        ShareInfo info = new ShareInfo();
        if (vote == null) {
            return info;
        }
        info.id = vote.getId();
        // As with topics, only the title, url and publish time are copied, so the summary and
        // picture stay null.
        info.type = 8;
        info.contentType = 8;
        info.shareTitle = vote.getTitle();
        info.shareUrl = vote.getUrl();
        info.pubTime = vote.getPublishTime();
        return info;
    }

    /** What a web page asks to share through the JS bridge. */
    public static ShareInfo getShareInfo(ShareData data) {
        ShareInfo info = new ShareInfo();
        if (data == null) {
            return info;
        }
        // Only the four display fields are copied; id stays null and type stays 0, so code that
        // branches on type sees no content type.
        info.shareTitle = data.title;
        info.shareSummary = data.description;
        info.shareUrl = data.url;
        info.sharePic = data.image;
        return info;
    }

    /**
     * The share url of a news detail: an inner page (not an outside link) carries its content
     * type, id and praise switch, so that the shared page opens the same item. Keys already in the
     * url are kept as they are.
     */
    public static String convertDetailShareUrl(String url, int contentType, String contentId, boolean outLink, int openPraise) {
        // A null or empty url, or an outside link, comes back unchanged with no keys added.
        if (TextUtils.isEmpty(url) || outLink) {
            return url;
        }
        Uri uri = Uri.parse(url);
        Uri.Builder builder = uri.buildUpon();
        // The values line up by index with DETAIL_PARAMS. Only contentId can be null here, because
        // String.valueOf of an int never is, and a null value skips its key.
        String[] values = {String.valueOf(contentType), contentId, String.valueOf(openPraise)};
        for (int i = 0; i < DETAIL_PARAMS.length; i++) {
            if (uri.getQueryParameter(DETAIL_PARAMS[i]) == null && values[i] != null) {
                builder.appendQueryParameter(DETAIL_PARAMS[i], values[i]);
            }
        }
        return builder.build().toString();
    }

    /**
     * The share url without the detail keys that convertDetailShareUrl adds, which keeps the QR
     * code of the poster small.
     */
    public String getRemoveDetailParamShareUrl() {
        if (TextUtils.isEmpty(shareUrl)) {
            return shareUrl;
        }
        Uri uri = Uri.parse(shareUrl);
        // Opaque urls such as mailto: have no parsable query, and getQueryParameterNames throws on
        // them. A url with no query has nothing to strip.
        if (uri.isOpaque() || uri.getQuery() == null) {
            return shareUrl;
        }
        // The query is cleared and rebuilt key by key, so the values of a repeated key end up
        // together. For example, "a=1&b=2&a=3&contentId=9" becomes "a=1&a=3&b=2".
        Uri.Builder builder = uri.buildUpon().clearQuery();
        for (String name : uri.getQueryParameterNames()) {
            boolean detail = false;
            for (String key : DETAIL_PARAMS) {
                // The loop checks every key without breaking; detail ends up true if any key
                // matches.
                detail |= key.equals(name);
            }
            if (!detail) {
                // Kept values are decoded by getQueryParameters and encoded again on append, so
                // their encoded form can differ from the input even when the decoded value is the
                // same.
                for (String value : uri.getQueryParameters(name)) {
                    builder.appendQueryParameter(name, value);
                }
            }
        }
        return builder.build().toString();
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getSharePic() {
        return sharePic;
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
    }

    public void setShareSummary(String shareSummary) {
        this.shareSummary = shareSummary;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getSharePoster() {
        return sharePoster;
    }

    public String getPubTime() {
        return pubTime;
    }

    public void setPubTime(String pubTime) {
        this.pubTime = pubTime;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getMediaId() {
        return mediaId;
    }

    public int getIsCollect() {
        return isCollect;
    }

    /**
     * Set only through setmListPattern; no factory fills it.
     */
    public int getmListPattern() {
        return mListPattern;
    }

    public void setmListPattern(int mListPattern) {
        this.mListPattern = mListPattern;
    }

    public int getLiveState() {
        return liveState;
    }

    public int getMediaCheckState() {
        return mediaCheckState;
    }

    /**
     * Returns the callback as stored; it is null unless setLocalLifePostImageCallback was called.
     */
    public LocalLifePostImageCallback getLocalLifePostImageCallback() {
        return localLifePostImageCallback;
    }

    /**
     * ShareInfo holds the callback by a strong reference, so an object implementing it stays
     * reachable for as long as this ShareInfo does.
     */
    public void setLocalLifePostImageCallback(LocalLifePostImageCallback localLifePostImageCallback) {
        this.localLifePostImageCallback = localLifePostImageCallback;
    }
}
