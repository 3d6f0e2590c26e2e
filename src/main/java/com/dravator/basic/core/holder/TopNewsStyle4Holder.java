/*
 * Binds the style-4 top-news header. Header items are shown in rv_top_news with the style-4
 * layout, separated by a 12dp horizontal divider, and a tap on an entry opens that article. The
 * divider is attached once per recycled list, while the adapter is rebuilt on every bind.
 */
package com.dravator.basic.core.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.util.RouteNavigator;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import app.news.adapter.TopNewsAdapter;
import app.news.adapter.ChannelHeaderAdapter;

import java.util.List;

import app.comment.BaseItemHolder;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class TopNewsStyle4Holder extends BaseItemHolder<ChannelHeaderAdapter, XYBaseViewHolder, ChannelHeaderData> {
    public TopNewsStyle4Holder(ChannelHeaderAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ChannelHeaderData headerData, int position) {
        List<NewsItemBean> data = (List<NewsItemBean>) headerData.getItemData();

        RecyclerView recyclerView = holder.findViewCached(R.id.rv_top_news);
        // The divider is added only when the recycled list has no decoration yet, which stops
        // dividers from stacking each time the header is rebound.
        if (recyclerView.getItemDecorationCount() == 0) {
            RecyclerView.ItemDecoration dividerDecoration = new HorizontalDividerItemDecoration.Builder(holder.getContext())
                    .size(SizeUtils.dp2px(12.0F))
                    .build();
            recyclerView.addItemDecoration(dividerDecoration);
        }

        // A new adapter on each bind replaces both the items and the click listener of the
        // previous header.
        TopNewsAdapter topNewsAdapter = new TopNewsAdapter(R.layout.news_item_top_news_style_4, data);
        recyclerView.setAdapter(topNewsAdapter);
        topNewsAdapter.setOnItemClickListener((adapter1, view, position1) -> {
            // The position comes from the adapter built on the same list, so it indexes the tapped
            // article directly.
            NewsItemBean newsItemBean = data.get(position1);
            RouteNavigator.openNews(holder.getContext(), newsItemBean);
        });
    }
}
