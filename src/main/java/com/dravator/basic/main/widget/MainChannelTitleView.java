/*
 * Gives a colour-transition title an optional bold state. onSelected and onDeselected first let
 * the parent apply its colours. Then, when needBold is set, they switch the typeface to bold or
 * back to the default.
 */
package com.dravator.basic.main.widget;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * Channel tab title: a colour-transition title that can make the selected title bold.
 */
public class MainChannelTitleView extends ColorTransitionPagerTitleView {
    /**
     * Read only when the selection changes, so turning it off while a title is bold leaves that
     * title bold.
     */
    public boolean needBold;

    public MainChannelTitleView(Context context) {
        super(context);
    }

    public void setNeedBold(boolean needBold) {
        this.needBold = needBold;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        if (needBold) {
            setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        if (needBold) {
            setTypeface(Typeface.DEFAULT);
        }
    }
}
