/*
 * Searches services by keyword and shows them in a four-column grid with no dividers, calling
 * SearchApi directly instead of a presenter. initData reads the keyword from the arguments, gives
 * it to the adapter and loads the first page. Refresh and load-more request again with the
 * inherited pageNum and a fixed page size of 10. A response replaces the grid when isRefresh is
 * set and appends otherwise, and doFinally calls hideLoading to end the refresh animation and set
 * the empty view from the row count. Tapping a cell hands its ServiceBean to
 * RouteNavigator.handleService.
 */
package search;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.util.RouteNavigator;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.dao.model.params.live.RequestLiveListParams;
import com.dravator.basic.dao.model.response.search.SearchBaseListResponse;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.main.R;

import io.reactivex.Observer;

import api.SearchApi;

import app.network.HttpManager;

import app.channel.LifecycleBinder;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import com.dravator.basic.dao.presenter.BasePresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.news.list.BaseRecyclerFragment;

import com.dravator.basic.core.databinding.FragmentBaseNewsListBinding;

import searchadapter.ServiceGridAdapter;

public class ServiceSearchFragment extends BaseRecyclerFragment<FragmentBaseNewsListBinding> {
    public String keyword;

    public static ServiceSearchFragment newInstance(String keyword) {
        Bundle bundle = new Bundle();
        bundle.putString("search_key", keyword);
        ServiceSearchFragment serviceSearchFragment = new ServiceSearchFragment();
        serviceSearchFragment.setArguments(bundle);
        return serviceSearchFragment;
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Null here means the grid gets no item decoration.
        return null;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Four cells per row, so a page of 10 fills two rows and half of a third.
        return new GridLayoutManager(getContext(), 4);
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new ServiceGridAdapter();
    }

    @Override
    public void initWidget(Bundle bundle) {
        super.initWidget(bundle);
        // Uses the search no-result text and image, which hideLoading shows through NODATA.
        viewBinding.emptyView.setNoDataContent(getString(R.string.error_search_no));
        viewBinding.emptyView.setDrawableNoData(R.drawable.ic_no_search_data);
        rootView.setBackgroundColor(ContextCompat.getColor(context, R.color.login_register_bg));
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        // Without arguments the keyword stays null and no first request is made.
        if (getArguments() != null) {
            keyword = getArguments().getString("search_key");
            ((ServiceGridAdapter) adapter).setKeyword(keyword);
            requestServiceList();
        }

    }

    public void hideLoading() {
        // Ends the pull-to-refresh or load-more animation before the empty view is set.
        finishRefreshLayout();

        // The error type follows the adapter's row count alone: NODATA when empty, HIDE_LAYOUT otherwise. Whether
        // the last request succeeded is not checked.
        if (adapter.getItemCount() == 0) {
            viewBinding.emptyView.setErrorType(EmptyLayout.NODATA);
        } else {
            viewBinding.emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // The superclass runs first, so its pageNum and isRefresh changes are in place before the
        // request.
        requestServiceList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        requestServiceList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // The item is read from the adapter passed in, not the field, and cast to ServiceBean as
        // loaded in requestServiceList.
        ServiceBean serviceBean = (ServiceBean) adapter.getItem(position);
        RouteNavigator.handleService(context, serviceBean);
    }

    /**
     * Left empty: this fragment uses no presenter.
     */
    public void setPresenter(BasePresenter iPresenter) {

    }

    public void setData(Object data) {

    }

    public final void requestServiceList() {
        RequestLiveListParams params = new RequestLiveListParams();
        params.setKeyword(keyword);
        params.setPageNum(pageNum);
        // Always 10 per page, whatever the inherited pageSize holds.
        params.setPageSize(10);
        HttpManager.getInstance()
                .createService(SearchApi.class)
                .searchServices(params.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LifecycleBinder.bind(this))
                .doFinally(this::hideLoading)
                .subscribe(new Observer<SearchBaseListResponse<ServiceBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SearchBaseListResponse<ServiceBean> searchBaseListResponse) {
                        // A failed or empty response changes nothing; hideLoading still runs
                        // afterwards.
                        if (searchBaseListResponse != null && searchBaseListResponse.isSuccess() && searchBaseListResponse.getData() != null) {
                            // A refresh replaces the grid with this page; a load-more appends it.
                            if (isRefresh) {
                                adapter.setList(searchBaseListResponse.getData().getList());
                            } else {
                                adapter.addData(searchBaseListResponse.getData().getList());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
