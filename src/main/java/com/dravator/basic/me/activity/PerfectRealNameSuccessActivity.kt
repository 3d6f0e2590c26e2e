/*
 * Shows the verified name and ID number. When both extras are present, as PerfectRealNameActivity
 * sends them after success, they are shown at once. Otherwise the done button is hidden and the
 * values are fetched from the server. That subscription is stored so that onDestroy can dispose
 * it. showUserInfo fills both fields, then enables and themes the done button, which finishes the
 * screen.
 */
package com.dravator.basic.me.activity

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import app.api.AppApi

import app.network.HttpManager

import app.util.StatusBarUtils

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.dravator.basic.common.base.BaseResponse3
import com.dravator.basic.core.base.BaseViewBindingActivity
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.me.databinding.ActivityPerfactRealNameSuccessBinding

import io.reactivex.Observer

import io.reactivex.disposables.Disposable

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import click.ClickUtils

@Route(path = "/me/activity/PerfectRealNameSuccessActivity")
class PerfectRealNameSuccessActivity : BaseViewBindingActivity<ActivityPerfactRealNameSuccessBinding>() {


    override fun beforeInflate() {
        StatusBarUtils.setStatusBarTransparent(this)
        StatusBarUtils.setLayoutFullscreen(this)
        StatusBarUtils.setDarkStatusBarIcons(this)
    }

    /**
     * Each extra is read once, on first access. The getters then return the cached value, which is
     * null if the extra was absent.
     */
    private val nameLazy = lazy {
        intent.getStringExtra("name")

    }

    private val idCardLazy =
        lazy { intent.getStringExtra("idCard") }

    fun getName(): String? = nameLazy.value

    fun getIdCard(): String? = idCardLazy.value

    private var userInfoDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initHeaderTop()
        // If either extra is missing, the server is asked, even when the other one was given.
        if (null != getName() && null != getIdCard()) {
            showUserInfo(getName(), getIdCard())

        } else {
            binding.btnDone.visibility = View.GONE
            HttpManager.getInstance()
                .createService(AppApi::class.java)
                .getFaceVerifyUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                    Observer<BaseResponse3<MutableMap<String, String?>>> {
                    override fun onSubscribe(d: Disposable) {
                        userInfoDisposable = d
                    }

                    override fun onNext(response: BaseResponse3<MutableMap<String, String?>>) {
                        // Only code 200 with non-null data shows the map's name and idCard
                        // entries, either of which may be null. Every other case falls through to
                        // a toast with the server message.
                        if (200 == response.code) {
                            response.data?.apply {
                                showUserInfo(
                                    this["name"],
                                    this["idCard"]
                                )
                                // apply is inline, so this return leaves onNext and skips the
                                // toast below.
                                return
                            }
                        }
                        ToastUtils.showShort(response.mes)
                    }

                    override fun onError(e: Throwable) {
                        ToastUtils.showShort("网络异常")
                    }

                    override fun onComplete() {

                    }

                })
        }
    }

    override fun onDestroy() {
        // Disposing stops the response from reaching binding after the activity is destroyed.
        userInfoDisposable?.dispose()
        super.onDestroy()
    }

    private fun showUserInfo(name: String?, idCard: String?) {
        binding.tvName.text = name
        binding.tvIdCard.text = idCard
        // The button background must be a GradientDrawable. It is recoloured with the theme's
        // primary colour.
        binding.btnDone.isEnabled = true
        (binding.btnDone.background as GradientDrawable).setColor(
            AppThemeInstance.getInstance().primaryColorValue
        )
        binding.btnDone.setOnClickListener {
            onDoneClick(it)
        }
    }

    private fun onDoneClick(it: View) {
        finish()
    }

    private fun initHeaderTop() {
        val top = StatusBarUtils.getStatusBarHeight(this)
        // Here leftBtn's parent must be a LinearLayout, or the cast throws.
        val lp = binding.leftBtn.layoutParams as LinearLayout.LayoutParams
        lp.topMargin = top
        ClickUtils.throttleClick(binding.leftBtn, onClick = {
            finish()
        })
    }

}
