/*
 * Gates the pager's own touch handling behind one flag and routes one-argument page changes
 * through a stored animation choice. Both flags start false, so by default nothing swipes and page
 * changes jump.
 */
package com.dravator.basic.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be turned off (setScrollable(false), the default) and whose page changes
 * are animated or not (setSmoothScroll).
 */
public class NoScrollViewPager extends ViewPager {
    public boolean scrollable;
    public boolean smoothScroll;

    public NoScrollViewPager(Context context) {
        this(context, null);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public void setSmoothScroll(boolean smoothScroll) {
        this.smoothScroll = smoothScroll;
    }

    @Override
    public void setCurrentItem(int item) {
        // Only the one-argument form is redirected; callers of setCurrentItem(item, smooth) choose
        // for themselves.
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With scrolling off this returns false without asking the pager, so touches still reach
        // the page's children.
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }
}
