/*
 * Runs the phone login screen, which signs in either with an SMS code or with a password, and also
 * through WeChat, QQ or Weibo authorisation. Button and icon clicks go to onViewClicked, which
 * calls doLogin, the SMS check activity or authThirdParty. Each of these hands a request to the
 * LoginPresenter, and results return through the LoginWrapper.View handle* callbacks. A successful
 * login calls fetchUserInfo, then handleUserInfo, then navigateToNext, which either finishes with
 * RESULT_OK or opens the bind-phone route. The isLoginByCode flag and the remaining countdown time
 * in mHour are shared by initView2, setupLoginMode, the timer and the click handlers. initView2
 * can run again from onNewIntent to rebuild the screen for a new mode.
 */
package com.dravator.basic.me.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import butterknife.BindView
import butterknife.OnClick

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.igexin.sdk.PushManager
import com.quick.qt.analytics.QtTrackAgent
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA
import com.dravator.basic.common.base.BaseResponse3
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.common.widget.ClearableEditText
import com.dravator.basic.core.activity.SmsActivity
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.logic.user.LoginByCodeLogic
import com.dravator.basic.dao.logic.user.LoginLogic
import com.dravator.basic.dao.model.events.AddIntegralEvent
import com.dravator.basic.dao.model.events.LoginSuccessEvent
import com.dravator.basic.dao.model.others.WebBean
import com.dravator.basic.dao.model.params.user.LoginByCodeParams
import com.dravator.basic.dao.model.params.user.LoginParams
import com.dravator.basic.dao.model.params.user.SendCodeParams
import com.dravator.basic.dao.model.params.user.ThirdLoginParams
import com.dravator.basic.dao.model.params.user.UserInfoParams
import com.dravator.basic.dao.model.response.group.GroupLoginBean
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult
import com.dravator.basic.dao.model.response.news.AddIntegralHZResponse
import com.dravator.basic.dao.model.response.news.GreenCoinResponse
import com.dravator.basic.dao.model.response.user.CanPunchTheClockResponse
import com.dravator.basic.dao.model.response.user.LoginResult
import com.dravator.basic.dao.model.response.user.MyAccountResponse
import com.dravator.basic.dao.model.response.user.NumResponse
import com.dravator.basic.dao.model.response.user.O2OIsAdminResponse
import com.dravator.basic.dao.model.response.user.O2OObjResponse
import com.dravator.basic.dao.model.response.user.O2oTokenResponse
import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse
import com.dravator.basic.dao.model.response.user.RegisterResult
import com.dravator.basic.dao.model.response.user.SignInActivityResponse
import com.dravator.basic.dao.model.response.user.ThirdLoginResult
import com.dravator.basic.dao.model.response.user.UserDeptResult
import com.dravator.basic.dao.model.response.user.UserInfoBean
import com.dravator.basic.dao.presenter.user.LoginPresenter
import com.dravator.basic.dao.wrapper.user.LoginWrapper
import com.dravator.basic.me.R
import com.dravator.basic.me.widget.PopupArrow

import razerdp.basepopup.BasePopupWindow

import app.dialog.EmojiInputFilter
import app.channel.FeatureSwitch
import app.callback.LoginCallbacks
import app.me.dialog.LoginAgreementDialog
import app.me.dialog.LotteryDialog
import app.tracking.TrackEvents
import app.tracking.AnalyticsFacade
import app.util.PageInfoTracker
import app.util.RouteNavigator
import app.util.ThirdPartyUtils
import app.util.UrlChecker
import app.util2.KeyboardUtils
import app.util2.ManifestKeys
import app.util2.Md5Utils2
import app.util2.ResourceInterceptor
import app.util2.SpUtils
import app.util2.ToastUtils2
import app.util2.ClickFilter
import app.util2.DensityUtils
import app.network.HttpManager
import app.router.NavCallback2
import ui.dialog.LoadingDialogUtil
import crypto.AesUtils

import app.api.UserApi
import app.user.UserManager
import io.reactivex.Observer
import io.reactivex.schedulers.Schedulers
import com.alibaba.android.arouter.launcher.ARouter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@Route(path = "/me/loginByPhone")
class LoginByPhoneActivity : BaseActivity<LoginPresenter>(), LoginWrapper.View, TextWatcher {
    /**
     * Terms-agreement checkbox. Its selected state is saved under "terms_check" and gates both the
     * login button and the third-party icons.
     */
    @JvmField
    @BindView(14647)
    var mTvSelected: TextView? = null

    @JvmField
    @BindView(14583)
    var mTvPrivacy: TextView? = null

    @JvmField
    @BindView(14780)
    var mTvTerm: TextView? = null

    @JvmField
    @BindView(12484)
    var tvFindPwd: TextView? = null

    @JvmField
    @BindView(12085)
    var btnLogin: Button? = null

    @JvmField
    @BindView(12416)
    var etUserPwd: ClearableEditText? = null

    @JvmField
    @BindView(13233)
    var ll_pass_check: LinearLayout? = null

    @JvmField
    @BindView(12928)
    var iv_pass_check: ImageView? = null

    @JvmField
    @BindView(12415)
    var etUserPhone: ClearableEditText? = null

    @JvmField
    @BindView(13214)
    var ll_login_mode: View? = null

    @JvmField
    @BindView(14613)
    var tv_register: TextView? = null

    @JvmField
    @BindView(14529)
    var tv_one_login: TextView? = null

    @JvmField
    @BindView(14884)
    var v_register_divider: View? = null

    @JvmField
    @BindView(14722)
    var tvTitle: TextView? = null

    @JvmField
    @BindView(13725)
    var rightBtn: ImageButton? = null

    @JvmField
    @BindView(12883)
    var ivWechat: ImageView? = null

    @JvmField
    @BindView(12882)
    var ivQQ: ImageView? = null

    @JvmField
    @BindView(12884)
    var ivWeibo: ImageView? = null

