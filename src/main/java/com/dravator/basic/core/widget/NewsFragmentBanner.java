package com.dravator.basic.core.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.youth.banner.Banner;

/**
 * The banner strip of the news channels (countdown banners, channel pages): a Banner the
 * channel page gives its adapter, indicator and lifecycle.
 */
public class NewsFragmentBanner extends Banner {

    public NewsFragmentBanner(Context context) {
        this(context, null);
    }

    public NewsFragmentBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
