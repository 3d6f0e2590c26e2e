/*
 * Shows a topic page: a header with an optional cover image, a title, a collapsible description
 * and a carousel, above a child fragment picked by childMode. initView2 injects the route extras,
 * sets up the title bar once, and calls loadTopicDetail, which asks TopicDetailPresenter for page
 * 1. The answer arrives in handleTopicDetail or handleTopicDetailJson, which fill topicDetail and
 * childMode and then call bindTopicDetail, or in handleError. The empty layout is the shared
 * loading, error and hidden indicator. Lifecycle callbacks forward to VideoPlayerManager and
 * report page timing.
 */
package com.dravator.basic.news.detail

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import app.api.AppConstants
import app.util.BrowseHistoryRecorder
import app.util2.ImageLoader
import app.util.PageInfoTracker
import app.util.RouteNavigator
import app.util.ShareDialogHelper
import app.util.StatusBarUtils
import app.analytics.Analytics
import app.util2.DensityUtil

import butterknife.BindView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.appbar.AppBarLayout
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.core.widget.EndTextView
import com.dravator.basic.core.widget.carousel.CommonCarouselView
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.model.events.AddCountEvent
import com.dravator.basic.dao.model.events.AddIntegralEvent
import com.dravator.basic.dao.model.others.ShareInfo
import com.dravator.basic.dao.model.params.topic.TopicArticleParams
import com.dravator.basic.dao.model.response.news.NewsDetailResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse
import com.dravator.basic.dao.model.response.topic.TopicDetailResult
import com.dravator.basic.dao.presenter.news.TopicDetailPresenter
import com.dravator.basic.dao.wrapper.news.TopicDetailWrapper
import com.dravator.basic.news.R
import com.dravator.carousel.OnItemClickListener
import com.dravator.module_uar.bean.param.PageInfoBean
import com.dravator.xinhuasdk.widget.titlebar.TitleBar

import com.yhao.floatwindow.FloatWindow

import com.alibaba.android.arouter.launcher.ARouter

import player.VideoPlayerManager

import org.greenrobot.eventbus.EventBus

@Route(path = "/news/TopicDetailBActivity")
open class TopicDetailBActivity : BaseActivity<TopicDetailPresenter>(), TopicDetailWrapper.View, AppBarLayout.OnOffsetChangedListener, OnItemClickListener<NewsItemBean> {
    /**
     * Filled from the contentId extra. It goes to the presenter as TopicArticleParams.topicId and
     * to the page-duration analytics.
     */
    @Autowired(name = "contentId")
    @JvmField
    var topicId: String? = null

    /**
     * The loaded result overwrites this before binding. In showChannelFragment only 0 and 1 pick a
     * fragment, so the initial -1 shows none.
     */
    @Autowired(name = "isChild")
    @JvmField
    var childMode = -1
    /**
     * Stays null until a load succeeds, which is why buildPageInfo and onShareClick check it.
     * bindTopicDetail dereferences it with !!.
     */
    var topicDetail: TopicDetailResult? = null

    @kotlin.jvm.JvmField
    @BindView(R.id.appBarLayout)
    var appBarLayout: AppBarLayout? = null

    @kotlin.jvm.JvmField
    @BindView(R.id.title_bar)
    var titleBar: TitleBar? = null

    @kotlin.jvm.JvmField
    @BindView(R.id.toolbar)
    var toolbar: Toolbar? = null

    @kotlin.jvm.JvmField
    @BindView(R.id.ivTop)
    var ivTop: ImageView? = null

    @kotlin.jvm.JvmField
    @BindView(R.id.vTitleBarBg)
    var vTitleBarBg: View? = null

    @kotlin.jvm.JvmField
    @BindView(R.id.tvTitle)
    var tvTitle: TextView? = null

    @kotlin.jvm.JvmField
    @BindView(R.id.tvContent)
    var tvContent: EndTextView? = null

    @kotlin.jvm.JvmField
    @BindView(R.id.contentDividerView)
    var contentDividerView: View? = null

