package com.dravator.basic.me.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.dravator.basic.me.R;

import java.util.Locale;

/**
 * The six-digit pay password prompt. Made with an amount (a withdrawal) it shows the amount and
 * stays open while the password is checked: updateRemainingNum tells a wrong password (n tries
 * left, or none with -1). Made with a context (a payment or a card binding) it closes as soon as
 * six digits are in.
 */
public class PayPasswordDialog extends DialogFragment {

    public interface OnInputFinishListener {
        void onInputFinish(String password);
    }

    public Context context;
    public double amount = -1;
    public int drawType;
    public OnInputFinishListener listener;
    public PasswordEditText passwordEdit;
    public TextView amountView;
    public TextView remainingView;
    public boolean closeOnInput;

    public PayPasswordDialog() {
    }

    public PayPasswordDialog(Context context, OnInputFinishListener listener) {
        this.context = context;
        this.listener = listener;
        this.closeOnInput = true;
    }

    public PayPasswordDialog(double amount, int drawType, OnInputFinishListener listener) {
        this.amount = amount;
        this.drawType = drawType;
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_pay_password, container, false);
        amountView = view.findViewById(R.id.tv_amount);
        remainingView = view.findViewById(R.id.tv_remaining);
        passwordEdit = view.findViewById(R.id.et_password);
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        showAmount();
        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == PasswordEditText.LENGTH) {
                    String password = s.toString();
                    if (closeOnInput) {
                        passwordEdit.setText("");
                        dismiss();
                    }
                    if (listener != null) {
                        listener.onInputFinish(password);
                    }
                }
            }
        });
        return view;
    }

    private void showAmount() {
        if (amountView == null) {
            return;
        }
        if (amount < 0) {
            amountView.setVisibility(View.GONE);
        } else {
            amountView.setVisibility(View.VISIBLE);
            amountView.setText(String.format(Locale.CHINA, "¥%.2f", amount));
        }
    }

    public void updateAmount(double amount) {
        this.amount = amount;
        showAmount();
    }

    /**
     * A wrong password: the input is cleared and the tries left are shown; -1 means no tries are
     * left for now.
     */
    public void updateRemainingNum(int remainingNum) {
        if (passwordEdit != null) {
            passwordEdit.setText("");
        }
        if (remainingView == null) {
            return;
        }
        remainingView.setVisibility(View.VISIBLE);
        if (remainingNum < 0) {
            remainingView.setText(R.string.me_pay_password_locked);
        } else {
            remainingView.setText(getString(R.string.me_pay_password_wrong, remainingNum));
        }
    }

    /** Shows the prompt over the activity it was made with. */
    public void show() {
        if (context instanceof FragmentActivity && !isAdded()) {
            show(((FragmentActivity) context).getSupportFragmentManager(), PayPasswordDialog.class.getSimpleName());
        }
    }

    public boolean isShowing() {
        return isAdded() && getDialog() != null && getDialog().isShowing();
    }
}
