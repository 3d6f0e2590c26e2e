/*
 * Touch scrolling depends on one flag: both touch hooks check swipeEnabled before handing the
 * event to RecyclerView.
 */
package com.dravator.basic.me.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView whose scrolling by touch can be switched off.
 */
public class SwipeEnableRecycler extends RecyclerView {

    public boolean swipeEnabled = true;

    public SwipeEnableRecycler(Context context) {
        super(context);
    }

    public SwipeEnableRecycler(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // When the flag is off, super is never called, so the list never takes a gesture away from
        // its children and they still get their touches.
        return swipeEnabled && super.onInterceptTouchEvent(e);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return swipeEnabled && super.onTouchEvent(e);
    }
}
