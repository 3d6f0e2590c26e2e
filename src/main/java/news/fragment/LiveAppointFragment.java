/*
 * Shows live-stream items in a two-column grid below one full-width header that takes the merged
 * on-air, preview and playback data. Both refresh and load-more call requestList, which picks a
 * presenter call by isRefresh. Results come back through two callbacks. handleLiveMergeResult
 * replaces the grid data and builds or updates the header. handleLiveResult appends a page.
 * handleError steps pageNum back by one but not below 1. Channel analytics timing starts on resume
 * and stops on pause, and the presenter is destroyed with the fragment.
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
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsLiveMergeData;
import com.dravator.basic.dao.presenter.news.LiveAppointmentPresenter;
import com.dravator.basic.dao.wrapper.news.LiveAppointWrapper;
import com.dravator.basic.news.R;
import com.dravator.basic.news.widget.header.LJLiveFragmentRecycleViewHeader;
import com.dravator.basic.news.widget.header.LiveFragmentRecycleViewHeader;
import com.dravator.xinhuasdk.databinding.FragmentBaseRecyclerViewBinding;

import app.channel.FeatureSwitch;

import java.util.ArrayList;

import app.news.list.BaseRecyclerFragment;

import app.analytics.Analytics;

import app.util.RouteNavigator;

import app.util2.DensityUtils;

import app.news.adapter2.LivePlaybackAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 *  预约直播页面
 *
 *  另见：{@link LiveNewAppointFragment}
 */
@Route(path = "/news/fragment/liveFragment")
public class LiveAppointFragment extends BaseRecyclerFragment<FragmentBaseRecyclerViewBinding> implements LiveAppointWrapper.View {

    /**
     * Built in initData and set to null in onDestroy. requestList dereferences it directly, so
     * requests must only run between those two calls.
     */
    public LiveAppointWrapper.Presenter presenter;
    /**
     * May be null. Analytics is then skipped, and item clicks open news without channel id or
     * name.
     */
    public ChannelBean channel;
    /**
     * Default header, created on the first merge result when the alternate header switch is off.
     * It is then reused so later merges update it in place.
     */
    public LiveFragmentRecycleViewHeader headerView;
    /**
     * Alternate header used when FeatureSwitch.useAltLiveHeader() is on, created once and updated
     * on later merges.
     */
    public LJLiveFragmentRecycleViewHeader liveHeaderView;

    @Override
    public void initBundle(Bundle arguments) {
        super.initBundle(arguments);
        // arguments is dereferenced without a null check, so this fragment must be created with an
        // arguments bundle.
        channel = arguments.getParcelable("channel");
    }

    @Override
    public void initData(Bundle arguments) {
        super.initData(arguments);
        presenter = new LiveAppointmentPresenter(context, this, this);
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        // A 12dp gap is converted to pixels. Header count 1 and footer count 0 match the single
        // header view that handleLiveMergeResult adds and the absence of a footer.
        GridSpaceDecoration itemDecoration = new GridSpaceDecoration((int) DensityUtils.dp2px(context, 12.0F), true);
        itemDecoration.setHeaderCount(1);
        itemDecoration.setFooterCount(0);
        return itemDecoration;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Two spans per row. The lookup below lets position 0 span both only when a header exists.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 0 fills both columns only when adapter.getHeaderLayoutCount() is non-zero. Otherwise it
                // is an ordinary one-column cell.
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
        return new LivePlaybackAdapter();
    }

