/*
 * Builds a marquee row that shows one news item per channel and moves each channel on to its next
 * item after every full round. bindData keeps only the channels that have at least one item, shows
 * their first items, and installs a marquee listener that counts callbacks. When every channel has
 * reported, getNextPageNewsList advances the index stored on each channel bean and supplies the
 * next row. Because that index lives on the beans from the entry's data, it survives rebinds even
 * though the adapter and the counter are rebuilt each time.
 */
package com.dravator.basic.core.holder;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.MarqueeTextView;
import com.dravator.basic.dao.model.response.main.TopNewsInfo;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import app.comment.BaseItemHolder;
import app.news.adapter.ChannelHeaderAdapter;
import app.news.adapter.MarqueeNewsAdapter;

import java.util.ArrayList;
import java.util.List;

import decoration.OffsetItemDecoration;

/**
 * 通用滚动新闻
 */
public class TopNewsStyleCommonHolder extends BaseItemHolder<ChannelHeaderAdapter, XYBaseViewHolder,
        ChannelHeaderData> {
    
    public TopNewsStyleCommonHolder(ChannelHeaderAdapter adapter) {
        super(adapter);
    }
    
    /**
     * 处理下一轮展示内容
     * @return List<NewsItemBean>
     */
    private List<NewsItemBean> getNextPageNewsList(List<TopNewsInfo.SyChannelBean> channelBeans) {
        // Each channel advances currentShowIdx by one and wraps to 0 past its last item. With 3
        // items and index 2, the next index is 3, which is out of range, so the index becomes 0
        // and item 0 is added. Each channel needs a non-empty news list, and bindData filters out
        // the rest.
        List<NewsItemBean> nextNewsList = new ArrayList<>();
        if (channelBeans != null) {
            for (TopNewsInfo.SyChannelBean channel : channelBeans) {
                int currentShowIdx = channel.getCurrentShowIdx();
                int nextShowIdx = currentShowIdx + 1;
                List<NewsItemBean> newsList = channel.getNewsItemBeans();
                if (nextShowIdx >= newsList.size()) {
                    channel.setCurrentShowIdx(0);
                    nextNewsList.add(newsList.get(0));
                } else {
                    channel.setCurrentShowIdx(nextShowIdx);
                    nextNewsList.add(newsList.get(nextShowIdx));
                }
            }
        }
        return nextNewsList;
    }
    
    @Override
    public void bindData(XYBaseViewHolder holder, ChannelHeaderData item, int position) {
        List<TopNewsInfo.SyChannelBean> channelBeans =
                (List<TopNewsInfo.SyChannelBean>) item.getItemData();
        // Only channels with items are kept, in their original order, so each position in
        // firstNewsList matches the same position in channels.
        final List<TopNewsInfo.SyChannelBean> channels = new ArrayList<>();
        // The first round always shows item 0 of each channel, whatever currentShowIdx the beans
        // already hold.
        final List<NewsItemBean> firstNewsList = new ArrayList<>();
        if (channelBeans != null) {
            for (TopNewsInfo.SyChannelBean channel : channelBeans) {
                List<NewsItemBean> newsList = channel.getNewsItemBeans();
                if (newsList != null && !newsList.isEmpty()) {
                    channels.add(channel);
                    firstNewsList.add(newsList.get(0));
                }
            }
        }
        RecyclerView recyclerView = (RecyclerView) holder.findViewCached(R.ViewIds.rv_top_news);
        if (channels.isEmpty()) {
            // An empty row removes decoration 0. A later bind with channels then sees a count of 0
            // and adds the padding decoration again.
            if (recyclerView.getItemDecorationCount() > 0) {
                recyclerView.removeItemDecorationAt(0);
            }
        } else {
            if (recyclerView.getItemDecorationCount() == 0) {
                // Only the outer ends get padding: the first item on the left, the last on the
                // right. The decoration survives rebinds, so it measures the last position using
                // the item count of the adapter currently set on the list.
                recyclerView.addItemDecoration(new OffsetItemDecoration() {
                    @Override
                    public Offsets getOffsets(int position, RecyclerView parent) {
                        Offsets offsets = new Offsets();
                        if (position == 0) {
                            offsets.left = SizeUtils.dp2px(6F);
                            offsets.right = 0;
                        } else if (position == parent.getAdapter().getItemCount() - 1) {
                            offsets.left = 0;
                            offsets.right = SizeUtils.dp2px(6F);
                        } else {
                            offsets.left = 0;
                            offsets.right = 0;
                        }
                        return offsets;
                    }
                });
            }
        }
        MarqueeNewsAdapter topNewsAdapter = new MarqueeNewsAdapter(R.layout.news_item_top_news_common,
                getAdapter().getRecyclerView().getBackground(), firstNewsList);
        // Both callbacks share this counter, and each marquee item reports once per cycle, so
        // reaching channels.size() means the whole row has finished. With 2 channels, the second
        // callback resets the count and loads the next page.
        int[] count = {0};
        topNewsAdapter.setMarqueeCycleListener(new MarqueeTextView.MarqueeCycleListener() {
            @Override
            public void onMarqueeFinished() {
                count[0] = count[0] + 1;
                if (count[0] == channels.size()) {
                    count[0] = 0;
                    topNewsAdapter.setNewData(getNextPageNewsList(channels));
                }
            }
    
            @Override
            public void onMarqueeRestart() {
                count[0] = count[0] + 1;
                if (count[0] == channels.size()) {
                    count[0] = 0;
                    topNewsAdapter.setNewData(getNextPageNewsList(channels));
                }
            }
        });
        recyclerView.setAdapter(topNewsAdapter);
    }
}
