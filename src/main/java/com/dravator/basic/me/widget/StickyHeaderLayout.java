package com.dravator.basic.me.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

/**
 * The header above a record list. Sticky (the default), it stays on top while the list scrolls;
 * not sticky, it scrolls away with the list and comes back as soon as the list scrolls down.
 */
public class StickyHeaderLayout extends AppBarLayout {
    public boolean sticky = true;

    public StickyHeaderLayout(Context context) {
        super(context);
    }

    public StickyHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSticky(boolean sticky) {
        this.sticky = sticky;
        int flags = sticky ? 0 : LayoutParams.SCROLL_FLAG_SCROLL | LayoutParams.SCROLL_FLAG_ENTER_ALWAYS;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ((LayoutParams) child.getLayoutParams()).setScrollFlags(flags);
            child.requestLayout();
        }
    }
}
