/*
 * Drives a phone-number sign-up screen in which the user enters a phone number, an SMS code and a
 * password, ticks an agreement box, and the screen talks to a presenter that answers through the
 * handle callbacks. Tapping the send-code view first asks the presenter whether the number is
 * already registered and starts the countdown at once. Only an unregistered answer triggers the
 * real SMS request, while a registered answer stops the countdown again. Each edit in the three
 * fields and each agreement toggle recolours the register button. Submitting runs local checks
 * before sending MD5-hashed or AES-encrypted credentials, and a successful registration stores the
 * user, opens the profile-setup route, posts events and closes the screen.
 */
package com.dravator.basic.me.activity;

import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.widget.ClearableEditText;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.logic.user.SendCodeLogic;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.params.user.PhoneRegisterParams;
import com.dravator.basic.dao.model.params.user.RegisterParams;
import com.dravator.basic.dao.model.params.user.SendCodeParams;
import com.dravator.basic.dao.model.response.user.PhoneRegisterResult;
import com.dravator.basic.dao.model.response.user.RegisterResult;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.user.RegisterByPhonePresenter;
import com.dravator.basic.dao.wrapper.user.RegisterByPhoneWrapper;
import com.dravator.basic.me.R;
import com.dravator.basic.me.R2;

import app.channel.FeatureSwitch;

import crypto.AesUtils;

import app.util.RouteNavigator;

import app.util2.ClickGuard;
import app.util2.ColorUtils2;
import app.util2.CountFormatter;
import app.util2.Md5Utils2;
import app.util2.ToastUtils2;
import app.util2.VerifyCodeTimer;

import ui.dialog.LoadingDialogUtil;

import app.user.UserManager;

import org.greenrobot.eventbus.EventBus;

/**
 * ARouter opens this screen by the route string. The presenter field is inherited and is assigned
 * through setPresenter.
 */
