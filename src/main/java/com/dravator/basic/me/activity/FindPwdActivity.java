/*
 * Runs a two-stage password reset screen, and the stage depends on whether the launching intent
 * carries a phone number. Without a number, the user types an 11-digit phone and the screen
 * relaunches itself through the router with that number, waiting for a result. With a number, it
 * shows the code and password fields, gets a captcha ticket from SmsActivity, asks the presenter
 * to send an SMS code, and then submits the password with that code. The phone field is read once
 * in initViewState and steers the click handler, the text watcher and both request parameter
 * objects. A successful reset finishes the second instance with RESULT_OK, which then finishes the
 * first.
 */
package com.dravator.basic.me.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.appbar.AppBarLayout;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.widget.ClearableEditText;
import com.dravator.basic.core.activity.SmsActivity;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.params.user.RetrievePwdParams;
import com.dravator.basic.dao.model.params.user.SendCodeParams;
import com.dravator.basic.dao.presenter.user.FindPwdPresenter;
import com.dravator.basic.dao.wrapper.user.FindPwdWrapper;
import com.dravator.basic.me.R;
import com.dravator.basic.me.R2;

import app.channel.FeatureSwitch;

import app.util2.ClickGuard;
import app.util2.CountFormatter;
import app.util2.Md5Utils2;
import app.util2.ToastUtils2;
import app.util2.VerifyCodeTimer;

import app.router.RouterHelper;

import crypto.AesUtils;

@Route(path = "/me/FindPwdActivity")
public class FindPwdActivity extends BaseActivity<FindPwdPresenter> implements FindPwdWrapper.View, TextWatcher {

    /**
     * Key for both the intent extra and the router extra; whether it is present decides which
     * stage initViewState shows.
     */
    public static final String EXTRA_USER_PHONE = "USER_PHONE";
    /**
     * Request code used when stage one relaunches this screen; onActivityResult finishes when that
     * launch comes back with RESULT_OK.
     */
    public static final int REQUEST_CODE = 1;
    @BindView(R2.id.left_tv)
    public TextView leftTv;
    @BindView(R2.id.left_btn)
    public ImageButton leftBtn;
    @BindView(R2.id.title_tv)
    public TextView titleTv;
    @BindView(R2.id.right_tv)
    public TextView rightTv;
    @BindView(R2.id.right_btn)
    public ImageButton rightBtn;
    @BindView(R2.id.toolbar)
    public Toolbar toolbar;
    @BindView(R2.id.appbar_layout)
    public AppBarLayout appbarLayout;
    @BindView(R2.id.tv_title)
    public TextView tvTitle;
    @BindView(R2.id.et_user_phone)
    public ClearableEditText etUserPhone;
    @BindView(R2.id.et_user_code)
    public ClearableEditText etUserCode;
    @BindView(R2.id.tv_send_code)
    public TextView tvSendCode;
    @BindView(R2.id.ll_phone)
    public LinearLayout llPhone;
    @BindView(R2.id.et_user_pwd)
    public ClearableEditText etUserPwd;
    @BindView(R2.id.btn_regist)
    public Button btnRegist;

    /**
     * Null means stage one (phone entry); it is set from the intent extra in initViewState and is
     * copied into both the send-code and reset requests.
     */
    public String phone = null;
    /**
     * Created only after a send-code response with status 200, and cancelled in onDestroy so it
     * stops updating tvSendCode once the screen is gone.
     */
    public VerifyCodeTimer countDownTimer;
    public static final String TAG = "FindPwdActivity";

    /**
     * Plain launch with no result expected, so a successful reset in the new screen does not
     * finish the caller through onActivityResult.
     */
    public static void startAction(Context context, String phone) {
        Intent intent = new Intent(context, FindPwdActivity.class);
        intent.putExtra(EXTRA_USER_PHONE, phone);
        context.startActivity(intent);
    }

    @Override
    public void initView2() {
        RouterHelper.getInstance().inject(this);
        // The button starts disabled and grey; only afterTextChanged enables it, once the inputs
        // for the current stage pass its checks.
        btnRegist.setEnabled(false);
        ((GradientDrawable) btnRegist.getBackground()).setColor(getResources().getColor(R.color.login_btn_unselect));
        initViewState();

    }

    /**
     * This activity is the one watcher shared by all three fields, so any edit re-runs the whole
     * enablement check in afterTextChanged.
     */
    public final void addTextWatchers() {
        etUserPhone.addTextChangedListener(this);
        etUserCode.addTextChangedListener(this);
        etUserPwd.addTextChangedListener(this);
    }


    public final void submitNewPassword() {
        // CountFormatter checks the full password rules on the untrimmed text; the 6–20 length
        // check in afterTextChanged only decides whether the button can be clicked.
        if (!CountFormatter.isPasswordValid(etUserPwd.getText().toString())) {
            ToastUtils2.show(getString(R.string.me_pass_contain_num_ch));
        } else {
            RetrievePwdParams params = new RetrievePwdParams();
            params.setPhone(phone);
            // The server gets either AES ciphertext or an MD5 hex digest of the trimmed password,
            // depending on the feature switch. The two paths give different values for the same
            // input, so the switch setting decides which form the server receives.
            if (FeatureSwitch.isEncryptEnabled()) {
                String msg = etUserPwd.getText().toString().trim();
                String key = "YOUR_AES_KEY_16B";
                params.setPass(AesUtils.encrypt(msg, key));
            } else {
                params.setPass(Md5Utils2.md5Hex(etUserPwd.getText().toString().trim()));
            }

            // The SMS code the user typed is sent in the nonce field.
            params.setNonce(etUserCode.getText().toString().trim());
            presenter.retrievePwd(params);
        }
    }

