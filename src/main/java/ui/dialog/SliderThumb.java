/*
 * Holds the state and drawing of one draggable slider thumb. It draws either one of two bitmaps or
 * an anti-aliased circle, depending on pressed. The owning view positions the thumb with
 * setCenterX, hit-tests touches with isTouched, and toggles press and release, then draws it onto
 * its canvas. centerY is fixed at construction.
 */
package ui.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;

public class SliderThumb {

    /**
     * 未按下的时候的颜色
     */
    public static final int DEFAULT_NORMAL_COLOR = 0xFF33B5E5;

    /**
     * 按下的时候的颜色
     */
    public static final int DEFAULT_PRESSED_COLOR = 0xFF33B5E5;

    /**
     * 默认的 thumb 的半径
     */
    public static final float DEFAULT_RADIUS_DP = 14.0f;

    /**
     * 判断是否点中的时候的最小触摸范围
     */
    public static final float MIN_TOUCH_SIZE_DP = 24f;

    /**
     * 圆心Y轴坐标
     */
    public final float centerY;

    /**
     * 是否通过 Bitmap 绘制
     */
    public boolean useBitmap;

    /**
     * 用于绘制正常状态的圆形
     */
    public Paint normalPaint;

    /**
     * 用于绘制按下状态的圆形
     */
    public Paint pressedPaint;

    /**
     * 未按下的时候的颜色
     */
    public int normalColor;

    /**
     * 按下的时候的颜色
     */
    public int pressedColor;

    /**
     * 拖动点的半径
     */
    public float radius;

    /**
     * 拖动点圆心 x 坐标
     */
    public float centerX;

    /**
     * 正常状态的 Bitmap
     */
    public final Bitmap normalBitmap;

    /**
     * 按下状态的 Bitmap
     */
    public final Bitmap pressedBitmap;

    /**
     * 正常状态的 Bitmap 的宽的一半
     */
    public final float normalHalfWidth;

    /**
     * 正常状态的 Bitmap 的高的一半
     */
    public final float normalHalfHeight;

    /**
     * 按下状态的 Bitmap 的宽的一半
     */
    public final float pressedHalfWidth;

    /**
     * 按下状态的 Bitmap 的高的一半
     */
    public final float pressedHalfHeight;

    /**
     * 触摸判断区域的范围
     */
    public final float touchSlop;

    /**
     * 标识 是否按下
     */
    public boolean pressed = false;

    /**
     * A value of -1 is a sentinel. Bitmap mode is chosen only when radius, normalColor and
     * pressedColor are all -1. Otherwise each -1 falls back to its default, and radius is taken in
     * dp and converted to pixels.
     */
    public SliderThumb(Context context, float centerY, int normalColor, int pressedColor, float radius,
                       int normalResId, int pressedResId) {
        Resources resources = context.getResources();

        // Both resources are decoded in either mode, because the half sizes and the starting
        // centerX are read from them, so both ids must decode to bitmaps.
        normalBitmap = BitmapFactory.decodeResource(resources, normalResId);
        pressedBitmap = BitmapFactory.decodeResource(resources, pressedResId);

        if (radius == -1 && normalColor == -1 && pressedColor == -1){
            useBitmap = true;
        }else {
            useBitmap = false;
            if (radius == -1) {
                this.radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_RADIUS_DP,
                        resources.getDisplayMetrics());
            } else {
                this.radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius,
                        resources.getDisplayMetrics());
            }

            if (normalColor == -1) {
                this.normalColor = DEFAULT_NORMAL_COLOR;
            } else {
                this.normalColor = normalColor;
            }

            if (pressedColor == -1) {
                this.pressedColor = DEFAULT_PRESSED_COLOR;
            } else {
                this.pressedColor = pressedColor;
            }

            normalPaint = new Paint();
            normalPaint.setColor(this.normalColor);
            normalPaint.setAntiAlias(true);

            pressedPaint = new Paint();
            pressedPaint.setColor(this.pressedColor);
            pressedPaint.setAntiAlias(true);
        }

        // With a radius of -1 the touch size comes out as 24 dp. The int cast drops the fraction
        // of the larger value, so a radius of 30.7 gives 30 dp.
        normalHalfWidth = this.normalBitmap.getWidth() / 2f;
        normalHalfHeight = this.normalBitmap.getHeight() / 2f;
        pressedHalfWidth = this.pressedBitmap.getWidth() / 2f;
        pressedHalfHeight = this.pressedBitmap.getHeight() / 2f;

        // 触摸判断范围取最小触摸尺寸与传入半径中较大的一个
        touchSlop = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (int) Math.max(MIN_TOUCH_SIZE_DP, radius),
                resources.getDisplayMetrics());

        // 初始化圆心 x 坐标为最左边，所以圆形半径（normalHalfWidth）的坐标
        this.centerX = normalHalfWidth;

        // 圆心 Y 轴坐标
        this.centerY = centerY;
    }

    /**
     * The value is not clamped; keeping it within the track is up to the caller.
     */
    public void setCenterX(float centerX) {
        this.centerX = centerX;
    }

    public boolean isPressed() {
        return pressed;
    }

    /**
     * The hit test is a square reaching touchSlop pixels from the centre on each axis, not a
     * circle. With a slop of 24, a touch at +20, +20 counts.
     */
    public boolean isTouched(float x, float y) {
        return Math.abs(x - centerX) <= touchSlop && Math.abs(y - centerY) <= touchSlop;
    }

    public float getCenterX() {
        return centerX;
    }

    /**
     * Only the flag changes, so the caller must redraw for the pressed look to appear.
     */
    public void press() {
        pressed = true;
    }

    public void release() {
        pressed = false;
    }

    /**
     * Bitmaps are centred using the half sizes of the bitmap being drawn, since the pressed and
     * normal images may differ in size.
     */
    public void draw(Canvas canvas) {
        if (useBitmap) {
            Bitmap bitmap = pressed ? pressedBitmap : normalBitmap;
            if (pressed) {
                canvas.drawBitmap(bitmap, centerX - pressedHalfWidth, centerY - pressedHalfHeight, null);
            } else {
                canvas.drawBitmap(bitmap, centerX - normalHalfWidth, centerY - normalHalfHeight, null);
            }
        }else {
            if (pressed){
                canvas.drawCircle(centerX, centerY, radius, pressedPaint);
            }else {
                canvas.drawCircle(centerX, centerY, radius, normalPaint);
            }
        }
    }

    /**
     * Both getters describe the normal bitmap, even in circle mode, where the drawn size is radius
     * instead.
     */
    public float getNormalHalfWidth() {
        return normalHalfWidth;
    }

    public float getNormalHalfHeight() {
        return normalHalfHeight;
    }
}
