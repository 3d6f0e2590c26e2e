/*
 * Clips the image drawing to a rounded rectangle rebuilt at each draw from the current size and a
 * 4dp radius.
 */
package com.dravator.basic.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView with rounded corners (4dp).
 */
public class OvalImageView extends AppCompatImageView {
    public final Path path = new Path();

    public OvalImageView(Context context) {
        this(context, null);
    }

    public OvalImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        float radius = 4 * getResources().getDisplayMetrics().density;
        path.addRoundRect(0, 0, getWidth(), getHeight(), radius, radius, Path.Direction.CW);
        // Saving and restoring around the super call keeps the clip to the image content alone, so
        // later drawing on this canvas is not clipped.
        int count = canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restoreToCount(count);
    }
}