    @Override
    public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // The same requestList serves refresh and load-more; isRefresh decides which presenter
        // call is made.
        requestList();
    }

    @Override
    public void onLoadMore(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        requestList();
    }


    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        reportResume();
        // The loading view stays up until a result or error callback calls hide or showEmpty.
        emptyLoad.showLoading();
        requestList();
    }

    public final void requestList() {
        if (isRefresh) {
            // Refresh branch passes only pageNum, with no page size.
            presenter.requestLiveListByState(pageNum);
        } else {
            // Load-more branch passes pageNum, the base-class pageSize, and the fixed arguments 3
            // and 2.
            presenter.requestLiveList(pageNum, pageSize, 3, 2);
        }
    }

    /**
     * The presenter passed in is ignored. The field keeps the one built in initData.
     */
    @Override
    public void setPresenter(LiveAppointWrapper.Presenter mPresenter) {

    }

    @Override
    public void handleLiveMergeResult(NewsLiveMergeData liveMergeData) {
        // The refresh spinner stops first, so it ends even when the result is null or empty.
        finishRefreshLayout();
        if (liveMergeData == null) {
            emptyLoad.showEmpty(R.drawable.ic_no_data, "暂无内容~");
            return;
        }
        NewsContentResult livePlaybackResult = liveMergeData.getLivePlaybackResult();
        NewsContentResult liveOnListResult = liveMergeData.getLiveOnListResult();
        NewsContentResult livePreviewListResult = liveMergeData.getLivePreviewListResult();
        // A source counts as empty when its result, its list, or the list's contents are missing.
        // Example: playback null and on-air list of 2 items gives livePlaybackEmpty true,
        // liveOnEmpty false.
        boolean livePlaybackEmpty = livePlaybackResult == null || livePlaybackResult.getList() == null || livePlaybackResult.getList().isEmpty();
        boolean liveOnEmpty = liveOnListResult == null || liveOnListResult.getList() == null || liveOnListResult.getList().isEmpty();
        boolean livePreviewEmpty = livePreviewListResult == null || livePreviewListResult.getList() == null || livePreviewListResult.getList().isEmpty();
        // The empty view is shown only when all three sources are empty. Otherwise the header
        // still has data to show.
        if (livePlaybackEmpty && liveOnEmpty && livePreviewEmpty) {
            emptyLoad.showEmpty(R.drawable.ic_no_data, "暂无内容~");
            return;
        }
        emptyLoad.hide();
        if (!livePlaybackEmpty) {
            // The end-of-data flag comes only from the playback result, since only playback items
            // fill the grid.
            noMoreData(livePlaybackResult.noMoreData());
            adapter.setList(livePlaybackResult.getList());
            // A new themed refresh header is built on every merge with playback data, when the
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
            // Clears earlier grid items when playback is empty but other sources are not. Only the
            // header then shows content.
            adapter.setList(new ArrayList<NewsItemBean>());
        }
        // When adapter.getHeaderLayout() is non-null, the existing header is updated in place. Otherwise a
        // header is created and passed to adapter.addHeaderView().
        if (adapter.getHeaderLayout() != null) {
            if (FeatureSwitch.useAltLiveHeader() && liveHeaderView!=null){
                liveHeaderView.setNewsLiveMergeData(liveMergeData);
            }else if (headerView != null) {
                headerView.setNewsLiveMergeData(liveMergeData);
            }
        } else {
            // If the alternate switch is on but liveHeaderView already exists, control falls to
            // the headerView check. A default header is then created when headerView is null.
            if (FeatureSwitch.useAltLiveHeader() && liveHeaderView==null){
                liveHeaderView = new LJLiveFragmentRecycleViewHeader(context);
                liveHeaderView.setNewsLiveMergeData(liveMergeData);
                adapter.addHeaderView(liveHeaderView);
            }else if (headerView == null) {
                headerView = new LiveFragmentRecycleViewHeader(context, channel);
                headerView.setNewsLiveMergeData(liveMergeData);
                adapter.addHeaderView(headerView);
            }
        }
    }
    @Override
    public void handleCancelAdvance(int position) {
        // Delegates to the interface default.
        LiveAppointWrapper.View.super.handleCancelAdvance(position);
    }

    @Override
    public void handleDoAdvance(int position) {
        // Delegates to the interface default.
        LiveAppointWrapper.View.super.handleDoAdvance(position);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        super.onItemClick(adapter, view, position);
        // Items are cast to NewsItemBean, so the adapter must hold only that type.
        NewsItemBean news = (NewsItemBean) adapter.getItem(position);
        if (channel == null) {
            // Without a channel the news opens plainly. Otherwise channel id and name are passed
            // along, with null for the third argument.
            RouteNavigator.openNews(context, news);
        } else {
            RouteNavigator.openNewsWithChannel(context, news, null, channel.getId(), channel.getName());
        }
    }

    @Override
    public void handleLiveResult(NewsContentResult newsContentResult) {
        finishRefreshLayout();
        if (newsContentResult != null) {
            noMoreData(newsContentResult.noMoreData());
            // Paged results go through adapter.addData(), while merge results go through setList().
            adapter.addData(newsContentResult.getList());
        } else {
            // A null page marks the end of data, so load-more stops asking for more.
            noMoreData(true);
        }
    }

    @Override
    public void handleError(boolean overTime, String success, int code, String msg) {
        // pageNum is never reduced below 1. Example: 3 becomes 2, 1 stays 1.
        if (pageNum > 1) {
            pageNum--;
        }
        finishRefreshLayout();
        // Hides the loading or empty view whatever the current adapter contents are.
        emptyLoad.hide();
    }

    public final void reportResume() {
        if (channel != null) {
            // true starts and false stops duration tracking for the channel name.
            Analytics.getInstance().trackChannelDuration(true, channel.getName());
        }
    }

    public final void reportPause() {
        if (channel != null) {
            Analytics.getInstance().trackChannelDuration(false, channel.getName());
        }
    }

    @Override
    public void onPauseLoaded() {
        super.onPauseLoaded();
        // Pause stops timing after the base class handles the pause.
        reportPause();
    }

    @Override
    public void onResumeLoaded() {
        super.onResumeLoaded();
        // Resume restarts timing after the base class handles the resume.
        reportResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Set to null after destroy, so a second onDestroy does not destroy it again.
            presenter.destroy();
            presenter = null;
        }
    }
}
