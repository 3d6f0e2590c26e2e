package com.dravator.basic.main.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Pager of the home tab's sub-tabs (news, services, AI).
 */
public class HomeViewPager extends MainViewPager {

    public HomeViewPager(Context context) {
        super(context);
    }

    public HomeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
