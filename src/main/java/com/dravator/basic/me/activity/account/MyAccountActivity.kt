/*
 * Account overview screen showing the coin balance. When displayBottom is set, it also shows coin
 * and cash income and withdrawable amounts. Taps route to detail lists, withdrawal, settings or
 * recharge. Each onResume calls getData, which asks the presenter for the personal account, plus
 * the media account and pay settings when displayBottom is set. The handle callbacks store results
 * in balance, accountDetail and payConfig and update the views. Withdrawal taps pass through
 * checkWithdrawable, which needs payConfig loaded. Recharge opens a preset dialog, whose choice
 * opens a pay dialog; the chosen channel becomes a LiveTopUpParams sent through payPresenter.
 */
package com.dravator.basic.me.activity.account

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import butterknife.BindView
import butterknife.OnClick

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.core.gift.fragment.AlLivePayDialogFragment
import com.dravator.basic.core.gift.fragment.AlLiveRechargeDialogFragment
import com.dravator.basic.dao.model.params.user.LiveTopUpParams
import com.dravator.basic.dao.model.params.user.MyAccountParams
import com.dravator.basic.dao.model.response.allive.RechargePresetBean
import com.dravator.basic.dao.model.response.user.AccountDetailResponse
import com.dravator.basic.dao.model.response.user.MyAccountResponse
import com.dravator.basic.dao.model.response.user.PaySetResponse
import com.dravator.basic.dao.presenter.user.MyAccountPresenter
import com.dravator.basic.dao.wrapper.user.MyAccountWrapper
import com.dravator.basic.me.R
import com.dravator.basic.me.R2
import com.dravator.basic.me.widget.ConfirmPopView

import pay.RechargePresenter

import listener.RechargeSelectListener

import java.text.DecimalFormat
import java.text.NumberFormat

import app.util2.ToastUtils2
import app.util2.CountFormatter
import app.util2.ClickFilter

import app.user.UserManager

import app.util.RouteNavigator

import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/me/activity/account/MyAccountActivity")
class MyAccountActivity : BaseActivity<MyAccountPresenter>(), MyAccountWrapper.View {
    @BindView(R2.id.left_btn)
    lateinit var leftBtn: ImageButton

    @BindView(R2.id.tv_gold_count)
    lateinit var tvGoldCount: TextView

    @BindView(R2.id.title_tv)
    lateinit var titleTv: TextView

    @BindView(R2.id.right_tv)
    lateinit var right_tv: TextView

    @BindView(R2.id.tv_gold_income)
    lateinit var tvGoldIncome: TextView

    @BindView(R2.id.tv_gold_draw)
    lateinit var tvGoldDraw: TextView

    @BindView(R2.id.tv_cash_draw)
    lateinit var tvCashDraw: TextView

    @BindView(R2.id.tv_cash_income)
    lateinit var tvCashIncome: TextView

    /**
     * Injected in initView2. It controls the visibility of the settings button and bottom group,
     * and whether getData loads the media account and pay settings.
     */
    @JvmField
    @Autowired(name = "displayBottom")
    var displayBottom = false

    @BindView(R2.id.group_bottom)
    lateinit var groupBottom: Group

    /**
     * Stays null until handleMediaPaySet runs. Pay settings are requested only when displayBottom
     * is true, and the withdrawal checks and routes read this value.
     */
    var payConfig: PaySetResponse? = null

    lateinit var confirmPopView: ConfirmPopView

    /**
     * Set by handleMediaAccount and passed as-is to the income and draw list routes, so it is null
     * there until that response arrives.
     */
    var accountDetail: AccountDetailResponse? = null

    lateinit var rechargeDialog: AlLiveRechargeDialogFragment
    /**
     * Created by initPayPresenter during initView2; submitRecharge must not run before that.
     */
    lateinit var payPresenter: RechargePresenter

    override fun initView2() {
        ARouter.getInstance().inject(this)
        leftBtn.visibility = View.VISIBLE
        titleTv.setText(R.string.my_account)
        right_tv.setText(R.string.account_setting)
        right_tv.visibility = if (displayBottom) View.VISIBLE else View.GONE
        groupBottom.visibility = if (displayBottom) View.VISIBLE else View.GONE
        initPayPresenter()
    }

    /**
     * Returns true only when three conditions hold: payConfig is loaded, a pay password exists
     * (hasPwd not 0), and Alipay or WeChat is bound. Otherwise it shows a toast or popup and
     * returns false. The password check comes first, so with hasPwd 0 and nothing bound, only the
     * password popup appears.
     */
    fun checkWithdrawable(): Boolean {
        if (payConfig == null) {
            ToastUtils2.show("提现配置异常，请稍后再试~")
            return false
        }
        if (payConfig?.hasPwd == 0) {
            confirmPopView = ConfirmPopView(
                this,
                "请在【账户设置】中设置支付密码后提现",
                "去设置",
                { goToPasswordSettings() })
            confirmPopView.show()
            return false
        } else if (payConfig?.aliStatus == 0 && payConfig?.wechatStatus == 0) {
            confirmPopView = ConfirmPopView(
                this,
                "请在【账户设置】中绑定微信或支付宝",
                "去设置",
                { goToBindingSettings() })
            confirmPopView.show()
            return false
        }
        return true
    }

