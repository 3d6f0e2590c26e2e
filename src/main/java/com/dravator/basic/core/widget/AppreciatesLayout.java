/*
 * Rebuilds its children on every setUrls call as circular 24dp avatars, at most MAX_COUNT of them.
 * Each is placed at a left margin of its index × two thirds of the size, and later children draw
 * over earlier ones in the FrameLayout.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import java.util.List;

import app.util2.ImageLoader;

/**
 * The avatars of the readers who gave a reward, in a row, each overlapping the one before by a third.
 */
public class AppreciatesLayout extends FrameLayout {
    public static final int MAX_COUNT = 8;

    public AppreciatesLayout(Context context) {
        this(context, null);
    }

    public AppreciatesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUrls(List<String> urls) {
        // Cleared first so a repeated call, or a null list, leaves no avatars from the previous
        // call.
        removeAllViews();
        if (urls == null) {
            return;
        }
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        // At density 3 the size is 72px and the step 48px, so the eighth avatar starts at 336px
        // and the row spans 408px.
        int step = size * 2 / 3;
        for (int i = 0; i < Math.min(MAX_COUNT, urls.size()); i++) {
            RCImageView avatar = new RCImageView(getContext());
            avatar.setRoundAsCircle(true);
            LayoutParams params = new LayoutParams(size, size);
            params.leftMargin = i * step;
            addView(avatar, params);
            ImageLoader.load(ImageLoader.MODE_CIRCLE, getContext(), avatar, urls.get(i));
        }
    }
}
