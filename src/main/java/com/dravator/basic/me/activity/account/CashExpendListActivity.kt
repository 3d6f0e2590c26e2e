/*
 * Lists the user's cash spending records page by page on top of AccountListBaseActivity, which
 * drives refresh and load-more. loadData sends one request for the current page and advances
 * pageNum. handleCoinRecordList appends the page, then sets the empty state and whether more can
 * load. handleError either shows the error layout or steps pageNum back so that the same page is
 * asked for again.
 */
package com.dravator.basic.me.activity.account

import android.view.View
import app.me.ConsumptionRecordAdapter
import app.user.UserManager
import app.util2.ToastUtils2
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.dao.model.params.user.MyAccountListParams
import com.dravator.basic.dao.model.response.user.CoinRecordListResponse
import com.dravator.basic.dao.presenter.user.CoinRecordListPresenter
import com.dravator.basic.dao.wrapper.user.CoinRecordWrapper

/**
 * The cash the user spent, by month (coin top-ups and tips), from My Account's 现金支出; a row
 * opens its detail.
 */
@Route(path = "/me/activity/account/CashExpendListActivity")
class CashExpendListActivity : AccountListBaseActivity<CoinRecordListPresenter?, ConsumptionRecordAdapter?>(),
    CoinRecordWrapper.View {

    override fun initView() {
        // Set before super.initView, which starts the first load.
        leftBtn.visibility = View.VISIBLE
        titleTv.text = "现金支出"
        super.initView()
    }

    override fun getHeaderView(): View? {
        return null
    }

    override fun getAdapter(): ConsumptionRecordAdapter? {
        return ConsumptionRecordAdapter(this)
    }

    override fun loadData() {
        val params = MyAccountListParams()
        params.endTime = endTime
        params.clientType = 2
        params.type = 1
        // The post-increment sends the current page and leaves pageNum at the next one. After
        // refresh sets it to 1, the first call sends 1 and leaves 2.
        params.pageNum = pageNum++
        params.pageSize = pageSize
        params.mediaId = UserManager.getInstance().mediaId
        presenter!!.getCoinRecordList(params)
    }

    override fun refresh() {
        // Cleared before super.refresh, so page 1 replaces the old rows instead of being appended
        // to them.
        adapter!!.clearData()
        super.refresh()
    }

    override fun handleCoinRecordList(response: CoinRecordListResponse) {
        adapter!!.addData(response.list)
        // "No content" is decided by the adapter's total across all pages, not by this page alone.
        emptyLayout.setErrorType(if (adapter!!.itemCount == 0) EmptyLayout.NO_CONTENT else EmptyLayout.HIDE_LAYOUT)
        // When isNextPage is false, load-more stops until the next refresh, which calls
        // resetNoMoreData.
        if (response.isNextPage) {
            refreshLayout.finishLoadMore(true)
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    override fun handleError(isFromBackend: Boolean, logicName: String?, code: Int, msg: String?) {
        // With no rows yet, the whole list shows the network error, and tapping it refreshes.
        // Otherwise a load-more failed, and pageNum is stepped back so the next attempt asks for
        // the same page. For example, if page 3 fails, pageNum goes from 4 back to 3.
        if (adapter!!.itemCount == 0) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR)
        } else {
            ToastUtils2.show(msg)
            pageNum--
            refreshLayout.finishLoadMore(false)
        }
    }

    override fun setPresenter(presenter: CoinRecordWrapper.Presenter?) {
        this.presenter = presenter as CoinRecordListPresenter?
    }
}
