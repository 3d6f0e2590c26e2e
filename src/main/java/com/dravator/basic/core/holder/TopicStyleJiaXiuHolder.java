/*
 * Extends the topic card by running the parent's binding first and then restyling the header after
 * each layout path. On the horizontal path it shows a background image, fixes the header height
 * and margin, and swaps logo and background icons by name. The choice depends on whether the topic
 * title equals one fixed string and on a feature switch. It then starts auto-scrolling the nested
 * list. On the vertical path it swaps the logo for a fixed drawable only when the title equals one
 * other fixed string, and horizontal cover items use item type 6 instead of 3.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.news.adapter.NewsListAdapter;
import app.channel.FeatureSwitch;
import app.channel.ThemeIconUtil;
import app.util2.DensityUtil;
import app.util.RecyclerAutoScroller;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;

public class TopicStyleJiaXiuHolder extends TopicStyleHolder {

    public TopicStyleJiaXiuHolder(NewsListAdapter newsListAdapter) {
        super(newsListAdapter);
    }
    @Override
    public void handleHorizontalStyle(XYBaseViewHolder holder, NewsItemBean bean) {
        // super runs first so recyclerView already holds the nested list, with its layout manager
        // and adapter set, before auto-scroll starts.
        super.handleHorizontalStyle(holder, bean);
        NewsTopicBean topicBean = bean.getTopicBean();
        TextView tvTitle = holder.getView(R.id.tv_title);
        ImageView ivLogo = holder.getView(R.id.iv_logo);
        RelativeLayout rlContainer = holder.getView(R.id.rl_container);
        // These casts require rl_container, iv_logo, ll_header and recommend_more to sit inside
        // LinearLayouts in this layout. Their params are edited in place and most are reapplied
        // together near the end; ll_header's new height is not reapplied with setLayoutParams.
        LinearLayout.LayoutParams containerLl = (LinearLayout.LayoutParams) rlContainer.getLayoutParams();

        ImageView ivBg = holder.getView(R.id.iv_bg);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivLogo.getLayoutParams();
        LinearLayout llHeader = holder.getView(R.id.ll_header);
        LinearLayout.LayoutParams llHeaderParam = (LinearLayout.LayoutParams) llHeader.getLayoutParams();
        TextView tvRecommendMore = holder.getView(R.id.recommend_more);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvRecommendMore.getLayoutParams();
        ivBg.setVisibility(View.VISIBLE);
        containerLl.topMargin = DensityUtil.dp2px(10.0F);
        ivLogo.setBackgroundColor(ContextCompat.getColor(holder.getContext(), R.color.trans));
        llHeaderParam.height = DensityUtil.dp2px(41.0F);

        params.gravity = Gravity.TOP;
        // For the one fixed title, the text is made INVISIBLE so it still keeps its space, and the
        // logo becomes wrap-content wide and 30dp tall. Any other title shows the text beside a
        // 20dp square logo.
        if (TextUtils.equals("\u8d35\u5b89\u65b0\u533a", topicBean.getTitle())) {
            tvTitle.setVisibility(View.INVISIBLE);
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = DensityUtil.dp2px(30.0F);
            ThemeIconUtil.setIconByName(ivLogo, "icon_jia_xiu_jing_an_topic_tag.png");
            ThemeIconUtil.setIconByName(ivBg, "icon_jia_xiu_topic_horizontal_red.png");
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            layoutParams.width = DensityUtil.dp2px(20.0F);
            layoutParams.height = DensityUtil.dp2px(20.0F);
            // When the background-only switch is on, no logo icon is set here, so ivLogo keeps the
            // image bindData gave it before this method ran.
            if (FeatureSwitch.isTopicBackgroundOnly()) {
                ThemeIconUtil.setIconByName(ivBg, "icon_yi_wu_topic_horizontal_blue.png");
            } else {
                ThemeIconUtil.setIconByName(ivLogo, "icon_jia_xiu_topic_tag.png");
                ThemeIconUtil.setIconByName(ivBg, "icon_jia_xiu_topic_horizontal_blue.png");
            }

        }
        ivLogo.setLayoutParams(layoutParams);
        rlContainer.setLayoutParams(containerLl);
        tvRecommendMore.setLayoutParams(params);

        // Called on every horizontal bind, once all layout params are applied.
        RecyclerAutoScroller.INSTANCE.startAutoScroll(recyclerView);
    }

    @Override
    public int getAdapterType() {
        return 6;
    }

    @Override
    public void handleVerticalStyle(XYBaseViewHolder holder, NewsItemBean item) {
        super.handleVerticalStyle(holder, item);
        NewsTopicBean topicBean = item.getTopicBean();
        if (TextUtils.equals("\u8981\u95fb", topicBean.getTitle())) {
            ImageView ivLogo = holder.getView(R.id.iv_logo);
            // In the vertical layout the logo's params are ConstraintLayout params, unlike the
            // LinearLayout params cast in the horizontal path.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivLogo.getLayoutParams();
            ivLogo.setBackgroundColor(ContextCompat.getColor(holder.getContext(), R.color.trans));
            ivLogo.setImageResource(R.drawable.icon_important_news);
            layoutParams.leftMargin = 0;
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            ivLogo.setLayoutParams(layoutParams);
        }
    }
}
