/*
 * Binds a horizontally scrolling strip of items. On each bind it builds a new horizontal
 * LinearLayoutManager and a new NewsMultiTypeAdapter, and fills the adapter with the style card's
 * content list. A tap on an item opens it and records the click. The recyclerView field keeps the
 * last bound list, so setScrollHor can scroll it by a pixel offset when called from outside. The
 * card header is hidden on every bind.
 */
package com.dravator.basic.core.holder;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.RouteNavigator;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

import app.news.adapter.NewsListAdapter;
import app.news.adapter.NewsMultiTypeAdapter;
import app.news.adapter.MultiTypeBaseAdapter;

import java.util.List;

import app.analytics.Analytics;

import app.util2.AppUtils;
import app.util2.EventTracker;

import decoration.SpaceItemDecoration2;

/**
 * 横版视频轮播
 */

public class NewsRecommendHorizontalVideoCQLJHolder extends NewsCardViewHolder {

    public RecyclerView recyclerView;

    public NewsRecommendHorizontalVideoCQLJHolder(NewsListAdapter adapter) {
        super(adapter);
    }


    /**
     * Does nothing until the first bind has stored the list; after that, it scrolls the content
     * horizontally by dx pixels with no vertical movement.
     */
    @Override
    public void setScrollHor(int dx) {
        if (recyclerView != null) {
            recyclerView.scrollBy(dx, 0);
        }
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        super.bindData(holder, newsItemBean, position);
        holder.getView(R.id.ll_header).setVisibility(View.GONE);
        recyclerView = holder.getView(R.id.recyclerView);
        // A new layout manager and adapter are created on every bind, replacing whatever a
        // recycled view held before.
        LinearLayoutManager layoutManager = new LinearLayoutManager(AppUtils.getAppContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        NewsMultiTypeAdapter newsListAdapter = new NewsMultiTypeAdapter(holder.getContext());
        recyclerView.setAdapter(newsListAdapter);
        StyleCardBean styleCardBean = newsItemBean.getStyleCardBean();
        List<NewsItemBean> dataBeans = styleCardBean.getContentList();
        // Item decorations stay on a recycled RecyclerView, so adding one only when none exist
        // keeps the spacing from stacking on each rebind.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpaceItemDecoration2(holder.spacing));
        }
        newsListAdapter.setDefaultItemType(1);
        newsListAdapter.replaceItems(true,dataBeans);
        newsListAdapter.setOnItemClickListener(new MultiTypeBaseAdapter.OnItemClickListener2() {
            @Override
            public void itemClick(final int position, final Object item, View itemView) {
                NewsItemBean itemBean = (NewsItemBean) item;
                RouteNavigator.openNews(holder.getContext(), itemBean);
                Analytics.getInstance().trackNewsListClick(itemBean.getId(), itemBean.getTitle(), itemBean.getChannelId(), itemBean.getChannelName());
                EventTracker.flush();
            }
        });
    }


}
