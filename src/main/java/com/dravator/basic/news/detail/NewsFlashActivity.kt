/*
 * Shows one channel's news-flash feed in an LRecyclerView under a collapsing app bar, with the
 * channel taken from a StyleCardBean route extra. initView2 injects the extras, builds the list
 * and header image, starts the first request, and switches the toolbar and status bar look once
 * the bar is fully collapsed. getData sends the channel with page number state and page size
 * limit. handleNewsListResponse keeps the latest page in newsItems, and appendNewsPage hands it to
 * the adapter and advances state. Scrolling shows the top item's publish time as the title, and
 * video playback follows the activity lifecycle.
 */
package com.dravator.basic.news.detail

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.channel.DateFormatter
import app.util.RouteNavigator
import app.util2.ImageLoader
import app.util2.StatusBarUtil
import app.util2.ToastUtils2
import app.news.adapter2.TodayNewsAdapter
import butterknife.BindView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.core.widget.media.XYVideoPlayer
import com.dravator.basic.dao.logic.news.RequestNewsListLogic
import com.dravator.basic.dao.model.params.news.NewsContentListParams
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.news.StyleCardBean
import com.dravator.basic.dao.model.response.subscribe.AudioBean
import com.dravator.basic.dao.presenter.news.NewsListPresenter
import com.dravator.basic.dao.wrapper.news.NewsListWrapper
import com.dravator.basic.news.R
import com.dravator.basic.news.R2
import com.dravator.luck.picture.lib.tools.ScreenUtils
import com.github.jdsjlzx.ItemDecoration.DividerDecoration
import app.router.RouterHelper
import player.VideoPlayerManager
import app.user.UserManager
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import kotlin.math.abs

@Route(path = "/news/NewsFlashActivity")
class NewsFlashActivity : BaseActivity<NewsListPresenter>(), NewsListWrapper.View {
    @JvmField
    @BindView(R2.id.empty_view)
    var emptyView: EmptyLayout? = null

    @JvmField
    @BindView(R2.id.recycler_view)
    var recyclerView: LRecyclerView? = null

    @JvmField
    @BindView(R2.id.left_btn)
    var leftBtn: ImageButton? = null

    @JvmField
    @BindView(R2.id.toolbar)
    var toolbar: Toolbar? = null

    @JvmField
    @BindView(R2.id.app_bar)
    var app_bar: AppBarLayout? = null

    @JvmField
    @BindView(R2.id.title_tv)
    var titleTv: TextView? = null

    @JvmField
    @BindView(R2.id.iv_bg)
    var mIvBg: ImageView? = null

    @JvmField
    @BindView(R2.id.ib_close_normal)
    var ibCloseNormal: ImageButton? = null
    /**
     * Created lazily in getData, or set through setPresenter; one instance is then reused for
     * every request.
     */
    private var presenter6: NewsListWrapper.Presenter? = null

    private var channelId: String? = null
    private var listParams: NewsContentListParams? = null
    /**
     * Server total from the last response; appendNewsPage marks the footer as having no more items
     * once the adapter holds this many.
     */
    private var total = 0
    private var listAdapter: TodayNewsAdapter? = null

    private var wrapperAdapter: LRecyclerViewAdapter? = null
    private var lastRefreshTime: Long = 0

    private var extraHelper: DividerDecoration? = null

    @JvmField
    @Autowired
    var styleCardBean: StyleCardBean? = null

    @JvmField
    @Autowired
    var contentId: String? = null

    /**
     * Set when page 1 arrives. The scroll listener ignores scrolling until then, so it never
     * indexes the adapter's items while the list is still empty.
     */
    private var firstPageLoaded = false

