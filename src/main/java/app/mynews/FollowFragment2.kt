/*
 * Shows two lists of followable accounts in one screen: a recommended list loaded on start and a
 * search list filled from the host activity's search key. switchPanel toggles which list is
 * visible, so getData and loadSearchResults each call it before their request. Tapping the follow
 * button changes the item locally first, then toggleFollow sends the request. On success the row
 * is redrawn; when a message is shown instead, the local change is undone. The host must be a
 * PersonFollowActivity, which supplies the search key and the loading dialog.
 */
package app.mynews

import android.os.Bundle
import android.view.View
import app.api.AppApi
import app.me.FollowListAdapter
import app.network.BaseObserver
import app.network.HttpManager
import app.network.ResponseTransformers
import app.news.list.BaseBindingFragment
import app.router.RouterHelper
import app.tracking.TrackEvents
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.dao.model.params.appService.FollowParam
import com.dravator.basic.dao.model.response.appService.FollowItem
import com.dravator.basic.me.R
import com.dravator.basic.me.activity.PersonFollowActivity
import com.dravator.basic.me.databinding.FragmentFindBinding

class FollowFragment2 : BaseBindingFragment<FragmentFindBinding>() {

    /**
     * Created on first use in initData; toggleFollow's type 0 selects this adapter for the row
     * refresh.
     */
    private val recommendAdapter by lazy { FollowListAdapter(3, 0) }
    /**
     * Public so other code can reach it; toggleFollow's type 1 selects this adapter.
     */
    val searchAdapter by lazy { FollowListAdapter(1, 0) }

