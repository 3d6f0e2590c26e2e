/*
 * Shows a paged list of live items, each with an appointment button, and keeps each row's
 * appointment flag in step with the server and a local store of appointed ids. Rows come either
 * from a preview list passed in the arguments or from the presenter. The presenter answers through
 * handleLiveResult, which goes through appendNewsList and distinct into the adapter. A tap on the
 * operate button flips the item's flag at once and records the row and its old flag. It then asks
 * the presenter to book or cancel. A success callback updates the local store, and handleError
 * puts the old flag back. Changed rows are rebound with the partial payload 666, and onResume
 * re-reads the flag of the last opened row from the local store.
 */
package app.mynews;

import storage.LocalDataManager;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.RouteNavigator;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.databinding.FragmentBaseNewsListBinding;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsLiveMergeData;
import com.dravator.basic.dao.presenter.news.LiveAppointmentPresenter;
import com.dravator.basic.dao.wrapper.news.LiveAppointWrapper;
import com.dravator.basic.me.R;

import app.me.LiveAppointmentAdapter;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.news.list.BaseRecyclerFragment;


import org.greenrobot.eventbus.ThreadMode;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import org.greenrobot.eventbus.Subscribe;

import com.chad.library.adapter.base.BaseQuickAdapter;

@Route(path = "/me/fragment/LiveAppointmentFragment")
public class LiveAppointmentFragment extends BaseRecyclerFragment<FragmentBaseNewsListBinding> implements
        OnItemChildClickListener, LiveAppointWrapper.View {

    /**
     * Read from the "type" argument. It picks the adapter mode and the request arguments: 2 asks
     * for 60 rows per page instead of 10, and 1 sends 2 instead of 1 as the third argument.
     */
    public int liveType;
    /**
     * Row opened by onItemClick, or -1 when there is none; onResume consumes it once and resets
     * it.
     */
    public int clickedPosition = -1;
    public LiveAppointWrapper.Presenter presenter;
    public LocalDataManager appointmentStore;
    /**
     * Items already shown since the last refresh. Membership goes through NewsItemBean's equals
     * and hashCode.
     */
    public Set<NewsItemBean> displayedItems;
    /**
     * When this is non-empty it is shown instead of making the first network request.
     */
    public List<NewsItemBean> previewList;
    /**
     * Row whose book or cancel request is still in flight, or -1. The success handlers clear it so
     * that handleError only rolls back requests that failed.
     */
    private int pendingAdvancePosition = -1;
    /**
     * Flag the row had before onItemChildClick changed it optimistically, restored by handleError.
     */
    private int pendingAdvanceFlag;

    /**
     * Removes, in place from the caller's list, items already shown and items repeated within the
     * list. On a refresh the seen set is emptied first, so the new first page is not filtered
     * against old rows. Example: seen {A,B} and incoming [B,C,C] on load-more leave [C] and seen
     * {A,B,C}.
     */
    public final void distinct(List<NewsItemBean> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        if (isRefresh) {
            if (null == displayedItems) {
                displayedItems = new HashSet<>();
            } else {
                displayedItems.clear();
            }
        }
        final Iterator<NewsItemBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            final NewsItemBean news = iterator.next();
            if (displayedItems.contains(news)) {
                iterator.remove();
            } else {
                displayedItems.add(news);
            }
        }
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        return new HorizontalDividerItemDecoration.Builder(context)
                .sizeResId(R.dimen.dimen0_5)
                .marginResId(R.dimen.dimen34, R.dimen.dimen16)
                .drawable(R.color.color_ee)
                .build();
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new LiveAppointmentAdapter(context, liveType);
    }

    /**
     * Success callback for a cancel. The item's flag was already set to 0 in onItemChildClick, so
     * this only drops the id from the local store, clears the pending state and rebinds the row.
     */
    @Override
    public void handleCancelAdvance(int pos) {
        NewsItemBean item = (NewsItemBean) adapter.getItem(pos);
        String id = item.getId();
        pendingAdvancePosition = -1;
        appointmentStore.removeAppointment(id);
        ToastUtils.showLong("已取消预约");
        adapter.notifyItemChanged(pos, Integer.valueOf(666));
    }

    /**
     * Success callback for a booking. The flag was already set to 1 before the request, so the row
     * is rebound after the id is added to the local store.
     */
    @Override
    public void handleDoAdvance(int pos) {
        NewsItemBean item = (NewsItemBean) adapter.getItem(pos);
        String id = item.getId();
        pendingAdvancePosition = -1;
        appointmentStore.addAppointment(id);
        adapter.notifyItemChanged(pos, Integer.valueOf(666));
        ToastUtils.showLong("预约成功");
    }

    @Override
    public void handleError(boolean show, String msg, int err_code, String mDetailMsg) {
        finishRefreshLayout();
        emptyLoad.showContent();
        updateEmptyState();
        if (pendingAdvancePosition != -1) {
            NewsItemBean item = (NewsItemBean) adapter.getItem(pendingAdvancePosition);
            if (item != null && item.getLiveBean() != null) {
                item.getLiveBean().setIsAppointment(pendingAdvanceFlag);
                adapter.notifyItemChanged(pendingAdvancePosition, Integer.valueOf(666));
            }
            pendingAdvancePosition = -1;
        }
        if (show) {
            ToastUtils.showLong(mDetailMsg);
        }
    }

    @Override
    public void handleLiveMergeResult(NewsLiveMergeData data) {
        LiveAppointWrapper.View.super.handleLiveMergeResult(data);
    }

    /**
     * A null result on a refresh shows the empty placeholder; on load-more it keeps the current
     * content. Either way paging stops, and appendNewsList(null) clears the list only on a
     * refresh.
     */
    @Override
    public void handleLiveResult(NewsContentResult data) {
        if (data == null) {
            if (isRefresh) {
                emptyLoad.showEmpty(R.drawable.ic_no_data, "暂无内容~");
            } else {
                emptyLoad.showContent();
            }
            noMoreData(true);
            appendNewsList(null);
        } else {
            emptyLoad.showContent();
            noMoreData(data.noMoreData());
            appendNewsList(data.getList());
        }
        updateEmptyState();
    }

    /**
     * Hides the scroll view that showNoContent makes visible.
     */
    public void hideEmptyLayout() {
        viewBinding.nestedScrollView.setVisibility(View.GONE);
    }

    @Override
    public void initBundle(Bundle bundle) {
        if (bundle != null) {
            liveType = bundle.getInt("type");
            previewList = bundle.getParcelableArrayList("livePreviewList");
        }
        super.initBundle(bundle);
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        appointmentStore = new LocalDataManager(context);
        emptyLoad.showLoading();
        presenter = new LiveAppointmentPresenter(context, this, this);
        if (previewList == null || previewList.isEmpty()) {
            requestLiveList();
        } else {
            emptyLoad.showContent();
            appendNewsList(previewList);
        }
    }

    @Override
    public void initWidget(Bundle bundle) {
        super.initWidget(bundle);
        adapter.setOnItemChildClickListener(this);
    }

    /**
     * Only ever shows the no-content view. Callers that add rows hide it through appendNewsList.
     */
    public final void updateEmptyState() {
        if (adapter.getData().size() == 0) {
            showNoContent();
        }
    }

    @Override
    public void onClickEmptyLayout() {
        super.onClickEmptyLayout();
        requestLiveList();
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
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        final int id = view.getId();
        if (id == R.id.iv_operate) {
            if (RouteNavigator.rejectIfNotLoggedIn()) {
                return;
            }
            NewsItemBean item = (NewsItemBean) adapter.getItem(position);
            if (item != null) {
                NewsLiveBean bean = item.getLiveBean();
                if (bean != null) {
                    pendingAdvancePosition = position;
                    pendingAdvanceFlag = bean.getIsAppointment();
                    if (bean.getIsAppointment() == 1 || appointmentStore.isAppointed(item.getId())) {
                        presenter.cancelAdvance(bean.getId(), position);
                        bean.setIsAppointment(0);
                    } else {
                        bean.setIsAppointment(1);
                        presenter.doAdvance(bean.getId(), position);
                    }
                }
            }
        }
    }

    /**
     * Hides the empty layout and ends refresh or load-more. A non-empty list is de-duplicated,
     * then it replaces the data on a refresh or is appended on load-more. An empty or null list on
     * a refresh clears the rows and shows no-content; on load-more it changes nothing. distinct
     * may shrink a list to empty, in which case an empty list is set or appended.
     */
    public final void appendNewsList(List<NewsItemBean> list) {
        hideEmptyLayout();
        finishRefreshLayout();
        if (list != null && !list.isEmpty()) {
            distinct(list);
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
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        super.onItemClick(adapter, view, position);
        NewsItemBean item = (NewsItemBean) adapter.getItem(position);
        RouteNavigator.openNews(context, item);
        this.clickedPosition = position;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        requestLiveList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangedEvent(LoginSuccessEvent event) {
        // Login can change every row's appointment state, so all rows from adapter.getHeaderLayoutCount() on are
        // rebound with the same payload.
        adapter.notifyItemRangeChanged(adapter.getHeaderLayoutCount(), adapter.getData().size(), Integer.valueOf(666));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        requestLiveList();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (clickedPosition != -1) {
            NewsItemBean item = (NewsItemBean) adapter.getItem(clickedPosition);
            if (item != null) {
                NewsLiveBean bean = item.getLiveBean();
                if (bean != null) {
                    bean.setIsAppointment(appointmentStore.isAppointed(item.getId()) ? 1 : 0);
                    adapter.notifyItemChanged(clickedPosition, Integer.valueOf(666));
                }
            }
            clickedPosition = -1;
        }
    }

    /**
     * Example: liveType 2 sends (pageNum, 60, 1, 2), liveType 1 sends (pageNum, 10, 2, 1), and
     * liveType 0 sends (pageNum, 10, 1, 0).
     */
    public final void requestLiveList() {
        this.presenter.requestLiveList(pageNum, liveType == 2 ? 60 : 10, liveType != 1 ? 1 : 2, liveType);
    }

    /**
     * Makes the scroll view visible and switches the embedded empty view to its no-content state.
     */
    public void showNoContent() {
        viewBinding.nestedScrollView.setVisibility(View.VISIBLE);
        viewBinding.emptyView.setErrorType(EmptyLayout.NO_CONTENT);
    }

    @Override
    public void setPresenter(LiveAppointWrapper.Presenter presenter) {
    }
}
