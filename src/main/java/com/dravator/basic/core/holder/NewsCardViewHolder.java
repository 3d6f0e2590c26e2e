/*
 * Binds one news-list card row: bindData sets the card background for the list style, then applies
 * the theme's primary color to the tag and pinned labels. The public helpers fill separate regions
 * (title, subscribe header, counters, bottom info, share/comment/praise bar); bindData calls none
 * of them, while setBottomInfo and setBottomShareCommentPraise call the counter, tag, visibility
 * and share helpers in turn. Partial rebinds through payloads refresh only the counters or the
 * subscribe header. Clicks on follow, praise, comment, collect and close are sent to the adapter's
 * item-view click listener with the bound position. Feature-switch flags are read once per holder
 * when it is built.
 */
package com.dravator.basic.core.holder;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.util.BadgeTextProvider;
import app.util.RouteNavigator;
import app.util.ShareDialogHelper;
import app.util.TimeFormatter;

import app.channel.ChannelUtil;
import app.channel.DateFormatter;
import app.channel.ExposureTracker;
import app.channel.FeatureFlags;
import app.channel.FeatureSwitch;
import app.channel.TagBitmapRenderer;

import app.news.adapter.MultiTypeBaseAdapter;
import app.news.adapter.NewsListAdapter;

import app.comment.BaseItemHolder;

import app.util2.ColorUtils2;
import app.util2.CountFormatter;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.FollowButton;
import com.dravator.basic.core.widget.text.SpannableTextView;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.dao.model.response.news.TelevisionRadioProgramBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;

import app.user.UserManager;

import java.util.List;

public abstract class NewsCardViewHolder extends BaseItemHolder<NewsListAdapter, XYBaseViewHolder, NewsItemBean> implements ScrollableCardHolder {
    /**
     * Cached horizontal video channel style; -1 means not yet resolved. It is written only for
     * channels of type 2, so other channels are checked again on every call.
     */
    private int hVideoChannelStyle = -1;
    private int horizontalMargin;
    /**
     * Feature-switch results captured once at construction and public, so every branch below that
     * tests them sees the same value for this holder's lifetime.
     */
    public final boolean isZjMediaCenter = FeatureSwitch.isZjMediaCenter();
    public final boolean isEeds = FeatureSwitch.isEeds();
    public final boolean isAiyw = FeatureSwitch.isAiyw();
    public final boolean isNthh = FeatureSwitch.isNthh();
    public final boolean isZssm = FeatureSwitch.isZssm();


    public NewsCardViewHolder(NewsListAdapter newsListAdapter) {
        super(newsListAdapter);
    }

    @Override
    public void bindData(XYBaseViewHolder xyBaseViewHolder, NewsItemBean newsItemBean, int position) {

        // A null item returns before anything is touched, so neither the card background nor the
        // theme colors are applied.
        if (null == newsItemBean) {
            return;
        }
        bindCardMode(xyBaseViewHolder, newsItemBean, position);
        setThemeColor(xyBaseViewHolder);
    }

    @Override
    public void bindDataPayloads(XYBaseViewHolder holder, NewsItemBean data, int position, List<Object> payloads) {
        // The base class runs first; the loop below then applies only the extra payload-driven
        // refreshes.
        super.bindDataPayloads(holder, data, position, payloads);
        if (!payloads.isEmpty()) {
            for (Object payload : payloads) {
                // Only Integer payloads are understood; any other payload type is skipped without
                // effect.
                if (payload instanceof Integer) {
                    Integer pc = (Integer) payload;
                    // A properties payload redraws only the read, praise, comment and collect
                    // counters. A subscribe payload redraws the header only for subscribe content;
                    // for other items nothing is hidden or changed.
                    if (pc == NewsListAdapter.PAYLOAD_PROPERTIES) {
                        setNewsProperties(holder, data, position);
                    } else if (pc == NewsListAdapter.PAYLOAD_SUBSCRIBE) {
                        if (data.isSubscribe()) {
                            setSubscribeHeader(holder, data, position);
                        }
                    }
                }
            }
        }
    }