    /**
     * Puts m2oId into the arguments of a fresh instance under the key "m2oId"; no code in this
     * class reads that argument back.
     */
    fun newInstance(m2oId: String): FollowFragment2 {
        val bundle = Bundle()
        bundle.putString("m2oId", m2oId)
        val fragment = FollowFragment2()
        fragment.arguments = bundle
        return fragment
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        viewBinding.recycler.adapter = recommendAdapter
        viewBinding.recyclerSearch.adapter = searchAdapter
        // getData calls switchPanel(0) first, so the screen opens on the recommended list.
        getData()
        viewBinding.tvRefresh.setOnClickListener { getData() }
        // The follow direction comes from isEachOther, not isFollow. For example, isEachOther 0
        // and fansNum 10 become isFollow true, isEachOther 1 and fansNum 11 before the request is
        // sent.
        recommendAdapter.setOnItemChildClickListener { adapter, views, position ->
            if (views.id == R.id.tv_follow) {
                val item = adapter.data[position] as FollowItem
                val follow = item.isEachOther == 0
                item.isFollow = follow
                item.isEachOther = if (follow) 1 else 0
                item.fansNum = if (follow) item.fansNum + 1 else item.fansNum - 1
                toggleFollow(item, position, 0)
            }
        }
        searchAdapter.setOnItemChildClickListener { adapter, views, position ->
            if (views.id == R.id.tv_follow) {
                val item = searchAdapter.data[position] as FollowItem
                val follow = item.isEachOther == 0
                item.isFollow = follow
                item.isEachOther = if (follow) 1 else 0
                item.fansNum = if (follow) item.fansNum + 1 else item.fansNum - 1
                // Type 1 makes a successful request redraw the row in the search list.
                toggleFollow(item, position, 1)
            }
        }
        recommendAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as FollowItem
            // Passes the account id as an Int extra, while toggleFollow sends it as a String.
            RouterHelper.getInstance().build("/me/PersonHomeActivity")
                .withInt("m2oId", item.m2oId)
                .navigation()
        }
        searchAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as FollowItem
            RouterHelper.getInstance().build("/me/PersonHomeActivity")
                .withInt("m2oId", item.m2oId)
                .navigation()
        }
    }

    /**
     * Only success is handled here; any failure is left to BaseObserver. The refresh button calls
     * this again and returns to the recommended panel.
     */
    fun getData() {
        switchPanel(0)
        HttpManager.getInstance()
            .createService(AppApi::class.java)
            .listRecommend()
            .compose(ResponseTransformers.handleBaseResponse())
            .subscribe(object : BaseObserver<List<FollowItem>>() {
                override fun onSuccess(resp: List<FollowItem>) {
                    recommendAdapter.setList(resp)
                }
            })
    }

    /**
     * The caller must have flipped the item already, since isFollow decides the isFollowed value
     * sent. The tracking event also reads this flipped isFollow, whatever the request's result.
     * The cast fails if the host is not a PersonFollowActivity.
     */
    fun toggleFollow(item: FollowItem, position: Int, type: Int) {
        val activity: PersonFollowActivity = activity as PersonFollowActivity
        activity.showLoadingDialog()
        val followParam = FollowParam()
        followParam.m2oId = item.m2oId.toString() + ""
        followParam.isFollowed = if (item.isFollow) 1 else 0
        HttpManager.getInstance()
            .createService(AppApi::class.java)
            .followUser(followParam)
            .compose(ResponseTransformers.handleBaseResponse())
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(resp: Any) {
                    // Redraws only the tapped row in the list that type names, showing the new
                    // state and count.
                    if (type == 0) {
                        recommendAdapter.notifyItemChanged(position)
                    } else {
                        searchAdapter.notifyItemChanged(position)
                    }
                    activity.dismissLoadingDialog()
                }

                // Overridden to undo the local flip and close the loading dialog when a message is
                // shown.
                override fun showToast(msg: String?) {
                    super.showToast(msg)
                    // Reverses the flip made before the request. For example, isFollow true with
                    // fansNum 11 goes back to false, isEachOther 0 and fansNum 10.
                    val followed = item.isFollow
                    item.isFollow = !followed
                    item.isEachOther = if (followed) 0 else 1
                    item.fansNum = if (followed) item.fansNum - 1 else item.fansNum + 1
                    activity.dismissLoadingDialog()
                }
            })
        //追踪关注媒体号
        TrackEvents.trackVppAttention(
            context,
            item.isFollow,
            "自媒体号",
            item.nickName,
            "${item.m2oId}",
            "媒体号主页"
        )
    }

    /**
     * 0 shows the recommended block; any other value shows the search list.
     */
    fun switchPanel(switch: Int) {
        if (switch == 0) {
            //显示列表以及刷新图标
            viewBinding.llRecommend?.visibility = View.VISIBLE
            viewBinding.recyclerSearch?.visibility = View.GONE
        } else {
            viewBinding.llRecommend?.visibility = View.GONE
            viewBinding.recyclerSearch?.visibility = View.VISIBLE
        }
    }

    /**
     *查询媒体号
     */
    fun loadSearchResults() {
        switchPanel(1)
        // The key is read from the host each time, so a new search uses its current value.
        val searchKey = (activity as PersonFollowActivity).searchKey
        HttpManager.getInstance()
            .createService(AppApi::class.java)
            .searchMediaInfo(searchKey)
            .compose(ResponseTransformers.handleBaseResponse())
            .subscribe(object : BaseObserver<List<FollowItem>>() {
                override fun onSuccess(resp: List<FollowItem>) {
                    searchAdapter.setList(resp)
                    // An empty result shows the NO_CONTENT empty view and hides the list.
                    // Otherwise the empty view is hidden again.
                    if (resp.isEmpty()) {
                        //搜索无返回
                        viewBinding.emptyView.visibility = View.VISIBLE
                        viewBinding.emptyView.setErrorType(EmptyLayout.NO_CONTENT)
                        viewBinding.recyclerSearch.visibility = View.GONE
                    } else {
                        viewBinding.emptyView.visibility = View.GONE
                        viewBinding.recyclerSearch.visibility = View.VISIBLE
                    }
                }
            })
    }


    /**
     * 清除搜索结果
     */
    fun clearSearch() {
        // Empties the search list and hides the empty view, but leaves the panel as it is.
        searchAdapter.setList(null)
        viewBinding.emptyView.visibility = View.GONE
    }
}
