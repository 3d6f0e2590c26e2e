/*
 * Lists LeaveMessageBean items and opens a message's detail route on tap. loadData is empty, so
 * setupRecyclerView creates the presenter and starts the first refresh. Pull-to-refresh and the
 * empty-layout retry call presenter.refresh, and load-more calls presenter.loadMore. The presenter
 * delivers handleRefreshList for a fresh list and handleLoadMoreList for each further chunk.
 */
package com.dravator.basic.me.fragment;

import android.os.Bundle;
import android.view.View;

import app.util.RouteNavigator;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.response.subscribe.LeaveMessageBean;
import com.dravator.basic.dao.presenter.subscribe.LeaveMessagePresenter;
import com.dravator.basic.dao.wrapper.subscribe.LeaveMessageWrapper;

import app.me.LeaveMessageAdapter;

import app.news.adapter.MultiTypeBaseAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * <pre>
 *     desc   : 我的留言
 * </pre>
 */

@Route(path = "/me/activity/LeaveMessageFragment")
public class LeaveMessageFragment extends BaseLRecyclerViewFragment implements LeaveMessageWrapper.View {

    public LeaveMessagePresenter presenter;


    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public MultiTypeBaseAdapter createAdapter() {
        return new LeaveMessageAdapter(getActivity());
    }

    @Override
    public void handleError(boolean isRefresh, String methodName, int totalError, String message) {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void setupRecyclerView() {
        super.setupRecyclerView();
        // The presenter is created and the first request sent here, so setupRecyclerView must run
        // before any refresh or load-more callback uses presenter.
        ARouter.getInstance().inject(this);
        presenter = new LeaveMessagePresenter(getActivity(), this);
        recyclerView.removeItemDecoration(itemDecoration);
        emptyLayout.setOnLayoutClickListener(this::onEmptyRetry);
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        presenter.refresh();
    }

    private void onEmptyRetry(View v) {
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        presenter.refresh();
    }

    @Override
    public void itemClick(int position, Object item, View view) {
        // Posts an AddCountEvent for this id, then passes id and mediaId in a Bundle to the detail
        // route.
        LeaveMessageBean itemBean = (LeaveMessageBean) item;
        Bundle bundle = new Bundle();
        bundle.putString("id", itemBean.getId());
        bundle.putString("mediaId", itemBean.getMediaId());
        EventBus.getDefault().post(new AddCountEvent(itemBean.getId(), 42, 0));
        RouteNavigator.navigateRoute("/subscribe/PrivateLettersDetailActivity", bundle);
    }

    @Override
    public void handleRefreshList(ArrayList<LeaveMessageBean> beanList) {
        // A refresh replaces the list; an empty result shows NO_CONTENT, and a non-empty result
        // shorter than pageSize ends load-more, so with a pageSize of 20 a result of 7 items marks
        // the end.
        adapter.replaceItems(true, beanList);
        recyclerView.refreshComplete(beanList.size());
        if (beanList.size() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NO_CONTENT);
        } else {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            if (beanList.size() < pageSize) {
                recyclerView.setNoMore(true);
            }
        }
    }

    @Override
    public void handleLoadMoreList(ArrayList<LeaveMessageBean> beanList) {
        // Load-more results go in with false rather than true; a result shorter than pageSize ends
        // load-more, and an empty one leaves the empty layout unchanged.
        adapter.replaceItems(false, beanList);
        recyclerView.refreshComplete(beanList.size());
        if (beanList.size() < pageSize) {
            recyclerView.setNoMore(true);
        }
    }

    @Override
    public void setPresenter(LeaveMessageWrapper.Presenter presenter) {
        // Any presenter that is not a LeaveMessagePresenter fails the cast here.
        this.presenter = (LeaveMessagePresenter) presenter;
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public void onLoadMore() {
        presenter.loadMore();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys the presenter together with the fragment and drops the reference.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }
}
