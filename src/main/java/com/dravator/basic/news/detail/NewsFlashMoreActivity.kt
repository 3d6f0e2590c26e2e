/*
 * Shows one style card as a page: a header with the card's title, description and image sits above
 * a paged news list with pull-to-refresh and load-more. initView2 reads the injected card and
 * builds the adapters. It then either asks the presenter for channel info to learn a jsonPath or
 * calls getData directly. Results come back through the NewsFragmentWrapper.View callbacks. A list
 * result is first buffered in newsItems, and the buffer reaches the adapter from the
 * RequestNewsPropertiesLogic branch of handleError. Video playback pauses and resumes with the
 * activity, and back first leaves full-screen playback.
 */
package com.dravator.basic.news.detail

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import app.util2.ImageLoader
import app.util.RecyclerDecorations
import app.util.RouteNavigator
import com.github.jdsjlzx.ItemDecoration.DividerDecoration

import butterknife.BindView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.logic.main.RequestChannelInfoLogic
import com.dravator.basic.dao.logic.news.RequestNewsListResultLogic
import com.dravator.basic.dao.logic.news.RequestNewsPropertiesLogic
import com.dravator.basic.dao.model.params.main.ChannelInfoParams
import com.dravator.basic.dao.model.params.news.NewsContentListParams
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams
import com.dravator.basic.dao.model.response.main.ChannelInfoResponse
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.news.StyleCardBean
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse
import com.dravator.basic.dao.presenter.main.NewsFragmentPresenter
import com.dravator.basic.dao.wrapper.news.NewsFragmentWrapper
import com.dravator.basic.news.R

import app.news.adapter.MultiTypeBaseAdapter
import app.news.adapter.NewsListAdapter

import app.util2.ImageUtils
import app.util2.ToastUtils2

import app.account.AccountUtils

import player.VideoPlayerManager

import app.router.RouterHelper

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter

@Route(path = "/news/NewsFlashMoreActivity")
class NewsFlashMoreActivity : BaseActivity<NewsFragmentPresenter?>(), NewsFragmentWrapper.View {
    /**
     * Filled from the "contentId" extra by the ARouter injector when initView2 runs.
     */
    @JvmField
    @Autowired
    var contentId: String? = null

    /**
     * Required: initView2 and initHeaderView dereference it with !!, so opening this route without
     * a "styleCardBean" Parcelable extra throws NullPointerException.
     */
    @Autowired
    @JvmField
    var styleCardBean: StyleCardBean? = null

    @JvmField
    @BindView(13516)
    var titleTv: TextView? = null

    @JvmField
    @BindView(12614)
    var leftBtn: ImageButton? = null

    @JvmField
    @BindView(13139)
    var rightBtn: ImageButton? = null

    @JvmField
    @BindView(13115)
    var recyclerView: LRecyclerView? = null
    /**
     * Inflated once and kept; when initView2 runs again, the same view is added as the header of
     * the newly created wrapper adapter.
     */
    var headerView: View? = null

    @JvmField
    @BindView(11982)
    var emptyView: EmptyLayout? = null
    var newsAdapter: NewsListAdapter? = null
    /**
     * The wrapper is what the recycler view displays; it adds the header in front of newsAdapter's
     * rows.
     */
    var headerWrapperAdapter: LRecyclerViewAdapter? = null
    /**
     * lateinit, so the first initRecyclerView can tell through isInitialized that there is no old
     * decoration to remove.
     */
    lateinit var itemDecoration: DividerDecoration
    var contentListParams: NewsContentListParams? = null
    /**
     * Version from the last list result, sent back as currentTimeMillis on the next request;
     * starting a refresh does not reset it.
     */
    var version: Long = 0
    var total = 0
    var channelId: String? = null
    /**
     * An empty value means the path must first be fetched through requestChannelInfo; see
     * initView2.
     */
    var jsonPath: String? = null
    /**
     * Buffer for the latest non-empty page: handleNewsListResult fills it, and handleError empties
     * it once the page is handed to the adapter.
     */
    val newsItems: MutableList<NewsItemBean> = ArrayList()
    /**
     * Also called from onNewIntent, so every step must tolerate a second run. Injection overwrites
     * the fields, the adapters are rebuilt and the old decoration is removed. initRecyclerView
     * must run before initHeaderView, because the header is added to headerWrapperAdapter, which
     * initRecyclerView creates.
     */
    override fun initView2() {
        RouterHelper.getInstance().inject(this)
        jsonPath = styleCardBean!!.jsonPath
        channelId = styleCardBean!!.channelId
        initRecyclerView()
        initHeaderView()
        // Stays on the loading state until a result or error callback changes it.
        emptyView!!.setErrorType(EmptyLayout.NETWORK_LOADING)
        // Without a jsonPath the channel info is fetched first. handleChannelInfo and the
        // channel-info branch of handleError both go on to getData, so the list is requested
        // either way.
        if (TextUtils.isEmpty(jsonPath)) {
            val params = ChannelInfoParams()
            params.id = channelId
            presenter!!.requestChannelInfo(params)
        } else {
            getData()
        }
    }

