/*
 * Builds a list screen from one layout on the first onCreateView in a fixed order: finds the views
 * by id, injects routed arguments, starts the presenter, wires adapter and refresh callbacks, then
 * runs the initScrollListener and initLoad hooks. Paging state is pageNum and isRefresh: load more
 * advances the page and calls getData, refresh only resets it. Showing the fragment runs
 * onFirstLazyLoad once per instance, guarded by firstLoaded, and onLazyLoad every time. Four
 * helpers switch the EmptyLayout between loading, error, no content and hidden, and a tap on it
 * shows loading and refreshes.
 */
package com.dravator.basic.core.base;

import app.router.RouterHelper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.events.RefreshEvent;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.ReflectUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.reflect.Constructor;

import app.news.list.SubscribeBaseFragment;
import app.util2.Logger;

/**
 * List fragment on a SmartRefreshLayout with an EmptyLayout over it (layout fragment_base_smart_refresh:
 * rootLayout > contentLayout > refreshLayout > recyclerView, and the state view). The presenter of the
 * type argument is built by reflection with (context, this). Pull to refresh starts again at page 1,
 * load more asks getData() for the next page. onFirstLazyLoad runs the first time the fragment is shown,
 * onLazyLoad every time.
 */
public abstract class BaseSmartRefreshFragment<P extends BasePresenter> extends SubscribeBaseFragment {
    public Activity activity;
    public P presenter;
    public View rootView;
    public FrameLayout rootLayout;
    public FrameLayout contentLayout;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public EmptyLayout emptyLayout;
    public BaseQuickAdapter listAdapter;
    public int pageNum = 1;
    public int pageSize = 10;
    /**
     * Tells a first-page load (true) from a next-page one (false, set by onLoadMore).
     */
    public boolean isRefresh = true;
    /**
     * Guards onFirstLazyLoad so it runs only once per fragment instance.
     */
    public boolean firstLoaded;

    public abstract BaseQuickAdapter createAdapter();

    /** The page's layout: it holds the views of fragment_base_smart_refresh, under the same ids. */
    public int getLayoutId() {
        return R.layout.fragment_base_smart_refresh;
    }

    public RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    public boolean isEventBus() {
        return false;
    }

    /** Requests the page pageNum; the screens that page implement it. */
    public void getData() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A reused view is detached from its former parent and returned as is, so none of the
        // setup below runs twice and listAdapter, presenter and listeners carry over.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            return rootView;
        }
        rootView = inflater.inflate(getLayoutId(), container, false);
        rootLayout = rootView.findViewById(R.id.root_layout);
        contentLayout = rootView.findViewById(R.id.content_layout);
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        emptyLayout = rootView.findViewById(R.id.empty_layout);
        // Arguments are injected before the presenter and initView, so both already see the routed
        // fields.
        readArguments();
        startPresenter();
        initView();
        initScrollListener();
        initLoad();
        return rootView;
    }

    @SuppressWarnings("unchecked")
    public void startPresenter() {
        try {
            Constructor constructor = ReflectUtils.reflectConstructor(getClass());
            if (constructor == null) {
                return;
            }
            // Built with mContext and with this fragment as the view; when no constructor is found
            // there is no presenter, and failures are only logged.
            presenter = (P) constructor.newInstance(mContext, this);
            presenter.start();
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /** Fills the screen's routed arguments (its generated injector, when it has one). */
    public void readArguments() {
        RouterHelper.getInstance().inject(this);
    }

    public void initView() {
        listAdapter = createAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        RecyclerView.ItemDecoration decoration = createItemDecoration();
        if (decoration != null) {
            recyclerView.addItemDecoration(decoration);
        }
        recyclerView.setAdapter(listAdapter);
        // Pull and load-more gestures go through onRefresh and onLoadMore, so overriding those
        // changes what a gesture does.
        refreshLayout.setOnRefreshListener(layout -> onRefresh());
        refreshLayout.setOnLoadMoreListener(layout -> onLoadMore());
        emptyLayout.setOnLayoutClickListener(v -> {
            showLoading();
            onRefresh();
        });
        // The state view starts hidden, so the list shows until one of the helpers below sets a
        // state.
        hideEmptyLayout();
    }

    public void initScrollListener() {
    }

    /** Runs once the views are set up. */
    public void initLoad() {
    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        // On the first showing onFirstLazyLoad runs before onLazyLoad; later showings run only
        // onLazyLoad.
        if (!firstLoaded) {
            firstLoaded = true;
            onFirstLazyLoad();
        }
        onLazyLoad();
    }

    @Override
    public void onResumeLoaded() {
        super.onResumeLoaded();
        // onLazyLoad also runs on this resume path, so it runs on every return as well as on every
        // showing.
        onLazyLoad();
    }

    public void onFirstLazyLoad() {
    }

    public void onLazyLoad() {
    }

    public void onRefresh() {
        // Resets paging to page 1; unlike onLoadMore it requests nothing itself.
        pageNum = 1;
        isRefresh = true;
    }

    public void onLoadMore() {
        // After a refresh pageNum is 1, so the first load more asks getData for page 2.
        pageNum++;
        isRefresh = false;
        getData();
    }

    /** Back to the top and refresh (null: from the screen itself). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent event) {
        // A non-null event only acts on a fragment that is resumed and visible to the user, so a
        // hidden or paused one ignores it; a null event, from the screen's own call, skips the
        // check.
        if (event != null && (!isResumed() || !getUserVisibleHint())) {
            return;
        }
        recyclerView.scrollToPosition(0);
        // autoRefresh plays the pull animation and then runs the refresh listener set in initView,
        // which calls onRefresh.
        refreshLayout.autoRefresh();
    }

    public void finishRefreshLayout() {
        // Both are finished so the call works after either a refresh or a load more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    public void showLoading() {
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
    }

    public void showErrorLayout() {
        emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    public void showNoContent() {
        emptyLayout.setErrorType(EmptyLayout.NO_CONTENT);
    }

    public void hideEmptyLayout() {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters whenever registered, whatever isEventBus returns now.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }
}
