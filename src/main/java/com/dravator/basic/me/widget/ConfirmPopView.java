package com.dravator.basic.me.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dravator.basic.me.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * A centred prompt with a message and one button; the button runs the caller's action (which
 * dismisses the prompt itself when it leaves).
 */
public class ConfirmPopView extends BasePopupWindow {

    public interface OnConfirmListener {
        void onConfirm();
    }

    public ConfirmPopView(Context context, String content, String confirmText, OnConfirmListener listener) {
        super(context);
        setOutSideDismiss(true);
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        TextView confirm = (TextView) findViewById(R.id.tv_confirm);
        confirm.setText(confirmText);
        confirm.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm();
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_me_confirm);
    }

    public void show() {
        showPopupWindow();
    }
}
