package com.dravator.basic.me.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The page host of tabbed screens: it does not swipe, and a tab change shows the page at once,
 * without the scroll animation.
 */
public class NoAnimStaticViewPager extends ViewPager {

    public NoAnimStaticViewPager(Context context) {
        super(context);
    }

    public NoAnimStaticViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }
}
