/*
 * Base fragment that inflates getLayoutId once, wraps it in an EmptyLoadHelper for empty and retry
 * states, and reuses that root on later onCreateView calls. It registers with EventBus from
 * onCreate to onDestroy and passes its arguments to initBundle. onCreateView and
 * setUserVisibleHint both go through lazyLoadIfVisible, so initWidget and initData run once,
 * lazyData on each visible call with a view, and onlyData only the first time.
 */
package com.dravator.basic.core.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import emptyload.EmptyLoadHelper;

import emptyview.EmptyView;

import app.news.list.SubscribeBaseFragment;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import navigation.BackPressHandler;

import androidx.annotation.NonNull;

public abstract class BaseFragment
        extends SubscribeBaseFragment
        implements BackPressHandler {
    /**
     * Set in onAttach and cleared in onDetach; activity is not cleared.
     */
    public Context context;
    /** The host activity, kept from onAttach. */
    public FragmentActivity activity;
    public View rootView;
    public boolean dataLoaded = false;
    public EmptyLoadHelper emptyLoadLayout;

    /**
     * Starts with an empty arguments bundle, so initBundle receives a bundle even when the creator
     * sets none.
     */
    public BaseFragment() {
        setArguments(new Bundle());
    }

    /**
     * Searches rootView, so it is usable only after onCreateView has built the root.
     */
    public <T extends View> T findViewById(int id) {
        return rootView.findViewById(id);
    }

    /**
     * The retry click of the empty view is routed to onClickEmptyLayout.
     */
    public EmptyLoadHelper getEmptyLoadX() {
        return EmptyLoadHelper.startBuilder()
                .attach(rootView)
                .onRetry(new EmptyView.OnEmptyClickListener() {
                    @Override
                    public void onEmptyClick(View v) {
                        onClickEmptyLayout();
                    }
                }).build();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = getActivity();
    }

    //region 生命周期

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBundle(getArguments());
        if (isEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public boolean isEventBus() {
        return true;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A reused root is first detached from its old parent, since a view may have only one
        // parent; setup and loading do not run again.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(getLayoutId(), container, false);
            ButterKnife.bind(this, rootView);

            emptyLoadLayout = getEmptyLoadX();
            // 布局被空页面容器包裹时，以容器作为根布局
            if (emptyLoadLayout.getLayout().getChildAt(0) == rootView) {
                rootView = emptyLoadLayout.getLayout();
            }
            // Runs only when the root is first built, after binding and the empty-view wrapper.
            initWidget(savedInstanceState);
            initData(savedInstanceState);
            lazyLoadIfVisible();
        }
        return rootView;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onRestartInstance runs only when there is saved state to restore.
        if (savedInstanceState != null) {
            onRestartInstance(savedInstanceState);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.context = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only becoming visible triggers loading; becoming hidden does nothing here.
        if (isVisibleToUser) {
            lazyLoadIfVisible();
        }
    }

    public final void lazyLoadIfVisible() {
        // Visibility can arrive before onCreateView. With rootView null nothing loads then;
        // onCreateView calls this again once the view is made.
        // lazyData runs on every visible call and onlyData only on the first.
        if (getUserVisibleHint() && rootView != null) {
            lazyData();
            if (dataLoaded == false) {
                onlyData();
            }
            dataLoaded = true;
        }
    }

    //endregion

    //region 生命周期简化方法

    public void initBundle(Bundle bundle) {
    }

    public abstract int getLayoutId();

    public void initWidget(Bundle savedInstanceState) {
    }

    public void initData(Bundle savedInstanceState) {
    }

    public void onlyData() {
    }

    public void lazyData() {
    }

    public void onClickEmptyLayout() {

    }

    //endregion

    //region 订阅

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
        //空体是为了子层具体化
    }

    public void onRestartInstance(Bundle savedInstanceState) {
    }

    //endregion
}
