/*
 * A pager tab title that swaps between a thin outline and a bold, theme-coloured outline when
 * selected. Both backgrounds are built once in the constructor and swapped in onSelected and
 * onDeselected.
 */
package com.dravator.basic.news.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;

import androidx.core.content.ContextCompat;

import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.news.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import app.util2.DensityUtils;

public class TopicPagerTitleView extends SimplePagerTitleView {
    public final Typeface normalTypeface;
    public final GradientDrawable normalBackground;
    public final GradientDrawable selectedBackground;

    public TopicPagerTitleView(Context context) {
        super(context);
        // The typeface at construction is kept so deselecting restores it after bold has been
        // applied.
        normalTypeface = getTypeface();

        normalBackground = new GradientDrawable();
        normalBackground.setStroke((int) DensityUtils.dpToPx(0.5f), ContextCompat.getColor(context, R.color.black_p10));
        normalBackground.setCornerRadius((int) DensityUtils.dpToPx(4f));

        selectedBackground = new GradientDrawable();
        // The selected outline is 1dp in the theme's primary colour; the unselected one is 0.5dp
        // in R.color.black_p10.
        selectedBackground.setStroke((int) DensityUtils.dpToPx(1f), AppThemeInstance.getInstance().getPrimaryColorValue());
        selectedBackground.setCornerRadius((int) DensityUtils.dpToPx(4f));
    }

    // 未选中状态
    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setBackground(normalBackground);
        setTypeface(normalTypeface);
    }

    // 选中状态
    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setBackground(selectedBackground);
        // Bold is applied on top of the current typeface rather than replacing it.
        setTypeface(getTypeface(), Typeface.BOLD);
    }
}
