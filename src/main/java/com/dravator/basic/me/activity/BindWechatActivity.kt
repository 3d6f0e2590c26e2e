/*
 * Shows whether the account has a WeChat binding and lets the user bind it or replace it. On start
 * it queries isWxBound and fills the label, icon, nickname and button text from the returned
 * "isBind" and "nickName" fields. Submitting checks that WeChat is installed, asks the Umeng share
 * SDK for the WeChat user's platform info, and sends openid, unionid and name to bindWxUser. A
 * successful bind reloads the status, and the status subscription is kept so that onDestroy can
 * dispose it.
 */
package com.dravator.basic.me.activity

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.api.AppApi
import app.network.HttpManager
import app.network.ResponseTransformers
import app.util2.DensityUtils
import app.util2.StatusBarUtil
import app.util2.ToastUtils2
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA
import com.dravator.basic.common.base.BaseResponse3
import com.dravator.basic.core.base.BaseTitleActivity
import com.dravator.basic.dao.model.params.appService.WxPushBindParam
import com.dravator.basic.me.R
import com.dravator.basic.me.databinding.ActivityBindWechatBinding
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import ui.dialog.LoadingDialogUtil

@Route(path = "/me/activity/BindWechatActivity")
class BindWechatActivity : BaseTitleActivity<ActivityBindWechatBinding>() {

    override fun initView2() {
        super.initView2()
        loadWechatStatus()
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        StatusBarUtil.setStatusBarColor(this, ContextCompat.getColor(context, R.color.white), 0)
        titleBar.setLeftButton(0, R.drawable.ic_left_back_black) { onBackClick(it) }
        titleBar.setTitleBarBackgroundColor(
            ContextCompat.getColor(
                titleBar.context,
                R.color.white
            )
        )
        gradientDivider.visibility = View.GONE
        binding.submit.setOnClickListener { onSubmitClick(it) }
    }

    private fun onBackClick(v: View) {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Kept so that repeated status loads reuse one visible dialog instead of opening another.
     */
    private var loadingDialog: Dialog? = null
    /**
     * Holds the subscription of the latest status request, set in onSubscribe.
     */
    private var statusDisposable: Disposable? = null

    /**
     * Disposing before super.onDestroy keeps a late status response from being delivered to this
     * screen's views.
     */
    override fun onDestroy() {
        statusDisposable?.dispose()
        super.onDestroy()
    }

    fun loadWechatStatus() {
        showLoadingDialog()
        HttpManager.getInstance().createService(AppApi::class.java)
            .isWxBound()
            .subscribeOn(Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BaseResponse3<Map<String, String>>> {
                // Only "1" counts as bound; any other value or a missing key shows the unbound
                // texts. The nickname line appears only when bound with a non-empty name.
                override fun onNext(response: BaseResponse3<Map<String, String>>) {
                    dismissLoadingDialog()
                    val isBind = response.data["isBind"]
                    val nickName = response.data["nickName"]
                    binding.tvBind.text = if (isBind == "1") "您已绑定微信" else "绑定微信"
                    binding.ivBind.isSelected = isBind == "1"
                    binding.submit.text = if (isBind == "1") "更换绑定微信号" else "立即绑定"
                    if (isBind == "1" && !nickName.isNullOrEmpty()) {
                        binding.tvNick.text = "微信号：$nickName"
                    } else {
                        binding.tvNick.text = ""
                    }
                }

                // An error only closes the dialog, and the views keep whatever they showed before.
                override fun onError(e: Throwable) {
                    dismissLoadingDialog()
                }

                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {
                    statusDisposable = d
                }

            })
    }

    fun dismissLoadingDialog() {
        loadingDialog?.let {
            it.dismiss()
        }
    }

    fun showLoadingDialog() {
        // A new dialog is made only when none exists or the last one is no longer showing. The
        // null case is handled by the first check before the !! is reached.
        if (loadingDialog == null || !loadingDialog?.isShowing!!) {
            loadingDialog = LoadingDialogUtil.showLoadingWithOptions(this, "", false) {
            }
        }
    }


    private fun onSubmitClick(v: View) {
        authorizeWechat(SHARE_MEDIA.WEIXIN)
    }

    fun authorizeWechat(shareMedia: SHARE_MEDIA) {
        // com.tencent.mm is WeChat's package name; without it installed, only a toast is shown.
        if (DensityUtils.isAppInstalled(activity, "com.tencent.mm")) {
            LoadingDialogUtil.showLoadingWithText(this, "正在绑定")
            // Asks the SDK to require authorization whenever user info is requested.
            val shareConfig = UMShareConfig()
            shareConfig.isNeedAuthOnGetUserInfo(true)
            UMShareAPI.get(this).setShareConfig(shareConfig)
            LoadingDialogUtil.dismissLoading()
            UMShareAPI.get(this)
                .getPlatformInfo(this, shareMedia, object : UMAuthListener {
                    override fun onStart(p0: SHARE_MEDIA) {}

                    override fun onComplete(
                        p0: SHARE_MEDIA?,
                        p1: Int,
                        p2: MutableMap<String, String>
                    ) {
                        // Each key is asserted non-null, so a missing openid, unionid or name
                        // throws before bindWechat runs.
                        val openid = p2["openid"]!!
                        val unionid = p2["unionid"]!!
                        val nickName = p2["name"]!!
                        bindWechat(openid, unionid, nickName)
                    }

                    // A failure or cancellation leaves the screen unchanged.
                    override fun onError(p0: SHARE_MEDIA?, p1: Int, p2: Throwable?) {}

                    override fun onCancel(p0: SHARE_MEDIA?, p1: Int) {}
                })
        } else {
            ToastUtils2.showToast(R.string.check_we_chat)
        }
    }

    /**
     * On success it shows a toast and runs loadWechatStatus again, so the texts and nickname
     * reflect the new binding.
     */
    fun bindWechat(openid: String, unionid: String, nickName: String) {
        HttpManager.getInstance().createService(AppApi::class.java)
            .bindWxUser(WxPushBindParam(openid, unionid, nickName))
            .compose(ResponseTransformers.handleBaseResponse())
            .subscribe(object : app.network.BaseObserver<Any?>() {
                override fun showToast(message: String?) {
                    super.showToast(message)
                }

                override fun onSuccess(data: Any?) {
                    ToastUtils.showShort("绑定成功")
                    loadWechatStatus()
                }
            })
    }


}
