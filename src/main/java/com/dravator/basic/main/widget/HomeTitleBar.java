/*
 * Inflates the home tab's bar and keeps its root, search, add and indicator views. It gives the
 * two icons their images and spoken descriptions, then tints them dark by default.
 * setModeDarkOrWhite retints both icons together through a colour filter, so the drawables
 * themselves stay unchanged.
 */
package com.dravator.basic.main.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dravator.basic.main.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Title bar of the home tab: the sub-tab indicator (news, services, AI), the search icon and the
 * "+" icon. setModeDarkOrWhite(1) draws the icons dark for a light bar, 2 white for a coloured one.
 */
public class HomeTitleBar extends FrameLayout {
    public static final int MODE_DARK = 1;
    public static final int MODE_WHITE = 2;

    public final RelativeLayout rl_root;
    public final ImageView ivSearch;
    public final ImageView ivAdd;
    public final MagicIndicator magicIndicator;

    public HomeTitleBar(Context context) {
        this(context, null);
    }

    public HomeTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_home_title_bar, this, true);
        rl_root = findViewById(R.id.rl_root);
        ivSearch = findViewById(R.id.iv_search);
        ivAdd = findViewById(R.id.iv_add);
        magicIndicator = findViewById(R.id.magic_indicator_top);
        ivSearch.setImageResource(R.drawable.ic_home_search);
        ivAdd.setImageResource(R.drawable.ic_home_add);
        ivSearch.setContentDescription("搜索");
        ivAdd.setContentDescription("更多");
        // The bar starts dark, so a bar that is never switched shows dark icons.
        setModeDarkOrWhite(MODE_DARK);
    }

    public MagicIndicator getMagicIndicator() {
        return magicIndicator;
    }

    public ImageView getSearchImg() {
        return ivSearch;
    }

    public ImageView getAddImg() {
        return ivAdd;
    }

    public void setModeDarkOrWhite(int mode) {
        // Only MODE_WHITE gives white; MODE_DARK and any unknown mode give the dark grey
        // #FF333333.
        int color = mode == MODE_WHITE ? Color.WHITE : Color.parseColor("#FF333333");
        ivSearch.setColorFilter(color);
        ivAdd.setColorFilter(color);
    }
}
