/*
 * Lists live news items, either from a list handed over in the bundle under "liveOnList" or, when
 * that list is absent or empty, fetched page by page through
 * LiveAppointmentPresenter.requestLiveList. Refresh and load-more both run the base callback first
 * and then loadLiveList. Results come back through handleLiveResult into handleNewsList, which
 * calls distinct on them and then replaces or appends rows depending on isRefresh. Taps open the
 * news item, passing the channel id and name when a channel was supplied.
 */
package news.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;


import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsLiveMergeData;
import com.dravator.basic.dao.presenter.news.LiveAppointmentPresenter;
import com.dravator.basic.dao.wrapper.news.LiveAppointWrapper;
import com.dravator.basic.news.R;

import java.util.ArrayList;
import java.util.List;

import app.news.adapter2.LiveOnListAdapter;
import app.news.list.NewsListFragment;
import app.util.RouteNavigator;
import com.chad.library.adapter.base.BaseQuickAdapter;

@Route(path = "/news/fragment/LiveOnListFragment")
public class LiveOnListFragment extends NewsListFragment implements LiveAppointWrapper.View {
    public List<NewsItemBean> liveOnList;
    public LiveAppointWrapper.Presenter presenter;
    public ChannelBean channel;

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Draws a half-unit divider line with a 12-unit side margin, using the shape_divider
        // drawable.
        return new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(context)
                .sizeResId(R.dimen.dimen0_5)
                .marginResId(R.dimen.dimen12)
                .drawable(R.drawable.shape_divider)
                .build();
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new LiveOnListAdapter();
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            channel = bundle.getParcelable("channel");
            liveOnList = bundle.getParcelableArrayList("liveOnList");
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // A new presenter is created on every initData call, and it must exist before loadLiveList
        // runs.
        presenter = new LiveAppointmentPresenter(context, this, this);
        if (liveOnList != null && !liveOnList.isEmpty()) {
            // A non-empty handed-over list is shown directly and no first request is made.
            handleNewsList(liveOnList);
        } else {
            loadLiveList();
        }
    }

    /**
     * Left empty, so the presenter field is set only in initData.
     */
    @Override
    public void setPresenter(LiveAppointWrapper.Presenter presenter) {

    }

    /**
     * Errors are ignored here: the refresh indicator is not finished and no empty state is shown.
     */
    @Override
    public void handleError(boolean secondFloor, String errMsg, int errCode, String requestTag) {

    }

    @Override
    public void handleCancelAdvance(int articleId) {
        LiveAppointWrapper.View.super.handleCancelAdvance(articleId);
    }

    @Override
    public void handleDoAdvance(int articleId) {
        LiveAppointWrapper.View.super.handleDoAdvance(articleId);
    }

    @Override
    public void handleLiveMergeResult(NewsLiveMergeData liveDetail) {
        LiveAppointWrapper.View.super.handleLiveMergeResult(liveDetail);
    }

    @Override
    public void handleLiveResult(NewsContentResult result) {
        // The refresh indicator is stopped before the null check, so a null result still ends the
        // spinner but leaves the rows unchanged.
        finishRefreshLayout();
        if (result != null) {
            handleNewsList(result.getList());
        }
    }

    @Override
    public void handleNewsList(List<NewsItemBean> list) {
        // The empty layout is hidden first and shown again only when a refresh yields no rows.
        hideEmptyLayout();
        finishRefreshLayout();
        if (list != null && !list.isEmpty()) {
            distinct(list);
            if (isRefresh) {
                adapter.setList(list);
            } else {
                adapter.addData(list);
            }
        } else {
            // An empty load-more page leaves the existing rows untouched.
            if (isRefresh) {
                adapter.setList(new ArrayList<>());
                // getItemCount may count rows beyond the data list, so the empty state appears
                // only when nothing at all remains.
                if (adapter.getItemCount() == 0) {
                    showNoContent();
                }
            }
        }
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
        NewsItemBean item = (NewsItemBean) baseQuickAdapter.getItem(i);
        // Without a channel from the bundle, the item opens without channel context.
        if (channel == null) {
            RouteNavigator.openNews(context, item);
        } else {
            RouteNavigator.openNewsWithChannel(context, item, null, channel.getId(), channel.getName());
        }
    }

    public final void loadLiveList() {
        // onRefresh and onLoadMore call super before this, so any paging state the base updates is
        // in place when pageNum is read.
        presenter.requestLiveList(pageNum, pageSize, 2, 2);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        loadLiveList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        loadLiveList();
    }
}
