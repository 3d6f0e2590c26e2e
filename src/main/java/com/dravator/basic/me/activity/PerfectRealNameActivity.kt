/*
 * Collects a name and an 18-character ID number and runs face verification on them. onCreate
 * installs the face SDK (on Android R and newer only after READ_PHONE_STATE is granted), wires the
 * form, and starts loading the overseas verification status. Text changes decide whether the
 * submit button is enabled. A submit either opens the agreement dialog or calls startFaceVerify,
 * which gets a token from the server, passes it to ZIMFacadeBuilder, and on success opens
 * PerfectRealNameSuccessActivity. The status and reason fields loaded by initNet choose which
 * overseas page onAbroadClick opens. Those pages use request code 99, and a RESULT_OK returned for
 * that code closes this screen as well.
 */
package com.dravator.basic.me.activity

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.core.content.ContextCompat

import app.me.dialog.LoginAgreementDialog

import app.api.AppApi
import app.api.IntegralUrls

import app.util2.SpUtils

import app.network.HttpManager

import app.util.PermissionRequester
import app.util.StatusBarUtils
import app.util.UrlChecker

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alipay.face.api.ZIMFacade
import com.alipay.face.api.ZIMFacadeBuilder
import com.blankj.utilcode.util.ToastUtils
import com.dravator.basic.common.base.BaseResponse3
import com.dravator.basic.core.base.BaseViewBindingActivity
import com.dravator.basic.core.widget.ConfirmTitlePopIosView
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.model.others.WebBean
import com.dravator.basic.dao.model.params.appService.FaceVerifyParam
import com.dravator.basic.dao.model.params.appService.ModifyManualParam
import com.dravator.basic.me.R
import com.dravator.basic.me.databinding.ActivityPerfectRealnameBinding

import io.reactivex.Observer

import io.reactivex.disposables.Disposable

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ui.dialog.CustomAlertDialog
import ui.dialog.LoadingDialogUtil

import app.user.UserManager

import click.ClickUtils

