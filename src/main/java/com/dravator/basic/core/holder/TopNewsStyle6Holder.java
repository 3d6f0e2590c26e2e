/*
 * Binds a channel header entry to a horizontal list of top news using the style 6 item layout, and
 * builds a new TopNewsAdapter on every bind.
 */
package com.dravator.basic.core.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.Analytics;
import app.comment.BaseItemHolder;
import app.news.adapter.ChannelHeaderAdapter;
import app.news.adapter.TopNewsAdapter;
import app.util.RouteNavigator;
import app.util2.EventTracker;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.List;

public class TopNewsStyle6Holder extends BaseItemHolder<ChannelHeaderAdapter, XYBaseViewHolder, ChannelHeaderData> {
    
    public TopNewsStyle6Holder(ChannelHeaderAdapter adapter) {
        super(adapter);
    }
    
    @Override
    public void bindData(XYBaseViewHolder holder, ChannelHeaderData item, int position) {
        List<NewsItemBean> newsItemBeans = (List<NewsItemBean>) item.getItemData();
        RecyclerView recyclerView = (RecyclerView) holder.findViewCached(R.ViewIds.rv_top_news);
        
        // There is no reuse check, so each bind replaces the list's adapter with one over the
        // entry's current items.
        TopNewsAdapter topNewsAdapter = new TopNewsAdapter(R.layout.news_item_top_news_style_6, newsItemBeans);
        recyclerView.setAdapter(topNewsAdapter);
        
        // A tap opens the news item, records the click with its id, title and channel, and then
        // flushes EventTracker. position1 indexes the list captured for this bind.
        topNewsAdapter.setOnItemClickListener((adapter, view, position1) -> {
            NewsItemBean newsItemBean = newsItemBeans.get(position1);
            RouteNavigator.openNews(holder.getContext(), newsItemBean);
            Analytics.getInstance().trackNewsListClick(newsItemBean.getId(), newsItemBean.getTitle(), newsItemBean.getChannelId(),
                    newsItemBean.getChannelName());
            EventTracker.flush();
        });
    }
}
