/*
 * Image view that hands its shape to an RCHelper: attributes are read in the constructor, the path
 * follows size changes, and draw wraps the normal drawing between the helper's clip and stroke.
 */
package com.dravator.xinhuasdk.widget.rclayout;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView whose picture is clipped to rounded corners (each corner on its own, or a circle), with an
 * optional stroke along the outline.
 */
public class RCImageView extends AppCompatImageView {
    public final RCHelper helper = new RCHelper();

    public RCImageView(Context context) {
        this(context, null);
    }

    public RCImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RCImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        helper.initAttrs(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        helper.onSizeChanged(this, w, h);
    }

    @Override
    public void draw(Canvas canvas) {
        // Order matters: clip before super.draw so the image is cut to the shape, stroke after it
        // so it lies on top, and restore last so the clip does not reach later drawing.
        int count = helper.clip(canvas);
        super.draw(canvas);
        helper.drawStroke(canvas);
        canvas.restoreToCount(count);
    }

    private void changed() {
        // Radius and circle changes alter the shape, so the path is rebuilt before the redraw.
        helper.refreshPath(this);
        invalidate();
    }

    public void setRadius(int radius) {
        helper.setRadius(radius);
        changed();
    }

    public void setTopLeftRadius(int radius) {
        helper.setCorner(0, radius);
        changed();
    }

    public void setTopRightRadius(int radius) {
        helper.setCorner(1, radius);
        changed();
    }

    public void setBottomRightRadius(int radius) {
        helper.setCorner(2, radius);
        changed();
    }

    public void setBottomLeftRadius(int radius) {
        helper.setCorner(3, radius);
        changed();
    }

    public void setRoundAsCircle(boolean roundAsCircle) {
        helper.roundAsCircle = roundAsCircle;
        changed();
    }

    public void setStrokeWidth(int strokeWidth) {
        helper.strokeWidth = strokeWidth;
        // Stroke width and colour are read only at draw time, so a redraw is enough and the path
        // stays as it is.
        invalidate();
    }

    public void setStrokeColor(int strokeColor) {
        helper.strokeColor = strokeColor;
        invalidate();
    }
}
