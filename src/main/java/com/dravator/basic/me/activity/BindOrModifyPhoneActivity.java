/*
 * Lets the user enter a phone number and an SMS code to bind a phone, change it, or finish a
 * third-party login. The BIND_PHONE and FROM_THIRD_LOGIN extras decide which request is sent.
 * Tapping the send-code view works one of two ways: it opens SmsActivity for a ticket (request
 * code 1), whose result triggers presenter.sendCode, or, in the third-party flow, it requests the
 * code directly and starts the countdown at once. The submit button is enabled only by
 * afterTextChanged. It goes straight to submitPhone for the change and third-party flows;
 * otherwise it first asks the presenter whether the number needs merging. Presenter callbacks show
 * toasts, save user data through UserManager, post EventBus events and close the screen.
 */
package com.dravator.basic.me.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.channel.FeatureSwitch;
import app.util.PageInfoTracker;
import app.util2.ClickGuard;
import app.util2.ColorUtils2;
import app.util2.CountFormatter;
import app.util2.ToastUtils2;
import app.util2.VerifyCodeTimer;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.widget.ClearableEditText;
import com.dravator.basic.core.activity.SmsActivity;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.events.BindPhoneEvent;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.events.ModifyPhoneEvent;
import com.dravator.basic.dao.model.params.user.BindPhoneParams;
import com.dravator.basic.dao.model.params.user.ChangePhoneParams;
import com.dravator.basic.dao.model.params.user.IsNeedMergeParams;
import com.dravator.basic.dao.model.params.user.SendCodeParams;
import com.dravator.basic.dao.model.params.user.ThirdLoginParams;
import com.dravator.basic.dao.model.params.user.UserInfoParams;
import com.dravator.basic.dao.model.response.user.BindPhoneResult;
import com.dravator.basic.dao.model.response.user.IsNeedMergeResult;
import com.dravator.basic.dao.model.response.user.ThirdLoginResult;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.user.BindOrModifyPhonePresenter;
import com.dravator.basic.dao.wrapper.user.BindOrModifyPhoneWrapper;
import com.dravator.basic.me.R;
import com.dravator.basic.me.R2;

import app.router.RouterHelper;

import ui.dialog.CustomAlertDialog;

import app.user.UserManager;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定/修改手机
 */
@Route(path = "/me/bindPhone")
public class BindOrModifyPhoneActivity extends BaseActivity<BindOrModifyPhonePresenter> implements BindOrModifyPhoneWrapper.View, TextWatcher {

    /**
     * Only BIND_PHONE is set here, so FROM_THIRD_LOGIN and IS_JX_AUTH read as false and
     * THIRD_LOGIN_PARAMS as null in initView2; a launch through this method never takes the
     * third-party branches.
     */
    public static void startAction(Context context, boolean isBindPhone) {
        Intent intent = new Intent(context, BindOrModifyPhoneActivity.class);
        intent.putExtra("BIND_PHONE", isBindPhone);
        context.startActivity(intent);
    }

    @BindView(R2.id.right_btn)
    public ImageButton rightBtn;
    @BindView(R2.id.et_user_phone)
    public ClearableEditText etUserPhone;
    @BindView(R2.id.tv_send_code)
    public TextView tvSendCode;
    @BindView(R2.id.et_user_code)
    public ClearableEditText etUserCode;
    @BindView(R2.id.btn_regist)
    public Button btnRegist;

    @BindView(R2.id.tv_passport)
    public TextView tv_passport;


    @BindView(R2.id.tv_title)
    public TextView tvTitle;
    @BindView(R2.id.ll_phone)
    public LinearLayout llPhone;

    /**
     * When true, submitPhone sends a ChangePhoneParams request and the merge check is skipped.
     * When false, the title shows me_binding_phone, and the merge check runs unless fromThirdLogin
     * is set.
     */
    public boolean isBindPhone;

    /**
     * Created lazily on first use and reused for later sends; cancelled in onDestroy.
     */
    public VerifyCodeTimer countDownTimer;

    public boolean fromThirdLogin;
    /**
     * Read from the THIRD_LOGIN_PARAMS extra; when fromThirdLogin is true, submitPhone writes the
     * phone and code onto this object and sends it.
     */
    public ThirdLoginParams thirdLoginParams;

    public CustomAlertDialog bindedDialog;