@Route(path = "/me/RegisterByPhoneActivity")
public class RegisterByPhoneActivity extends BaseActivity<RegisterByPhonePresenter>
        implements RegisterByPhoneWrapper.View, TextWatcher {

    public static final String TAG = "RegisterByPhoneActivity";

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
    @BindView(R2.id.tv_title)
    public TextView tvTitle;
    @BindView(R2.id.et_user_phone)
    public ClearableEditText etUserPhone;
    @BindView(R2.id.tv_send_code)
    public TextView tvSendCode;
    @BindView(R2.id.et_user_code)
    public ClearableEditText etUserCode;
    @BindView(R2.id.et_user_pwd)
    public ClearableEditText etUserPwd;
    @BindView(R2.id.btn_regist)
    public Button btnRegister;
    @BindView(R2.id.tv_user_terms)
    public TextView mTvTerm;
    @BindView(R2.id.tv_privacy_agreement)
    public TextView mTvPrivacy;
    @BindView(R2.id.tv_selected)
    public TextView mTvSelected;
    @BindView(R2.id.tv_register_agree)
    public TextView mTvRegisterAgree;
    @BindView(R2.id.tv_and)
    public TextView mTvAnd;

    /**
     * Created on the first valid send-code tap and reused after that. It stays null until then,
     * which is why each use checks for null first.
     */
    public VerifyCodeTimer countDownTimer;

    /**
     * Read from the "isAnimation" intent extra. When true, finish plays the close animation.
     */
    public boolean animationEnabled;

    /**
     * The button gets its inactive colours before any input exists, then ARouter injects extras
     * and the rest of the UI is wired. The cast requires the button background to be a
     * GradientDrawable.
     */
    @Override
    public void initView2() {
        btnRegister.setTextColor(ContextCompat.getColor(context, R.color.color_tit_top_def_ff_99));
        ((GradientDrawable) btnRegister.getBackground()).setColor(getResources().getColor(R.color.login_btn_unselect));
        ARouter.getInstance().inject(this);
        initUi();
    }


    /**
     * All three fields share this activity as their watcher, so an edit in any of them ends in
     * refreshButtonState.
     */
    public final void addTextWatchers() {
        etUserPhone.addTextChangedListener(this);
        etUserCode.addTextChangedListener(this);
        etUserPwd.addTextChangedListener(this);
    }

    public final void initUi() {
        animationEnabled = getIntent().getBooleanExtra("isAnimation", false);
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setImageResource(R.drawable.ic_close_black);

        addTextWatchers();
        // The agreement line texts are set to 15 dip here, whatever size the layout gives them.
        mTvTerm.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        mTvPrivacy.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        mTvRegisterAgree.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        mTvAnd.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);

    }

    /**
     * Only asks whether the phone is registered. The answer arrives in handlePhoneRegisterResult,
     * which decides whether the SMS is sent.
     */
    public final void requestPhoneRegister(String phone) {
        PhoneRegisterParams params = new PhoneRegisterParams();
        params.setPhone(phone);
        presenter.phoneRegister(params);
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a single hint: phone not
     * empty, exactly 11 characters, code not empty, password not empty, at least 6 characters,
     * passes the digit-and-letter test, agreement ticked. Unlike refreshButtonState, no upper
     * length limit is applied here, and the phone length is taken from the untrimmed field.
     */
    public final void submitRegister() {
        String pwd = etUserPwd.getText().toString();
        String phoneNum = etUserPhone.getText().toString();
        String code = etUserCode.getText().toString();
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtils2.showHint(getString(R.string.phone_can_not_null));
            return;
        }
        if (etUserPhone.length() != 11) {
            ToastUtils2.showHint(getString(R.string.input_right_phone));
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils2.showHint(getString(R.string.me_write_validate_code));
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils2.showHint(getString(R.string.string_input_phone));
            return;
        }
        if (pwd.length() < 6) {
            ToastUtils2.showHint(getString(R.string.pwd_length_not_right));
            return;
        }
        if (!CountFormatter.containsDigitAndLetter(pwd)) {
            ToastUtils2.showHint(getString(R.string.me_pass_contain_num_ch));
            return;
        }
        if (!mTvSelected.isSelected()) {
            ToastUtils2.showHint(getResources().getString(R.string.register_msg));
            return;
        }
        RegisterParams params = new RegisterParams();
        params.setPhone(phoneNum);
        params.setNonce(code);
        // The feature flag chooses the password form that is sent: AES-encrypted when enabled,
        // otherwise the MD5 hex digest. Both use the trimmed password, while the length checks
        // above used the untrimmed text.
        if (FeatureSwitch.isEnabled()) {
            params.setPassword(AesUtils.encrypt(pwd.trim(), "REPLACE_WITH_KEY"));
        } else {
            params.setPassword(Md5Utils2.md5Hex(pwd.trim()));
        }
        presenter.register(params);
        // The loading dialog appears after the request is issued. Only handleRegister, handleError
        // or onDestroy close it; the dismiss listener does nothing.
        LoadingDialogUtil.showLoadingWithOptions(this, "正在注册...", true, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
    }

    /**
     * When ClickGuard reports a fast click, no request is built at all.
     */
    public final void requestSmsCode(String toStr) {
        if (ClickGuard.isFastClick())
            return;
        SendCodeParams params = new SendCodeParams();
        params.setPhone(toStr);
        presenter.sendCode(params);

    }

    /**
     * Only recolours the button and never disables it, so a tap still reaches submitRegister and
     * its own checks. The button looks ready when the trimmed password has 6 to 14 characters, the
     * trimmed code is not empty and the agreement is ticked; the phone is not considered. For
     * example, an 8-character password, the code "1234" and a ticked box give the theme colour
     * with white text.
     */
    public final void refreshButtonState() {
        String pwd = etUserPwd.getText().toString().trim();
        String phoneCode = etUserCode.getText().toString().trim();

        if (TextUtils.isEmpty(pwd) || pwd.length() < 6 || pwd.length() > 14
                || TextUtils.isEmpty(phoneCode)
                || phoneCode.length() < 1
                || !mTvSelected.isSelected()) {
            ((GradientDrawable) btnRegister.getBackground()).setColor(getResources().getColor(R.color.login_btn_unselect));
            btnRegister.setTextColor(ContextCompat.getColor(context, R.color.color_tit_top_def_ff_99));

        } else {
            ((GradientDrawable) btnRegister.getBackground()).setColor(ColorUtils2.parseColor(AppThemeInstance.getInstance().getAppTheme().getStyle().getPersonal().getLoginBtn()));
            btnRegister.setTextColor(ContextCompat.getColor(context, R.color.white));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit in any of the three watched fields.
        refreshButtonState();
    }

    @Override
    public void finish() {
        super.finish();
        // The transition override comes after super.finish, because Android applies
        // overridePendingTransition to the finish call that precedes it.
        if (animationEnabled) {
            overridePendingTransition(0, R.anim.activity_close);
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_register;
    }

    @Override
    public String getStatusBarColor() {
        return null;
    }

    @Override
    public void setPresenter(RegisterByPhoneWrapper.Presenter presenter) {
        // The cast requires the presenter to be a RegisterByPhonePresenter; any other
        // implementation throws ClassCastException.
        this.presenter = (RegisterByPhonePresenter) presenter;
    }

    @Override
    public void handlePhoneRegisterResult(PhoneRegisterResult result) {
        // An isRegister value of 0 means the phone is free, so the SMS is requested for the phone
        // text, read and trimmed again from the field. Any other value shows the
        // already-registered toast and stops the countdown.
        if (result.getIsRegister() == 0) {//未注册
            requestSmsCode(etUserPhone.getText().toString().trim());
        } else {//已注册
            ToastUtils2.showResource(R.string.me_string_registered);
            if (countDownTimer != null) {
                countDownTimer.cancel();
                // Calling onFinish directly after cancel makes the timer run its end-of-countdown
                // handling at once.
                countDownTimer.onFinish();
            }
        }
    }

    @Override
    public void handleSendCodeResult(CommonResponse result) {
        // Only status 200 produces feedback; any other status is silent here.
        if (result.status == 200) {
            ToastUtils2.show(getString(R.string.string_code_send_success));
        }
    }

    @Override
    public void handleRegister(RegisterResult loginResult) {
        // The loading dialog is dismissed before the status check. For anything but 200, the
        // screen stays open and shows no message.
        LoadingDialogUtil.dismissLoading();
        if (loginResult.status == 200) {
            UserInfoBean userInfo = loginResult.convert2UserInfo();
            UserManager.getInstance().setUserInfo(userInfo);
            ToastUtils2.showResource(R.string.me_string_register_suc);
            Bundle bundle = new Bundle();
            bundle.putParcelable("user_info", userInfo);
            RouteNavigator.navigateRoute("/me/activity/SettingUserInfoActivity", bundle);
            // The whole result is posted, so subscribers to RegisterResult receive it. The points
            // event that follows carries the new user id.
            EventBus.getDefault().post(loginResult);
            //注册
            EventBus.getDefault().post(new AddIntegralEvent(loginResult.getId(), 0, 11));
            // Finishes after navigating, so this screen closes behind the profile-setup screen.
            finish();
        }
    }

    @Override
    public void handleError(boolean isNetworkError, String methodName, int errorCode, String errorMsg) {
        ToastUtils2.show(errorMsg);
        LoadingDialogUtil.dismissLoading();

        // A failure from any request shows its message and closes the loading dialog. Only a
        // failure whose method name matches SendCodeLogic's class name also runs the countdown's
        // onFinish, and the timer is not cancelled here.
        if (methodName.equalsIgnoreCase(SendCodeLogic.class.getName()) && countDownTimer != null) {
            countDownTimer.onFinish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LoadingDialogUtil.dismissLoading();
        // Stops the timer so it does not keep ticking after the screen is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * One handler serves all six clickable views and branches on the view id.
     */
    @OnClick({R2.id.tv_send_code, R2.id.btn_regist, R2.id.right_btn,
            R2.id.tv_user_terms, R2.id.tv_privacy_agreement, R2.id.tv_selected})
    public void onViewClicked(View v) {
        // The countdown lasts num_of_minute × DateUtils.MINUTE_IN_MILLIS = 1 × 60000 = 60000 ms,
        // with a tick every 1000 ms.
        final int num_of_minute = 1;
        int id = v.getId();
        if (id == R.id.tv_send_code) {
            toggleSoftInput(false);
            String phoneNum = etUserPhone.getText().toString().trim();
            // The trimmed phone must be exactly 11 characters. Otherwise only a toast is shown and
            // no countdown starts.
            if (phoneNum.length() != 11) {
                ToastUtils2.showResource(R.string.string_incorrect_phone);
            } else {
                requestPhoneRegister(phoneNum);
                if (countDownTimer == null) {
                    countDownTimer = new VerifyCodeTimer(this, tvSendCode, num_of_minute * DateUtils.MINUTE_IN_MILLIS, 1000);
                }
                // The countdown starts before the registered check answers; an already-registered
                // answer cancels it again.
                countDownTimer.start();

            }
        } else if (id == R.id.btn_regist) {
            submitRegister();
        } else if (id == R.id.right_btn) {
            finish();
        } else if (id == R.id.tv_user_terms) {
            // The terms and privacy links open the same "/main/url" route. They differ only in
            // which theme URL the WebBean carries.
            ARouter.getInstance().build("/main/url").withParcelable("web_bean", new WebBean(4, "", AppThemeInstance.getInstance().getAgreementUrl())).withTransition(R.anim.activity_open, R.anim.activity_un_anim).navigation(activity);
        } else if (id == R.id.tv_privacy_agreement) {
            ARouter.getInstance().build("/main/url").withParcelable("web_bean", new WebBean(4, "", AppThemeInstance.getInstance().getPrivacyStatementUrl())).withTransition(R.anim.activity_open, R.anim.activity_un_anim).navigation(activity);
        } else if (id == R.id.tv_selected) {
            // The selected state is the agreement tick. The button is refreshed right away because
            // the tick is part of its ready rule.
            mTvSelected.setSelected(!mTvSelected.isSelected());
            refreshButtonState();
        }
    }
}