    private fun goToPasswordSettings() {
        confirmPopView.dismiss()
        RouteNavigator.openRouteLogin("/me/activity/account/AccountSettingActivity")
    }

    private fun goToBindingSettings() {
        confirmPopView.dismiss()
        RouteNavigator.openRouteLogin("/me/activity/account/AccountSettingActivity")
    }

    /**
     * The callback only shows toasts. Balances are not reloaded here; getData refreshes them on
     * the next onResume.
     */
    fun initPayPresenter() {
        payPresenter = RechargePresenter(
            this,
            object : RechargePresenter.RechargeCallback {
                override fun onSuccess(response: CommonResponse?, isWechat: Boolean) {
                    ToastUtils2.show("充值成功")
                }

                override fun onFailure(message: String, isWechat: Boolean) {
                    ToastUtils2.show(message)
                }
            },
            true
        )
    }

    /**
     * Last personal balance from handleQueryMyAccount. showRechargeDialog passes it only when the
     * balance text is non-empty, and passes 0 otherwise.
     */
    var balance = 0
    fun showRechargeDialog() {
        rechargeDialog = AlLiveRechargeDialogFragment(
            true,
            if (TextUtils.isEmpty(tvGoldCount.text.toString())) 0 else balance
        )
        // commitAllowingStateLoss lets the dialog be added even after the activity's state is
        // saved. The cost is that this transaction is not restored.
        supportFragmentManager.beginTransaction()
            .add(rechargeDialog, rechargeDialog.javaClass.simpleName).commitAllowingStateLoss()
        // The listener is set after the commit, and forwards the chosen preset to showPayDialog.
        rechargeDialog.setPresetListener(this::showPayDialog)
    }

    var payDialog: AlLivePayDialogFragment? = null

    /**
     * Creates the pay dialog once and reuses it, updating only its preset on later calls. Its
     * channel listener sends "wx" or "zfb" to submitRecharge.
     */
    fun showPayDialog(bean: RechargePresetBean?) {
        if (payDialog == null) {
            payDialog = AlLivePayDialogFragment(true)
            payDialog!!.setSelectListener(object : RechargeSelectListener {
                override fun onWechatPay(bean: RechargePresetBean?) {
                    submitRecharge(
                        "wx",
                        bean
                    )
                }

                override fun onAlipayPay(bean: RechargePresetBean?) {
                    submitRecharge(
                        "zfb",
                        bean
                    )
                }
            })
        }
        payDialog?.setPreset(bean)
        supportFragmentManager.beginTransaction()
            .add(payDialog!!, payDialog!!.javaClass.simpleName)
            .commitAllowingStateLoss()
    }

    /**
     * Builds the top-up request from the current user's name and phone plus the preset's id. bean
     * must be non-null, or the !! throws. Any payType other than "wx" maps to ALIPAY_APP,
     * including "zfb".
     */
    fun submitRecharge(payType: String, bean: RechargePresetBean?) {
        val rechargeBean = LiveTopUpParams()
        rechargeBean.channel = payType
        rechargeBean.userName = UserManager.getInstance().userInfo.username
        rechargeBean.phone = UserManager.getInstance().userInfo.phone
        rechargeBean.rechargeSetId = bean!!.id

        if (TextUtils.equals(payType, "wx")) rechargeBean.payType =
            "WXPAY_APP"
        else rechargeBean.payType = "ALIPAY_APP"

        payPresenter.recharge(rechargeBean, bean)
    }

    override fun getContentView(): Int {
        return R.layout.activity_account
    }

    /**
     * clientType is fixed at 2. The personal account is requested on every call, while the media
     * account and pay settings are requested only with displayBottom.
     */
    fun getData() {
        val params = MyAccountParams()
        params.mediaId = UserManager.getInstance().mediaId
        params.clientType = 2

        if (displayBottom) {
            presenter.queryMediaAccount(params)
            presenter.getMediaPaySet(params)
        }

        presenter.queryMyAccount(params)
    }

    override fun setPresenter(presenter: MyAccountWrapper.Presenter) {
        // The cast throws ClassCastException if a presenter of another type is given.
        this.presenter = presenter as MyAccountPresenter
    }

    override fun handleError(isRefresh: Boolean, tag: String, errorType: Int, error: String) {
        ToastUtils2.show(error)
    }

