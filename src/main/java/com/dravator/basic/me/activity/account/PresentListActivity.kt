/*
 * Shows a paged list of presents for one content item, which is named by the detailBean that
 * arrives as an intent extra. loadData sends the current page and that item's contentId to
 * getPresentList. handlePresentList appends the returned rows and sets the empty layout and
 * load-more state. handleError either shows the error layout or rolls the page counter back.
 * detailBean must be set before initView and loadData run, since both dereference it with !!.
 */
package com.dravator.basic.me.activity.account

import app.me.PresentRecordAdapter
import android.view.View
import butterknife.BindView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.dao.model.params.user.MyAccountListParams
import com.dravator.basic.dao.model.response.user.CoinRewardBean
import com.dravator.basic.dao.model.response.user.CoinRewardListResponse
import com.dravator.basic.dao.model.response.user.PresentListResponse
import com.dravator.basic.dao.presenter.user.CoinRewardListPresenter
import com.dravator.basic.dao.wrapper.user.CoinRewardWrapper
import app.user.UserManager
import app.util2.ToastUtils2

@Route(path = "/me/activity/account/PresentListActivity")
class PresentListActivity : AccountListBaseActivity<CoinRewardListPresenter?, PresentRecordAdapter?>(),
    CoinRewardWrapper.View {
    @JvmField
    @BindView(13258)
    var llSelect: View? = null
    @JvmField
    @Autowired(name = "detailBean")
    var detailBean: CoinRewardBean? = null
    public override fun initView() {
        leftBtn!!.visibility = View.VISIBLE
        llSelect!!.visibility = View.GONE
        super.initView()
        headerLayout!!.setSticky(false)
        // The title comes from detailBean, so opening this screen without that extra throws
        // NullPointerException here.
        titleTv!!.text = detailBean!!.title
    }

    /**
     * Returning null leaves this list without the header that the two reward lists inflate from
     * layout_income_cash.
     */
    override fun getHeaderView(): View? {
        return null
    }

    /**
     * Errors after rows are loaded are shown as a toast, and the failed page is asked for again.
     */
    public override fun handleError(show: Boolean, url: String?, errorCode: Int, msg: String?) {
        // Only show the error state when nothing has been loaded yet
        if (adapter!!.itemCount == 0) {
            emptyLayout!!.setErrorType(EmptyLayout.NODATA)
        } else {
            ToastUtils2.show(msg)
            pageNum--
            refreshLayout.finishLoadMore(false)
        }
    }

    /**
     * Left empty because this screen only calls getPresentList, so its rows come from
     * handlePresentList.
     */
    override fun handlePresentRecordList(response: CoinRewardListResponse?) {}
    override fun handlePresentList(response: PresentListResponse) {
        adapter!!.addData(response.list)
        // Checked after the append, so an empty later page keeps earlier rows visible: with 10
        // rows loaded and an empty page, itemCount stays 10 and the layout is hidden.
        if (adapter!!.itemCount == 0) {
            emptyLayout!!.setErrorType(EmptyLayout.NO_CONTENT)
        } else {
            emptyLayout!!.setErrorType(EmptyLayout.HIDE_LAYOUT)
        }
        // true lets the refresh layout ask for another page; false switches it to its no-more-data
        // state.
        if (response.isNextPage) {
            refreshLayout.finishLoadMore(true)
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    override fun loadData() {
        val myAccountListParams = MyAccountListParams()
        myAccountListParams.endTime = endTime
        myAccountListParams.clientType = 2
        // type is fixed at 3 here, while the gold reward list sends the inherited type instead.
        myAccountListParams.type = 3
        // Post-increment: this request uses the current page and the next call asks for the
        // following one. handleError steps the page back when a request fails.
        myAccountListParams.pageNum = pageNum++
        myAccountListParams.pageSize = pageSize
        myAccountListParams.contentId = detailBean!!.contentId
        myAccountListParams.mediaId = UserManager.getInstance().mediaId
        presenter!!.getPresentList(myAccountListParams)
    }

    override fun refresh() {
        // Emptied before the base refresh so the itemCount checks in handleError and
        // handlePresentList start again from zero.
        adapter!!.clearData()
        super.refresh()
    }

    override fun getAdapter(): PresentRecordAdapter? {
        return PresentRecordAdapter(this)
    }

    override fun setPresenter(presenter: CoinRewardWrapper.Presenter?) {
        // A null presenter passes this cast; a presenter of any other class throws
        // ClassCastException.
        this.presenter = presenter as CoinRewardListPresenter?
    }
}
