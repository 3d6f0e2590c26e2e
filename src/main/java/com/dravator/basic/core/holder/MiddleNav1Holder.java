/*
 * Binds a channel navigation row. The item's channel list fills a nested RecyclerView whose grid
 * has one column per channel, and a tap opens that channel and reports its name. When the app
 * theme uses list style 2, the row root also gets a card background and horizontal margins.
 */
package com.dravator.basic.core.holder;

import app.news.adapter.MultiTypeBaseAdapter;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.RouteNavigator;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;

import app.channel.IntegralHelper;

import app.news.adapter.ChannelHeaderAdapter;
import app.news.adapter.ChannelNameAdapter;

import java.util.List;

import app.comment.BaseItemHolder;

/**
 * 导航条
 */
public class MiddleNav1Holder extends
        BaseItemHolder<ChannelHeaderAdapter, XYBaseViewHolder, ChannelHeaderData> {

    public MiddleNav1Holder(ChannelHeaderAdapter adapter) {
        super(adapter);
    }

    /**
     * Card margin in pixels, read from resources on first use. 0 means not yet loaded, and the
     * loaded value is reused on later binds.
     */
    private int horizontalMargin;

    private void setCardList(final XYBaseViewHolder holder) {
        // Only list style 2 changes the row. Other styles keep the layout's own background and
        // margins, and a missing root view ends the method.
        if (AppThemeInstance.getInstance().getAppTheme().getListStyle() == 2) {
            View view = holder.getViewOrNull(R.id.rl_item_root);
            if (view == null) {
                return;
            }
            view.setBackgroundResource(R.drawable.shape_news_list_card);
            ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            if (horizontalMargin == 0) {
                horizontalMargin = holder.getContext().getResources().getDimensionPixelSize(R.dimen.list_item_card_margin);
            }
            margin.rightMargin = margin.leftMargin = horizontalMargin;
            view.setLayoutParams(margin);
        }
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ChannelHeaderData item, int position) {
        setCardList(holder);
        List<ChannelBean> beanList = (List<ChannelBean>) item.getItemData();
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanCount(Math.max(1, beanList.size()));
        }
        ChannelNameAdapter channelNameAdapter;
        // The nested adapter is created once; later binds reuse it and swap in the new list with
        // replaceData.
        if (recyclerView.getAdapter() == null) {
            channelNameAdapter = new ChannelNameAdapter(holder.getContext(), beanList);
            recyclerView.setAdapter(channelNameAdapter);
        } else {
            channelNameAdapter = (ChannelNameAdapter) recyclerView.getAdapter();
            channelNameAdapter.replaceData(beanList);
        }
        // The click listener is set again on each bind. The clicked item is cast to ChannelBean
        // before opening it and reporting its name.
        channelNameAdapter.setOnItemClickListener((MultiTypeBaseAdapter.OnItemClickListener2) (position1, item1, view) -> {
            ChannelBean channelBean = (ChannelBean) item1;
            RouteNavigator.openChannel(view.getContext(), channelBean);
            IntegralHelper.reportActivity(channelBean.getName());
        });
    }
}
