/*
 * Shows pages of activity items, where each page is a list of NewsItemBean bound into a nested
 * three-column grid run by ActivityAdapter. Each bind reuses the inner RecyclerView's decoration,
 * layout manager and adapter when they are present. It then sets a click listener that opens the
 * item's linkUrl, records a page exit, reports an ad click with the item's requestId and sends a
 * tracking event.
 */
package app.news.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.BusinessApi;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.List;

import app.tracking.TrackEvents;

import app.util2.AppUtils;
import app.util2.DensityUtils;
import app.util2.EventTracker;

import app.bridge.WebNavigator;

import app.widget.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class ChannelPagerAdapter extends BaseQuickAdapter<List<NewsItemBean>, BaseViewHolder> {
    /**
     * Holds the same list reference that is handed to the base adapter.
     */
    public final List<List<NewsItemBean>> pages;

    public ChannelPagerAdapter(List<List<NewsItemBean>> data) {
        super(R.layout.recycler_item_child_channel_pager, data);
        this.pages = data;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, List<NewsItemBean> newsItemBeans) {
        RecyclerView recyclerView = holder.getView(R.id.recycler_view);
        // The decoration and the layout manager are added only once per inner RecyclerView,
        // because a recycled page view keeps them. Adding them on every bind would stack spacing
        // decorations.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpaceItemDecoration((int) DensityUtils.dp2px(getContext(), 5.0F), 0));
        }
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        }
        ActivityAdapter adapter;
        // The inner adapter is created per page and kept when the same page is bound again.
        if (recyclerView.getAdapter() == null
                || ((ActivityAdapter) recyclerView.getAdapter()).getData() != newsItemBeans) {
            adapter = new ActivityAdapter(getContext(), newsItemBeans);
            recyclerView.setAdapter(adapter);
        } else {
            adapter = (ActivityAdapter) recyclerView.getAdapter();
        }
        ActivityAdapter clickAdapter = adapter;
        // The listener is set again on every bind, replacing the previous one. The position is the
        // index within the inner grid and is passed to the tracking call as a string.
        adapter.setOnItemClickListener((MultiTypeBaseAdapter.OnItemClickListener2) (position, item, itemView) -> {
            NewsItemBean newsItemBean = clickAdapter.getData().get(position);
            String linkUrl = newsItemBean.countDownRes.linkUrl;
            WebNavigator.open(AppUtils.getAppContext(), "", linkUrl, "", null);
            EventTracker.recordPageExit();
            BusinessApi.AdReporter.postAdClick(newsItemBean.requestId);
            TrackEvents.trackAdClick(AppUtils.getAppContext(), position + "", "首页banner", "首页新闻页", newsItemBean.name);
        });
    }
}
