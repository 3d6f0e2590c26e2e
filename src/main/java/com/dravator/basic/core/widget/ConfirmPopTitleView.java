/*
 * A centred popup built from the pop_title_content_confirm layout, with the title, message and
 * both button texts filled in by the constructor. Outside taps and the back key do not close it.
 * Both buttons go to onButtonClick, which reports to the listener: the left button as cancel,
 * anything else as confirm.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.dravator.basic.core.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Centred confirm popup with a title, a message and two buttons (cancel on the left, confirm on the
 * right); it stays until a button is pressed.
 */
public class ConfirmPopTitleView extends BasePopupWindow {

    public interface OnConfirmListener {
        void onCancel();

        void onConfirm();
    }

    public final OnConfirmListener listener;

    public ConfirmPopTitleView(Context context, CharSequence title, CharSequence content,
                               String cancelText, String confirmText, OnConfirmListener listener) {
        super(context);
        this.listener = listener;
        // With both of these off, closing the popup is left to the caller or to the listener's
        // callbacks, since onButtonClick itself does not dismiss.
        setOutSideDismiss(false);
        setBackPressEnable(false);
        setPopupGravity(Gravity.CENTER);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        TextView left = (TextView) findViewById(R.id.tv_left);
        TextView right = (TextView) findViewById(R.id.tv_right);
        left.setText(cancelText);
        right.setText(confirmText);
        setViewClickListener(this::onButtonClick, left, right);
    }

    public void onButtonClick(View view) {
        // With no listener, button taps do nothing at all.
        if (listener == null) {
            return;
        }
        // Any view other than tv_left is treated as confirm.
        if (view.getId() == R.id.tv_left) {
            listener.onCancel();
        } else {
            listener.onConfirm();
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_title_content_confirm);
    }
}
