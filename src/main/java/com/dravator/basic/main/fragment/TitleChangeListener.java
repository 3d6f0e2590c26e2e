/*
 * Keeps one channel tab's decorations in step with the strip's selection; ChannelTitleAdapter
 * creates one listener per tab, sharing that tab's text view, arrow and container. On selection it
 * walks the configured shortcuts, storing each on the fragment. When one matches the tab's channel
 * alias, it shows the arrow for image tabs or a down drawable for text tabs. Deselection removes
 * both. In title styles -1 and -2, a view with id circle inside the container is shown while the
 * tab is selected and hidden otherwise.
 */
package com.dravator.basic.main.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravator.basic.dao.model.response.appService.AppConfigBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.widget.Main2ChannelTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import app.util2.DensityUtils;

import app.api.AppConstants;

public class TitleChangeListener implements CommonPagerTitleView.OnPagerTitleChangeListener {
    private final ChannelTitleAdapter adapter;
    private final ImageView arrowView;
    private final Main2ChannelTitleView titleView;
    private final Context context;
    private final boolean isStyleNeg1;
    private final boolean isStyleNeg2;
    private final ConstraintLayout container;

    public TitleChangeListener(ChannelTitleAdapter adapter,
                               ImageView arrowView,
                               Main2ChannelTitleView titleView,
                               Context context,
                               boolean isStyleNeg1,
                               boolean isStyleNeg2,
                               ConstraintLayout container) {
        this.adapter = adapter;
        this.arrowView = arrowView;
        this.titleView = titleView;
        this.context = context;
        this.isStyleNeg1 = isStyleNeg1;
        this.isStyleNeg2 = isStyleNeg2;
        this.container = container;
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

    }

    @Override
    public void onDeselected(int index, int totalCount) {
        titleView.onDeselected(index, totalCount);
        if (isStyleNeg1 || isStyleNeg2) {
            View circle = container.findViewById(R.id.circle);
            if (circle != null) {
                circle.setVisibility(View.INVISIBLE);
            }
        }
        // Every compound drawable on the text view is cleared, not only the down icon.
        titleView.setCompoundDrawables(null, null, null, null);
        arrowView.setVisibility(View.GONE);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // Each shortcut is written to the fragment as the loop runs, so afterwards the fragment
        // holds the matching shortcut, or the last one when none matches. channels must have an
        // entry at index.
        if (AppConstants.appConfigBean != null && AppConstants.appConfigBean.shortcuts != null && !AppConstants.appConfigBean.shortcuts.isEmpty()) {
            for (AppConfigBean.Shortcut shortcut : AppConstants.appConfigBean.shortcuts) {
                adapter.fragment.shortcut = shortcut;
                if (shortcut.alias.equals(adapter.fragment.channels.get(index).getAlias())) {
                    if (adapter.fragment.channels.get(index).getName().contains("-img")) {
                        arrowView.setVisibility(View.VISIBLE);
                    } else {
                        // Slot 2 is the right drawable. One already there, such as the location
                        // icon, is kept rather than replaced.
                        if (titleView.getCompoundDrawables()[2] == null) {
                            titleView.setDrawableRight(R.drawable.ic_channel_down);
                            titleView.setCompoundDrawablePadding((int) DensityUtils.dpToPx(context, 5));
                        }
                    }
                    break;
                }
            }
        }
        if (isStyleNeg1 || isStyleNeg2) {
            View circle = container.findViewById(R.id.circle);
            if (circle != null) {
                circle.setVisibility(View.VISIBLE);
            }
        }
        titleView.onSelected(index, totalCount);
    }

    @Override
    public void onEnter(int index, int totalCount, float enteringPercent, boolean leftToRight) {

    }
}
