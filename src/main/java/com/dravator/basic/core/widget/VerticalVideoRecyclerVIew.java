/*
 * A RecyclerView that, on every intercept check, asks its ancestors not to intercept touch events,
 * so vertical swipes stay with the list. The choice of whether to intercept is still left to
 * RecyclerView itself.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class VerticalVideoRecyclerVIew extends RecyclerView {

    public float lastTouchX, lastTouchY; // 上一次触摸的 X,Y 坐标

    public VerticalVideoRecyclerVIew(@NonNull Context context) {
        super(context);
    }

    public VerticalVideoRecyclerVIew(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalVideoRecyclerVIew(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Repeated on each event because the framework clears the disallow flag at the start of
        // every new gesture.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.onInterceptTouchEvent(e);
    }


}
