/*
 * Lists the accounts user m2oId follows, 20 per request, in the base fragment's pull-to-refresh
 * list. getData is the only loader: it sends the current pageNum and keyword, then on page 1
 * replaces the rows and shows or hides the empty layout, and on later pages appends.
 * loadSearchResults and the no-argument onRefresh set pageNum to 1 themselves. The RefreshLayout
 * handlers run the base handlers first and then getData. Tapping a row opens that account's home
 * page.
 */
package fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.api.AppApi
import app.me.FollowListAdapter
import app.network.BaseObserver
import app.network.HttpManager
import app.network.ResponseTransformers
import app.news.list.BaseRecyclerFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.dao.model.response.appService.FollowItem
import com.dravator.basic.dao.model.response.appService.FollowItemBean
import com.dravator.basic.me.activity.PersonFollowActivity
import com.dravator.basic.me.databinding.FragmentFollowBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * The accounts a user follows (the first page of the follows screen), page by page; a search
 * narrows them to the names holding the host's search key.
 */
class FollowListFragment : BaseRecyclerFragment<FragmentFollowBinding>() {
    /**
     * Empty string when no argument was given, and it is then sent to the server unchanged.
     */
    val m2oId: String by lazy {
        arguments?.getString("m2oId") ?: ""
    }
    /**
     * Null without arguments; with arguments but no "isSelf" key, Bundle.getInt gives 0.
     */
    val isSelf: Int? by lazy {
        arguments?.getInt("isSelf")
    }
    /**
     * Stays set after a search, so refreshes and load-more pages keep filtering by it until
     * loadSearchResults reads a new key.
     */
    var keyword: String = ""

    fun getData() {
        HttpManager.getInstance().createService(AppApi::class.java)
            .listFollowUsers(0, m2oId, pageNum, 20, keyword)
            .compose(ResponseTransformers.handleBaseResponse())
            .subscribe(object : BaseObserver<FollowItemBean>() {
                override fun onSuccess(resp: FollowItemBean) {
                    val list = resp.list
                    // Page 1 replaces every row, so a refresh or new search drops older ones; an
                    // empty later page only appends nothing and leaves the empty layout as it was.
                    if (pageNum == 1) {
                        if (list.isEmpty()) {
                            viewBinding.emptyView.visibility = View.VISIBLE
                            viewBinding.emptyView.setErrorType(EmptyLayout.NO_CONTENT)
                        } else {
                            viewBinding.emptyView.visibility = View.GONE
                        }
                        adapter.setList(list)
                    } else {
                        adapter.addData(list)
                    }
                    finishRefreshLayout()
                }
            })
    }

    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *> {
        // isSelf goes to the adapter as read from the arguments, possibly null.
        return FollowListAdapter(FollowListAdapter.TYPE_LIST, isSelf)
    }

    override fun getDividerItemDecoration(): RecyclerView.ItemDecoration? {
        return null
    }

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        getData()
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position] as FollowItem
            // The row's m2oId is sent as an int extra, while this fragment reads its own m2oId as
            // a string.
            ARouter.getInstance().build("/me/PersonHomeActivity").withInt("m2oId", item.m2oId).navigation()
        }
    }

    /** Reloads the first page with the host's search key. */
    fun loadSearchResults() {
        // Works only when the host is PersonFollowActivity, or the cast throws.
        keyword = (activity as PersonFollowActivity).searchKey
        pageNum = 1
        getData()
    }

    /**
     * Reload for callers without a RefreshLayout, resetting pageNum here rather than through the
     * base handler.
     */
    fun onRefresh() {
        pageNum = 1
        getData()
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        super.onRefresh(refreshlayout)
        getData()
    }

    /**
     * The base handler runs first, so anything it changes is in place before getData reads
     * pageNum.
     */
    override fun onLoadMore(refreshlayout: RefreshLayout) {
        super.onLoadMore(refreshlayout)
        getData()
    }

    /**
     * An instance method, so a fragment must already exist to call it; it returns a new one whose
     * arguments feed m2oId and isSelf.
     */
    fun newInstance(m2oId: String, isSelf: Int): FollowListFragment {
        val fragment = FollowListFragment()
        fragment.arguments = Bundle().apply {
            putString("m2oId", m2oId)
            putInt("isSelf", isSelf)
        }
        return fragment
    }
}
