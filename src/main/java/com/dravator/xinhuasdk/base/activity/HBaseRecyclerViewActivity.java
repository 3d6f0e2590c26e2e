package com.dravator.xinhuasdk.base.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.R;
import com.dravator.basic.core.base.BaseActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import component.ActivityComponent;
import loading.LoadingMode;

/**
 * A list screen of rows T whose requests go through a presenter P. Its layout
 * (getContentLayoutId()) holds a SmartRefreshLayout (refreshLayout) around a RecyclerView
 * (recyclerView) and an EmptyLayout (empty_view). The adapter comes from createAdapter(). Pull to
 * refresh asks for page 1 (isRefresh), load more for the next page; the screen loads the page in its
 * onRefresh/onLoadMore and calls hideLoading() once it has arrived. With LoadingMode.SHOW the empty
 * layout shows loading until then.
 */
public abstract class HBaseRecyclerViewActivity<T, P> extends BaseActivity {
    public BaseQuickAdapter<T, ?> adapter;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public EmptyLayout mEmptyLayout;
    public boolean isRefresh = true;
    public LoadingMode loadingMode = LoadingMode.SHOW;

    public abstract int getContentLayoutId();

    public abstract BaseQuickAdapter<?, ?> createAdapter();

    /** The screen's part of the app's components; nothing is handed in without dependency injection. */
    public abstract void setupActivityComponent(ActivityComponent appComponent);

    public RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    public void setLoadingMode(LoadingMode loadingMode) {
        this.loadingMode = loadingMode;
    }

    @Override
    public int getContentView() {
        return getContentLayoutId();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void initView2() {
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);
        mEmptyLayout = findViewById(R.id.empty_view);
        adapter = (BaseQuickAdapter<T, ?>) createAdapter();
        adapter.setOnItemClickListener(this::onItemClick);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView.ItemDecoration decoration = createItemDecoration();
        if (decoration != null) {
            recyclerView.addItemDecoration(decoration);
        }
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                HBaseRecyclerViewActivity.this.onRefresh(layout);
            }

            @Override
            public void onLoadMore(RefreshLayout layout) {
                HBaseRecyclerViewActivity.this.onLoadMore(layout);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWidget(savedInstanceState);
        if (loadingMode == LoadingMode.SHOW) {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        }
        initData(savedInstanceState);
    }

    public void initWidget(@Nullable Bundle savedInstanceState) {
    }

    public void initData(@Nullable Bundle savedInstanceState) {
    }

    /** A page has arrived (or failed): the refresh or load more ends. */
    public void hideLoading() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (loadingMode == LoadingMode.SHOW) {
            mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
    }

    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        isRefresh = true;
    }

    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNum++;
        isRefresh = false;
    }

    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    }
}
