/*
 * Shows the payment check dialog from its layout and watches the code field. getLayoutId supplies
 * the layout whose views initView looks up, and the watcher fires once the input reaches the six
 * characters the field allows.
 */
package com.dravator.basic.me.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.dravator.basic.me.R;

import base.BaseDialog2;

/**
 * Asks for the six-digit code of a payment check (SMS code or device password); six digits hand
 * the input to the caller and close the dialog.
 */
public class PaySmsDialog extends BaseDialog2 {

    public interface OnInputFinishListener {
        void onInputFinish(String input);
    }

    /**
     * Set once in the constructor and may be null; then a full code only clears the field and
     * closes the dialog.
     */
    public final OnInputFinishListener listener;
    public PasswordEditText codeEdit;

    public PaySmsDialog(Context context, OnInputFinishListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_pay_sms;
    }

    @Override
    public void initView() {
        codeEdit = findViewById(R.id.et_code);
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == PasswordEditText.LENGTH) {
                    String input = s.toString();
                    // The text is copied into input first. Clearing the field makes this watcher
                    // run again, but at length 0 it does nothing. The listener runs after dismiss.
                    codeEdit.setText("");
                    dismiss();
                    if (listener != null) {
                        listener.onInputFinish(input);
                    }
                }
            }
        });
    }
}