    private void bindCardMode(XYBaseViewHolder helper, NewsItemBean item, int position) {
        //卡片模式
        String listFlag = getAdapter().getListFlag();
        // && binds tighter than ||, so this reads as (flag non-empty and equal to "cankaodygz") or
        // listType == 108. For example, listType 108 with an empty flag still takes this branch.
        if (!TextUtils.isEmpty(listFlag) && TextUtils.equals(listFlag, "cankaodygz") || (((NewsListAdapter) getAdapter()).listType == 108)) {
            View itemView1 = helper.getViewOrNull(R.id.rl_item_root);
            if (itemView1 != null) {
                // The name includes the position, e.g. "skipDetail3" for row 3, so each row's root
                // gets its own transition name.
                itemView1.setTransitionName("skipDetail" + position);
                // Only row 0 gets the rounded-top white shape, and only when the adapter asks for
                // it. Every other row gets the plain empty background color.
                if (position == 0 && ((NewsListAdapter) getAdapter()).topRoundCorner) {
                    itemView1.setBackgroundResource(R.drawable.shape_top_radius_12_white);
                } else {
                    itemView1.setBackgroundColor(ContextCompat.getColor(helper.context, R.color.empty_bg));
                }
            }
        } else if ((((NewsListAdapter) getAdapter()).listType != 109) && (AppThemeInstance.getInstance().getAppTheme().getListStyle() == 2)) {
            //卡片样式
            View itemView1 = helper.getViewOrNull(R.id.rl_item_root);
            if (itemView1 == null) {
                return;
            }
            // Content type 20 turns white only for card type 1 that is not a substation card. Any
            // other style card keeps whatever background the view already has.
            if (item.getContentType() == 20) {
                StyleCardBean styleCardBean = item.getStyleCardBean();
                if (styleCardBean.getCardType() == 1 && !styleCardBean.isSubstation()) {
                    itemView1.setBackgroundColor(Color.WHITE);
                }
            } else if (item.getContentType() == 6) {
                // List pattern 12 leaves the background as it is. Every other pattern falls
                // through to white.
                if (item.getMListpattern() == 12) {
                    return;
                } else {
                    item.getTopicBean();
                }
                itemView1.setBackgroundColor(Color.WHITE);
            } else {
                itemView1.setBackgroundColor(Color.WHITE);
            }
        }
    }

    /**
     * Builds the title text and, depending on the item, an icon before it. Checks run in order:
     * badge text wins over content type 18, which wins over radio/TV types 22/23, then the program
     * case, then plain text.
     */
    public void setTitle(XYBaseViewHolder helper, NewsItemBean item, int position) {
        SpannableTextView tvTitle = (SpannableTextView) helper.getTextView(R.id.tv_news_title);
        if (tvTitle == null) {
            return;
        }
        helper.applyTitleStyle(tvTitle);
        if (!item.isRadioAndTelevision()) {
            // Radio and television items are not sent to exposure tracking.
            ExposureTracker.track(tvTitle, item.getId());
        }
        CharSequence title = Html.fromHtml(item.getTitle());
        // The exact title object is stored as a tag. The posted runnables compare by identity
        // (!=), so if this holder is rebound to another item before a runnable runs, the stale
        // runnable returns without overwriting the new title.
        tvTitle.setTag(R.id.tv_news_title, title);
        String tagText = BadgeTextProvider.getTagText(item);
        if (!TextUtils.isEmpty(tagText)) {
            //标题前加标签图片
            tvTitle.post(() -> {
                if (tvTitle.getTag(R.id.tv_news_title) != title) {
                    return;
                }
                // The badge layout is rendered to a bitmap, and its own width and height size the
                // inline icon.
                Bitmap bitmap = TagBitmapRenderer.render(tvTitle, R.layout.icon_vote_tag, tagText);
                tvTitle.setTextWithIcon(title, new BitmapDrawable(helper.getContext().getResources(), bitmap), bitmap.getWidth(), bitmap.getHeight());
            });
        } else if (item.getContentType() == 18) {
            //直播状态图标
            tvTitle.post(() -> {
                if (tvTitle.getTag(R.id.tv_news_title) != title) {
                    return;
                }
                int castState = item.getMediaBean().getCastState();
                Drawable liveDrawable;
                // Cast states 0, 1, 2, 3 and 5 use the finished icon; any other value, e.g. 4,
                // uses the broadcast icon.
                if (castState == 0 || castState == 1 || castState == 2 || castState == 3 || castState == 5) {
                    liveDrawable = ContextCompat.getDrawable(helper.getContext(), R.drawable.ic_show_live_finished);
                } else {
                    liveDrawable = ContextCompat.getDrawable(helper.getContext(), R.drawable.ic_show_live_broadcast);
                }
                // If the drawable cannot be loaded, the plain title is shown instead.
                if (liveDrawable != null) {
                    tvTitle.setTextWithIcon(title, liveDrawable);
                } else {
                    tvTitle.setText(title);
                }
            });
        } else if (item.getContentType() == 22 || item.getContentType() == 23) {
            // Types 22/23 are set right away, not posted. The living icon appears only when the
            // radio/TV bean has a non-empty URL.
            if (TextUtils.isEmpty(item.getRadioTelevisionBean().getUrl())) {
                tvTitle.setText(title);
            } else {
                Drawable livingDrawable = ContextCompat.getDrawable(helper.getContext(), R.drawable.ic_live_living2);
                if (livingDrawable != null) {
                    tvTitle.setTextWithIcon(title, livingDrawable);
                } else {
                    tvTitle.setText(title);
                }
            }
        } else if (item.isRadioAndTelevisionProgram()) {
            TelevisionRadioProgramBean programBean = item.getTvRadioProgramBean();
            // The program name replaces the item title. An empty name clears the text and hides
            // the title view altogether.
            tvTitle.setText(TextUtils.isEmpty(programBean.getProgramName()) ? "" : Html.fromHtml(programBean.getProgramName()));
            tvTitle.setVisibility(TextUtils.isEmpty(programBean.getProgramName()) ? View.GONE : View.VISIBLE);
        } else {
            tvTitle.setText(title);
        }
    }


