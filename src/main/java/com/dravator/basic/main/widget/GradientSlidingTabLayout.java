package com.dravator.basic.main.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * The substation tab strip: a sliding tab layout whose indicator runs from a start colour to an end
 * colour. The strip draws its indicator in one colour: the start colour (the end colour is not
 * drawn).
 */
public class GradientSlidingTabLayout extends SlidingTabLayout {
    private int indicatorEndColor;

    public GradientSlidingTabLayout(Context context) {
        super(context);
    }

    public GradientSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndicatorStartColor(int color) {
        setIndicatorColor(color);
    }

    public void setIndicatorEndColor(int color) {
        indicatorEndColor = color;
    }
}
