/*
 * Binds the style-2 top-news header. The header's item data is cast to a list of NewsItemBean and
 * shown in rv_top_news with the style-2 item layout. Tapping an entry opens that article through
 * RouteNavigator.
 */
package com.dravator.basic.core.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.util.RouteNavigator;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import app.news.adapter.TopNewsAdapter;
import app.news.adapter.ChannelHeaderAdapter;

import java.util.List;

import app.comment.BaseItemHolder;

public class TopNewsStyle2Holder extends BaseItemHolder<ChannelHeaderAdapter, XYBaseViewHolder, ChannelHeaderData> {
    public TopNewsStyle2Holder(ChannelHeaderAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ChannelHeaderData headerData, int position) {
        // The cast is unchecked, so the header's item data must hold NewsItemBean entries, or the
        // click lookup fails.
        List<NewsItemBean> data = (List<NewsItemBean>) headerData.getItemData();

        RecyclerView recyclerView = holder.findViewCached(R.id.rv_top_news);
        // A fresh adapter replaces the old one on each bind, so no items from a previous header
        // stay behind.
        TopNewsAdapter topNewsAdapter = new TopNewsAdapter(R.layout.news_item_top_news_style_2, data);
        recyclerView.setAdapter(topNewsAdapter);
        topNewsAdapter.setOnItemClickListener((adapter1, view, position1) -> {
            NewsItemBean newsItemBean = data.get(position1);
            RouteNavigator.openNews(holder.getContext(), newsItemBean);
        });
    }
}
