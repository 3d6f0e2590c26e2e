/*
 * Binds a channel header item into a nested list of channels, and opens the tapped channel through
 * RouteNavigator. Each bind replaces the inner adapter with one built from the current item's
 * channel list.
 */
package com.dravator.basic.core.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.util.RouteNavigator;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;

import app.news.adapter.ChannelCenterAdapter;
import app.news.adapter.ChannelHeaderAdapter;
import app.news.adapter.MultiTypeBaseAdapter;

import java.util.List;

import app.comment.BaseItemHolder;

public class MiddleNavCenterHolder extends BaseItemHolder<ChannelHeaderAdapter, XYBaseViewHolder, ChannelHeaderData>{


    public MiddleNavCenterHolder(ChannelHeaderAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ChannelHeaderData item, int position) {
        List<ChannelBean> list = item.getItemData();
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        MultiTypeBaseAdapter adapter;
        // A new ChannelCenterAdapter is set on every bind so it holds the current item's channels.
        if (recyclerView.getAdapter() == null){
            adapter = new ChannelCenterAdapter(holder.getContext(),list);
            recyclerView.setAdapter(adapter);
        }else {
            adapter = new ChannelCenterAdapter(holder.getContext(),list);
            // swapAdapter is used once an adapter is already attached; passing false means the
            // RecyclerView does not remove and recycle its existing views during the swap.
            recyclerView.swapAdapter(adapter, false);
        }

        // The lambda is cast to OnItemClickListener2 to pick that listener type. The clicked item
        // is cast to ChannelBean because the adapter was built from the ChannelBean list.
        adapter.setOnItemClickListener((MultiTypeBaseAdapter.OnItemClickListener2) (position1, item1, view) -> {
            ChannelBean bean = (ChannelBean) item1;
            RouteNavigator.openChannel(view.getContext(), bean);
        });
    }
}
