/*
 * Draws a row of page indicators for a banner carousel and advances the banner when the current
 * page's time runs out. The current page is a ring that drains over time, and every other page is
 * a small rounded square. A countdown starts on page selection or on the first settled scroll; it
 * records the start time and invalidates. While running, each onDraw calls updateCountdown, which
 * recomputes the arc from elapsed time and invalidates again, so the view redraws itself frame by
 * frame. When time runs out, the indicator moves the banner to the next page, wrapping to the
 * first.
 */
package com.dravator.basic.news.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;

import com.youth.banner.Banner;
import com.youth.banner.indicator.BaseIndicator;

/**
 * 圆环倒计时指示器
 * 支持：当前页显示圆环动画，其他页显示圆角小方块
 */
public class CircleCountdownIndicator extends BaseIndicator {
    public final float density;
    public final float dotSize;
    public final float cornerRadius;
    public final float selectedSize;
    public final float strokeWidth;
    public final float spacing;
    public final Paint fillPaint;
    public final Paint normalPaint;
    public final Paint selectedPaint;
    /**
     * Reused arc bounds, so onDraw allocates no rectangle per frame.
     */
    public final RectF arcRect = new RectF();
    public Banner banner;
    /**
     * Arc sweep in degrees; negative values during a countdown make the progress arc run
     * counter-clockwise from the top.
     */
    public float sweepAngle = 360f;
    /**
     * Zero means no countdown has started yet, which onPageChanged uses to start the first one.
     */
    public long startTime = 0;
    /**
     * Countdown length in milliseconds, changed only through setDuration and only to positive
     * values.
     */
    public long duration = 3900;
    public boolean running = false;

    public CircleCountdownIndicator(Context context) {
        super(context);

        // 1. 初始化密度和尺寸
        density = context.getResources().getDisplayMetrics().density;
        // Sizes are converted from dp once; each step between slot centres is spacing plus slot, 6
        // + 9 = 15dp.
        dotSize = dpToPx(5);
        cornerRadius = dpToPx(1);
        selectedSize = dpToPx(9);   // 选中按钮直径
        strokeWidth = dpToPx(2);    // 圆环线宽
        spacing = dpToPx(6);        // 按钮间距

        // 2. 填充画笔 (用于画圆角小方块)
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        // 利用 config 默认颜色初始化
        fillPaint.setColor(config.getNormalColor());

        // 3. 普通画笔 (用于画底部轨道)
        normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        normalPaint.setStyle(Paint.Style.STROKE);
        normalPaint.setStrokeWidth(strokeWidth);
        normalPaint.setStrokeCap(Paint.Cap.ROUND);
        normalPaint.setColor(config.getNormalColor());

        // 4. 选中画笔 (用于画倒计时进度)
        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setStyle(Paint.Style.STROKE);
        selectedPaint.setStrokeWidth(strokeWidth);
        selectedPaint.setStrokeCap(Paint.Cap.ROUND);
        selectedPaint.setColor(config.getSelectedColor());
    }

    public void setBanner(Banner banner) {
        this.banner = banner;
    }

    public final float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int indicatorCount = config.getIndicatorSize();
        // With one page or none nothing is drawn, and returning here also means updateCountdown is
        // not reached, so the frame chain stops.
        if (indicatorCount <= 1) {
            return;
        }

        // 获取最新颜色
        int normalColor = config.getNormalColor();
        int selectedColor = config.getSelectedColor();

        // 更新画笔颜色
        fillPaint.setColor(normalColor);
        // Colors are reread from config every frame, so later color changes show up without new
        // paints.
        normalPaint.setColor(normalColor);
        selectedPaint.setColor(selectedColor);

        // Every slot, dot or ring, is centred in a square of selectedSize, so the smaller dots
        // line up with the ring's centre.
        float currentX = getPaddingLeft() + selectedSize / 2;
        float centerY = getPaddingTop() + selectedSize / 2;

