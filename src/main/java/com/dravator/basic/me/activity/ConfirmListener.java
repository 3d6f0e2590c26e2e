/*
 * Dialog listener that, on confirm, sends the bind request for the activity's rank and its
 * currently selected cottage; input and dismiss do nothing.
 */
package com.dravator.basic.me.activity;

import dialog.CommonDialog;

public class ConfirmListener implements CommonDialog.CommonDialogListener {
    private final BindingCottageActivity activity;

    public ConfirmListener(BindingCottageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // The node's long id is cast to int, which keeps only its low 32 bits.
        activity.requestBindRank(activity.rankData.getId(), (int) activity.selectedNode.getId());
    }

    @Override
    public void onInput(String strInput) {

    }

    @Override
    public void onDismiss() {

    }
}