    override fun getContentView(): Int {
        return R.layout.activity_topic_list
    }

    fun initHeaderView() {
        if (headerView == null) {
            headerView = View.inflate(context, R.layout.news_flash_header, null)
        }
        val topicImageView = headerView!!.findViewById<ImageView>(R.id.iv_img)!!
        val titleTextView = headerView!!.findViewById<TextView>(R.id.tv_title)!!
        val topic = headerView!!.findViewById<TextView>(R.id.tv_desc)!!
        titleTextView.text = styleCardBean!!.title
        topic.text = styleCardBean!!.description

        // Skipped for an empty headImg, so a reused header keeps whatever image it showed before.
        if (!TextUtils.isEmpty(styleCardBean!!.headImg)) {
            ImageLoader.getInstance().applyStyle(context, topicImageView, 7, 0)
            ImageUtils.loadImage(0, context, topicImageView, styleCardBean!!.headImg)
        }
        // Once the header is added, headerViewsCount is above zero, which keeps
        // handleNewsListResult from choosing NO_CONTENT.
        headerWrapperAdapter!!.addHeaderView(headerView)
    }

    fun initRecyclerView() {
        leftBtn!!.visibility = View.VISIBLE
        leftBtn!!.setImageResource(R.drawable.ic_left_back_black)
        leftBtn!!.setOnClickListener { view: View? -> finish() }
        newsAdapter = NewsListAdapter(context)
        headerWrapperAdapter = LRecyclerViewAdapter(newsAdapter)
        // Needed when onNewIntent re-enters; without it a second split-line decoration would be
        // stacked on the same recycler view.
        if (::itemDecoration.isInitialized) recyclerView!!.removeItemDecoration(itemDecoration)
        itemDecoration = RecyclerDecorations.createSplitLineDecoration(this)
        recyclerView!!.addItemDecoration(itemDecoration)
        recyclerView!!.setAdapter(headerWrapperAdapter)
        recyclerView!!.setLayoutManager(LinearLayoutManager(context))
        recyclerView!!.setRefreshProgressStyle(23)
        recyclerView!!.setArrowImageView(com.dravator.basic.common.R.drawable.ic_pulltorefresh_arrow)
        recyclerView!!.setLoadingMoreProgressStyle(23)
        recyclerView!!.setFooterViewHint(
                getString(com.dravator.basic.common.R.string.list_footer_loading),
                getString(com.dravator.basic.common.R.string.list_footer_end),
                getString(com.dravator.basic.common.R.string.list_footer_network_error)
        )
        // Both listeners end in getData. A refresh first resets state to 1 and clears the no-more
        // flag, while load-more sends state unchanged.
        recyclerView!!.setOnLoadMoreListener { loadMore() }
        recyclerView!!.setOnRefreshListener { onRefresh() }
        newsAdapter!!.setOnItemClickListener(object : MultiTypeBaseAdapter.OnItemClickListener2<Any?> {
            override fun itemClick(position: Int, item: Any?, view: View?) {
                // The cast means every row the adapter shows must be a NewsItemBean.
                RouteNavigator.openNews(context, item as NewsItemBean?)
            }
        })
    }

    /**
     * A null result throws at the !!. The method stores total and version for the next request. A
     * non-empty page replaces the newsItems buffer without touching the adapter. An empty page
     * stops the refresh indicator and chooses an empty state. Example: an empty page 1 with the
     * header present hides the empty layout and sets no-more.
     */
    override fun handleNewsListResult(result: NewsContentResult?) {
        total = result!!.total
        version = result.version
        if (result.list != null && result.list.size > 0) {
            newsItems.clear()
            newsItems.addAll(result.list)
        } else {
            recyclerView!!.refreshComplete(limit)
            emptyView!!.setErrorType(EmptyLayout.HIDE_LAYOUT)
            // The NO_CONTENT view is used only when there are neither rows nor a header.
            // Otherwise an empty first page turns the footer into "no more".
            if (newsAdapter!!.itemCount == 0 && headerWrapperAdapter!!.headerViewsCount <= 0) {
                emptyView!!.setErrorType(EmptyLayout.NO_CONTENT)
            } else if (state == 1) {
                recyclerView!!.setNoMore(true)
            }
        }
    }

