package com.dravator.basic.core.widget;

import android.content.Context;

import com.dravator.basic.dao.appConifg.AppThemeInstance;

import uiutil.DpConverter;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * Fixed 16 dp by 2 dp line with 1.5 dp rounded ends. The theme colour is read once at
 * construction.
 */
public class CustomLinePageIndicator extends LinePagerIndicator {


    public CustomLinePageIndicator(Context context) {
        super(context);
        setMode(MODE_EXACTLY);
        setLineHeight(DpConverter.dpToPx(context, 2.0));
        setLineWidth(DpConverter.dpToPx(context, 16.0));
        setColors(AppThemeInstance.getInstance().getThemeColorInt());
        setRoundRadius(DpConverter.dpToPx(context, 1.5));
    }
}
