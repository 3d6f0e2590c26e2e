package com.dravator.basic.core.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the news channels' banner strips (countdown banners, channel pages).
 */
public class NewsFragmentBanner extends ViewPager {

    public NewsFragmentBanner(Context context) {
        this(context, null);
    }

    public NewsFragmentBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