    /**
     * Holds only the most recent non-empty page, not the whole list: it is cleared and refilled on
     * each response before being handed to the adapter.
     */
    private val newsItems: MutableList<NewsItemBean> = ArrayList()
    override fun initView2() {
        RouterHelper.getInstance().inject(this)
        // styleCardBean must have been injected; the !! throws if the route carried no such extra.
        channelId = styleCardBean!!.channelId
        initRecyclerView()
        emptyView!!.errorType = EmptyLayout.NETWORK_LOADING
        // An empty headImg uses the bundled background. Otherwise the remote image is loaded, with
        // the bundled drawable also passed in the last two arguments.
        if (TextUtils.isEmpty(styleCardBean!!.headImg)) {
            mIvBg!!.setBackgroundResource(R.drawable.ic_news_flash_bg)
        } else {
            ImageLoader.load(
                ImageLoader.MODE_PLAIN,
                mIvBg!!.context,
                mIvBg,
                styleCardBean!!.headImg,
                0f,
                null,
                R.drawable.ic_news_flash_bg,
                R.drawable.ic_news_flash_bg
            )
        }
        getData()
        // Drops the toolbar by the status bar height so it sits below the transparent status bar.
        val layoutParams =
            toolbar!!.layoutParams as CollapsingToolbarLayout.LayoutParams
        layoutParams.setMargins(0, ScreenUtils.getStatusBarHeight(activity), 0, 0)
        toolbar!!.layoutParams = layoutParams
        app_bar!!.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val totalScrollRange = appBarLayout.totalScrollRange
            // The ratio reaches 1.0 only at full collapse. With a range of 400, an offset of -400
            // gives 1.0, while -399 gives 0.9975 and takes the expanded branch. A range of 0
            // yields NaN, which also takes the expanded branch.
            if ((abs(verticalOffset)
                    .toFloat()) / totalScrollRange >= 1.0f
            ) {
                // Fully collapsed: show the toolbar over a solid status bar
                leftBtn!!.setImageResource(R.drawable.ic_left_back_black)
                val window = this@NewsFlashActivity.window
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = resources.getColor(R.color.login_register_bg)
                StatusBarUtil.setDarkStatusBar(activity)
                toolbar!!.setBackgroundColor(resources.getColor(R.color.login_register_bg))
                toolbar!!.visibility = View.VISIBLE
            } else {
                // While not fully collapsed, the toolbar is hidden and the status bar is made
                // fully transparent so the header image shows beneath it.
                toolbar!!.visibility = View.INVISIBLE
                val window = this@NewsFlashActivity.window
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = Color.parseColor("#00000000")
                StatusBarUtil.setDarkStatusBar(activity)
            }
        })
        ibCloseNormal!!.setOnClickListener { v -> onCloseClicked(v) }
    }

    override fun getContentView(): Int {
        // Sets a transparent status bar with dark icons before the layout id is handed back.
        StatusBarUtil.setStatusBarColor(this, Color.TRANSPARENT)
        StatusBarUtil.setDarkStatusBar(this)
        return R.layout.activity_news_flash_more
    }

    override fun setPresenter(presenter: NewsListWrapper.Presenter?) {
        presenter6 = presenter
    }

    private fun getData() {
        if (presenter6 == null) {
            presenter6 = NewsListPresenter(context, this)
        }
        // The params object is reused, so channel, page and size are rewritten on every call.
        if (listParams == null) {
            listParams = NewsContentListParams()
        }
        listParams!!.channelId = channelId
        // state is the page number: it is reset to 1 on refresh or a new intent and advanced in
        // appendNewsPage after each usable page.
        listParams!!.pageNum = state
        listParams!!.pageSize = limit
        presenter6!!.requestNewsList(listParams)
    }

    private fun appendNewsPage(contentNewsList: NewsContentResult) {
        // Joins the non-empty ids of the page's items with commas and drops the trailing comma, so
        // ids "a", "" and "b" give "a,b". The string only decides whether the page is used: a page
        // where no item has an id is ignored and state stays put.
        var newsIds = ""

        for (bean in contentNewsList.list) {
            if (!TextUtils.isEmpty(bean.id)) {
                newsIds = newsIds + bean.id + ","
            }
        }
        if (newsIds.length > 0) {
            newsIds = newsIds.substring(0, newsIds.length - 1)
        }

        if (!TextUtils.isEmpty(newsIds)) {
            emptyView!!.errorType = EmptyLayout.HIDE_LAYOUT
            if (newsItems.size == 0 && listAdapter!!.itemCount == 0) {
                emptyView!!.errorType = EmptyLayout.NO_CONTENT
            } else {
                // The flag is true only when the page being shown is page 1.
                listAdapter!!.replaceItems(state == 1, newsItems)
            }
            // With a total of 25, the footer switches to its end state once the adapter count
            // reaches 25 or more.
            if (listAdapter!!.itemCount >= total) {
                recyclerView!!.setNoMore(true)
            }
            // Advancing only after a usable page means an empty or failed page leaves state
            // unchanged, so the next request asks for the same page again.
            state++
        }
    }

    override fun handleNewsListResponse(contentList: NewsContentResult) {
        total = contentList.total
        // The first page-1 response enables the toolbar title tracking in the scroll listener.
        if (state == 1) {
            firstPageLoaded = true
        }
        if (contentList.list != null && contentList.list.size > 0) {
            newsItems.clear()
            newsItems.addAll(contentList.list)
            // refreshComplete is called on every response path so the list's progress indicator
            // always stops.
            recyclerView!!.refreshComplete(limit)
            appendNewsPage(contentList)
        } else {
            // For an empty page, the no-content state is shown if the adapter has nothing. If page
            // 1 comes back empty while old items remain, loading more is switched off.
            recyclerView!!.refreshComplete(limit)
            emptyView!!.errorType = EmptyLayout.HIDE_LAYOUT
            if (listAdapter!!.itemCount == 0) {
                emptyView!!.errorType = EmptyLayout.NO_CONTENT
            } else {
                if (state == 1) {
                    recyclerView!!.setNoMore(true)
                }
            }
        }
    }

    override fun handleError(flag: Boolean, tag: String?, code: Int, message: String?) {
        // Only errors from the news-list request are handled; any other error is ignored, toast
        // included.
        if (RequestNewsListLogic::class.java.name.equals(tag, ignoreCase = true)) {
            recyclerView!!.refreshComplete(limit)
            if (listAdapter!!.itemCount <= 0) {
                emptyView!!.errorType = EmptyLayout.NO_CONTENT
            } else {
                // With items already shown, the network-error listener retries through
                // loadNextPage with the unchanged state, requesting the failed page again.
                recyclerView!!.setOnNetWorkErrorListener { retryLoad() }
            }
            ToastUtils2.show(message)
        }
    }

    private fun initRecyclerView() {
        leftBtn!!.setOnClickListener { v -> onBackClicked(v) }
        listAdapter = TodayNewsAdapter(context)
        wrapperAdapter = LRecyclerViewAdapter(listAdapter)
        recyclerView!!.setAdapter(wrapperAdapter)
        // Pull-to-refresh is off, so new pages arrive through load-more paging.
        recyclerView!!.setPullRefreshEnabled(false)
        recyclerView!!.setLayoutManager(LinearLayoutManager(context))
        recyclerView!!.setRefreshProgressStyle(23)
        recyclerView!!.setArrowImageView(R.drawable.ic_pulltorefresh_arrow)
        recyclerView!!.setLoadingMoreProgressStyle(23)
        recyclerView!!.setFooterViewHint(
            getString(R.string.list_footer_loading),
            getString(R.string.list_footer_end),
            getString(R.string.list_footer_network_error)
        )
        recyclerView!!.setOnLoadMoreListener { onLoadMoreRequested() }
        recyclerView!!.setOnRefreshListener { this.onRefreshRequested() }
        recyclerView!!.addOnChildAttachStateChangeListener(object :
            RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {}
            // When a row holding a video player that isn't fullscreen scrolls off and is playing,
            // all videos are released. This is skipped while the activity is in full-screen video
            // state.
            override fun onChildViewDetachedFromWindow(view: View) {
                val gsyBaseVideoPlayer = view.findViewById<XYVideoPlayer>(R.id.video_play)
                if (gsyBaseVideoPlayer != null && !gsyBaseVideoPlayer.isIfCurrentIsFullscreen) {
                    if (VideoPlayerManager.isFullState(activity)) {
                        return
                    }

                    if (gsyBaseVideoPlayer.isInPlayingState) {
                        VideoPlayerManager.releaseAllVideos()
                    }
                }
            }
        })
        listAdapter!!.setOnItemClickListener { position, item, view -> onItemClicked(position, item, view) }
        recyclerView!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (firstPageLoaded) {
                    val layoutManager = recyclerView.layoutManager
                    if (layoutManager is LinearLayoutManager) {
                        // Index in the adapter's list of the first visible item
                        var position = 0
                        // Maps the first visible row to an item index. Rows 0 and 1 both give item
                        // 0, and row 5 gives item 4.
                        if (layoutManager.findFirstVisibleItemPosition() != 0) {
                            if (layoutManager.findFirstVisibleItemPosition() > 1) {
                                position = layoutManager.findFirstVisibleItemPosition() - 1
                            }
                        }
                        val contentType = listAdapter!!.getItems()[position].contentType
                        // contentType picks which bean's publishTime becomes the title: 6 uses
                        // topicBean, 7 uses liveBean, and 11, 13, 14, 15 and 17 use mediaBean.
                        // Values below 6, as well as 8, 9 and 10, use articleBean. Any other value
                        // of 6 or more leaves the title unchanged.
                        if (contentType >= 6 && contentType != 8 && contentType != 9 && contentType != 10) {
                            when (contentType) {
                                6 -> titleTv!!.text =
                                    DateFormatter.format(listAdapter!!.getItems()[position].topicBean!!.publishTime)
                                7 -> titleTv!!.text =
                                    DateFormatter.format(listAdapter!!.getItems()[position].liveBean!!.publishTime)
                                11, 13, 14, 15, 17 -> titleTv!!.text =
                                    DateFormatter.format(listAdapter!!.getItems()[position].mediaBean!!.publishTime)
                            }
                        } else {
                            titleTv!!.text =
                                DateFormatter.format(listAdapter!!.getItems()[position].articleBean!!.publishTime)
                        }
                    }
                }
            }
        })
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The new intent is stored so the injection inside initView2 reads the new extras.
        setIntent(intent)
        // The new card's list starts empty and is loaded from its first page.
        state = 1
        recyclerView!!.setNoMore(false)
        firstPageLoaded = false
        // Reruns the full setup: re-injects, builds a fresh adapter, and requests page 1 for the
        // new card.
        initView2()
    }

    override fun onBackPressed() {
        // Back first leaves full-screen video if one is showing, and only otherwise closes the
        // screen.
        if (VideoPlayerManager.backFromWindowFull(this)) {
            return
        }
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        VideoPlayerManager.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every video player when the screen is destroyed.
        VideoPlayerManager.releaseAllVideos()
    }

    override fun onResume() {
        super.onResume()
        VideoPlayerManager.onResume()
    }

    private fun loadNextPage() {
        // state already points at the next page after appendNewsPage, so no page arithmetic is
        // needed here.
        getData()
    }

    private fun refreshFirstPage() {
        // Resets paging to page 1 and reopens the footer before requesting.
        state = 1
        recyclerView!!.setNoMore(false)
        getData()
    }

    private fun retryLoad() {
        loadNextPage()
    }

    private fun onCloseClicked(v: View) {
        finish()
    }

    private fun onBackClicked(v: View) {
        finish()
    }

    private fun onLoadMoreRequested() {
        loadNextPage()
    }

    private fun onRefreshRequested() {
        refreshFirstPage()
    }

    private fun onItemClicked(position: Int, item: Any, view: View) {
        val bean = item as NewsItemBean
        // Opens the item together with an AudioBean carrying this channel's id.
        val audioBean = AudioBean(2)
        audioBean.channelId = channelId
        RouteNavigator.openNewsWithAudio(context, bean, audioBean)
    }

    private fun subscribeMedia(mediaId: String, subscribe: Boolean) {
        val params = FollowMediaParams()
        params.mediaId = mediaId
        params.userId = UserManager.getInstance().userId
    }

    private fun updateSubscribeState(mediaId: String, subscribe: Boolean) {
        // Checks only items flagged isSubscribe whose mediaBean matches mediaId, updating the flag
        // and notifying the adapter at that same index.
        if (!newsItems.isEmpty()) {
            for (i in newsItems.indices) {
                val newsItemBean = newsItems[i]
                if (newsItemBean.isSubscribe) {
                    val mediaBean = newsItemBean.mediaBean
                    if (mediaId == mediaBean.mediaId) {
                        mediaBean.setIsSubScribe(if (subscribe) 1 else 0)
                        listAdapter!!.notifyItemChanged(i)
                    }
                }
            }
        }
    }
}
