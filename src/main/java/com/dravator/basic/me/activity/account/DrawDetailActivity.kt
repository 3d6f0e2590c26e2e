/*
 * Lets the user withdraw coins or cash to a WeChat or Alipay account. The screen is configured by
 * extras injected into payConfig, drawType and drawTarget, then asks the presenter for the
 * account; handleMediaAccount stores it and sets the upper limit. Each edit of the amount runs
 * setDrawAmount, which validates the amount against that account and enables the submit card only
 * for a valid amount. Submitting opens a password dialog; its input is checked by the presenter,
 * and only a passing check in handlePayValidationPassword sends drawOut, whose success opens the
 * result screen.
 */
package com.dravator.basic.me.activity.account

import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import butterknife.BindView
import butterknife.OnClick

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.common.widget.ClearableEditText
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.model.params.user.DrawOutParams
import com.dravator.basic.dao.model.params.user.MyAccountParams
import com.dravator.basic.dao.model.params.user.PaySettingPasswordParams
import com.dravator.basic.dao.model.response.user.AccountDetailResponse
import com.dravator.basic.dao.model.response.user.PaySetResponse
import com.dravator.basic.dao.model.response.user.PaySettingPasswordResponse
import com.dravator.basic.dao.presenter.user.DrawDetailPresenter
import com.dravator.basic.dao.wrapper.user.DrawDetailWrapper
import com.dravator.basic.me.R
import com.dravator.basic.me.R2
import com.dravator.basic.me.widget.PayPasswordDialog

import pay.AccountTextFormatter

import app.util2.ToastUtils2

import app.user.UserManager

import app.router.RouterHelper

@Route(path = "/me/activity/account/DrawDetailActivity")
class DrawDetailActivity : BaseActivity<DrawDetailPresenter>(), DrawDetailWrapper.View, PayPasswordDialog.OnInputFinishListener {
    @BindView(R2.id.titleTv)
    lateinit var titleTv: TextView

    @BindView(R2.id.left_btn)
    lateinit var leftBtn: ImageButton

    @BindView(R2.id.et_count)
    lateinit var etCount: ClearableEditText


    @BindView(R2.id.tv_money_sample)
    lateinit var tvMoneySample: TextView

    @BindView(R2.id.card_submit)
    lateinit var cardSubmit: CardView

    @BindView(R2.id.iv_icon)
    lateinit var ivIcon: ImageView

    @BindView(R2.id.tv_draw_account)
    lateinit var tvDrawAccount: TextView

    @BindView(R2.id.tv_draw_tx)
    lateinit var tvDrawTx: TextView

    @BindView(R2.id.tv_draw_target)
    lateinit var tvDrawTarget: TextView

    @BindView(R2.id.tv_draw_count)
    lateinit var tvDrawCount: TextView

    @BindView(R2.id.tv_draw_all)
    lateinit var tvDrawAll: TextView

    @BindView(R2.id.tv_draw_radio)
    lateinit var tvDrawRadio: TextView

    @BindView(R2.id.tv_draw_error)
    lateinit var tvDrawError: TextView

    /**
     * Required: initView2 dereferences it with !! to show the bound account name.
     */
    @Autowired(name = "payConfig")
    @JvmField
    var payConfig: PaySetResponse? = null

    /**
     * 0 means coins, with whole-number input converted by ratio; any other value is treated as
     * cash with two decimals.
     */
    @Autowired(name = "drawType")
    @JvmField
    var drawType: Int = 0

    /**
     * Compared only against WECHAT_PAY; every other value selects Alipay.
     */
    @Autowired(name = "drawTarget")
    @JvmField
    var drawTarget: Int = 0

    /**
     * Created on the first submit and reused afterwards; the password callbacks assume it exists.
     */
    var passwordDialog: PayPasswordDialog? = null

    var accountDetail: AccountDetailResponse? = null

    /**
     * Its unit depends on drawType: yuan derived from coins for drawType 0, the cash balance for
     * cash.
     */
    var maxDrawAmount = 0.0


    private fun resetDrawAmount() {
        setDrawAmount(0.0)
    }

    override fun getContentView(): Int {
        return R.layout.activity_draw_detail
    }

