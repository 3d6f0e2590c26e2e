package com.dravator.basic.core.widget;

import android.content.Context;

import com.dravator.basic.dao.appConifg.AppThemeInstance;

import uiutil.DpConverter;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * Fixed 32 dp by 3 dp line with no corner radius. The theme colour is read once at construction.
 */
public class CustomTabPageIndicator extends LinePagerIndicator {
    public CustomTabPageIndicator(Context context) {
        super(context);
        setMode(MODE_EXACTLY);
        setLineHeight(DpConverter.dpToPx(context, 3.0));
        setLineWidth(DpConverter.dpToPx(context, 32.0));
        setColors(AppThemeInstance.getInstance().getThemeColorInt());
    }
}