    @kotlin.jvm.JvmField
    @BindView(R.id.carouselView)
    var carouselView: CommonCarouselView<NewsItemBean>? = null

    @kotlin.jvm.JvmField
    @BindView(R.id.flContent)
    var flContent: FrameLayout? = null

    @kotlin.jvm.JvmField
    @BindView(R.id.emptyView)
    var emptyView: EmptyLayout? = null
    /**
     * Cached totalScrollRange used as the divisor in onOffsetChanged; 0 means it has not been read
     * yet.
     */
    var scrollRange = 0

    /**
     * Sent alongside topicId in the TopicArticleParams of every request.
     */
    @Autowired
    @kotlin.jvm.JvmField
    var detailJsonPath: String? = null
    /**
     * Set only by handleTopicDetailJson. It is forwarded to the child fragment and is the share
     * fallback when topicDetail is null.
     */
    var topicDetailJson: TopicDetailJsonResponse? = null

    /**
     * Used only for analytics in onPause and onResume; the on-screen title comes from the loaded
     * detail.
     */
    @Autowired
    @kotlin.jvm.JvmField
    var title: String? = null

    @Autowired
    @kotlin.jvm.JvmField
    var url: String? = null

    /**
     * Forwarded to the share info and the child fragment, and reported to analytics.
     */
    @Autowired
    @kotlin.jvm.JvmField
    var channelId: String? = null

    @Autowired
    @kotlin.jvm.JvmField
    var channelName: String? = null
    override fun getContentView(): Int {
        return R.layout.activity_topic_b_detail
    }

    override fun isStatusBarTransparent(): Boolean {
        return true
    }

    override fun initView2() {
        // Must run before loadTopicDetail so the request uses the current intent's topicId and
        // detailJsonPath, which is what makes onNewIntent load the new topic.
        ARouter.getInstance().inject(this)
        // A new intent keeps the title bar and sizes set up the first time; only the topic reloads.
        if (titleBar!!.leftButton == null) initListener()
        loadTopicDetail()
    }

    private fun initListener() {
        titleBar!!.setTitleBarBackgroundRes(R.color.trans)
        titleBar!!.addLeftButton(0, R.drawable.ic_back_black) { view: View? -> onBackClick(view) }
        titleBar!!.addRightButton(0, R.drawable.ic_more_black) { view: View? -> onShareClick(view) }
        // The status bar is transparent, so the title bar is pushed down by its height and the
        // background and toolbar grow by it. For example, a 150 px toolbar under a 60 px status
        // bar becomes 210 px.
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(this)
        run {
            val titleParams = titleBar!!.layoutParams as FrameLayout.LayoutParams
            titleParams.topMargin = statusBarHeight
            titleBar!!.layoutParams = titleParams
        }
        run {
            val bgParams = vTitleBarBg!!.layoutParams as FrameLayout.LayoutParams
            // The heights are increased by adding, so running this twice would add the status bar
            // twice; the leftButton check in initView2 prevents that.
            bgParams.height = bgParams.height + statusBarHeight
            vTitleBarBg!!.layoutParams = bgParams
        }
        val toolbarParams = toolbar!!.layoutParams as FrameLayout.LayoutParams
        toolbarParams.height = toolbarParams.height + statusBarHeight
        toolbar!!.layoutParams = toolbarParams
        contentDividerView!!.setBackgroundColor(AppThemeInstance.getInstance().getPrimaryColorValue())
        // Uses the toolbar height already increased above, so the empty layout starts below the
        // whole bar.
        run {
            val emptyParams = emptyView!!.layoutParams as FrameLayout.LayoutParams
            emptyParams.topMargin = toolbarParams.height
        }
        emptyView!!.setBackgroundColor(Color.WHITE)
        // After an error, tapping the layout reloads through loadTopicDetail.
        emptyView!!.setOnLayoutClickListener { view: View? -> onRetryClick(view) }
    }

