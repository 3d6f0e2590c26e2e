/*
 * Shows a paged news list for one media code, either the latest items (newsType 1) or followed
 * items (newsType 2), and lets the user follow or unfollow a media from a card. The base class
 * calls initLoad, onRefresh and onLoadMore, and each of these asks the presenter for pageNum
 * through requestNews. The presenter replies through handleNewsList, handleError,
 * handleAddSubscribe and handleDelSubscribe. The presenter is created in initLoad and released in
 * onDestroy. The adapter comes from createAdapter and holds the list that the load and subscribe
 * replies change.
 */
package com.dravator.basic.subscribe.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.analytics.Analytics
import app.news.adapter.MultiTypeBaseAdapter
import app.news.adapter.NewsListAdapter
import app.util.NewsSubscribeUtils
import app.util.PageInfoTracker
import app.util.RecyclerDecorations
import app.util.RouteNavigator
import app.util2.EventTracker
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.NewsCard2Fragment
import com.dravator.basic.core.holder.XYBaseViewHolder
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.subscribe.AudioBean
import com.dravator.basic.dao.presenter.subscribe.JiaXiuMediaNewsPresenter
import com.dravator.basic.dao.wrapper.subscribe.JiaXiuMediaNewsWrapper
import com.dravator.basic.subscribe.R
import app.router.RouterHelper
import app.user.UserManager
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 最新、已关注列表
 *
 */