    public boolean isJxAuth;

    @Override
    public int getContentView() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initView2() {
        RouterHelper.getInstance().inject(this);
        initCloseButton();
        isBindPhone = getIntent().getBooleanExtra("BIND_PHONE", false);
        fromThirdLogin = getIntent().getBooleanExtra("FROM_THIRD_LOGIN", false);
        thirdLoginParams = getIntent().getParcelableExtra("THIRD_LOGIN_PARAMS");

        isJxAuth = getIntent().getBooleanExtra("IS_JX_AUTH", false);

        // The submit button starts disabled with the unselected color; afterTextChanged is the
        // only place that enables it.
        btnRegist.setEnabled(false);
        GradientDrawable gradientDrawable = (GradientDrawable)btnRegist.getBackground();
        gradientDrawable.setColor(getResources().getColor(R.color.login_btn_unselect));

        btnRegist.setText(R.string.me_binding);

        if (!isBindPhone) {
            tvTitle.setText(R.string.me_binding_phone);
        } else {
            tvTitle.setText(R.string.me_chang_phone);
        }

        // This only ever makes the passport view visible; when the switch is off, the view keeps
        // whatever visibility the layout gives it.
        if (FeatureSwitch.isPassportEnabled()){
            tv_passport.setVisibility(View.VISIBLE);
        }
        // Both fields share this activity as their watcher, so an edit to either one re-evaluates
        // the submit button.
        etUserPhone.addTextChangedListener(this);
        etUserCode.addTextChangedListener(this);

    }


    public final void initCloseButton() {
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setImageResource(R.drawable.ic_close_black);
    }


