/*
 * Shows a refreshable, paged list of LeaderBean items whose adapter, item decoration and layout
 * manager are chosen from the theme's leader style value. getData creates and starts
 * LeaderListPresenter on first use and asks it for a page. The presenter replies through
 * handleLeaderList or handleError, which stop the indicators and update the adapter. createAdapter
 * must have run before initView, because initView attaches the click listener to the adapter field
 * that createAdapter sets.
 */
package com.dravator.basic.main.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.base.BaseSmartRefreshFragment;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.events.RefreshLeaderEvent;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.dao.model.response.main.LeaderListResult;
import com.dravator.basic.dao.presenter.main.LeaderListPresenter;
import com.dravator.basic.dao.wrapper.main.LeaderWrapper;
import com.dravator.basic.main.R;

import app.news.adapter.BaseMultiItemAdapter;
import app.news.adapter.MultiTypeBaseAdapter;

import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;

import app.adapter.LeaderStyle1Adapter;
import app.adapter.LeaderStyle2Adapter;
import app.adapter.LeaderAdapter;

import app.util2.ToastUtils2;
import app.util2.DensityUtil;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import decoration.SpaceItemDecoration;

import org.greenrobot.eventbus.EventBus;

public class LeaderListFragmentOld extends BaseSmartRefreshFragment<LeaderListPresenter> implements LeaderWrapper.View {
    public LeaderListPresenter presenter;
    public BaseMultiItemAdapter adapter;

    /**
     * Sent with every list request; stays 0 unless initView finds a TYPE argument.
     */
    public int channelType = 0;

    /**
     * Static so it can serve as the item click listener by method reference. Items of other types
     * are ignored; a LeaderBean is put in a bundle under LEADER_DATA and routed to the detail
     * activity path.
     */
    public static void onLeaderClick(int viewType, Object item, View rootView) {
        if (item instanceof LeaderBean) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("LEADER_DATA", (LeaderBean) item);
            ARouter.getInstance().build("/main/LeaderDetailActivity").with(bundle).navigation();
        }
    }

    public static LeaderListFragmentOld getInstance(int channelType) {
        LeaderListFragmentOld fragment = new LeaderListFragmentOld();
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", channelType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public MultiTypeBaseAdapter createAdapter() {
        // Style 1 gets LeaderStyle1Adapter, 2 or 3 get LeaderStyle2Adapter, and any other value,
        // for example 0 or 4, falls back to LeaderAdapter.
        int leaderStyle2 = AppThemeInstance.getInstance().getLeaderStyle2();
        if (leaderStyle2 == 1) {
            adapter = new LeaderStyle1Adapter(getContext());
        } else {
            if (leaderStyle2 == 2 || leaderStyle2 == 3) {
                adapter = new LeaderStyle2Adapter(getContext());
            } else {
                adapter = new LeaderAdapter(getContext());
            }
        }
        return adapter;
    }

    public void getData() {
        // The presenter is built and started only once; later calls reuse it and request the
        // inherited pageNum for the current channel.
        if (presenter == null) {
            presenter = new LeaderListPresenter(getContext(), this);
            presenter.start();
        }
        presenter.requestLeaderList(pageNum, channelType);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getData();
        // Posted after the request on the default EventBus, for any subscribers.
        EventBus.getDefault().post(new RefreshLeaderEvent());
    }

    @Override
    public void onFirstLazyLoad() {
        super.onFirstLazyLoad();
        getData();
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        // Only style 1 draws a drawable divider under each row, the last included; other styles
        // use SpaceItemDecoration from 7dp and 8dp.
        if (AppThemeInstance.getInstance().getLeaderStyle2() == 1) {
            return new HorizontalDividerItemDecoration.Builder(mContext)
                    .drawable(R.drawable.divider_news_list)
                    .showLastDivider()
                    .build();
        }
        return new SpaceItemDecoration(DensityUtil.dp2px(7f), DensityUtil.dp2px(8f));
    }

    @Override
    public void initView() {
        super.initView();
        RecyclerView.LayoutManager layoutManager;
        if (getArguments() != null) {
            channelType = getArguments().getInt("TYPE");
        }
        rootView.setBackgroundResource(R.color.transparent);
        contentLayout.setBackgroundResource(R.color.transparent);
        // Styles 1 and 4 use a single-column list; any other style uses a three-column grid, so
        // with style 2 item 0 fills a row and later items sit three to a row.
        if (AppThemeInstance.getInstance().getLeaderStyle2() == 1
                || AppThemeInstance.getInstance().getLeaderStyle2() == 4) {
            layoutManager = new LinearLayoutManager(requireContext());
            contentLayout.setBackgroundResource(R.color.login_register_bg);
        } else {
            layoutManager = new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false);
            // the first item spans the whole row
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (position == 0) {
                        return 3;
                    }
                    return 1;
                }
            });
            // No bottom padding, so the grid adds no gap below its last row.
            int padding = DensityUtil.dp2px(6);
            recyclerView.setPadding(padding, padding, padding, 0);
        }
        recyclerView.setLayoutManager(layoutManager);
        adapter.setOnItemClickListener(LeaderListFragmentOld::onLeaderClick);
    }

    @Override
    public void setPresenter(LeaderWrapper.Presenter presenter) {
        // Any presenter other than LeaderListPresenter makes this cast throw ClassCastException.
        this.presenter = (LeaderListPresenter) presenter;
    }

    @Override
    public void handleLeaderList(LeaderListResult result) {
        // Both indicators are stopped because one handler serves refresh and load-more replies.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        hideEmptyLayout();
        List<LeaderBean> list = result.getList();
        // A null list counts as empty. On refresh old items are cleared and the no-content view
        // shown; on load-more an empty page changes nothing.
        if (list == null || list.isEmpty()) {
            if (isRefresh) {
                adapter.clearItems();
                if (adapter.getItemCount() == 0) {
                    showNoContent();
                }
            }
        } else {
            // isRefresh is the inherited flag that tells a refresh reply from a load-more reply.
            adapter.replaceItems(isRefresh, list);
        }
    }

    @Override
    public void handleError(boolean isFirstRequest, String code, int channelType, String message) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Items already shown stay as they were.
        ToastUtils2.show(message);
    }

    @Override
    public void handleChannelListByCode(ChannelListResult channels) {

    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        // Every lazy resume shows the loading view and runs a full refresh, EventBus post
        // included.
        showLoading();
        onRefresh();
    }
}
