package com.dravator.basic.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.header.ClassicsHeader;

/**
 * Header of the lists that open a second floor when pulled further: the classic refresh header.
 */
public class TwoLevelRefreshHeaderView extends ClassicsHeader {

    public TwoLevelRefreshHeaderView(Context context) {
        this(context, null);
    }

    public TwoLevelRefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
