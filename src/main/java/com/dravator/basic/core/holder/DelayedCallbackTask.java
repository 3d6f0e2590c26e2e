/*
 * A java.util.Timer task that, when it fires on the timer's own thread, posts work to the UI
 * thread through the holder's title view and passes the listener's news item and position to the
 * holder's adapter as a click. It then cancels its timer, which exists only for this one run.
 */
package com.dravator.basic.core.holder;

import android.view.View;

import com.dravator.basic.dao.model.response.news.NewsItemBean;

import app.news.adapter.NewsListAdapter;
import app.news.adapter.NoPicTopNewsAdapter;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 延迟回调任务
 */
public class DelayedCallbackTask extends TimerTask {
    public final MarqueeListener listener;
    public final Timer timer;

    public DelayedCallbackTask(MarqueeListener listener, Timer timer) {
        this.listener = listener;
        this.timer = timer;
    }

    @Override
    public void run() {
        //执行主线程回调
        View listenerTvTitle = listener.holder.tvTitle;
        // Posting through the title view runs the adapter call on that view's UI thread instead of
        // the Timer thread.
        listenerTvTitle.post(new Runnable() {
            @Override
            public void run() {
                dispatchAdapterCallback(listener.bean, listener.position);
            }
        });
        // Cancelling ends the timer's thread once this single task has run; the runnable already
        // posted to the view still runs.
        timer.cancel();
    }

    private void dispatchAdapterCallback(NewsItemBean bean, int position) {
        NewsListAdapter adapter = listener.holder.getAdapter();
        // Only a NoPicTopNewsAdapter receives the call; with any other adapter type nothing
        // happens.
        if (adapter instanceof NoPicTopNewsAdapter) {
            ((NoPicTopNewsAdapter) adapter).onNewsClick(bean, position);
        }
    }
}
