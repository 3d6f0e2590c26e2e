/*
 * Restores an image-style channel tab after its share popup closes. When the adapter's fragment
 * sits inside a HomeFragment, it hides that parent's mask. In every case it resets the arrow view
 * to the down icon.
 */
package com.dravator.basic.main.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.dravator.basic.main.R;

import razerdp.basepopup.BasePopupWindow;

public class ArrowDismissListener extends BasePopupWindow.OnDismissListener {
    private final ChannelTitleAdapter adapter;
    private final ImageView arrowView;

    public ArrowDismissListener(ChannelTitleAdapter adapter, ImageView arrowView) {
        this.adapter = adapter;
        this.arrowView = arrowView;
    }

    @Override
    public void onDismiss() {
        Fragment parent = adapter.fragment.getParentFragment();
        if (parent instanceof HomeFragment) {
            HomeFragment fragment = (HomeFragment) parent;
            fragment.setMaskVisibility(View.GONE);
        }
        arrowView.setImageResource(R.drawable.ic_channel_down);
    }
}
