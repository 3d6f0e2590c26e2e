/*
 * Binds a channel header entry to a horizontal list of text-only top news, using a
 * NoPicTopNewsAdapter that is created on the first bind and then taken back from the RecyclerView
 * on later binds. The adapter is kept in a field so that updateData and updateTheme can forward
 * calls to it from outside, and both do nothing until bindData has run once. A full bind reloads
 * the items and rewires clicks. bindDataPayloads handles partial refreshes for properties and for
 * payload 20009 without rebuilding the adapter.
 */
package com.dravator.basic.core.holder;

import androidx.recyclerview.widget.RecyclerView;

import android.graphics.Color;
import android.view.View;

import app.comment.BaseItemHolder;
import app.news.adapter.ChannelHeaderAdapter;
import app.news.adapter.NewsListAdapter;
import app.news.adapter.NoPicTopNewsAdapter;
import app.util.RouteNavigator;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.List;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class TopNewsStyle5Holder extends BaseItemHolder<ChannelHeaderAdapter, XYBaseViewHolder, ChannelHeaderData> {
    
    /**
     * Set on each bindData, either freshly built or taken back from the list, and null until the
     * first bind.
     */
    private NoPicTopNewsAdapter topNewsAdapter;
    
    private int horizontalMargin;
    
    /**
     * Only the 20009 payload branch assigns this.
     */
    private RecyclerView rvTopNews;
    
    public TopNewsStyle5Holder(ChannelHeaderAdapter adapter) {
        super(adapter);
    }
    
    /**
     * 设置卡片
     */
    private void setCardList(XYBaseViewHolder holder) {
        View view = holder.getViewOrNull(R.ViewIds.rl_item_root);
        if (view == null) {
            return;
        }
        view.setBackgroundColor(Color.TRANSPARENT);
    }
    
    public void updateData(List<NewsItemBean> newsItemBeanList, int playStatus) {
        if (this.topNewsAdapter != null) {
            this.topNewsAdapter.updateData(newsItemBeanList, playStatus);
        }
    }
    
    //主题切换
    public void updateTheme() {
        if (this.topNewsAdapter != null) {
            this.topNewsAdapter.updateTheme();
        }
    }
    
    @Override
    public void bindData(XYBaseViewHolder holder, ChannelHeaderData item, int position) {
        RecyclerView recyclerView = (RecyclerView) holder.findViewCached(R.ViewIds.rv_top_news);
        // The divider is added only once because the RecyclerView keeps its decorations across
        // rebinds, so adding one per bind would stack the gaps.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new HorizontalDividerItemDecoration
                    .Builder(holder.getContext())
                    .sizeResId(R.dimen.size_3)
                    .build());
        }
        // No-pic mode, style 109 and the alternate flag are set only when the adapter is created.
        // A recycled list therefore keeps the settings chosen from the item type seen at its first
        // bind, for example type 20012.
        if (recyclerView.getAdapter() == null) {
            topNewsAdapter = new NoPicTopNewsAdapter(holder.getContext(), (data, index) -> {
                // The outer adapter's listener is looked up at click time, so a listener set after
                // this bind still receives the click.
                ChannelHeaderAdapter.ItemClickListener listener = getAdapter().getListener();
                if (listener != null) {
                    listener.onItemClick(index, data);
                }
            });
            topNewsAdapter.setNoPicMode(true);
            topNewsAdapter.setStyle(109);
            topNewsAdapter.setAlternateStyle(item.getType() == 20012);
            recyclerView.setAdapter(topNewsAdapter);
        } else {
            topNewsAdapter = (NoPicTopNewsAdapter) recyclerView.getAdapter();
        }
        final List<NewsItemBean> newsItemBeans = (List<NewsItemBean>) item.getItemData();
        topNewsAdapter.setNewData(newsItemBeans);
        // The listener is replaced on every bind so that position1 indexes the list just passed to
        // setNewData. After opening the news it sends PAYLOAD_ITEM_CLICKED, which refreshes only
        // that row. The cast gives the lambda the library's OnItemClickListener as its target
        // type.
        topNewsAdapter.setOnItemClickListener((com.chad.library.adapter.base.listener.OnItemClickListener) (adapter, view, position1) -> {
            NewsItemBean data = newsItemBeans.get(position1);
            RouteNavigator.openNewsInChannel(holder.getContext(), data, null, getAdapter().getChannel());
            adapter.notifyItemChanged(position1, NewsListAdapter.PAYLOAD_ITEM_CLICKED);
        });
    }
    
    @Override
    public void bindDataPayloads(XYBaseViewHolder holder, ChannelHeaderData item, int position, List<Object> payloads) {
        super.bindDataPayloads(holder, item, position, payloads);
        if (payloads.isEmpty()) {
            return;
        }
        for (Object payload : payloads) {
            if (payload instanceof Integer) {
                Integer action = (Integer) payload;
                if (action == NewsListAdapter.PAYLOAD_PROPERTIES) {
                    RecyclerView recyclerView = (RecyclerView) holder.findViewCached(R.ViewIds.rv_top_news);
                    // Skipped while the list has no NoPicTopNewsAdapter yet, such as before the
                    // first full bind.
                    if (!(recyclerView.getAdapter() instanceof NoPicTopNewsAdapter)) {
                        continue;
                    }
                    NoPicTopNewsAdapter adapter = (NoPicTopNewsAdapter) recyclerView.getAdapter();
                    adapter.setPropertiesResult(getAdapter().getProperties());
                } else if (action == 20009) {
                    rvTopNews = (RecyclerView) holder.findViewCached(R.ViewIds.rv_top_news);
                    // Clears the root background to transparent, then reloads the items from the
                    // current entry into the existing adapter.
                    setCardList(holder);
                    if (!(rvTopNews.getAdapter() instanceof NoPicTopNewsAdapter)) {
                        continue;
                    }
                    ((NoPicTopNewsAdapter) rvTopNews.getAdapter()).setNewData((List<NewsItemBean>) item.getItemData());
                }
            }
        }
    }
}
