package com.dravator.basic.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * A refresh header that draws nothing (the screen shows its own pull feedback).
 */
public class TwoLevelRefreshHeaderViewEmpty extends SimpleComponent implements RefreshHeader {

    public TwoLevelRefreshHeaderViewEmpty(Context context) {
        this(context, null);
    }

    public TwoLevelRefreshHeaderViewEmpty(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }
}
