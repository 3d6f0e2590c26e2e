/*
 * Binds a topic entry to its title, an optional channel strip and a two-column grid of its
 * content. Tapping a grid entry opens a news list built from all the grid items.
 */
package com.dravator.basic.core.holder;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.comment.BaseItemHolder;
import app.news.adapter.NewsListAdapter;
import app.news.adapter.TopicChannelAdapter;
import app.util.RouteNavigator;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;

import java.util.ArrayList;

public class TopicChannelHolder extends BaseItemHolder<NewsListAdapter, XYBaseViewHolder, NewsItemBean> {
    
    public TopicChannelHolder(NewsListAdapter topicAdapter) {
        super(topicAdapter);
    }
    
    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean newsItemBean, int pos) {
        NewsTopicBean topicBean = newsItemBean.getTopicBean();
        holder.setTextOrHide(R.ViewIds.tv_name, topicBean.getTitle());
        if (topicBean.isHideChannel()){
            holder.setViewVisible(R.ViewIds.ll_topic_channel,false);
        }else {
            holder.setViewVisible(R.ViewIds.ll_topic_channel,true);
        }
        // An empty or missing content list hides the grid and returns before any adapter is built.
        if (topicBean.getContentList() == null || topicBean.getContentList().isEmpty()) {
            holder.setViewVisible(R.ViewIds.recycler_view,false);
            return;
        }
        holder.setViewVisible(R.ViewIds.recycler_view,true);
        RecyclerView recyclerView = (RecyclerView) holder.findViewCached(R.ViewIds.recycler_view);
        // The layout manager and the adapter are both replaced on every bind.
        recyclerView.setLayoutManager(new GridLayoutManager(holder.getContext(), 2));
        TopicChannelAdapter topicChannelAdapter = new TopicChannelAdapter(holder.getContext());
        recyclerView.setAdapter(topicChannelAdapter);
        // The listener is set before the data. On a tap it passes the adapter's whole list, the
        // tapped position, and the topic entry's id and title to the news list screen.
        topicChannelAdapter.setOnChannelClickListener((position, data, view) ->
                RouteNavigator.openNewsList(
                        (ArrayList) topicChannelAdapter.getDataList(), position, newsItemBean.getId(),
                        newsItemBean.getTitle()));
        topicChannelAdapter.setData(topicBean.getContentList());
    }
}
