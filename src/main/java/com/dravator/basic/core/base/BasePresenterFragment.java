/*
 * Runs one fragment lifecycle in a fixed order: context from onAttach, optional EventBus
 * registration in onCreate, then on the first onCreateView inflation, binding, presenter start and
 * the subclass hooks. Later onCreateView calls hand back the same view, so the hooks run once per
 * instance, except lazyLoadIfVisible, which setUserVisibleHint calls again. onDestroy undoes the
 * binding, the registration and the presenter.
 */
package com.dravator.basic.core.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.ReflectUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.reflect.Constructor;

import app.news.list.SubscribeBaseFragment;
import app.util2.Logger;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import navigation.BackPressHandler;

/**
 * Fragment with a presenter: the view is inflated from getLayoutId() once and bound with ButterKnife,
 * the presenter of the type argument is built by reflection with (context, this) and started, then
 * initWidget(), lazyLoadIfVisible() and initData() run. The presenter is destroyed with the fragment.
 */
public abstract class BasePresenterFragment<P extends BasePresenter> extends SubscribeBaseFragment implements BackPressHandler {
    /**
     * Set in onAttach, so it is null before attachment; the presenter is built with it.
     */
    public Context context;
    public Activity activity;
    public View rootView;
    public P presenter;
    public Unbinder unbinder;

    public abstract int getLayoutId();

    public void initWidget() {
    }

    public void initData() {
    }

    /** Runs once the view exists, and again each time the fragment becomes visible to the user. */
    public void lazyLoadIfVisible() {
    }

    public boolean isEventBus() {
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
        if (isEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A kept view is detached from its old parent before reuse, since a view can have only one
        // parent; the setup below is then skipped.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            return rootView;
        }
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Started before the hooks so initWidget and initData can already use the presenter.
        startPresenter();
        initWidget();
        lazyLoadIfVisible();
        initData();
        return rootView;
    }

    @SuppressWarnings("unchecked")
    public void startPresenter() {
        try {
            Constructor constructor = ReflectUtils.reflectConstructor(getClass());
            if (constructor == null) {
                return;
            }
            // Passes this fragment as the presenter's view; with no constructor found, or a
            // constructor that throws, presenter stays null, and any failure here is only logged.
            presenter = (P) constructor.newInstance(context, this);
            presenter.start();
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before any view exists; the rootView check keeps the hook from
        // running then.
        if (isVisibleToUser && rootView != null) {
            lazyLoadIfVisible();
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only while isEventBus says true, so that method must give the same answer
        // here as in onCreate.
        if (isEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }
}