    override fun initView2() {
        // Must run before the lines below, which read the injected fields.
        RouterHelper.getInstance().inject(this)
        leftBtn.visibility = View.VISIBLE
        titleTv.setText(if (drawType == 0) R.string.draw_gold else R.string.draw_cash)
        tvDrawTx.text =  if (drawType == 0) "提现金币" else "提现金额"
        ivIcon.setImageResource(if (drawTarget != WECHAT_PAY) R.mipmap.icon_round_alipay else R.mipmap.icon_round_wechat)
        tvDrawTarget.text = getString(if (drawTarget != WECHAT_PAY) R.string.draw_alipay else R.string.draw_wechat)
        tvDrawAccount.text =
            if (drawTarget != WECHAT_PAY) AccountTextFormatter.format(payConfig!!.aliAccount) else payConfig!!.wechatName
        tvMoneySample.setVisibility(if (drawType == 0) View.GONE else View.VISIBLE)
        if (drawType == 0) {
            // Coin amounts are parsed with toInt on submit, so only digits are accepted here.
            etCount.setInputType(InputType.TYPE_CLASS_NUMBER)
        }
        val commonRequest = MyAccountParams()
        commonRequest.mediaId = UserManager.getInstance().mediaId
        commonRequest.clientType = 2
        // The reply arrives asynchronously in handleMediaAccount; until then setDrawAmount treats
        // every amount as invalid.
        presenter.queryMediaAccount(commonRequest)
        etCount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun afterTextChanged(editable: Editable) {
                val content = editable.toString()

                // 监听 edittext 里面只能输入两位小数
                if (drawType == 1) {
                    if (TextUtils.equals(".", content)) {
                        etCount.setText("0.")
                        etCount.setSelection(etCount.getText()!!.length)
                        return
                    } else if (content.contains(".")) {
                        // Trailing empty parts are dropped, so "12." gives ["12"] and is left
                        // alone, while "12.345" gives ["12", "345"].
                        val subS = content.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }
                        if (subS.size > 1) {
                            if (subS[1].length > 2) {
                                // Example: "12.345" becomes "12.34". setText fires this watcher
                                // again, and that second pass computes the amount, so returning
                                // here skips nothing.
                                etCount.setText(subS[0] + "." + subS[1].substring(0, 2))
                                return
                            }
                            etCount.setSelection(etCount.getText()!!.length)
                        }
                    }
                }
                if (!TextUtils.isEmpty(content)) {
                    setDrawAmount(content.toDouble())
                } else {
                    setDrawAmount(0.0)
                }
            }
        })
        etCount.setOnEditTextClearListener(ClearableEditText.OnEditTextClearListener {
            resetDrawAmount()
        })
    }

    /**
     * Converts the entered amount into the yuan the user would receive and toggles the error line
     * or rate line and the submit card. Example, coins with ratio 10: 50 gives 5.0, which is valid
     * if it is at least 1 and no more than maxDrawAmount. Cash with moneyRatio 10: 20 gives 20 /
     * 100 * 90 = 18.0. For cash the raw price, not the net value, is checked against the balance.
     */
    fun setDrawAmount(price: Double) {
        var coinCount = 0.0
        // the account arrives asynchronously; until then nothing can be drawn
        if (accountDetail != null) {
            if (drawType == 0) {
                coinCount = price / accountDetail!!.ratio
            } else {
                coinCount = price / 100.0 * (100 - accountDetail!!.moneyRatio);
            }
        }
        // Without an account, coinCount stays 0.0 and so falls into the "less than 1" error.
        if (accountDetail != null && !(coinCount < 1.0)
            && !(drawType == 0 && coinCount > maxDrawAmount || drawType == 1 && price > maxDrawAmount)
        ) {
            if (drawType == 1) {
                tvDrawRadio.text = String.format(
                    "抽成比率%d％,实际可提现金额¥%.2f",
                    accountDetail!!.moneyRatio, coinCount
                )
            } else {
                tvDrawRadio.text = String.format(
                    "提现比率 %d:1,预计可提现¥%.2f",
                    accountDetail!!.ratio, coinCount
                )
            }
            tvDrawError.visibility = View.INVISIBLE
            tvDrawRadio.visibility = View.VISIBLE
            // The card is clickable only in this branch, so submitting needs an amount that passed
            // these checks.
            cardSubmit.setCardBackgroundColor(resources.getColor(R.color.color_F54E42))
            cardSubmit.setClickable(true)
        } else {
            // If neither condition holds, the previous error text is kept.
            if (coinCount < 1) {
                tvDrawError.text = "提现金额不少于1.00元"
            } else if (drawType == 0 && coinCount > maxDrawAmount
                || drawType == 1 && price > maxDrawAmount
            ) {
                tvDrawError.text = "输入金额超过可提现金额"
            }
            tvDrawError.visibility = View.VISIBLE
            tvDrawRadio.visibility = View.INVISIBLE
            cardSubmit.setCardBackgroundColor(resources.getColor(R.color.color_e5))
            cardSubmit.setClickable(false)
        }
    }




    /**
     * Coins are sent as virtualCoin and cash as money. The request type is 1 for cash and 2 for
     * coins, matching the list screen's query.
     */
    fun submitDrawOut() {
        val drawOutParams = DrawOutParams()
        drawOutParams.mediaId = UserManager.getInstance().mediaId
        drawOutParams.clientType = 2
        if (drawType == 0) {
            drawOutParams.virtualCoin = etCount.getText().toString().toInt()
        } else {
            drawOutParams.money = etCount.getText().toString().toDouble()
        }
        drawOutParams.payPlatform = if (drawTarget != WECHAT_PAY) "alipay" else "wx"
        drawOutParams.type = if (drawType != 0) 1 else 2
        presenter.drawOut(drawOutParams)
    }

    /**
     * Passes the typed amount and the coin ratio to DrawSuccessActivity. accountDetail is non-null
     * here, because submitting requires setDrawAmount to have seen it.
     */
    override fun handleDrawOut(commonResponse: CommonResponse) {
        RouterHelper.getInstance().build("/me/activity/account/DrawSuccessActivity")
            .withParcelable("payConfig", payConfig)
            .withInt("drawTarget", drawTarget)
            .withDouble("drawCount", etCount.getText().toString().toDouble())
            .withInt("drawType", drawType)
            .withInt("drawRadio", accountDetail!!.ratio)
            .navigation(context)
    }

    override fun handleMediaAccount(accountDetail: AccountDetailResponse?) {
        this.accountDetail = accountDetail
        if (drawType == 0) {
            // Example: 500 coins at ratio 10 allow up to 50.0 yuan. setDrawAmount compares the
            // converted coin value against this.
            maxDrawAmount = accountDetail!!.balanceCoin / accountDetail.ratio.toDouble()
            tvDrawRadio.text =
                String.format("提现比率 %d:1,预计可提现¥%.2f", accountDetail.ratio, maxDrawAmount)
            tvDrawCount.text = String.format("可提现金币%d", accountDetail.balanceCoin)
        } else {
            tvDrawRadio.text =
                String.format(
                    "抽成比率%d％,实际可提现金额¥%.2f",
                    accountDetail!!.moneyRatio,
                    accountDetail.balance / 100.0 * (100 - accountDetail.moneyRatio)
                )
            // For cash the limit is the gross balance, while the rate line shows the net amount
            // after commission.
            maxDrawAmount = accountDetail.balance
            tvDrawCount.text = String.format("可提现现金%.2f", accountDetail.balance)
        }
    }

    override fun handlePayValidationPassword(response: PaySettingPasswordResponse?) {
        if (response != null) {
            if (response.status == 200) {
                // Only a passed check submits. A failed check shows the remaining attempts from
                // the response in the dialog.
                if (response.isCheck) {
                    submitDrawOut()
                } else {
                    passwordDialog!!.updateRemainingNum(response.remainingNum)
                }
            } else if (TextUtils.equals(
                    "" + response.status,
                    "10021"
                )
            ) {
                // A status of 10021 passes -1 to the dialog instead of a real count.
                passwordDialog!!.updateRemainingNum(-1)
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }



    override fun handleError(flag: Boolean, tag: String?, code: Int, msg: String?) {}

    @OnClick(R2.id.left_btn, R2.id.tv_draw_all, R2.id.card_submit)
    fun onViewClicked(view: View) {
        val id = view.id
        if (id == R.id.tv_draw_all) {
            if (accountDetail != null) {
                if (drawType == 1) {
                    // Fills the balance with two decimals, which the watcher then validates like
                    // typed input.
                    etCount.setText(String.format("%.2f", maxDrawAmount))
                } else {
                    etCount.setText(accountDetail!!.balanceCoin.toString())
                }
            }
        } else if (id == R.id.left_btn) {
            finish()
        } else if (id == R.id.card_submit) {
            if (TextUtils.isEmpty(etCount.getText().toString())) {
                return
            }
            // The dialog is built once with the amount and type; later submits only update its
            // amount before showing it again.
            if (passwordDialog == null) {
                if (TextUtils.isEmpty(etCount.getText().toString())) {
                    ToastUtils2.show("请输入提现金额~")
                    return
                }
                passwordDialog = PayPasswordDialog(
                    etCount.getText().toString().toDouble(),
                    drawType, this
                )
            } else {
                passwordDialog!!.updateAmount(etCount.getText().toString().toDouble())
            }
            passwordDialog!!.show(
                getSupportFragmentManager(),
                PayPasswordDialog::class.java.getSimpleName()
            )
        }
    }

    /**
     * Called by the dialog once the password is entered. The result returns in
     * handlePayValidationPassword.
     */
    override fun onInputFinish(password: String) {
        val paySettingPasswordParams =
            PaySettingPasswordParams()
        paySettingPasswordParams.setMediaId(UserManager.getInstance().getMediaId())
        paySettingPasswordParams.setPwd(password)
        presenter.requestPayValidationPassword(paySettingPasswordParams)
    }

    override fun setPresenter(presenter: DrawDetailWrapper.Presenter) {
        this.presenter = presenter as DrawDetailPresenter
    }

    companion object {
        private const val WECHAT_PAY = 1
    }
}
