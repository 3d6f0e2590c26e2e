/*
 * Swiping depends on one flag checked in both touch hooks. setCurrentItem is not affected, so code
 * can still change the page.
 */
package com.dravator.basic.me.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be switched off (pages then change only from code).
 */
public class SwipeEnableViewPager extends ViewPager {

    public boolean swipeEnabled = true;

    public SwipeEnableViewPager(Context context) {
        super(context);
    }

    public SwipeEnableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuits before super, so with swiping off the pager never starts a drag and the
        // touch stays with its children.
        return swipeEnabled && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return swipeEnabled && super.onTouchEvent(ev);
    }
}
