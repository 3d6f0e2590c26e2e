/*
 * Loads users that match the host activity's search key and turns each one into a NewsItemBean, so
 * the list, adapter and paging inherited from NewsListFragment can show them. requestNewsList
 * sends the inherited pageNum and pageSize to searchUsers. Its success callback shows the empty
 * view, replaces the adapter list or appends to it, and then always stops the refresh layout.
 * onResume and onPause bracket the page for QtTrackAgent.
 */
package app.message.ui

import app.news.list.NewsListFragment
import app.util.BusinessApi
import com.quick.qt.analytics.QtTrackAgent
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.search.SearchUserKtList
import com.dravator.basic.main.activity.HotSearchActivity

class HotSearchUserFragment : NewsListFragment() {

    override fun requestNewsList() {
        // The fragment must be attached to a HotSearchActivity; any other host, or no host, makes
        // this cast throw.
        val searchActivity = activity as HotSearchActivity
        // orEmpty turns a null key into a string, so searchUsers never gets null.
        val searchKey = searchActivity.searchKey.orEmpty()
        BusinessApi.instance.searchUsers(
            searchKey,
            pageNum,
            pageSize,
            object : BusinessApi.NetSuccessCallBack<SearchUserKtList> {
                override fun onSuccess(response: SearchUserKtList) {
                    val newsItemBeanList: MutableList<NewsItemBean> = ArrayList()

                    // Page start is recorded in onResume and closed by onPageEnd in onPause.
                    var attributes = HashMap<String, Any>()

                    attributes["search_result_num"] = response.total.toString()
                    attributes["search_keyword"] = searchActivity.searchKey.orEmpty()
                    attributes["search_channel"] = "自定义输入"
                    attributes["search_type"] = "用户"
                    val userList = response.list
                    // The empty view is shown only for an empty first page. An empty later page,
                    // such as page 3, falls to the else branch: the loop adds nothing, and
                    // appending an empty list leaves the rows unchanged.
                    if (userList.isEmpty() && pageNum == 1) {
                        showNoContent()
                    } else {
                        for (user in userList) {
                            val itemBean = NewsItemBean()
                            itemBean.siteId = "nthh"
                            itemBean.contentType = 11005 // 这是一个用户

                            /*用户昵称*/
                            itemBean.name = user.nickName
                            /*用户头像*/
                            itemBean.cover = user.avatar
                            /*用户ID*/
                            itemBean.contentId = user.m2oId.toString()

                            /*粉丝数*/
                            itemBean.fansNum = user.fansNum
                            /*关注数*/
                            itemBean.followingNum = user.followingNum

                            // This copies the raw key, so it can be null, unlike the orEmpty
                            // values sent to the request.
                            itemBean.searchKey = searchActivity.searchKey
                            newsItemBeanList.add(itemBean)
                        }
                        // Page 1 replaces the rows so a refresh drops stale results, and later
                        // pages append. The casts only widen the element type to nullable.
                        if (pageNum == 1) {
                            adapter.setList(newsItemBeanList as MutableList<NewsItemBean?>?)
                        } else {
                            adapter.addData(newsItemBeanList as MutableList<NewsItemBean?>?)
                        }
                    }
                    // This runs in both branches, so the refresh or load-more spinner stops after
                    // every successful response.
                    finishRefreshLayout()
                }
            })
    }

    override fun onResume() {
        super.onResume()
        QtTrackAgent.onPageStart("hs_result_page")
    }

    override fun onPause() {
        super.onPause()
        QtTrackAgent.onPageEnd("hs_result_page")
    }
}
