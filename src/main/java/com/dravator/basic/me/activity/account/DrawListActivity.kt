/*
 * Lists past withdrawals for coins or cash, one page at a time, under a header that shows the
 * balance and total withdrawn. Paging comes from AccountListBaseActivity: loadData requests a page
 * and advances pageNum, and the reply fills the adapter and tells refreshLayout whether more pages
 * exist. The header's draw button checks payConfig for a payment password and a bound account
 * before opening DrawTypeActivity, and offers account settings when either is missing.
 */
package com.dravator.basic.me.activity.account

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.dao.model.params.user.MyAccountListParams
import com.dravator.basic.dao.model.response.user.AccountDetailResponse
import com.dravator.basic.dao.model.response.user.DrawListResponse
import com.dravator.basic.dao.model.response.user.PaySetResponse
import com.dravator.basic.dao.presenter.user.DrawListPresenter
import com.dravator.basic.dao.wrapper.user.DrawListWrapper
import com.dravator.basic.me.R
import com.dravator.basic.me.widget.ConfirmPopView

import adapter.DrawListAdapter

import java.text.DecimalFormat

import app.util.RouteNavigator

import app.util2.ToastUtils2

import app.user.UserManager

import app.router.RouterHelper

@Route(path = "/me/activity/account/DrawListActivity")
class DrawListActivity :
    AccountListBaseActivity<DrawListPresenter, DrawListAdapter>(), DrawListWrapper.View {

    @Autowired(name = "payConfig")
    @JvmField
    var payConfig: PaySetResponse? = null

    @Autowired(name = "drawType")
    @JvmField
    var drawType: Int = 0

    /**
     * Used only for the header figures; when absent, the header stays unfilled.
     */
    @Autowired(name = "userAccount")
    @JvmField
    var userAccount:AccountDetailResponse? = null

    /**
     * Set before each show in checkDrawConditions, so the dismiss helpers always close the latest
     * popup.
     */
    lateinit var confirmPopView: ConfirmPopView

    private fun onDrawClick(view: View) {
        if (payConfig == null) {
            ToastUtils2.show("提现功能异常，请稍后再试~")
            return
        }
        val flag = checkDrawConditions()
        if (flag) {
            RouterHelper.getInstance().build("/me/activity/account/DrawTypeActivity")
                .withParcelable("payConfig", payConfig)
                .withInt("drawType", drawType)
                .navigation(context)
        }
    }

    override fun initView2() {
        leftBtn.visibility = View.VISIBLE
        super.initView2()
        // 1 selects the cash title; every other value is treated as coins.
        titleTv.text =
            if (drawType == 1) "现金提现" else "虚拟币提现"
    }

    override fun getHeaderView(): View {
        val headerView = LayoutInflater.from(this).inflate(R.layout.layout_draw_list_header,
            flHeader, false)
        // The click handler is attached even without userAccount, so withdrawing is still
        // possible.
        headerView.findViewById<View>(R.id.card_draw)!!.setOnClickListener { view -> onDrawClick(view) }
        if (userAccount != null) {
            headerView.findViewById<TextView>(R.id.tv_draw_count)!!
                .text = if (drawType == 0) changeTextSize(
                String.format(
                    "%d金币",
                    userAccount!!.balanceCoin
                )
            ) else String.format(
                "¥%s",
                DecimalFormat("#0.00").format(userAccount!!.balance)
            )
            headerView.findViewById<TextView>(R.id.tv_draw_total)!!
                .text = if (drawType == 0) String.format(
                "已提现%d金币（¥%.2f）",
                userAccount!!.coinOut,
                userAccount!!.coinToCashOut
            ) else String.format(
                "已提现¥%.2f元", userAccount!!.cashOut
            )
        }
        return headerView
    }

    override fun handleError(flag: Boolean, tag: String?, code: Int, msg: String?) {
        // With no rows the error layout replaces the list; with rows already shown they stay, a
        // toast appears and the failed page is asked for again on the next load.
        if (adapter.dataCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NODATA)
        } else {
            ToastUtils2.show(msg)
            // Undoes the increment made in loadData, so the failed page number is requested again.
            pageNum--
            refreshLayout.finishLoadMore(false)
        }
    }

    override fun handleQueryCashOutList(response: DrawListResponse) {
        adapter.setItems(response.list)
        if (adapter.dataCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NO_CONTENT)
        } else {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
        }
        // Without a next page, further load-more is disabled until refresh.
        if (response.isNextPage) {
            refreshLayout.finishLoadMore(true)
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    override fun loadData() {
        val cashOutListRequest = MyAccountListParams()
        cashOutListRequest.setEndTime(endTime)
        cashOutListRequest.setClientType(2)
        // Same mapping as the draw request: cash is 1 and coins are 2.
        cashOutListRequest.setType(if (drawType != 0) 1 else 2)
        // Post-increment sends the current page and then advances it for the next call.
        cashOutListRequest.pageNum = pageNum++
        cashOutListRequest.pageSize = pageSize
        cashOutListRequest.mediaId = UserManager.getInstance().mediaId
        presenter.queryCashOutList(cashOutListRequest)
    }

    override fun refresh() {
        // Clearing first makes dataCount 0 while loading, so a failed refresh shows the error
        // layout.
        adapter.clearItems()
        super.refresh()
    }


    override fun setPresenter(presenter: DrawListWrapper.Presenter?) {
        this.presenter = presenter as DrawListPresenter?
    }

    /**
     * Must be called only with payConfig set; onDrawClick checks it. The password is checked
     * before the bound account, so at most one popup appears. Returns true only when a password
     * exists and at least one of Alipay or WeChat is bound.
     */
    fun checkDrawConditions(): Boolean {
        if (payConfig!!.hasPwd == 0) {
            confirmPopView = ConfirmPopView(
                this,
                "请在【账户设置】中设置支付密码后提现",
                "去设置"
            ) { openPasswordSetting() }
            confirmPopView.show()
            return false
        }
        if (payConfig!!.aliStatus == 0 && payConfig!!.wechatStatus == 0) {
            confirmPopView = ConfirmPopView(
                this,
                "请在【账户设置】中绑定微信或支付宝",
                "去设置"
            ) { openBindSetting() }
            confirmPopView.show()
            return false
        }
        return true
    }

    override fun getAdapter(): DrawListAdapter {
        return DrawListAdapter(this)
    }

    /**
     * Both setting handlers open the same account settings route.
     */
    private fun openPasswordSetting() {
        confirmPopView.dismiss()
        RouteNavigator.openRouteLogin("/me/activity/account/AccountSettingActivity")
    }

    private fun openBindSetting() {
        confirmPopView.dismiss()
        RouteNavigator.openRouteLogin("/me/activity/account/AccountSettingActivity")
    }


}
