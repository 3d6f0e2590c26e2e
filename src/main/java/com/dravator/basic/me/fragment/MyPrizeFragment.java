/*
 * A paged list of the user's prizes. getData sends the inherited pageNum and pageSize to the
 * presenter, whose reply reaches handlePrizeList or handleError. Taps inside a row open the
 * bind-phone route or the item's lottery pages. A BindPhoneEvent with a phone number sends a bind
 * request through the same presenter, and a successful reply in handleBindPhone calls
 * refreshEvent(null).
 */
package com.dravator.basic.me.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.me.PrizeListAdapter;

import app.bridge.WebNavigator;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.core.base.BaseSmartRefreshFragment;
import com.dravator.basic.dao.logic.user.PrizeListLogic;
import com.dravator.basic.dao.model.events.BindPhoneEvent;
import com.dravator.basic.dao.model.params.user.PrizeListParam;
import com.dravator.basic.dao.model.response.user.PrizeListBean;
import com.dravator.basic.dao.model.response.user.PrizeListData;
import com.dravator.basic.dao.model.response.user.PrizeListResponse;
import com.dravator.basic.dao.presenter.user.PrizeListPresenter;
import com.dravator.basic.dao.wrapper.user.PrizeListWrapper;
import com.dravator.basic.me.R;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.eventbus.ThreadMode;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import org.greenrobot.eventbus.Subscribe;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class MyPrizeFragment extends BaseSmartRefreshFragment<PrizeListPresenter> implements PrizeListWrapper.View, OnItemChildClickListener {
    /**
     * Set only in createAdapter; handlePrizeList and onItemChildClick dereference it, so they must
     * not run before the base class has created the adapter.
     */
    public PrizeListAdapter adapter;

    public static MyPrizeFragment newInstance() {
        return new MyPrizeFragment();
    }

    /**
     * The request is built fresh on every call, so refresh and load-more differ only in the
     * pageNum value the base class holds at that moment.
     */
    public final void getData() {
        PrizeListParam prizeListParam = new PrizeListParam();
        prizeListParam.setPageNum(pageNum);
        prizeListParam.setPageSize(pageSize);
        presenter.requestPrizeList(prizeListParam);
    }

    @Override
    public boolean isEventBus() {
        return true;
    }

    @Override
    public void handleBindPhone(BaseResponse baseResponse) {
        // A null or failed bind reply is ignored and the list is not reloaded.
        if (baseResponse != null && baseResponse.isSuccess()) {
            refreshEvent(null);
        }
    }

    @Override
    public void handleError(boolean isRefresh, String TAG, int errorCode, String errorMsg) {
        finishRefreshLayout();
        // Every error finishes the refresh layout, but only a failure tagged with PrizeListLogic's
        // class name shows the error layout; a failed bind-phone call leaves the list in view.
        if (TextUtils.equals(TAG, PrizeListLogic.class.getName())) {
            showErrorLayout();
        }
    }

    @Override
    public void handlePrizeList(PrizeListResponse prizeListResponse) {
        finishRefreshLayout();
        hideEmptyLayout();
        if (prizeListResponse != null && prizeListResponse.isSuccess()) {
            PrizeListBean prizeListBean = prizeListResponse.getData();
            // A missing data bean and a missing list are handled the same way, as an empty page.
            List<PrizeListData> list = prizeListBean == null ? null : prizeListBean.getList();
            if (list != null && !list.isEmpty()) {
                // On refresh the page replaces the adapter contents; otherwise it is appended. For
                // example, page 2 with 10 items grows a 10-item list to 20.
                if (isRefresh) {
                    adapter.setList(list);
                } else {
                    adapter.addData(list);
                }
            } else if (isRefresh) {
                adapter.setList(new ArrayList<>());
                if (adapter.getItemCount() == 0) {
                    showNoContent();
                }
            }
        } else {
            // Any null or unsuccessful response shows the error layout, whether or not this was a
            // refresh.
            showErrorLayout();
        }
    }

    @Override
    public void initLoad() {
        super.initLoad();
        recyclerView.setBackgroundColor(Color.TRANSPARENT);
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindPhoneNum(BindPhoneEvent event) {
        if (event != null && !TextUtils.isEmpty(event.getPhoneNum())) {
            presenter.bindO2OPhone(new PrizeListParam());
        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Reads the row through the field rather than the callback's adapter parameter;
        // createAdapter registers this listener on that same field.
        PrizeListData prizeListData = this.adapter.getItem(position);
        int id = view.getId();
        if (id == R.id.tv_bind) {
            ARouter.getInstance().build("/me/bindPhone").navigation();
        } else if (id == R.id.ll_activity_container) {
            WebNavigator.openUrl(mContext, prizeListData.getLotteryUrl());
        } else if (id == R.id.cl_prize_container) {
            WebNavigator.openUrl(mContext, prizeListData.getLotteryDetailUrl());
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getData();
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        // The divider is also drawn below the last row.
        return new HorizontalDividerItemDecoration.Builder(mContext).sizeResId(R.dimen.dimen0_5).colorResId(R.color.color_bg_ee_313136).showLastDivider().build();
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        adapter = new PrizeListAdapter();
        adapter.setOnItemChildClickListener(this);
        return adapter;
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        getData();
    }

    @Override
    public void setPresenter(PrizeListWrapper.Presenter presenter) {
        // The cast throws ClassCastException for any Presenter that is not a PrizeListPresenter.
        this.presenter = (PrizeListPresenter) presenter;
    }
}
