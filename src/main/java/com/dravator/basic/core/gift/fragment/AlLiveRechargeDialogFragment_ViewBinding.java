/*
 * Looks up the recharge dialog's views by id and stores them in its public fields, and routes taps
 * on the recharge button to onViewClicked through a debouncing click listener. findRequiredView
 * and findRequiredViewAsType throw when an id is missing from the inflated layout, so the layout
 * must contain all five views. unbind nulls the fields and removes the click listener. A second
 * unbind throws, because target is already null by then.
 */
package com.dravator.basic.core.gift.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dravator.basic.core.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AlLiveRechargeDialogFragment_ViewBinding implements Unbinder {
    public AlLiveRechargeDialogFragment target;

    public View buttonView;

    @UiThread
    public AlLiveRechargeDialogFragment_ViewBinding(final AlLiveRechargeDialogFragment target, View source) {
        this.target = target;

        target.tvGift = Utils.findRequiredViewAsType(source, R.id.tv_gift,"field 'tvGift'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvCoinCount = Utils.findRequiredViewAsType(source, R.id.tv_coin_count, "field 'tvCoinCount'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge' and method 'onViewClicked'");
        target.btnRecharge = Utils.castView(view, R.id.btn_recharge, "field 'btnRecharge'", Button.class);
        // Kept so that unbind can still remove the listener after target.btnRecharge has been
        // nulled.
        buttonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.rlGiftBottom = Utils.findRequiredViewAsType(source, R.id.rl_gift_bottom, "field 'rlGiftBottom'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local before the field is cleared, so the view fields below can still be
        // reached through it.
        AlLiveRechargeDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        this.target = null;

        target.tvGift = null;
        target.recyclerView = null;
        target.tvCoinCount = null;
        target.btnRecharge = null;
        target.rlGiftBottom = null;

        buttonView.setOnClickListener(null);
        buttonView = null;
    }
}
