/*
 * Prompts for a six-character verification code and runs a resend countdown. The caller's
 * SpeedListener gets "sendCode" when the send link is tapped. showCodeSent then updates the tip,
 * restarts the countdown through TimerHelper and shows the dialog. Submit passes the entered code
 * to the same listener.
 */
package app.me.dialog;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.util2.TimerHelper;

import base.BaseDialog2;

import com.dravator.basic.me.R;
import com.dravator.basic.me.widget.PasswordEditText;

import app.listener.SpeedListener;

public class VerifyCodeDialog extends BaseDialog2 {
    public int countdown = 60;
    public final SpeedListener listener;
    public TextView sendCodeButton;
    public TextView tipView;
    public PasswordEditText passwordEdit;

    public VerifyCodeDialog(Context context, SpeedListener listener) {
        super(context);
        setCanceledOnTouchOutside(false);
        this.listener = listener;
    }

    private void onCloseClick(View view) {
        passwordEdit.setText("");
        dismiss();
    }

    private void onSendCodeClick(View view) {
        if (listener != null) {
            listener.onResult("sendCode");
        }
    }

    private void onSubmitClick(View view) {
        if (listener != null) {
            String code = passwordEdit.getEditableText().toString();
            // Codes that are empty or not exactly six characters are ignored with no feedback. A
            // valid code is reported and the field is cleared, but the dialog stays open.
            if (TextUtils.isEmpty(code) || code.length() != 6) {
                return;
            }
            listener.onResult(code);
            passwordEdit.setText("");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_canteen_payment;
    }

    @Override
    public void initView() {
        sendCodeButton = findViewById(R.id.tv_send_code);
        tipView = findViewById(R.id.tv_label);
        passwordEdit = findViewById(R.id.pay_modify_et);

        sendCodeButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        findViewById(R.id.iv_close).setOnClickListener(this::onCloseClick);
        sendCodeButton.setOnClickListener(this::onSendCodeClick);
        findViewById(R.id.tv_submit).setOnClickListener(this::onSubmitClick);
    }

    @Override
    public void initData() {

    }

    public void showCodeSent(String mobile) {
        tipView.setText("验证码已发送" + mobile);
        // Cancelling first keeps a single countdown running. countdown itself is not reset here,
        // so a second call mid-count continues from its current value.
        TimerHelper.cancel();
        TimerHelper.start(0, 1000, this::onCountdownTick);
        if (!isShowing()) {
            show();
        }
    }

    private void onCountdownTick(long elapsed) {
        // Example: starting from 60, the first tick shows 59 and disables the button. After the
        // 60th tick countdown reaches 0, is reset to 60, the timer stops and the button is
        // re-enabled.
        countdown--;
        if (countdown == 0) {
            countdown = 60;
            TimerHelper.cancel();
            sendCodeButton.setText("发送验证码");
            sendCodeButton.setEnabled(true);
        } else {
            sendCodeButton.setText(countdown + "秒后重新获取");
            sendCodeButton.setEnabled(false);
        }
    }
}
