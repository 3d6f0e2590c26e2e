/*
 * Supplies a tab underline for a MagicIndicator navigator: a line fixed at 30 dp wide and 2 dp
 * tall, in the theme colour read once when the indicator is built.
 */
package com.dravator.basic.main.adapter;

import app.util2.DensityUtil;

import android.content.Context;

import com.dravator.basic.dao.appConifg.AppThemeInstance;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class LeaderPageIndicator extends LinePagerIndicator {
    public LeaderPageIndicator(Context context) {
        super(context);
        setMode(MODE_EXACTLY);
        setLineHeight(DensityUtil.dp2px(context, 2.0));
        setLineWidth(DensityUtil.dp2px(context, 30.0));
        setColors(AppThemeInstance.getInstance().getThemeColorInt());
    }
}
