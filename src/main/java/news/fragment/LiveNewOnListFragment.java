/*
 * Lists live on-air items of type LiveNewBean in a single column with dividers. The first list may
 * arrive in the arguments under "liveOnList". When that list is missing or empty, the presenter is
 * asked for a page instead. Presenter results and the argument list both go through showList,
 * which replaces items on refresh and appends them on load-more. The merge and appointment
 * callbacks fall back to the interface defaults.
 */
package news.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult2;
import com.dravator.basic.dao.model.response.news.NewsLiveMergeData2;
import com.dravator.basic.dao.presenter.news.LiveNewAppointmentPresenter;
import com.dravator.basic.dao.wrapper.news.LiveNewAppointWrapper;
import com.dravator.basic.news.R;

import java.util.ArrayList;
import java.util.List;

import app.news.list.NewsListFragment;

import app.news.adapter2.LiveNewAdapter;

import app.util.RouteNavigator;

import com.chad.library.adapter.base.BaseQuickAdapter;

@Route(path = "/news/fragment/LiveNewOnListFragment")
public class LiveNewOnListFragment extends NewsListFragment implements LiveNewAppointWrapper.View {
    public ChannelBean channel;
    /**
     * Read once in initData to decide whether the first request can be skipped.
     */
    public List<LiveNewBean> liveOnList;
    public LiveNewAppointWrapper.Presenter presenter;

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        // The divider size, side margin and drawable come from resources.
        return new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(context)
                .sizeResId(R.dimen.dimen0_5)
                .marginResId(R.dimen.dimen12)
                .drawable(R.drawable.shape_divider)
                .build();
    }

    @Override
    public void initBundle(Bundle arguments) {
        super.initBundle(arguments);
        // Null arguments leave channel and liveOnList null, which leads to a network request in
        // initData.
        if (arguments != null) {
            channel = arguments.getParcelable("channel");
            liveOnList = arguments.getParcelableArrayList("liveOnList");
        }
    }

    @Override
    public void initData(Bundle arguments) {
        super.initData(arguments);

        presenter = new LiveNewAppointmentPresenter(context, this, this);
        // The presenter is built before this check, because requestList uses it.
        if (liveOnList == null || liveOnList.isEmpty()) {
            requestList();
        } else {
            showList(liveOnList);
        }
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new LiveNewAdapter();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        requestList();
    }

    @Override
    public void onLoadMore(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        requestList();
    }

    public final void requestList() {
        // Uses the fixed arguments 2 and 2, where the appointment grids use 3 and 2.
        presenter.requestLiveList(pageNum, pageSize, 2, 2);
    }

    @Override
    public void setPresenter(LiveNewAppointWrapper.Presenter mPresenter) {

    }

    @Override
    public void handleLiveMergeResult(NewsLiveMergeData2 liveMergeData) {
        // Delegates to the interface default.
        LiveNewAppointWrapper.View.super.handleLiveMergeResult(liveMergeData);
    }

    @Override
    public void handleDoAdvance(int position, int status) {
        // Delegates to the interface default.
        LiveNewAppointWrapper.View.super.handleDoAdvance(position, status);
    }

    @Override
    public void handleLiveResult(NewsContentResult2 newsContentResult) {
        finishRefreshLayout();
        if (newsContentResult != null) {
            // A null result leaves the list unchanged, with the refresh already finished.
            showList(newsContentResult.getList());
        }
    }

    @Override
    public void handleError(boolean overTime, String success, int code, String msg) {
        if (pageNum > 1) {
            // pageNum is never reduced below 1.
            pageNum--;
        }
        finishRefreshLayout();
    }

    public void showList(List<LiveNewBean> list) {
        // The empty layout is hidden first and shown again below only if a refresh leaves nothing.
        hideEmptyLayout();
        finishRefreshLayout();
        if (list != null && !list.isEmpty()) {
            if (isRefresh) {
                // On refresh the list goes to setList(), on load-more to addData().
                adapter.setList(list);
            } else {
                adapter.addData(list);
            }
        } else if (isRefresh) {
            adapter.setList(new ArrayList<>());
            // No-content appears only if the adapter reports zero items after clearing.
            if (adapter.getItemCount() == 0) {
                showNoContent();
            }
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Items are cast to LiveNewBean and opened with no channel data attached.
        LiveNewBean bean = (LiveNewBean) adapter.getItem(position);
        RouteNavigator.openLiveNews(context, bean);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set to null after destroy so it is not destroyed twice.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }
}
