/*
 * Lets the signed-in user set a new password after proving ownership of their phone with an SMS
 * code. initView2 starts a 60-second countdown on the send-code label and registers the activity
 * as the text watcher of all three inputs. onTextChanged enables the submit button only once the
 * inputs are long enough. Tapping send-code opens SmsActivity for a result; a successful result
 * makes the presenter send the code, and handleSendCodeResult restarts the countdown. Submit
 * validates the passwords, encodes the new one, and sends it with the code; on success the
 * activity posts ModifyPwdEvent and closes.
 */
package com.dravator.basic.me.activity;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.widget.ClearableEditText;
import com.dravator.basic.core.activity.SmsActivity;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.events.ModifyPwdEvent;
import com.dravator.basic.dao.model.params.user.RetrievePwdParams;
import com.dravator.basic.dao.model.params.user.SendCodeParams;
import com.dravator.basic.dao.presenter.user.SetPassPresenter;
import com.dravator.basic.dao.wrapper.user.SetPassWrapper;
import com.dravator.basic.me.R;
import com.dravator.basic.me.R2;

import app.channel.FeatureSwitch;

import app.util2.ToastUtils2;
import app.util2.CountFormatter;
import app.util2.Md5Utils2;
import app.util2.VerifyCodeTimer;

import crypto.AesUtils;

import app.user.UserManager;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置密码（通过验证码的方式）
 */
@Route(path = "/me/SetPassActivity")
public class SetPassActivity extends BaseActivity<SetPassPresenter> implements SetPassWrapper.View,TextWatcher {

    @BindView(R2.id.new_pwd)
    public ClearableEditText etUserPwd;

    @BindView(R2.id.confirm_new_pwd)
    public ClearableEditText etUserPwdAgain;

    /**
     * Bound to the id et_user_pwd, but it holds the verification code: initView2 makes it numeric,
     * and onTextChanged requires at least 4 characters in it.
     */
    @BindView(R2.id.et_user_pwd)
    public ClearableEditText etCode;

    @BindView(R2.id.tv_send_code)
    public TextView tv_send_code;


    @BindView(R2.id.right_btn)
    public ImageButton rightBtn;

    @BindView(R2.id.btn_regist)
    public Button btn_regist;

    @BindView(R2.id.v_divider)
    public View v_divider;

    @BindView(R2.id.iv_pass_control)
    public ImageView iv_pass_control;

    @BindView(R2.id.iv_pass_control_again)
    public ImageView iv_pass_control_again;

    @BindView(R2.id.iv_old_pass_control)
    public ImageView iv_old_pass_control;

    /**
     * Null when no countdown is running; onDestroy cancels and clears it, and handleSendCodeResult
     * replaces it.
     */
    public VerifyCodeTimer countDownTimer;


    @Override
    public int getContentView() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    public void initView2() {
        // The countdown starts as soon as the screen is set up, before any send-code tap.
        startCountDown();
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setImageResource(R.drawable.ic_close_black);

        etCode.setHint(getString(R.string.me_write_code));
        etCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        etUserPwd.setHint(getString(R.string.me_please_write_password2));
        etUserPwdAgain.setHint(getString(R.string.me_input_pass_again));
        btn_regist.setText(getString(R.string.me_commit));
        // Only the new and confirm eye icons are handled in click, so the old-password icon is
        // hidden.
        iv_old_pass_control.setVisibility(View.GONE);

        v_divider.setVisibility(View.VISIBLE);
        tv_send_code.setVisibility(View.VISIBLE);
        // All three fields share this watcher, so an edit in any of them re-evaluates the submit
        // button.
        etUserPwd.addTextChangedListener(this);
        etUserPwdAgain.addTextChangedListener(this);
        etCode.addTextChangedListener(this);
    }

    /**
     * 60000 ms in 1000 ms ticks gives 60 one-second steps. The field is overwritten without
     * cancelling an earlier timer, so callers clear it first, as handleSendCodeResult does.
     */
    public final void startCountDown() {
        countDownTimer = new VerifyCodeTimer(this,tv_send_code, 60000L, 1000L);
        countDownTimer.start();
    }

    @Override
    public void onDestroy() {
        // Cancelled here so the timer stops ticking against a label whose activity is being
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }


