/*
 * Shows a two-column grid of news items for one channel, loaded page by page from the news list
 * endpoint. The base recycler activity supplies the paging fields (pageNum, pageSize, isLoadMore),
 * the adapter and the refresh callbacks. getData reads those fields and requests a page.
 * NewsResultParser turns the response into a result on an io thread, and the main thread then
 * either appends the items to the adapter or replaces its data. Refresh and load-more keep the
 * layout they were given so that a failed request can close the matching indicator. All
 * subscriptions go into one container that is cleared on destroy.
 */
package com.dravator.basic.news.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.news.adapter2.LiveSlowListAdapter;


import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseRecyclerViewActivity;
import com.dravator.basic.dao.model.params.live.LiveListParam;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.R;
import com.dravator.basic.news.databinding.ActivityLiveSlowBinding;
import com.dravator.luck.picture.lib.tools.ScreenUtils;

import decoration.SpaceItemDecoration;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.util.RouteNavigator;

import app.network.HttpManager;

import io.reactivex.Observer;

import app.channel.NewsResultParser;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.schedulers.Schedulers;

import api.NewsService;

import app.util2.DensityUtils;

@Route(path = "/news/activity/LiveSlowActivity")
public class LiveSlowActivity extends BaseRecyclerViewActivity<ActivityLiveSlowBinding> {
    /**
     * Channel taken from the extras under "channel". Its id and name are passed on when an item is
     * opened.
     */
    public ChannelBean channel;
    /**
     * Layout from the latest refresh or load-more call. It stays null for the first load from
     * initData, so an error on that load closes no indicator.
     */
    private RefreshLayout pendingRefreshLayout;
    /**
     * Collects each request's subscription so that onDestroy can dispose of them all together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public boolean parseExtras(Bundle extras) {
        super.parseExtras(extras);
        if (extras != null) {
            // Read only when extras exist, so channel stays null without them.
            channel = extras.getParcelable("channel");
        }
        return super.parseExtras(extras);
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        // Both gaps are 12 dp, each converted to pixels by a different helper.
        return new SpaceItemDecoration((int) DensityUtils.dpToPx(context, 12.0F), ScreenUtils.dip2px(context, 12.0F));
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(context, 2);
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return new LiveSlowListAdapter();
    }
    /**
     * Builds the request from the current pageNum. pageSize is forced to 20 on every call before
     * it is copied into the params.
     */
    public final void getData(){
        pageSize = 20;
        LiveListParam params = new LiveListParam();
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        // The first observeOn keeps the parsing by NewsResultParser on an io thread, and the last
        // one delivers the result on the main thread so the adapter can be changed.
        HttpManager.getInstance()
                .createService(NewsService.class)
                .getNewsList(params.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(NewsResultParser::parse)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewsContentResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered so that onDestroy can cancel a request that is still running.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(NewsContentResult newsListResult) {
                        LiveSlowListAdapter liveSlowListAdapter = (LiveSlowListAdapter) adapter;
                        List<NewsItemBean> list = newsListResult.getList();
                        // A load-more appends the page after the existing items. A first load,
                        // refresh or retry replaces the whole list instead.
                        if (isLoadMore) {
                            liveSlowListAdapter.addData(list);
                        } else {
                            liveSlowListAdapter.setNewData(list);
                        }
                        // Passes control back to the base class once the adapter holds the new
                        // page.
                        onDataLoaded();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (pendingRefreshLayout != null) {
                            if (isLoadMore) {
                                // Undoes one step of paging after a failed load-more, so a request
                                // made for page 3 leaves pageNum at 2.
                                pageNum--;
                                pendingRefreshLayout.finishLoadMore(false);
                            } else {
                                // A failed refresh leaves the current list untouched and only ends
                                // the refresh indicator as failed.
                                pendingRefreshLayout.finishRefresh(false);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // First page load. No refresh layout has been stored yet.
        getData();
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        contentView.setBackgroundColor(Color.WHITE);
        recyclerView.setBackgroundColor(Color.WHITE);
        titleBar.setVisibility(View.VISIBLE);
        titleBar.setTitle(getString(R.string.live_slow));
        titleBar.setLeftButton(0, R.drawable.ic_back_black, this::onBackClick);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        NewsItemBean news = (NewsItemBean) adapter.getData().get(position);
        // Opens the tapped item under this activity's channel id and name, so channel must have
        // come from the extras.
        RouteNavigator.openNewsWithChannel(this, news,null,channel.getId(),channel.getName());
    }
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // super runs first so that any paging change it makes is in place before getData builds
        // the request. The layout is kept for onError.
        pendingRefreshLayout = refreshLayout;
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        pendingRefreshLayout = refreshLayout;
        getData();
    }
    @Override
    public void onRetryLoad() {
        // super shows the loading state and resets the paging before getData reads it.
        super.onRetryLoad();
        getData();
    }

    private void onBackClick(View v) {
        this.finish();
    }

    @Override
    public void onDestroy() {
        // Cleared before super so that pending responses no longer reach the adapter of a
        // destroyed activity.
        disposables.clear();
        super.onDestroy();
    }
}
