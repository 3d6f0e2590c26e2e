/*
 * Shows the all-types search result list for a keyword and reports it to analytics. The factory
 * stores the bean, keyword and channel label, and initBundle restores them. getData builds the
 * same channel request as the channel search but sends it through presenter.mergeRequest. The
 * answer arrives in handMergeRequest, which fills the list and sets page properties for the result
 * page that onResume starts and onPause ends. initWidget switches load-more off, so lazy resume
 * and refresh are the triggers left.
 */
package search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import androidx.annotation.NonNull;

import com.quick.qt.analytics.QtTrackAgent;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.params.news.GetChannelAllContentsParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.presenter.main.SearchNewsFragmentPresenter;
import com.dravator.basic.dao.wrapper.main.SearchNewsFragmentWrapper;

import app.news.adapter.NewsListAdapter;

import app.news.list.NewsListFragment;

import java.util.HashMap;
import java.util.Map;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class MergeSearchFragment extends NewsListFragment implements SearchNewsFragmentWrapper.View {
    public static final String CHANNEL_BEAN_KEY = "channel_bean";
    public ChannelBean channelBean;
    public String searchKey;
    /**
     * Channel label used only in the analytics properties; the request does not carry it.
     */
    public String searchChannel;
    public SearchNewsFragmentWrapper.Presenter presenter;

    public static MergeSearchFragment newInstance(ChannelBean channelBean, String keyword, String searchChannel) {
        MergeSearchFragment mergeSearchFragment = new MergeSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(CHANNEL_BEAN_KEY, channelBean);
        bundle.putString("search_key", keyword);
        bundle.putString("search_channel", searchChannel);
        mergeSearchFragment.setArguments(bundle);
        return mergeSearchFragment;
    }

    public static MergeSearchFragment newVirtualInstance(String channelCode, String keyword, String searchChannel) {
        ChannelBean channelBean = new ChannelBean();
        channelBean.setId(channelCode);
        channelBean.setVirtual(true);
        return newInstance(channelBean, keyword,searchChannel);
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {

        return super.getDividerItemDecoration();
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        // A plain NewsListAdapter whatever the channel type, unlike the channel search.
        return new NewsListAdapter(context);
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        channelBean = bundle.getParcelable(CHANNEL_BEAN_KEY);
        searchKey = bundle.getString("search_key");
        searchChannel = bundle.getString("search_channel");
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);

        // The null check keeps a presenter already set through setPresenter.
        if (presenter == null) {
            presenter = new SearchNewsFragmentPresenter(context, this);
        }
    }

    @Override
    public void initWidget(Bundle bundle) {
        super.initWidget(bundle);

        // Turns off pull-up paging, so the list holds what a single request returns.
        viewBinding.refreshLayout.setEnableLoadMore(false);

        if(adapter instanceof NewsListAdapter){
            ((NewsListAdapter) adapter).setChannelBean(channelBean);
        }
    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();

        showLoading();

        // Fetched on each lazy resume after the loading state is shown.
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);

        getData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);

        getData();
    }

    public final void getData() {
        GetChannelAllContentsParams requestParam = new GetChannelAllContentsParams();
        // Same id and code rules as the channel search: a virtual bean sends no channelId and uses
        // its id as the code.
        if(!channelBean.isVirtual()){
            String channelId = TextUtils.equals(channelBean.getSourceType(), "other") ? channelBean.getOtherChannelId() : channelBean.getId();
            requestParam.setChannelId(channelId);
        }
        requestParam.setChannelCode(channelBean.isVirtual() ? channelBean.getId() : channelBean.getAlias());
        requestParam.setPageNum(pageNum);
        requestParam.setPageSize(pageSize);
        requestParam.setKeyword(searchKey);
        requestParam.setColor(AppThemeInstance.getInstance().getThemeColorHex());

        // mergeRequest answers through handMergeRequest, not handleChannelAllContentsResult.
        presenter.mergeRequest(requestParam);
    }

    @Override
    public void handleChannelAllContentsResult(NewsContentResult newsContentResult) {
        noMoreData(newsContentResult.noMoreData());
        handleNewsList(newsContentResult.getList());
    }

    @Override
    public void handMergeRequest(NewsContentResult newsContentResult) {
        // Fills the list with the normal result handling before reporting.
        handleChannelAllContentsResult(newsContentResult);


        // The page is started in onResume and ended in onPause under the same name.
        Map<String,Object> param = new HashMap<>();
        // The count is the size of this response's list alone: a response with 12 rows reports 12.
        param.put("search_result_num", newsContentResult.getList().size());
        param.put("search_keyword",searchKey);
        param.put("search_channel",searchChannel);
        param.put("search_type","\u5168\u90e8");
        QtTrackAgent.setPageProperty(context, "hs_result_page", param);

    }

    @Override
    public void handleError(boolean isListError, String apiName, int code, String errorMsg) {
        // Every error, whatever the api, switches to NO_SEARCH_RESULT, even when rows are already
        // shown.
        viewBinding.nestedScrollView.setVisibility(View.VISIBLE);
        viewBinding.emptyView.setErrorType(EmptyLayout.NO_SEARCH_RESULT);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }



    @Override
    public void setPresenter(SearchNewsFragmentWrapper.Presenter presenter) {
        // Replaces the presenter that getData uses.
        this.presenter = presenter;
    }

    @Override
    public void onResume() {
        super.onResume();
        QtTrackAgent.onPageStart("hs_result_page");
    }

    @Override
    public void onPause() {
        super.onPause();
        QtTrackAgent.onPageEnd("hs_result_page");
    }

    /**
     * Empties the rows by passing null to setList; it makes no request and leaves the empty view
     * as it is.
     */
    public void clearList() {
        adapter.setList(null);
    }
}
