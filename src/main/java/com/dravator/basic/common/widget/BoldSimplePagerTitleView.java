/*
 * Tab title for the MagicIndicator navigator that adds a bold switch on top of
 * SimplePagerTitleView's selected and normal colouring: the navigator calls onSelected and
 * onDeselected as the page changes, and each one swaps the typeface only after the parent's own
 * update has run.
 */
package com.dravator.basic.common.widget;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Tab title that, with setNeedBold(true), is bold while selected and normal otherwise.
 */
public class BoldSimplePagerTitleView extends SimplePagerTitleView {
    public boolean needBold;

    public BoldSimplePagerTitleView(Context context) {
        super(context);
    }

    /**
     * Takes effect at the next selection change; the typeface already on screen is not touched
     * here.
     */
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
