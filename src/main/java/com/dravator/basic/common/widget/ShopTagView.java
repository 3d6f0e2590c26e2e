/*
 * Builds a fixed look in code: 10sp single-line text centred with 4dp side padding, over a
 * drawable with 2dp corners and a stroke of the same red as the text.
 */
package com.dravator.basic.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A small outlined label for one tag of a live-shop item.
 */
public class ShopTagView extends AppCompatTextView {

    public ShopTagView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        int padH = (int) (4 * density);
        setPadding(padH, 0, padH, 0);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setTextColor(Color.parseColor("#FFF54D42"));
        GradientDrawable border = new GradientDrawable();
        border.setCornerRadius(2 * density);
        // The stroke is half a dp truncated to whole pixels but at least one: density 3 gives 1.5,
        // so 1 pixel; density 4 gives 2.
        border.setStroke((int) Math.max(1, density / 2), Color.parseColor("#FFF54D42"));
        setBackground(border);
        setSingleLine(true);
    }

    public void setShopTag(String tag) {
        setText(tag);
    }
}