    @OnClick({R2.id.right_btn, R2.id.tv_send_code, R2.id.btn_regist})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.right_btn) {
            finish();
        } else if (id == R.id.tv_send_code) {
            // A code is requested only for a number CountFormatter accepts; otherwise a toast asks
            // for a correct phone and nothing is sent.
            if (!CountFormatter.isValidPhone(etUserPhone.getText())) {
                ToastUtils2.show(getString(R.string.me_input_right_phone));
                return;
            }
            sendSmsCode(CountFormatter.getTrimmedText(etUserPhone));
        } else if (id == R.id.btn_regist) {
            // Change-phone and third-party flows submit directly. A plain bind first asks
            // checkNeedMerge whether the number is already registered, and handleIsNeedMergeResult
            // decides whether to submit.
            if (isBindPhone || fromThirdLogin) {
                submitPhone();
            }else {
                checkNeedMerge();
            }

        }
    }

    /**
     * Sends the trimmed phone to presenter.isNeedMerge; the answer arrives in
     * handleIsNeedMergeResult.
     */
    public final void checkNeedMerge() {
        IsNeedMergeParams isNeedMergeParams=new IsNeedMergeParams();
        isNeedMergeParams.setPhone(CountFormatter.getTrimmedText(etUserPhone));
        presenter.isNeedMerge(isNeedMergeParams);
    }


    /**
     * Third-party login sends the code as verifyCode inside the login params; a plain bind and a
     * change both send it as nonce. Here the phone and code are trimmed with String.trim, not
     * CountFormatter.
     */
    public final void submitPhone() {
        if (!isBindPhone) {
            if (fromThirdLogin) {
                //三方登录绑定手机和登录
                thirdLoginParams.setVerifyCode(etUserCode.getText().toString().trim());
                thirdLoginParams.setPhone(etUserPhone.getText().toString().trim());
                presenter.doMThirdLoginoutWithPhone(thirdLoginParams);
            } else {
                BindPhoneParams params = new BindPhoneParams();
                params.setNonce(etUserCode.getText().toString().trim());
                params.setPhone(etUserPhone.getText().toString().trim());
                presenter.bindPhone(params);
            }
        } else {
            ChangePhoneParams params = new ChangePhoneParams();
            params.setNonce(etUserCode.getText().toString().trim());
            params.setPhone(etUserPhone.getText().toString().trim());
            presenter.modifyPhone(params);
        }
    }

    /**
     * Action for the dialog's positive button; it does nothing, so that choice leaves the number
     * unsubmitted.
     */
    public static void onCancelRebind(View v, String reason) {
    }

    /**
     * Action for the dialog's negative button. The dialog only appears on the plain-bind path, so
     * submitPhone sends the bind request here.
     */
    private void onConfirmRebind(View v) {
        submitPhone();
    }


    //接收验证页面返回的票据，再请求发送验证码
    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 @Nullable Intent data) {
        // 根据上面发送过去的请求吗来区别
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 matches the startActivityForResult call in sendSmsCode.
        switch (requestCode) {
            case 1:
                // -1 is Activity.RESULT_OK. The code is sent only when the verification screen
                // also returns ret 0; its ticket and randstr go along with the phone text, which
                // is not trimmed here.
                if (-1 == resultCode && data.getIntExtra("ret", -1) == 0) {
                    String ticket = data.getStringExtra("ticket");
                    String randstr = data.getStringExtra("randstr");
                    SendCodeParams params = new SendCodeParams();
                    params.setPhone(etUserPhone.getText().toString());
                    params.setRandstr(randstr);
                    params.setTicket(ticket);
                    presenter.sendCode(params);
                }
                break;
            default:
        }
    }


    @Override
    public void onDestroy() {
        // Drawables inflated from the same resource can share state, so the color set in
        // afterTextChanged is put back to the unselected color before teardown.
        if (null != btnRegist) {
            GradientDrawable gradientDrawable = (GradientDrawable)btnRegist.getBackground();
            gradientDrawable.setColor(getResources().getColor(R.color.login_btn_unselect));
        }
        super.onDestroy();
        // Stops a running countdown; the timer is still null if no code was ever sent.
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
    }

    /**
     * The third-party flow asks the presenter for the code and starts the countdown immediately.
     * The other flows open SmsActivity first, and their countdown starts only in
     * handleSendCodeResult.
     */
    public final void sendSmsCode(String phone) {
        //防止快速多次点击
        if (ClickGuard.isFastClick()) {
            return;
        }
        SendCodeParams params = new SendCodeParams();
        params.setPhone(phone);
        if (fromThirdLogin) {
            presenter.sendCodeByThirdLogin(params);
            if (countDownTimer == null) {
                // The timer gets the send-code view plus 60 * 1000 = 60000 and 1000 as its last
                // two arguments.
                countDownTimer = new VerifyCodeTimer(BindOrModifyPhoneActivity.this, tvSendCode, 60 * 1000, 1000);
            }
            countDownTimer.start();
        } else {
            Intent intent = new Intent(BindOrModifyPhoneActivity.this, SmsActivity.class);
            startActivityForResult(intent, 1);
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
        String phone = CountFormatter.getTrimmedText(etUserPhone);
        String code = CountFormatter.getTrimmedText(etUserCode);

        // Enabled only when the trimmed phone is exactly 11 characters and the code has at least
        // one. For example, an 11-character phone with a 4-character code enables the button,
        // while a 10-character phone disables it whatever the code.
        if (phone.length() == 11 && null != code && code.length() >= 1) {
            btnRegist.setEnabled(true);
            GradientDrawable gradientDrawable = (GradientDrawable)btnRegist.getBackground();
            // The enabled color is the app theme's personal login-button color string, parsed by
            // ColorUtils2.
            gradientDrawable.setColor(ColorUtils2.parseColor(AppThemeInstance.getInstance().getAppTheme().getStyle().getPersonal().getLoginBtn()));
        } else {
            btnRegist.setEnabled(false);
            GradientDrawable gradientDrawable = (GradientDrawable)btnRegist.getBackground();
            gradientDrawable.setColor(getResources().getColor(R.color.login_btn_unselect));
        }
    }

    @Override
    public void setPresenter(BindOrModifyPhoneWrapper.Presenter presenter) {
        // The cast throws ClassCastException if a presenter of another type is passed.
        this.presenter = (BindOrModifyPhonePresenter) presenter;
    }

    @Override
    public void handleSendCodeResult(CommonResponse response) {
        ToastUtils2.show(getString(R.string.string_code_send_success));
        if (countDownTimer == null) {
            countDownTimer = new VerifyCodeTimer(BindOrModifyPhoneActivity.this, tvSendCode, 60 * 1000, 1000);
        }
        countDownTimer.start();
    }

    @Override
    public void handleBindPhoneResult(BindPhoneResult bindPhoneResult) {
        // Success needs status 200 and non-null user info. The info then gets the trimmed phone
        // and the result's us value before it is saved, and BindPhoneEvent carries the same phone.
        // Any other case only toasts the server message and keeps the screen open.
        if (bindPhoneResult.status == 200 && null != bindPhoneResult.getUserInfo()) {
            bindPhoneResult.getUserInfo().setPhone(CountFormatter.getTrimmedText(etUserPhone));
            UserInfoBean userInfoBean = bindPhoneResult.getUserInfo();
            userInfoBean.setUs(bindPhoneResult.getUs());
            UserManager.getInstance().saveUserInfo(userInfoBean);
            ToastUtils2.show(bindPhoneResult.msg);
            EventBus.getDefault().post(new BindPhoneEvent(CountFormatter.getTrimmedText(etUserPhone)));
            finish();
        } else {
            ToastUtils2.show(bindPhoneResult.msg);
        }
    }


    /**
     * Asks the presenter for the full user details; the reply arrives in handleUserInfo.
     */
    public final void fetchUserInfo(String userId, String us) {
        UserInfoParams userInfoParams = new UserInfoParams();
        userInfoParams.userId = userId;
        userInfoParams.us = us;
        presenter.getUserInfoDetail(userInfoParams);

    }

    @Override
    public void handleUserInfo(UserInfoBean userInfo) {

        // Last step of the third-party login: after saving and posting the events, the launching
        // intent is returned with RESULT_OK and the screen closes.
        UserManager.getInstance().saveUserInfo(userInfo);
        PageInfoTracker.updateUserInfo();
        EventBus.getDefault().post(new LoginSuccessEvent(userInfo.getId()));
        EventBus.getDefault().post(new AddIntegralEvent("", 0, 8));
        EventBus.getDefault().post(new AddIntegralEvent("", 0, 12));
        setResult(RESULT_OK, BindOrModifyPhoneActivity.this.getIntent());
        finish();
    }

    @Override
    public void handleThirdLoginResult(ThirdLoginResult loginResultBean) {
        // On status 200, the user id and us value go to fetchUserInfo, and the screen stays open
        // until handleUserInfo runs.
        if (loginResultBean.status == 200) {
            fetchUserInfo(loginResultBean.getUser().getId(), loginResultBean.getUs());
        } else {
            ToastUtils2.show(loginResultBean.msg);
        }
    }

    @Override
    public void handleError(boolean loadMore, String params, int pageNo, String msg) {
        ToastUtils2.show(msg);
    }

    @Override
    public void handleThirdLoginSendCodeResult(CommonResponse response) {
        // sendSmsCode already started the countdown for this flow, so this callback only shows the
        // toast.
        ToastUtils2.show(getString(R.string.string_code_send_success));
    }

    @Override
    public void handleModifyPhoneResult(CommonResponse response) {
        // For whatever response is delivered here, it shows the message, posts ModifyPhoneEvent
        // with the trimmed phone, returns RESULT_OK and closes.
        ToastUtils2.show(response.msg);
        EventBus.getDefault().post(new ModifyPhoneEvent(CountFormatter.getTrimmedText(etUserPhone)));
        BindOrModifyPhoneActivity.this.setResult(RESULT_OK);
        finish();
    }

    @Override
    public void handleIsNeedMergeResult(IsNeedMergeResult bean) {
        // Nothing happens for a status other than 200 or an isReg other than 0 or 1. isReg 0
        // submits at once. isReg 1 either shows a tip, when merging is switched off, or opens a
        // dialog whose negative button runs onConfirmRebind.
        if(bean.status==200){
            if(bean.getIsReg() == 0){
                //跳过合并流程
                submitPhone();
            }else  if(bean.getIsReg() == 1){
                if (FeatureSwitch.isMergeDisabled()){
                    ToastUtils2.showTip("该号码已注册过，可用此号码登录");
                }else{
                    bindedDialog = new CustomAlertDialog(this).build();
                    // The regex masks the middle four of eleven digits, so 12345678901 becomes
                    // 123****8901, and that text fills the me_phone_binded_msg format.
                    bindedDialog.setTitle(String.format(getResources().getString(R.string.me_phone_binded_msg), etUserPhone.getText().toString().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2")))
                            .setNegativeButton("是", this::onConfirmRebind)
                            .setPositiveButton("否", BindOrModifyPhoneActivity::onCancelRebind)
                            .setCancelable(true);
                    bindedDialog.show();
                }

            }
        }
    }
}
