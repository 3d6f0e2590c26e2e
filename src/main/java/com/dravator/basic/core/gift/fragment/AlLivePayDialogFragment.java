/*
 * Shows a bottom sheet of two pay rows for one recharge preset; each row closes the sheet and
 * passes the preset to the matching RechargeSelectListener method. The preset and listeners are
 * set through the setters before the sheet is shown. forAccount, fixed at construction, only picks
 * the title text. onStart makes the window full width and anchors it at the bottom, and onDismiss
 * relays the close to the optional dismiss listener.
 */
package com.dravator.basic.core.gift.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.allive.RechargePresetBean;

import listener.RechargeSelectListener;

/**
 * The pay-method sheet of a recharge: WeChat or Alipay for the chosen preset; the choice goes to
 * the select listener and the sheet closes. Made for the account page (forAccount) or a live room.
 */
public class AlLivePayDialogFragment extends DialogFragment {

    /**
     * Chooses between the account and live-room title strings in onCreateView. The no-argument
     * constructor sets it to false.
     */
    public final boolean forAccount;
    /**
     * Read when a pay row is tapped, not when the view is built, so the preset passed to the last
     * setPreset call is the one reported.
     */
    public RechargePresetBean preset;
    public RechargeSelectListener selectListener;
    public DialogInterface.OnDismissListener dismissListener;

    public AlLivePayDialogFragment() {
        this(false);
    }

    public AlLivePayDialogFragment(boolean forAccount) {
        this.forAccount = forAccount;
    }

    public void setSelectListener(RechargeSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setPreset(RechargePresetBean preset) {
        this.preset = preset;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_live_pay, container, false);
        ((TextView) root.findViewById(R.id.tv_pay_title)).setText(forAccount ? R.string.pay_title_account : R.string.pay_title_live);
        // dismiss runs before the callback. With no select listener, a tap only closes the sheet.
        root.findViewById(R.id.tv_pay_wechat).setOnClickListener(v -> {
            dismiss();
            if (selectListener != null) selectListener.onWechatPay(preset);
        });
        root.findViewById(R.id.tv_pay_alipay).setOnClickListener(v -> {
            dismiss();
            if (selectListener != null) selectListener.onAlipayPay(preset);
        });
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // When the dialog or its window is null, the default placement is kept.
        Window window = getDialog() != null ? getDialog().getWindow() : null;
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) dismissListener.onDismiss(dialog);
    }
}
