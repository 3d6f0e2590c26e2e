/*
 * Shows the user's cash income as a paged list under a header that displays the account's money
 * and opens a description popup on tap. userAccount arrives as an intent extra and feeds only the
 * header. loadData sends the inherited type as cashType, together with the current page, to
 * getCashRewardList. handleCashRewardList appends rows and updates the empty layout and load-more
 * state. handleError rolls the page counter back after a failed later page.
 */
package com.dravator.basic.me.activity.account

import app.me.CashRewardAdapter
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.dao.model.params.user.MyAccountListParams
import com.dravator.basic.dao.model.response.user.AccountDetailResponse
import com.dravator.basic.dao.model.response.user.CashRewardListResponse
import com.dravator.basic.dao.presenter.user.CashRewardListPresenter
import com.dravator.basic.dao.wrapper.user.RewardCashWrapper
import com.dravator.basic.me.R
import com.dravator.basic.me.widget.ConfirmPopView
import app.user.UserManager
import app.util2.ToastUtils2

@Route(path = "/me/activity/account/RewardCashListActivity")
class RewardCashListActivity : AccountListBaseActivity<CashRewardListPresenter?, CashRewardAdapter?>(),
    RewardCashWrapper.View {
    @JvmField
    @Autowired(name = "userAccount")
    var userAccount: AccountDetailResponse? = null
    /**
     * Holds the most recent popup so that dismissPopup, called from its confirm callback, can
     * close it; each tap replaces it with a new popup.
     */
    var popView: ConfirmPopView? = null
    var tabTitles = arrayOf<String?>("全部", "赞赏", "内容付费", "付费问答")
    private fun dismissPopup() {
        popView!!.dismiss()
    }

    private fun showRewardPopup(view: View) {
        popView = ConfirmPopView(
            this, resources.getString(R.string.reward_description),
            "我知道了"
        ) { dismissPopup() }
        popView!!.showPopupWindow()
    }

    public override fun initView() {
        leftBtn!!.visibility = View.VISIBLE
        titleTv!!.setText(R.string.cash_income)
        super.initView()
    }

    override fun getHeaderView(): View {
        val headerView = LayoutInflater.from(this).inflate(R.layout.layout_income_cash, flHeader, false)
        // Tapping the description line opens the popup with the reward_description text.
        headerView.findViewById<View>(R.id.tv_description)!!.setOnClickListener { view -> showRewardPopup(view) }
        if (userAccount != null) {
            val textView = headerView.findViewById<TextView>(R.id.tv_count)!!
            // The money is shown with two decimals after the currency sign, e.g. 12.5 gives
            // "¥12.50"; without userAccount the count view keeps its layout text.
            val sb = String.format("\u00a5%.2f", userAccount!!.money)
            textView.text = sb
        }
        return headerView
    }

    override fun handleCashRewardList(response: CashRewardListResponse) {
        adapter!!.addData(response.list)
        // Checked after appending, so an empty first page shows NO_CONTENT while an empty later
        // page leaves the loaded rows visible.
        if (adapter!!.itemCount == 0) {
            emptyLayout!!.setErrorType(EmptyLayout.NO_CONTENT)
        } else {
            emptyLayout!!.setErrorType(EmptyLayout.HIDE_LAYOUT)
        }
        if (response.isNextPage) {
            refreshLayout.finishLoadMore(true)
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    public override fun handleError(show: Boolean, url: String?, errorCode: Int, msg: String?) {
        // Before any row is loaded, a failure shows the NODATA layout. Otherwise a toast shows
        // msg, and the counter moves back so the next loadData repeats the failed page: if page 3
        // fails, pageNum goes from 4 back to 3.
        if (adapter!!.itemCount == 0) {
            emptyLayout!!.setErrorType(EmptyLayout.NODATA)
        } else {
            ToastUtils2.showToast(msg)
            pageNum--
            refreshLayout.finishLoadMore(false)
        }
    }

    override fun loadData() {
        val myAccountListParams = MyAccountListParams()
        myAccountListParams.endTime = endTime
        // The inherited type is sent as cashType; no clientType or contentId is set for this list.
        myAccountListParams.cashType = type
        // The page number advances here; handleError steps it back when the page fails.
        myAccountListParams.pageNum = pageNum++
        myAccountListParams.pageSize = pageSize
        myAccountListParams.mediaId = UserManager.getInstance().mediaId
        presenter!!.getCashRewardList(myAccountListParams)
    }

    override fun refresh() {
        // Cleared first so the itemCount checks start again from zero after a refresh.
        adapter!!.clearData()
        super.refresh()
    }

    override fun getAdapter(): CashRewardAdapter? {
        return CashRewardAdapter(this)
    }

    override fun setPresenter(presenter: RewardCashWrapper.Presenter?) {
        // A null presenter passes the cast; a presenter of another class throws
        // ClassCastException.
        this.presenter = presenter as CashRewardListPresenter?
    }
}