    /**
     * Shows the loading state (NETWORK_LOADING), creates the presenter on first use and requests page 1.
     * Retry and onNewIntent also come through here.
     */
    fun loadTopicDetail() {
        emptyView!!.setErrorType(EmptyLayout.NETWORK_LOADING)
        // The presenter is created lazily on the first load; setPresenter can also replace it.
        if (null == presenter) {
            presenter = TopicDetailPresenter(this, this)
        }
        val topicParams = TopicArticleParams()
        topicParams.detailJsonPath = detailJsonPath
        topicParams.topicId = topicId
        // state, pageNum and limit come from the base class. Every call restarts at page 1, so a
        // retry or a new intent reloads from the start.
        state = 1
        topicParams.pageNum = 1
        topicParams.pageSize = limit
        presenter.requestTopicDetail(topicParams)
    }

    /**
     * Without a loaded topic this returns an empty PageInfoBean, so onDestroy still reports a
     * duration.
     */
    fun buildPageInfo(): PageInfoBean {
        val pageInfoBean = PageInfoBean()
        if (null != topicDetail) {
            pageInfoBean.setContentId(topicDetail!!.id)
            pageInfoBean.setTitle(topicDetail!!.title)
            pageInfoBean.setUrl(topicDetail!!.url)
            pageInfoBean.setPublishTime(topicDetail!!.publishTime)
            pageInfoBean.setContentType(6)
            // cachedValueA is the global that onItemClick sets to the last tapped carousel item's
            // id.
            pageInfoBean.setSourceId(AppConstants.cachedValueA)
        }
        return pageInfoBean
    }

    fun bindTopicDetail(data: TopicDetailResult) {
        // With a logo, the image sits under the transparent title bar, so white icons are shown
        // and onOffsetChanged swaps them as the bar fades in. Without one, the title is pushed
        // below the status bar plus the action bar, and the bar background is opaque with dark
        // icons from the start.
        if (!TextUtils.isEmpty(data.mTopicLogo)) {
            titleBar!!.setLeftBtnOnlyImage(R.drawable.ic_back_white)
            titleBar!!.setRightBtnOnlyImage(R.drawable.ic_more_white)
            ivTop!!.setVisibility(View.VISIBLE)
            ImageLoader.getInstance().loadImage(this, ivTop, data.mTopicLogo)
            appBarLayout!!.addOnOffsetChangedListener(this)
        } else {
            ivTop!!.setVisibility(View.GONE)
            val layoutParams = tvTitle!!.layoutParams as LinearLayout.LayoutParams
            layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(this) + resources.getDimensionPixelSize(R.dimen.actionBarSize)
            StatusBarUtils.setDarkStatusBarIcons(this)
            vTitleBarBg!!.setAlpha(1f)
            titleBar!!.setLeftBtnOnlyImage(R.drawable.ic_back_black)
            titleBar!!.setRightBtnOnlyImage(R.drawable.ic_more_black)
        }
        tvTitle!!.text = data.title
        val description = data.description
        if (TextUtils.isEmpty(description)) {
            tvContent!!.setVisibility(View.GONE)
            contentDividerView!!.setVisibility(View.GONE)
        } else {
            tvContent!!.setVisibility(View.VISIBLE)
            contentDividerView!!.setVisibility(View.VISIBLE)
            // Shows at most three lines with an open suffix in the primary color and an empty
            // close suffix. The width is set before the text so the cut can be measured.
            tvContent!!.setOpenSuffixColor(AppThemeInstance.getInstance().getPrimaryColorValue())
            tvContent!!.initWidth(DensityUtil.getScreenWidth(this))
            tvContent!!.setMaxLines(3)
            tvContent!!.setOpenSuffix(" 展开")
            tvContent!!.setCloseSuffix("")
            tvContent!!.setOriginalText(description)
        }
        val carousels = data.getCarouselList()
        // INVISIBLE rather than GONE keeps the carousel's space in the header.
        if (carousels.size > 0) {
            carouselView!!.setVisibility(View.VISIBLE)
            showCarousel(carousels)
        } else {
            carouselView!!.setVisibility(View.INVISIBLE)
        }
        // Runs after the calling handler has set childMode and topicDetail, so the fragment gets
        // the fresh values.
        showChannelFragment()
        // Both events use topicDetail, which each handler sets to the same object as data. The
        // constant 6 matches contentType in buildPageInfo and the history records.
        PageInfoTracker.trackPageEvent(buildPageInfo())
        EventBus.getDefault().post(AddCountEvent(topicDetail!!.id, 6, 0))
        EventBus.getDefault().post(AddIntegralEvent(topicDetail!!.id, 6, 0))
    }

