/*
 * Shows a news list in card style through HuTuNewsAdapter, loading pages through the presenter the
 * same way as the parent fragment. After the list is handled, per-item properties are fetched
 * through BrowseHistoryRecorder and merged into the adapter.
 */
package news.fragment

import androidx.recyclerview.widget.RecyclerView
import app.util.BrowseHistoryRecorder
import app.util.RecyclerDecorations
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.adapter.HuTuNewsAdapter
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult
import com.chad.library.adapter.base.BaseQuickAdapter

@Route(path = "/news/fragment/HuTuNewsFragment")
class HuTuNewsFragment: NewsFragment() {

    override fun getData() {
        getCurrentChannel()?.let {
            presenter.requestNewsData(true, false, false, it, pageNum)
        }
    }

    override fun getDividerItemDecoration(): RecyclerView.ItemDecoration {
        return RecyclerDecorations.createCardDecoration(context)
    }

    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *> {
        return HuTuNewsAdapter(context)
    }

    override fun handleNewsListResult(result: NewsContentResult) {
        // requestChannelList is still called on every result before the list and the empty state
        // are updated.
        requestChannelList()
        noMoreData(result.noMoreData())
        handleNewsList(result.list)
        updateEmptyState()
    }

    override fun requestNewsProperties(list: List<NewsItemBean?>?) {
        // Null items are dropped before loading. The result, which may be null, is merged only
        // when the adapter is a HuTuNewsAdapter.
        BrowseHistoryRecorder.loadProperties(list?.filterNotNull()) { result: NewsPropertiesResult? ->
            if (adapter is HuTuNewsAdapter) {
                (adapter as HuTuNewsAdapter).mergeProperties(result)
            }
        }
    }

    override fun onLazyLoadResume() {
        // Shows loading, then refreshes through refreshLayout.
        showLoading()
        onRefresh(refreshLayout)
    }
}