    @OnClick({R2.id.tv_send_code, R2.id.iv_pass_control, R2.id.iv_pass_control_again, R2.id.btn_regist, R2.id.right_btn})
    public void click(View v) {
        if (R.id.tv_send_code == v.getId()) {
            // Request code 99 is the one onActivityResult checks before asking the presenter to
            // send the code.
            startActivityForResult(new Intent(SetPassActivity.this, SmsActivity.class), 99);
        } else if (R.id.iv_pass_control == v.getId()) {
            // The selected state records whether the text is currently shown.
            // HideReturnsTransformationMethod shows plain text, and PasswordTransformationMethod
            // masks it again.
            if (!iv_pass_control.isSelected()) {
                etUserPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                iv_pass_control.setSelected(true);
                iv_pass_control.setImageResource(R.mipmap.ic_eye_open);
            } else {
                etUserPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                iv_pass_control.setImageResource(R.mipmap.ic_eye_close);
                iv_pass_control.setSelected(false);
            }
            // Puts the cursor back at the end of the text after the transformation change.
            etUserPwd.setSelection(etUserPwd.getText().length());
        } else if (R.id.iv_pass_control_again == v.getId()) {
            if (!iv_pass_control_again.isSelected()) {
                etUserPwdAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                iv_pass_control_again.setSelected(true);
                iv_pass_control_again.setImageResource(R.mipmap.ic_eye_open);
            } else {
                etUserPwdAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
                iv_pass_control_again.setSelected(false);
                iv_pass_control_again.setImageResource(R.mipmap.ic_eye_close);
            }
            etUserPwdAgain.setSelection(etUserPwdAgain.getText().length());
        } else if (R.id.btn_regist == v.getId()) {

            // TextUtils.equals compares the two Editables character by character, so identical
            // text matches even though the objects differ.
            if (!TextUtils.equals(etUserPwd.getText(), etUserPwdAgain.getText())) {
                ToastUtils2.show(getString(R.string.string_pwd_no_equals));
                return;
            }

            // The mismatch check runs first, so a pair that differs never reaches the format
            // check.
            if (!CountFormatter.isValidPassword(etUserPwd.getText().toString())) {
                ToastUtils2.show(getString(R.string.me_pass_contain_num_ch));
                return;
            }

            RetrievePwdParams retrievePwdParams = new RetrievePwdParams();
            // The code typed into etCode is sent as the nonce.
            retrievePwdParams.setNonce(etCode.getText().toString());
            String pass;

            // The trimmed password is AES-encrypted when the feature switch is on; otherwise it is
            // sent as an MD5 hex digest.
            if(FeatureSwitch.isAesPasswordEnabled()){
                pass= AesUtils.encrypt(etUserPwd.getText().toString().trim(), "AES_KEY_16_BYTES");
            }else{
                pass= Md5Utils2.md5Hex(etUserPwd.getText().toString().trim());
            }
            retrievePwdParams.setPass(pass);
            // The phone comes from the logged-in user rather than from any input on this screen.
            retrievePwdParams.setPhone(UserManager.getInstance().getUserInfo().getPhone());
            presenter.retrievePwd(retrievePwdParams);
        } else if (R.id.right_btn == v.getId()) {
            finish();
        }
    }

    @Override
    public void setPresenter(SetPassWrapper.Presenter presenter) {
        this.presenter = (SetPassPresenter) presenter;
    }


    @Override
    public void handleError(boolean loadMore, String tag, int code, String msg) {
        // Only the server message is shown; loadMore, tag and code are ignored.
        ToastUtils2.show(msg);
    }

    @Override
    public void handleSendCodeResult(CommonResponse loginResponse) {
        ToastUtils2.show(getString(R.string.string_code_send_success));
        if (countDownTimer != null) {
            // onFinish runs the timer's finish handling before cancel stops it. A fresh 60-second
            // countdown then starts for the newly sent code.
            countDownTimer.onFinish();
            countDownTimer.cancel();
            countDownTimer = null;
        }
        startCountDown();
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Example: password "abc123" (6), confirm "abc12" (5), code "1234" (4) leaves the button
     * disabled; one more confirm character enables it. Each call builds a new rounded background,
     * using the theme primary color when enabled and login_btn_unselect when disabled.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        CharSequence newPass = etUserPwd.getText();
        CharSequence sureNewPass = etUserPwdAgain.getText();
        CharSequence code = etCode.getText();
        if (null != newPass && null != sureNewPass && null != code && newPass.length() >= 6 && sureNewPass.length() >= 6 && code.length() >= 4) {
            btn_regist.setEnabled(true);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(AppThemeInstance.getInstance().getPrimaryColorValue());
            gradientDrawable.setCornerRadius(getResources().getDimension(R.dimen.dimen50));
            btn_regist.setBackground(gradientDrawable);
        } else {
            btn_regist.setEnabled(false);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(getResources().getColor(R.color.login_btn_unselect));
            gradientDrawable.setCornerRadius(getResources().getDimension(R.dimen.dimen50));
            btn_regist.setBackground(gradientDrawable);
        }
    }


    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void handleRetrievePwd(CommonResponse commonResponse) {
        ToastUtils2.show(getString(R.string.string_setting_success));
        // The event lets other subscribers react to the password change before this screen closes.
        EventBus.getDefault().post(new ModifyPwdEvent());
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. Inside that, ret 0 marks success, and a missing "ret" defaults
        // to -1, so nothing is sent.
        if (requestCode == 99) {
            if (-1 == resultCode) {
                //ticket
                int ret = data.getIntExtra("ret", -1);
                if(ret == 0) {
                    String ticket = data.getStringExtra("ticket");
                    String randstr = data.getStringExtra("randstr");
                    // The values returned by SmsActivity go to the presenter together with the
                    // user's phone to request the SMS code.
                    SendCodeParams params=new SendCodeParams();
                    params.setPhone(UserManager.getInstance().getUserInfo().getPhone());
                    params.setRandstr(randstr);
                    params.setTicket(ticket);
                    presenter.sendCode(params);
                }
            }
        }
    }
}
