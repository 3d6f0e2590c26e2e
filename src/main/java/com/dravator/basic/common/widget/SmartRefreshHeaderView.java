package com.dravator.basic.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.header.ClassicsHeader;

/**
 * The app's pull-to-refresh header: the classic header whose status text and progress/arrow colours can
 * be set apart (white over a picture, the theme colour elsewhere).
 */
public class SmartRefreshHeaderView extends ClassicsHeader {
    public static final int DEFAULT_PROGRESS_COLOR = 0xFF666666;

    public SmartRefreshHeaderView(Context context) {
        this(context, null);
    }

    public SmartRefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setProgressColor(DEFAULT_PROGRESS_COLOR);
    }

    public void setStatusTextColor(int color) {
        mTitleText.setTextColor(color);
        if (mLastUpdateText != null) {
            mLastUpdateText.setTextColor(color & 0x00ffffff | 0xcc000000);
        }
    }

    public void setProgressColor(int color) {
        if (mArrowDrawable != null) {
            mArrowDrawable.setColor(color);
            mArrowView.invalidateDrawable(mArrowDrawable);
        }
        if (mProgressDrawable != null) {
            mProgressDrawable.setColor(color);
            mProgressView.invalidateDrawable(mProgressDrawable);
        }
    }
}
