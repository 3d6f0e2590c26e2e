/*
 * Binds one live-room comment to a row that shows one of three layouts chosen by the item's type:
 * a chat bubble for type 2 or less, a gift line for type 3, or an activity card for type 4. First
 * it picks the display name from the site id and the new user name. For the signed-in user's own
 * messages it may then swap in the default name and the account's head image from UserManager.
 * Chat bubbles sit right for own messages and left for others, and gift lines are styled text with
 * the gift icon drawn inline. Any other type changes no views.
 */
package com.dravator.basic.core.holder;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.news.adapter.LiveCommentAdapter;
import app.comment.BaseItemHolder;
import app.util.RouteNavigator;
import app.dialog.GlideImageSpan;
import app.channel.DateFormatter;
import app.util2.AppUtils;
import app.util2.ImageLoader;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.live.ActivityInfoBean;
import com.dravator.basic.dao.model.response.live.GiftRecordEntity;
import com.dravator.basic.dao.model.response.live.LiveCommentBean;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.user.UserManager;

import app.bridge.WebNavigator;

/**
 * The view fields are looked up again on every bind and hold the views of the row bound last.
 */
public class LiveCommentListHolder extends BaseItemHolder<LiveCommentAdapter, XYBaseViewHolder, LiveCommentBean> {
    public RelativeLayout rl_chat_view;
    public RelativeLayout rl_gift_view;
    public RelativeLayout rl_activity_view;
    public ImageView ivLeft;
    public ImageView ivRight;
    /**
     * Display name picked at the start of each bind and read by the chat and activity branches;
     * the gift branch uses a local variable of the same name instead.
     */
    private String userName;