    /**
     * Created lazily by showLoadingDialog and reused for every later request on this screen.
     */
    var loadingDialog: Dialog? = null
        var lotteryDialog: LotteryDialog? = null
        /**
         * Read from the "isAnimation" extra. It picks the close transition in finish() and whether
         * the find-password route opens with a custom transition.
         */
        var isAnimation = false
        var themeColor: Int = 0
        /**
         * Created on first use and reused, so repeated terms prompts share one dialog.
         */
        var promptDialog: LoginAgreementDialog? = null

        /**
         * Filled by the ARouter injector from the "BIND_PHONE" extra. navigateToNext uses it to
         * send a user who is not logged in to the bind-phone route.
         */
        @JvmField
        @Autowired(name = "BIND_PHONE")
        var bindPhone = false

        /**
         * Filled from the "ONE_LOGIN" extra. When true, setupLoginMode shows the one-tap login
         * entry and its divider.
         */
        @JvmField
        @Autowired(name = "ONE_LOGIN")
        var oneLogin = false

        //true 手机号输入框获取焦点 false 密码输入框获取焦点
        var phoneFocused = true
        /**
         * Tracking label for the current login attempt. doLogin and the third-party branches set
         * it, and showResultToast reports it.
         */
        var loginType: String? = null


        /**
         * Static helpers for the terms checkbox drawable and the Chinese-character input filter.
         */
        companion object {
            const val TAG = "LoginByPhoneActivity"

            /**
             * StateListDrawable uses the first entry whose state matches. drawable1 shows when the
             * view is selected, and the negated entry makes drawable2 show otherwise.
             */
            @JvmStatic
            fun getSelector(drawable1: Drawable?, drawable2: Drawable?): Drawable {
                val drawable = StateListDrawable()
                drawable.addState(intArrayOf(android.R.attr.state_selected), drawable1)
                drawable.addState(intArrayOf(-android.R.attr.state_selected), drawable2)
                return drawable
            }

            /**
             * Besides CJK ideographs, this also counts general punctuation, CJK symbols and
             * punctuation, and full-width or half-width forms as blocked characters.
             */
            @JvmStatic
            fun isChinese(c: Char): Boolean {
                val ub = Character.UnicodeBlock.of(c)
                return ub === Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                    || ub === Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                    || ub === Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                    || ub === Character.UnicodeBlock.GENERAL_PUNCTUATION
                    || ub === Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                    || ub === Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
            }

            /**
             * Follows the InputFilter contract. One blocked character anywhere in source[start,
             * end) rejects the whole insertion; otherwise null leaves the input as typed.
             */
            @JvmStatic
            fun filterChinese(
                source: CharSequence,
                start: Int,
                end: Int,
                dest: Spanned,
                dstart: Int,
                dend: Int
            ): CharSequence? {
                var keepOriginal = true
                // For example, pasting "ab中" finds the third character in a CJK block and returns
                // "", so nothing is inserted.
                for (i in start until end) {
                    if (isChinese(source[i])) {
                        keepOriginal = false
                        break
                    }
                }
                // 含汉字时返回空串拦截本次输入，否则返回null(保留原输入)
                return if (keepOriginal) null else ""
            }
        }


        /**
         * Always returns null.
         */
        fun getToolbarTitle(): String? {
            return null
        }


        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        /**
         * Registered on both fields, so it runs after any edit to either one and recomputes
         * whether the login button is enabled and what colour it is.
         */
        override fun afterTextChanged(s: Editable) {
            val phone = etUserPhone?.text.toString()
            val pwd = etUserPwd?.text.toString()
            // The phone must be exactly 11 characters and the second field must not be empty;
            // otherwise the button is disabled and greyed.
            if (TextUtils.isEmpty(phone) || phone.length != 11 || TextUtils.isEmpty(pwd)) {
                btnLogin?.isEnabled = false
                (btnLogin?.background as GradientDrawable).setColor(resources.getColor(R.color.login_btn_unselect))
            } else {
                // && binds tighter than ||, so this reads: code mode with 4 to 6 characters, or
                // password mode with at least 6. For example, in code mode "1234" enables the
                // button and "123" does not; in password mode "abc12" (5 characters) stays
                // disabled.
                if (6 >= pwd.length && isLoginByCode && pwd.length >= 4 || !isLoginByCode && pwd.length >= 6) {
                    btnLogin?.isEnabled = true
                    (btnLogin?.background as GradientDrawable).setColor(AppThemeInstance.getInstance().primaryColorValue)
                } else {
                    btnLogin?.isEnabled = false
                    (btnLogin?.background as GradientDrawable).setColor(resources.getColor(R.color.login_btn_unselect))
                }
            }
        }

        /**
         * True means SMS-code login and false means password login. initView2 sets it from the
         * "loginByCode" extra, which defaults to true.
         */
        var isLoginByCode = true

        /**
         * The cast throws if the presenter given is not a LoginPresenter.
         */
        override fun setPresenter(presenter: LoginWrapper.Presenter?) {
            this.presenter = presenter as LoginPresenter
        }

        /**
         * Creates the dialog only once, then shows it again on every call.
         */
        fun showLoadingDialog() {
            if (loadingDialog == null) {
                loadingDialog = LoadingDialogUtil.showLoadingWithOptions(this, "正在登录…", false, null)
            }
            if (loadingDialog != null) {
                loadingDialog!!.show()
            }
        }

        /**
         * Dismisses only if the dialog exists and is showing, so extra calls from several
         * callbacks do no harm.
         */
        fun hideLoadingDialog() {
            if (loadingDialog != null && loadingDialog!!.isShowing) {
                loadingDialog!!.dismiss()
            }
        }

        override fun getContentView(): Int {
            return R.layout.activity_login
        }

