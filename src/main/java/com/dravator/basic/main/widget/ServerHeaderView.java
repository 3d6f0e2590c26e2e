/*
 * Refresh header whose image rotates during a refresh. onStartAnimator spins binding.ivGif, and
 * onFinish stops it and returns it to upright.
 */
package com.dravator.basic.main.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import com.dravator.basic.main.databinding.LayoutServerHeaderBinding;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * The pull-to-refresh header of the home services tab: its loading picture turns while the tab
 * refreshes.
 */
public class ServerHeaderView extends SimpleComponent implements RefreshHeader {
    private final LayoutServerHeaderBinding binding;
    private ObjectAnimator spin;

    public ServerHeaderView(Context context) {
        super(context, null, 0);
        binding = LayoutServerHeaderBinding.inflate(LayoutInflater.from(context), this, true);
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        // The animator is built once on the first refresh and reused afterwards.
        if (spin == null) {
            spin = ObjectAnimator.ofFloat(binding.ivGif, "rotation", 0f, 360f);
            spin.setDuration(800);
            // INFINITE repeats keep it turning, one turn per 800 ms, until onFinish cancels it.
            spin.setRepeatCount(ValueAnimator.INFINITE);
            spin.setInterpolator(new LinearInterpolator());
        }
        spin.start();
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        if (spin != null) {
            spin.cancel();
        }
        // cancel() stops the image at whatever angle it had reached, so the rotation is reset to 0
        // for the next pull.
        binding.ivGif.setRotation(0f);
        // SmartRefreshLayout waits this many milliseconds after onFinish before it closes the
        // header.
        return 300;
    }
}
