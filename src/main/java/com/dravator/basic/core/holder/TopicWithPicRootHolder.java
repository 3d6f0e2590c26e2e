/*
 * Binds a style card with a header (a logo image or a themed label, plus a title) and a horizontal
 * strip of news items from StyleCardBean's content list. The recyclerView field keeps the strip so
 * setScrollHor can scroll it by a pixel offset from outside. The field stays null until the first
 * bind that has content. The layout manager, spacing decoration and NewsMultiTypeAdapter are
 * created once and reused; later binds replace only the data and the click listener. Tapping the
 * card root opens a "more" screen through ARouter with the whole bean as a parcelable, and tapping
 * an item opens it with the outer adapter's channel.
 */
package com.dravator.basic.core.holder;

import app.news.adapter.MultiTypeBaseAdapter;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.news.adapter.NewsListAdapter;
import app.news.adapter.NewsMultiTypeAdapter;
import app.channel.FeatureSwitch;
import app.channel.ThemeIconUtil;
import app.util2.ColorUtils2;
import app.util2.DensityUtil;
import app.util.RouteNavigator;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

import image.GlideHelper;

import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;

import decoration.SpaceItemDecoration2;

public class TopicWithPicRootHolder extends NewsCardViewHolder {
    public RecyclerView recyclerView;

    public TopicWithPicRootHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void setScrollHor(int dx) {
        if (recyclerView != null) {
            recyclerView.scrollBy(dx, 0);
        }
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean item, int position) {
        super.bindData(holder, item, position);
        StyleCardBean styleCardBean = item.getStyleCardBean();
        // A card with no bean or no content list stops after super.bindData, so its header and
        // strip are not touched.
        if (styleCardBean == null || styleCardBean.getContentList() == null) {
            return;
        }
        setJiaXiuBackground(holder);

        String logo = styleCardBean.getLogo();

        // A non-empty logo URL hides the text label and loads the image. Otherwise the label is
        // shown with a rounded, theme-coloured drawable with a 4dp radius.
        if (!TextUtils.isEmpty(logo)) {
            holder.setViewVisibility(R.id.tv_label, View.GONE);
            holder.setViewVisibility(R.id.iv_topic_more_logo, View.VISIBLE);
            GlideHelper.with(holder.getContext()).load(logo).into(holder.getImageView(R.id.iv_topic_more_logo));
        } else {
            holder.setViewVisibility(R.id.tv_label, View.VISIBLE);
            holder.setViewVisibility(R.id.iv_topic_more_logo, View.GONE);
            int themeColor = AppThemeInstance.getInstance().getPrimaryColorValue();
            TextView tvLabel = holder.getView(R.id.tv_label);
            tvLabel.setBackground(ColorUtils2.createRoundDrawable(Color.TRANSPARENT, themeColor, themeColor, SizeUtils.dp2px(4.0F)));
        }

        holder.setTextOrHide(R.id.tv_topic_more_title, styleCardBean.getTitle());

        recyclerView = holder.getView(R.id.rv_topic);


        // The layout manager and decoration are added only on first use of this view, so later
        // binds neither replace them nor stack spacing.
        if (recyclerView.getLayoutManager() == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(holder.getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
        }

        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpaceItemDecoration2(holder.context));
        }

        List<NewsItemBean> newsItemBeans = styleCardBean.getContentList();
        NewsMultiTypeAdapter newsMultiTypeAdapter;
        // An existing adapter is reused as the NewsMultiTypeAdapter made here. Item type 4 is set
        // only when it is created.
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null) {
            newsMultiTypeAdapter = new NewsMultiTypeAdapter(holder.getContext());
            newsMultiTypeAdapter.setDefaultItemType(4);
            recyclerView.setAdapter(newsMultiTypeAdapter);
        } else {
            newsMultiTypeAdapter = (NewsMultiTypeAdapter) adapter;
        }

        newsMultiTypeAdapter.setList(newsItemBeans);

        // Replaced on every bind so clicks open items from the current card, always with the outer
        // adapter's channel id and name rather than the item's.
        newsMultiTypeAdapter.setOnItemClickListener((MultiTypeBaseAdapter.OnItemClickListener2) (position1, object, view) -> {
            NewsItemBean newsItem = (NewsItemBean) object;
            RouteNavigator.openNewsWithChannel(holder.getContext(), newsItem, null, getAdapter().getChannelId(), getAdapter().getChannelName());
        });

        // The root listener is also replaced per bind and passes the current card's bean to the
        // "more" screen.
        holder.setClickListener(R.id.topic_style_card_root, v -> {
            if (styleCardBean != null) {
                ARouter.getInstance().build("/main/styleCardMoreActivity")
                        .withParcelable("styleCardBean", styleCardBean)
                        .navigation();
            }
        });
    }

    /**
     * Banner-style switch on: visible background image, 41dp root height, 10dp top margin and
     * top-aligned "more" text. Switch off: hidden background, 50dp height, no margin and
     * vertically centred text. Both branches set every value, so a recycled view keeps nothing
     * from the other branch. The casts require rl_container to sit in a FrameLayout and the other
     * two views in LinearLayouts.
     */
    private void setJiaXiuBackground(XYBaseViewHolder holder) {
        RelativeLayout rlContainer = holder.getView(R.id.rl_container);
        FrameLayout.LayoutParams containerLl = (FrameLayout.LayoutParams) rlContainer.getLayoutParams();

        LinearLayout rootLayout = holder.getView(R.id.topic_style_card_root);
        LinearLayout.LayoutParams rootParam = (LinearLayout.LayoutParams) rootLayout.getLayoutParams();

        TextView tvRecommendMore = holder.getView(R.id.tv_topic_more);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvRecommendMore.getLayoutParams();
        ImageView ivBg = holder.getView(R.id.iv_bg);

        if (FeatureSwitch.isTopicBannerStyle()) {
            ivBg.setVisibility(View.VISIBLE);
            ThemeIconUtil.setIconByName(ivBg, "icon_jia_xiu_topic_horizontal_blue.png");
            rootParam.height = DensityUtil.dp2px(41.0F);
            containerLl.topMargin = DensityUtil.dp2px(10.0F);
            params.gravity = Gravity.TOP;
        } else {
            ivBg.setVisibility(View.GONE);
            rootParam.height = DensityUtil.dp2px(50.0F);
            containerLl.topMargin = DensityUtil.dp2px(0.0F);
            params.gravity = Gravity.CENTER_VERTICAL;
        }
        rlContainer.setLayoutParams(containerLl);
        rootLayout.setLayoutParams(rootParam);
        tvRecommendMore.setLayoutParams(params);
    }
}
