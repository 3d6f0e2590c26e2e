/*
 * A MagicIndicator line indicator fixed at 32 dp wide and 3 dp tall in the app theme color, set up
 * like CustomLinePageIndicator but wider and without a corner radius call.
 */
package com.dravator.basic.core.widget;

import android.content.Context;

import com.dravator.basic.dao.appConifg.AppThemeInstance;

import app.util2.DensityUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class CustomTabPageIndicator extends LinePagerIndicator {
    public CustomTabPageIndicator(Context context) {
        super(context);
        setMode(MODE_EXACTLY);
        setLineHeight(DensityUtils.dpToPx(context, 3.0));
        setLineWidth(DensityUtils.dpToPx(context, 32.0));
        setColors(AppThemeInstance.getInstance().getThemeColorInt());
    }
}
