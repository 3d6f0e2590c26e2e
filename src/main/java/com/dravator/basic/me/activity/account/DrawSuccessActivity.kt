/*
 * Shows the result screen after a withdrawal, built from values passed in the route. initView2
 * first injects the extras. It then labels the payout channel and account by drawTarget: 1 shows
 * the WeChat name, and any other value shows the Alipay account. The amount is formatted by
 * drawType. Both the finish button and the back key open the account overview route.
 */
package com.dravator.basic.me.activity.account

import android.view.View
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.model.response.user.PaySetResponse
import com.dravator.basic.me.R
import com.dravator.basic.me.R2

import pay.AccountTextFormatter

import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/me/activity/account/DrawSuccessActivity")
class DrawSuccessActivity : BaseActivity<Nothing>() {
    @BindView(R2.id.right_tv)
    lateinit var rightButton: TextView

    @BindView(R2.id.title_tv)
    lateinit var titleTv: TextView

    @BindView(R2.id.tv_pay_type)
    lateinit var tvPayType: TextView

    @BindView(R2.id.tv_pay_account)
    lateinit var tvPayAccount: TextView

    @BindView(R2.id.tv_pay_count)
    lateinit var tvPayCount: TextView

    @BindView(R2.id.tv_tx_count)
    lateinit var tvTxCount: TextView

    @BindView(R2.id.tv_pay_cash)
    lateinit var tvPayCash: TextView

    @Autowired(name = "payConfig")
    lateinit var payConfig: PaySetResponse

    @JvmField
    @Autowired(name = "drawTarget")
    var drawTarget = 0

    @JvmField
    @Autowired(name = "drawCount")
    var drawCount = 0.0

    @JvmField
    @Autowired(name = "drawType")
    var drawType = 0

    @JvmField
    @Autowired(name = "drawRadio")
    var drawRadio: Int = 0;

    override fun initView2() {
        // Injection must run before the fields below are read. Without it they keep their
        // defaults, and payConfig stays uninitialized.
        ARouter.getInstance().inject(this)
        rightButton.visibility = View.VISIBLE
        rightButton.text = "完成"
        titleTv.text = "提现详情"
        tvPayType.text = if (drawTarget == 1) "微信账户" else "支付宝账户"

        tvPayAccount.text =
            AccountTextFormatter.format(if (drawTarget == 1) payConfig.wechatName else payConfig.aliAccount)
        // "%d" needs an integer argument, "%.2f" a floating one
        tvPayCount.text = String.format(if (drawType == 1) "%.2f元" else "%d", if (drawType == 1) drawCount else drawCount.toInt())
        if (drawType == 0) {
            // For drawType 0, drawCount is a coin amount converted to money by dividing by
            // drawRadio. For example, 500 with drawRadio 100 shows "(5.00元)".
            tvPayCash.text = String.format("(%.2f元)", drawCount / drawRadio)
            tvPayCash.visibility = View.VISIBLE
            tvTxCount.text = "提现金币"
        }
    }

    override fun getContentView(): Int {
        return R.layout.activity_draw_success
    }

    /**
     * Back does not return to the previous screen; it opens the account overview route instead.
     */
    override fun onBackPressed() {
        ARouter.getInstance().build("/me/activity/account/MyAccountActivity").navigation()
    }

    @OnClick(R2.id.right_tv)
    fun onViewClicked(view: View) {
        if (view.id == R.id.right_tv) {
            ARouter.getInstance().build("/me/activity/account/MyAccountActivity").navigation()
        }
    }
}