        /**
         * Runs on first creation and again from onNewIntent, so every step here must be
         * repeatable.
         */
        override fun initView2() {
            // FLAG_SECURE stops the window content from appearing in screenshots and on non-secure
            // displays while credentials are typed.
            getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
            // Cached once here; setupLoginMode and the checkbox tint both use it.
            themeColor = AppThemeInstance.getInstance().primaryColorValue
            // Clears any typed password or code before the mode is rebuilt.
            etUserPwd?.setText("")
            // Copies the BIND_PHONE and ONE_LOGIN extras into bindPhone and oneLogin.
            // setupLoginMode reads oneLogin, so this must run first.
            ARouter.getInstance().inject(this)
            // The guard stops a second register call when initView2 runs again after onNewIntent.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
            tvTitle?.text = getString(R.string.app_name)
            btnLogin?.setEnabled(false)
            (btnLogin?.background as GradientDrawable).setColor(resources.getColor(R.color.login_btn_unselect))
           setupCloseButton()
            // Both flags come from the current intent, which onNewIntent replaces first, so each
            // rebuild picks up the mode that was asked for.
            isAnimation = intent.getBooleanExtra("isAnimation", false)
            isLoginByCode = intent.getBooleanExtra("loginByCode", true)
            if (isLoginByCode) {
                tvFindPwd?.setClickable(true)
            }
            etUserPhone?.addTextChangedListener(this)
            etUserPwd?.addTextChangedListener(this)
            // Tints the selected-state icon with the theme colour; getSelector pairs it with the
            // plain icon for the unselected state.
            val drawable = ContextCompat.getDrawable(this, R.drawable.ic_selected_red)
            if (drawable != null) {
                drawable.setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP)
            }
            mTvSelected?.background = getSelector(
                drawable, ContextCompat.getDrawable(
                    this, R.drawable
                        .ic_normal
                )
            )
            // Restores the agreement choice that the fl_selected click handler saved.
            mTvSelected?.isSelected = SpUtils.getBoolean(this, "terms_check")
            // setupLoginMode always focuses the phone field; the check below runs afterwards, so
            // its choice of focus is the one that stays.
            setupLoginMode()
            // After onNewIntent, phoneFocused holds the focus from before the rebuild, so focus
            // comes back to the same field.
            if (phoneFocused) {
                etUserPhone?.requestFocus()
            } else {
                etUserPwd?.requestFocus()
            }
            // The feature switch decides whether the password-check hint row is shown, and picks a
            // matching title size and weight.
            if (FeatureSwitch.isPassCheckEnabled()){
                ll_pass_check?.visibility = View.VISIBLE
                tvTitle?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
                tvTitle?.paint?.isFakeBoldText = true
            }else{
                ll_pass_check?.visibility = View.GONE
                tvTitle?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                tvTitle?.paint?.isFakeBoldText = false
            }
            // Each social icon is shown only when this switch returns false and the manifest
            // meta-data for that platform is not empty.
            if (!FeatureSwitch.isThirdLoginEnabled()) {
                if (!TextUtils.isEmpty(ManifestKeys.getMetaData("QQ_APPID"))) {
                    ivQQ?.visibility = View.VISIBLE
                }
                if (!TextUtils.isEmpty(ManifestKeys.getMetaData("WECHAT_APPID"))) {
                    ivWechat?.visibility = View.VISIBLE
                }
                if (!TextUtils.isEmpty(
                        ManifestKeys.getMetaData(
                            "WEIBO_APPKEY"
                        )
                    )
                ) {
                    ivWeibo?.visibility = View.VISIBLE
                }
            }
            // While the keyboard is open over either field, the login-mode row is hidden, and it
            // comes back when the keyboard closes.
            KeyboardUtils.attach(
                this, etUserPhone,
                object : KeyboardUtils.KeyboardListener {
                    override fun onKeyboardShow() {
                        ll_login_mode?.visibility = View.GONE
                    }

                    override fun onKeyboardHide() {
                        ll_login_mode?.visibility = View.VISIBLE
                    }
                }
            )

