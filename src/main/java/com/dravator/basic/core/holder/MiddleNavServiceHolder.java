/*
 * Shows a channel header item's service entries as a four-column grid, where tapping an entry
 * opens it as news. When there are more than eight entries, the grid is cut to seven, and an
 * eighth "more" entry opens the service tool page instead.
 */
package com.dravator.basic.core.holder;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.RouteNavigator;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import app.news.adapter.ChannelHeaderAdapter;
import app.news.adapter.NavigationAdapter;

import java.util.ArrayList;
import java.util.List;

import app.comment.BaseItemHolder;

public class MiddleNavServiceHolder extends BaseItemHolder<ChannelHeaderAdapter, XYBaseViewHolder, ChannelHeaderData>{


    public MiddleNavServiceHolder(ChannelHeaderAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ChannelHeaderData item, int position) {
        RecyclerView recyclerView = (RecyclerView)holder.findViewCached(R.id.rv_service);
        // A new four-column layout manager is set on every bind, replacing any earlier one.
        recyclerView.setLayoutManager(new GridLayoutManager(holder.getContext(),4));
        List<NewsItemBean> datas = item.getItemData();
        // The list is trimmed only when it has more than 8 entries, so the grid never exceeds two
        // rows of four. For example, 12 entries become the first 7 plus the "more" entry, while
        // exactly 8 are shown unchanged. The trimmed list is a copy, so the item's own data is not
        // altered.
        if (datas.size() > 8){
             final int showCount = 7;
             datas = new ArrayList<>(datas.subList(0,showCount));
             datas.add(new NewsItemBean("more",102));
        }
        NavigationAdapter adapter = new NavigationAdapter(datas);
        NavigationAdapter finalAdapter = adapter;
        adapter.setOnItemClickListener((adapter1, view, position1) -> {
            NewsItemBean listBean = finalAdapter.getItem(position1);
            // Content type 102 marks the "more" entry added above, which routes to the service
            // tool list rather than to a news page.
            if (listBean.getContentType() == 102){
                //进去更多
                RouteNavigator.openFootTool(holder.getContext(), AppTheme.ToolType.serve);
                return;
            }
            RouteNavigator.openNews(holder.getContext(),listBean);
        });
        recyclerView.setAdapter(adapter);
    }
}
