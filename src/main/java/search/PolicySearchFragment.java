/*
 * Searches policy documents by keyword and lists them with dividers, calling SearchApi directly
 * instead of a presenter. initData reads the keyword from the arguments, gives it to the adapter
 * and loads the first page. Refresh and load-more request again with the inherited pageNum and a
 * fixed page size of 30. A response replaces the list when isRefresh is set and appends otherwise,
 * and doFinally calls hideLoading, which ends the refresh animation and sets the empty view from
 * the row count. Tapping a row opens a web page built from the item's id and formatted creation
 * time.
 */
package search;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.util.RouteNavigator;
import app.util2.UrlUtils;

import com.blankj.utilcode.util.TimeUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.dao.model.params.live.RequestLiveListParams;
import com.dravator.basic.dao.model.response.news.CqljPolicyBean;
import com.dravator.basic.dao.model.response.search.SearchBaseListResponse;
import com.dravator.basic.main.R;

import io.reactivex.Observer;

import api.SearchApi;

import app.news.adapter.PolicyListAdapter;

import app.network.HttpManager;

import app.channel.LifecycleBinder;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import com.dravator.basic.dao.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.news.list.BaseRecyclerFragment;

import com.dravator.basic.core.databinding.FragmentBaseNewsListBinding;

public class PolicySearchFragment extends BaseRecyclerFragment<FragmentBaseNewsListBinding> {
    public String keyword;

    public static PolicySearchFragment newInstance(String keyword) {
        Bundle bundle = new Bundle();
        bundle.putString("search_key", keyword);
        PolicySearchFragment policySearchFragment = new PolicySearchFragment();
        policySearchFragment.setArguments(bundle);
        return policySearchFragment;
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new PolicyListAdapter();
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        // A thin divider, inset by dimen20, in the theme's small background colour.
        return new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(context)
                .marginResId(R.dimen.dimen20)
                .colorResId(R.color.theme_small_bg_color)
                .sizeResId(R.dimen.dimen0_5)
                .build();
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
            ((PolicyListAdapter) adapter).setKeyword(keyword);
            requestPolicyList();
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
        requestPolicyList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        requestPolicyList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // Rows are CqljPolicyBean, as loaded in requestPolicyList.
        CqljPolicyBean policyBean = (CqljPolicyBean) adapter.getData().get(position);
        // The creation time string is parsed with TimeUtils' default pattern and written again as
        // yyyy/MM/dd.
        String formatTime = TimeUtils.millis2String(TimeUtils.string2Millis(policyBean.getCreateTime()), "yyyy/MM/dd");
        String url = "https://h5.news.example/statics/h5-lemma/index.html#/pages/policy/policy";
        Map<String, Object> params = new HashMap<>();
        params.put("id", policyBean.getId());
        params.put("time", formatTime);
        // The id and formatted time are added as query parameters, and the result is opened
        // through RouteNavigator.
        url = UrlUtils.appendParams(url, params);
        RouteNavigator.openUrl(requireContext(), url);
    }


    /**
     * Left empty: this fragment uses no presenter.
     */
    public void setPresenter(BasePresenter iPresenter) {

    }

    public void setData(Object data) {

    }

    public final void requestPolicyList() {
        RequestLiveListParams params = new RequestLiveListParams();
        params.setKeyword(keyword);
        params.setPageNum(pageNum);
        // Always 30 per page, whatever the inherited pageSize holds.
        params.setPageSize(30);
        HttpManager.getInstance()
                .createService(SearchApi.class)
                .searchPolicies(params.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LifecycleBinder.bind(this))
                .doFinally(this::hideLoading)
                .subscribe(new Observer<SearchBaseListResponse<CqljPolicyBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SearchBaseListResponse<CqljPolicyBean> searchBaseListResponse) {
                        // A failed or empty response changes nothing; hideLoading still runs
                        // afterwards.
                        if (searchBaseListResponse != null && searchBaseListResponse.isSuccess() && searchBaseListResponse.getData() != null) {
                            // A refresh replaces the rows with this page; a load-more appends it.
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
