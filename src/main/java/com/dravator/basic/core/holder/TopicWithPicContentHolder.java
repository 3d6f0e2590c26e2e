/*
 * Binds one topic item inside a NewsMultiTypeAdapter as a picture card: time and source labels, a
 * cover image, a title and exposure tracking. The meta labels' text colour follows night mode. A
 * feature switch, read once per holder, can hide both time and source. Items without a topic bean
 * return early and their views are left as they were.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.news.adapter.NewsMultiTypeAdapter;
import app.channel.DateFormatter;
import app.channel.ExposureTracker;
import app.channel.FeatureSwitch;
import app.comment.BaseItemHolder;
import app.util2.NightModeManager;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public class TopicWithPicContentHolder extends BaseItemHolder<NewsMultiTypeAdapter, XYBaseViewHolder, NewsItemBean> {

    /**
     * Read once when the holder is created, so a later change to the switch affects only holders
     * created afterwards.
     */
    private final boolean isZssm = FeatureSwitch.isListMetaHidden();

    public TopicWithPicContentHolder(NewsMultiTypeAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean data, int position) {
        if (data.getTopicBean() == null) {
            return;
        }
        NewsTopicBean topicBean = data.getTopicBean();
        TextView tvTime = holder.getTextView(R.id.tv_time);
        TextView tvSource = holder.getTextView(R.id.tv_source);
        if (NightModeManager.getInstance().isNightMode()) {
            tvTime.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_66));
            tvSource.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_66));
        } else {
            tvTime.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_99));
            tvSource.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_99));
        }
        if (topicBean != null) {
            // Time is hidden when meta is hidden or the banner-style switch is on. Source is
            // hidden when meta is hidden or the source name is empty.
            if (isZssm || FeatureSwitch.isTopicBannerStyle()) {
                tvTime.setVisibility(View.GONE);
            } else {
                tvTime.setVisibility(View.VISIBLE);
                String timeString = topicBean.getCreatetime();
                tvTime.setText(DateFormatter.formatTime(timeString, false));
            }

            String sourceName = topicBean.getSourceName();
            if (!isZssm && !TextUtils.isEmpty(sourceName)) {
                tvSource.setVisibility(View.VISIBLE);
                tvSource.setText(sourceName);
            } else {
                tvSource.setVisibility(View.GONE);
            }
            // Loads the small cover with a 16:9 placeholder, and the bottom two corners are given
            // no rounding.
            holder.setImagePlaceholder(R.id.iv_pic, topicBean.getMCoverImg_s(), R.drawable.vc_default_image_16_9);
            RCImageView rcIv = holder.getView(R.id.iv_pic);
            rcIv.setBottomLeftRadius(0);
            rcIv.setBottomRightRadius(0);

            // A non-empty short title wins over the full title.
            String title = TextUtils.isEmpty(topicBean.getShorttitle()) ? topicBean.getTitle() : topicBean.getShorttitle();
            holder.setTextOrHide(R.id.tv_title, title);
            TextView tvTitle = holder.getView(R.id.tv_title);
            // Exposure is keyed by the topic id and tied to the title view.
            ExposureTracker.track(tvTitle, topicBean.getId());
        }
    }
}
