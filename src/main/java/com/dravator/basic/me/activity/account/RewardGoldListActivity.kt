/*
 * Shows the user's coin reward records as a paged list under a header that displays the coin
 * balance and opens a description popup on tap. loadData sends the inherited type, a fixed
 * clientType of 2 and the current page to getPresentRecordList. handlePresentRecordList appends
 * the rows and sets the empty and load-more states. handleError chooses between the error layout
 * and a toast with a page rollback. userAccount, read from the intent extra, is used only for the
 * header.
 */
package com.dravator.basic.me.activity.account

import app.me.CoinRewardAdapter
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.dao.model.params.user.MyAccountListParams
import com.dravator.basic.dao.model.response.user.AccountDetailResponse
import com.dravator.basic.dao.model.response.user.CoinRewardListResponse
import com.dravator.basic.dao.model.response.user.PresentListResponse
import com.dravator.basic.dao.presenter.user.CoinRewardListPresenter
import com.dravator.basic.dao.wrapper.user.CoinRewardWrapper
import com.dravator.basic.me.R
import com.dravator.basic.me.widget.ConfirmPopView
import app.user.UserManager
import app.util2.ToastUtils2

@Route(path = "/me/activity/account/RewardGoldListActivity")
class RewardGoldListActivity : AccountListBaseActivity<CoinRewardListPresenter?, CoinRewardAdapter?>(),
    CoinRewardWrapper.View {
    /**
     * Keeps the last popup shown so that dismissPopup, run by its confirm callback, can close it;
     * every tap creates and stores a new one.
     */
    var popView: ConfirmPopView? = null
    @JvmField
    @Autowired(name = "userAccount")
    var userAccount: AccountDetailResponse? = null
    private fun dismissPopup() {
        popView!!.dismiss()
    }

    private fun showRewardPopup(view: View) {
        popView = ConfirmPopView(
            this, resources.getString(R.string.reward_description_coin),
            "我知道了"
        ) { dismissPopup() }
        popView!!.showPopupWindow()
    }

    public override fun initView() {
        leftBtn!!.visibility = View.VISIBLE
        titleTv!!.setText(R.string.reward_gold)
        super.initView()
    }

    override fun getHeaderView(): View {
        val headerView = LayoutInflater.from(this).inflate(R.layout.layout_income_cash, flHeader, false)
        // Same header layout as the cash list, but the popup shows reward_description_coin.
        headerView.findViewById<View>(R.id.tv_description)!!.setOnClickListener { view -> showRewardPopup(view) }
        if (userAccount != null) {
            val textView = headerView.findViewById<TextView>(R.id.tv_count)!!
            // The coin count and its suffix are joined before changeTextSize, e.g. coin 30 gives
            // "30金币"; a null userAccount leaves the layout's own text.
            textView.text = changeTextSize("${userAccount!!.coin}金币")
        }
        return headerView
    }

    /**
     * Later errors leave the loaded rows as they are, show a toast and ask for the failed page
     * again.
     */
    public override fun handleError(show: Boolean, url: String?, errorCode: Int, msg: String?) {
        if (adapter!!.itemCount == 0) {
            emptyLayout!!.setErrorType(EmptyLayout.NODATA)
        } else {
            // Stepping pageNum back undoes the post-increment in loadData, so the failed page
            // number is sent again on the next load.
            ToastUtils2.show(msg)
            pageNum--
            refreshLayout.finishLoadMore(false)
        }
    }

    override fun handlePresentRecordList(response: CoinRewardListResponse) {
        adapter!!.addData(response.list)
        // Checked after appending, so NO_CONTENT appears only when no page has produced any row.
        if (adapter!!.itemCount == 0) {
            emptyLayout!!.setErrorType(EmptyLayout.NO_CONTENT)
        } else {
            emptyLayout!!.setErrorType(EmptyLayout.HIDE_LAYOUT)
        }
        // true keeps load-more enabled; false puts the refresh layout into its no-more-data state.
        if (response.isNextPage) {
            refreshLayout.finishLoadMore(true)
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    override fun loadData() {
        val myAccountListParams = MyAccountListParams()
        myAccountListParams.endTime = endTime
        myAccountListParams.type = type
        myAccountListParams.clientType = 2
        // Post-increment: the request is sent with the current page; handleError steps the counter
        // back if the request fails.
        myAccountListParams.pageNum = pageNum++
        myAccountListParams.pageSize = pageSize
        myAccountListParams.mediaId = UserManager.getInstance().mediaId
        // Rows for this request arrive through handlePresentRecordList; handlePresentList below is
        // left empty for this screen.
        presenter!!.getPresentRecordList(myAccountListParams)
    }

    override fun refresh() {
        // Cleared before the base refresh so the itemCount checks count only rows loaded
        // afterwards.
        adapter!!.clearData()
        super.refresh()
    }

    override fun getAdapter(): CoinRewardAdapter? {
        return CoinRewardAdapter(this)
    }

    override fun setPresenter(presenter: CoinRewardWrapper.Presenter?) {
        // A null presenter passes the cast; any other presenter class throws ClassCastException.
        this.presenter = presenter as CoinRewardListPresenter?
    }

    override fun handlePresentList(response: PresentListResponse?) {}
}