    /**
     * Money values use the #0.00 pattern, so 3.5 shows ¥3.50 and 0 shows ¥0.00. Coin values are
     * printed with %d, so they must be integer types.
     */
    override fun handleMediaAccount(userAccount: AccountDetailResponse) {
        accountDetail = userAccount
        val decimalFormat: NumberFormat = DecimalFormat("#0.00")

        tvGoldIncome.text = String.format("%d金币", userAccount.coin)
        tvCashDraw.text = String.format("¥%s", decimalFormat.format(userAccount.getBalance()))
        tvCashIncome.text = String.format("¥%s", decimalFormat.format(userAccount.getMoney()))
        tvGoldDraw.text = String.format("%d金币", userAccount.balanceCoin)
    }

    override fun handleMediaPaySet(payConfig: PaySetResponse) {
        this.payConfig = payConfig
    }

    /**
     * balance is kept raw for the recharge dialog, while the label shows CountFormatter's text.
     */
    override fun handleQueryMyAccount(model: MyAccountResponse) {
        balance = model.balance
        tvGoldCount.text = CountFormatter.format(model.balance.toString())
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Reloading on every resume refreshes the balances after returning from the withdrawal,
     * recharge or settings screens.
     */
    override fun onResume() {
        super.onResume()
        getData()
    }

    @OnClick(
        R2.id.left_btn,
        R2.id.tv_gold_count,
        R2.id.tv_arrow_gold_draw,
        R2.id.tv_arrow_cash_draw,
        R2.id.right_tv,
        R2.id.tv_cash_expend,
        R2.id.layer_gold_income,
        R2.id.layer_cash_income,
        R2.id.layer_draw_gold,
        R2.id.layer_draw_cash,
        R2.id.card_charge
    )
    /**
     * Each id maps to one action. The two withdrawal entries differ only in drawType (0 for coins,
     * 1 for income), and both stop early when checkWithdrawable fails.
     */
    fun onViewClicked(view: View) {
        val id = view.id

        if (id == R.id.left_btn) {
            finish()
        } else if (id == R.id.right_tv) {
            RouteNavigator.openRouteLogin("/me/activity/account/AccountSettingActivity")
        } else if (id == R.id.tv_gold_count) { // 金币明细列表
            RouteNavigator.openRoute("/me/activity/account/GoldDetailListActivity")
        } else if (id == R.id.tv_arrow_gold_draw) { // 金币提现
            if (!checkWithdrawable()) return
            ARouter.getInstance().build("/me/activity/account/DrawTypeActivity")
                .withParcelable("payConfig", payConfig)
                .withInt("drawType", 0).navigation(context)
        } else if (id == R.id.tv_arrow_cash_draw) { // 收入提现
            if (!checkWithdrawable()) return

            ARouter.getInstance().build("/me/activity/account/DrawTypeActivity")
                .withParcelable("payConfig", payConfig)
                .withInt("drawType", 1).navigation(context)
        } else if (id == R.id.tv_cash_expend) { // 现金支出明细列表
            RouteNavigator.openRoute("/me/activity/account/CashExpendListActivity")
        } else if (id == R.id.layer_gold_income) { // 金币收入明细列表
            ARouter.getInstance().build("/me/activity/account/RewardGoldListActivity")
                .withParcelable("userAccount", accountDetail)
                .navigation(context)
        } else if (id == R.id.layer_cash_income) { // 现金收入明细列表
            ARouter.getInstance().build("/me/activity/account/RewardCashListActivity")
                .withParcelable("userAccount", accountDetail)
                .navigation(context)
        } else if (id == R.id.layer_draw_gold) { // 提现金币列表
            ARouter.getInstance().build("/me/activity/account/DrawListActivity")
                .withInt("drawType", 0)
                .withParcelable("userAccount", accountDetail)
                .withParcelable("payConfig", payConfig)
                .navigation(context)
        } else if (id == R.id.layer_draw_cash) { // 提现收入列表
            ARouter.getInstance().build("/me/activity/account/DrawListActivity")
                .withInt("drawType", 1)
                .withParcelable("userAccount", accountDetail)
                .withParcelable("payConfig", payConfig)
                .navigation(context)
        } else if (id == R.id.card_charge) {
            // ClickFilter drops rapid repeat taps. Without a bound phone, the user is sent to the
            // bind-phone route with BIND_PHONE false instead of seeing the recharge dialog.
            if (ClickFilter.isFastClick()) return
            if (UserManager.getInstance().isPhoneBound) showRechargeDialog()
            else {
                val bundle = Bundle()
                bundle.putBoolean("BIND_PHONE", false)
                RouteNavigator.navigateRoute("/me/bindPhone", bundle)
            }
        }
    }
}
