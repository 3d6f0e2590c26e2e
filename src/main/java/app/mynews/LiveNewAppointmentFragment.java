/*
 * Shows a paged list of live items with a book or cancel button, using only a local store of
 * appointed ids to decide each row's state. Rows come from a preview list in the arguments or from
 * the presenter through handleLiveResult, appendLiveList and distinct. When liveType is 0, every
 * newly listed item id is written into the local store. A button tap sends a single doAdvance
 * request with handle 1 to book or 2 to cancel. Success updates the local store and posts a
 * LiveStateEvent on the EventBus. After a row is opened, such an event rebinds that row when
 * liveType is 2, or removes it when the event reports a cancellation.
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
import com.dravator.basic.core.databinding.FragmentBaseNewsListBinding;
import com.dravator.basic.dao.model.events.LiveStateEvent;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult2;
import com.dravator.basic.dao.model.response.news.NewsLiveMergeData2;
import com.dravator.basic.dao.presenter.news.LiveNewAppointmentPresenter;
import com.dravator.basic.dao.wrapper.news.LiveNewAppointWrapper;
import com.dravator.basic.me.R;

import app.me.LiveAppointmentAdapter2;


import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.news.list.BaseRecyclerFragment;

import org.greenrobot.eventbus.ThreadMode;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.chad.library.adapter.base.BaseQuickAdapter;

@Route(path = "/me/fragment/LiveNewAppointmentFragment")
public class LiveNewAppointmentFragment extends BaseRecyclerFragment<FragmentBaseNewsListBinding> implements
        OnItemChildClickListener, LiveNewAppointWrapper.View {

    public int liveType;
    /**
     * Row opened by onItemClick, or -1. onLiveStateChangedEvent consumes it and resets it.
     */
    public int clickedPosition = -1;
    public LiveNewAppointWrapper.Presenter presenter;
    public LocalDataManager appointmentStore;
    /**
     * Items shown since the last refresh, matched through LiveNewBean's equals and hashCode.
     */
    public Set<LiveNewBean> displayedItems;
    public List<LiveNewBean> previewList;

    /**
     * Drops, in place, items already shown or repeated within the list, and empties the seen set
     * first on a refresh. With liveType 0, each newly kept id is also added to the local store.
     * That makes onItemChildClick treat those rows as booked, so their button sends handle 2.
     */
    public final void distinct(List<LiveNewBean> list) {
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
        final Iterator<LiveNewBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            final LiveNewBean news = iterator.next();
            if (displayedItems.contains(news)) {
                iterator.remove();
            } else {
                if (liveType == 0 && !appointmentStore.isAppointed(news.getId())) {
                    appointmentStore.addAppointment(news.getId());
                }
                displayedItems.add(news);
            }
        }
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Same divider as the older list, but one is also drawn after the last row.
        return new HorizontalDividerItemDecoration.Builder(context)
                .sizeResId(R.dimen.dimen0_5)
                .marginResId(R.dimen.dimen34, R.dimen.dimen16)
                .drawable(R.color.color_ee)
                .showLastDivider()
                .build();
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new LiveAppointmentAdapter2(context, liveType);
    }

    /**
     * Success callback for doAdvance. Handle 1 counts as a booking and any other value as a
     * cancellation. The posted event carries true only for 1, and the id is added to or removed
     * from the local store to match.
     */
    @Override
    public void handleDoAdvance(int pos, int handle) {
        LiveNewBean item = (LiveNewBean) adapter.getItem(pos);
        String id = item.getId();
        adapter.notifyItemChanged(pos, Integer.valueOf(666));
        EventBus.getDefault().post(new LiveStateEvent(id, handle == 1));
        if (handle == 1) {
            appointmentStore.addAppointment(id);
            ToastUtils.showLong("预约成功");
        } else {
            appointmentStore.removeAppointment(id);
            ToastUtils.showLong("已取消预约");
        }
    }

    @Override
    public void handleError(boolean show, String msg, int err_code, String detail_msg) {
        finishRefreshLayout();
        emptyLoad.showContent();
        updateEmptyState();
    }

    @Override
    public void handleLiveMergeResult(NewsLiveMergeData2 data) {
        LiveNewAppointWrapper.View.super.handleLiveMergeResult(data);
    }

    @Override
    public void handleLiveResult(NewsContentResult2 data) {
        if (data == null) {
            emptyLoad.showEmpty(R.drawable.ic_no_data, "暂无内容~");
            appendLiveList(null);
        } else {
            emptyLoad.showContent();
            noMoreData(data.noMoreData());
            appendLiveList(data.getList());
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
        presenter = new LiveNewAppointmentPresenter(context, this, this);
        if (previewList == null || previewList.isEmpty()) {
            requestLiveList();
        } else {
            emptyLoad.showContent();
            appendLiveList(previewList);
        }
    }

    @Override
    public void initWidget(Bundle bundle) {
        super.initWidget(bundle);
        adapter.setOnItemChildClickListener(this);
    }

    /**
     * Only shows the no-content view; appendLiveList is what hides it.
     */
    public final void updateEmptyState() {
        if (adapter.getData().size() == 0) {
            showNoContent();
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
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        final int id = view.getId();
        if (id == R.id.iv_operate) {
            if (RouteNavigator.rejectIfNotLoggedIn()) {
                return;
            }
            LiveNewBean item = (LiveNewBean) adapter.getItem(position);
            if (item != null) {
                if (appointmentStore.isAppointed(item.getId())) {
                    presenter.doAdvance(item.getId(), position, 2);// 取消
                } else {
                    presenter.doAdvance(item.getId(), position, 1);// 预约
                }
            }
        }
    }

    /**
     * Hides the empty layout and ends refresh or load-more. A non-empty list is de-duplicated,
     * then it replaces the data on a refresh or is appended otherwise. A null or empty list clears
     * the rows only on a refresh and then shows no-content.
     */
    public final void appendLiveList(List<LiveNewBean> list) {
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
        LiveNewBean item = (LiveNewBean) adapter.getItem(position);
        RouteNavigator.openLiveNews(context, item);
        this.clickedPosition = position;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveStateChangedEvent(LiveStateEvent event) {
        if (clickedPosition != -1) {
            if (event != null) {
                boolean order = event.getOrder();
                if (liveType == 2) {
                    adapter.notifyItemChanged(clickedPosition, Integer.valueOf(666));
                } else {
                    if (!order) {
                        adapter.removeAt(clickedPosition);
                        updateEmptyState();
                    }
                }
            }
            clickedPosition = -1;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        requestLiveList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangedEvent(LoginSuccessEvent event) {
        // The whole range from adapter.getHeaderLayoutCount() is rebound because login can change every row's state.
        adapter.notifyItemRangeChanged(adapter.getHeaderLayoutCount(), adapter.getData().size(), Integer.valueOf(666));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        requestLiveList();
    }

    public final void requestLiveList() {
        // Example: liveType 2 sends (pageNum, 60, 1, 2), liveType 1 sends (pageNum, 10, 2, 1), and
        // liveType 0 sends (pageNum, 10, 1, 0).
        this.presenter.requestLiveList(pageNum, liveType == 2 ? 60 : 10, liveType != 1 ? 1 : 2, liveType);
    }

    /**
     * Shows the scroll view and the shared empty placeholder rather than the embedded empty view's
     * state.
     */
    public void showNoContent() {
        viewBinding.nestedScrollView.setVisibility(View.VISIBLE);
        emptyLoad.showEmpty(R.drawable.ic_no_data, "暂无内容~");
    }

    @Override
    public void setPresenter(LiveNewAppointWrapper.Presenter presenter) {
    }
}
