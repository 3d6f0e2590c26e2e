/*
 * Fetches service search results for the host activity's search key and shows them as news-list
 * rows, paging through the inherited list fragment's pageNum and pageSize. requestNewsList calls
 * BusinessApi.searchServices. Its callback then tags the result page for analytics, builds one
 * NewsItemBean per returned service and either replaces or extends the adapter's rows. The
 * analytics page span opens in onResume and closes in onPause.
 */
package app.message.ui

import app.news.list.NewsListFragment
import app.util.BusinessApi
import com.quick.qt.analytics.QtTrackAgent
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.search.SearchServiceList
import com.dravator.basic.main.activity.HotSearchActivity

class HotSearchResultFragment : NewsListFragment() {
    override fun requestNewsList() {
        // The cast needs the fragment to be hosted by HotSearchActivity; under any other activity
        // it throws ClassCastException before any request is made.
        val hotSearchActivity: HotSearchActivity = activity as HotSearchActivity
        BusinessApi.instance.searchServices(hotSearchActivity.searchKey.orEmpty(), pageNum, pageSize, object :
            BusinessApi.ServiceCallBack {
                override fun onServices(data: SearchServiceList) {
                    // Page start is recorded in onResume and closed by onPageEnd in onPause.
                    val property_map: HashMap<String, Any> = HashMap()
                    property_map.put("search_result_num", data.total.toString())
                    property_map.put("search_keyword", hotSearchActivity.searchKey.orEmpty())
                    property_map.put("search_channel", "自定义输入")
                    property_map.put("search_type", "服务")
                    QtTrackAgent.setPageProperty(
                        context,
                        "hs_result_page",
                        property_map
                    )

                    val newsList: MutableList<NewsItemBean> = mutableListOf()
                    // The no-content view is shown only for an empty first page; an empty later
                    // page keeps the rows already loaded and only stops the refresh layout.
                    if (data.list.isEmpty() && pageNum == 1) {
                        showNoContent()
                    } else {
                        for (news in data.list) {
                            val item: NewsItemBean = NewsItemBean()
                            item.siteId = "nthh"
                            item.setContentType(11004)
                            item.cover = news.icon
                            item.linkUrl = news.url
                            item.name = news.name
                            item.searchKey = hotSearchActivity.getSearchKey()
                            item.setTxt(news.remark)
                            item.clicks = news.clicks
                            newsList.add(item)
                        }
                        // Page 1 replaces the adapter's rows, so a refresh drops stale results,
                        // while later pages are appended for load-more.
                        if (pageNum == 1) {
                            adapter.setList(newsList)
                        }else{
                            adapter.addData(newsList)
                        }
                    }
                    // Runs on every branch, including the empty case, so the refresh or load-more
                    // indicator always stops once the callback arrives.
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
