package com.dravator.basic.main.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Channel tab title of the home and main tabs: a bold-when-selected title that can show an icon on
 * its right (the location pin of a local channel, the arrow of a channel with sub-channels).
 */
public class Main2ChannelTitleView extends MainChannelTitleView {

    public Main2ChannelTitleView(Context context) {
        super(context);
    }

    /**
     * Shows the drawable at the right of the text, at its own size; 0 removes it.
     */
    public void setDrawableRight(int drawableRes) {
        Drawable drawable = drawableRes == 0 ? null : ContextCompat.getDrawable(getContext(), drawableRes);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        setCompoundDrawables(null, null, drawable, null);
    }
}