    private fun onBackClick(view: View?) {
        finish()
    }

    private fun onShareClick(view: View?) {
        // Prefers topicDetail and falls back to the detail inside topicDetailJson; with neither
        // loaded, the tap does nothing.
        if (null != topicDetail) {
            val shareInfo: ShareInfo = ShareInfo.getShareInfo(topicDetail)
            shareInfo.setChannelId(channelId)
            shareInfo.setChannelName(channelName)
            ShareDialogHelper.getInstance().showShareSheetWithFlag(activity, shareInfo, false)
        } else if (null != topicDetailJson) {
            val shareInfo: ShareInfo = ShareInfo.getShareInfo(topicDetailJson!!.getTopicDetail())
            shareInfo.setChannelId(channelId)
            shareInfo.setChannelName(channelName)
            ShareDialogHelper.getInstance().showShareSheetWithFlag(activity, shareInfo, false)
        }
    }

    private fun onRetryClick(view: View?) {
        loadTopicDetail()
    }

    fun showCarousel(carousels: List<NewsItemBean>?) {
        if (carousels != null) {
            // Each item's carouselImg is filled from getCarouselImgUrl before the list reaches the
            // carousel view.
            for (carousel in carousels) {
                carousel.setCarouselImg(carousel.getCarouselImgUrl())
            }
            if (carousels.isNotEmpty()) {
                carouselView!!.setData(this, carousels, AppThemeInstance.getInstance().getCarouselType(), AppThemeInstance.getInstance().getPrimaryColorValue())
            }
        }
    }

    fun showChannelFragment() {
        // Both routes get the same four arguments. Any childMode other than 0 or 1 leaves
        // fl_fragment unchanged.
        if (childMode == 0) {
            val fragment = ARouter.getInstance().build("/news/TopicBWithoutChannelFragment").withParcelable("topicDetail", topicDetail).withParcelable("topicDetailJsonResponse", topicDetailJson).withString("channelId", channelId).withString("channelName", channelName).navigation(this.context
            ) as Fragment
            showFragment(R.id.fl_fragment, fragment)
        } else if (childMode == 1) {
            val fragment = ARouter.getInstance().build("/news/TopicBChannelFragment").withParcelable("topicDetail", topicDetail).withParcelable("topicDetailJsonResponse", topicDetailJson).withString("channelId", channelId).withString("channelName", channelName).navigation(this.context
            ) as Fragment
            showFragment(R.id.fl_fragment, fragment)
        }
    }

    override fun setPresenter(presenter: TopicDetailWrapper.Presenter) {
        this.presenter = presenter as TopicDetailPresenter
    }

    override fun handleTopicDetail(newsDetailResult: NewsDetailResult?) {
        // Hides the loading state first. A null result, or one with no topic, leaves the page
        // unbound and shows no error.
        emptyView!!.setErrorType(EmptyLayout.HIDE_LAYOUT)
        if (null != newsDetailResult && null != newsDetailResult.getTopicDetailResult()) {
            titleBar!!.setRightBtnOnlyText("")
            // The server's ischild value replaces the isChild extra.
            childMode = newsDetailResult.getTopicDetailResult().getIschild()
            topicDetail = newsDetailResult.getTopicDetailResult()
            bindTopicDetail(topicDetail!!)
            BrowseHistoryRecorder.record(NewsItemBean(topicDetail!!.getId(), 6))
        }
    }

