/*
 * Shows a news list for a leader section under a header with two cover images, each opening a
 * leader detail page. The base refresh fragment drives loading: the first lazy load and every
 * refresh call getData. getData creates the presenter on demand, requests the leader list only
 * once and always requests one page of news; the presenter answers through handleNewsListResult or
 * handleError. The covers come from a separate countdown request started in initView, and the two
 * CountDownRes values it stores are what the cover clicks read.
 */
package com.dravator.basic.main.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.api.AdApi;
import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;
import kotlin.Unit;
import app.util.BrowseHistoryRecorder;
import app.util2.ImageLoader;
import app.util.RecyclerDecorations;
import app.util.RouteNavigator;
import app.channel.LifecycleBinder;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.network.HttpManager;
import app.news.adapter.NewsListAdapter;
import io.reactivex.Observer;
import app.router.RouterHelper;
import io.reactivex.schedulers.Schedulers;
import app.util2.ToastUtils2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.quick.qt.analytics.QtTrackAgent;
import com.dravator.basic.common.base.BaseResponse3;
import com.dravator.basic.core.base.BaseSmartRefreshFragment;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.events.RefreshLeaderEvent;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.ad.CountDownRes;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.dao.model.response.main.LeaderListResult;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;
import com.dravator.basic.dao.presenter.main.LeaderListPresenter;
import com.dravator.basic.dao.wrapper.main.LeaderWrapper;
import com.dravator.basic.main.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/main/LeaderListNthhFragment")
public class LeaderListFragment extends BaseSmartRefreshFragment<LeaderListPresenter> implements LeaderWrapper.View {

    /**
     * The presenter is created lazily by getData or loadChannelInfo if setPresenter has not
     * supplied one first.
     */
    public LeaderListPresenter presenter;

    /**
     * This is read from the "channel" argument in readArguments and used only by loadChannelInfo.
     */
    public ChannelBean channelBean;

    public NewsListAdapter newsAdapter;

    public List<LeaderBean> leaderList;

    public View headerView;
    public ImageView firstCoverView, secondCoverView;

    /**
     * Both are set together, and only when the countdown response has at least two entries. Until
     * then they are null and the cover clicks do nothing.
     */
    public CountDownRes firstCountDown, secondCountDown;

    /**
     * This stays true until the first getData call, so the leader list is requested once per
     * fragment instance while news is requested on every call.
     */
    public boolean leaderListPending = true;

    public static LeaderListFragment newInstance() {
        return new LeaderListFragment();
    }

