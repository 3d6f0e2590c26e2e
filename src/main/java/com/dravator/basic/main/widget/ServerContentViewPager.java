package com.dravator.basic.main.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Pager of the service tab's content lists.
 */
public class ServerContentViewPager extends MainViewPager {

    public ServerContentViewPager(Context context) {
        super(context);
    }

    public ServerContentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