        for (int i = 0; i < indicatorCount; i++) {
            if (i == config.getCurrentPosition()) {
                // 绘制圆环倒计时
                drawCountdownRing(canvas, currentX, centerY, selectedSize / 2);
            } else {
                // 绘制圆角小方块
                drawDot(canvas, currentX, centerY);
            }
            // Example at density 2 with no padding: a slot is 18px and spacing 12px, so three
            // centres fall at 9, 39 and 69 px.
            currentX += spacing + selectedSize;
        }

        // 持续倒计时才触发下一帧
        if (running) {
            // updateCountdown invalidates, which schedules the next onDraw, so frames keep coming
            // until running turns false.
            updateCountdown();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int indicatorCount = config.getIndicatorSize();
        if (indicatorCount <= 0) {
            indicatorCount = 1;
        }

        // One full slot plus one spacing-and-slot step per extra page, e.g. 3 pages give 9 + 15×2
        // = 39dp before padding; zero pages are measured as one.
        int width = Math.round(selectedSize + (spacing + selectedSize) * (indicatorCount - 1))
                + getPaddingLeft() + getPaddingRight();
        int height = Math.round(selectedSize) + getPaddingTop() + getPaddingBottom();

        setMeasuredDimension(width, height);
    }

    @Override
    public void onPageChanged(int position, int positionOffsetPixels) {
        super.onPageChanged(position, positionOffsetPixels);
        // Starts the first countdown only once the pager has settled at offset 0 and none has run
        // yet; later ones start from onPageSelected.
        if (positionOffsetPixels == 0 && startTime == 0) {
            startCountdown();
        }
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // Each selection restarts the ring from full.
        startCountdown();
    }

    /**
     * 设置倒计时时长 (毫秒)
     */
    public void setDuration(long duration) {
        // Zero or negative values are ignored, which keeps the division in updateCountdown away
        // from zero.
        if (duration > 0) {
            this.duration = duration;
        }
    }

    public final void startCountdown() {
        sweepAngle = 360f;
        // Wall-clock start time that updateCountdown measures elapsed time against.
        startTime = System.currentTimeMillis();
        running = true;
        invalidate();
    }

    public final void updateCountdown() {
        long elapsed = System.currentTimeMillis() - startTime;
        // With the default 3900 ms, 1950 ms elapsed gives progress 0.5 and a sweepAngle of -180,
        // half a ring.
        float progress = 1f - (elapsed * 1f / duration);

        if (progress <= 0) {
            sweepAngle = 0;
            // Clearing running stops the frame chain in onDraw before the page is changed.
            running = false;
            invalidate();
            if (banner != null && config.getIndicatorSize() > 0) {
                try {
                    // Wraps to the first page, e.g. position 4 of 5 gives (4+1)%5 = 0; the switch
                    // is made without animation.
                    int next = (config.getCurrentPosition() + 1) % config.getIndicatorSize();
                    banner.setCurrentItem(next, false);
                } catch (Exception e) {
                    // 忽略
                }
            }
        } else {
            // 这里 progress 从 1.0 -> 0.0，sweepAngle 从 -360 -> 0
            sweepAngle = progress * -360f;
            invalidate();
        }
    }

    public final void drawDot(Canvas canvas, float centerX, float centerY) {
        float halfSize = dotSize / 2;
        canvas.drawRoundRect(
                centerX - halfSize,
                centerY - halfSize,
                centerX + halfSize,
                centerY + halfSize,
                cornerRadius,
                cornerRadius,
                fillPaint
        );
    }

    public final void drawCountdownRing(Canvas canvas, float centerX, float centerY, float radius) {
        // Pulling the radius in by half the stroke keeps the whole stroke inside the slot, e.g. a
        // 4.5dp radius with a 2dp stroke gives a 3.5dp path.
        float adjustedRadius = radius - strokeWidth / 2;
        arcRect.set(
                centerX - adjustedRadius,
                centerY - adjustedRadius,
                centerX + adjustedRadius,
                centerY + adjustedRadius
        );

        // 背景圆环
        canvas.drawArc(arcRect, 0, 360, false, normalPaint);
        // 进度圆环 (从顶部开始)
        canvas.drawArc(arcRect, -90, sweepAngle, false, selectedPaint);
    }
}
