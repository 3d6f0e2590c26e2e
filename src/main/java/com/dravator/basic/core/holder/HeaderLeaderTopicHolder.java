/*
 * Binds a channel header row that holds a nested RecyclerView of topic news items. The adapter is
 * made on the first bind, and later binds only swap its list. Each item click opens the news item,
 * records a list-click event with the item's id, title and channel, then flushes the event
 * tracker.
 */
package com.dravator.basic.core.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.Analytics;
import app.comment.BaseItemHolder;
import app.news.adapter.ChannelHeaderAdapter;
import app.news.adapter.TopicHeaderAdapter;
import app.util.RouteNavigator;
import app.util2.EventTracker;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.List;

public class HeaderLeaderTopicHolder extends BaseItemHolder<ChannelHeaderAdapter, XYBaseViewHolder, ChannelHeaderData> {

    public HeaderLeaderTopicHolder(ChannelHeaderAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ChannelHeaderData data, int position) {
        // getItemData is cast unchecked, so it must hold a list of NewsItemBean or the failure
        // comes later on access.
        final List<NewsItemBean> itemBeans = (List<NewsItemBean>) data.getItemData();
        RecyclerView recyclerView = (RecyclerView) holder.findViewCached(R.id.recyclerView);
        TopicHeaderAdapter headerAdapter = null;
        if (recyclerView.getAdapter() == null) {
            headerAdapter = new TopicHeaderAdapter(itemBeans);
            recyclerView.setAdapter(headerAdapter);
        } else {
            // The cast assumes any adapter already on this RecyclerView is a TopicHeaderAdapter
            // set by an earlier bind.
            headerAdapter = (TopicHeaderAdapter) recyclerView.getAdapter();
            headerAdapter.setList(itemBeans);
        }
        // The listener is set again on each bind, so clicks index into this bind's itemBeans and
        // not into a list from an earlier bind.
        headerAdapter.setOnItemClickListener((mAdapter, view, pos) -> {
            final NewsItemBean newsItemBean = itemBeans.get(pos);
            RouteNavigator.openNews(holder.getContext(), newsItemBean);
            Analytics.getInstance().trackNewsListClick(newsItemBean.getId(),
                    newsItemBean.getTitle(),
                    newsItemBean.getChannelId(),
                    newsItemBean.getChannelName());
            EventTracker.flush();
        });

    }
}