    override fun handleTopicDetailJson(topicDetailJsonResponse: TopicDetailJsonResponse?) {
        emptyView!!.setErrorType(EmptyLayout.HIDE_LAYOUT)
        if (null != topicDetailJsonResponse) {
            topicDetailJson = topicDetailJsonResponse
            topicDetail = topicDetailJsonResponse.getTopicDetail()
            // hasChild true maps to 1, the channel fragment route; false maps to 0.
            childMode = if (topicDetailJsonResponse.isHasChild()) 1 else 0
            // The JSON response carries the carousel list separately, so it is attached to the
            // detail where bindTopicDetail reads it.
            topicDetail!!.setCarouselList(topicDetailJsonResponse.getCarouseList())
            bindTopicDetail(topicDetail!!)
            BrowseHistoryRecorder.record(NewsItemBean(topicDetail!!.getId(), 6))
        }
    }

    /**
     * Every error shows NETWORK_ERROR. Tapping the empty layout then reloads through onRetryClick.
     */
    override fun handleError(b: Boolean, message: String?, requestCode: Int, extra: String?) {
        titleBar!!.setRightBtnOnlyText("")
        emptyView!!.setErrorType(EmptyLayout.NETWORK_ERROR)
    }

    override fun onBackPressed() {
        // When the player takes the back press to leave a fullscreen window, the activity stays
        // open.
        if (VideoPlayerManager.backFromWindowFull(this)) {
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // enterTime comes from the base class. Called after super.onDestroy, when topicDetail may
        // still be null.
        PageInfoTracker.trackPageDuration(buildPageInfo(), 1.0, enterTime)
        // Videos stay alive while FloatWindow reports its window as showing.
        if (!FloatWindow.isShowing()) {
            VideoPlayerManager.releaseAllVideos()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent must come before initView2 so ARouter reads the new extras. Fields absent from
        // the new intent keep their old values.
        setIntent(intent)
        initView2()
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) { //verticalOffset为负值
        // Re-read whenever totalScrollRange changes, for example after the header is bound again.
        if (scrollRange == 0 || scrollRange != appBarLayout.totalScrollRange) {
            scrollRange = appBarLayout.totalScrollRange
        }
        // verticalOffset runs from 0 when expanded to -totalScrollRange when collapsed, so
        // progress runs from 0 to 1. For example, an offset of -150 with a range of 300 gives
        // alpha 0.5.
        val progress = Math.abs(verticalOffset) * 1.0f / scrollRange
        val lastRatio = vTitleBarBg!!.alpha
        vTitleBarBg!!.alpha = progress
        // Icons change only when the alpha crosses alphaThreshold between the previous and the new
        // value, so further callbacks on the same side change nothing. Above the threshold the bar
        // is mostly opaque, so dark icons are used.
        if (lastRatio <= alphaThreshold && progress > alphaThreshold) {
            titleBar!!.setLeftBtnOnlyImage(R.drawable.ic_back_black)
            titleBar!!.setRightBtnOnlyImage(R.drawable.ic_more_black)
            StatusBarUtils.setDarkStatusBarIcons(this)
        } else if (lastRatio >= alphaThreshold && progress < alphaThreshold) {
            titleBar!!.setLeftBtnOnlyImage(R.drawable.ic_back_white)
            titleBar!!.setRightBtnOnlyImage(R.drawable.ic_more_white)
            StatusBarUtils.setLightStatusBarIcons(this)
        }
    }

    override fun onPause() {
        super.onPause()
        VideoPlayerManager.onPause()
        // Paired with onResume: false closes and true opens a duration span with the same route
        // values.
        Analytics.getInstance().trackPageDuration(false, topicId, title, url, channelId, channelName)
    }

    override fun onResume() {
        super.onResume()
        VideoPlayerManager.onResume()
        Analytics.getInstance().trackPageDuration(true, topicId, title, url, channelId, channelName)
    }

    override fun onItemClick(data: NewsItemBean?, position: Int) {
        if (null != data) {
            // Stores the tapped item's id globally before navigating; buildPageInfo reports it as
            // sourceId.
            AppConstants.cachedValueA = data.getId()
            RouteNavigator.openNews(this, data)
        }
    }

    companion object {
        /**
         * Title-bar alpha at which the back and more icons and the status bar icons flip between
         * light and dark.
         */
        const val alphaThreshold = 0.5f
    }
}
