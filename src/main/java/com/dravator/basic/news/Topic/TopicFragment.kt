/*
 * Shows a paged list of news items for a keyword, loading each page through
 * TopicFragmentWrapper.Presenter and rendering it in a NewsListAdapter. loadData creates and
 * starts the presenter, and requestTopic copies pageNum, pageSize and keyword into topicParams
 * before each request. handleTopicResult or handleError then settles the list, the empty layout
 * and the paging state. pageNum is the shared cursor: onRefresh resets it to 1, and each non-empty
 * result advances it. Follow buttons send subscribe or unsubscribe requests whose callbacks update
 * the adapter, and visibility changes drive channel-duration analytics and video release.
 */
package com.dravator.basic.news.Topic

import android.view.View
import app.util.NewsSubscribeUtils
import app.util.PageInfoTracker
import app.util.RouteNavigator
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.base.BaseLRecyclerViewFragment
import com.dravator.basic.dao.model.params.news.TopicListParams
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse
import com.dravator.basic.dao.presenter.news.TopicFragmentPresenter
import com.dravator.basic.dao.wrapper.news.TopicFragmentWrapper
import com.dravator.basic.news.R
import app.news.adapter.MultiTypeBaseAdapter
import app.news.adapter.NewsListAdapter
import com.dravator.basic.core.holder.XYBaseViewHolder
import app.account.AccountUtils
import com.alibaba.android.arouter.launcher.ARouter
import app.analytics.Analytics
import player.VideoPlayerManager
import app.user.UserManager

@Route(path = "/news/topicFragment")
class TopicFragment : BaseLRecyclerViewFragment<NewsItemBean, XYBaseViewHolder>(), TopicFragmentWrapper.View{
    @JvmField
    var presenter: TopicFragmentWrapper.Presenter? = null

    @JvmField
    @Autowired
    var keyword: String? = null

    /**
     * Assigned only in loadData, so requestTopic, onRefresh or onLoadMore called before loadData
     * throw UninitializedPropertyAccessException.
     */
    lateinit var topicParams : TopicListParams

    /**
     * Holds only the most recent page: each result clears it and refills it before handing it to
     * the adapter.
     */
    @JvmField
    val newsItems: MutableList<NewsItemBean> = ArrayList()


    companion object {
        @JvmStatic
        fun refreshTopic(view: TopicFragment) {
            view.requestTopic()
        }
    }


    override fun loadData() {
        // A presenter is built and started only when none exists; one supplied earlier through
        // setPresenter is kept and not started here.
        presenter ?: TopicFragmentPresenter(requireContext(), this).also {
            presenter = it
            it.start()
        }
        emptyLayout.errorType = EmptyLayout.NETWORK_LOADING
        topicParams = TopicListParams()
        requestTopic()
        // Tapping the empty or error layout retries the same request.
        emptyLayout.setOnLayoutClickListener { refreshTopic(this) }
        adapter.setOnItemViewClickListener{ mAdapter, view, position ->
            onFollowClick(mAdapter, view, position)
        }
    }

    /**
     * Only follow_btn taps are handled; the tapped item is cast to NewsItemBean. isSubScribe == 1
     * means the user already follows the media, so the request cancels, and the tracker flag is
     * the opposite. For example, isSubScribe 1 leads to cancelFollowSubscribe and flag false,
     * while isSubScribe 0 leads to addFollowSubscribe and flag true.
     */
    private fun onFollowClick(mAdapternnn: MultiTypeBaseAdapter<*, *>, view: View, position: Int){
        when (view.id) {
            R.id.follow_btn -> {
                if (UserManager.getInstance().isLogin) {
                    val mediaBean = (mAdapternnn.items[position] as NewsItemBean).mediaBean
                    val isSubscribe = mediaBean.isSubScribe == 1
                    followSubscribe(mediaBean.mediaId, isSubscribe)
                    PageInfoTracker.trackEventWithFlag(
                        mediaBean.isSubScribe != 1,
                        1,
                        mediaBean.mediaId
                    )
                } else {
                    RouteNavigator.gotoLogin(requireActivity())
                }
            }
        }
    }

    override fun itemClick(position: Int, o: NewsItemBean?, view: View?) {
        // The cast throws if the adapter passes a null item.
        val item = o as NewsItemBean
        RouteNavigator.openNews(requireContext(), item)
    }

    //  刷新
    override fun onRefresh() {
        // Restarting at page 1 and clearing the no-more state lets load-more work again after an
        // earlier last page.
        pageNum = 1
        recyclerView.setNoMore(false)
        requestTopic()
    }

