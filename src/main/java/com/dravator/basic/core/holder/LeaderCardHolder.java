/*
 * Binds a news-list item that holds a list of LeaderBean entries into a horizontal single-row
 * list, and picks one of two looks from ThemeUtils.isCardStyle(). Both looks wire a "more" control
 * that opens the channel with alias "mmpoliticalleader". Both keep the RecyclerView's adapter and
 * spacing decoration across binds, so a recycled view only gets new data. A tap on a leader routes
 * to "/main/LeaderDetailActivity" with the leader in the Bundle, plus the owning NewsListAdapter's
 * channel when it has one. The tap is then reported to Analytics and EventTracker is flushed.
 */
package com.dravator.basic.core.holder;

import app.news.adapter.MultiTypeBaseAdapter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.news.adapter.LeaderCardAdapter;
import app.news.adapter.LeaderListAdapter;
import app.news.adapter.NewsListAdapter;
import app.analytics.Analytics;
import app.comment.BaseItemHolder;
import app.util.RouteNavigator;
import tools.ThemeUtils;
import app.util2.EventTracker;
import app.util2.DensityUtils;
import utils.LeaderCardConfig;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.List;

import app.router.RouterHelper;

import decoration.SpaceItemDecoration;

/**
 * getAdapter() is read inside the click handlers, so the channel sent with a tap is the one the
 * adapter holds when tapped, not when bound.
 */
public class LeaderCardHolder extends BaseItemHolder<NewsListAdapter, XYBaseViewHolder, NewsItemBean> {

