/*
 * Shows a paged list of news items for one channel of a topic, with pull-to-refresh, load-more and
 * follow buttons on items. reloadData injects the route arguments, builds the views and requests
 * page 1. requestPage hands parameters built from topicBean to the presenter, which answers
 * through handleTopicDetailJson, handleTopicChannelList or handleError. The inherited pageNum is
 * shared state: responses set it, showList reads it to choose between replacing and appending, and
 * loadNextPage asks for the page after it. For topicGroupType 2 the pages are gathered into
 * topicBean.contentList and shown as a single card item.
 */
package com.dravator.basic.news.fragment

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import app.util.BrowseHistoryRecorder
import app.util.NewsSubscribeUtils
import app.util.PageInfoTracker
import app.util.RecyclerDecorations
import app.util.RouteNavigator

import butterknife.BindView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.github.jdsjlzx.view.CustomRefreshHeader
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.dao.model.events.ReadCountEvent
import com.dravator.basic.dao.model.params.news.TopicChildrenArticleParams
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult
import com.dravator.basic.dao.model.response.subscribe.AudioBean
import com.dravator.basic.dao.model.response.topic.NewsTopicBean
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse
import com.dravator.basic.dao.presenter.news.TopicChannelListPresenter
import com.dravator.basic.dao.wrapper.news.TopicChannelListWrapper
import com.dravator.basic.news.R
import com.dravator.basic.news.R2

import app.news.adapter.MultiTypeBaseAdapter
import app.news.adapter.NewsListAdapter

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import app.user.UserManager

import com.github.jdsjlzx.ItemDecoration.DividerDecoration

@Route(path = "/news/topicChannelListFragment")
class TopicChannelListFragment : TopicCardFragment(), TopicChannelListWrapper.View {

    /**
     * Assigned by setPresenter, or created in requestPage if no presenter has been supplied before
     * the first request.
     */
    lateinit var presenter: TopicChannelListPresenter
    lateinit var adapter: NewsListAdapter
    lateinit var wrapperAdapter: LRecyclerViewAdapter
    lateinit var itemDecoration: DividerDecoration

    @BindView(R2.id.recyclerView)
    lateinit var recyclerView: LRecyclerView
    @BindView(R2.id.emptyView)
    lateinit var emptyView: EmptyLayout

    /**
     * Filled from the "topicBean" argument by the injector; requestPage, showList and item clicks
     * dereference it with !!, so it must be present.
     */
    @JvmField
    @Autowired
    var topicBean: NewsTopicBean? = null
    @JvmField
    @Autowired
    var channelId: String? = null
    @JvmField
    @Autowired
    var channelName: String? = null

    override val layoutId: Int
        get() = R.layout.fragment_topic_channel_list

    /**
     * Called from reloadData after injection, so channelId and channelName are already set when
     * they are copied into the ChannelBean.
     */
    fun initViews() {
        adapter = NewsListAdapter(hostContext)
        adapter.setChannelBean(ChannelBean(channelId, channelName))
        wrapperAdapter = LRecyclerViewAdapter(adapter)

        itemDecoration = RecyclerDecorations.createSplitLineDecoration(hostContext)
        recyclerView.addItemDecoration(itemDecoration)

        recyclerView.setRefreshHeader(CustomRefreshHeader(hostContext))
        recyclerView.adapter = wrapperAdapter
        recyclerView.layoutManager = LinearLayoutManager(hostContext)
        recyclerView.setRefreshProgressStyle(23)
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow)
        recyclerView.setLoadingMoreProgressStyle(23)
        recyclerView.setFooterViewHint(
                getString(R.string.list_footer_loading),
                getString(R.string.list_footer_end),
                getString(R.string.list_footer_network_error)
        )
        recyclerView.setOnLoadMoreListener { loadNextPage() }
        recyclerView.setOnRefreshListener { onRefresh() }