    /**
     * Returns true for the "sptuijian" channel alias without caching it. For a type 2 channel it
     * caches the theme's style once, and from then on returns true only if that cached style is 2.
     */
    private boolean isHorizontalVideo2Channel() {
        if (hVideoChannelStyle < 0) {
            ChannelBean channelBean = getAdapter().getChannelBean();
            if (channelBean != null) {
                if (TextUtils.equals(channelBean.getAlias(), "sptuijian")) { //视频推荐
                    return true;
                }
                if (channelBean.getChannelType() == 2) { //视频频道
                    hVideoChannelStyle = AppThemeInstance.getInstance().getHorizontalVideoChannelStyle2();
                }
            }
        }
        return hVideoChannelStyle == 2;
    }

    /**
     * The checks run in order and the first match decides. For example, in the isAiyw build with
     * no hidden interaction and no bottom bar style, a video with list pattern 10 returns true and
     * one with pattern 9 returns false.
     */
    public boolean showBottomShareCommentPraise(XYBaseViewHolder helper, NewsItemBean item) {
        if (FeatureFlags.shouldHideInteraction(helper.getContext())) {
            return false;
        }
        if (isHorizontalVideo2Channel()) {
            return true;
        }
        if (FeatureSwitch.isBottomBarStyle()) {
            return item.isSubscribe();
        }
        if (isEeds || isZjMediaCenter) {
            return item.isVideo();
        } else if (isAiyw) {
            return item.isVideo() && item.getMListpattern() == 10;
        }
        return false;
    }

