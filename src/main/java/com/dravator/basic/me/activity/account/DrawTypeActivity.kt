/*
 * Lets the user pick Alipay or WeChat as the payout channel for a withdrawal. It receives
 * payConfig and drawType through the route and shows each bound account's label. When a tapped
 * channel's status is 0, a confirm popup leads to account settings. Otherwise payConfig, drawType
 * and a drawTarget (0 for Alipay, 1 for WeChat) are forwarded to the withdrawal detail route.
 * confirmPopView is shared between the click handler and the settings callbacks, which dismiss it.
 */
package com.dravator.basic.me.activity.account

import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.model.response.user.PaySetResponse
import com.dravator.basic.me.R
import com.dravator.basic.me.R2
import com.dravator.basic.me.widget.ConfirmPopView

import pay.AccountTextFormatter

import com.alibaba.android.arouter.launcher.ARouter

import app.util.RouteNavigator

@Route(path = "/me/activity/account/DrawTypeActivity")
class DrawTypeActivity : BaseActivity<Nothing>() {
    @BindView(R2.id.left_btn)
    lateinit var leftBtn: ImageButton

    @BindView(R2.id.title_tv)
    lateinit var titleTv: TextView

    @BindView(R2.id.tv_count_wechat)
    lateinit var tvCountWechat: TextView

    @BindView(R2.id.tv_count_alipay)
    lateinit var tvCountAlipay: TextView

    @Autowired(name = "payConfig")
    lateinit var payConfig: PaySetResponse

    @JvmField
    @Autowired(name = "drawType")
    var drawType = 0

    lateinit var confirmPopView:ConfirmPopView

    override fun initView2() {
        ARouter.getInstance().inject(this)
        leftBtn.visibility = View.VISIBLE
        titleTv.setText(R.string.draw_type)

        // A status of 0 means the channel is unbound, and its row is left as the layout sets it.
        if (payConfig.aliStatus != 0) {
            tvCountAlipay.text = AccountTextFormatter.format(payConfig.aliAccount)
        }
        if (payConfig.wechatStatus != 0) {
            tvCountWechat.text = payConfig.wechatName
        }
    }

    override fun getContentView(): Int {
        return R.layout.activity_draw_type
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    @OnClick(R2.id.ll_draw_alipay, R2.id.ll_draw_wechat, R2.id.left_btn)
    fun onViewClicked(view: View) {
        /*
         * 1.未绑定的账户，显示对应的绑定提示
         * 3.跳转体现界面
         */
        if (view.id == R.id.ll_draw_alipay) {
            // The popup message fills the not-bound template with the channel name. Its action
            // button runs goToAlipaySettings.
            if (payConfig.aliStatus == 0) {
                confirmPopView = ConfirmPopView(this,
                    String.format(getString(R.string.draw_description_not_bind), getString(R.string.tx_alipay)),
                    getString(R.string.to_setting),
                    { goToAlipaySettings() })
                confirmPopView.show()
            } else {
                // drawTarget 0 selects Alipay. DrawSuccessActivity reads the same key, treating 1
                // as WeChat and any other value as Alipay.
                ARouter.getInstance().build("/me/activity/account/DrawDetailActivity")
                    .withParcelable("payConfig", payConfig)
                    .withInt("drawType", drawType)
                    .withInt("drawTarget", 0)
                    .navigation(context)
            }
        } else if (view.id == R.id.ll_draw_wechat) {
            if (payConfig.wechatStatus == 0) {
                confirmPopView = ConfirmPopView(this,
                    String.format(getString(R.string.draw_description_not_bind), getString(R.string.tx_wechat)),
                    getString(R.string.to_setting),
                    { goToWechatSettings() })
                confirmPopView.show()
            } else {
                ARouter.getInstance().build("/me/activity/account/DrawDetailActivity")
                    .withParcelable("payConfig", payConfig)
                    .withInt("drawType", drawType)
                    .withInt("drawTarget", 1)
                    .navigation(context)
            }
        } else if (view.id == R.id.left_btn) {
            finish()
        }
    }

    /**
     * Dismisses the popup whose action invoked it, then opens the account settings route. The
     * WeChat and Alipay helpers both go to the same route.
     */
    private fun goToWechatSettings() {
        confirmPopView.dismiss()
        //跳转到微信绑定界面
        RouteNavigator.openRouteLogin("/me/activity/account/AccountSettingActivity")
    }

    private fun goToAlipaySettings() {
        confirmPopView.dismiss()
        //跳转到支付宝绑定界面
        RouteNavigator.openRouteLogin("/me/activity/account/AccountSettingActivity")
    }
}