            KeyboardUtils.attach(
                this, etUserPwd,
                object : KeyboardUtils.KeyboardListener {
                    override fun onKeyboardShow() {
                        ll_login_mode?.visibility = View.GONE
                    }

                    override fun onKeyboardHide() {
                        ll_login_mode?.visibility = View.VISIBLE
                    }
                }
            )
        }

        /**
         * A 60-second countdown that ticks every second. handleSendCodeResult starts it after a
         * code is sent, and it locks the send-code label until it finishes.
         */
        var myTimer: CountDownTimer? = object : CountDownTimer((60 * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // The view may already be gone when a tick arrives, so the tick is skipped.
                if (tvFindPwd == null) {
                    return
                }
                // Keeps the remaining milliseconds so that setupLoginMode can show the countdown
                // again after the screen is rebuilt.
                mHour = millisUntilFinished
                // In code mode the label cannot be clicked during the countdown; in password mode
                // it stays clickable as the find-password link.
                tvFindPwd?.setClickable(!isLoginByCode)
                if (isLoginByCode) {
                    tvFindPwd?.setText(
                        activity.getString(R.string.pay_send_code) + "(" + millisUntilFinished / 1000 + "s)"
                    )
                    tvFindPwd?.setTextColor(ContextCompat.getColor(activity, R.color.color_b7_99))
                    // Colours the text from the fifth character to the end with the same grey set
                    // just above.
                    val spannableString = SpannableString(tvFindPwd?.getText())
                    spannableString.setSpan(
                        ForegroundColorSpan(activity.resources.getColor(R.color.color_b7_99)),
                        4,
                        spannableString.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    tvFindPwd?.setText(spannableString)
                } else {
                    tvFindPwd?.setText(getString(R.string.me_find_password))
                    tvFindPwd?.setTextColor(ContextCompat.getColor(activity, R.color.color_22_99))
                }
            }

            // Puts back the normal colour and the mode's label, and makes the link clickable
            // again.
            override fun onFinish() {
                // With no label view left, the activity is finished instead.
                if (tvFindPwd == null) {
                    finish()
                    return
                }
                tvFindPwd?.setTextColor(ContextCompat.getColor(activity, R.color.color_22_99))
                tvFindPwd?.setText(if (isLoginByCode) getString(R.string.me_send_validate_code) else getString(R.string.me_find_password))
                tvFindPwd?.setClickable(true)
            }
        }

        override fun handleSiteInfoResult(result: RequestSiteInfoResult) {}

        /**
         * Remaining countdown time in milliseconds, written by onTick and read by setupLoginMode.
         */
        var mHour = 0L
        /**
         * Receives the result of the UMShareAPI authorisation started in authThirdParty.
         */
        var umAuthListener: UMAuthListener = object : UMAuthListener {
            override fun onStart(share_media: SHARE_MEDIA?) {}
            override fun onComplete(platform: SHARE_MEDIA, i: Int, data: Map<String, String>) {
                // Builds ThirdLoginParams from the platform and the returned user data, then asks
                // the server whether that account is already known.
                checkMThirdInfoExist(ThirdPartyUtils.buildThirdLoginParams(context, platform, data))
                // Called after the request is started; onNext or onError of that request hides the
                // dialog again.
                showLoadingDialog()
            }
            override fun onError(platform: SHARE_MEDIA, i: Int, throwable: Throwable) {
                ToastUtils2.showToast("授权登录失败：" + throwable.message)
                hideLoadingDialog()
            }

            override fun onCancel(platform: SHARE_MEDIA, i: Int) {
                ToastUtils2.showToast(getString(R.string.string_cancel))
                hideLoadingDialog()
            }
        }

        /**
         * Only a successful send starts the countdown. A failed send goes to handleError, which
         * makes the label clickable again.
         */
        override fun handleSendCodeResult(response: CommonResponse) {
            ToastUtils2.showToast(getString(R.string.string_code_send_success))
            myTimer?.start()
        }

        override fun handleQueryMyAccount(response: MyAccountResponse) {}
        override fun handleGreenCoinRequest(response: BaseResponse3<List<GreenCoinResponse>>) {}
        override fun handlePersonalIntegralHZ(response: BaseResponse3<AddIntegralHZResponse>) {}
        override fun handleFindByVerifyPhone(response: Boolean?) {}
        override fun handlePersonalIntegral(response: PersonalIntegralResponse) {}

        /**
         * The request runs on the IO scheduler and its result comes back on the main thread, so
         * the callbacks below can touch views.
         */
        fun checkMThirdInfoExist(params: ThirdLoginParams) {
            HttpManager.getInstance().createService(UserApi::class.java).checkThirdExist(
               params.getMapNotNull()
            )
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Map<String, String>> {
                    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {}
                    override fun onNext(stringStringMap: Map<String, String>) {
                        // The dialog is hidden first, because both branches below move on to
                        // another request or another screen.
                        hideLoadingDialog()
                        val isExist = stringStringMap["isExist"]
                        // Only the exact string "true" counts as existing. A missing key or any
                        // other value goes to the bind-phone flow.
                        if ("true" == isExist) {
                            if (presenter != null) {
                                presenter!!.loginByThirdParty(params)
                            }
                        } else {
                            // Passes the third-party params on, so the bind-phone screen can
                            // finish the third-party login once a phone is linked.
                            val bundle = Bundle()
                            bundle.putBoolean("BIND_PHONE", false)
                            bundle.putBoolean("FROM_THIRD_LOGIN", true)
                            bundle.putParcelable("THIRD_LOGIN_PARAMS", params)
                            // This screen is closed before the bind-phone route opens, so it is
                            // not left on the back stack.
                            finish()
                            RouteNavigator.navigateRoute("/me/bindPhone", bundle)
                        }
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        hideLoadingDialog()
                        ToastUtils2.showToast("授权登录失败：" + e.message)
                    }

                    override fun onComplete() {}
                })
        }

        /**
         * Results arrive in umAuthListener. onActivityResult must forward results to UMShareAPI
         * for this to finish.
         */
        fun authThirdParty(platform: SHARE_MEDIA?) {
            val config = UMShareConfig()
            // Asks for authorisation together with fetching the user info, so that onComplete gets
            // the data needed to build the login params.
            config.isNeedAuthOnGetUserInfo(true)
            UMShareAPI.get(this).setShareConfig(config)
            UMShareAPI.get(this).getPlatformInfo(this, platform, umAuthListener)
        }

        /**
         * Sends the registered user's id, name, phone and sex to analytics; a null sex is sent as
         * 0.
         */
        fun saveRegisterInfo(result: RegisterResult) {
            val userId = result?.id
            val userName = result?.username
            val phone = result?.phone
            val sex = result?.sex
            AnalyticsFacade.trackEventWithCount(userId, userName, phone, sex ?: 0)
        }

        /**
         * With isAnimation set, the custom close animation replaces the default exit transition.
         */
        override fun finish() {
            super.finish()
            if (isAnimation) {
                overridePendingTransition(0, R.anim.activity_close)
            }
        }

        /**
         * Sets the labels, hint, input type and filters of the second field for the current
         * isLoginByCode. It is called from initView2 on every rebuild.
         */
        fun setupLoginMode() {
            etUserPhone?.requestFocus()
            tv_register?.setTextColor(themeColor)
            tv_one_login?.setTextColor(themeColor)
            tv_register?.setText(if (isLoginByCode) R.string.string_login_by_pass else R.string.string_login_by_code)
            // A countdown still above one second is shown again as locked. For example, mHour
            // 42500 shows "(42s)" and the label cannot be clicked.
            if (isLoginByCode && mHour > 1000) {
                tvFindPwd?.setText(activity.getString(R.string.pay_send_code) + "(" + mHour / 1000 + "s)")
                tvFindPwd?.setTextColor(ContextCompat.getColor(activity, R.color.color_b7_99))
                tvFindPwd?.setClickable(false)
            } else {
                tvFindPwd?.setClickable(true)
                tvFindPwd?.setText(if (isLoginByCode) R.string.me_send_validate_code else R.string.me_find_password)
            }
            etUserPwd?.setHint(if (isLoginByCode) R.string.me_write_code else R.string.me_password)
            if (isLoginByCode) {
                // Code mode takes digits only, with at most 6. This matches the 4 to 6 character
                // rule in afterTextChanged.
                etUserPwd?.inputType = InputType.TYPE_CLASS_NUMBER //设置输入类型
                etUserPwd?.typeface = ResourceInterceptor.getInstance().typeface
                etUserPwd?.filters = arrayOf<InputFilter>(
                    InputFilter.LengthFilter(6)
                )
            } else {
                tvFindPwd?.setTextColor(ContextCompat.getColor(activity, R.color.color_22_99))
                // Turns the companion filterChinese into an InputFilter, so any insertion that
                // contains a blocked character is rejected.
                val filter =
                    InputFilter { source, start, end, dest, dstart, dend ->
                        Companion.filterChinese(
                            source,
                            start,
                            end,
                            dest,
                            dstart,
                            dend
                        )
                    }
                etUserPwd?.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD //设置输入类型
                // TextView runs the filters in array order, each on the output of the one before.
                // The Int.MAX_VALUE length filter replaces code mode's limit of 6, so longer
                // passwords fit when the mode switches.
                etUserPwd?.filters =
                    arrayOf<InputFilter>(
                        InputFilter.LengthFilter(Int.MAX_VALUE),
                        EmojiInputFilter(),
                        filter,
                        getInputFilterProhibitEmoji()
                    )
            }
            // This only ever shows the entry. When oneLogin is false it stays as the layout set
            // it.
            if (oneLogin) {
                tv_one_login?.setVisibility(View.VISIBLE)
                v_register_divider?.setVisibility(View.VISIBLE)
            }
        }

        /**
         * Copies source[start, end) but leaves out every character that getIsEmoji flags. It
         * always returns new text, even when nothing was removed.
         */
        fun getInputFilterProhibitEmoji(): InputFilter {
            return object : InputFilter {
                override fun filter(
                    source: CharSequence,
                    start: Int,
                    end: Int,
                    dest: Spanned,
                    dstart: Int,
                    dend: Int
                ): CharSequence {
                    // For example, "a" followed by a surrogate pair and then "b" gives "ab": the
                    // high surrogate is flagged and the index also jumps over its low half.
                    val buffer = StringBuffer()
                    var index = start
                    while (index < end) {
                        val c = source[index]
                        // A flagged character always drops the character after it as well,
                        // whatever that character is.
                        if (!getIsEmoji(c)) {
                            buffer.append(c)
                        } else {
                            // 跳过代理对的后半部分
                            index++
                        }
                        index++
                    }
                    // Spans from the source range are copied onto the filtered text at offset 0,
                    // so styled input stays styled.
                    if (source is Spanned) {
                        val spannableString = SpannableString(buffer)
                        TextUtils.copySpansFrom(source, start, end, null, spannableString, 0)
                        return spannableString
                    }
                    return buffer
                }
            }
        }

        /**
         * Wraps filterSpecialChars as an InputFilter.
         */
        fun getInputFilterProhibitSP(): InputFilter {
            return InputFilter { source, start, end, dest, dstart, dend ->
                filterSpecialChars(source, start, end, dest, dstart, dend)
            }
        }

        /**
         * Works like the emoji filter but tests each character with getIsSp. For example, "ab c"
         * gives "ab", because the space is dropped and the "c" after it is skipped.
         */
        private fun filterSpecialChars(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence {
            val buffer = StringBuffer()
            var index = start
            while (index < end) {
                val c = source[index]
                if (!getIsSp(c)) {
                    buffer.append(c)
                } else {
                    index++
                }
                index++
            }
            if (source is Spanned) {
                val spannableString = SpannableString(buffer)
                TextUtils.copySpansFrom(source, start, end, null, spannableString, 0)
                return spannableString
            }
            return buffer
        }

        // 字符类别大于10(如代理字符、符号等)视为特殊字符
        fun getIsSp(c: Char): Boolean {
            // Java general category numbers above 10 cover other numbers, separators, controls,
            // format characters, surrogates, private use, punctuation and symbols. Letters, marks,
            // decimal digits and letter numbers pass.
            return Character.getType(c) > 10
        }

        /**
         * Flags control characters other than NUL, tab, newline and carriage return, any surrogate
         * half, and U+FFFE and U+FFFF. Ordinary BMP text and the private-use range pass.
         */
        fun getIsEmoji(c: Char): Boolean {
            // A Char code is always below 65536, so the last clause is true for every input.
            return c != '\u0000' && c != '\t' && c != '\n' && c != '\r' && (c < ' ' || c > '\ud7ff')
                && (c < '\ue000' || c > '\ufffd') && (c.code < 65536 || c.code > 1114111)
        }

        /**
         * ButterKnife sends clicks from these bound views to onViewClicked, which chooses a branch
         * by comparing the view id with R.id values.
         */
        @OnClick(
            13725,
            12085,
            14613,
            13233,
            12883,
            12882,
            12884,
            12484,
            14780,
            14583,
            12513,
            14529,
            13757
        )
        /**
         * Dispatch for every click on the screen. Login and third-party actions first require the
         * terms checkbox; otherwise showTermsDialog is given a code so the action can continue
         * after the user agrees.
         */
        @SuppressLint("InvalidR2Usage")
        fun onViewClicked(v: View) {
            val id = v.id
            if (id == R.id.rl_container) {
                toggleSoftInput(false)
            } else if (id == R.id.right_btn) {
                finish()
            } else if (id == R.id.btn_login) {
                // Ignores rapid repeat taps, so two login requests are not started.
                if (ClickFilter.isFastClick()) {
                    return
                }
                // Code 1 tells showTermsDialog to call doLogin once the user agrees.
                if (!mTvSelected!!.isSelected()) {
                    showTermsDialog(1)
                    return
                }
                doLogin()
            } else if (id == R.id.tv_register) {
                // Opens the login route again with the mode flipped. When that reaches this
                // instance through onNewIntent, initView2 rebuilds the screen from the new flag.
                val bundle = Bundle()
                // true通过code登录 false通过密码登录
                bundle.putBoolean("loginByCode", !isLoginByCode)
                RouteNavigator.getLoginPostcardWithBundle(bundle).navigation()
            } else if (id == R.id.ll_pass_check) {
                //密码检测
                val popupArrow = PopupArrow(this)
                // Shows the password-check description in a popup anchored below the check icon.
                popupArrow.setArrowPosition(0)
                popupArrow.setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
                popupArrow.setDescription(getString(R.string.me_login_pass_check_desc))
                popupArrow.showPopupWindow(iv_pass_check)
            } else if (id == R.id.tv_one_login) {
                //一键登录
                RouteNavigator.oneLoginAuth(context,null,this)
            } else if (id == R.id.iv_login_wechat) {
                //微信登录
                if (DensityUtils.isPackageInstalled(activity, "com.tencent.mm")) {
                    // Third-party login first checks that the platform's app is installed; codes
                    // 2, 3 and 4 map to WeChat, QQ and Weibo in showTermsDialog.
                    if (!mTvSelected!!.isSelected()) {
                        showTermsDialog(2)
                    } else {

                        loginType = "微信登录"
                        authThirdParty(SHARE_MEDIA.WEIXIN)
                    }
                } else {
                    ToastUtils2.showToast(R.string.check_we_chat)
                }
            } else if (id == R.id.iv_login_qq) {
                //qq登录
                if (DensityUtils.isPackageInstalled(activity, "com.tencent.mobileqq")) {
                    if (!mTvSelected!!.isSelected()) {
                        showTermsDialog(3)
                    } else {

                        loginType = "qq登录"
                        authThirdParty(SHARE_MEDIA.QQ)
                    }
                } else {
                    ToastUtils2.showToast(R.string.check_qq)
                }
            } else if (id == R.id.iv_login_weibo) {
                //微博登录
                if (DensityUtils.isPackageInstalled(activity, "com.sina.weibo")) {
                    if (!mTvSelected!!.isSelected()) {
                        showTermsDialog(4)
                    } else {

                        loginType = "微博登录"
                        authThirdParty(SHARE_MEDIA.SINA)
                    }
                } else {
                    ToastUtils2.showToast(R.string.check_wb)
                }
            } else if (id == R.id.find_pwd) {
                if (isLoginByCode) {
                    // A code can only be requested for an 11-character phone. Passing goes to
                    // SmsActivity with request code 1, and onActivityResult handles its result.
                    if (etUserPhone?.getText() == null || etUserPhone?.getText()?.length != 11) {
                        ToastUtils2.showToastError(getString(R.string.input_right_phone))
                        return
                    }
                    startActivityForResult(Intent(this, SmsActivity::class.java), 1)
                } else if (isAnimation) {
                    // Password mode opens find-password; with isAnimation set it uses the open
                    // transition, otherwise the plain route.
                    ARouter.getInstance().build("/me/FindPwdActivity")
                        .withBoolean("isAnimation", true)
                        .withTransition(R.anim.activity_open, R.anim.activity_un_anim).navigation(context)
                } else {
                    RouteNavigator.openRoute("/me/FindPwdActivity")
                }
            } else if (id == R.id.tv_user_terms) {
                val urlString = "https://app.portal.example/html/agreement.html"
                // checkUrl calls back with a flag, and openUserTermsUrl uses it to choose which
                // page address to open.
                UrlChecker.checkUrl(urlString) { isReady -> openUserTermsUrl(isReady) }
            } else if (id == R.id.tv_privacy_agreement) {
                val urlString = "https://app.portal.example/html/privacyStatement.html"
                UrlChecker.checkUrl(urlString) { isReady -> openPrivacyUrl(isReady) }
            } else if (id == R.id.fl_selected) {
                // Flips the agreement and saves it right away, so the choice survives later visits
                // to the screen.
                mTvSelected!!.isSelected = !mTvSelected!!.isSelected
                SpUtils.putBoolean(
                    this,
                    "terms_check",
                    mTvSelected!!.isSelected
                )
            }
        }

        /**
         * Opens the in-app web page route with a WebBean of type 13 and asks it to use the page's
         * HTML title.
         */
        fun openWebPage(url: String) {
            ARouter.getInstance().build("/main/url")
                .withParcelable("web_bean", WebBean(13, null, url))
                .withBoolean("getHtmlTitle", true)
                .withTransition(R.anim.activity_open, R.anim.activity_un_anim)
                .navigation(activity)
        }

        /**
         * isReady picks the app-domain address; otherwise the www-domain address with a siteId
         * query is used.
         */
        private fun openUserTermsUrl(isReady: Boolean) {
            val urlString = if (isReady) {
                "https://app.portal.example/html/agreement.html"
            } else {
                "https://www.portal.example/html/agreement.html?siteId=YOUR_SITE_ID"
            }
            openWebPage(urlString)
        }

        private fun openPrivacyUrl(isReady: Boolean) {
            val urlString = if (isReady) {
                "https://app.portal.example/html/privacyStatement.html"
            } else {
                "https://www.portal.example/html/privacyStatement.html?siteId=YOUR_SITE_ID"
            }
            openWebPage(urlString)
        }

        /**
         * Hides the keyboard, shows the loading dialog and sends a login request for the current
         * mode; the result comes back in handleLoginResult or handleError.
         */
        fun doLogin() {

            toggleSoftInput(false)
            showLoadingDialog()
            if (!isLoginByCode) {
                // The password is trimmed of leading and trailing characters at or below a space,
                // then either AES-encrypted or MD5-hashed, as the feature switch decides.
                val params = LoginParams()
                params.password = if (FeatureSwitch.isEncryptEnabled())  AesUtils.encrypt(etUserPwd?.getText().toString().trim { it <= ' ' },
                    "YOUR_ENCRYPT_KEY") else Md5Utils2.md5Hex(
                    etUserPwd?.getText().toString().trim { it <= ' ' })
                params.phone = etUserPhone?.getText().toString()
                // The push client id is sent along, so the server can link the login to this
                // device for push.
                params.deviceToken = PushManager.getInstance().getClientid(context)
                (presenter as LoginPresenter).loginByPhone(params)
                loginType = "账号密码"
            } else {
                // Code mode sends the code untrimmed, exactly as typed.
                val params = LoginByCodeParams()
                params.authCode = etUserPwd?.getText().toString()
                params.phone = etUserPhone?.getText().toString()
                params.deviceToken = PushManager.getInstance().getClientid(context)
                (presenter as LoginPresenter).loginByCode(params)
                loginType = "短信登录"
            }
        }


        fun setupCloseButton() {
            rightBtn?.setVisibility(View.VISIBLE)
            rightBtn?.setImageResource(R.drawable.ic_close_black)
        }

        /**
         * Builds a deep-link URI carrying the site id, logo, app name, package name and this class
         * name, then opens it with ACTION_VIEW.
         */
        fun loginByScheme() {
            val appName = appName
            val format = String.format(
                "%s?siteId=%s&logo=%s&appName=%s&packageName=%s&resultActivity=%s",
                "portalapp://main/auth_login",
                AppThemeInstance.getInstance().appTheme.siteId,
                AppThemeInstance.getInstance().logo,
                appName,
                activity.application.packageName,
                javaClass.name
            )
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(format))
            // When no app handles the URI, startActivity throws; the error is logged and a toast
            // says the login method is not supported.
            try {
                context.startActivity(intent)
            } catch (e: Exception) {
                Log.e("LoginUtils", "login: " + e.message)
                ToastUtils2.showToast("不支持的登录方式")
            }
        }

        /**
         * Reads the application label from the package manager; any failure gives "".
         */
        val appName: String
            get() {
                var appName = ""
                try {
                    val packageManager = context.packageManager
                    val applicationInfo =
                        packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                    appName = applicationInfo.loadLabel(packageManager).toString()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return appName
            }

        /**
         * Runs after fetchUserInfo succeeds. It saves the user, updates tracking, posts the login
         * and points events, and then moves on.
         */
        override fun handleUserInfo(bean: UserInfoBean?) {
            etUserPhone?.clearFocus()
            etUserPwd?.clearFocus()
            // Saved before the events below are posted, so subscribers see the new user.
            UserManager.getInstance().saveUserInfo(bean)
            PageInfoTracker.updateUserInfo()
            // bean is force-unwrapped here, so a null bean throws.
            QtTrackAgent.onProfileSignIn(bean!!.m2oId)
            EventBus.getDefault().post(LoginSuccessEvent(bean.id))
            EventBus.getDefault().post(AddIntegralEvent("", 0, 8))
            EventBus.getDefault().post(AddIntegralEvent("", 0, 12))
            // While the lottery dialog is showing, navigation is left to its dismiss listener,
            // which calls navigateToNext after 200 ms.
            val dialog = lotteryDialog
            if (dialog == null || !dialog.isDialogShowing) {
                navigateToNext()
            }
        }

        /**
         * The single exit point after a successful login.
         */
        fun navigateToNext() {
            hideLoadingDialog()
            // The bind-phone route opens only when the BIND_PHONE extra was true and UserManager
            // still reports no login.
            if (bindPhone && !UserManager.getInstance().isLogin) {
                ARouter.getInstance().build("/me/bindPhone")
                    .withBoolean("BIND_PHONE", true)
                    .navigation(this, NavCallback2(this))
            } else {
                // The original intent is returned as the result data together with RESULT_OK.
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }

        /**
         * Despite its name, this only sends a tracking event with loginType, the outcome label and
         * the message; it shows no toast.
         */
        fun showResultToast(result: String?, message: String?) {
            TrackEvents.trackSignSubmit(this, loginType, result, message)
        }

        /**
         * An empty or null url does nothing, so handleUserInfo navigates straight away.
         */
        fun showLotteryDialog(url: String?) {
            if (TextUtils.isEmpty(url)) {
                return
            }
            lotteryDialog = LotteryDialog.newInstance(url)
            // The 200 ms delay on btnLogin's handler lets the dialog finish dismissing before the
            // screen moves on.
            lotteryDialog!!.setOnDismissListener(DialogInterface.OnDismissListener {
                btnLogin?.postDelayed(
                    { navigateToNext() },
                    200
                )
            })
            lotteryDialog!!.showDialog(supportFragmentManager)
        }

        /**
         * Status 200 means success. A null result fails that check and takes the failure branch
         * with a null message.
         */
        override fun handleThirdLoginResult(result: ThirdLoginResult?) {
            // fetchUserInfo is asynchronous, so the lottery dialog usually opens before
            // handleUserInfo checks it.
            if (result?.status == 200) {
                fetchUserInfo(result.getUser().id, result.us)
                showLotteryDialog(result.getLotteryUrl())
                showResultToast("成功", "")
            } else {
                hideLoadingDialog()
                ToastUtils2.showToast(result?.msg)
                showResultToast("失败", result?.msg)
            }
        }

        /**
         * Works like handleThirdLoginResult but uses the top-level id. On failure it also enables
         * the login button again.
         */
        override fun handleLoginResult(result: LoginResult?) {
            if (result?.status == 200) {
                fetchUserInfo(result.id, result.us)
                showLotteryDialog(result.getLotteryUrl())
                showResultToast("成功", "")
            } else {
                hideLoadingDialog()
                btnLogin?.setEnabled(true)
                ToastUtils2.showToast(result?.msg)
                showResultToast("失败", result?.msg)
            }
        }

        /**
         * Puts back the clickable states that the send-code and login paths turned off, then
         * reports the failure.
         */
        override fun handleError(canRefresh: Boolean, requestTag: String?, errorCode: Int, message: String?) {
            hideLoadingDialog()
            tvFindPwd?.setClickable(true)
            btnLogin?.setEnabled(true)
            ToastUtils2.showToast(message)
            showResultToast("失败", message)
            // Only failures of the password and code login requests set result code -2. Failures
            // of other requests leave the result as it was.
            if (TextUtils.equals(LoginLogic::class.java.name, requestTag)
                || TextUtils.equals(LoginByCodeLogic::class.java.name, requestTag)
            ) {
                setResult(-2, intent)
            }
        }

        /**
         * Handles both UMShareAPI authorisation results and the result of SmsActivity.
         */
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)
            // Must be forwarded, otherwise umAuthListener never gets the third-party authorisation
            // result.
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
            // Request code 1 is the SmsActivity started from the find_pwd branch. Only RESULT_OK
            // with data continues.
            if (requestCode == 1 && Activity.RESULT_OK == resultCode && data != null) {
                // A ret of 0 passes the check; any other value, or a missing extra, which reads as
                // -1, sends no code.
                val ret = data.getIntExtra("ret", -1)
                val ticket: String?
                val randstr: String?
                if (ret == 0) {
                    ticket = data.getStringExtra("ticket")
                    randstr = data.getStringExtra("randstr")
                    // Locks the label while the send is in flight. handleError unlocks it if the
                    // send fails.
                    tvFindPwd?.setClickable(false)
                    val sendCodeParams = SendCodeParams()
                    sendCodeParams.phone = etUserPhone?.getText().toString()
                    sendCodeParams.randstr = randstr
                    sendCodeParams.ticket = ticket
                    (presenter as LoginPresenter).sendCode(sendCodeParams)
                }
            }
        }

        /**
         * onFinish is called directly before cancel, so the label reset (or finish() when the view
         * is gone) runs once more. The timer is then set to null, so a late send result cannot
         * start it.
         */
        override fun onDestroy() {
            super.onDestroy()
            if (myTimer != null) {
                myTimer!!.onFinish()
                myTimer!!.cancel()
                myTimer = null
            }
            // Matches the guarded register in initView2.
            EventBus.getDefault().unregister(this)
        }

        /**
         * New intents without extras are ignored. An empty openid rebuilds the screen; a non-empty
         * one is only shown in a toast.
         */
        override fun onNewIntent(intent: Intent) {
            super.onNewIntent(intent)
            if (intent.getExtras() == null) {
                return
            }
            val openid = intent.getExtras()!!.getString("openid")
            if (TextUtils.isEmpty(openid)) {
                setIntent(intent)
                // Focus is captured before initView2 clears and refocuses the fields, so the same
                // field gets focus again.
                phoneFocused = etUserPhone?.hasFocus() == true
                initView2()
            } else {
                Toast.makeText(this, TAG + "-openid:" + openid, Toast.LENGTH_SHORT).show()
            }
        }

        /**
         * Ends the "sign_page" tracking that onResume starts.
         */
        override fun onPause() {
            super.onPause()
            QtTrackAgent.onPageEnd("sign_page")
        }

        /**
         * Called by EventBus when a RegisterResult is posted. It fills in the registered phone and
         * reports the registration.
         */
        @Subscribe
        fun onRegisterSuccess(result: RegisterResult?) {
            // result is force-unwrapped, so a null post throws; an empty phone is ignored.
            if (!TextUtils.isEmpty(result!!.phone)) {
                etUserPhone?.setText(result.phone)
                saveRegisterInfo(result)
            }
        }

        /**
         * Starts "sign_page" tracking and tags the source page on every resume.
         */
        override fun onResume() {
            super.onResume()
            QtTrackAgent.onPageStart("sign_page")
            val extras: MutableMap<String, Any> = HashMap()
            extras["referer_page_name"] = "我的" //来源页面名称
            QtTrackAgent.setPageProperty(this, "sign_page", extras)
        }



        /**
         * Asks the presenter for user details with the id and token from the login result; the
         * answer arrives in handleUserInfo.
         */
        fun fetchUserInfo(userId: String?, token: String?) {
            val params = UserInfoParams()
            params.userId = userId
            params.us = token
            (presenter as LoginPresenter).getUserInfoDetail(params)
        }

        /**
         * results chooses what runs after agreement: 1 is password or code login, 2 to 4 are
         * WeChat, QQ and Weibo, and any other value only ticks the box.
         */
        fun showTermsDialog(results: Int) {
            if (promptDialog == null) {
                promptDialog = LoginAgreementDialog(this)
            }
            // Accepting ticks the checkbox but does not save it under "terms_check", unlike a tap
            // on fl_selected.
            promptDialog!!.showWithType(2
            ) { _ ->
                mTvSelected!!.isSelected = true
                when (results) {
                    1 -> doLogin()
                    2 -> authThirdParty(SHARE_MEDIA.WEIXIN)
                    3 -> authThirdParty(SHARE_MEDIA.QQ)
                    4 -> authThirdParty(SHARE_MEDIA.SINA)
                    else -> {}
                }
            }
        }

        /**
         * All the callbacks from here down pass the response, together with this activity, to
         * LoginCallbacks.
         */
        override fun handleGroupLogin(bean: GroupLoginBean) {
            LoginCallbacks.onGroupLogin(this, bean)
        }
        override fun handleO2oToken(response: O2oTokenResponse?) {
            LoginCallbacks.onO2OToken(this, response)
        }

        override fun handleIsO2OAdmin(o2oIsAdminResult: O2OIsAdminResponse?) {
            LoginCallbacks.onO2OAdmin(this, o2oIsAdminResult)
        }

        override fun handleO2oUserInfo(response: O2OObjResponse?) {
            LoginCallbacks.onO2OObject(this, response)
        }

        override fun handleDraftLib(response: UserDeptResult?) {
            LoginCallbacks.onUserDept(this, response)
        }

        override fun handlePunchTheClock(canPunchTheClockResponse: CanPunchTheClockResponse?) {
            LoginCallbacks.onPunchClock(this,canPunchTheClockResponse)
        }

        override fun handleUnAuditNum(numResponse: NumResponse?) {
            LoginCallbacks.onNumber(this,numResponse)
        }

        override fun handleSignInActivity(response: SignInActivityResponse?) {
            LoginCallbacks.onSignInActivity(this,response)
        }

        override fun handleEedsEnterList(list: MutableList<*>?) {
            LoginCallbacks.onLoginList(this,list)
        }


}
