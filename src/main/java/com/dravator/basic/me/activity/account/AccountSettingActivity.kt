/*
 * Shows the creator account's withdrawal settings. On start it makes one request for the media
 * account's pay settings, and the result fills three text rows. The presenter answers through
 * handleMediaPaySet or handleError. The other callbacks of the shared MyAccountWrapper view stay
 * empty here.
 */
package com.dravator.basic.me.activity.account

import android.view.View
import android.widget.TextView
import app.user.UserManager
import app.util2.ToastUtils2
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.model.params.user.MyAccountParams
import com.dravator.basic.dao.model.response.user.AccountDetailResponse
import com.dravator.basic.dao.model.response.user.MyAccountResponse
import com.dravator.basic.dao.model.response.user.PaySetResponse
import com.dravator.basic.dao.presenter.user.MyAccountPresenter
import com.dravator.basic.dao.wrapper.user.MyAccountWrapper
import com.dravator.basic.me.R
import pay.AccountTextFormatter

/**
 * 账户设置 of the creator account: whether a payment password is set and which Alipay and WeChat
 * accounts withdrawals go to (the media account's pay settings).
 */
@Route(path = "/me/activity/account/AccountSettingActivity")
class AccountSettingActivity : BaseActivity<MyAccountPresenter>(), MyAccountWrapper.View {

    override fun getContentView(): Int {
        return R.layout.activity_account_setting
    }

    override fun initView2() {
        findViewById<View>(R.id.left_btn)!!.setOnClickListener { finish() }
        val params = MyAccountParams()
        // The request is made for the logged-in user's media account, with clientType 2, the same
        // value the cash expense list sends.
        params.mediaId = UserManager.getInstance().mediaId
        params.clientType = 2
        presenter.getMediaPaySet(params)
    }

    override fun handleMediaPaySet(response: PaySetResponse) {
        // Any hasPwd other than 0 counts as set. Likewise, a non-zero aliStatus or wechatStatus
        // shows the bound account.
        findViewById<TextView>(R.id.tv_pay_password)!!.text = if (response.hasPwd == 0) "未设置" else "已设置"
        findViewById<TextView>(R.id.tv_alipay)!!.text =
            if (response.aliStatus == 0) "未绑定" else AccountTextFormatter.format(response.aliAccount)
        // The WeChat account is shown by its name as returned, while the Alipay account goes
        // through AccountTextFormatter.
        findViewById<TextView>(R.id.tv_wechat)!!.text = if (response.wechatStatus == 0) "未绑定" else response.wechatName
    }

    override fun handleQueryMyAccount(response: MyAccountResponse) {}

    override fun handleMediaAccount(response: AccountDetailResponse) {}

    /**
     * Errors only show a toast. The rows keep their layout text and no retry is offered.
     */
    override fun handleError(isFromBackend: Boolean, logicName: String?, code: Int, msg: String?) {
        ToastUtils2.show(msg)
    }

    override fun setPresenter(presenter: MyAccountWrapper.Presenter?) {
        this.presenter = presenter as MyAccountPresenter
    }
}