@Route(path = "/me/activity/PerfectRealNameActivity")
class PerfectRealNameActivity : BaseViewBindingActivity<ActivityPerfectRealnameBinding>(),
    TextWatcher {
    /**
     * Created by showLoadingDialog, which replaces it only when it is absent or no longer showing.
     * dismissLoadingDialog hides it but keeps the reference.
     */
    private var loadingDialog: Dialog? = null
    /**
     * Built on the first submit with the box unchecked, then reused.
     */
    private var popup: LoginAgreementDialog? = null
    private var confirmPopView: ConfirmTitlePopIosView? = null
    // 境外实名认证状态，无数据时为 -1
    private var status = -1

    // 审核原因
    private var reason = ""

    /**
     * Makes the status bar transparent with dark icons and lays the content out full screen.
     * initHeaderTop then moves the top buttons down by the status bar height.
     */
    override fun beforeInflate() {
        StatusBarUtils.setStatusBarTransparent(this)
        StatusBarUtils.setLayoutFullscreen(this)
        StatusBarUtils.setDarkStatusBarIcons(this)
    }

    /**
     * Only afterTextChanged does any work. This callback and the next are empty but are required
     * by TextWatcher.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * Both fields share this watcher, and toggleSelected also calls it with null. The argument is
     * ignored and both fields are read again on each call. The button is enabled only for a
     * non-empty name and an ID of exactly 18 characters. For example, a 17-character ID keeps it
     * disabled and grey. The agreement box plays no part here. The background must be a
     * GradientDrawable, or the cast throws.
     */
    override fun afterTextChanged(s: Editable?) {
        val name = binding.edName.text.toString()
        val idCard = binding.etIdcard.text.toString()
        if (name.isNotEmpty() && idCard.isNotEmpty() && idCard.length == 18) {
            binding.btnLogin.isEnabled = true
            (binding.btnLogin.background as GradientDrawable).setColor(
                AppThemeInstance.getInstance().primaryColorValue
            )
        } else {
            binding.btnLogin.isEnabled = false
            (binding.btnLogin.background as GradientDrawable).setColor(
                resources.getColor(
                    R.color.login_btn_unselect
                )
            )
        }
    }

    /**
     * 选择用户协议
     */
    private fun toggleSelected(v: View) {
        binding.tvSelected.isSelected = !binding.tvSelected.isSelected
        //没有执行任何编辑操作也尝试去改变登录按钮背景
        afterTextChanged(null)
    }

    /**
     * 用户协议
     */
    private fun onUserTermsClick(v: View) {
        // UrlChecker.check calls back with a Boolean. On true the h5 address opens. On false
        // openUserTermsPage falls back to the www address with a siteId query.
        UrlChecker.check("https://h5.portal.example/html/agreement.html") {
            openUserTermsPage(it)
        }
    }

    private fun openUserTermsPage(it: Boolean) {
        val url =
            if (!it) "https://www.portal.example/html/agreement.html?siteId=YOUR_SITE_ID" else "https://h5.portal.example/html/agreement.html"
        openWebUrl(url)
    }

    /**
     * 隐私声明
     */
    private fun onPrivacyClick(v: View) {
        UrlChecker.check("https://h5.portal.example/html/privacyStatement.html") {
            openPrivacyPage(it)
        }
    }

    /**
     * Makes the same true or false choice as openUserTermsPage, for the privacy statement.
     */
    private fun openPrivacyPage(it: Boolean) {
        val url =
            if (!it) "https://www.portal.example/html/privacyStatement.html?siteId=YOUR_SITE_ID" else "https://h5.portal.example/html/privacyStatement.html"
        openWebUrl(url)
    }

    /**
     * 开始认证或者弹起认证
     */
    private fun onLoginClick(v: View) {
        // An unchecked box does not block verification. The dialog's confirm callback checks the
        // box and then starts verification itself.
        if (!binding.tvSelected.isSelected) {
            showConfirmPopup()
        } else {
            startFaceVerify()
        }
    }

    private fun onAbroadClick(v: View) {
        // status stays at -1 until initNet stores one. So a click before the response arrives, or
        // after it fails, opens the application page. Any known status opens the status page with
        // status and reason. Status 1 also returns RESULT_OK to the caller and finishes this
        // screen.
        if (status > -1) {
            if (status == 1) {
                setResult(Activity.RESULT_OK)
                finish()
            }
            // Request code 99 is the one onActivityResult checks.
            ARouter.getInstance().build("/me/activity/AbroadRealNameStatusActivity")
                .withInt("status", status).withString("reason", reason)
                .navigation(this@PerfectRealNameActivity, 99)
        } else {
            ARouter.getInstance().build("/me/activity/AbroadRealNameActivity")
                .navigation(this@PerfectRealNameActivity, 99)
        }
    }

    private fun openWebUrl(url: String) {
        // Opens the in-app web route with a WebBean that carries the url. getHtmlTitle is true,
        // and the open and exit animations are set.
        ARouter.getInstance().build("/main/url")
            .withParcelable("web_bean", WebBean(13, null, url))
            .withBoolean("getHtmlTitle", true)
            .withTransition(R.anim.activity_open, R.anim.activity_un_anim)
            .navigation(activity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // require permission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // 检测手机状态权限
            PermissionRequester.requestPermissionsFromActivity(
                this,
                "手机状态",
                object : PermissionRequester.PermissionCallback {
                    // On Android R and newer the face SDK is installed only here, after
                    // READ_PHONE_STATE is granted. On older versions the else branch installs it
                    // directly.
                    override fun onGranted() {
                        // 用户已授予权限 安装刷脸SDK
                        ZIMFacade.install(this@PerfectRealNameActivity)
                    }

                    override fun onReturnFromSettings() {
                    }

                    // A denial closes the screen whether or not alwaysDenied is set.
                    override fun onDenied(alwaysDenied: Boolean) {
                        finish()
                    }
                },
                android.Manifest.permission.READ_PHONE_STATE
            )
        } else {
            // 安装刷脸SDK
            ZIMFacade.install(this)
        }

        initHeaderTop()

        initView()
        initNet()
    }

    private fun initNet() {
        // Loads the overseas verification record. Null data leaves status at -1, and a null reason
        // keeps the current reason, which starts empty.
        HttpManager.getInstance().createService(AppApi::class.java).getManualVerifiedInfo()
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                Observer<BaseResponse3<ModifyManualParam?>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: BaseResponse3<ModifyManualParam?>) {
                    status = t.data?.status ?: -1
                    t.data?.reason?.let { reason = it }
                }

                override fun onError(e: Throwable) {
                    // On a failure status stays at -1, so the overseas entry opens the application
                    // page.
                    ToastUtils.showShort("网络异常")
                }

                override fun onComplete() {}
            })
    }

    /**
     * 界面初始化，设置布局
     */
    private fun initView() {
        // The overseas entry is shown only when the stored flag is exactly 1. A missing value
        // reads as 0 and hides it.
        binding.tvAbroad.visibility =
            if (SpUtils.getInt(
                    this,
                    IntegralUrls.openForeignRealKey,
                    0
                ) != 1
            ) View.GONE else View.VISIBLE
        // Editing either field checks the button again through afterTextChanged.
        binding.edName.addTextChangedListener(this)
        binding.etIdcard.addTextChangedListener(this)

        binding.flSelected.setOnClickListener { v ->
            toggleSelected(v)
            Unit
        }
        binding.tvUserTerms.setOnClickListener { v ->
            onUserTermsClick(v)
            Unit
        }
        binding.tvPrivacyAgreement.setOnClickListener { v ->
            onPrivacyClick(v)
            Unit
        }


        // Tints the selected icon with the theme's primary colour. SRC_ATOP keeps the icon's
        // shape. Both icons are then handed to LoginByPhoneActivity.getSelector to build
        // tvSelected's background.
        val normal = ContextCompat.getDrawable(this, R.drawable.ic_normal)
        val selected = ContextCompat.getDrawable(this, R.drawable.ic_selected_red)
        val themeColor = AppThemeInstance.getInstance().primaryColorValue
        selected?.setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP)
        binding.tvSelected.background = LoginByPhoneActivity.getSelector(selected, normal)

        binding.btnLogin.setOnClickListener {
            onLoginClick(it)
            Unit
        }

        binding.tvAbroad.setOnClickListener {
            onAbroadClick(it)
            Unit
        }
    }

    /**
     * 认证框弹出
     */
    private fun showConfirmPopup() {
        // The dialog is created once. Its confirm callback checks the agreement box and starts
        // verification. The box stays checked even if verification then fails.
        if (popup == null) {
            popup = LoginAgreementDialog(this)
        }
        popup?.showWithType(2) {
            binding.tvSelected.isSelected = true
            startFaceVerify()
        }
    }

    // 调用认证
    private fun startFaceVerify() {

        // 展示加载

        showLoadingDialog()

        // 获取 metaInfos
        val metaInfos = ZIMFacade.getMetaInfos(this)

        // 调用服务端接口获取 token
        val faceVerifyParam = FaceVerifyParam()
        // The SDK callback captures faceVerifyParam. So the success page receives the exact name
        // and ID that were submitted, whatever the fields hold later.
        faceVerifyParam.name = binding.edName.text.toString()
        faceVerifyParam.certNo = binding.etIdcard.text.toString()
        faceVerifyParam.metaInfo = metaInfos
        HttpManager.getInstance().createService(AppApi::class.java)
            .initFaceVerify(faceVerifyParam)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BaseResponse3<String?>> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onError(e: Throwable) {
                    // The loading dialog is closed first in both onError and onNext.
                    dismissLoadingDialog()
                    ToastUtils.showShort("网络异常")
                }

                override fun onNext(baseResponse: BaseResponse3<String?>) {
                    // 隐藏加载对话框
                    dismissLoadingDialog()

                    // Code 200 with a non-null token starts SDK verification. Code 200 without a
                    // token, and any code other than 300000, shows the server message as a short
                    // toast. Code 300000 shows that message as the title of a dialog whose single
                    // button only closes it.
                    when (baseResponse.code) {
                        200 -> {
                            if (null != baseResponse.data) { // 确保获取到了 token 再继续
                                // 调用认证
                                ZIMFacadeBuilder.create(this@PerfectRealNameActivity).verify(
                                    baseResponse.data,
                                    true
                                ) { zimResponse ->
                                    // 显示认证结果
                                    if (null != zimResponse && 1000 == zimResponse.code) {
                                        // Only a non-null SDK response with code 1000 takes this
                                        // path. It opens the success page with the submitted name
                                        // and ID, sets the cached user's verifyState to 1, and
                                        // finishes.
                                        ARouter.getInstance()
                                            .build("/me/activity/PerfectRealNameSuccessActivity")
                                            .withString("name", faceVerifyParam.name)
                                            .withString("idCard", faceVerifyParam.certNo)
                                            .navigation()
                                        UserManager.getInstance().userInfo.verifyState = 1
                                        finish()
                                    } else {
                                        //认证失败
                                        val trailText = """
                                        认证失败: ${zimResponse?.code}- ${zimResponse?.reason}-${zimResponse?.msg}
                                    """.trimIndent()

                                        // On failure a long toast shows the SDK code, reason and
                                        // message. Each of these prints as null when the response
                                        // itself is null.
                                        Toast.makeText(
                                            applicationContext,
                                            trailText,
                                            Toast.LENGTH_LONG
                                        ).show()
                                    }
                                    // The callback returns true to the SDK on both paths.
                                    true
                                }
                            } else {
                                ToastUtils.showShort(baseResponse.mes)
                            }
                        }

                        300000 -> {
                            val customAlertDialog = CustomAlertDialog(this@PerfectRealNameActivity).build()
                            customAlertDialog
                                .setTitle(baseResponse.mes)
                                .setPositiveButton("确定") { dialog, which -> }
                                .setCancelable(true)
                            customAlertDialog.show()
                        }

                        else -> {
                            ToastUtils.showShort(baseResponse.mes)
                        }
                    }
                }

                override fun onComplete() {

                }
            })
    }

    /**
     * A dialog that is still showing is reused, so repeated calls do not stack dialogs. Otherwise
     * a new dialog replaces the stored one.
     */
    fun showLoadingDialog() {
        if (loadingDialog == null || !loadingDialog!!.isShowing) {
            loadingDialog = LoadingDialogUtil.showLoadingWithOptions(
                this,
                "正在提交...",
                false,
                ::onLoadingCancel,
            )
        }
    }

    /**
     * Does nothing if no dialog was ever shown.
     */
    fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
    }

    /**
     * This is the cancel callback for the loading dialog. It is empty, so cancelling does not
     * affect the pending token request.
     */
    private fun onLoadingCancel(dialogInterface: DialogInterface) {
    }

    /**
     * 将返回按钮和境外认证按钮的上边距设为状态栏高度
     */
    private fun initHeaderTop() {
        // The casts require both buttons' parents to be RelativeLayouts. The margins are set on
        // the existing LayoutParams objects before the first layout pass.
        val top = StatusBarUtils.getStatusBarHeight(this)
        val lp = binding.leftBtn.layoutParams as RelativeLayout.LayoutParams
        val lp1 = binding.tvAbroad.layoutParams as RelativeLayout.LayoutParams
        lp.topMargin = top
        lp1.topMargin = top
        // The back button is throttled and simply finishes.
        ClickUtils.throttleClick(binding.leftBtn, onClick = {
            finish()
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK from either overseas page closes this screen. Backing out of those pages
        // returns here.
        if (requestCode == 99) {
            if (Activity.RESULT_OK == resultCode) {
                finish()
            }
        }
    }

}
