package com.dravator.basic.core.widget;

import android.content.Context;
import android.util.AttributeSet;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

/**
 * The refresh layout around horizontal video strips: pulling past the end loads more (its footer is a
 * CustomHorizontalRefreshFooter).
 */
public class CustomHorizontalRefreshLayout extends SmoothRefreshLayout {

    public CustomHorizontalRefreshLayout(Context context) {
        this(context, null);
    }

    public CustomHorizontalRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
