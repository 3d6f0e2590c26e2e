/*
 * Listener for the service hotline dialog in ECardOpenBindActivity. Confirming dials the number,
 * while cancel and input do nothing.
 */
package com.dravator.basic.me.activity;

import dialog.CommonDialog;

import com.blankj.utilcode.util.PhoneUtils;

public class ServicePhoneCallback implements CommonDialog.CommonDialogListener {
    public final ECardOpenBindActivity activity;

    public ServicePhoneCallback(ECardOpenBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // PhoneUtils.dial opens the dialer with the number filled in rather than placing the call.
        PhoneUtils.dial("90909");
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onInput(String content) {
    }
}
