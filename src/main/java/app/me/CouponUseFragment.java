/*
 * Shows a paged coupon list in a refreshable recycler, always using CouponAdapter in state 1. The
 * first initData call fetches a page. Refresh and load-more each run the base handler before
 * fetching again with the base class's pageNum and pageSize. The base class's isRefresh flag then
 * decides whether the response replaces the list or is appended.
 */
package app.me;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiService;
import app.network.BaseObserver;
import app.network.HttpManager;
import app.network.ResponseTransformers;
import app.news.list.BaseRecyclerFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.dao.model.response.wallet.CouponListBean;
import com.dravator.basic.me.R;
import com.dravator.basic.me.databinding.FragmentCouponUseBinding;

public class CouponUseFragment extends BaseRecyclerFragment<FragmentCouponUseBinding> {
    /**
     * Keeps repeated initData calls on the same instance from fetching the first page again.
     */
    public boolean firstLoad = true;

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        // State 1 gives grey styling and no rule view on every row.
        return new CouponAdapter(1);
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Returning null leaves the list without a divider.
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (firstLoad) {
            getData();
            firstLoad = false;
        }
        // Set on every initData call; the adapter shows this view when the list is empty.
        adapter.setEmptyView(View.inflate(getContext(), R.layout.layout_empty_no_data, null));
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The base handler runs first, so getData reads the paging fields as that handler leaves
        // them.
        super.onLoadMore(refreshLayout);
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        getData();
    }

    public final void getData() {
        HttpManager.getInstance().createService(ApiService.class)
                .getCouponList(pageNum, pageSize)
                .compose(ResponseTransformers.handleBaseResponse())
                .subscribe(new BaseObserver<CouponListBean>() {
                    @Override
                    public void onSuccess(CouponListBean couponListBean) {
                        // Stops the refresh or load-more indicator; both success and error paths
                        // do this.
                        finishRefreshLayout();
                        // A refresh replaces the whole list with the received page, while
                        // load-more appends the page to the end.
                        if (isRefresh) {
                            adapter.setNewData(couponListBean.list);
                        } else {
                            adapter.addData(couponListBean.list);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the indicator stops; the current list is left as it was.
                        super.onError(e);
                        finishRefreshLayout();
                    }
                });
    }

}
