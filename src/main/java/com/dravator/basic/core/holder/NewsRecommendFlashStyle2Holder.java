/*
 * Binds the second flash-card style, content type 20, as a RecyclerView backed by
 * FlashListAdapter. The adapter is created on the first bind and reused afterwards, and it
 * receives the current content list on each bind. A tap on an item opens that news item and
 * records the click. The picture and the "more" link both route to the flash activity with the
 * style card. Auto-scroll is started after every bind, whether or not the list has items.
 */
package com.dravator.basic.core.holder;

import app.news.adapter.MultiTypeBaseAdapter;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.RecyclerAutoScroller;
import app.util.RouteNavigator;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

import app.news.adapter.FlashListAdapter;
import app.news.adapter.NewsListAdapter;

import java.util.List;

import app.analytics.Analytics;

import app.util2.EventTracker;

import app.router.RouterHelper;

/**
 * 闪讯 样式2
 */

public class NewsRecommendFlashStyle2Holder extends NewsCardViewHolder {

    public NewsRecommendFlashStyle2Holder(NewsListAdapter adapter) {
        super(adapter);
    }

    private void skipToNewsFlashDetail(StyleCardBean styleCardBean) {
        RouterHelper.getInstance()
                .getPostcard("/news/NewsFlashActivity")
                .withParcelable("styleCardBean", styleCardBean)
                .navigation();
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean newsBean, int position) {
        super.bindData(holder, newsBean, position);
        if (newsBean == null) {
            return;
        }
        if (newsBean.getContentType() != 20) {
            return;
        }
        StyleCardBean styleCardBean = newsBean.getStyleCardBean();

        holder.getView(R.id.iv_news_pic).setOnClickListener(view -> skipToNewsFlashDetail(styleCardBean));
        holder.getView(R.id.tv_more).setOnClickListener(view -> skipToNewsFlashDetail(styleCardBean));
        RecyclerView recyclerView = holder.getView(R.id.rv_flash);
        List<NewsItemBean> contentList = styleCardBean.getContentList();
        if (contentList != null && !contentList.isEmpty()) {
            FlashListAdapter adapter;

            // Reuses the adapter a recycled view already has; this method only ever sets a
            // FlashListAdapter or null, which keeps the cast valid.
            if (recyclerView.getAdapter() != null) {
                adapter = (FlashListAdapter) recyclerView.getAdapter();
            } else {
                adapter = new FlashListAdapter(holder.getContext());
                recyclerView.setAdapter(adapter);
            }
            adapter.replaceItems(true,contentList);
            // The listener is replaced on each bind, and its lambda resolves the tapped position
            // against this bind's contentList.
            adapter.setOnItemClickListener((MultiTypeBaseAdapter.OnItemClickListener2) (position1, item, itemView) -> {
                NewsItemBean bean = contentList.get(position1);
                RouteNavigator.openNews(holder.getContext(), bean);
                Analytics.getInstance().trackNewsListClick(bean.getId(), bean.getTitle(), bean.getChannelId(), bean.getChannelName());
                EventTracker.flush();
            });
        } else {
            // A null or empty list detaches the adapter, so items from a previously bound card are
            // no longer shown.
            recyclerView.setAdapter(null);
        }

        RecyclerAutoScroller.INSTANCE.startAutoScroll(recyclerView);


    }
}
