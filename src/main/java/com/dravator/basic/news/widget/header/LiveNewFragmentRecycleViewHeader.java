/*
 * Builds a list header from layout_live_preview_banner and fills it from a merged result holding
 * preview, on-air, replay and recommendation data. setNewsLiveMergeData stores the preview and
 * on-air lists and totals in fields. It then rebuilds each carousel from at most the first five
 * entries, while the count labels show the server totals. The count labels and the preview icon
 * open full-list screens from whatever lists were last stored. Every item tap goes through
 * openLive, which stamps the channel onto the item before routing to it.
 */
package com.dravator.basic.news.widget.header;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult2;
import com.dravator.basic.dao.model.response.news.NewsLiveMergeData2;
import com.dravator.basic.news.R;
import com.dravator.carousel.CarouselView3;

import java.util.ArrayList;
import java.util.List;

import app.news.adapter2.LiveNewPreviewAdapter;
import app.news.adapter2.LiveOnNewAdapter;
import app.news.adapter2.LiveRecommendAdapter;
import app.util.RouteNavigator;
import app.util2.AppUtils;

/**
 * Header of the new live channel's list (LiveNewBean items): the previews and the lives on air in
 * two carousels of at most five, the replay title when replays follow, and the recommended lives.
 * A count opens the whole list of its section; an item opens its live.
 *
 * 另见：{@link LiveFragmentRecycleViewHeader}
 */
public class LiveNewFragmentRecycleViewHeader extends LinearLayout {

    public ConstraintLayout livePreviewLayout;
    public ConstraintLayout liveOnLayout;
    public TextView livePreviewCountView;
    public TextView liveOnCountView;
    public CarouselView3 livePreviewCarousel;
    public CarouselView3 liveOnCarousel;
    public TextView playbackTitleView;
    public View recommendContainer;
    public TextView recommendCountView;
    public RecyclerView recommendRecycler;
    public View dividerView;

    /**
     * Kept across calls, because setNewsLiveMergeData replaces these only when the matching result
     * is non-null; the full-list screens open with the last lists received.
     */
    public List<LiveNewBean> livePreviewList;
    public List<LiveNewBean> liveOnList;
    /**
     * Totals reported with the results and shown on the count labels; they can exceed the five
     * items a carousel shows.
     */
    public int livePreviewTotal;
    public int liveOnTotal;
    /**
     * Recomputed on every setNewsLiveMergeData call, and used only to show or hide the replay
     * title.
     */
    public boolean hasPlayback;
    public ChannelBean channel;

    /** channel may be null: items then open without a channel id or name. */
    public LiveNewFragmentRecycleViewHeader(Context context, ChannelBean channel) {
        super(context);
        this.channel = channel;
        View.inflate(context, R.layout.layout_live_preview_banner, this);
        livePreviewLayout = findViewById(R.id.cl_live_preview);
        liveOnLayout = findViewById(R.id.cl_on_live);
        livePreviewCountView = findViewById(R.id.tv_live_preview_count);
        liveOnCountView = findViewById(R.id.tv_on_live_count);
        livePreviewCarousel = findViewById(R.id.cv_live_preview);
        liveOnCarousel = findViewById(R.id.cv_on_live);
        playbackTitleView = findViewById(R.id.tv_live_playback_title);
        recommendContainer = findViewById(R.id.ll_man_live);
        recommendCountView = findViewById(R.id.tv_man_live_count);
        recommendRecycler = findViewById(R.id.man_live_recycler);
        dividerView = findViewById(R.id.view_divider);
        // The recommended lives scroll horizontally in one row.
        recommendRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        findViewById(R.id.iv_preview).setOnClickListener(v -> openPreviewList());
        livePreviewCountView.setOnClickListener(v -> openPreviewList());
        liveOnCountView.setOnClickListener(v -> openLiveOnList());
        // Unlike the other counts, this one opens its screen with an empty bundle instead of
        // passing the recommended list.
        recommendCountView.setOnClickListener(v ->
                RouteNavigator.navigateRoute("/news/activity/LiveSlowNewActivity", new Bundle()));
    }

    public void openLive(LiveNewBean item) {
        // Writes the channel id and name into the item object itself, so the item held in the
        // stored list keeps them after the tap.
        if (channel != null) {
            item.setChannelId(channel.getId());
            item.setChannelName(channel.getName());
        }
        RouteNavigator.openLiveNews(getContext(), item);
    }

