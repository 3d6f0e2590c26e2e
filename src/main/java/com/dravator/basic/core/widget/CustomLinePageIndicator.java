/*
 * A MagicIndicator line indicator fixed at 16 dp wide and 2 dp tall with 1.5 dp rounded ends,
 * colored with the app theme color read once at construction.
 */
package com.dravator.basic.core.widget;

import android.content.Context;

import com.dravator.basic.dao.appConifg.AppThemeInstance;

import app.util2.DensityUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class CustomLinePageIndicator extends LinePagerIndicator {


    public CustomLinePageIndicator(Context context) {
        super(context);
        // MODE_EXACTLY makes the line use the fixed width rather than the tab's width.
        setMode(MODE_EXACTLY);
        setLineHeight(DensityUtils.dpToPx(context, 2.0));
        setLineWidth(DensityUtils.dpToPx(context, 16.0));
        setColors(AppThemeInstance.getInstance().getThemeColorInt());
        setRoundRadius(DensityUtils.dpToPx(context, 1.5));
    }
}
