/*
 * Undoes what ChannelTitleAdapter.onTitleClick did to a text-style channel tab once its share
 * popup closes. Only when the adapter's fragment is nested in a HomeFragment does it hide that
 * parent's mask and put the down icon back as the tab's right drawable, with 5 dp padding. Under
 * any other parent the up icon stays in place.
 */
package com.dravator.basic.main.fragment;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dravator.basic.main.R;
import com.dravator.basic.main.widget.Main2ChannelTitleView;

import razerdp.basepopup.BasePopupWindow;

import app.util2.DensityUtils;

public class ChannelDismissListener extends BasePopupWindow.OnDismissListener {
    private final ChannelTitleAdapter adapter;
    private final Main2ChannelTitleView titleView;
    private final Context context;

    public ChannelDismissListener(ChannelTitleAdapter adapter, Main2ChannelTitleView titleView, Context context) {
        this.adapter = adapter;
        this.titleView = titleView;
        this.context = context;
    }

    @Override
    public void onDismiss() {
        Fragment parent = adapter.fragment.getParentFragment();
        if (parent instanceof HomeFragment) {
            HomeFragment fragment = (HomeFragment) parent;
            fragment.setMaskVisibility(View.GONE);
            titleView.setDrawableRight(R.drawable.ic_channel_down);
            titleView.setCompoundDrawablePadding((int) DensityUtils.dpToPx(context, 5));
        }
    }
}