    public final void initViewState() {

        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setImageResource(R.drawable.ic_close_black);
        phone = getIntent().getStringExtra(EXTRA_USER_PHONE);

        // Stage one shows only the phone input. Stage two hides it because the number is already
        // known, shows the code row and password field, and changes the button label to match.
        if (phone == null) {
            etUserPhone.setVisibility(View.VISIBLE);
            llPhone.setVisibility(View.GONE);
            etUserPwd.setVisibility(View.GONE);
            btnRegist.setText("下一步");
        } else {
            etUserPhone.setVisibility(View.GONE);
            llPhone.setVisibility(View.VISIBLE);
            etUserPwd.setVisibility(View.VISIBLE);
            btnRegist.setText("提交");
        }
        // Watchers are registered after the visibility setup, so each later edit is checked
        // against the current stage.
        addTextWatchers();


    }


    @OnClick({R2.id.tv_send_code, R2.id.btn_regist, R2.id.right_btn})
    public void onViewClicked(View view) {
        // Hides the keyboard before handling any of the three clicks.
        toggleSoftInput(false);
        int i = view.getId();

        if (i == R.id.tv_send_code) {
            // The phone is not sent here; onActivityResult attaches it to the send-code request
            // after the captcha returns.
            startCaptchaVerify(phone);
        } else if (i == R.id.btn_regist) {
            // Stage one opens a new instance of this same route with the typed number, for result
            // REQUEST_CODE, rather than changing this screen in place.
            if (phone == null) {
                RouterHelper.getInstance().build("/me/FindPwdActivity")
                        .withString(EXTRA_USER_PHONE, etUserPhone.getText().toString().trim())
                        .navigation(this, REQUEST_CODE);
            } else {
                submitNewPassword();
            }
        } else if (i == R.id.right_btn) {
            finish();
        }
    }

    @Override
    public void handleSendCodeResult(CommonResponse response) {

        ToastUtils2.show(getString(R.string.string_code_send_success));
        // Only status 200 starts a 60-second countdown on tvSendCode that ticks every 1000 ms.
        if (response.status == 200) {
            countDownTimer = new VerifyCodeTimer(this, tvSendCode, 60 * 1000, 1000);
            countDownTimer.start();
        }

    }

    @Override
    public void handleRetrieveResult(CommonResponse response) {

        // On success, RESULT_OK lets a stage-one caller finish as well; the server message is
        // shown whether or not the reset worked.
        if (response.status == 200) {
            setResult(Activity.RESULT_OK);
            finish();
        }
        ToastUtils2.show(response.msg);
    }

    @Override
    public void handleError(boolean error, String page, int result, String msg) {

        // Only msg is used; the other arguments are ignored here.
        ToastUtils2.show(msg);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_find_pwd;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // In stage one, the button is enabled in the theme's primary color only when the trimmed
        // phone text has exactly 11 characters; a 10-character entry leaves it disabled and grey.
        if (phone == null) {
            if (etUserPhone.getText().toString().trim().length() == 11) {
                btnRegist.setEnabled(true);
                ((GradientDrawable) btnRegist.getBackground()).setColor(AppThemeInstance.getInstance().getPrimaryColorValue());
            } else {
                btnRegist.setEnabled(false);
                ((GradientDrawable) btnRegist.getBackground()).setColor(getResources().getColor(R.color.login_btn_unselect));
            }
        } else {
            String password = etUserPwd.getText().toString();
            String authCode = etUserCode.getText().toString();
            // In stage two, the password must be 6 to 20 characters and the code at least one
            // character. For example, a 5-character password keeps the button disabled in color_99
            // even when a code is typed.
            if (TextUtils.isEmpty(password) || password.length() < 6 || password.length() > 20 || authCode == null || authCode.length() < 1) {
                btnRegist.setEnabled(false);
                ((GradientDrawable) btnRegist.getBackground()).setColor(getResources().getColor(R.color.color_99));
            } else {
                btnRegist.setEnabled(true);
                ((GradientDrawable) btnRegist.getBackground()).setColor(AppThemeInstance.getInstance().getPrimaryColorValue());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and click handlers to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when no code was ever sent successfully.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void setPresenter(FindPwdWrapper.Presenter presenter) {
        // The cast throws ClassCastException for any other Presenter implementation.
        this.presenter = (FindPwdPresenter) presenter;
    }

    /**
     * Launch variant whose result comes back to the caller's onActivityResult under the given
     * request code.
     */
    public static void startAction(Activity act, String phone, int requestCode) {
        Intent intent = new Intent(act, FindPwdActivity.class);
        intent.putExtra(EXTRA_USER_PHONE, phone);
        act.startActivityForResult(intent, requestCode);
    }

    public final void startCaptchaVerify(String phoneNumber) {

        // Returns early when ClickGuard.isFastClick reports a fast click, so that tap opens no
        // captcha screen.
        if (ClickGuard.isFastClick()) return;
        Intent intent = new Intent(this, SmsActivity.class);
        // Request code 99 matches the captcha branch in onActivityResult.
        startActivityForResult(intent, 99);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A stage-two instance launched from here finished with RESULT_OK, so this stage-one
        // screen closes too.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            finish();
        }
        // The captcha is accepted only when its "ret" extra is 0; a missing extra reads as -1 and
        // is ignored.
        if (requestCode == 99 && RESULT_OK == resultCode && data.getIntExtra("ret", -1) == 0) {
            String ticket = data.getStringExtra("ticket");
            String rendstr = data.getStringExtra("randstr");
            SendCodeParams codeParams = new SendCodeParams();
            codeParams.setPhone(phone);
            codeParams.setRandstr(rendstr);
            codeParams.setTicket(ticket);
            // The presenter's answer comes back through handleSendCodeResult.
            presenter.sendCode(codeParams);
        }
    }

}
