/*
 * Builds a themed live-list header with upcoming and current-live carousels plus a slow-live
 * section, tied to an optional channel. The constructor reads the app's primary color before
 * inflating, and initViews tints icons, backgrounds and count texts with it. setNewsLiveMergeData
 * stores the preview and live lists with their totals, then calls refreshViews to rebuild both
 * carousels from their first five items. It then passes the slow-live result to updateManLive,
 * which shows or hides that section along with its divider. Item taps in all three sections open
 * the news item, adding the channel's id and name when a channel is set.
 */
package com.dravator.basic.news.widget.header;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsLiveMergeData;
import com.dravator.basic.news.R;
import com.dravator.carousel.CarouselView3;
import com.dravator.carousel.OnItemClickListener;

import app.channel.FeatureSwitch;

import java.util.ArrayList;
import java.util.List;

import app.util2.AppUtils;
import app.util2.ColorUtils2;

import app.news.adapter2.LiveOnAdapter;
import app.news.adapter2.LivePreviewAdapter;
import app.news.adapter2.LiveSlowAdapter;

import app.util.RouteNavigator;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 直播fragment列表头部，用于展示直播预告或直播回顾等
 */
public class LiveFragmentRecycleViewHeader extends LinearLayout implements OnItemClickListener<NewsItemBean> {

    public ConstraintLayout livePreviewLayout;
    public ConstraintLayout liveOnLayout;
    public TextView livePreviewCountView;
    public TextView liveOnCountView;
    /**
     * The primary theme color, read once in the constructor. It tints views in initViews and
     * colors the gradient in refreshViews.
     */
    public int themeColor;

    public List<NewsItemBean> livePreviewList;
    public List<NewsItemBean> liveOnList;
    public CarouselView3 livePreviewCarousel;
    public CarouselView3 liveOnCarousel;

    public boolean hasPlayback;
    public TextView playbackTitleView;
    public int livePreviewTotal;
    public int liveOnTotal;
    public View themeBackground;
    public TextView manLiveCountView;
    public RecyclerView manLiveRecycler;
    public View dividerView;
    public View manLiveContainer;
    /**
     * Created in initViews, but attached to manLiveRecycler only when updateManLive receives
     * items.
     */
    public LiveSlowAdapter manLiveAdapter;
    /**
     * May be null. In that case item clicks open news without channel info, and the list screens
     * receive a null channel extra.
     */
    public ChannelBean channel;

    /**
     * The theme color is read before inflating and calling initViews, because initViews tints
     * views with it.
     */
    public LiveFragmentRecycleViewHeader(Context context, ChannelBean channel) {
        super(context);
        this.channel = channel;
        themeColor = AppThemeInstance.getInstance().getPrimaryColorValue();
        View.inflate(context, R.layout.layout_live_preview_banner, this);
        initViews();
    }

    private void onPreviewClick(View view) {
        openPreviewList();
    }

    private void onPreviewImageClick(View view) {
        openPreviewList();
    }

    private void onPreviewCountClick(View view) {
        openPreviewList();
    }

