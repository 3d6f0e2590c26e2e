/*
 * Binds a topic card that shows pictures by running the parent holder's binding first. When the
 * item's style card carries a content list, it then shows a themed horizontal background image and
 * adjusts the layout params of three views so the header fits over that image. Every bind ends by
 * asking RecyclerAutoScroller to auto-scroll the recyclerView field inherited from the parent.
 */
package com.dravator.basic.core.holder;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.RecyclerAutoScroller;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import app.channel.ThemeIconUtil;
import app.channel.FeatureSwitch;

import app.news.adapter.NewsListAdapter;

import app.util2.DensityUtil;

public class TopicWithPicRootJiaXiuHolder extends TopicWithPicRootHolder {

    public TopicWithPicRootJiaXiuHolder(NewsListAdapter mAdapter) {
        super(mAdapter);
    }

    @Override
    public void bindData(final XYBaseViewHolder holder, final NewsItemBean item, final int position) {
        super.bindData(holder, item, position);

        // The background is applied only when both the style card and its content list are
        // non-null; otherwise the layout stays as the parent binding left it.
        if (item.getStyleCardBean() != null && item.getStyleCardBean().getContentList() != null) {
            setJiaXiuBackground(holder);
        }

        // This runs on every bind, whether or not the background branch above was taken.
        RecyclerAutoScroller.INSTANCE.startAutoScroll(recyclerView);
    }

    /**
     * 设置带有专题背景
     *
     * @param holder
     */
    private void setJiaXiuBackground(final XYBaseViewHolder holder) {
        // The casts require rl_container to sit inside a FrameLayout and the other two views
        // inside LinearLayouts; a different parent in the layout throws ClassCastException here.
        final RelativeLayout rl_container = holder.getView(R.id.rl_container);
        FrameLayout.LayoutParams rl_container_lp = (FrameLayout.LayoutParams) rl_container.getLayoutParams();

        final LinearLayout topic_style_card_root = holder.getView(R.id.topic_style_card_root);
        LinearLayout.LayoutParams topic_style_card_root_lp = (LinearLayout.LayoutParams) topic_style_card_root.getLayoutParams();

        TextView tv_topic_more = holder.getView(R.id.tv_topic_more);
        LinearLayout.LayoutParams tv_topic_more_lp = (LinearLayout.LayoutParams) tv_topic_more.getLayoutParams();

        final ImageView iv_bg = holder.getView(R.id.iv_bg);
        iv_bg.setVisibility(View.VISIBLE);

        // The feature switch chooses which of the two themed images is loaded by file name.
        if (FeatureSwitch.useAlternateSkin()) {
            ThemeIconUtil.setIconByName(iv_bg, "icon_yi_wu_topic_horizontal_blue.png");
        } else {
            ThemeIconUtil.setIconByName(iv_bg, "icon_jia_xiu_topic_horizontal_blue.png");
        }

        // Sizes are given in dp and converted to pixels, so the header row is 41dp tall and the
        // container sits 10dp below its top.
        topic_style_card_root_lp.height = DensityUtil.dp2px(41.0F);
        rl_container_lp.topMargin = DensityUtil.dp2px(10.0F);
        tv_topic_more_lp.gravity = Gravity.TOP;

        // The params objects were changed in place, and setting them back on each view is what
        // requests a new layout with the new values.
        rl_container.setLayoutParams(rl_container_lp);
        topic_style_card_root.setLayoutParams(topic_style_card_root_lp);
        tv_topic_more.setLayoutParams(tv_topic_more_lp);
    }

}
