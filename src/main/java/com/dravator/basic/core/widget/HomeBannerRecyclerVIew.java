package com.dravator.basic.core.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The home menu's row of entries (a RecyclerView that leaves vertical scrolling to its parent).
 */
public class HomeBannerRecyclerVIew extends RecyclerView {

    public HomeBannerRecyclerVIew(Context context) {
        this(context, null);
    }

    public HomeBannerRecyclerVIew(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }
}
