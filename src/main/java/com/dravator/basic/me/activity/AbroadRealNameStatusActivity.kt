/*
 * Shows the state of a real-name review from the launching intent's "status" and "reason" extras,
 * and sets a message, icon, label and reapply-button visibility for each state. The reapply button
 * opens the edit form with request code 99. When that form returns RESULT_OK, the screen switches
 * to the pending state without reading the intent again. The back button finishes with RESULT_OK.
 */
package com.dravator.basic.me.activity

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import app.util.StatusBarUtils
import app.util2.ImageUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.BaseViewBindingActivity
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.me.R
import com.dravator.basic.me.databinding.ActivityAbroadRealNameStatusBinding

//status:0审核中，1审核成功，2审核失败
@Route(path = "/me/activity/AbroadRealNameStatusActivity")
class AbroadRealNameStatusActivity : BaseViewBindingActivity<ActivityAbroadRealNameStatusBinding>() {

    /**
     * A missing extra defaults to 0, so the screen opens in the pending state.
     */
    private val statusLazy by lazy { intent.getIntExtra("status", 0) }
    /**
     * This may be null when the extra is absent; it is shown only in state 2.
     */
    private val reasonLazy by lazy { intent.getStringExtra("reason") }

    override fun beforeInflate() {
        StatusBarUtils.setStatusBarTransparent(this)
        StatusBarUtils.setLayoutFullscreen(this)
        StatusBarUtils.setDarkStatusBarIcons(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    fun initView() {
        binding.leftBtn.setOnClickListener { onLeftBtnClick(it) }
        binding.btnLogin.isEnabled = true
        // The button background must be a GradientDrawable for this cast, so that it can be filled
        // with the theme's primary color.
        val drawable = binding.btnLogin.background as GradientDrawable
        drawable.setColor(AppThemeInstance.getInstance().primaryColorValue)
        updateStatus(status)
    }

    private fun onLeftBtnClick(view: View) {
        setResult(Activity.RESULT_OK)
        finish()
    }

    val status get() = statusLazy!!

    val reason get() = reasonLazy

    /**
     * Each branch sets the message, icon and button visibility and yields the label. Any value
     * other than 0, 1 or 2 leaves those views as they were and only blanks the label.
     */
    fun updateStatus(status: Int) {
        val statusStr = when (status) {
            0 -> {
                binding.tvReason.text = "您的实名认证信息已提交，工作人员将在2个工作日内完成审核，请耐心等待"
                ImageUtils.setImageResource(binding.ivImg, R.drawable.ic_real_name_success_g)
                binding.btnLogin.visibility = View.VISIBLE
                "审核中"
            }
            1 -> {
                binding.tvReason.text = ""
                ImageUtils.setImageResource(binding.ivImg, R.drawable.ic_abroad_ing_g)
                binding.btnLogin.visibility = View.GONE
                "审核成功"
            }
            2 -> {
                binding.tvReason.text = reason
                ImageUtils.setImageResource(binding.ivImg, R.drawable.ic_abroad_fail_g)
                binding.btnLogin.visibility = View.VISIBLE
                "认证失败"
            }
            else -> { ""}
        }
        binding.tvStatus.text = statusStr
        // Setting the listener on every call replaces the previous one, so repeated calls do not
        // stack handlers.
        binding.btnLogin.setOnClickListener { onReapplyClick(it) }
    }

    /**
     * Request code 99 ties this launch to the check in onActivityResult; "edit" is passed as 1 to
     * the form.
     */
    private fun onReapplyClick(v: View) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
            .build("/me/activity/AbroadRealNameActivity")
            .withInt("edit", 1)
            .navigation(this, 99)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 99 && Activity.RESULT_OK == resultCode) {
            updateStatus(0)
        }
    }

}
