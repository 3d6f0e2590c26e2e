/*
 * Provides a paged pull-to-refresh list screen for subclasses to build on. initWidget finds the
 * RecyclerView and refresh layout in the view binding, builds the adapter through the abstract
 * getRecyclerAdapter, and registers this fragment for refresh, load-more and item clicks.
 * onRefresh and onLoadMore only reset or advance pageNum and record isRefresh and noMoreData; a
 * subclass fetches the data and then calls finishRefreshLayout, which reads those flags to close
 * the matching animation. A main-thread RefreshEvent scrolls back to the top and starts an auto
 * refresh, but only when this fragment is the one showing.
 */
package app.news.list;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;


import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.events.RefreshEvent;
import com.dravator.xinhuasdk.databinding.FragmentBaseRecyclerViewBinding;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class BaseRecyclerFragment<VB extends ViewBinding> extends BaseLoadFragment<VB> implements OnRefreshLoadMoreListener, OnItemClickListener {
    public BaseQuickAdapter adapter;
    /**
     * One-based page counter: onRefresh sets it to 1 and each onLoadMore adds one, so a refresh
     * followed by two load-mores leaves it at 3.
     */
    public int pageNum = 1;
    public int pageSize = 10;
    /**
     * Records which gesture started the current request; finishRefreshLayout and subclass result
     * handling branch on it.
     */
    public boolean isRefresh = true;
    public RecyclerView recyclerView;
    public com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout;
    public View emptyView;

    /**
     * Closes whichever animation the last onRefresh or onLoadMore started; if noMoreData(true) was
     * called before this, the close also marks the end of the data so load-more stops offering
     * more pages.
     */
    public void finishRefreshLayout() {
        if (isRefresh) {
            if (noMoreData) {
                refreshLayout.finishRefreshWithNoMoreData();
            } else {
                refreshLayout.finishRefresh();
            }
        } else {
            if (noMoreData) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }

    public abstract BaseQuickAdapter getRecyclerAdapter();

    /**
     * initWidget adds the decoration only when it is non-null, so an override can return null to
     * show no divider.
     */
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        return new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    /**
     * setRefreshListWidget must run before recyclerView is first used, because it is what assigns
     * recyclerView and refreshLayout.
     */
    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        titleBar.setVisibility(View.GONE);
        viewDivider.setVisibility(View.GONE);
        rootView.setBackgroundColor(ContextCompat.getColor(context, R.color.login_register_bg));
        setRefreshListWidget();
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        adapter = getRecyclerAdapter();
        adapter.setOnItemClickListener(this);
        RecyclerView.ItemDecoration itemDecoration = getDividerItemDecoration();
        if (itemDecoration != null) {
            recyclerView.addItemDecoration(itemDecoration);
        }
        recyclerView.setLayoutManager(getLayoutManager());
        recyclerView.setAdapter(adapter);
        if (refreshLayout != null) {
            // Keeps a short first page that does not fill the screen from firing onLoadMore
            // straight away.
            refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
            refreshLayout.setOnRefreshLoadMoreListener(this);
        }
    }

    /**
     * Tapping the empty layout restarts from page 1 through onRefresh, which subclasses extend to
     * fetch the data.
     */
    @Override
    public void onClickEmptyLayout() {
        super.onClickEmptyLayout();
        onRefresh(refreshLayout);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

    }

    /**
     * Every onRefresh and onLoadMore clears this, so it has to be set again for each response that
     * ends the data.
     */
    public boolean noMoreData = false;

    public void noMoreData(boolean isNoMore) {
        noMoreData = isNoMore;
    }

    @Override
    public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        noMoreData(false);
        isRefresh = false;
        // The page is advanced before the subclass request, so the request reads the page it
        // should fetch.
        pageNum++;
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        noMoreData(false);
        isRefresh = true;
        pageNum = 1;
    }

    /**
     * Acts only when the fragment has loaded on resume, is resumed, visible and hinted visible;
     * this keeps hidden pages from refreshing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent refreshEvent) {
        if (!isResumeLoaded()) {
            return;
        }
        if (!isResumed() || !isVisible()) {
            return;
        }
        if (!getUserVisibleHint()) {
            return;
        }
        Fragment parentFragment = getParentFragment();
        // A nested fragment acts only if its parent is also hinted visible; a top-level fragment
        // always acts; a nested one whose parent is hidden ignores the event.
        if (parentFragment != null && parentFragment.getUserVisibleHint()) {
            recyclerView.smoothScrollToPosition(0);
            // The 200 ms delay lets the smooth scroll start before refreshLayout.autoRefresh() runs.
            recyclerView.postDelayed(() -> {
                if (refreshLayout != null) {
                    refreshLayout.autoRefresh();
                }
            }, 200);
        } else {
            if (parentFragment == null) {
                recyclerView.smoothScrollToPosition(0);
                recyclerView.postDelayed(() -> {
                    if (refreshLayout != null) {
                        refreshLayout.autoRefresh();
                    }
                }, 200);
            }
        }
    }

    /**
     * With a FragmentBaseRecyclerViewBinding the views come straight from the binding; any other
     * layout is searched by the ids recyclerView and refreshLayout, and if a layout lacks them the
     * fields stay null.
     */
    public void setRefreshListWidget() {
        if (viewBinding instanceof FragmentBaseRecyclerViewBinding) {
            FragmentBaseRecyclerViewBinding fragmentBaseRecyclerViewBinding = (FragmentBaseRecyclerViewBinding) viewBinding;
            recyclerView = fragmentBaseRecyclerViewBinding.recyclerView;
            refreshLayout = fragmentBaseRecyclerViewBinding.refreshLayout;
        } else {
            View rootView = viewBinding.getRoot();
            recyclerView = rootView.findViewById(R.id.recyclerView);
            refreshLayout = (com.scwang.smart.refresh.layout.api.RefreshLayout) rootView.findViewById(R.id.refreshLayout);
        }
    }

    /** Pull-to-refresh and load-more both on (BOTH) or both off (NONE). */
    public void setRefreshMode(refresh.RefreshMode mode) {
        // Any mode other than BOTH turns both gestures off.
        boolean enabled = mode == refresh.RefreshMode.BOTH;
        if (refreshLayout != null) {
            refreshLayout.setEnableRefresh(enabled);
            refreshLayout.setEnableLoadMore(enabled);
        }
    }

    /**
     * The empty view is inflated once and then cached, so msg is applied only on the first call
     * and later calls show the earlier text; tapping it triggers onRefresh.
     */
    public void showEmptyRecyclerNoData(String msg) {
        adapter.setList(new ArrayList<>());
        if (emptyView == null) {
            emptyView = getLayoutInflater().inflate(R.layout.layout_empty_global_no_data, null, false);
            TextView tvEmptyNoData = emptyView.findViewById(R.id.tvEmptyNoData);
            tvEmptyNoData.setText(msg);
            emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            emptyView.setOnClickListener(v -> onRefresh(refreshLayout));
        }
        adapter.setEmptyView(emptyView);
    }

}