        // Each clicked item is cast to NewsItemBean and tagged with the topic's id through
        // topicChildID before it is opened.
        adapter.setOnItemClickListener(object : MultiTypeBaseAdapter.OnItemClickListener2<Any>{
            override fun itemClick(viewType: Int, data: Any, view: View) {
                data as NewsItemBean
                val audioBean = AudioBean()
                audioBean.fromType = 3
                data.topicChildID = topicBean!!.id
                RouteNavigator.openNewsFromViewChannel(view, hostContext, data, audioBean, null, null)
            }
        })

        // The follow button looks up the item at the given position. isSubScribe == 1 is passed as
        // isFollow, which cancels the follow. The tracking flag is the inverse, true when the tap
        // adds a follow. Logged-out users are sent to login instead.
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.follow_btn) {
                if (UserManager.getInstance().isLogin()) {
                    val newsItemBean = adapter.items[position] as NewsItemBean
                    val mediaBean = newsItemBean.mediaBean
                    followSubscribe(mediaBean.mediaId, mediaBean.isSubScribe == 1)
                    PageInfoTracker.trackEventWithFlag(mediaBean.isSubScribe != 1, 1, mediaBean.mediaId)
                } else {
                    RouteNavigator.gotoLogin(hostActivity)
                }
            }
        }
    }

    /**
     * isFollow true means the media is already followed, so the request cancels it; the presenter
     * later reports back through handleAddFollowSubscribe or handleCancelFollowSubscribe.
     */
    fun followSubscribe(mediaId: String?, isFollow: Boolean) {
        val params = FollowMediaParams()
        params.mediaId = mediaId
        params.userId = UserManager.getInstance().getUserId()
        if (isFollow) {
            presenter.cancelFollowSubscribe(params)
        } else {
            presenter.addFollowSubscribe(params)
        }
    }

    override fun isEventBus(): Boolean = true

    /**
     * Delivered on the main thread. The initialized check covers events that arrive before
     * initViews has run, and the adapter is only updated when the stored count differs from the
     * event's visitCount.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun readCountChange(event: ReadCountEvent) {
        if (::adapter.isInitialized) {
            val newsItemBean = adapter.getNewsProperties(event.itemBean)
            if (newsItemBean.readCount != event.itemBean.visitCount) {
                newsItemBean.readCount = event.itemBean.visitCount
                adapter.updateProperties(newsItemBean)
            }
        }
    }

    override fun setPresenter(presenter: TopicChannelListWrapper.Presenter) {
        this.presenter = presenter as TopicChannelListPresenter
    }

    /**
     * Clears the list's no-more state so load-more works again after the list was marked finished.
     */
    fun onRefresh() {
        pageNum = 1
        recyclerView.setNoMore(false)
        requestPage(pageNum)
    }

    /**
     * pageNum itself is not advanced here; it only changes when a response sets it.
     */
    fun loadNextPage() {
        requestPage(pageNum + 1)
    }

    /**
     * Group id, JSON path and version all come from topicBean.
     */
    fun requestPage(page: Int) {
        val params = TopicChildrenArticleParams()
        params.groupId = topicBean!!.id
        params.pageNum = page
        params.pageSize = pageSize
        params.groupJsonPath = topicBean!!.groupJsonUrl

        params.version = topicBean!!.version
        if (!::presenter.isInitialized) {
            presenter = TopicChannelListPresenter(hostContext, this)
        }
        presenter.requestTopicChannel(params)
    }

    /**
     * Injection must come first, because initViews and requestPage read the injected fields.
     */
    override fun reloadData() {
        ARouter.getInstance().inject(this)
        initViews()
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING)
        pageNum = 1
        requestPage(pageNum)
    }

    /**
     * Example: total 80, jsonSize 30, 30 items loaded and a page of 5 with pageSize 10. noMore is
     * true, but every condition below holds, so loading stays enabled and pageNum becomes 5. The
     * next load-more then asks for page 6.
     */
    override fun handleTopicDetailJson(detailJsonBean: TopicDetailJsonResponse?) {
        pageNum = detailJsonBean!!.pageNum
        showList(detailJsonBean.contentList)
        // For group type 2 the loaded count is the accumulated contentList, because the adapter
        // holds only one card.
        val total = if (topicBean!!.topicGroupType == 2) topicBean!!.contentList.size else adapter.itemCount
        val noMore = pageSize > detailJsonBean.contentList.size || total >= detailJsonBean.total
        if (detailJsonBean.total > 50 && noMore && detailJsonBean.jsonSize < 50 && detailJsonBean.jsonSize > 0 && total == detailJsonBean.jsonSize) {
            // 总条数大于50条并且接口总条数在50以内，那从json请求回来的数据一样
            recyclerView.setNoMore(false)
            pageNum = 5// 最多返回50条数据 setnoMore后变成5页
        } else {
            recyclerView.setNoMore(noMore)
        }
    }

    /**
     * A page shorter than pageSize ends loading; for example, 7 items with pageSize 10 sets
     * no-more.
     */
    override fun handleTopicChannelList(result: NewsContentResult) {
        pageNum = result.pageNum
        showList(result.list)
        recyclerView.setNoMore(pageSize > result.list.size)
    }

    /**
     * refreshComplete stops the refresh or load-more indicator before the items change.
     */
    fun showList(newsItems: List<NewsItemBean>?) {
        recyclerView.refreshComplete(pageSize)
        // The contentType 102 item wraps topicBean. Its contentList is cleared on page 1, later
        // pages are appended to it, and the adapter is emptied and given only this card each time.
        if (topicBean!!.topicGroupType == 2) {
            val topicItemBean = NewsItemBean()
            topicItemBean.contentType = 102
            topicItemBean.id = topicBean!!.id
            topicBean!!.setHideChannel(true)
            topicItemBean.topicBean = topicBean
            if (topicBean!!.contentList == null) {
                topicBean!!.contentList = ArrayList()
            }
            if (pageNum == 1) {
                topicBean!!.contentList.clear()
            }
            topicBean!!.contentList.addAll(newsItems!!)
            adapter.clearItems()
            adapter.addFirstItem(topicItemBean)
        } else {
            // Passes whether this is page 1. Read counts and other properties are then fetched
            // only for this non-card path.
            adapter.replaceItems(pageNum == 1, newsItems)
            requestNewsProperties(newsItems)
        }

        // The no-content view appears only when page 1 comes back empty; newsItems must be
        // non-null here.
        if (pageNum == 1 && newsItems!!.size == 0) {
            emptyView.setErrorType(EmptyLayout.NO_CONTENT)
        } else {
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT)
        }
    }

    /**
     * Passes true so items of params.mediaId in the adapter show the followed state.
     */
    override fun handleAddFollowSubscribe(response: CommonResponse?, params: FollowMediaParams) {
        //订阅列表刷新状态
        NewsSubscribeUtils.updateSubscribeState(params.mediaId, true, adapter)
    }


    /**
     * Passes false so items of params.mediaId show the unfollowed state.
     */
    override fun handleCancelFollowSubscribe(response: CommonResponse?, params: FollowMediaParams) {
        //订阅列表刷新状态
        NewsSubscribeUtils.updateSubscribeState(params.mediaId, false, adapter)
    }

    /**
     * The callback may run later, so it applies the result only once the adapter has been
     * initialized.
     */
    fun requestNewsProperties(mItems: List<NewsItemBean>?) {
        BrowseHistoryRecorder.requestProperties(mItems, object : (NewsPropertiesResult?) -> Unit {
            override fun invoke(result: NewsPropertiesResult?) {
                if (::adapter.isInitialized) {
                    adapter.setPropertiesResult(result)
                }
            }
        })
    }

    /**
     * With no items shown, a full-screen network error appears. Otherwise the footer error gets a
     * retry listener.
     */
    override fun handleError(showError: Boolean, message: String?, errorCode: Int, detail: String?) {
        recyclerView.refreshComplete(pageSize)
        if (adapter.itemCount <= 0) {
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR)
        } else {
            recyclerView.setOnNetWorkErrorListener { onNetworkRetry() }
        }
    }

    /**
     * Retries pageNum + 1, which is the same page that failed, because a failure leaves pageNum
     * unchanged.
     */
    private fun onNetworkRetry() {
        loadNextPage()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
