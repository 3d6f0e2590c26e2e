/*
 * Runs the phone-binding form: the user enters a phone number, requests an SMS code, then submits
 * the phone and code for checking. A send tap requires exactly 11 characters after trimming and
 * calls BusinessApi.fetchCaptcha; when its callback fires, a 60-second countdown starts on the
 * send button. Submit runs the same phone check, rejects an empty code, shows a loading dialog and
 * calls verifySms, whose callback hides the dialog and finishes with RESULT_OK unless it got
 * "error". initView2 wires every listener, so the bound views must be set before it runs.
 */
package com.dravator.certification.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.util.BusinessApi;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.modle_media_certification.R;
import com.dravator.modle_media_certification.R2;

import app.util2.StatusBarUtil;
import app.util2.VerifyCodeTimer;
import ui.dialog.LoadingDialogUtil;

@Route(path = "/mc/activity/AuthBindActivity")
public class AuthBindActivity extends BaseActivity {

    @BindView(R2.id.toolbar)
    public Toolbar toolbar;
    @BindView(R2.id.left_btn)
    public ImageButton left_btn;
    @BindView(R2.id.title_tv)
    public TextView title;
    @BindView(R2.id.tv_send)
    public TextView tv_send;
    @BindView(R2.id.et_code)
    public EditText et_code;
    @BindView(R2.id.et_phone)
    public EditText et_phone;
    @BindView(R2.id.submit)
    public TextView submit;

    /**
     * Created on the first successful captcha callback and reused after that, so each later send
     * restarts the same timer instead of adding another one.
     */
    public VerifyCodeTimer sendCodeTimer;

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Called by the fetchCaptcha callback; its string argument is ignored. The timer gets 60 *
     * 1000 ms in total with 1000 ms ticks, which gives 60 one-second steps on tv_send.
     */
    private void startCountDown(String s) {
        if (sendCodeTimer == null) {
            sendCodeTimer = new VerifyCodeTimer(activity, tv_send, 60 * 1000, 1000, getString(R.string.mc_obtain_phone_code), R.color.color_f54d42);
        }
        sendCodeTimer.start();
    }

    private void onSendCodeClick(View view) {
        // phone numbers are expected to have 11 digits
        if (et_phone.getText().toString().trim().length() == 11) {
            // The trimmed number is sent, so " 13800000000 " passes the length check and goes out
            // without the spaces.
            BusinessApi.instance.fetchCaptcha(et_phone.getText().toString().trim(), this::startCountDown);
        } else {
            ToastUtils.showLong("请输入正确的手机号");
        }
    }

    /**
     * Only the exact string "error" keeps the form open. Any other value, including null, counts
     * as success because "error".equals(null) is false. The loading dialog is dismissed in both
     * cases.
     */
    private void onSubmitResult(String s) {
        LoadingDialogUtil.dismissLoading();
        if (!"error".equals(s)) {
            setResult(RESULT_OK);
            finish();
        }
    }

    private void onSubmitClick(View view) {
        if (et_phone.getText().toString().trim().length() != 11) {
            ToastUtils.showLong("请输入正确的手机号");
            return;
        }
        // The code is checked only for emptiness and is sent as typed, without trimming.
        if (TextUtils.isEmpty(et_code.getText().toString())) {
            ToastUtils.showLong("请输入验证码后再提交");
            return;
        }
        // Shown before the request; onSubmitResult is the only place that dismisses it.
        LoadingDialogUtil.showLoading(this);
        BusinessApi.instance.verifySms(et_phone.getText().toString().trim(), et_code.getText().toString(), this::onSubmitResult);
    }

    @Override
    public void initView2() {
        // The status bar and the toolbar get the same color resource so the header looks like one
        // band.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_f5f6f8), 0);
        toolbar.setBackgroundColor(getResources().getColor(R.color.color_f5f6f8));
        left_btn.setVisibility(View.VISIBLE);
        left_btn.setOnClickListener(this::onBackClick);
        title.setText("绑定已有融合号");
        tv_send.setOnClickListener(this::onSendCodeClick);
        submit.setOnClickListener(this::onSubmitClick);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_auth_bind;
    }
}
