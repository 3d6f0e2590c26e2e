package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import app.util2.ImageLoader;

/**
 * The full-page player of a short (vertical) video: the video with its cover, and over it the
 * item's account (avatar, name, follow), its text, praise, comment and share counts, a thin seek
 * bar for the paused video, the mobile-network notice and the pay notice. Every tap is handed to
 * the page or list that shows it through a {@link ViewClickListener}; without one a tap on the
 * video plays or pauses it.
 */
public class XYVerticalPlayer extends StandardGSYVideoPlayer {

    /** What the hosting page does on the player's taps and seek-bar drags. */
    public interface ViewClickListener {
        /** A tap on the video (play or pause). */
        void oneClick();

        void backClick(View view);

        void commentClick(View view);

        void praiseClick(View view);

        void shareClick(View view);

        void followClick(View view);

        /** The account's avatar or name. */
        void mediaClick(View view);

        /** The seek bar is being dragged. */
        void startTracking();

        void stopTracking();

        /** The seek bar was let go on the paused video; the position chosen, in ms (0 when unknown). */
        void afterReleaseStopTracking(long progressEnd);

        default void collectClick(View view) {
        }

        default void downloadClick(View view) {
        }

        /** The channel-home button (shown with setShowChannelHomeBtn). */
        default void onActionViewClick(View v) {
        }

        /** The already-praised button (shown with setShowAlreadyPraiseBtn). */
        default void onSecondaryViewClick(View v) {
        }
    }

    /** The name a page that handles the taps itself implements. */
    public interface ViewClickActionInterface extends ViewClickListener {
    }

    public ViewClickListener viewClickListener;
    public View topLayout;
    public View uiLayout;
    public ImageView coverImage;
    public ImageView avatarView;
    public TextView followView;
    public ImageView praiseView;
    public TextView praiseCountView;
    public ImageView commentView;
    public TextView commentCountView;
    public TextView shareCountView;
    public TextView mediaNameView;
    public TextView descView;
    public TextView channelHomeView;
    public TextView alreadyPraiseView;
    public View netBgLayout;
    public View payLayout;
    public TextView payPriceView;

    public String itemId;
    public boolean detailed;
    public NewsItemBean newsItem;
    public MediaBean mediaBean;
    public NewsArticleBean articleBean;
    public ArticleDetailResult articleDetail;
    public int praiseCount;
    public int isPraise;
    public int commentCount;
    public int isComment = 1;
    public int isShield;
    public int shareCount;
    public boolean follow;
    public boolean needPay;
    public String payPrice;
    public int payContentType;
    public String payContentId;
    public int videoOffset;
    public float translationYPlayer;

    public XYVerticalPlayer(Context context) {
        super(context);
    }

    public XYVerticalPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XYVerticalPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_vertical;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        topLayout = findViewById(R.id.layout_top);
        uiLayout = findViewById(R.id.ll_vertical_ui);
        coverImage = findViewById(R.id.thumbImage);
        avatarView = findViewById(R.id.iv_media_avatar);
        followView = findViewById(R.id.tv_follow);
        praiseView = findViewById(R.id.iv_praise);
        praiseCountView = findViewById(R.id.tv_praise_count);
        commentView = findViewById(R.id.iv_comment);
        commentCountView = findViewById(R.id.tv_comment_count);
        shareCountView = findViewById(R.id.tv_share_count);
        mediaNameView = findViewById(R.id.tv_media_name);
        descView = findViewById(R.id.tv_video_desc);
        channelHomeView = findViewById(R.id.tv_channel_home);
        alreadyPraiseView = findViewById(R.id.tv_already_praise);
        netBgLayout = findViewById(R.id.rl_net_error);
        payLayout = findViewById(R.id.pay_layout);
        payPriceView = findViewById(R.id.tv_pay_price);

