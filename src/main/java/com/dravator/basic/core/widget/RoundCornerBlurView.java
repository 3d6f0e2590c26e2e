/*
 * Draws RealtimeBlurView's blurred bitmap and overlay colour clipped to a rounded rectangle. The
 * corner radius comes from the XML attribute in dp. When showBottomRadius is false, the rectangle
 * extends below the view by twice the radius, so only the top corners show rounded.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.github.mmin18.widget.RealtimeBlurView;
import com.dravator.basic.core.R;

import app.util2.DensityUtils;

public class RoundCornerBlurView extends RealtimeBlurView {

    public boolean showBottomRadius;
    /*圆角*/
    public int cornerRadius;
    /**
     * View bounds rect
     */
    public RectF bounds = new RectF();

    public Paint paint = new Paint();


    public RoundCornerBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CusTomBlurView);
        cornerRadius = ta.getInteger(R.styleable.CusTomBlurView_customCornerRadius, 0);
        showBottomRadius = ta.getBoolean(R.styleable.CusTomBlurView_showBottomRadius, true);
        ta.recycle();
    }


    @Override
    public void drawBlurredBitmap(Canvas canvas, Bitmap bitmap, int overlayColor) {
        // left and top stay at 0, while right and bottom are refreshed from the measured size on
        // every draw.
        bounds.right = getMeasuredWidth();
        if (showBottomRadius) {
            bounds.bottom = getMeasuredHeight();
        } else {
            // With an 8 dp radius at density 2, the radius is 16 px and the bottom becomes height
            // + 32, pushing the lower corners out of view.
            bounds.bottom = getMeasuredHeight() + DensityUtils.dp2px(getContext(), cornerRadius) * 2;
        }

        paint.reset();
        paint.setAntiAlias(true);
        // With no bitmap, the bounds are still updated but nothing is drawn, including the
        // overlay.
        if (bitmap == null) {
            return;
        }
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix localMatrix = new Matrix();
        // Stretches the bitmap over the whole rectangle, including any extra area below the view.
        // A 100 px wide bitmap in 400 px bounds scales by 4.
        localMatrix.postScale((bounds.width()) / bitmap.getWidth(), (bounds.height()) / bitmap.getHeight());
        shader.setLocalMatrix(localMatrix);
        paint.setShader(shader);
        canvas.drawRoundRect(bounds, (int) (DensityUtils.dp2px(getContext(), cornerRadius)), (int) (DensityUtils.dp2px(getContext(), cornerRadius)), paint);
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(overlayColor);
        // The overlay colour is drawn second, in the same rounded shape, so it tints the blur
        // without leaking past the corners.
        canvas.drawRoundRect(bounds, (int) (DensityUtils.dp2px(getContext(), cornerRadius)), (int) (DensityUtils.dp2px(getContext(), cornerRadius)), paint);
    }
}