    public void openPreviewList() {
        Bundle bundle = new Bundle();
        // Copied into an ArrayList because putParcelableArrayList takes an ArrayList, while the
        // stored list is only known as a List.
        bundle.putParcelableArrayList("livePreviewList", new ArrayList<>(livePreviewList));
        RouteNavigator.navigateRoute("/news/activity/LiveNewPreviewActivity", bundle);
    }

    public void openLiveOnList() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("channel", channel);
        bundle.putParcelableArrayList("liveOnList", new ArrayList<>(liveOnList));
        RouteNavigator.navigateRoute("/news/activity/LiveNewOnListActivity", bundle);
    }

    /**
     * A null preview or on-air result keeps that section as it was; the replay title and the
     * recommendations follow each call.
     */
    public void setNewsLiveMergeData(NewsLiveMergeData2 data) {
        // data itself must be non-null, since its getters are called directly.
        NewsContentResult2 preview = data.getLivePreviewListResult();
        NewsContentResult2 liveOn = data.getLiveOnListResult();
        NewsContentResult2 playback = data.getLivePlaybackResult();
        if (preview != null) {
            livePreviewList = preview.getList();
            livePreviewTotal = preview.getTotal();
        }
        if (liveOn != null) {
            liveOnList = liveOn.getList();
            liveOnTotal = liveOn.getTotal();
        }
        // True only for a non-empty replay list; a null replay result hides the title, unlike a
        // null preview result.
        hasPlayback = playback != null && playback.getList() != null && !playback.getList().isEmpty();
        playbackTitleView.setVisibility(hasPlayback ? VISIBLE : GONE);
        // This tests the stored list, not this call's result, so a null preview result leaves a
        // section shown earlier visible with its old pages.
        if (livePreviewList == null || livePreviewList.isEmpty()) {
            livePreviewLayout.setVisibility(GONE);
        } else {
            livePreviewLayout.setVisibility(VISIBLE);
            livePreviewCountView.setText(String.format(AppUtils.getStringById(R.string.live_count), livePreviewTotal));
            // subList is a view of the stored list's first entries. With eight previews, the
            // carousel gets five pages, and the label still shows the total.
            LiveNewPreviewAdapter previewAdapter = new LiveNewPreviewAdapter(livePreviewList.subList(0, Math.min(5, livePreviewList.size())));
            previewAdapter.setOnItemClickListener((item, position) -> openLive(item));
            livePreviewCarousel.setPages(previewAdapter);
            // Testing the full size gives the same answer as testing the page count, since min(5,
            // size) is above 1 exactly when size is above 1.
            livePreviewCarousel.setInfinite(livePreviewList.size() > 1);
        }
        if (liveOnList == null || liveOnList.isEmpty()) {
            liveOnLayout.setVisibility(GONE);
        } else {
            liveOnLayout.setVisibility(VISIBLE);
            liveOnCountView.setText(String.format(AppUtils.getStringById(R.string.live_count), liveOnTotal));
            LiveOnNewAdapter liveOnAdapter = new LiveOnNewAdapter(liveOnList.subList(0, Math.min(5, liveOnList.size())));
            liveOnAdapter.setOnItemClickListener((item, position) -> openLive(item));
            liveOnCarousel.setPages(liveOnAdapter);
            liveOnCarousel.setInfinite(liveOnList.size() > 1);
            // Only the on-air carousel hides its indicators for a single item.
            liveOnCarousel.setIndicatorsVisibility(liveOnList.size() > 1 ? VISIBLE : GONE);
        }
        // Read fresh each call, unlike the preview and on-air lists, so a null or empty
        // recommendation result always hides this section.
        NewsContentResult2 recommend = data.getLiveRecommendResult();
        if (recommend != null && recommend.getList() != null && !recommend.getList().isEmpty()) {
            recommendContainer.setVisibility(VISIBLE);
            dividerView.setVisibility(VISIBLE);
            recommendCountView.setText(String.format(AppUtils.getStringById(R.string.live_count), recommend.getTotal()));
            LiveRecommendAdapter recommendAdapter = new LiveRecommendAdapter(recommend.getList());
            // The position indexes the same list given to the adapter, so it resolves to the
            // tapped live.
            recommendAdapter.setOnItemClickListener((adapter, view, position) -> openLive(recommend.getList().get(position)));
            recommendRecycler.setAdapter(recommendAdapter);
        } else {
            recommendContainer.setVisibility(GONE);
            // The divider is shown and hidden together with the recommendation section.
            dividerView.setVisibility(GONE);
        }
    }
}
