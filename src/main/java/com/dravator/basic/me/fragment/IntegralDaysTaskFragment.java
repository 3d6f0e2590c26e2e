/*
 * Shows a single, non-paged list from an IntegralDaysTaskResponse using the integral detail
 * adapter. Both the initial load and pull-to-refresh go through requestData, which creates the
 * presenter on first use and asks it for the data. The presenter answers through
 * handleIntegralDaysTaskResponse or handleError.
 */
package com.dravator.basic.me.fragment;

import android.view.View;

import app.me.IntegralDetailAdapter;

import app.news.adapter.MultiTypeBaseAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.dao.model.response.integral.IntegralDaysTaskResponse;
import com.dravator.basic.dao.presenter.user.IntegralDaysTaskPresenter;
import com.dravator.basic.dao.wrapper.user.IntegralDaysTaskWrapper;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;

@Route(path = "/me/IntegralDaysTaskFragment")
public class IntegralDaysTaskFragment extends BaseLRecyclerViewFragment implements IntegralDaysTaskWrapper.View {

    public IntegralDaysTaskWrapper.Presenter presenter;

    @Override
    public MultiTypeBaseAdapter createAdapter() {
        return new IntegralDetailAdapter<>(getActivity());
    }

    @Override
    public void handleError(boolean isRefresh, String methodName, int totalError, String message) {
        // Drops isRefresh and methodName and hands only the error count and message to the base
        // handler.
        super.handleError(totalError, message);
    }


    @Override
    public void handleIntegralDaysTaskResponse(IntegralDaysTaskResponse integralDaysTaskResponse) {
        // Ends the refresh first, hides the empty layout and replaces every item, then shows
        // NO_CONTENT only if the adapter ends up empty.
        recyclerView.refreshComplete(pageSize);
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        adapter.replaceItems(true, integralDaysTaskResponse.getList());
        if (adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NO_CONTENT);
        }
    }


    @Override
    public void loadData() {
        requestData();
    }

    @Override
    public void setupRecyclerView() {
        super.setupRecyclerView();
        // Load-more is switched off, so onLoadMore has nothing to do.
        recyclerView.setLoadMoreEnabled(false);
        // Swaps the base class divider for one with dimen20 padding and the common line color.
        recyclerView.removeItemDecoration(itemDecoration);
        DividerDecoration itemDecoration = new DividerDecoration.Builder(activity)
                .setHeight(com.dravator.basic.core.R.dimen.lrecyclerview_divider_height)
                .setPadding(com.dravator.basic.me.R.dimen.dimen20)
                .setColorResource(com.dravator.basic.core.R.color.common_line).build();
        recyclerView.addItemDecoration(itemDecoration);
    }

    @Override
    public void onRefresh() {
        requestData();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void itemClick(int position, Object item, View view) {

    }

    public final void requestData() {
        // Created lazily so that both loadData and onRefresh can call this first; a presenter
        // already given through setPresenter is kept.
        if (presenter == null) {
            presenter = new IntegralDaysTaskPresenter(getContext(), this);
        }
        presenter.requestIntegralDaysTask();
    }

    @Override
    public void setPresenter(IntegralDaysTaskWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
