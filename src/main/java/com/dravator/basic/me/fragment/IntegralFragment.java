/*
 * Lists the user's integral detail entries page by page, 20 per request. loadData prepares the
 * params and presenter and requests page 1 only for a user with a bound phone. Refresh and the
 * empty-layout retry also restart at page 1, while load-more asks for the next page. The presenter
 * reports back through handleIntegral, which tracks pageNum, and through handleError.
 */
package com.dravator.basic.me.fragment;

import android.text.TextUtils;
import android.view.View;

import app.me.IntegralDetailAdapter;

import app.news.adapter.MultiTypeBaseAdapter;

import app.util2.ToastUtils2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.dao.logic.integral.IntegralDetailLogic;
import com.dravator.basic.dao.model.params.user.IntegralDetailParams;
import com.dravator.basic.dao.model.response.integral.IntegralDetailBaseResponse;
import com.dravator.basic.dao.presenter.user.IntegralDetailPresenter;
import com.dravator.basic.dao.wrapper.user.IntegralDetailWrapper;
import com.dravator.basic.me.R;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;

import app.user.UserManager;

/**
 * <pre>
 *     desc   : 积分明细
 * </pre>
 */
@Route(path = "/me/activity/IntegralFragment")
public class IntegralFragment extends BaseLRecyclerViewFragment implements IntegralDetailWrapper.View {

    public IntegralDetailPresenter presenter;

    /**
     * One params object is reused for every request; requestPage overwrites its page number and
     * size each time.
     */
    public IntegralDetailParams params;

    @Override
    public int getContentView() {
        return R.layout.fragment_integral;
    }

    @Override
    public MultiTypeBaseAdapter createAdapter() {
        return new IntegralDetailAdapter<>(getActivity());
    }


    @Override
    public void setupRecyclerView() {
        super.setupRecyclerView();
        recyclerView.removeItemDecoration(itemDecoration);
        DividerDecoration itemDecoration = new DividerDecoration.Builder(activity)
                .setHeight(com.dravator.basic.core.R.dimen.lrecyclerview_divider_height)
                .setPadding(R.dimen.dimen20)
                .setColorResource(com.dravator.basic.core.R.color.common_line).build();
        recyclerView.addItemDecoration(itemDecoration);
    }

    @Override
    public void handleError(boolean isRefresh, String methodName, int totalError, String message) {
        // Every error is toasted, but the empty layout switches to NETWORK_ERROR only for failures
        // reported under IntegralDetailLogic's class name.
        ToastUtils2.showToast(message);
        if (TextUtils.equals(methodName, IntegralDetailLogic.class.getName())) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    @Override
    public void handleIntegral(IntegralDetailBaseResponse response) {
        // The server's page number becomes the local one, and page 1 is passed with true while
        // later pages go in with false. With 3 pages in total, reaching pageNum 3 turns load-more
        // off; only an empty page 1 shows NO_CONTENT.
        pageNum = response.getPageNum();
        adapter.replaceItems(pageNum == 1, response.getList());
        recyclerView.refreshComplete(pageSize);
        recyclerView.setNoMore(pageNum >= response.getPages());
        if (pageNum == 1 && response.getList().size() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NO_CONTENT);
        } else {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
    }

    @Override
    public void itemClick(int position, Object item, View view) {

    }

    @Override
    public void loadData() {
        ARouter.getInstance().inject(this);
        // initParams only creates params when none exists, so repeated loads reuse the same
        // object.
        initParams();
        if (presenter == null) {
            presenter = new IntegralDetailPresenter(getActivity(), this);
        }
        emptyLayout.setOnLayoutClickListener(this::onLayoutClick);
        // Without a bound phone no request is sent; the list is hidden and the empty layout shows
        // the bind_phone_prompt text instead.
        if (UserManager.getInstance().isBindPhone()) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            requestPage(1);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setErrorMessage(EmptyLayout.NO_CONTENT, getResources().getString(R.string.bind_phone_prompt));
        }
    }

    private void onLayoutClick(View view) {
        // A retry from the empty layout shows loading and restarts from page 1.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        requestPage(1);
    }

    @Override
    public void onLoadMore() {
        // The next page is requested without changing pageNum: a pageNum of 2 requests page 3.
        // handleIntegral then replaces pageNum with the server's value.
        requestPage(pageNum + 1);
    }


    @Override
    public void setPresenter(IntegralDetailWrapper.Presenter presenter) {
        this.presenter = (IntegralDetailPresenter) presenter;
    }


    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter together with the fragment and drops the reference.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    /**
     * The argument is a page number, not an item offset; the page size is reset to 20 on every
     * call.
     */
    public final void requestPage(int offset) {
        if (params != null) {
            params.setPageNum(offset);
            params.setPageSize(20);
        }
        presenter.requestIntegral(params);
    }

    public final void initParams() {
        // Creates params once with page 1 and size 20; later loadData calls keep the existing
        // object.
        if (params == null) {
            params = new IntegralDetailParams();
            params.setPageNum(1);
            params.setPageSize(20);
        }

    }

}
