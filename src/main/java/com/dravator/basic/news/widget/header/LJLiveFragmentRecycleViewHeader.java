/*
 * Builds a live-stream list header with two carousels, one for upcoming streams and one for
 * streams currently live, plus a playback title. setNewsLiveMergeData copies lists and totals from
 * the merged result into fields, then calls refreshViews. refreshViews hides each section whose
 * list is null or empty; otherwise it fills the count text and rebuilds the carousel from at most
 * the first five items. Tapping a carousel item opens that news item. The preview image and
 * preview count open the full preview list, and the live count opens the live list; each passes
 * the stored list in a Bundle.
 */
package com.dravator.basic.news.widget.header;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsLiveMergeData;
import com.dravator.basic.news.R;
import com.dravator.carousel.CarouselView3;

import java.util.ArrayList;
import java.util.List;

import app.util2.AppUtils;

import app.news.adapter2.LiveOnNewsAdapter;
import app.news.adapter2.LivePreviewAdapter;

import app.util.RouteNavigator;

/**
 * 直播fragment列表头部，用于展示直播预告或直播回顾等
 */
public class LJLiveFragmentRecycleViewHeader extends LinearLayout {

    public ConstraintLayout livePreviewLayout;
    public ConstraintLayout liveOnLayout;
    public TextView livePreviewCountView;
    public TextView liveOnCountView;

    /**
     * Set only by setNewsLiveMergeData. It stays null, with the section hidden, until a preview
     * result arrives, and keeps its old value when a later merge carries no preview result.
     */
    public List<NewsItemBean> livePreviewList;
    public List<NewsItemBean> liveOnList;
    public CarouselView3 livePreviewCarousel;
    public CarouselView3 liveOnCarousel;

    public boolean hasPlayback;
    public TextView playbackTitleView;
    /**
     * Comes from the result's total, not from the list size, and is shown in the count text even
     * though the carousel shows at most five items.
     */
    public int livePreviewTotal;
    public int liveOnTotal;

    /**
     * Inflation must come before initViews, because initViews finds children by id.
     */
    public LJLiveFragmentRecycleViewHeader(Context context) {
        super(context);
        View.inflate(context, R.layout.layout_live_preview_banner_lj, this);
        initViews();
    }

    private void onPreviewClick(View view) {
        openPreviewList();
    }

    private void onPreviewCountClick(View view) {
        openPreviewList();
    }

    private void onLiveOnClick(View view) {
        Bundle bundle = new Bundle();
        // The list is cast to ArrayList for the Bundle, so it must be an ArrayList instance at
        // runtime.
        bundle.putParcelableArrayList("liveOnList", (ArrayList) liveOnList);
        RouteNavigator.navigateRoute("/news/activity/LiveOnListActivity", bundle);
    }

    private void onPreviewItemClick(NewsItemBean item, int position) {
        RouteNavigator.openNews(getContext(), item);
    }


    private void onLiveOnItemClick(NewsItemBean item, int position) {
        RouteNavigator.openNews(getContext(), item);
    }

    /**
     * Only the preview image and the two count texts get click handlers here. Carousel item clicks
     * are wired in refreshViews each time the adapters are rebuilt.
     */
    public final void initViews() {
        ImageView liveImage = findViewById(R.id.iv_preview);
        livePreviewLayout = findViewById(R.id.cl_live_preview);
        liveOnLayout = findViewById(R.id.cl_on_live);
        livePreviewCountView = findViewById(R.id.tv_live_preview_count);
        liveOnCountView = findViewById(R.id.tv_on_live_count);
        livePreviewCarousel = findViewById(R.id.cv_live_preview);
        liveOnCarousel = findViewById(R.id.cv_on_live);
        playbackTitleView = findViewById(R.id.tv_live_playback_title);

        liveImage.setOnClickListener(this::onPreviewClick);
        livePreviewCountView.setOnClickListener(this::onPreviewCountClick);
        liveOnCountView.setOnClickListener(this::onLiveOnClick);

    }

    /**
     * 刷新视图
     */
    public final void refreshViews() {
        // Shows the playback title only when setNewsLiveMergeData found a non-empty playback list.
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
            // With 8 items this takes subList(0, 5); with 3 items it takes subList(0, 3). The
            // sublist is a view of livePreviewList, not a copy.
            LivePreviewAdapter livePreviewAdapter = new LivePreviewAdapter(livePreviewList.subList(0, Math.min(5, livePreviewList.size())));
            livePreviewAdapter.setOnItemClickListener(this::onPreviewItemClick);
            livePreviewCarousel.setPages(livePreviewAdapter);
            // A single preview page does not loop; two or more loop endlessly.
            if (livePreviewList.size() == 1) {
                livePreviewCarousel.setInfinite(false);
            } else {
                livePreviewCarousel.setInfinite(true);
            }
        }
        if (liveOnList == null || liveOnList.isEmpty()) {
            liveOnLayout.setVisibility(GONE);
        } else {
            liveOnCountView.setText(String.format(AppUtils.getStringById(R.string.live_count), liveOnTotal));
            liveOnLayout.setVisibility(VISIBLE);
            // Also capped at five items. Unlike the preview carousel, its infinite mode is not set
            // here.
            LiveOnNewsAdapter liveOnAdapter = new LiveOnNewsAdapter(liveOnList.subList(0, Math.min(5, liveOnList.size())));
            liveOnAdapter.setOnItemClickListener(this::onLiveOnItemClick);
            liveOnCarousel.setPages(liveOnAdapter);
        }
    }

    public final void openPreviewList() {
        Bundle bundle = new Bundle();
        // Passes the whole stored preview list, not just the five shown items; the same ArrayList
        // cast applies.
        bundle.putParcelableArrayList("livePreviewList", (ArrayList) livePreviewList);
        RouteNavigator.navigateRoute("/news/activity/LivePreviewActivity", bundle);
    }


    /**
     * newsLiveMergeData must be non-null. A null preview or live result keeps the earlier list and
     * total. hasPlayback is recomputed on every call.
     */
    public void setNewsLiveMergeData(NewsLiveMergeData newsLiveMergeData) {
        NewsContentResult livePreviewResult = newsLiveMergeData.getLivePreviewListResult();
        NewsContentResult liveOnResult = newsLiveMergeData.getLiveOnListResult();
        NewsContentResult livePlaybackResult = newsLiveMergeData.getLivePlaybackResult();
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
    }
}
