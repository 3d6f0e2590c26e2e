package com.dravator.basic.main.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager of the service tab's content lists: as tall as the page shown (the heights of the pages
 * as measured by FragmentHeightListener), so that the service tab's scroll view holds it.
 */
public class ServerContentViewPager extends MainViewPager {

    private final List<Integer> fragmentHeights = new ArrayList<>();

    public ServerContentViewPager(Context context) {
        super(context);
    }

    public ServerContentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFragmentHeights(List<Integer> heights) {
        fragmentHeights.clear();
        fragmentHeights.addAll(heights);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int item = getCurrentItem();
        if (item >= 0 && item < fragmentHeights.size() && fragmentHeights.get(item) > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(fragmentHeights.get(item), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
