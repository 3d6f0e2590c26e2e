/*
 * Pager whose swiping can be turned off at run time. When the flag is false it neither intercepts
 * touches nor handles them, so its pages stay fixed and the touches go to the child views.
 */
package com.dravator.basic.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * Channel pager. Swiping can be switched off (setShouldInterceptTouchEvent(false)), and
 * setViewPaperCurrentItem jumps to a page without the scroll animation.
 */
public class MainViewPager extends ViewPager {
    public boolean shouldInterceptTouchEvent = true;

    public MainViewPager(Context context) {
        super(context);
    }

    public MainViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Takes effect on the next touch event, including one in the middle of a gesture.
     */
    public void setShouldInterceptTouchEvent(boolean shouldInterceptTouchEvent) {
        this.shouldInterceptTouchEvent = shouldInterceptTouchEvent;
    }

    public void setViewPaperCurrentItem(int item) {
        setCurrentItem(item, false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Both overrides must check the flag. Blocking only the intercept would still let a touch
        // that no child consumes drag the pager.
        return shouldInterceptTouchEvent && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return shouldInterceptTouchEvent && super.onTouchEvent(ev);
    }
}
