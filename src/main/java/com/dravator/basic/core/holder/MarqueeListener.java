/*
 * Reacts to marquee cycle events for one bound news item, with the holder, bean and position fixed
 * at construction. When a cycle finishes, the adapter is told about a click on that item straight
 * away. When the marquee restarts, the same call is made 4000 ms later through
 * DelayedCallbackTask.
 */
package com.dravator.basic.core.holder;

import com.dravator.basic.core.widget.MarqueeTextView;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import app.news.adapter.NewsListAdapter;
import app.news.adapter.NoPicTopNewsAdapter;

import java.util.Timer;

public class MarqueeListener implements MarqueeTextView.MarqueeCycleListener {
    public final NewsNoPicTopStyle5Holder holder;
    public final NewsItemBean bean;
    public final int position;

    public MarqueeListener(NewsNoPicTopStyle5Holder holder, NewsItemBean bean, int position) {
        this.holder = holder;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onMarqueeFinished() {
        NewsListAdapter adapter = holder.getAdapter();
        if (adapter instanceof NoPicTopNewsAdapter) {
            ((NoPicTopNewsAdapter) adapter).onNewsClick(bean, position);
        }
    }

    @Override
    public void onMarqueeRestart() {
        // Each restart creates its own Timer, and DelayedCallbackTask cancels it after firing, so
        // each restart starts one timer thread and ends it.
        final Timer timer = new Timer();
        final DelayedCallbackTask delayedCallbackTask = new DelayedCallbackTask(this, timer);
        timer.schedule(delayedCallbackTask, 4000L);
    }
}
