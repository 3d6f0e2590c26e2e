package com.dravator.basic.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.dravator.basic.common.widget.OvalImageView;

/**
 * One picture cell of a NineGridView. With enableSlide() a drag on it is left to the parents (the
 * list keeps scrolling) instead of being taken as a tap.
 */
public class NineGridViewWrapper extends OvalImageView {
    public boolean slideEnabled;

    public NineGridViewWrapper(Context context) {
        this(context, null);
    }

    public NineGridViewWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void enableSlide() {
        slideEnabled = true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (slideEnabled && getParent() != null && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return super.dispatchTouchEvent(event);
    }
}