    //  加载更多
    override fun onLoadMore() {
        requestTopic()
    }

    //  请求专题数据
    fun requestTopic(){
        topicParams.pageNum = pageNum
        topicParams.pageSize = pageSize
        topicParams.keyword = keyword
        // Throws if presenter is null, for example after onDestroy has cleared it.
        presenter!!.requestTopicResult(topicParams)
    }

    override fun setPresenter(presenter: TopicFragmentWrapper.Presenter) {
        this.presenter = presenter
    }
    override fun createAdapter(): MultiTypeBaseAdapter<NewsItemBean, XYBaseViewHolder> {
        // Injection runs here, so keyword is set by the time loadData builds the first request.
        ARouter.getInstance().inject(this)
        return NewsListAdapter(requireContext())
    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The player is released only when the page turns invisible and no floating video window is up.
        if (!userVisibleHint && !AccountUtils.isActive()) {
            VideoPlayerManager.releaseAllVideos()
        }
    }

    fun followSubscribe(mediaId: String, isSubscribed: Boolean) {
        val params = FollowMediaParams()
        params.mediaId = mediaId
        params.userId = UserManager.getInstance().userId
        // The caller passes true when the media is already followed, so true unsubscribes and
        // false subscribes.
        if (isSubscribed) {
            presenter!!.cancelFollowSubscribe(params)
        } else {
            presenter!!.addFollowSubscribe(params)
        }
    }

    override fun handleAddFollowSubscribe(response: CommonResponse, params: FollowMediaParams) {
        // The adapter's entries for this mediaId are marked followed once the server accepts the
        // request.
        NewsSubscribeUtils.updateSubscribeState(params.mediaId, true,adapter)
    }

    override fun handleCancelFollowSubscribe(response: CommonResponse, params: FollowMediaParams) {
        NewsSubscribeUtils.updateSubscribeState(params.mediaId, false,adapter)
    }

    override fun handleTopicResult(response: TopicDetailJsonResponse) {
        emptyLayout.errorType = EmptyLayout.HIDE_LAYOUT
        // Example with pageSize 10: a result of 7 items is shown, load-more is turned off because
        // 7 < 10, and pageNum moves from 1 to 2. A full page of 10 keeps load-more on.
        if (response.contentList != null && response.contentList.isNotEmpty()) {
            recyclerView.refreshComplete(pageSize)
            newsItems.clear()
            newsItems.addAll(response.contentList)
            // The replace flag is true only for the first page.
            if (pageNum == 1) {
                adapter.replaceItems(true, newsItems)
            } else {
                adapter.replaceItems(false, newsItems)
            }
            if (response.contentList.size < pageSize) {
                recyclerView.setNoMore(true)
            }
            pageNum++
        } else {
            recyclerView.refreshComplete(pageSize)
            // An empty result with items already listed marks the end of paging.
            if (adapter.itemCount > 0) {
                recyclerView.setNoMore(true)
            }
            emptyLayout.errorType = EmptyLayout.NO_CONTENT
        }
    }

    override fun handleError(
        isLocalData: Boolean,
        errorMsg: String?,
        errorCode: Int,
        responseString: String?
    ) {
        // Loading is finished on failure too; HIDE_LAYOUT is used when items are already shown,
        // NETWORK_ERROR when the list is empty.
        recyclerView.refreshComplete(pageSize)
        if (adapter.itemCount > 0) {
            emptyLayout.errorType = EmptyLayout.HIDE_LAYOUT
        } else {
            emptyLayout.errorType = EmptyLayout.NETWORK_ERROR
        }
    }



    fun leaveSpecialPage() {
        // Start and stop events are keyed by the news_special string and are paired through
        // onResumeLoaded and onPauseLoaded.
        Analytics.getInstance().trackChannelDuration(false, getString(R.string.news_special))
    }

    fun enterSpecialPage() {
        Analytics.getInstance().trackChannelDuration(true, getString(R.string.news_special))
    }

    override fun onPauseLoaded() {
        super.onPauseLoaded()
        leaveSpecialPage()
    }

    override fun onResumeLoaded() {
        super.onResumeLoaded()
        enterSpecialPage()
    }


    override fun onBackPressed() = false

    override fun onDestroy() {
        super.onDestroy()
        presenter?.destroy()
        // Clearing the reference lets a later loadData build a fresh presenter instead of reusing
        // the destroyed one.
        presenter = null
    }


}