@Route(path = "/subscribe/fragment/JiaXiuMediaNewsFragment")
class JiaXiuMediaNewsFragment : NewsCard2Fragment<Nothing>(),
    JiaXiuMediaNewsWrapper.View,
    MultiTypeBaseAdapter.OnItemClickListener2<Any>, MultiTypeBaseAdapter.OnItemViewClickListener {

    @Autowired
    var mediaCode: String? = null

    // 1：最新，2：已关注
    @Autowired
    var newsType = 0

    /**
     * Assigned in createAdapter. handleNewsList and checkEmptyState use it without checking, and
     * handleError checks isInitialized first.
     */
    private lateinit var adapter: NewsListAdapter

    private var presenter: JiaXiuMediaNewsWrapper.Presenter? = null

    override fun createItemDecoration(): RecyclerView.ItemDecoration? =
        RecyclerDecorations.createHomeNewsDecoration(mContext)

    override fun createAdapter(): BaseQuickAdapter<NewsItemBean, XYBaseViewHolder> {
        adapter = NewsListAdapter(mContext)
        adapter.setOnItemClickListener(this)
        adapter.setOnItemViewClickListener(this)
        adapter.setStyle(111)
        return adapter
    }

    override fun onLoadMore() {
        super.onLoadMore()
        requestNews(pageNum)
    }

    override fun onRefresh() {
        super.onRefresh()
        requestNews(pageNum)
    }

    override fun initLoad() {
        super.initLoad()
        // The guard makes repeated initLoad calls reuse one started presenter. After onDestroy
        // sets it to null, the next call creates a new one.
        if (presenter == null) {
            presenter = JiaXiuMediaNewsPresenter(mContext, this).also { it.start() }
        }
        showLoading()
        requestNews(pageNum)
    }

    fun requestNews(page: Int) {
        when (newsType) {
            1 -> {
                // The !! throws if a request is made while presenter is null.
                presenter!!.requestMediaNewsByCode(mediaCode, page)
            }
            2 -> {
                presenter!!.requestAttentionNewsList(mediaCode, page)
            }
        }
    }

    fun checkEmptyState() {
        // Hides any earlier empty layout first, so an empty state from before clears once items
        // arrive.
        hideEmptyLayout()
        if (adapter.itemCount == 0) {
            showNoContent()
        }
    }

    override fun handleError(
        isFromBackend: Boolean,
        logicName: String?,
        code: Int,
        msg: String?
    ) {
        finishRefreshLayout()
        // The error layout appears only when nothing is listed, so items already loaded stay
        // visible after a failed page.
        if (::adapter.isInitialized && adapter.itemCount == 0) {
            showErrorLayout()
        }
    }

    override fun handleNewsList(newsList: List<NewsItemBean>?) {
        // An empty or null page clears the list on refresh and keeps it on load-more, and both
        // cases mark no more data. For example, a refresh that returns empty ends with
        // showNoContent.
        if (newsList == null || newsList.isEmpty()) {
            if (isRefresh) {
                adapter.clearItems()
            }
            refreshLayout.setNoMoreData(true)
        } else {
            // Both branches pass isRefresh as the first argument of replaceItems.
            if (isRefresh) {
                adapter.replaceItems(true, newsList)
            } else {
                adapter.replaceItems(false, newsList)
            }
            refreshLayout.setNoMoreData(false)
        }
        finishRefreshLayout()
        checkEmptyState()
    }

    override fun itemClick(position: Int, item: Any, view: View?) {
        val bean = item as NewsItemBean
        var audio: AudioBean? = null
        // Only contentType 5 or 15 gets an AudioBean. Its fromType is 5 for latest (type 1) and 4
        // for followed (type 2), and other content passes null audio.
        if(bean.contentType == 5 || bean.contentType == 15){
            audio = AudioBean()
            if(newsType == 1){
                audio.fromType = 5
            }else if(newsType == 2){
                audio.fromType = 4
            }
        }
        RouteNavigator.openNewsWithAudio(mContext, bean,audio)
        Analytics.getInstance().trackNewsListClick(bean.id, bean.title, bean.channelId, "")
        EventTracker.flush()
    }

    override fun itemViewClick(itemAdapter: MultiTypeBaseAdapter<*, *>, view: View, position: Int) {
        val bean = itemAdapter.getItemAt(position) as NewsItemBean
        when (view.id) {
            R.id.follow_btn -> {
                if (UserManager.getInstance().isLogin()) {
                    // Only items with isSubscribe set react to the follow button. A
                    // mediaBean.isSubScribe of 1 sends an unfollow, and the tracker then receives
                    // false.
                    if (bean.isSubscribe) {
                        val mediaBean = bean.mediaBean
                        followSubscribe(mediaBean.mediaId,mediaBean.isSubScribe == 1)
                        PageInfoTracker.trackEventWithFlag(
                                mediaBean.isSubScribe != 1
                            , 1, mediaBean.mediaId)
                    }
                } else {
                    // A user who is not logged in is sent to login, and no request is made.
                    RouteNavigator.gotoLogin(activity)
                }
            }
        }
    }

    fun followSubscribe(mediaId: String?, isSubscribe: Boolean) {
        val params = FollowMediaParams()
        params.mediaId = mediaId
        params.userId = UserManager.getInstance().getUserId()
        // true means the media is followed now, so it is removed. false adds it.
        if (isSubscribe) {
            presenter!!.requestDelSubscribe(mediaId)
        } else {
            presenter!!.requestAddSubscribe(mediaId)
        }
    }

    override fun handleDelSubscribe(mediaId: String?) {
        // Updates the follow state shown on the adapter rows that belong to mediaId.
        NewsSubscribeUtils.updateSubscribeState(mediaId, false, adapter)
    }

    override fun handleAddSubscribe(mediaId: String?) {
        NewsSubscribeUtils.updateSubscribeState(mediaId, true, adapter)
    }

    override fun setPresenter(presenter: JiaXiuMediaNewsWrapper.Presenter?) {
        this.presenter = presenter
    }

    override fun onDestroy() {
        super.onDestroy()
        // Destroys the presenter and then clears the field, so the next initLoad builds a new one.
        presenter?.apply {
            destroy()
            presenter = null
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(code:String?, type:Int): JiaXiuMediaNewsFragment? {
            // Passes "code" and "type", which the injector copies into mediaCode and newsType.
            return RouterHelper.getInstance().build("/subscribe/fragment/JiaXiuMediaNewsFragment").withString("code",code).withInt("type",type).navigation() as JiaXiuMediaNewsFragment?
        }
    }

}
