package com.dravator.basic.core.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.news.adapter.MultiTypeBaseAdapter;
import butterknife.ButterKnife;
import app.news.list.SubscribeBaseFragment;

/**
 * List fragment on an LRecyclerView (pull to refresh, load more) with an EmptyLayout over it. The
 * layout (getContentView(), by default fragment_base_lrecycler_view) holds the list as recycler_view and
 * the state view as empty_layout. initView() -> initViews() -> setupRecyclerView() wires the adapter
 * from createAdapter(); loadData() runs the first time the fragment is shown. Pages start at 1.
 */
public abstract class BaseLRecyclerViewFragment<T, K extends XYBaseViewHolder> extends SubscribeBaseFragment
        implements MultiTypeBaseAdapter.OnItemClickListener2<T>, View.OnClickListener {
    public Context context;
    public Activity activity;
    public View rootView;
    public LRecyclerView recyclerView;
    public LRecyclerViewAdapter mAdapter;
    public MultiTypeBaseAdapter<T, K> adapter;
    public EmptyLayout emptyLayout;
    public RecyclerView.ItemDecoration itemDecoration;
    public int pageNum = 1;
    public int pageSize = 20;
    public boolean isPullRefresh;
    /** True once the views are set up. */
    public boolean isPrepared;

    protected abstract MultiTypeBaseAdapter<T, K> createAdapter();

    /** Loads the first page; runs the first time the fragment is shown. */
    protected abstract void loadData();

    protected int getContentView() {
        return R.layout.fragment_base_lrecycler_view;
    }

    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isRegisterEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            return rootView;
        }
        rootView = inflater.inflate(getContentView(), container, false);
        ButterKnife.bind(this, rootView);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        emptyLayout = rootView.findViewById(R.id.empty_layout);
        initView();
        return rootView;
    }

    protected void initView() {
        initViews();
    }

    protected void initViews() {
        setupRecyclerView();
    }

    protected void setupRecyclerView() {
        if (adapter == null) {
            adapter = createAdapter();
        }
        // The adapter's row listener takes the place of one a row's holder sets (my collections open or
        // remove a row through theirs): only a list that takes the tap in itemClick gets it.
        if (takesItemClick()) {
            adapter.onItemClickListener = this;
        }
        mAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);
        itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setOnRefreshListener(this::onRefresh);
        recyclerView.setOnLoadMoreListener(this::onLoadMore);
        if (emptyLayout != null) {
            emptyLayout.setOnLayoutClickListener(this);
        }
        isPrepared = true;
    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        loadData();
    }

    public void onRefresh() {
        pageNum = 1;
        isPullRefresh = true;
        loadData();
    }

    public void onLoadMore() {
        loadMore();
    }

    protected void loadMore() {
        pageNum++;
        isPullRefresh = false;
        loadData();
    }

    /** Ends the list's refresh; with nothing listed the error state shows. */
    public void handleError(int code, String message) {
        recyclerView.refreshComplete(pageSize);
        if (emptyLayout != null && (adapter == null || adapter.getItemCount() == 0)) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    @Override
    public void itemClick(int position, T item, View view) {
    }

    /** True when the list's class overrides itemClick. */
    private boolean takesItemClick() {
        try {
            return getClass().getMethod("itemClick", int.class, Object.class, View.class).getDeclaringClass()
                    != BaseLRecyclerViewFragment.class;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    /** A tap on the state view loads the first page again. */
    @Override
    public void onClick(View v) {
        if (emptyLayout != null) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        }
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