    /**
     * Shows the publishing media's header for subscribe items when the adapter is not in combine
     * mode. Otherwise it hides both the header and the bottom media info.
     */
    public void setSubscribeHeader(XYBaseViewHolder helper, NewsItemBean data, int position) {
        LinearLayout llSubscribeInfo = (LinearLayout) helper.getViewOrNull(R.id.ll_subscribe_info);
        LinearLayout llNewsProperty = (LinearLayout) helper.getViewOrNull(R.id.ll_news_property);
        View llBottomMediaInfo = helper.getViewOrNull(R.id.ll_media_info_bottom);
        boolean combine = getAdapter().isCombine();
        if (!combine && data.isSubscribe()) {
            MediaBean mediaBean = data.getMediaBean();
            // A missing media bean returns before any visibility changes, so the header keeps its
            // previous state.
            if (mediaBean == null) {
                return;
            }
            String name = mediaBean.getMediaName();
            if (llSubscribeInfo != null) {
                llSubscribeInfo.setVisibility(View.VISIBLE);
            }
            if (llBottomMediaInfo != null) {
                llBottomMediaInfo.setVisibility(View.GONE);
            }
            int viewId = R.id.iv_subscribe_logo;
            // The logo is loaded only when the layout has that view.
            if (helper.findViewCached(viewId) != null) {
                helper.loadImageWithSize(viewId, mediaBean.getMediaHeadImg(), R.drawable.ic_circle_replace);
            }
            TextView tvSubName = (TextView) helper.getViewOrNull(R.id.tv_subscribe_name);
            if (tvSubName != null) {
                tvSubName.setText(name);
                tvSubName.setTextSize(16f);
                tvSubName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            helper.setViewVisibility(R.id.iv_v, mediaBean.getIsVipAuthentication() == 1 ? View.VISIBLE : View.GONE);
            FollowButton followButton = (FollowButton) helper.getViewOrNull(R.id.follow_btn);
            if (followButton != null) {
                boolean isSubScribed = UserManager.getInstance().isSubscribed(mediaBean.getMediaId());
                // Follow is offered only when all four conditions hold: source type not 111, same
                // publish site, interaction not hidden, and the user manager does not report a
                // subscription.
                if (getAdapter().getSourceType() != 111 && data.fromSamePublishSite() && !FeatureFlags.shouldHideInteraction(helper.getContext()) && !isSubScribed) {
                    followButton.setVisibility(View.VISIBLE);
                } else {
                    followButton.setVisibility(View.GONE);
                }
                // The followed state comes from the local media-follow table by media id, a
                // separate source from the user-manager check that controls visibility above.
                followButton.setFollowed(AppDataBase.getInstance(helper.getContext()).mediaFollowDao().findByMediaId(mediaBean.getMediaId()) != null);
                setOnItemViewClickListener(followButton, position);
            }
            if (llSubscribeInfo != null) {
                llSubscribeInfo.setOnClickListener(view -> {
                    RouteNavigator.openMedia(mediaBean);
                });
            }
        } else {
            if (llSubscribeInfo != null) {
                llSubscribeInfo.setVisibility(View.GONE);
            }
            if (llBottomMediaInfo != null) {
                llBottomMediaInfo.setVisibility(View.GONE);
            }
        }

    }

    public void setNewsProperties(XYBaseViewHolder helper, NewsItemBean descriptor, int position) {
        TextView tvVisit = (TextView) helper.getViewOrNull(R.id.tv_visit);
        TextView tvPraise = (TextView) helper.getViewOrNull(R.id.tv_praise);
        TextView tvComment = (TextView) helper.getViewOrNull(R.id.tv_comment);
        final TextView tvCollect = (TextView) helper.getViewOrNull(R.id.tv_collect);
        final NewsListAdapter adapter = getAdapter();
        NewsPropertiesBean newsProperties = adapter.getNewsProperties(descriptor);

        // Each counter view is optional; missing views are skipped. All values come from the
        // adapter's properties for this item.
        if (tvVisit != null) {
            int nReadCount = newsProperties.getReadCount();
            // A zero read count hides the view. So does any item with a topic bean, whatever its
            // count.
            if (nReadCount == 0) {
                tvVisit.setVisibility(View.GONE);
            } else {
                if (descriptor.getTopicBean() == null) {
                    tvVisit.setVisibility(View.VISIBLE);
                    // The raw count is joined to the suffix without CountFormatter, e.g. 1523
                    // gives "1523阅读".
                    tvVisit.setText(nReadCount + "阅读");
                } else {
                    tvVisit.setVisibility(View.GONE);
                }
            }
        }

        if (tvPraise != null) {
            // The icon follows the praise state even when the count text is cleared.
            tvPraise.setCompoundDrawablesWithIntrinsicBounds(newsProperties.isPraise() ? adapter.getPraisedDrawable() : adapter.getUnPraisedDrawable(), null, null, null);
            int praiseCount = newsProperties.getPraiseCount();
            // Zero or negative counts leave the text empty rather than showing "0".
            if (praiseCount > 0) {
                tvPraise.setText(CountFormatter.format(praiseCount));
            } else {
                tvPraise.setText("");
            }
        }

        if (tvComment != null) {
            int commentCount = newsProperties.getCommentCount();
            // Shielded items show no comment count, whatever the number.
            if (commentCount <= 0 || descriptor.isShield()) {
                tvComment.setText("");
            } else {
                tvComment.setText(CountFormatter.format(commentCount));
            }
        }

        //评论数字
        TextView tvNewsCommentNum = (TextView) helper.getViewOrNull(R.id.tv_news_comment_num);

        if (tvCollect != null) {
            tvCollect.setCompoundDrawablesWithIntrinsicBounds(newsProperties.isCollected() ? adapter.getCollectedDrawable() : adapter.getUnCollectedDrawable(), null, null, null);
            int collectCount = newsProperties.getCollectCount();
            if (collectCount > 0) {
                tvCollect.setText(CountFormatter.format(collectCount));
            } else {
                tvCollect.setText("");
            }
        }
    }

    public String getDateTime(NewsItemBean openNewsItemBean) {
        // Content type 53 uses TimeFormatter; every other type uses DateFormatter with both flags
        // false.
        if (openNewsItemBean.getContentType() == 53) {
            return TimeFormatter.formatTime(openNewsItemBean.getPublishTime());
        } else {
            return DateFormatter.format(openNewsItemBean.getPublishTime(), false, false);
        }
    }


    /**
     * 分享评论点赞
     */
    public void setBottomShareCommentPraise(XYBaseViewHolder helper, NewsItemBean item, int position) {

        // When the bar is shown, the outer container is visible only in bottom bar style. When it
        // is not shown, the container stays visible and only the operation bar is hidden.
        if (showBottomShareCommentPraise(helper, item)) {
            helper.setViewVisible(R.id.ll_bottom_container, FeatureSwitch.isBottomBarStyle());
            helper.setViewVisible(R.id.ll_opr_bar, true);
            View shareLayout = helper.getViewOrNull(R.id.shareLayout);
            if (shareLayout != null) {
                // Share is handled right here; praise, comment and collect are sent to the
                // adapter's click listener.
                shareLayout.setOnClickListener(v -> share(item, helper));
            }
            View praiseLayout = helper.getViewOrNull(R.id.praiseLayout);
            if (praiseLayout != null) {
                setOnItemViewClickListener(praiseLayout, position);
            }
            View commentLayout = helper.getViewOrNull(R.id.commentLayout);
            if (commentLayout != null) {
                setOnItemViewClickListener(commentLayout, position);
            }
            View collectLayout = helper.getViewOrNull(R.id.collectLayout);
            if (collectLayout != null) {
                setOnItemViewClickListener(collectLayout, position);
            }
            // Runs after the listeners are attached, so hidden buttons still carry a listener.
            handleBottomOprBtnVisible(item, praiseLayout, commentLayout);
        } else {
            helper.setViewVisible(R.id.ll_bottom_container, true);
            helper.setViewVisible(R.id.ll_opr_bar, false);
        }
    }

    public void handleBottomOprBtnVisible(NewsItemBean item, View praiseLayout, View commentLayout) { //评论按钮 & 点赞
        // Both flags start at 0, so items that are neither articles nor subscribe content, or
        // whose bean is null, get both buttons hidden.
        int openComment = 0;
        int openPraise = 0;
        if (item.isArticle()) {
            NewsArticleBean articleBean = item.getArticleBean();
            if (articleBean != null) {
                // Comments count as closed only when isComment is 0 and isShield is 1. For
                // example, isComment 0 with isShield 0 still gives openComment 1.
                openComment = (articleBean.getIsComment() == 0 && articleBean.getIsShield() == 1) ? 0 : 1;
                // Praise is open only when openPraise is exactly 1.
                openPraise = (articleBean.getOpenPraise() == 1) ? 1 : 0;
            }
        } else if (item.isSubscribe()) {
            MediaBean mediaBean = item.getMediaBean();
            if (mediaBean != null) {
                openComment = (mediaBean.getIsComment() == 0 && mediaBean.getIsShield() == 1) ? 0 : 1;
                openPraise = (mediaBean.getOpenPraise() == 1) ? 1 : 0;
            }
        }
        if (praiseLayout != null) {
            // Bottom bar style always removes a closed praise button with GONE.
            if (FeatureSwitch.isBottomBarStyle()) {
                praiseLayout.setVisibility(openPraise == 0 ? View.GONE : View.VISIBLE);
            } else {
                // Otherwise a layout tagged "1" becomes INVISIBLE and keeps its space in the row;
                // any other tag, including none, gives GONE.
                praiseLayout.setVisibility(openPraise == 0 ? (TextUtils.equals("1", String.valueOf(praiseLayout.getTag())) ? View.INVISIBLE : View.GONE) : View.VISIBLE);
            }
        }
        if (commentLayout != null) {
            commentLayout.setVisibility(openComment == 0 ? (TextUtils.equals("1", String.valueOf(commentLayout.getTag())) ? View.INVISIBLE : View.GONE) : View.VISIBLE);
        }

    }

    public void share(NewsItemBean descriptor, XYBaseViewHolder helper) {
        ShareInfo shareInfo = null;
        // Share info is built from the article bean or the media bean. Any other item builds none
        // and opens no dialog.
        if (descriptor.isArticle() && (descriptor.getArticleBean() != null)) {
            shareInfo = ShareInfo.getShareInfo(descriptor.getArticleBean());
        } else if (descriptor.isSubscribe() && descriptor.getMediaBean() != null) {
            shareInfo = ShareInfo.getShareInfo(descriptor.getMediaBean());
        }
        if (shareInfo != null) {
            // The listener is set on the shared dialog helper before the sheet is shown, replacing
            // any earlier one.
            ShareDialogHelper.getInstance().setShareListener(new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    NewsPropertiesBean properties = getAdapter().getNewsPropertiesById(descriptor.getId());
                    // A successful share adds one to the share count held in the adapter's
                    // properties for this item id, then redraws tv_share if the layout has it.
                    properties.setShareCount(properties.getShareCount() + 1);
                    View shareCountView = helper.getViewOrNull(R.id.tv_share);
                    if (shareCountView instanceof TextView) {
                        int shareCount = properties.getShareCount();
                        if (shareCount > 0) {
                            ((TextView) shareCountView).setText(CountFormatter.format(shareCount));
                        } else {
                            ((TextView) shareCountView).setText("");
                        }
                    }
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {
                }
            });
            ShareDialogHelper.getInstance().showShareSheetWithFlag(helper.getActivity(), shareInfo, false);
        }
    }