    public LeaderCardHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder,
                         NewsItemBean item,
                         int position) {
        // The root background is set on every bind because the view is recycled: card style gets
        // R.color.color_card_bg, the plain style is transparent.
        if (ThemeUtils.isCardStyle()) {
            holder.rootView.setBackgroundResource(R.color.color_card_bg);
            bindStyle2(holder, item);
        } else {
            holder.rootView.setBackgroundColor(Color.TRANSPARENT);
            bindStyle0(holder, item);
        }

    }

    /**
     * Card variant: the top bar is shown and the "more" link is tv_more. It is visible only while
     * the leader config shows "more".
     */
    private void bindStyle2(XYBaseViewHolder holder,
                            NewsItemBean item) {
        LinearLayout llTop = holder.getView(R.id.ll_top);
        llTop.setVisibility(View.VISIBLE);

        TextView tvMore = holder.getView(R.id.tv_more);
        // The listener is replaced on each bind and builds a fresh ChannelBean carrying only the
        // alias, so nothing from the bound item is passed along.
        tvMore.setOnClickListener(view -> {
            ChannelBean channel = new ChannelBean();
            channel.setAlias("mmpoliticalleader");
            RouteNavigator.openChannel(holder.getContext(), channel);
        });
        tvMore.setVisibility(LeaderCardConfig.isShowMore() ? View.VISIBLE : View.GONE);

        RecyclerView recyclerView = holder.getView(R.id.recylcer);
        // A GridLayoutManager with span count 1 and HORIZONTAL orientation puts all leaders in one
        // row that scrolls sideways.
        recyclerView.setLayoutManager(new GridLayoutManager(holder.getContext(), 1, GridLayoutManager.HORIZONTAL, false));
        // The count check keeps spacing from stacking; without it each rebind of a recycled view
        // would add another decoration and widen the gaps. Card style uses 14 dp and 12 dp here.
        if (recyclerView.getItemDecorationCount() < 1) {
            recyclerView.addItemDecoration(new SpaceItemDecoration((int) DensityUtils.dpToPx(holder.getContext(), 14), (int) DensityUtils.dpToPx(holder.getContext(), 12)));
        }

        List<LeaderBean> leaderBeans = item.getLeaderCardBeans();

        // The adapter and its click handler are made only when none is attached; later binds reuse
        // the attached adapter and just swap in the new list.
        if (recyclerView.getAdapter() == null) {
            LeaderCardAdapter adapter = new LeaderCardAdapter(holder.getContext());
            adapter.setOnItemClickListener((MultiTypeBaseAdapter.OnItemClickListener2) (position12, item1, view) -> {
                Bundle mBundle = new Bundle();
                LeaderBean leaderBean = ((LeaderBean) item1);
                mBundle.putParcelable("LEADER_DATA", leaderBean);
                String channelId = "";
                String channelName = "";
                // With no ChannelBean on the adapter, the id and name stay empty strings and the
                // analytics call still runs with them.
                if (getAdapter().getChannelBean() != null) {
                    ChannelBean channelBean = getAdapter().getChannelBean();
                    mBundle.putParcelable("CHANNEL_DATA", channelBean);
                    channelId = channelBean.getId();
                    channelName = channelBean.getName();
                }
                RouterHelper.getInstance().build("/main/LeaderDetailActivity").with(mBundle).navigation();
                Analytics.getInstance().trackNewsListClick(leaderBean.getId(), leaderBean.getLeaderName(), channelId, channelName);
                EventTracker.flush();
            });
            recyclerView.setAdapter(adapter);
            // Column count is the list size, or 0 for a null list, and is set before setNewData
            // hands the list over.
            adapter.setColumnCount(leaderBeans != null ? leaderBeans.size() : 0);
            adapter.setNewData(leaderBeans);
        } else {
            LeaderCardAdapter cardAdapter = (LeaderCardAdapter) recyclerView.getAdapter();
            cardAdapter.setColumnCount(leaderBeans != null ? leaderBeans.size() : 0);
            cardAdapter.setNewData(leaderBeans);
        }
    }

    /**
     * Plain variant: the top bar is hidden and the "more" control is fl_more instead of tv_more;
     * it otherwise mirrors bindStyle2, with LeaderListAdapter and 10 dp in place of 14 dp spacing.
     */
    private void bindStyle0(XYBaseViewHolder holder,
                            NewsItemBean item) {
        LinearLayout llTop = holder.getView(R.id.ll_top);
        llTop.setVisibility(View.GONE);
        FrameLayout flMore = holder.getView(R.id.fl_more);
        flMore.setOnClickListener(view -> {
            ChannelBean channel = new ChannelBean();
            channel.setAlias("mmpoliticalleader");
            RouteNavigator.openChannel(holder.getContext(), channel);
        });
        flMore.setVisibility(LeaderCardConfig.isShowMore() ? View.VISIBLE : View.GONE);
        RecyclerView recyclerView = holder.getView(R.id.recylcer);
        recyclerView.setLayoutManager(new GridLayoutManager(holder.getContext(), 1, GridLayoutManager.HORIZONTAL, false));
        if (recyclerView.getItemDecorationCount() < 1) {
            recyclerView.addItemDecoration(new SpaceItemDecoration((int) DensityUtils.dpToPx(holder.getContext(), 10), (int) DensityUtils.dpToPx(holder.getContext(), 12)));
        }

        List<LeaderBean> leaderBeans = item.getLeaderCardBeans();

        // As in the card variant, the LeaderListAdapter and its click handler are built once per
        // RecyclerView, and later binds only refresh column count and data.
        if (recyclerView.getAdapter() == null) {
            LeaderListAdapter adapter = new LeaderListAdapter(holder.getContext());
            adapter.setOnItemClickListener((MultiTypeBaseAdapter.OnItemClickListener2) (position12, item12, view) -> {
                Bundle mBundle = new Bundle();
                LeaderBean leaderBean = ((LeaderBean) item12);
                mBundle.putParcelable("LEADER_DATA", leaderBean);
                String channelId = "";
                String channelName = "";
                if (getAdapter().getChannelBean() != null) {
                    ChannelBean channelBean = getAdapter().getChannelBean();
                    mBundle.putParcelable("CHANNEL_DATA", channelBean);
                    channelId = channelBean.getId();
                    channelName = channelBean.getName();
                }
                RouterHelper.getInstance().build("/main/LeaderDetailActivity").with(mBundle).navigation();
                Analytics.getInstance().trackNewsListClick(leaderBean.getId(), leaderBean.getLeaderName(), channelId, channelName);
                EventTracker.flush();
            });
            recyclerView.setAdapter(adapter);
            adapter.setColumnCount(leaderBeans != null ? leaderBeans.size() : 0);
            adapter.setNewData(leaderBeans);
        } else {
            LeaderListAdapter cardAdapter = (LeaderListAdapter) recyclerView.getAdapter();
            cardAdapter.setColumnCount(leaderBeans != null ? leaderBeans.size() : 0);
            cardAdapter.setNewData(leaderBeans);
        }
    }

}
