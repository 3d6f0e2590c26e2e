package com.dravator.basic.core.widget.recommend;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The refresh layout of the recommendation channel: while it shows recommendations (setRecommend(true))
 * it has no load-more, since that channel loads one batch a pull.
 */
public class RecommendSmartRefreshLayout extends SmartRefreshLayout {
    public boolean recommend;

    public RecommendSmartRefreshLayout(Context context) {
        this(context, null);
    }

    public RecommendSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
        setEnableLoadMore(!recommend);
    }
}