    public LiveCommentListHolder(LiveCommentAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder,
                         LiveCommentBean item,
                         int position) {
        rl_chat_view = (RelativeLayout) holder.findViewCached(R.id.rl_chat_view);
        rl_gift_view = (RelativeLayout) holder.findViewCached(R.id.rl_gift_view);
        rl_activity_view = (RelativeLayout) holder.findViewCached(R.id.rl_activity_view);

        String currentUserId = UserManager.getInstance().getUserId();
        // Comments from this app's own site always use getUserName(); for other sites a non-empty
        // getNewUserName() wins. So a foreign-site comment with an empty new name still shows
        // getUserName(). getSiteId() must be non-null.
        if (item.getSiteId().equals(AppThemeInstance.getInstance().getAppTheme().getSiteId())) {
            userName = item.getUserName();
        } else if (TextUtils.isEmpty(item.getNewUserName())) {
            userName = item.getUserName();
        } else {
            userName = item.getNewUserName();
        }

        // Own-message test: the message's user id must equal the current user id minus its first
        // three characters, or have the same length and end with that remainder. For example,
        // "abc123" matches "123" or "xyz123". A current id of 3 characters or fewer never matches.
        if (isOwnMessage(item.getUserId(), currentUserId)) {
            if (UserManager.getInstance().getUserInfo().getUsernameStatus() == 3 && !TextUtils.isEmpty(item.getDftName())) {
                //昵称状态为3时显示默认昵称
                userName = item.getDftName();
            }
            // This writes the account's head image into the item itself, so it stays in the
            // adapter's data and the chat branch below loads it.
            if (UserManager.getInstance().getUserInfo().getHeadimgStatus() == 3) {
                item.setUserHead(UserManager.getInstance().getUserInfo().getHeadimg());
            }
        }

        if (item.getType() <= 2) {
            rl_chat_view.setVisibility(View.VISIBLE);
            rl_gift_view.setVisibility(View.GONE);
            rl_activity_view.setVisibility(View.GONE);
            ivLeft = holder.getImageView(R.id.iv_logo_left);
            ivRight = holder.getImageView(R.id.iv_logo_right);

            holder.setText(R.id.tv_user_left, userName);
            // Both date labels get the same time as yyyy-MM-dd HH:mm, whichever side ends up
            // shown.
            holder.setText(R.id.tv_date_left, DateFormatter.format(item.getCreatetime(), "yyyy-MM-dd HH:mm"));
            holder.setText(R.id.tv_date_right, DateFormatter.format(item.getCreatetime(), "yyyy-MM-dd HH:mm"));

            if (isOwnMessage(item.getUserId(), currentUserId)) {
                // The unused avatar is INVISIBLE rather than GONE, so it keeps its space in the
                // row.
                ivLeft.setVisibility(View.INVISIBLE);
                ivRight.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(item.getUserHead())) {
                    ImageLoader.load(ImageLoader.MODE_CIRCLE, holder.getContext(), ivRight, item.getUserHead(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
                } else {
                    ivRight.setImageResource(R.drawable.ic_circle_replace);
                }
                holder.setViewVisibility(R.id.ll_text_left, View.GONE);
                holder.setViewVisibility(R.id.ll_text_right, View.VISIBLE);
                holder.setText(R.id.tv_content_right, item.getContent());

            } else {
                ivLeft.setVisibility(View.VISIBLE);
                ivRight.setVisibility(View.INVISIBLE);
                if (!TextUtils.isEmpty(item.getUserHead())) {
                    ImageLoader.load(ImageLoader.MODE_CIRCLE, holder.getContext(), ivLeft, item.getUserHead(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
                } else {
                    ivLeft.setImageResource(R.drawable.ic_circle_replace);
                }
                holder.setViewVisibility(R.id.ll_text_left, View.VISIBLE);
                holder.setViewVisibility(R.id.ll_text_right, View.GONE);
                holder.setText(R.id.tv_content_left, item.getContent());
            }
        } else if (item.getType() == 3) {
            rl_chat_view.setVisibility(View.GONE);
            rl_gift_view.setVisibility(View.VISIBLE);
            rl_activity_view.setVisibility(View.GONE);
            holder.setText(R.id.tv_date_gift, DateFormatter.format(item.getCreatetime(), "yyyy-MM-dd HH:mm"));
            GiftRecordEntity giftRecordBean = item.getGiftRecord();
            String nickName;
            // Names over 10 characters become the first 9 plus "..", so a 12-character name shows
            // as 11 characters; a name of exactly 10 stays whole.
            if (giftRecordBean.getUsername().length() > 10) {
                nickName = giftRecordBean.getUsername().substring(0, 9) + "..";
            } else {
                nickName = giftRecordBean.getUsername();
            }
            String gifUrl = giftRecordBean.getPresentIcon();
            // The ★ is a placeholder that setGiftContentText replaces with the gift icon; with a
            // gift count of 2 the text ends in "x2".
            String description = new StringBuilder().append("送出").append(giftRecordBean.getGiftName()).append(" ★").append("  ").append("x").append(giftRecordBean.getGiftCount()).toString();
            // Local variable that shadows the userName field and adds one trailing space; it is
            // passed as the nick name below.
            String userName = new StringBuilder().append(nickName).append(" ").toString();
            TextView tv_gift_content = (TextView) holder.getTextView(R.id.tv_content);

            setGiftContentText(tv_gift_content, userName, description, gifUrl, position);
        } else if (item.getType() == 4) {
            rl_chat_view.setVisibility(View.GONE);
            rl_gift_view.setVisibility(View.GONE);
            rl_activity_view.setVisibility(View.VISIBLE);
            ActivityInfoBean activityInfoBean = item.getActivityInfo();
            // Without activity info the activity layout stays visible, and its labels and images
            // keep whatever they showed before.
            if (activityInfoBean == null) {
                return;
            }
            holder.setText(R.id.tv_user_activity, userName);
            ImageLoader.load(ImageLoader.MODE_CIRCLE, holder.getContext(), holder.getImageView(R.id.iv_logo_activity), item.getActivityInfo().getHeadImg(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
            ImageLoader.load(ImageLoader.MODE_ROUND, holder.getContext(), holder.getImageView(R.id.iv_cover_activity), activityInfoBean.getCoverImg(), R.drawable.vc_default_image_2_1, R.drawable.vc_default_image_2_1);
            holder.setText(R.id.tv_title_activity, activityInfoBean.getTitle());
            holder.setText(R.id.tv_time_activity, DateFormatter.format(activityInfoBean.getCreatetime(), "yyyy-MM-dd HH:mm"));

            // The handler reads getActivityInfo() again for the URL, but the fallback uses the
            // activityInfoBean captured at bind.
            holder.getImageView(R.id.iv_cover_activity).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String activityUrl = "";
                    if (item.getActivityInfo() != null) {
                        activityUrl = item.getActivityInfo().getUrl();
                    }
                    // A true return from openUrl ends the click; otherwise a minimal NewsItemBean
                    // holding only title, content type and id is opened through
                    // RouteNavigator.openNews.
                    if (WebNavigator.openUrl(holder.getContext(), activityUrl))
                        return;

                    NewsArticleBean articleBean = new NewsArticleBean();
                    articleBean.setTitle(activityInfoBean.getTitle());
                    NewsItemBean itemBean = new NewsItemBean();
                    // getContentType() must be a decimal integer string, or Integer.parseInt
                    // throws NumberFormatException.
                    itemBean.setContentType(Integer.parseInt(activityInfoBean.getContentType()));
                    itemBean.setId(activityInfoBean.getId());
                    itemBean.setArticleBean(articleBean);
                    RouteNavigator.openNews(holder.getContext(), itemBean);
                }
            });
        }
    }

    /**
     * messageUserId must be non-null, since equals and length are called on it directly.
     */
    private static boolean isOwnMessage(String messageUserId, String currentUserId) {
        if (TextUtils.isEmpty(currentUserId) || currentUserId.length() <= 3) {
            return false;
        }
        String suffix = currentUserId.substring(3);
        return messageUserId.equals(suffix)
                || (messageUserId.length() == currentUserId.length() && messageUserId.endsWith(suffix));
    }

    /**
     * Builds the nick name (already ending in a space), two spaces and the description, over the
     * base colour R.color.color_tit_66_99.
     */
    private void setGiftContentText(TextView tv_gift_content, String nickName, String description, String gifUrl, int position) {
        tv_gift_content.setTextColor(tv_gift_content.getContext().getResources().getColor(R.color.color_tit_66_99));
        String content = nickName + "  " + description;
        SpannableString spannableString = new SpannableString(content);
        spannableString.setSpan(new ForegroundColorSpan(AppUtils.getApp().getResources().getColor(R.color.newsLiveName)), 0, nickName.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // Colours from the last "x" to the end, which is the count part of the description, such
        // as "x3".
        spannableString.setSpan(new ForegroundColorSpan(AppUtils.getApp().getResources().getColor(R.color.newsLiveName)), content.lastIndexOf("x"), content.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // Every ★ in the whole text gets a GlideImageSpan that shows gifUrl, so a ★ inside the
        // nick name or gift name would become the icon too.
        Pattern pattern = Pattern.compile("★");
        Matcher matcher = pattern.matcher(content);
        while (matcher.find()) {
            GlideImageSpan imageSpan = new GlideImageSpan(gifUrl, tv_gift_content);
            spannableString.setSpan(imageSpan, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv_gift_content.setText(spannableString);
    }
}
