/*
 * Binds one subscription-account live item in a news list. When the item has a MediaBean, the code
 * fills the account header (avatar, name, verified mark, follow button) and the live card (cover
 * or avatar fallback, title, praise state and time). It also sets a live-state icon and text from
 * castState. The paywall badge is decided from the price even when no MediaBean is present, and
 * the like count and icon are hidden at the end of every bind.
 */
package com.dravator.basic.core.holder;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.channel.DateFormatter;
import app.comment.BaseItemHolder;
import app.news.adapter.MultiTypeBaseAdapter;
import app.news.adapter.NewsListAdapter;
import app.util.RouteNavigator;
import app.util2.ImageLoader;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.FollowButton;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;

import app.user.UserManager;

public class NewsSubscribeLiveHolder extends BaseItemHolder<NewsListAdapter, XYBaseViewHolder, NewsItemBean> {

    public NewsSubscribeLiveHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder helper, NewsItemBean bean, int position) {
        MediaBean mediaBean = bean.getMediaBean();
        ImageView ivCheckMedia = helper.getImageView(R.id.iv_subscribe_logo);
        ImageView atlasIcon = helper.getImageView(R.id.iv_atlas);
        TextView atlasText = helper.getTextView(R.id.tv_atlas);
        if (mediaBean != null) {
            // The adapter can hide the account header for the whole list; the header is otherwise
            // shown.
            if (getAdapter().isHideMediaInfo()) {
                helper.setViewVisibility(R.id.ll_subscribe_info, View.GONE);
            } else {
                helper.setViewVisibility(R.id.ll_subscribe_info, View.VISIBLE);
            }
            int castState = mediaBean.getCastState();
            // An empty avatar URL shows the circle placeholder directly; otherwise the image loads
            // in circle mode, with the same placeholder used while loading and on error.
            if (TextUtils.isEmpty(mediaBean.getMediaHeadImg())) {
                ivCheckMedia.setImageResource(R.drawable.ic_circle_replace);
            } else {
                ImageLoader.load(ImageLoader.MODE_CIRCLE, ivCheckMedia.getContext(), ivCheckMedia, mediaBean.getMediaHeadImg(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
            }
            helper.getView(R.id.ll_subscribe_info).setOnClickListener(v ->
                    RouteNavigator.openMedia(mediaBean));
            helper.setViewVisibility(R.id.iv_v, mediaBean.getIsVipAuthentication() == 1 ? View.VISIBLE : View.GONE);
            TextView name = helper.getTextView(R.id.tv_subscribe_name);
            name.setText(mediaBean.getMediaName());
            name.setTextSize(16);
            name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            TextView tvTime = helper.getTextView(R.id.tv_time);
            TextView tvLike = helper.getTextView(R.id.tv_like);
            ImageView ivLike = helper.getImageView(R.id.iv_like);
            TextView subLiveTitle = helper.getTextView(R.id.subscribe_live_title);
            helper.loadImage(R.id.subscribe_live_img, mediaBean.getMediaHeadImg());
            // The small cover is preferred and the full cover is the fallback; when both are
            // empty, the visibility check below shows the avatar image in its place.
            String url = !TextUtils.isEmpty(mediaBean.getCoverImg_s()) ? mediaBean.getCoverImg_s() : mediaBean.getCoverImg();
            helper.setImageWithPlaceholders(R.id.iv_pic, url, R.drawable.vc_default_image_9_16, R.drawable.vc_default_image_9_16);
            if (!TextUtils.isEmpty(url)) {
                helper.setViewVisibility(R.id.subscribe_live_img, View.GONE);
            } else {
                helper.setViewVisibility(R.id.subscribe_live_img, View.VISIBLE);
            }
            helper.setTextOrHide(R.id.subscribe_live_name, mediaBean.getMediaName());
            ivLike.setImageDrawable(ContextCompat.getDrawable(ivLike.getContext(), mediaBean.getIsPraise() == 1 ? R.drawable.ic_praise : R.drawable.ic_white_praise));
            tvLike.setText(String.valueOf(mediaBean.getPraiseCount()));
            tvTime.setText(DateFormatter.formatDate(mediaBean.getLastpublishTime(), false));
            subLiveTitle.setText(mediaBean.getTitle());
            FollowButton followButton = helper.getView(R.id.follow_btn);
            final boolean follow = UserManager.getInstance().isOwnMedia(mediaBean.getMediaId());
            // The follow button is shown only outside list type 111, only for items from the same
            // publish site, and only when the account is not the current user's own.
            if (getAdapter().getListType() != 111
                    && bean.fromSamePublishSite()
                    && !follow) {
                followButton.setVisibility(View.VISIBLE);
            } else {
                followButton.setVisibility(View.GONE);
            }
            // The followed state is set even when the button is hidden, so it is already correct
            // if a later bind shows it.
            followButton.setFollowed(mediaBean.getIsSubScribe() == 1);
            if (getAdapter().getOnItemViewClickListener() != null) {
                helper.getView(R.id.follow_btn).setOnClickListener(v -> getAdapter().getOnItemViewClickListener().itemViewClick((MultiTypeBaseAdapter) getAdapter(), v, position));
            }

            // castState 0, 1, 3 and 4 show the live icon with the app_name text, while 2 and 5
            // show the finished icon and text; any other value leaves the icon and text as they
            // were.
            if (castState == 0
                    || castState == 1
                    || castState == 3
                    || castState == 4) {
                atlasIcon.setImageDrawable(ContextCompat.getDrawable(atlasIcon.getContext(), R.drawable.ic_live_living));
                atlasText.setText(R.string.app_name);
            } else if (castState == 2 || castState == 5) {
                atlasIcon.setImageResource(R.drawable.ic_live_finished);
                atlasText.setText(R.string.live_finished);
            }
        }
        // A null MediaBean counts as free, so the paywall badge is hidden; it shows only when the
        // price is above zero.
        if (mediaBean != null && mediaBean.getPrice() > 0) {
            helper.getView(R.id.iv_paywall).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_paywall).setVisibility(View.GONE);
        }
        // These hides come after the like icon and count were set above, so the like views end up
        // hidden on every bind.
        helper.setViewVisibility(R.id.tv_like, View.GONE);
        helper.setViewVisibility(R.id.iv_like, View.GONE);
    }
}
