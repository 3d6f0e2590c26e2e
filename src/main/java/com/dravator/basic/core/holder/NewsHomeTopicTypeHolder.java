/*
 * Binds a topic card whose content list is shown in a nested horizontal RecyclerView. Each bind
 * builds a fresh NewsMultiTypeAdapter, fills it from the card's content list and sends item taps
 * to RouteNavigator. A tap on the activity area posts a channel-change event over EventBus.
 */
package com.dravator.basic.core.holder;

import app.news.adapter.MultiTypeBaseAdapter;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.news.adapter.NewsListAdapter;
import app.news.adapter.NewsMultiTypeAdapter;
import app.util2.AppUtils;
import app.util.RouteNavigator;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.events.ChangeChannelNameEvent;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import decoration.SpaceItemDecoration2;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class NewsHomeTopicTypeHolder extends NewsCardViewHolder {

    /**
     * Holds the nested list of the row most recently bound, and every bindData call reassigns it.
     */
    public RecyclerView recyclerView;

    public NewsHomeTopicTypeHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        super.bindData(holder, bean, position);
        // A new adapter is created on each bind, so the items and listeners of the item previously
        // bound to this row are dropped once it is set on the RecyclerView.
        NewsMultiTypeAdapter mNewsItemAdapter = new NewsMultiTypeAdapter(holder.getContext());
        recyclerView = holder.getView(R.ViewIds.recyclerView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AppUtils.getAppContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(mNewsItemAdapter);

        List<NewsItemBean> newsItemBeans = bean.getStyleCardBean().getContentList();

        // The RecyclerView is reused across binds and keeps its decorations, so spacing is added
        // only when none exists; adding it on every bind would stack the gaps.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpaceItemDecoration2(0,
                    0,
                    holder.getContext().getResources().getDimensionPixelSize(R.dimen.list_item_style_card_divider),
                    0,
                    holder.getContext().getResources().getDimensionPixelSize(R.dimen.list_item_style_card_divider),
                    0));
        }

        mNewsItemAdapter.setDefaultItemType(8);
        mNewsItemAdapter.replaceItems(true, newsItemBeans);
        mNewsItemAdapter.setOnItemClickListener((MultiTypeBaseAdapter.OnItemClickListener2) (position1, item, view) -> RouteNavigator.openNewsFromView(view, holder.getContext(), (NewsItemBean) item, null, null));


        holder.getView(R.ViewIds.rl_item_root).setOnClickListener(v -> {

        });

        // Posts ChangeChannelNameEvent with a fixed channel name to the default EventBus, and its
        // subscribers handle the switch.
        holder.findViewCached(R.ViewIds.rl_activity).setOnClickListener(v ->
                EventBus.getDefault().post(new ChangeChannelNameEvent("zhuanti2")));
    }

    @Override
    public void setScrollHor(int position) {

    }
}