    /**
     * Copies live program names onto rows whose id equals the program's channelId, whose
     * contentType is 22 or 23 and which have a radioTelevisionBean. Every program is compared with
     * every row, and each row is cast to NewsItemBean. A single notifyDataSetChanged follows the
     * loops, and a null or empty list leaves the adapter untouched.
     */
    override fun handleNewsLiveProgramList(response: NewsLiveProgramResponse) {
        val list = response.list
        if (list != null && list.size > 0) {
            for (channelLivingResponse in list) {
                for (i in 0 until newsAdapter!!.items.size) {
                    if (channelLivingResponse != null && TextUtils.equals(channelLivingResponse.channelId, (newsAdapter!!.items[i] as NewsItemBean?)!!.id) && ((newsAdapter!!.items[i] as NewsItemBean?)!!.contentType == 22 || (newsAdapter!!.items[i] as NewsItemBean?)!!.contentType == 23) && (newsAdapter!!.items[i] as NewsItemBean?)!!.radioTelevisionBean != null) {
                        (newsAdapter!!.items[i] as NewsItemBean?)!!.radioTelevisionBean.liveProgramName = channelLivingResponse.liveProgramName
                    }
                }
            }
            newsAdapter!!.notifyDataSetChanged()
        }
    }

    fun loadData() {
        getData()
    }

    /**
     * Restarts at page 1. Clearing no-more lets load-more fire again after an earlier end of list.
     */
    fun refreshData() {
        state = 1
        recyclerView!!.setNoMore(false)
        getData()
    }

    private fun onRefresh() {
        refreshData()
    }

    private fun loadMore() {
        loadData()
    }

    private fun retryLoad() {
        loadData()
    }

    /**
     * Reuses one params object across calls, built from the current fields. Example: a refresh
     * after a result with version V sends pageNum 1, pageSize limit and currentTimeMillis V.
     */
    fun getData() {
        if (contentListParams == null) {
            contentListParams = NewsContentListParams()
        }
        contentListParams!!.channelId = channelId
        contentListParams!!.pageNum = state
        contentListParams!!.pageSize = limit
        contentListParams!!.jsonPath = jsonPath
        contentListParams!!.currentTimeMillis = version
        presenter!!.requestNewsListResult(contentListParams)
    }

    /**
     * A null response keeps the old jsonPath, which may still be empty; the list is requested in
     * both cases.
     */
    override fun handleChannelInfo(response: ChannelInfoResponse?) {
        if (response != null) {
            jsonPath = response.jsonPath
        }
        getData()
    }

    /**
     * Dispatches on the failed request's class name, compared without case. A channel-info failure
     * still requests the list with whatever jsonPath is set. A list failure stops the refresh
     * indicator, shows NETWORK_ERROR when the adapter has no rows and otherwise hooks the footer's
     * retry to load again, then shows the message as a toast.
     */
    override fun handleError(isSuccess: Boolean, className: String?, code: Int, message: String?) {
        if (RequestChannelInfoLogic::class.java.name.equals(className, ignoreCase = true)) {
            getData()
        }
        if (RequestNewsListResultLogic::class.java.name.equals(className, ignoreCase = true)) {
            recyclerView!!.refreshComplete(limit)
            if (newsAdapter!!.itemCount <= 0) {
                emptyView!!.setErrorType(EmptyLayout.NETWORK_ERROR)
            } else {
                recyclerView!!.setOnNetWorkErrorListener { retryLoad() }
            }
            ToastUtils2.show(message)
        }
        // Here a buffered page reaches the adapter: replaceItems is told whether this is page 1,
        // then the buffer is cleared so the same page is not handed over twice.
        if (RequestNewsPropertiesLogic::class.java.name.equals(className, ignoreCase = true)) {
            recyclerView!!.refreshComplete(limit)
            if (newsItems.isNotEmpty()) {
                emptyView!!.setErrorType(EmptyLayout.HIDE_LAYOUT)
                newsAdapter!!.replaceItems(state == 1, newsItems)
                newsItems.clear()
            }
        }
    }

    override fun setPresenter(presenter: NewsFragmentWrapper.Presenter?) {
        this.presenter = presenter as NewsFragmentPresenter?
    }

    override fun handleBannerResult(result: NewsContentResult?) {}

    override fun handleStyleCardContents(result: NewsContentResult?) {}

    override fun handleAddFollowSubscribe(response: CommonResponse?, params: FollowMediaParams?) {}
    override fun handleCancelFollowSubscribe(response: CommonResponse?, params: FollowMediaParams?) {}
    /**
     * Back first leaves full-screen video if the player handles it; only otherwise does the
     * activity close.
     */
    override fun onBackPressed() {
        if (VideoPlayerManager.backFromWindowFull(this)) {
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Players are released on destroy only when AccountUtils.isActive() is false.
        if (!AccountUtils.isActive()) {
            VideoPlayerManager.releaseAllVideos()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent must come before initView2, so that injection reads the new extras rather than
        // showing the old card again.
        setIntent(intent)
        initView2()
    }

    override fun onPause() {
        super.onPause()
        VideoPlayerManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        VideoPlayerManager.onResume()
    }
}