    //底部信息：标签/时间/来源/频道
    public void setBottomInfo(XYBaseViewHolder xyBaseViewHolder, NewsItemBean item, int position) {
        // Types 22, 23, 26 and 27 skip the whole bottom area, including tags, time and counters.
        if (item.getContentType() == 22 || item.getContentType() == 23 || item.getContentType() == 26 || item.getContentType() == 27) {
            return;
        }
        bindTagView(xyBaseViewHolder, item);

        ImageView ivNewsClose = (ImageView) xyBaseViewHolder.getViewOrNull(R.id.iv_news_close);
        // Pinned items show the pinned label and hide the close button.
        if (item.getIsTop() == 0) {
            xyBaseViewHolder.setViewVisibility(R.id.tv_top, View.GONE);
        } else {
            xyBaseViewHolder.setViewVisibility(R.id.tv_top, View.VISIBLE);
            if (ivNewsClose != null) {
                ivNewsClose.setVisibility(View.GONE);
            }
        }
        // Passing a null close view is fine; the helper ignores it.
        setOnItemViewClickListener(ivNewsClose, position);
        TextView tvNewsTime = xyBaseViewHolder.getTextView(R.id.tv_news_time);
        // In the isNthh build the adapter decides whether time is shown, and the close button is
        // restyled but always hidden.
        if (isNthh) {
            boolean isShowClose = getAdapter().isShowTime();
            tvNewsTime.setVisibility(isShowClose ? View.VISIBLE : View.GONE);
            if (isShowClose) {
                tvNewsTime.setText(DateFormatter.format(item.getPublishTime(), false, false));
            }
            if (ivNewsClose != null) {
                ivNewsClose.setImageResource(R.drawable.ic_news_close_point);
                ivNewsClose.setPadding(SizeUtils.dp2px(10), 0, 0, 0);
                ivNewsClose.setVisibility(View.GONE);
            }
        } else {
            if (isZssm && item.isTopic()) {
                //专题发布的内容不显示时间
                tvNewsTime.setVisibility(View.GONE);
            } else {
                tvNewsTime.setVisibility(View.VISIBLE);
                tvNewsTime.setText(getDateTime(item));
            }
        }


        setNewsProperties(xyBaseViewHolder, item, position);

        TextView tvNewsFrom = xyBaseViewHolder.getTextView(R.id.tv_news_source);
        // The source is hidden in the isAiyw and isZssm builds, and for names that are empty or
        // only whitespace.
        if (isAiyw || isZssm || TextUtils.isEmpty(item.getSourceName()) || TextUtils.isEmpty(item.getSourceName().trim())) {
            tvNewsFrom.setVisibility(View.GONE);
        } else {

            if (FeatureSwitch.isBottomBarStyle()) {
                tvNewsFrom.setMaxLines(1);
                // In bottom bar style the source is one line and the length filter cuts setText
                // input to 10 characters. For example, a 14-character name shows its first 10.
                tvNewsFrom.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
            }

            tvNewsFrom.setVisibility(View.VISIBLE);
            tvNewsFrom.setText(item.getSourceName());
        }

        ImageView ivPayWall = (ImageView) xyBaseViewHolder.getViewOrNull(R.id.iv_paywall);
        if (ivPayWall != null) {
            // The paywall icon appears for paid items, i.e. a pay amount above 0, unless they are
            // audio.
            ivPayWall.setVisibility(!item.isAudio() && item.getPayAmount() > 0 ? View.VISIBLE : View.GONE);
        }

        String channelId = item.getChannelId();
        // The related channel name is looked up from the item's own channel id.
        String relationChannel = ChannelUtil.getGuideValue(channelId);
        TextView tvRelationChannel = (TextView) xyBaseViewHolder.getViewOrNull(R.id.tv_relation_channel);
        if (tvRelationChannel != null) {
            // The link is hidden when there is no related name, no adapter, the current channel
            // has open recommend set, or the related name equals the current channel's name.
            if (TextUtils.isEmpty(relationChannel)
                    || getAdapter() == null
                    || (getAdapter().getChannelBean() != null && getAdapter().getChannelBean().isOpenRecommend())
                    || TextUtils.equals(relationChannel, getAdapter().getChannelBean() == null ? "" : getAdapter().getChannelBean().getName())) {
                tvRelationChannel.setVisibility(View.GONE);
            } else {
                tvRelationChannel.setVisibility(View.VISIBLE);
                tvRelationChannel.setText(relationChannel);
                int primaryColor = AppThemeInstance.getInstance().getPrimaryColorValue();
                tvRelationChannel.setTextColor(primaryColor);
                // The background is the primary color at 4% alpha with 12dp corners; the arrow is
                // tinted to match the text.
                Drawable backgroundDrawable = ColorUtils2.createRoundRect(0, 0, ColorUtils.setAlphaComponent(primaryColor, 0.04f), SizeUtils.dp2px(12));
                tvRelationChannel.setBackground(backgroundDrawable);
                Drawable arrowDrawable = ContextCompat.getDrawable(tvRelationChannel.getContext(), R.drawable.ic_right_arrow_red);
                if (arrowDrawable != null) {
                    arrowDrawable.setTint(primaryColor);
                    tvRelationChannel.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDrawable, null);
                }
                tvRelationChannel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RouteNavigator.openChannelByIdName(xyBaseViewHolder.getContext(), channelId, relationChannel);
                    }
                });
            }
        }
    }

    /**
     * 设置主色调
     */
    public void setThemeColor(XYBaseViewHolder xyBaseViewHolder) {
        // Red mode replaces the configured primary color for everything colored below.
        int primaryColor = AppThemeInstance.getInstance().getPrimaryColorValue();
        if (AppThemeInstance.getInstance().isRedMode()) {
            primaryColor = AppThemeInstance.getInstance().getRedThemeColor();
        }
        xyBaseViewHolder.setTextColor(R.id.tv_news_special1, primaryColor);
        xyBaseViewHolder.setTextColor(R.id.tv_news_special2, primaryColor);
        xyBaseViewHolder.setTextColor(R.id.tv_news_special3, primaryColor);
        //置顶文章特殊样式置顶
        TextView tvTop = xyBaseViewHolder.getTextView(R.id.tv_top);
        if (tvTop != null) {
            if (isNthh) {
                // The isNthh build uses a fixed text color with no border; other builds draw a
                // 0.5dp primary border over a 6% alpha fill.
                tvTop.setTextColor(Color.parseColor("#B80011"));
                tvTop.setBackground(null);
            } else {
                tvTop.setTextColor(primaryColor);
                Drawable border = ColorUtils2.createRoundRect(SizeUtils.dp2px(0.5f), primaryColor, ColorUtils.setAlphaComponent(primaryColor, 0.06f), SizeUtils.dp2px(1));
                tvTop.setBackground(border);
            }
        }
    }

    public void bindTagView(XYBaseViewHolder xyBaseViewHolder, NewsItemBean newsItemBean) {
        TextView tagTxt_1 = (TextView) xyBaseViewHolder.getViewOrNull(R.id.tv_news_special1);
        TextView tagTxt_2 = (TextView) xyBaseViewHolder.getViewOrNull(R.id.tv_news_special2);
        TextView tagTxt_3 = (TextView) xyBaseViewHolder.getViewOrNull(R.id.tv_news_special3);
        // The tally is a comma-separated list whose first three entries fill up to three tag
        // views.
        String tally = newsItemBean.getTally();
        if (TextUtils.isEmpty(tally)) {
            if (tagTxt_1 != null) {
                tagTxt_1.setVisibility(View.GONE);
            }
            if (tagTxt_2 != null) {
                tagTxt_2.setVisibility(View.GONE);
            }
            if (tagTxt_3 != null) {
                tagTxt_3.setVisibility(View.GONE);
            }
        } else {

            if (FeatureSwitch.isAiyw()) {
                tally = tally.replace("原创", "");
            }
            // Removing the listed words can leave empty slots. For example, if the first entry is
            // removed, tags[0] becomes "" and its view is hidden while the next tag still shows.
            tally = tally.replace("书记稿", "");
            tally = tally.replace("市长稿", "");
            // String.split drops trailing empty strings, so "A,," gives a one-element array and
            // only the first view shows.
            String[] tags = tally.split(",");
            if (tagTxt_3 != null) {
                if (tags.length > 2 && !TextUtils.isEmpty(tags[2])) {
                    tagTxt_3.setVisibility(View.VISIBLE);
                    tagTxt_3.setText(tags[2]);
                } else {
                    tagTxt_3.setVisibility(View.GONE);
                }
            }
            if (tagTxt_2 != null) {
                if (tags.length > 1 && !TextUtils.isEmpty(tags[1])) {
                    tagTxt_2.setVisibility(View.VISIBLE);
                    tagTxt_2.setText(tags[1]);
                } else {
                    tagTxt_2.setVisibility(View.GONE);
                }
            }
            if (tagTxt_1 != null) {
                if (tags.length > 0 && !TextUtils.isEmpty(tags[0])) {
                    tagTxt_1.setVisibility(View.VISIBLE);
                    tagTxt_1.setText(tags[0]);
                } else {
                    tagTxt_1.setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * A null view is ignored. The adapter's listener is looked up at click time, so one set after
     * binding still applies; the position is the one given at bind time.
     */
    public void setOnItemViewClickListener(View view, int position) {
        if (view != null) {
            view.setOnClickListener(v -> {
                if (getAdapter().getItemViewClickListener() != null) {
                    getAdapter().getItemViewClickListener().itemViewClick((MultiTypeBaseAdapter) getAdapter(), v, position);
                }
            });
        }
    }

}