    // Loads the two header covers and keeps their channel ids for the click targets
    public final void loadCountDownCovers() {
        HttpManager.getInstance().createService(AdApi.class)
                .getCountDownList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LifecycleBinder.bind(this))
                .subscribe(new Observer<BaseResponse3<List<CountDownRes>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse3<List<CountDownRes>> baseResponse) {
                        // This needs two or more entries; with fewer, nothing is stored or loaded
                        // and the covers stay empty. Entries past the second are ignored.
                        if (baseResponse != null && baseResponse.data != null && baseResponse.data.size() > 1) {
                            firstCountDown = baseResponse.data.get(0);
                            secondCountDown = baseResponse.data.get(1);
                            Glide.with(mContext).load(firstCountDown.cover).into(firstCoverView);
                            Glide.with(mContext).load(secondCountDown.cover).into(secondCoverView);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    // Errors are dropped: the covers stay blank and the countdown fields keep
                    // their previous values.
                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return RecyclerDecorations.createHomeNewsDecoration(mContext);
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        newsAdapter = new NewsListAdapter(mContext);
        // Leader style is set before the adapter is handed to the base class, and newsAdapter
        // keeps a typed reference to the same instance.
        newsAdapter.setLeaderStyle(true);
        return newsAdapter;
    }

    @Override
    public void setPresenter(LeaderWrapper.Presenter present) {
        presenter = (LeaderListPresenter) present;
    }

    @Override
    public void handleLeaderList(LeaderListResult result) {
        hideEmptyLayout();
        leaderList = result.getList();
    }

    @Override
    public void readArguments() {
        super.readArguments();
        if (getArguments() != null) {
            channelBean = getArguments().getParcelable("channel");
        }
    }

    @Override
    public void initView() {
        super.initView();
        // The request starts before the header is inflated. Its result comes back through a posted
        // main-thread callback, so it lands after this method returns, when the cover views are
        // already set.
        loadCountDownCovers();
        rootLayout.setBackgroundResource(R.color.color_f5f6f8);
        contentLayout.setBackgroundResource(R.color.color_f5f6f8);
        recyclerView.setBackgroundResource(R.color.color_f5f6f8);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        headerView = View.inflate(mContext, R.layout.header_leader, null);
        firstCoverView = headerView.findViewById(R.id.image1);
        secondCoverView = headerView.findViewById(R.id.image2);
        ImageLoader.getInstance().setRatio(mContext, firstCoverView, 2, "16:7", 0);
        ImageLoader.getInstance().setRatio(mContext,secondCoverView, 2, "16:7", 0);

        // This check comes after the grey backgrounds above, so red mode overrides them with
        // transparency and hides the header's top background.
        if (AppThemeInstance.getInstance().isRedModeEnabled()) {
            headerView.findViewById(R.id.view_top_bg).setVisibility(View.GONE);
            contentLayout.setBackgroundColor(Color.TRANSPARENT);
            recyclerView.setBackgroundColor(Color.TRANSPARENT);
        }

        // A click on the header outside the two covers opens the /main/LeaderMoreActivity route;
        // the covers have their own listeners below.
        headerView.setOnClickListener(v -> openLeaderMore(v));
        listAdapter.addHeaderView(headerView);
        listAdapter.setOnItemClickListener((adapter, view, position) -> openNewsItem(adapter, view, position));
        firstCoverView.setOnClickListener(v -> onFirstLeaderClick(v));
        secondCoverView.setOnClickListener(v -> onSecondLeaderClick(v));
    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        // Each lazy resume shows the loading state and runs a full refresh, which also posts a
        // RefreshLeaderEvent.
        showLoading();
        onRefresh();
    }

    @Override
    public void onFirstLazyLoad() {
        super.onFirstLazyLoad();
        getData();
    }

    @Override
    public void onPause() {
        super.onPause();
        QtTrackAgent.onPageEnd("home_news_page");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page start here pairs with the page end in onPause, under the same page name.
        QtTrackAgent.onPageStart("home_news_page");
        Map<String, Object> param = new HashMap<>();
        param.put("channel_name", "政情");
        QtTrackAgent.setPageProperty(mContext, "home_news_page", param);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getData();
        // The event is posted on every refresh, right after the requests are issued and before any
        // of them has answered.
        EventBus.getDefault().post(new RefreshLeaderEvent());
    }

    @Override
    public void handleNewsListResult(NewsContentResult result) {
        hideEmptyLayout();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        List<NewsItemBean> listNew = result.getList();
        // isRefresh chooses between replace and append. A refresh replaces the list and shows the
        // no-content state when it comes back empty; a load-more appends the new page to what is
        // shown.
        if (isRefresh) {
            listAdapter.setList(listNew);
            if (listAdapter.getItemCount() == 0) {
                showNoContent();
            }
        } else {
            listAdapter.addData(listNew);
        }
        // Properties are fetched for the page just received, and each result reaches the adapter
        // through dispatchNewsProperties.
        BrowseHistoryRecorder.loadProperties(result.getList(), property -> {
            dispatchNewsProperties(property);
            return null;
        });
    }

    @Override
    public void handleChannelType(int moduleId) {
        // This delegates to the interface's default implementation and adds no behaviour.
        LeaderWrapper.View.super.handleChannelType(moduleId);
    }

    @Override
    public void handleChannelListByCode(ChannelListResult result) {}

    @Override
    public void handleError(boolean isNewsListError, String code, int visibleCase, String message) {
        // Only the refresh and load-more spinners are stopped and the message shown; the other
        // arguments are ignored and the list keeps its current items.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ToastUtils2.show(message);
    }

    /**
     * Returns null only to satisfy the Unit callback type; the instanceof check skips other
     * adapter types.
     */
    private Unit dispatchNewsProperties(NewsPropertiesResult property) {
        if (listAdapter instanceof NewsListAdapter) {
            ((NewsListAdapter) listAdapter).setPropertiesResult(property);
        }
        return null;
    }

    public static void openLeaderMore(View v) {
        RouterHelper.getInstance().build("/main/LeaderMoreActivity").navigation();
    }

    private void openNewsItem(BaseQuickAdapter adapter, View view, int position) {
        // The item at position is cast to NewsItemBean, so the list must hold only news items.
        NewsItemBean newsItemBean = (NewsItemBean) listAdapter.getData().get(position);
        RouteNavigator.openNews(mContext, newsItemBean);
    }

    private void onFirstLeaderClick(View v) {
        openLeaderDetail(0);
    }

    private void onSecondLeaderClick(View v) {
        openLeaderDetail(1);
    }

    /**
     * Builds a LeaderBean holding only the channel id of the chosen countdown entry and opens the
     * leader detail route with it. Position 0 uses the first entry and any other value uses the
     * second; for example, the second cover passes 1 and opens secondCountDown.channelId.
     */
    public final void openLeaderDetail(int position) {
        // Covers are not loaded yet or the request failed
        if ((position == 0 ? firstCountDown : secondCountDown) == null) {
            return;
        }
        LeaderBean leader = new LeaderBean();
        if (position == 0) {
            leader.setId(firstCountDown.channelId);
        } else {
            leader.setId(secondCountDown.channelId);
        }

        Bundle bundle = new Bundle();
        // The detail page must read the bean under this same key.
        bundle.putParcelable("LEADER_DATA", leader);
        RouterHelper.getInstance().build("/main/LeaderDetailActivity").with(bundle).navigation();
    }

    /**
     * Builds a cached channel-list request from channelBean's alias, JSON path and long code, so
     * channelBean must already be read from the arguments.
     */
    public final void loadChannelInfo() {
        if (presenter == null) {
            presenter = new LeaderListPresenter(getContext(), this);
            presenter.start();
        }
        ChannelListParams channelListParams = new ChannelListParams();
        channelListParams.setCode(channelBean.getAlias());
        channelListParams.setJsonPath(channelBean.getChannelInfoJsonPath());
        channelListParams.setUseCache(true);
        channelListParams.setLongCode(channelBean.getLongCode());
        presenter.requestChannelListByCode(channelListParams);
    }

    public void getData() {
        if (presenter == null) {
            presenter = new LeaderListPresenter(getContext(), this);
            presenter.start();
        }
        // The flag is cleared right after the request is issued, so later refreshes and load-mores
        // skip the leader list even if this request fails.
        if (leaderListPending) {
            presenter.requestLeaderList(pageNum, 165);
            leaderListPending = false;
        }
        // News for the fixed channel id is requested on every call, using the base class's current
        // page number and page size.
        NewsContentListParams contentListParams = new NewsContentListParams();
        contentListParams.setChannelId("5e392f43b78b41aabf0ba8db79299fa9");
        contentListParams.setPageNum(pageNum);
        contentListParams.setPageSize(pageSize);
        presenter.requestNewsData(contentListParams);
    }
}
