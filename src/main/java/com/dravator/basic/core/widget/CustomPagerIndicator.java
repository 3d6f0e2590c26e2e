/*
 * Draws a drawable-based tab indicator for a MagicIndicator navigator. The navigator supplies tab
 * bounds through onPositionDataProvide. onPageScrolled blends the current and next tab's outer and
 * inner bounds by the scroll offset and invalidates, and onDraw paints the drawable centered under
 * the blended inner bounds. Nothing is blended until position data has been provided.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import com.dravator.basic.core.R;

import java.util.List;

import app.util2.DensityUtil;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;

public class CustomPagerIndicator extends View implements IPagerIndicator {
    public Paint paint;
    public RectF currentRect = new RectF();
    public RectF targetRect = new RectF();
    public List<PositionData> positionData;
    /**
     * Drawable resource for the indicator; a negative value, the default, selects vc_tab_indicator
     * in onDraw.
     */
    public int indicatorDrawableRes = -1;

    public CustomPagerIndicator(Context context) {
        super(context);
        initPaint();
    }

    public CustomPagerIndicator(Context context, int indicatorDrawableRes) {
        super(context);
        this.indicatorDrawableRes = indicatorDrawableRes;
        initPaint();
    }

    public final void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positionData == null || positionData.isEmpty()) {
            return;
        }
        PositionData current = FragmentContainerHelper.getImitativePositionData(positionData, position);
        PositionData next = FragmentContainerHelper.getImitativePositionData(positionData, position + 1);
        // Linear blend, e.g. current.left 0, next.left 100 and offset 0.25 give left 25.
        // currentRect tracks the outer tab bounds and targetRect the inner content bounds.
        currentRect.left = current.left + (next.left - current.left) * positionOffset;
        currentRect.top = current.top + (next.top - current.top) * positionOffset;
        currentRect.right = current.right + (next.right - current.right) * positionOffset;
        currentRect.bottom = current.bottom + (next.bottom - current.bottom) * positionOffset;
        targetRect.left = current.innerLeft + (next.innerLeft - current.innerLeft) * positionOffset;
        targetRect.top = current.innerTop + (next.innerTop - current.innerTop) * positionOffset;
        targetRect.right = current.innerRight + (next.innerRight - current.innerRight) * positionOffset;
        targetRect.bottom = current.innerBottom + (next.innerBottom - current.innerBottom) * positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        positionData = dataList;
    }

    @Override
    public void onDraw(Canvas canvas) {
        Drawable drawable;
        // The drawable is loaded and rasterized into a new bitmap at its intrinsic size on every
        // draw.
        if (indicatorDrawableRes >= 0) {
            drawable = ContextCompat.getDrawable(getContext(), indicatorDrawableRes);
        } else {
            drawable = ContextCompat.getDrawable(getContext(), R.drawable.vc_tab_indicator);
        }
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas1 = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas1.getWidth(), canvas1.getHeight());
        drawable.draw(canvas1);
        // x centers the bitmap on targetRect: left 20, width 60 and intrinsic width 20 give 40. y
        // puts the bitmap's bottom 4 dp above the outer tab bottom. The intrinsic width is halved
        // in integer math, so an odd width loses half a pixel.
        canvas.drawBitmap(bitmap, targetRect.left + targetRect.width() / 2 - drawable.getIntrinsicWidth() / 2, currentRect.bottom - drawable.getIntrinsicHeight() - DensityUtil.dpToPx(4.0F), paint);
    }
}
