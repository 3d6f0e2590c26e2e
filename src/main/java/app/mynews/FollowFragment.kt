/*
 * Shows a paged list of users tied to m2oId and lets the viewer follow or unfollow from each row.
 * getData fetches pages of 20 through AppApi, replacing the list on page 1 and appending on later
 * pages. Pull to refresh, load more and the public onRefresh all route into getData. Tapping a row
 * opens that user's home page. The follow button first flips the row's state locally, then
 * toggleFollow sends the request and restores the previous state when its observer's showToast is
 * called.
 */
package app.mynews

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.api.AppApi
import app.me.FollowListAdapter
import app.network.BaseObserver
import app.network.HttpManager
import app.network.ResponseTransformers
import app.news.list.BaseRecyclerFragment
import app.tracking.TrackEvents
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.dao.model.params.appService.FollowParam
import com.dravator.basic.dao.model.response.appService.FollowItem
import com.dravator.basic.dao.model.response.appService.FollowItemBean
import com.dravator.basic.me.R
import com.dravator.basic.me.activity.PersonFollowActivity
import com.dravator.basic.me.databinding.FragmentFollowBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter

class FollowFragment : BaseRecyclerFragment<FragmentFollowBinding>() {
    val m2oId: String by lazy {
        arguments?.getString("m2oId") ?: ""
    }
    /**
     * Null only when there are no arguments; a missing key reads as 0, because Bundle.getInt
     * defaults to 0.
     */
    val isSelf: Int? by lazy {
        arguments?.getInt("isSelf")
    }
    fun getData() {
        // Reads pageNum at call time, so the page requested is whatever value the caller or the
        // base class has left in it.
        HttpManager.getInstance().createService(AppApi::class.java)
            .listFollowUsers(1, m2oId, pageNum, 20, "")
            .compose(ResponseTransformers.handleBaseResponse())
            .subscribe(object : BaseObserver<FollowItemBean>() {
                override fun onSuccess(resp: FollowItemBean) {
                    val list = resp.list
                    // Page 1 replaces the whole list and shows NO_CONTENT when it comes back
                    // empty. Later pages are appended and assume a non-null list.
                    if (pageNum == 1) {
                        if (list == null || list.isEmpty()) {
                            viewBinding.emptyView.visibility = View.VISIBLE
                            viewBinding.emptyView.setErrorType(EmptyLayout.NO_CONTENT)
                        } else {
                            viewBinding.emptyView.visibility = View.GONE
                        }
                        adapter.setList(list)
                    } else {
                        adapter.addData(list!!)
                    }

                    // Reached after the adapter update on every successful response, whether it
                    // was the first page or a later one.
                    finishRefreshLayout()
                }

            })
    }

    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *> {
        // isSelf is passed through unchanged and may be null.
        return FollowListAdapter(2, isSelf)
    }

    override fun getDividerItemDecoration(): RecyclerView.ItemDecoration? {
        // Returning null supplies no divider decoration.
        return null
    }

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        getData()
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position] as FollowItem
            var id = item.m2oId
            // Opens the tapped user's home page and passes their id as an int extra under the
            // m2oId key.
            ARouter.getInstance().build("/me/PersonHomeActivity").withInt("m2oId", id).navigation()
        }
        adapter.setOnItemChildClickListener { baseQuickAdapter, view, position ->
            if (view.id == R.id.tv_follow) {
                val item = baseQuickAdapter.data[position] as FollowItem
                // Optimistic update before the request: a row with isEachOther 0 and fansNum 5
                // becomes isFollow true, isEachOther 1, fansNum 6; a row with isEachOther 1
                // becomes unfollowed and its fansNum drops by one.
                item.isFollow = (if (item.isEachOther == 0) 1 else 0) == 1
                item.isEachOther =  if (item.isEachOther == 0) 1 else 0
                item.fansNum =  if (item.isFollow) item.fansNum+1 else item.fansNum-1
                toggleFollow(item, position)
            }
        }
    }

    fun onRefresh() {
        // Public reload that always restarts from page 1, for callers other than the refresh
        // layout.
        pageNum = 1
        getData()
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        super.onRefresh(refreshlayout)
        getData()
    }

    override fun onLoadMore(refreshlayout: RefreshLayout) {
        super.onLoadMore(refreshlayout)
        getData()
    }

    fun toggleFollow(item: FollowItem, position: Int) {
        // Precondition: the host activity must be a PersonFollowActivity, or this cast throws.
        val activity = getActivity() as PersonFollowActivity
        activity.showLoadingDialog()
        val param = FollowParam()
        param.m2oId = item.m2oId.toString()
        // Sends the state already applied to the row, so isFollowed 1 asks to follow.
        param.isFollowed = if (item.isFollow) 1 else 0
        HttpManager.getInstance().createService(AppApi::class.java).followUser(param)
            .compose(ResponseTransformers.handleBaseResponse())
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(resp: Any) {
                    // On success the local change stays, and the row is redrawn to show it.
                    adapter.notifyItemChanged(position)
                    activity.dismissLoadingDialog()
                }

                override fun showToast(s: String?) {
                    super.showToast(s)
                    // Rolls back each field the click handler changed and redraws the row, so the
                    // list matches the state from before the tap.
                    item.fansNum = if (item.isFollow) item.fansNum - 1 else item.fansNum + 1
                    item.isEachOther = if (item.isEachOther == 0) 1 else 0
                    item.isFollow = !item.isFollow
                    adapter.notifyItemChanged(position)
                    activity.dismissLoadingDialog()
                }
            })
        // Sent right after subscribing, using item.isFollow as it stands at that moment.
        TrackEvents.trackVppAttention(
            context,
            item.isFollow,
            "自媒体号",
            item.nickName,
            item.m2oId.toString(),
            "媒体号主页"
        )
    }


    /**
     * Called on a throwaway instance; stores both values in the arguments that m2oId and isSelf
     * read lazily.
     */
    fun newInstance(m2oId: String, isSelf: Int): FollowFragment {
        val args = Bundle().apply {
            putString("m2oId", m2oId)
            putInt("isSelf", isSelf)
        }
        val fragment = FollowFragment()
        fragment.arguments = args
        return fragment
    }
}
