/*
 * Loads a paged list of reports for one m2oId and shows them as news items. Every lazy-load
 * resume, refresh or load-more calls getData. It requests page pageNum of size pageSize, converts
 * each returned entry to a NewsItemBean and hands the batch to the adapter. The base fragment
 * supplies pageNum, pageSize, adapter, emptyLoad and the refresh layout that getData finishes.
 * newInstance stores the id in the arguments bundle that m2oId later reads.
 */
package app.mynews

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.news.adapter.NewsListAdapter
import app.news.list.BaseRecyclerFragment
import app.util.RecyclerDecorations
import com.chad.library.adapter.base.BaseQuickAdapter
import com.drake.net.Get
import com.drake.net.utils.scopeNetLife
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.dravator.basic.dao.model.response.kanjian.ReportList
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.me.R
import com.dravator.xinhuasdk.databinding.FragmentBaseRecyclerViewBinding

class ReportFragment : BaseRecyclerFragment<FragmentBaseRecyclerViewBinding>() {

    /**
     * Read once, on first access. If there are no arguments or no m2oId entry, it becomes an empty
     * string, so arguments must be set before the first read.
     */
    val m2oId by lazy { arguments?.getString("m2oId") ?: "" }

    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *> {
        return NewsListAdapter(context)
    }

    override fun getDividerItemDecoration(): RecyclerView.ItemDecoration = RecyclerDecorations.createListItemDecoration(
        context)

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        rootView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_card_bg))
        val otherEmptyView = View.inflate(activity, R.layout.fragment_kanjian_empty_other, null)
        adapter.setEmptyView(otherEmptyView)
    }

    override fun onLazyLoadResume() {
        getData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        getData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        super.onLoadMore(refreshLayout)
        getData()
    }

    fun getData() {
        emptyLoad.showLoading()
        scopeNetLife {
            val result = Get<ReportList>("https://backend.example/appServer/manuscript/listManuscript") {
                param("m2oId", m2oId)
                param("pageNum", pageNum)
                param("pageSize", pageSize)
            }.await()
            emptyLoad.hide()
            // Reports are shown through the shared news list adapter
            val list = mutableListOf<NewsItemBean>()
            result.list.forEach {
                val item = NewsItemBean()
                item.siteId = "nthh"
                item.contentType = it.itemType
                item.name = it.title
                // The first cover is used whenever one exists. The second and third are copied
                // only when exactly three covers come back, so an entry with two covers gets just
                // cover.
                if (it.covers.isNotEmpty()) item.cover = it.covers[0]
                item.linkUrl = it.url
                if (it.covers.size == 3) {
                    item.cover2 = it.covers[1]
                    item.cover3 = it.covers[2]
                }
                list.add(item)
            }
            // Page 1 replaces the whole list, which drops old items on refresh. Any later page is
            // appended to the end.
            if (pageNum == 1) adapter.setList(list)
            else adapter.addData(list)
            finishRefreshLayout()
        }
    }

    /**
     * Builds a separate fragment and leaves this instance's m2oId unchanged.
     */
    fun newInstance(m2oId: String): ReportFragment {
        return ReportFragment().apply {
            arguments = Bundle().apply {
                putString("m2oId", m2oId)
            }
        }
    }
}
