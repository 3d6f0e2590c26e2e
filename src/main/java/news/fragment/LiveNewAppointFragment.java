/*
 * Shows live items of type LiveNewBean in a two-column grid under one full-width
 * LiveNewFragmentRecycleViewHeader. requestList sends refresh and load-more requests to the
 * presenter. handleLiveMergeResult replaces the grid and builds or updates the header.
 * handleLiveResult appends a page. A merge result counts as empty only when playback, on-air,
 * preview and recommend sources are all empty. handleError shows the empty view only when the grid
 * has no items and no header. Channel analytics timing follows resume and pause.
 */
package news.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.widget.GridSpaceDecoration;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.widget.SmartRefreshHeaderView;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult2;
import com.dravator.basic.dao.model.response.news.NewsLiveMergeData2;
import com.dravator.basic.dao.presenter.news.LiveNewAppointmentPresenter;
import com.dravator.basic.dao.wrapper.news.LiveNewAppointWrapper;
import com.dravator.basic.news.R;
import com.dravator.basic.news.widget.header.LiveNewFragmentRecycleViewHeader;
import com.dravator.xinhuasdk.databinding.FragmentBaseRecyclerViewBinding;

import app.channel.FeatureSwitch;

import java.util.ArrayList;

import app.news.list.BaseRecyclerFragment;

import app.analytics.Analytics;

import app.util.RouteNavigator;

import app.util2.DensityUtils;

import app.news.adapter2.LiveNewAppointAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 预约直播（新）
 *
 * 另见：{@link LiveAppointFragment}
 */