    private void onLiveOnClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("channel", channel);
        bundle.putParcelableArrayList("liveOnList", (ArrayList) liveOnList);
        // Sends the channel and the full live list. The cast requires liveOnList to be an
        // ArrayList instance.
        RouteNavigator.navigateRoute("/news/activity/LiveOnListActivity", bundle);
    }

    /**
     * Shared by both carousels: each adapter built in refreshViews registers this view as its
     * listener.
     */
    @Override
    public void onItemClick(NewsItemBean item, int position) {
        if (channel == null) {
            RouteNavigator.openNews(getContext(), item);
        } else {
            RouteNavigator.openNewsWithChannel(getContext(), item, null, channel.getId(), channel.getName());
        }
    }

    public final void initViews() {
        ImageView liveImage = findViewById(R.id.iv_live);
        ImageView previewImage = findViewById(R.id.iv_preview);
        livePreviewLayout = findViewById(R.id.cl_live_preview);
        liveOnLayout = findViewById(R.id.cl_on_live);
        livePreviewCountView = findViewById(R.id.tv_live_preview_count);
        liveOnCountView = findViewById(R.id.tv_on_live_count);
        livePreviewCarousel = findViewById(R.id.cv_live_preview);
        liveOnCarousel = findViewById(R.id.cv_on_live);
        themeBackground = findViewById(R.id.v_theme_bg);
        playbackTitleView = findViewById(R.id.tv_live_playback_title);
        manLiveContainer = findViewById(R.id.ll_man_live);
        manLiveCountView = findViewById(R.id.tv_man_live_count);
        manLiveRecycler = findViewById(R.id.man_live_recycler);
        dividerView = findViewById(R.id.view_divider);
        liveImage.setOnClickListener(this::onPreviewClick);
        previewImage.setOnClickListener(this::onPreviewImageClick);
        livePreviewCountView.setOnClickListener(this::onPreviewCountClick);
        liveOnCountView.setOnClickListener(this::onLiveOnClick);

        // getDrawable may return null, so each tint is applied only when the drawable was loaded.
        // SRC_ATOP keeps the icon's shape and replaces its color with themeColor.
        Drawable icPlayback = ContextCompat.getDrawable(getContext(), R.drawable.ic_playback_blue);
        if (icPlayback != null) {
            icPlayback.setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP);
            playbackTitleView.setCompoundDrawablesWithIntrinsicBounds(icPlayback, null, null, null);
        }
        TextView moreView = findViewById(R.id.tv_on_live_state);
        Drawable icOnLive = ContextCompat.getDrawable(getContext(), R.drawable.ic_on_live);
        if (icOnLive != null) {
            icOnLive.setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP);
            moreView.setCompoundDrawablesWithIntrinsicBounds(icOnLive, null, null, null);
        }

        Drawable icOnLive2 = ContextCompat.getDrawable(getContext(), R.drawable.ic_on_live_count_right);
        if (icOnLive2 != null) {
            icOnLive2.setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP);
            liveOnCountView.setCompoundDrawablesWithIntrinsicBounds(null, null, icOnLive2, null);
        }
        // The count texts take the theme color as well, so their text matches the tinted arrow
        // icons.
        liveOnCountView.setTextColor(themeColor);

        Drawable icLivePreview = ContextCompat.getDrawable(getContext(), R.drawable.ic_live_preview_count_right);
        if (icLivePreview != null) {
            icLivePreview.setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP);
            livePreviewCountView.setCompoundDrawablesWithIntrinsicBounds(null, null, icLivePreview, null);
        }
        livePreviewCountView.setTextColor(themeColor);

        // These image views are tinted by ImageView.setColorFilter with the same theme color.
        ImageView state = findViewById(R.id.iv_on_live_state);
        state.setColorFilter(themeColor);
        ImageView playbackBg = findViewById(R.id.iv_live_playback_title_bg);
        playbackBg.setColorFilter(themeColor);
        ImageView liveOnBg = findViewById(R.id.iv_preview);
        liveOnBg.setColorFilter(themeColor);
        ImageView manLiveBg = findViewById(R.id.iv_man_live_bg);
        manLiveBg.setColorFilter(themeColor);

        // The click handler is set once here, before any data arrives, and stays in effect across
        // later setList calls.
        manLiveAdapter = new LiveSlowAdapter();
        manLiveAdapter.setOnItemClickListener(this::onManLiveItemClick);
        manLiveCountView.setTextColor(themeColor);
        manLiveCountView.setOnClickListener(this::onSlowLiveClick);
    }

    /**
     * Reads the item from the adapter's current data, so position refers to the list most recently
     * passed to setList.
     */
    private void onManLiveItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<NewsItemBean> data = manLiveAdapter.getData();
        NewsItemBean item = data.get(position);
        if (channel == null) {
            RouteNavigator.openNews(getContext(), item);
        } else {
            RouteNavigator.openNewsWithChannel(getContext(), item, null, channel.getId(), channel.getName());
        }
    }

    private void onSlowLiveClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("channel", channel);
        RouteNavigator.navigateRoute("/news/activity/LiveSlowActivity", bundle);
    }

    /**
     * Shows the section only when a result exists and its list has at least one item; getList must
     * be non-null whenever the result is. Otherwise the container and its divider are hidden. On
     * each non-empty update the adapter is attached again and its list replaced.
     */
    public final void updateManLive(NewsContentResult contentResult) {
        if (contentResult != null && contentResult.getList().size() > 0) {
            dividerView.setVisibility(VISIBLE);
            manLiveContainer.setVisibility(VISIBLE);
            // The count text shows the result's total rather than the number of listed items.
            manLiveCountView.setText(String.format(AppUtils.getStringById(R.string.live_count), contentResult.getTotal()));
            manLiveRecycler.setAdapter(manLiveAdapter);
            manLiveAdapter.setList(contentResult.getList());
        } else {
            manLiveContainer.setVisibility(GONE);
            dividerView.setVisibility(GONE);
        }
    }

    /**
     * 刷新视图
     */
    public final void refreshViews() {
        if (hasPlayback) {
            playbackTitleView.setVisibility(VISIBLE);
        } else {
            playbackTitleView.setVisibility(GONE);
        }
        if (livePreviewList == null || livePreviewList.isEmpty()) {
            livePreviewLayout.setVisibility(GONE);
        } else {
            livePreviewCountView.setText(String.format(AppUtils.getStringById(R.string.live_count), livePreviewTotal));
            livePreviewLayout.setVisibility(VISIBLE);
            // The gradient is applied only when the theme-background switch is on and the theme is
            // not in mode two; otherwise the background view keeps whatever it had.
            if (FeatureSwitch.isThemeBackgroundEnabled() && !AppThemeInstance.getInstance().isModeTwo()) {
                // theme color fading to transparent
                themeBackground.setBackground(ColorUtils2.createGradient(GradientDrawable.Orientation.TOP_BOTTOM, themeColor, ColorUtils.setAlphaComponent(themeColor, 0.0F)));
            }
            // Takes at most five items: 8 items give subList(0, 5) and 2 give subList(0, 2). The
            // sublist is a view backed by livePreviewList.
            LivePreviewAdapter livePreviewAdapter = new LivePreviewAdapter(livePreviewList.subList(0, Math.min(5, livePreviewList.size())));
            livePreviewAdapter.setOnItemClickListener(this);
            livePreviewCarousel.setPages(livePreviewAdapter);
            // Looping is enabled only for more than one preview item.
            livePreviewCarousel.setInfinite(livePreviewList.size() > 1);
        }
        if (liveOnList == null || liveOnList.isEmpty()) {
            liveOnLayout.setVisibility(GONE);
        } else {
            liveOnCountView.setText(String.format(AppUtils.getStringById(R.string.live_count), liveOnTotal));
            liveOnLayout.setVisibility(VISIBLE);
            LiveOnAdapter liveOnAdapter = new LiveOnAdapter(liveOnList.subList(0, Math.min(5, liveOnList.size())));
            liveOnAdapter.setOnItemClickListener(this);
            liveOnCarousel.setPages(liveOnAdapter);
            // One live item gives no looping and hidden indicators. More items give looping with
            // indicators. The check uses the full list size, so 6 items loop over the 5 pages
            // shown.
            if (liveOnList.size() == 1) {
                liveOnCarousel.setInfinite(false);
                liveOnCarousel.setIndicatorsVisibility(GONE);
            } else {
                liveOnCarousel.setInfinite(true);
                liveOnCarousel.setIndicatorsVisibility(VISIBLE);
            }
        }
    }

    public final void openPreviewList() {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("livePreviewList", (ArrayList) livePreviewList);
        // Passes the whole stored preview list, not the five shown; the same ArrayList cast
        // applies.
        RouteNavigator.navigateRoute("/news/activity/LivePreviewActivity", bundle);
    }


    /**
     * newsLiveMergeData must be non-null. refreshViews runs on the fields just stored, then
     * updateManLive runs. A null preview or live result keeps the previous list and total, while a
     * null slow-live result hides that section.
     */
    public void setNewsLiveMergeData(NewsLiveMergeData newsLiveMergeData) {
        NewsContentResult livePreviewResult = newsLiveMergeData.getLivePreviewListResult();
        NewsContentResult liveOnResult = newsLiveMergeData.getLiveOnListResult();
        NewsContentResult livePlaybackResult = newsLiveMergeData.getLivePlaybackResult();
        NewsContentResult manLiveResult = newsLiveMergeData.getSlowLiveResult();
        if (livePreviewResult != null) {
            livePreviewList = livePreviewResult.getList();
            livePreviewTotal = livePreviewResult.getTotal();
        }
        if (liveOnResult != null) {
            liveOnList = liveOnResult.getList();
            liveOnTotal = liveOnResult.getTotal();
        }
        hasPlayback = !(livePlaybackResult == null || livePlaybackResult.getList() == null || livePlaybackResult.getList().isEmpty()); //回看列表是否有数据
        refreshViews();
        updateManLive(manLiveResult);
    }
}
