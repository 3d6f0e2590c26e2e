/*
 * Shows a channel header's news items as a marquee list in the style 7 layout, and hands the
 * background of the outer RecyclerView to the MarqueeNewsAdapter.
 */
package com.dravator.basic.core.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.comment.BaseItemHolder;
import app.news.adapter.ChannelHeaderAdapter;
import app.news.adapter.MarqueeNewsAdapter;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.MarqueeTextView;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.List;

public class TopNewsStyle7Holder extends BaseItemHolder<ChannelHeaderAdapter, XYBaseViewHolder, ChannelHeaderData> {
    public TopNewsStyle7Holder(ChannelHeaderAdapter adapter) {
        super(adapter);
    }
    
    @Override
    public void bindData(XYBaseViewHolder holder, ChannelHeaderData item, int position) {
        List<NewsItemBean> newsItemBeans = (List<NewsItemBean>) item.getItemData();
        RecyclerView recyclerView = (RecyclerView) holder.findViewCached(R.ViewIds.rv_top_news);
        
        MarqueeNewsAdapter topNewsAdapter = new MarqueeNewsAdapter(R.layout.news_item_top_news_style_7,
                getAdapter().getRecyclerView().getBackground(), newsItemBeans);
        // A one-element array lets both callbacks increment one shared counter. It is recreated
        // together with the adapter on every bind.
        int[] count = {0};
        topNewsAdapter.setMarqueeCycleListener(new MarqueeTextView.MarqueeCycleListener() {
            @Override
            public void onMarqueeFinished() {
                count[0] = count[0] + 1;
                // Each item reports one finish or restart, and once the count reaches the item
                // count the same list is set again to start a new round. With 3 items, the third
                // callback resets the count to 0 and reloads the list.
                if (count[0] == newsItemBeans.size()) {
                    count[0] = 0;
                    topNewsAdapter.setNewData(newsItemBeans);
                }
            }
    
            @Override
            public void onMarqueeRestart() {
                count[0] = count[0] + 1;
                if (count[0] == newsItemBeans.size()) {
                    count[0] = 0;
                    topNewsAdapter.setNewData(newsItemBeans);
                }
            }
        });
        recyclerView.setAdapter(topNewsAdapter);
    }
}
