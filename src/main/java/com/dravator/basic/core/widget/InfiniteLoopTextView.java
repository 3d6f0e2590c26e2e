/*
 * Holds its own copy of the items and an index into it. nextTask advances the index cyclically and
 * then reschedules itself on a main-thread handler. schedule always removes any pending task
 * first, so at most one is queued, and posts only while attached with more than one item.
 * Attaching starts the rotation, detaching stops it, and setTexts restarts from the first item.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One line of news flashes: shows each item's title in turn, the next every interval, and starts
 * again after the last while attached.
 */
public class InfiniteLoopTextView extends AppCompatTextView {
    /**
     * A copy, so later changes to the caller's list do not affect the rotation.
     */
    public final List<NewsItemBean> items = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public long interval = 4000L;
    public int index;
    public final Runnable nextTask = new Runnable() {
        @Override
        public void run() {
            showNext();
            schedule();
        }
    };

    public InfiniteLoopTextView(Context context) {
        this(context, null);
    }

    public InfiniteLoopTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(android.text.TextUtils.TruncateAt.END);
    }

    public void setTexts(List<NewsItemBean> flashes, long intervalMillis) {
        items.clear();
        if (flashes != null) {
            items.addAll(flashes);
        }
        interval = intervalMillis;
        index = 0;
        // An empty list clears the text.
        setText(items.isEmpty() ? null : items.get(0).getTitle());
        schedule();
    }

    /** The item shown now (null with none). */
    public NewsItemBean getCurrentItem() {
        // The index stays below the size, because setTexts resets it to 0 and showNext wraps it.
        return items.isEmpty() ? null : items.get(index);
    }

    public void showNext() {
        if (items.isEmpty()) {
            return;
        }
        // With three items the index goes 0, 1, 2, 0.
        index = (index + 1) % items.size();
        setText(items.get(index).getTitle());
    }

    public void schedule() {
        handler.removeCallbacks(nextTask);
        // One item needs no rotation; while detached nothing is posted, and onAttachedToWindow
        // starts it later.
        if (items.size() > 1 && isAttachedToWindow()) {
            handler.postDelayed(nextTask, interval);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removed before detaching so no step runs for a view that is off screen.
        handler.removeCallbacks(nextTask);
        super.onDetachedFromWindow();
    }
}