        mBackButton.setOnClickListener(v -> {
            if (viewClickListener != null) viewClickListener.backClick(v);
        });
        avatarView.setOnClickListener(v -> {
            if (viewClickListener != null) viewClickListener.mediaClick(v);
        });
        mediaNameView.setOnClickListener(v -> {
            if (viewClickListener != null) viewClickListener.mediaClick(v);
        });
        followView.setOnClickListener(v -> {
            if (viewClickListener != null) viewClickListener.followClick(v);
        });
        praiseView.setOnClickListener(v -> {
            if (viewClickListener != null) viewClickListener.praiseClick(v);
        });
        commentView.setOnClickListener(v -> {
            if (viewClickListener != null) viewClickListener.commentClick(v);
        });
        // The word 评论 (with the count) under the comment icon is part of the comment button.
        commentCountView.setOnClickListener(v -> commentView.performClick());
        findViewById(R.id.iv_share).setOnClickListener(v -> {
            if (viewClickListener != null) viewClickListener.shareClick(v);
        });
        channelHomeView.setOnClickListener(v -> {
            if (viewClickListener != null) viewClickListener.onActionViewClick(v);
        });
        alreadyPraiseView.setOnClickListener(v -> {
            if (viewClickListener != null) viewClickListener.onSecondaryViewClick(v);
        });
        // Going on over mobile data: the notice goes and the video plays on as a tap would start it.
        findViewById(R.id.tv_net_continue).setOnClickListener(v -> {
            setNetworkBgStatus(GONE);
            if (viewClickListener != null) {
                viewClickListener.oneClick();
            } else {
                clickStartIcon();
            }
        });
        // The pay notice takes the taps so that nothing under it starts the video.
        payLayout.setOnClickListener(v -> {
        });
    }

    /**
     * In a list or feed (not detailed) a tap on the video goes to the host's oneClick, which plays or
     * pauses it; a detailed player toggles its controls as any player does.
     */
    @Override
    public void onClick(View v) {
        if ((v == mTextureViewContainer || v == mThumbImageViewLayout) && !detailed && viewClickListener != null) {
            viewClickListener.oneClick();
            return;
        }
        super.onClick(v);
    }

    /** Paid content not bought yet does not play; the pay notice shows instead. */
    @Override
    protected void clickStartIcon() {
        if (needPay) {
            payLayout.setVisibility(VISIBLE);
            return;
        }
        super.clickStartIcon();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        super.onStartTrackingTouch(seekBar);
        if (viewClickListener != null) viewClickListener.startTracking();
    }

    /**
     * The video seeks to the chosen point; the host is then told that the drag ended and where it
     * went, so that it plays on from there.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        long duration = getGSYVideoManager().getDuration();
        long progressEnd = isCurrentMediaListener() && duration > 0 ? seekBar.getProgress() * duration / 100 : 0;
        super.onStopTrackingTouch(seekBar);
        if (viewClickListener != null) {
            viewClickListener.stopTracking();
            viewClickListener.afterReleaseStopTracking(progressEnd);
        }
    }

    @Override
    public void startProgressTimer() {
        super.startProgressTimer();
    }

    @Override
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        super.cloneParams(from, to);
        if (from instanceof XYVerticalPlayer && to instanceof XYVerticalPlayer) {
            XYVerticalPlayer source = (XYVerticalPlayer) from;
            XYVerticalPlayer target = (XYVerticalPlayer) to;
            target.viewClickListener = source.viewClickListener;
            target.detailed = source.detailed;
            target.itemId = source.itemId;
            target.needPay = source.needPay;
            target.mediaNameView.setText(source.mediaNameView.getText());
            target.descView.setText(source.descView.getText());
            target.setPraiseState(source.praiseCount, source.isPraise);
            target.setCommentState(source.commentCount, source.isComment, source.isShield);
            target.setShareCount(source.shareCount);
            target.setFollowState(source.follow);
        }
    }

    public SeekBar getProgress() {
        return mProgressBar;
    }

    public View getTopLayout() {
        return topLayout;
    }

    public void setViewClickActionInterface(ViewClickListener listener) {
        this.viewClickListener = listener;
    }

    public ViewClickListener getViewClickActionInterface() {
        return viewClickListener;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setDetailed(boolean detailed) {
        this.detailed = detailed;
    }

    public void setShowChannelHomeBtn(boolean show) {
        channelHomeView.setVisibility(show ? VISIBLE : GONE);
    }

    public void setShowAlreadyPraiseBtn(boolean show) {
        alreadyPraiseView.setVisibility(show ? VISIBLE : GONE);
    }

    /** The cover shown before the video plays; resId stands in while it loads or when there is none. */
    public void loadCoverImage(String url, int resId) {
        ImageLoader.loadImage(ImageLoader.MODE_PLAIN, getContext(), coverImage, url, resId, resId);
    }

    /** A list item: an account's video shows the account, an article's video its source. */
    public void setNewsItem(NewsItemBean item) {
        this.newsItem = item;
        if (item == null) return;
        if (NewsItemBean.isSubscribe(item.getContentType()) && item.getMediaBean() != null) {
            setMediaDetail(item.getMediaBean());
        } else if (item.getArticleBean() != null) {
            setArticleBean(item.getArticleBean());
        }
    }

    /** The account's name, avatar and the video's text. */
    public void setMediaData(MediaBean bean) {
        this.mediaBean = bean;
        if (bean == null) return;
        mediaNameView.setText(bean.getMediaName());
        descView.setText(TextUtils.isEmpty(bean.getTitle()) ? bean.getDescription() : bean.getTitle());
        ImageLoader.loadImage(ImageLoader.MODE_CIRCLE, getContext(), avatarView, bean.getMediaHeadImg(),
                R.drawable.ic_default_user, R.drawable.ic_default_user);
    }

    /** An account's video with its counts and whether the account is followed. */
    public void setMediaDetail(MediaBean bean) {
        setMediaData(bean);
        if (bean == null) return;
        setPraiseState(bean.getPraiseCount(), bean.getIsPraise());
        setCommentState(bean.getCommentCount(), bean.getIsComment(), bean.getIsShield());
        setShareCount(bean.getShareCount());
        setFollowState(bean.getIsSubScribe() == 1);
    }

    /** An article's video: its source, text and counts. */
    public void setArticleBean(NewsArticleBean bean) {
        this.articleBean = bean;
        if (bean == null) return;
        mediaNameView.setText(bean.getSourceName());
        descView.setText(bean.getTitle());
        setPraiseState(bean.getPraiseCount(), bean.getIsPraise());
        setCommentState(bean.getCommentCount(), bean.getIsComment(), bean.getIsShield());
        setShareCount(bean.getShareCount());
    }

    /** The article detail of the video: author, text, counts and whether it takes comments. */
    public void setArticleDetail(ArticleDetailResult detail) {
        this.articleDetail = detail;
        if (detail == null) return;
        mediaNameView.setText(TextUtils.isEmpty(detail.getSourceName()) ? detail.getUserName() : detail.getSourceName());
        descView.setText(detail.getTitle());
        if (!TextUtils.isEmpty(detail.getUserAvatar())) {
            ImageLoader.loadImage(ImageLoader.MODE_CIRCLE, getContext(), avatarView, detail.getUserAvatar(),
                    R.drawable.ic_default_user, R.drawable.ic_default_user);
        }
        setPraiseState(detail.getPraiseCount(), detail.getIsPraise());
        setCommentState(detail.getCommentCount(), detail.getIsComment(), detail.getIsShield());
        setShareCount(detail.getShareCount());
    }

    /** isPraise 1: praised by the user. */
    public void setPraiseState(int praiseCount, int isPraise) {
        this.praiseCount = praiseCount;
        this.isPraise = isPraise;
        praiseView.setImageResource(isPraise == 1 ? R.drawable.ic_news_praise_selected_s : R.drawable.ic_unpraise_white_30);
        praiseView.setSelected(isPraise == 1);
        praiseCountView.setText(countText(praiseCount, R.string.vertical_praise));
    }

    /** isComment 0 takes no new comments and isShield 1 hides the list: with both there is nothing to open. */
    public void setCommentState(int commentCount, int isComment, int isShield) {
        this.isComment = isComment;
        this.isShield = isShield;
        int visibility = isComment == 0 && isShield == 1 ? GONE : VISIBLE;
        commentView.setVisibility(visibility);
        commentCountView.setVisibility(visibility);
        setCommentCount(commentCount);
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
        commentCountView.setText(countText(commentCount, R.string.vertical_comment));
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
        shareCountView.setText(countText(shareCount, R.string.detail_share));
    }

    public void setFollowState(boolean follow) {
        this.follow = follow;
        followView.setText(follow ? R.string.vertical_followed : R.string.vertical_follow);
        followView.setSelected(follow);
    }

    /**
     * Paid content (hasPay) that the user has not bought (isPaid false) shows its price and does not
     * play; bought or free content plays.
     */
    public void setPayState(boolean hasPay, boolean isPaid, String price, int contentType, String contentId) {
        this.needPay = hasPay && !isPaid;
        this.payPrice = price;
        this.payContentType = contentType;
        this.payContentId = contentId;
        payPriceView.setText(getContext().getString(R.string.vertical_pay_price, price));
        payLayout.setVisibility(needPay ? VISIBLE : GONE);
    }

    /** The mobile-network notice (VISIBLE or GONE). */
    public void setNetworkBgStatus(int visibility) {
        netBgLayout.setVisibility(visibility);
    }

    /** The account, text and counts over the video (VISIBLE or GONE). */
    public void setUiVisibility(int visibility) {
        uiLayout.setVisibility(visibility);
    }

    /** Moves the video (and its cover) up or down by this many pixels. */
    public void setTranslationYPlayer(float translationY) {
        this.translationYPlayer = translationY;
        applyVideoTranslation();
    }

    /** An extra shift of the video, in pixels, on top of setTranslationYPlayer's. */
    public void setVideoOffset(int offset) {
        this.videoOffset = offset;
        applyVideoTranslation();
    }

    /** Shows the bound data again (after the data and listeners were set on a recycled player). */
    public void refreshView() {
        payLayout.setVisibility(needPay ? VISIBLE : GONE);
        setPraiseState(praiseCount, isPraise);
        setCommentState(commentCount, isComment, isShield);
        setShareCount(shareCount);
        setFollowState(follow);
    }

    public void applyVideoTranslation() {
        float y = translationYPlayer + videoOffset;
        if (mTextureViewContainer != this) mTextureViewContainer.setTranslationY(y);
        if (mThumbImageViewLayout != null) mThumbImageViewLayout.setTranslationY(y);
    }

    public String countText(int count, int labelRes) {
        return count > 0 ? String.valueOf(count) : getContext().getString(labelRes);
    }
}
