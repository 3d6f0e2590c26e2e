/*
 * Binds a news item into a horizontal topic card: a picture with a placeholder, a title, and time
 * and source lines whose colors follow night mode. getItemBgRes picks the card background from the
 * app's round-image setting. The no-stroke subclass overrides it, so bindData reads the background
 * through that method.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.channel.DateFormatter;
import app.channel.FeatureSwitch;
import app.comment.BaseItemHolder;
import app.news.adapter.NewsMultiTypeAdapter;
import app.util2.NightModeManager;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public class TopicHorizontalItemHolder extends BaseItemHolder<NewsMultiTypeAdapter, XYBaseViewHolder, NewsItemBean> {
    
    /**
     * Read once when the holder is created. When true, both the time line and the source line stay
     * hidden.
     */
    private final boolean isZssm = FeatureSwitch.isCustomEdition();
    
    public TopicHorizontalItemHolder(NewsMultiTypeAdapter adapter) {
        super(adapter);
    }
    
    /**
     * Round images select the rounded background, and otherwise the variant with zero-radius
     * corners is used.
     */
    public int getItemBgRes() {
        boolean isRound = BaseApplication.instance().isRoundImg();
        return (isRound ? R.drawable.shape_horizontal_video_bg : R.drawable.shape_horizontal_video_bg_corners_0);
    }
    
    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean data, int position) {
        TextView titleView = holder.getTextView(R.ViewIds.tv_title);
        TextView timeView = holder.getTextView(R.ViewIds.tv_time);
        TextView sourceView = holder.getTextView(R.ViewIds.tv_source);
        // Colors are set on every bind, so a recycled holder picks up a night mode change on its
        // next bind.
        if (NightModeManager.getInstance().isNightMode()) {
            titleView.setTextColor(ContextCompat.getColor(holder.getContext(),
                    R.color.color_dd));
            timeView.setTextColor(ContextCompat.getColor(holder.getContext(),
                    R.color.color_66));
            sourceView.setTextColor(ContextCompat.getColor(holder.getContext(),
                    R.color.color_66));
        } else {
            titleView.setTextColor(ContextCompat.getColor(holder.getContext(),
                    R.color.color_22));
            timeView.setTextColor(ContextCompat.getColor(holder.getContext(),
                    R.color.color_99));
            sourceView.setTextColor(ContextCompat.getColor(holder.getContext(),
                    R.color.color_99));
        }
        View view = holder.getView(R.ViewIds.recommend_layout);
        
        view.setBackgroundResource(getItemBgRes());
        // The play icon is hidden for every item in this card.
        holder.setViewVisibility(R.ViewIds.iv_play, View.GONE);
        
        holder.setImageWithPlaceholders(R.ViewIds.iv_pic, data.getCarouselImgUrl(), R.drawable.vc_default_image_16_9,
                R.drawable.vc_default_image_16_9);
        
        RCImageView imgView = holder.getView(R.ViewIds.iv_pic);
        // Only the top corners keep their radius, and the bottom two are forced to zero.
        imgView.setBottomLeftRadius(0);
        imgView.setBottomRightRadius(0);
        holder.setTextOrHide(R.ViewIds.tv_title, data.getTitle());
        // Time and source are handled separately: the time line depends only on isZssm, while an
        // empty source name also hides the source line.
        if (isZssm) {
            timeView.setVisibility(View.GONE);
        } else {
            timeView.setVisibility(View.VISIBLE);
            holder.setTextOrHide(R.ViewIds.tv_time, DateFormatter.formatTime(data.getPublishTime(), false));
        }
        String sourceName = data.getSourceName();
        if (isZssm || TextUtils.isEmpty(sourceName)) {
            sourceView.setVisibility(View.GONE);
        } else {
            sourceView.setVisibility(View.VISIBLE);
            sourceView.setText(sourceName);
        }
    }
}
