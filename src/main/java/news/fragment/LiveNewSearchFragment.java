/*
 * Shows a paged list of live-news search results for a keyword that arrives in the bundle under
 * "searchKey". initData creates and starts one LiveNewAppointmentPresenter. requestNewsList packs
 * pageNum, pageSize and the keyword into LiveNewSearchListParams for that presenter, which answers
 * through handleLiveResult or handleError. Results replace the adapter list on refresh and are
 * appended on load-more. Empty or missing results fall to showNoContent, and onDestroy releases
 * the presenter.
 */
package news.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.databinding.FragmentBaseNewsListBinding;
import com.dravator.basic.dao.model.params.live.LiveNewSearchListParams;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult2;
import com.dravator.basic.dao.model.response.news.NewsLiveMergeData2;
import com.dravator.basic.dao.presenter.news.LiveNewAppointmentPresenter;
import com.dravator.basic.dao.wrapper.news.LiveNewAppointWrapper;

import java.util.List;

import app.news.adapter2.LiveNewAdapter;
import app.news.list.NewsListFragment;
import app.util.RouteNavigator;
import com.chad.library.adapter.base.BaseQuickAdapter;

@Route(path = "/news/LiveNewSearchFragment")
public class LiveNewSearchFragment extends NewsListFragment implements LiveNewAppointWrapper.View {

    public LiveNewAppointWrapper.Presenter presenter;
    public String searchKey;


    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new LiveNewAdapter();
    }

    @Override
    public void initBundle(Bundle bundle) {
        // A null bundle leaves searchKey null, so requests carry a null keyword and showNoContent
        // uses the base empty view.
        if (bundle != null) {
            searchKey = bundle.getString("searchKey");
        }
        super.initBundle(bundle);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The guard means a repeated initData keeps the existing presenter instead of creating and
        // starting a second one.
        if (presenter == null) {
            presenter = new LiveNewAppointmentPresenter(context, this, this);
            presenter.start();
        }
    }

    @Override
    public void setPresenter(LiveNewAppointWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleError(boolean secondFloor, String errMsg, int errCode, String requestTag) {
        // Steps the page counter back after a failure, so a failed page 3 leaves pageNum at 2;
        // values of 1 or less are left alone. The empty state is shown even when the failure came
        // from load-more.
        if (pageNum > 1) {
            pageNum--;
        }
        showNoContent();
        finishRefreshLayout();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
        // The cast assumes every row of LiveNewAdapter holds a LiveNewBean.
        LiveNewBean item = (LiveNewBean) baseQuickAdapter.getItem(i);
        RouteNavigator.openLiveNews(context, item);
    }

    @Override
    public void requestNewsList() {
        super.requestNewsList();
        LiveNewSearchListParams params = new LiveNewSearchListParams();
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        params.setKeyword(searchKey);
        // The presenter must already exist, so this works only after initData has run.
        presenter.requestSearchLiveList(params);
    }

    @Override
    public void showNoContent() {
        // Null or empty key uses the base empty view. With a key, the scroll view stays visible
        // and the empty view gets NO_SEARCH_RESULT.
        if (TextUtils.isEmpty(searchKey)){
            super.showNoContent();
        }else {
            ((FragmentBaseNewsListBinding) viewBinding).nestedScrollView.setVisibility(View.VISIBLE);
            ((FragmentBaseNewsListBinding) viewBinding).emptyView.setErrorType(EmptyLayout.NO_SEARCH_RESULT);
        }

    }

    @Override
    public void handleLiveResult(NewsContentResult2 result) {
        if (result != null) {
            List<LiveNewBean> list = result.getList();
            // On refresh an empty or null list is still passed to setList so earlier results are
            // cleared before the empty state shows. On load-more an empty page appends nothing and
            // only stops the refresh indicator.
            if (isRefresh) {
                if (list != null && !list.isEmpty()) {
                    adapter.setList(list);
                } else {
                    adapter.setList(list);
                    showNoContent();
                }
                finishRefreshLayout();
            } else {
                if (list != null && !list.isEmpty()) {
                    adapter.addData(list);
                }
                finishRefreshLayout();
            }
        } else {
            // A null result is treated like an empty one, on refresh and on load-more alike.
            showNoContent();
            finishRefreshLayout();
        }

    }

    /**
     * Defers to the interface's default, so advance and merge callbacks do nothing specific to
     * this screen.
     */
    @Override
    public void handleDoAdvance(int flag, int articleId) {
        LiveNewAppointWrapper.View.super.handleDoAdvance(flag,articleId);

    }

    @Override
    public void handleLiveMergeResult(NewsLiveMergeData2 liveMergeData2) {
        LiveNewAppointWrapper.View.super.handleLiveMergeResult(liveMergeData2);
    }


}
