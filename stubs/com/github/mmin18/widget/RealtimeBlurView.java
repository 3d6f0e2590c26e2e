// Stands in for RealtimeBlurView (com.github.mmin18:realtimeblurview, not served): shows what lies behind it in
// its window, blurred (drawn small, 1/8 scale, and stretched back with filtering), under an overlay colour.
// Subclasses choose how the blurred bitmap is drawn (drawBlurredBitmap).
package com.github.mmin18.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

public class RealtimeBlurView extends View {

    private static final int SCALE = 8;

    private int overlayColor = 0xAAFFFFFF;
    private Bitmap blurred;
    private boolean capturing;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect src = new Rect();
    private final Rect dst = new Rect();

    private final ViewTreeObserver.OnPreDrawListener preDrawListener = () -> {
        capture();
        return true;
    };

    /**
     * The attributes reach only View: unlike the library, which reads its blur radius, downsample
     * factor and overlay colour from them, this stub always uses a 1/8 scale and the fixed overlay
     * 0xAAFFFFFF.
     */
    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnPreDrawListener(preDrawListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        if (blurred != null) {
            blurred.recycle();
            blurred = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * Capturing only shrinks the window's drawing and runs no blur filter, unlike the library,
     * which blurs the downsampled bitmap by its blur radius before drawing it.
     */
    private void capture() {
        View root = getRootView();
        int w = Math.max(1, getWidth() / SCALE);
        int h = Math.max(1, getHeight() / SCALE);
        if (!isShown() || getWidth() == 0 || getHeight() == 0 || root == this) return;
        if (blurred == null || blurred.getWidth() != w || blurred.getHeight() != h) {
            if (blurred != null) blurred.recycle();
            blurred = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        int[] mine = new int[2];
        int[] rootLocation = new int[2];
        getLocationInWindow(mine);
        root.getLocationInWindow(rootLocation);
        Canvas canvas = new Canvas(blurred);
        blurred.eraseColor(0);
        canvas.scale(1f / SCALE, 1f / SCALE);
        canvas.translate(rootLocation[0] - mine[0], rootLocation[1] - mine[1]);
        capturing = true;
        try {
            root.draw(canvas);
        } finally {
            capturing = false;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (capturing) return;
        super.draw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBlurredBitmap(canvas, blurred, overlayColor);
    }

    /** Draws the blurred bitmap (null before the first capture) stretched over the view, then the overlay. */
    protected void drawBlurredBitmap(Canvas canvas, Bitmap blurredBitmap, int overlayColor) {
        if (blurredBitmap != null) {
            src.set(0, 0, blurredBitmap.getWidth(), blurredBitmap.getHeight());
            dst.set(0, 0, getWidth(), getHeight());
            canvas.drawBitmap(blurredBitmap, src, dst, paint);
        }
        canvas.drawColor(overlayColor);
    }
}
