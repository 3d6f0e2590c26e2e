/*
 * Takes an amount typed by the user and pays it to the merchant named in the intent, asking for an
 * SMS code first for larger sums. The submit click converts the amount to cents and stores it in
 * payAmount. It then either calls pay directly with an empty code or calls getCanteenVerCode, and
 * the code dialog later calls pay with the stored payAmount and the code it collected. pay shows a
 * loading dialog and, on success, closes this screen and opens the success screen with the order
 * details. smsCodeDialog is created in initWidget, and it must exist before either network
 * response arrives.
 */
package com.dravator.basic.me.activity

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import app.network.HttpManager
import app.util.RouteNavigator
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.dravator.basic.common.base.BaseResponse3
import com.dravator.basic.core.base.BaseTitleActivity
import com.dravator.basic.dao.model.response.user.WalletPayParam
import com.dravator.basic.dao.model.response.user.WalletPaySuccess
import com.dravator.basic.me.R
import com.dravator.basic.me.databinding.ActivityCanteenQrPaymentBinding
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.math.BigDecimal
import io.reactivex.schedulers.Schedulers
import app.me.dialog.VerifyCodeDialog
import app.util2.DecimalInputFilter
import ui.dialog.LoadingDialogUtil
import app.api.WalletAccessApi

/**
 *  @desc :    支付码
 */
@Route(path = "/me/activity/CanteenQrPaymentActivity")
class CanteenQrPaymentActivity : BaseTitleActivity<ActivityCanteenQrPaymentBinding>() {

    /**
     * Both extras are read lazily from the launching intent on first access, and merchantId goes
     * into every payment request.
     */
    private val qrCode by lazy {
        intent.getStringExtra("qrCode")
    }
    private val merchantId by lazy {
        intent.getStringExtra("merchantId")
    }

    /**
     * The limit is in cents, so 10000 cents is 100.00: typing "100" reaches it, while "99.99"
     * (9999 cents) pays without a code.
     */
    private val verifyAmountLimit = 10000
    /**
     * Stays null until the first submit click, so the code dialog callback does nothing before an
     * amount has been entered.
     */
    private var payAmount: Int? = null

    private var loadingDialog: android.app.Dialog? = null

    private lateinit var smsCodeDialog: VerifyCodeDialog

    override fun initView2() {

    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        titleBar.run {
            setTitle("付款")
            setLeftButton(0, R.drawable.ic_left_back_black) {
                finish()
            }
        }
        gradientDivider.visibility = View.GONE

        binding.run {
            etInput.filters = arrayOf(DecimalInputFilter())
            etInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // A lone "." is rewritten to "0." and the cursor is moved to index 2, after
                    // the dot. The setText call re-enters this method, but the text then has
                    // length 2, so the rewrite does not repeat.
                    if (etInput.text.length == 1) {
                        if (etInput.text.toString() == ".") {
                            etInput.setText("0.")
                            etInput.setSelection(2)

                        }
                    }
                }

                override fun afterTextChanged(s: Editable) {
                }

            })
            tvSubmit.setOnClickListener {
                val amountString = binding.etInput.text.toString()
                if (TextUtils.isEmpty(amountString)) return@setOnClickListener
                // amount in cents; amounts at or above the limit need an SMS code first
                val payScore = BigDecimal(amountString).multiply(BigDecimal(100))
                // toInt drops any fraction of a cent left after multiplying by 100.
                payAmount = payScore.toInt()
                if (payScore.toDouble() >= verifyAmountLimit) {
                    getCanteenVerCode(2)
                } else {
                    pay(payScore.toInt(), "")
                }
            }
        }

        // The callback receives "sendCode" when another code should be requested. Any other string
        // is taken as the entered code and passed as the password argument of pay.
        smsCodeDialog = VerifyCodeDialog(context) {
            if ("sendCode" == it) {
                getCanteenVerCode(2)
            } else if (payAmount != null) {
                pay(payAmount!!, it)
            }
        }


    }

    fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
    }

    /**
     * Succeeds only when the response code is 200 and data is non-null, and that data is then
     * handed to the code dialog. Any other response shows the server message, and a network error
     * shows a fixed toast.
     */
    fun getCanteenVerCode(cardType: Int) {
        HttpManager.getInstance().createService(WalletAccessApi::class.java)
            .getVerificationCode(cardType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BaseResponse3<String?>?> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {}

                override fun onNext(t: BaseResponse3<String?>) {
                    if (t.code != 200 || t.data == null) {
                        ToastUtils.showShort(t.mes)
                    } else {
                        smsCodeDialog.showCodeSent(t.data!!)
                    }
                }

                override fun onError(e: Throwable) {
                    ToastUtils.showShort("网络异常")
                }
            })
    }


    fun pay(payScore: Int, password: String) {
        showLoadingDialog()
        val param = WalletPayParam()
        param.merchantId = merchantId
        // cardType is fixed at 2, the same value the submit path passes to getCanteenVerCode.
        param.cardType = 2
        param.payScore = payScore
        param.password = password
        HttpManager.getInstance().createService(WalletAccessApi::class.java)
            .pay(param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BaseResponse3<WalletPaySuccess?>> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {}

                override fun onNext(t: BaseResponse3<WalletPaySuccess?>) {
                    dismissLoadingDialog()
                    when (t.code) {
                        200 -> {
                            smsCodeDialog.dismiss()
                            val bundle = Bundle()
                            // price is the text as the user typed it, not the cent amount. finish
                            // runs before navigation, so this screen leaves the back stack.
                            bundle.putString("price", binding.etInput.text.toString())
                            bundle.putString("orderNo", t.data?.orderNo)
                            bundle.putString("orderTime", t.data?.payTime)
                            finish()
                            RouteNavigator.navigate("/me/activity/SmartCanteenSuccessActivity", bundle)
                        }

                        // Code 200004 closes the code dialog as well as showing the message. Other
                        // failure codes leave the dialog open so another code can be entered.
                        200004 -> {
                            ToastUtils.showShort(t.mes)
                            smsCodeDialog.dismiss()
                        }
                        else -> {
                            ToastUtils.showShort(t.mes)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    dismissLoadingDialog()
                    ToastUtils.showShort("网络异常")
                }
            })
    }


    fun showLoadingDialog() {
        // A new loading dialog is created only when none exists or the last one is no longer
        // showing, so repeated submits don't stack dialogs.
        if (loadingDialog == null || !loadingDialog!!.isShowing) {
            loadingDialog = LoadingDialogUtil.showLoadingWithOptions(this, "支付中", false) { onLoadingDialogDismiss(it) }
        }
    }

    private fun onLoadingDialogDismiss(dialog: DialogInterface?) {

    }


}
