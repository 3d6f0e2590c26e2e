/*
 * Binds a media card from the item's MediaBean. After the parent card binding, it positions the
 * play button and fills the bottom info and subscribe header. It then loads the cover, avatar and
 * title. For content type 18 it swaps the title for the item's HTML title plus a state icon, and
 * it ends with the share, comment and praise row.
 */
package com.dravator.basic.core.holder;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.news.adapter.NewsListAdapter;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.text.SpannableTextView;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;

public class NewsSubscribeTakeHandHolder extends NewsCardViewHolder {

    public NewsSubscribeTakeHandHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        super.bindData(holder, newsItemBean, position);


        setVideoPlayBtnPosition(holder);

        setBottomInfo(holder, newsItemBean, position);

        setSubscribeHeader(holder, newsItemBean, position);


        MediaBean mediaBean = newsItemBean.getMediaBean();
        if (mediaBean != null) {
            String mediaCoverImgS;
            // The small cover is preferred and the full cover is the fallback. If both are empty,
            // the 9:16 placeholder shows.
            if (!TextUtils.isEmpty(mediaBean.getCoverImg_s())) {
                mediaCoverImgS = mediaBean.getCoverImg_s();
            } else {
                mediaCoverImgS = mediaBean.getCoverImg();
            }
            holder.setImageWithPlaceholders(R.id.iv_pic, mediaCoverImgS, R.drawable.vc_default_image_9_16, R.drawable.vc_default_image_9_16);

            //头像
            holder.loadImage(R.id.subscribe_live_img, mediaBean.getMediaHeadImg());
            //有封面时隐藏头像
            final int subscribeLiveImg = R.id.subscribe_live_img;
            // The avatar is loaded either way, but it is visible only when both cover fields are
            // empty.
            if (!TextUtils.isEmpty(mediaCoverImgS)) {
                holder.setViewVisibility(subscribeLiveImg, View.GONE);
            } else {
                holder.setViewVisibility(subscribeLiveImg, View.VISIBLE);
            }

            //标题
            holder.setTextOrHide(R.id.subscribe_live_title, mediaBean.getTitle());
        }

        //标题加载图片
        if (newsItemBean.getContentType() == 18) {
            SpannableTextView tvTitle = (SpannableTextView) holder.getTextView(R.id.subscribe_live_title);
            // Posting defers this work to a later message-loop turn, so it overwrites the title
            // set by setTextOrHide above. It also runs when mediaBean is null; in that case it
            // shows the item title with no icon.
            tvTitle.post(() -> {
                Drawable drawable;
                int castState = mediaBean != null ? mediaBean.getCastState() : 0;

                Spanned spanned = Html.fromHtml(newsItemBean.getTitle());
                if (mediaBean == null) {
                    drawable = null;
                } else if (castState == 0 || castState == 3) {
                    drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_show_live_finished);
                } else if (castState == 1 || castState == 2 || castState == 5) {
                    drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_show_live_finished);
                } else {
                    drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_show_live_broadcast);
                }

                if (drawable != null) {
                    tvTitle.setTextWithIcon(spanned, drawable);
                } else {
                    tvTitle.setText(spanned);
                }
            });
        }

        //底部分享评论点赞
        setBottomShareCommentPraise(holder, newsItemBean, position);


    }


}