@Route(path = "/news/fragment/liveNewFragment")
public class LiveNewAppointFragment extends BaseRecyclerFragment<FragmentBaseRecyclerViewBinding>
        implements LiveNewAppointWrapper.View {

    /**
     * Built in initData and set to null in onDestroy. requestList uses it without a null check.
     */
    public LiveNewAppointWrapper.Presenter presenter;
    /**
     * May be null. Analytics and channel stamping of clicked items are then skipped.
     */
    public ChannelBean channel;
    /**
     * Created once on the first merge result and updated in place on later ones.
     */
    public LiveNewFragmentRecycleViewHeader headerView;

    @Override
    public void initBundle(Bundle arguments) {
        super.initBundle(arguments);
        // arguments must be non-null here, since it is not checked.
        channel = arguments.getParcelable("channel");
    }

    @Override
    public void initData(Bundle arguments) {
        super.initData(arguments);
        presenter = new LiveNewAppointmentPresenter(context, this, this);
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        // A 12dp gap in pixels. Header count 1 matches the single header view added on merge.
        GridSpaceDecoration itemDecoration = new GridSpaceDecoration((int) DensityUtils.dp2px(context, 12.0F), true);
        itemDecoration.setHeaderCount(1);
        itemDecoration.setFooterCount(0);
        return itemDecoration;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Two spans per row. Position 0 takes both only when a header is present.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 0 fills both columns only when adapter.getHeaderLayoutCount() is non-zero.
                if (position == 0) {
                    // 第一个item占据一整行
                    if (adapter.getHeaderLayoutCount() == 0) {
                        return 1;
                    } else {
                        return 2;
                    }
                }
                return 1;
            }
        });
        return gridLayoutManager;
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new LiveNewAppointAdapter();
    }

    @Override
    public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // requestList branches on isRefresh.
        requestList();
    }

    @Override
    public void onLoadMore(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Load-more goes through requestList, like refresh.
        requestList();
    }


    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        reportResume();
        // The loading view remains until a callback calls hide or showEmpty.
        emptyLoad.showLoading();
        requestList();
    }

    public final void requestList() {
        if (isRefresh) {
            // Refresh branch passes only pageNum.
            presenter.requestLiveListByState(pageNum);
        } else {
            // Load-more passes pageNum, pageSize and the fixed arguments 3 and 2.
            presenter.requestLiveList(pageNum, pageSize, 3, 2);
        }
    }

    /**
     * The incoming presenter is ignored in favour of the one built in initData.
     */
    @Override
    public void setPresenter(LiveNewAppointWrapper.Presenter mPresenter) {

    }

    @Override
    public void handleLiveMergeResult(NewsLiveMergeData2 liveMergeData) {
        // Calls refreshLayout.finishRefresh directly instead of finishRefreshLayout, before any
        // early return.
        refreshLayout.finishRefresh();
        if (liveMergeData == null) {
            emptyLoad.showEmpty(R.drawable.ic_no_data, "暂无内容~");
            return;
        }
        NewsContentResult2 livePlaybackResult = liveMergeData.getLivePlaybackResult();
        NewsContentResult2 liveOnListResult = liveMergeData.getLiveOnListResult();
        NewsContentResult2 livePreviewListResult = liveMergeData.getLivePreviewListResult();
        NewsContentResult2 liveRecommendResult = liveMergeData.getLiveRecommendResult();
        boolean livePlaybackEmpty = livePlaybackResult == null || livePlaybackResult.getList() == null || livePlaybackResult.getList().isEmpty();
        boolean liveOnEmpty = liveOnListResult == null || liveOnListResult.getList() == null || liveOnListResult.getList().isEmpty();
        boolean livePreviewEmpty = livePreviewListResult == null || livePreviewListResult.getList() == null || livePreviewListResult.getList().isEmpty();
        // Recommend data is a fourth source. Example: only recommend has 1 item, so the merge is
        // not empty, the grid is cleared and the header gets the data.
        boolean liveRecommendEmpty = liveRecommendResult == null || liveRecommendResult.getList() == null || liveRecommendResult.getList().isEmpty();
        if (livePlaybackEmpty && liveOnEmpty && livePreviewEmpty && liveRecommendEmpty) {
            emptyLoad.showEmpty(R.drawable.ic_no_data, "暂无内容~");
            return;
        }
        emptyLoad.hide();
        if (!livePlaybackEmpty) {
            noMoreData(livePlaybackResult.noMoreData());
            // Only the playback list fills the grid and sets the end-of-data flag.
            adapter.setList(livePlaybackResult.getList());
            // The themed refresh header is rebuilt on each merge with playback data when the
            // switch is on and the theme is not mode two.
            if (FeatureSwitch.useThemedRefreshHeader()  && !AppThemeInstance.getInstance().isModeTwo()) {
                //蒙版主题样式颜色
                int mCommonColor = AppThemeInstance.getInstance().getPrimaryColorValue();
                SmartRefreshHeaderView header = new SmartRefreshHeaderView(context);
                header.setPrimaryColor(mCommonColor);
                header.setStatusTextColor(Color.WHITE);
                header.setProgressColor(Color.WHITE);
                refreshLayout.setRefreshHeader(header);
            }
        } else {
            // Empty playback clears grid items left from an earlier merge.
            adapter.setList(new ArrayList<>());
        }
        // Updates in place only when both adapter.getHeaderLayout() and headerView are non-null.
        if (adapter.getHeaderLayout() != null && headerView != null) {
            headerView.setNewsLiveMergeData(liveMergeData);
        } else {
            if (headerView == null) {
                headerView = new LiveNewFragmentRecycleViewHeader(context, channel);
                // The new header receives data before being added. An existing header keeps its
                // last data on this path.
                headerView.setNewsLiveMergeData(liveMergeData);
            }
            // adapter.addHeaderView() runs whenever this branch is taken, even if headerView already existed.
            adapter.addHeaderView(headerView);
        }
    }

    @Override
    public void handleDoAdvance(int position, int status) {
        // Delegates to the interface default.
        LiveNewAppointWrapper.View.super.handleDoAdvance(position, status);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        super.onItemClick(adapter, view, position);
        // Items are cast to LiveNewBean, so the adapter must hold only that type.
        LiveNewBean news = (LiveNewBean) adapter.getItem(position);
        if (channel != null) {
            // The channel id and name are written onto the clicked bean itself before it is
            // opened.
            news.setChannelId(channel.getId());
            news.setChannelName(channel.getName());
        }
        RouteNavigator.openLiveNews(context, news);
    }

    @Override
    public void handleLiveResult(NewsContentResult2 newsContentResult) {
        finishRefreshLayout();
        if (newsContentResult != null) {
            noMoreData(newsContentResult.noMoreData());
            // Pages are appended. A null result marks the end of data instead.
            adapter.addData(newsContentResult.getList());
        } else {
            noMoreData(true);
        }
    }

    @Override
    public void handleError(boolean overTime, String success, int code, String msg) {
        // pageNum is never reduced below 1.
        if (pageNum > 1) {
            pageNum--;
        }
        finishRefreshLayout();
        // Example: no grid items and header count 0 shows the empty view. One header and no items
        // hides it.
        if (adapter.getData().isEmpty() && adapter.getHeaderLayoutCount() == 0) {
            emptyLoad.showEmpty(R.drawable.ic_no_data, "暂无内容~");
        } else {
            emptyLoad.hide();
        }
    }

    public final void reportResume() {
        if (channel != null) {
            // true starts duration tracking for the channel name.
            Analytics.getInstance().trackChannelDuration(true, channel.getName());
        }
    }

    public final void reportPause() {
        if (channel != null) {
            // false stops duration tracking for the channel name.
            Analytics.getInstance().trackChannelDuration(false, channel.getName());
        }
    }

    @Override
    public void onPauseLoaded() {
        super.onPauseLoaded();
        // Stops channel timing after the base pause handling.
        reportPause();
    }

    @Override
    public void onResumeLoaded() {
        super.onResumeLoaded();
        // Restarts channel timing after the base resume handling.
        reportResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Set to null after destroy so it is not destroyed twice.
            presenter.destroy();
            presenter = null;
        }
    }
}
