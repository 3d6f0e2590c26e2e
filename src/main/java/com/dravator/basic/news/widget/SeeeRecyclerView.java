/*
 * A RecyclerView that asks its parent not to intercept touches each time its own interception
 * check runs, so an enclosing scroller does not take gestures away from the list.
 */
package com.dravator.basic.news.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class SeeeRecyclerView extends RecyclerView {
    public SeeeRecyclerView(@NonNull Context context) {
        super(context);
    }

    public SeeeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SeeeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        //调用此方法告诉父控件不允许拦截事件
        getParent().requestDisallowInterceptTouchEvent(true);

        // Interception inside the list itself still follows RecyclerView's normal rules.
        return super.onInterceptTouchEvent(e);
    }

}
