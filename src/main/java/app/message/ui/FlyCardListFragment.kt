package app.message.ui

import storage.AudioKeys
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import androidx.core.app.ActivityOptionsCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.util.RouteNavigator
import app.util.ShareDialogHelper
import com.blankj.utilcode.util.SizeUtils
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.core.widget.media.SwitchDetailActivity
import com.dravator.basic.core.widget.media.SwitchVideo
import com.dravator.basic.dao.model.events.AddCountEvent
import com.dravator.basic.dao.model.events.AddIntegralEvent
import com.dravator.basic.dao.model.events.StateEvent
import com.dravator.basic.dao.model.others.ShareInfo
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams
import com.dravator.basic.dao.model.params.news.NewsDetailParams
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.ChannelListResult
import com.dravator.basic.dao.model.response.main.ChannelInfoResponse
import com.dravator.basic.dao.model.response.news.ArticleDetailResult
import com.dravator.basic.dao.model.response.news.LeaderHomeCardBean
import com.dravator.basic.dao.model.response.news.NewsCollectBean
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.model.response.news.NewsDetailResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.news.NewsPraiseBean
import com.dravator.basic.dao.model.response.news.OtherSiteResult
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse
import com.dravator.basic.dao.model.response.subscribe.MediaBean
import com.dravator.basic.dao.presenter.main.NewsFragmentPresenter
import com.dravator.basic.dao.presenter.main.NewsShortVideoFragmentPresenter
import com.dravator.basic.dao.wrapper.main.NewsShortVideoFragmentWrapper
import com.dravator.basic.dao.wrapper.news.NewsFragmentWrapper
import com.dravator.basic.main.databinding.FragmentFlyCardListBinding
import com.dravator.module_uar.bean.param.PageInfoBean
import fr.EmptyLoadInfo
import hk.PageTransformer
import app.news.comment.NewsCommentDialog
import app.news.list.ActivityLauncher
import app.news.list.BaseBindingFragment
import org.greenrobot.eventbus.ThreadMode
import app.analytics.Analytics
import player.VideoPlayerManager
import qk.VideoSession
import app.adapter.FlyCardListAdapter
import org.jetbrains.anko.internals.AnkoInternals
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Shows a channel's cards in a vertical ViewPager2. List pages come from presenter into
 * handleNewsListResult, and per-card details come from shortVideoPresenter into ShortVideoView.
 * Details are kept in detailCache and handed to the host through callback for whichever card is
 * current. Video playback is paused and resumed around the fragment lifecycle only when the shared
 * player's tag matches this fragment.
 */
open class FlyCardListFragment : BaseBindingFragment<FragmentFlyCardListBinding>(), NewsFragmentWrapper.View {
    /**
     * Page counter sent with every list request; loadData reuses its current value, loadNextPage
     * raises it first, and handleNewsListResult replaces the list only while it is 1, appending
     * otherwise.
     */
    private var pageNum = 1
    private var commentDialog: NewsCommentDialog? = null
    /**
     * Set by loadNextPage and cleared at the top of handleNewsListResult, so the scroll callback
     * and the small-first-page check cannot stack requests while one page is in flight.
     */
    private var loadingMore = false
    /**
     * Captured in onPause and read in onResume to decide whether to resume the shared player.
     */
    private var wasPlaying = false
    /**
     * Raised when a video card opens SwitchDetailActivity and cleared in onResume, so the onPause
     * that runs during that transition leaves the video playing.
     */
    private var launchingDetail = false
    /**
     * Read from the "channel" argument; when it is null, loadData shows the empty view instead of
     * requesting.
     */
    private val channel by lazy { arguments?.getParcelable<ChannelBean>("channel") }
    private val presenter by lazy { NewsFragmentPresenter(context, this) }
    /**
     * Receives the results of shortVideoPresenter: detail responses and praise changes, which it
     * writes into detailCache.
     */
    private val shortVideoView by lazy { ShortVideoView() }
    private val shortVideoPresenter by lazy { NewsShortVideoFragmentPresenter(context, shortVideoView) }
    /**
     * Keyed by the card's id; a value is an ArticleDetailResult or MediaBean, or null while its
     * request is in flight. Presence of the key, not the value, marks a card as already requested.
     */
    private val detailCache by lazy { hashMapOf<String, Any?>() }
    private val adapter by lazy {
        // The lambda runs when a video card is tapped: it opens SwitchDetailActivity with the
        // video url and a shared-element transition named "view".
        FlyCardListAdapter(getVideoPlayerTag()) { view: SwitchVideo, url: String ->
            launchingDetail = true
            val option = ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity(), view, "view")
            ActivityLauncher.launchForResult(
                    this,
                    AnkoInternals.createIntent(requireActivity(), SwitchDetailActivity::class.java, arrayOf("url" to url)),
                    option
            ) {
                // Only an OK result hands the returned session back to the card view: attach,
                // restore playback, then release the session, in that order.
                if (it.resultCode == Activity.RESULT_OK) {
                    VideoSession.attach(view)
                    view.restorePlayback()
                    VideoSession.release()
                }
            }
        }
    }

    /**
     * Receives the current card's cached detail, which may be null while pending, each time
     * notifyDetailUpdated finds the key.
     */
    private var callback: ((Any?) -> Unit)? = null

    fun loadData() {
        // Requests with whatever pageNum holds now, so a reload after paging asks for that page
        // rather than page 1.
        channel?.let { presenter.requestNewsData(false, false, false, channel, pageNum) } ?: run { emptyLoad.showEmpty() }
    }

    /**
     * 判断 SwitchDetailActivity 是否处于最前面
     */
    private fun isSwitchDetailOnTop(): Boolean {
        // Compares the class of the top activity in the first running task with
        // SwitchDetailActivity; used by onPause and onResume to leave playback alone while the
        // detail screen is in front.
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val cn = am.getRunningTasks(1)[0].topActivity
        val topClassName = cn!!.className
        return topClassName == SwitchDetailActivity::class.java.name
    }

    /**
     * Drops the call while a page is loading; otherwise advances pageNum before requesting, so the
     * response is appended rather than replacing the list.
     */
    private fun loadNextPage() {
        if (loadingMore) {
            return
        }

        pageNum += 1
        loadingMore = true

        presenter.requestNewsData(false, false, false, channel, pageNum)
    }

    open fun setCallback(callback: (Any?) -> Unit) {
        this.callback = callback
    }

    /**
     * Any open dialog is dismissed first so only one exists. With no cached detail, or a null
     * placeholder, the defaults apply: comments 0, shield 1, count 0 and no page info.
     */
    fun showCommentDialog() {
        commentDialog?.let {
            it.dismiss()
            commentDialog = null
        }
        if (adapter.itemCount == 0) return
        val item = adapter.getItem(viewBinding.viewPager2.currentItem)
        val detail = detailCache[item.id]
        var isComment = 0
        var isShield = 1
        var commentCount = 0
        var pageInfo: PageInfoBean? = null
        when (detail) {
            is ArticleDetailResult -> {
                isComment = detail.isComment
                isShield = detail.isShield
                commentCount = detail.commentCount
                pageInfo = articleToPageInfo(detail)
            }
            is MediaBean -> {
                isComment = detail.isComment
                isShield = detail.isShield
                commentCount = detail.commentCount
                pageInfo = mediaToPageInfo(detail)
            }
        }
        commentDialog = NewsCommentDialog.newInstance(item.id, isComment, isShield, pageInfo)
        // The listener receives a change in count and accumulates it, e.g. a cached count of 10
        // and a change of 1 stores 11 into the detail and pushes it to callback.
        commentDialog!!.setCommentCountListener { count ->
            commentCount += count
            if (detail is ArticleDetailResult) {
                detail.setCommentCount(commentCount)
            } else if (detail is MediaBean) {
                detail.setCommentCount(commentCount)
            }
            notifyDetailUpdated(item.id)
        }
        commentDialog!!.showDialog(childFragmentManager)
    }

    /**
     * Delivered on the main thread. It calls the ShortVideoView handlers directly, so only the
     * cached detail and callback change and no praise request is sent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeItemPraiseCount(state: StateEvent) {
        handleNewsPraise(state.id, state.praiseState)
    }

    override fun getEmptyLoadX(): EmptyLoadInfo {
        return EmptyLoadInfo.startBuilder().bindTarget(viewBinding.rlEmpty).setEmptyClickListener { onClickEmptyLayout() }.build()
    }

    /**
     * Identifies this fragment's videos in the shared VideoPlayerManager: the channel alias, or
     * this instance's hash code when there is no channel.
     */
    private fun getVideoPlayerTag() = channel?.alias ?: hashCode().toString()

    /**
     * A null result shows the empty view on any page. An empty page after the first changes
     * nothing, but loadingMore is already cleared, so the next scroll can ask for the page after
     * it.
     */
    override fun handleNewsListResult(newsResult: NewsContentResult?) {
        super.handleNewsListResult(newsResult)
        loadingMore = false
        emptyLoad.showSuccess()
        newsResult?.let { result ->
            val items = result.list?.filter {
                val item = it as NewsItemBean
                // Channels of type 2 keep every item; elsewhere only items with contentType 1 and
                // mListpattern 1, or video items, become cards.
                channel?.channelType == 2 ||
                        (item.contentType == 1 && item.mListpattern == 1) ||
                        item.isVideo
            }
            if (items.isNullOrEmpty()) {
                if (pageNum == 1) {
                    emptyLoad.showEmpty()
                }
            } else {
                if (pageNum == 1) {
                    // Page 1 is passed to setList and later pages to addData.
                    adapter.setList(items)
                    // A new first page fetches the detail of the card now shown, since
                    // onPageSelected may not fire for it.
                    requestCurrentDetail()
                    scrollToVideoIfNeeded()
                    // A short first page gives the scroll callback almost nothing to trigger on,
                    // so a second page is fetched at once; e.g. 4 cards request page 2
                    // immediately.
                    if (items.size <= 5) loadNextPage()
                } else {
                    adapter.addData(items)
                }
                // Posted so the page transformer is reapplied after the pager has laid out the new
                // cards.
                postTransformRequest()
            }
        } ?: emptyLoad.showEmpty()
    }

    override fun handleError(fromCode: Boolean, message: String?, action: Int, value: String?) {

    }

    /**
     * The presenter is created lazily in its own field, so the one passed here is not kept.
     */
    override fun setPresenter(presenter: NewsFragmentWrapper.Presenter?) {

    }

    /**
     * A mark of 0 takes the cancel path; any other value takes the add path. Both pass a null
     * praise result and only the id.
     */
    private fun handleNewsPraise(id: String, mark: Int) {
        if (mark == 0) {
            shortVideoView.handleCancelPraise(null, NewsAddPraiseParams().apply { setId(id) })
        } else {
            shortVideoView.handleAddPraise(null, NewsAddPraiseParams().apply { setId(id) })
        }
    }

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        // Taps open the tapped card's news item by adapter position.
        adapter.setOnItemClickListener { _, _, position -> RouteNavigator.openNews(context, adapter.getItem(position)) }
    }

    override fun initWidget(bundle: Bundle?) {
        super.initWidget(bundle)
        val viewPager = viewBinding.viewPager2
        viewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
        // Keeps two cards bound on each side of the current one, so neighbours are ready before
        // they scroll in.
        viewPager.offscreenPageLimit = 2
        viewPager.setPageTransformer(PageTransformer())
        viewPager.adapter = adapter
        // ViewPager2's first child is its inner RecyclerView. Padding it by 96dp at the top and
        // 20dp at the bottom, with clipToPadding off, lets neighbouring cards draw inside the
        // padded area.
        val childAt = viewPager.getChildAt(0)
        if (childAt is RecyclerView) {
            childAt.clipToPadding = false
            childAt.setPadding(0, SizeUtils.dp2px(96f), 0, SizeUtils.dp2px(20f))
        }
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // 接近列表末尾时加载下一页
                if (state == ViewPager2.SCROLL_STATE_IDLE && adapter.itemCount - viewPager.currentItem < 5) {
                    loadNextPage()
                }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Stops every video before the new card's detail is requested, so the previous
                // card does not keep playing.
                VideoPlayerManager.releaseAllVideos()
                val item = adapter.getItem(viewBinding.viewPager2.currentItem)
                requestDetail(item.contentId, item.id, item.contentType)
            }
        })
    }

    override fun onBackPressed(): Boolean {
        // Back leaves full-window video first and is consumed; only otherwise does the base class
        // handle it.
        return if (VideoPlayerManager.backFromWindowFull(context)) true else super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases only when the shared player's tag is this fragment's, so videos owned by
        // another list keep playing.
        if (VideoPlayerManager.instance().playTag == getVideoPlayerTag()) {
            VideoPlayerManager.releaseAllVideos()
        }
    }

    override fun onLazyLoadResume() {
        super.onLazyLoadResume()
        loadData()
        // Shows the loading view after the request is issued; the result handler switches it to
        // success or empty.
        emptyLoad.showLoading()
    }

    override fun onPause() {
        super.onPause()
        val videoPlayer = VideoPlayerManager.instance()
        wasPlaying = videoPlayer.isPlaying
        // Playback is paused only when it was playing, no detail launch is in progress, the detail
        // screen is not on top, and the player belongs to this fragment.
        if (wasPlaying) {
            if (launchingDetail) {
                // 正在进入详情页，不暂停
            } else if (isSwitchDetailOnTop()) {
                // 详情页处于最前面，不暂停
            } else if (TextUtils.equals(videoPlayer.playTag, getVideoPlayerTag())) {
                VideoPlayerManager.onPause()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Any pending detail launch has finished by the time this fragment is resumed.
        launchingDetail = false
        // Resumes only what onPause could have paused; in every other case the current card is
        // refreshed instead.
        if (wasPlaying && !isSwitchDetailOnTop() &&
                TextUtils.equals(VideoPlayerManager.instance().playTag, getVideoPlayerTag())) {
            // 当前界面恢复焦点，恢复播放
            VideoPlayerManager.onResume()
        } else {
            scrollToVideoIfNeeded()
        }
    }

    override fun onResumeLoaded() {
        super.onResumeLoaded()
        // Re-sends the current card's cached detail so the host shows it again after returning.
        if (adapter.itemCount == 0) return
        val item = adapter.getItem(viewBinding.viewPager2.currentItem)
        notifyDetailUpdated(item.id)
    }

    override fun onClickEmptyLayout() {
        super.onClickEmptyLayout()
        loadData()
        emptyLoad.showLoading()
    }

    private fun scrollToVideoIfNeeded() {
        if (adapter.itemCount == 0) return
        val items = adapter.data
        // Reads the raw adapter data at the current position and casts it to NewsItemBean to check
        // whether it is a video.
        val item = items[viewBinding.viewPager2.currentItem] as NewsItemBean
        if (item.isVideo) {
            // Posted so the change lands after pending layout. Payload 999 is passed through for
            // the adapter to use in its partial rebind, rather than a full bind.
            viewBinding.viewPager2.post {
                // 局部刷新当前视频卡片
                adapter.notifyItemChanged(viewBinding.viewPager2.currentItem, 999)
            }
        }
    }

    private fun requestCurrentDetail() {
        // Returns early when the adapter holds no items.
        if (adapter.itemCount == 0) return
        val item = adapter.getItem(viewBinding.viewPager2.currentItem)
        requestDetail(item.contentId, item.id, item.contentType)
    }

    /**
     * Callers pass the card's contentId as cid and its id as contentId, so the cache is keyed by
     * the card id while the events and media request also carry contentId.
     */
    private fun requestDetail(cid: String, contentId: String, contentType: Int) {
        // Count and integral events are posted on every selection, including revisits of cached
        // cards.
        EventBus.getDefault().post(AddCountEvent(cid, contentType, 0))
        EventBus.getDefault().post(AddIntegralEvent(cid, contentType, 0))
        if (!detailCache.containsKey(contentId)) {
            // The null placeholder is stored before the request, so swiping back before the
            // response arrives does not send a second request.
            detailCache[contentId] = null
            if (NewsItemBean.isSubscribe(contentType)) {
                shortVideoPresenter.requestMediaDetail(MediaContentDetailParams().apply {
                    setContentId(contentId)
                    setCId(cid)
                })
            } else {
                shortVideoPresenter.requestNewsDetailResult(NewsDetailParams().apply {
                    setId(contentId)
                    setContentType(contentType)
                })
            }
        } else {
            // Already requested, so the cached value, possibly the null placeholder, goes straight
            // to callback.
            notifyDetailUpdated(contentId)
        }
    }

    private fun notifyDetailUpdated(contentId: String) {
        // Checks the key rather than the value, so a pending card sends null to callback and a
        // card never requested sends nothing.
        if (detailCache.containsKey(contentId)) {
            val any = detailCache[contentId]
            callback?.invoke(any)
        }
    }

    /**
     * Reads the stored praise state per id from AudioKeys: 1 means already praised and is
     * withdrawn; any other value adds a praise and posts count and integral events with 2 as the
     * last argument.
     */
    fun togglePraise() {
        if (adapter.itemCount == 0) return
        val item = adapter.getItem(viewBinding.viewPager2.currentItem)
        // Subscription items use the media praise calls and MEDIA_PRAISE state; all others use the
        // news praise calls and NEWS_PRAISE state.
        if (NewsItemBean.isSubscribe(item.contentType)) {
            val params = AddPraiseParams().apply { setContentId(item.id) }
            if (AudioKeys.getInstance().getState(AudioKeys.MEDIA_PRAISE, item.id) == 1) {
                shortVideoPresenter.mediaDelPraise(params)
            } else {
                shortVideoPresenter.mediaAddPraise(params)
                EventBus.getDefault().post(AddCountEvent(item.id, 0, 2))
                EventBus.getDefault().post(AddIntegralEvent(item.id, 0, 2))
            }
        } else {
            val params = NewsAddPraiseParams().apply { setId(item.id) }
            if (AudioKeys.getInstance().getState(AudioKeys.NEWS_PRAISE, item.id) == 1) {
                shortVideoPresenter.cancelPraise(params)
            } else {
                shortVideoPresenter.addPraise(params)
                EventBus.getDefault().post(AddCountEvent(item.id, 0, 2))
                EventBus.getDefault().post(AddIntegralEvent(item.id, 0, 2))
            }
        }
    }

    /**
     * Shares only a cached detail; a pending null placeholder matches neither branch, so no sheet
     * is shown.
     */
    open fun share() {
        if (adapter.itemCount == 0) return
        val item = adapter.getItem(viewBinding.viewPager2.currentItem)
        if (detailCache.containsKey(item.id)) {
            when (val detail = detailCache[item.id]) {
                is ArticleDetailResult -> ShareDialogHelper.getInstance().showShareSheetWithFlag(activity, ShareInfo.getShareInfo(detail), false)
                is MediaBean -> ShareDialogHelper.getInstance().showShareSheetWithFlag(activity, ShareInfo.getShareInfo(detail), false)
            }
        }
    }

    private fun postTransformRequest() {
        // Posted to run after the current layout pass.
        viewBinding.viewPager2.post { viewBinding.viewPager2.requestTransform() }
    }

    /**
     * A null detail yields an empty PageInfoBean; otherwise the same seven fields are copied as in
     * mediaToPageInfo.
     */
    private fun articleToPageInfo(any: ArticleDetailResult?): PageInfoBean {
        return PageInfoBean().apply {
            any?.let {
                contentType = it.contentType
                contentId = it.id
                title = it.title
                url = it.url
                publishTime = it.publishTime
                channelId = it.channelId
                channelName = it.channelName
            }
        }
    }

    /**
     * Mirrors articleToPageInfo for subscription media details.
     */
    private fun mediaToPageInfo(any: MediaBean?): PageInfoBean {
        return PageInfoBean().apply {
            any?.let {
                contentType = it.contentType
                contentId = it.id
                title = it.title
                url = it.url
                publishTime = it.publishTime
                channelId = it.channelId
                channelName = it.channelName
            }
        }
    }

    /**
     * This and the overrides below only pass through to the base behaviour of the wrapper view.
     */
    override fun handleAddFollowSubscribe(response: CommonResponse?, params: FollowMediaParams?) {
        super.handleAddFollowSubscribe(response, params)
    }

    override fun handleBannerResult(bannerResult: NewsContentResult?) {
        super.handleBannerResult(bannerResult)
    }

    override fun handleCancelFollowSubscribe(response: CommonResponse?, params: FollowMediaParams?) {
        super.handleCancelFollowSubscribe(response, params)
    }

    override fun handleChannelInfo(result: ChannelInfoResponse?) {
        super.handleChannelInfo(result)
    }

    override fun handleChannelListByCode(result: ChannelListResult?) {
        super.handleChannelListByCode(result)
    }

    override fun handleLeaderCardData(bean: LeaderHomeCardBean?) {
        super.handleLeaderCardData(bean)
    }

    override fun handleMergeEPGNewsListResult(result: NewsContentResult?) {
        super.handleMergeEPGNewsListResult(result)
    }

    override fun handleNewsLiveProgramList(response: NewsLiveProgramResponse?) {
        super.handleNewsLiveProgramList(response)
    }

    override fun handleStyleCardContents(result: NewsContentResult?) {
        super.handleStyleCardContents(result)
    }

    override fun handlerHomeBannerFlashNews(bannerResult: NewsContentResult?, flashNews: NewsContentResult?) {
        super.handlerHomeBannerFlashNews(bannerResult, flashNews)
    }

    override fun updateStyleCardData(alias: String?) {
        super.updateStyleCardData(alias)
    }

    /**
     * Inner so its handlers can write detailCache and reach the adapter and callback. Only the
     * praise and detail callbacks act; the rest have empty bodies.
     */
    inner class ShortVideoView : NewsShortVideoFragmentWrapper.View {

        override fun setPresenter(presenter: NewsShortVideoFragmentWrapper.Presenter?) {

        }

        override fun handleError(fromCode: Boolean, message: String?, action: Int, value: String?) {

        }

        override fun handleNewsListResult(result: NewsContentResult?) {

        }

        override fun handleOtherSiteInfo(result: OtherSiteResult?, href: String?) {

        }

        override fun handleAddCollect(result: NewsCollectBean?, newsId: String?) {

        }

        /**
         * Keyed by the praise params' id. Only an article detail is updated: marked praised, its
         * count taken from addPraise(true), pushed to callback, then tracked in analytics.
         */
        override fun handleAddPraise(result: NewsPraiseBean?, params: NewsAddPraiseParams?) {
            val newsId = params?.id ?: return
            val any = detailCache[newsId]
            when (any) {
                is ArticleDetailResult -> {
                    any.setIsPraise(1)
                    any.setPraiseCount(any.addPraise(true))
                    notifyDetailUpdated(newsId)
                    Analytics.getInstance().trackPraise(any.id, any.title, any.url, any.channelId,
                            any.channelName)
                }
            }
        }

        override fun handleBannerResult(bannerResult: NewsContentResult?) {

        }

        override fun handleCancelCollect(result: NewsCollectBean?, newsId: String?) {

        }

        /**
         * Reverse of handleAddPraise for article details, using addPraise(false) and without
         * analytics tracking.
         */
        override fun handleCancelPraise(result: NewsPraiseBean?, params: NewsAddPraiseParams?) {
            val newsId = params?.id ?: return
            val any = detailCache[newsId]
            when (any) {
                is ArticleDetailResult -> {
                    any.setIsPraise(0)
                    any.setPraiseCount(any.addPraise(false))
                    notifyDetailUpdated(newsId)
                }
            }
        }

        override fun handleMediaAddCollect(result: CommonResponse?, newsId: String?) {

        }

        /**
         * Media results are matched by the response's id rather than by the request params, and
         * only MediaBean entries change.
         */
        override fun handleMediaAddPraise(result: NewsPraiseBean?) {
            val newsId = result?.id ?: return
            val any = detailCache[newsId]
            when (any) {
                is MediaBean -> {
                    any.setIsPraise(1)
                    any.setPraiseCount(any.addPraise(true))
                    notifyDetailUpdated(newsId)
                    Analytics.getInstance().trackPraise(any.id, any.title, any.url, any.channelId,
                            any.channelName)
                }
            }
        }

        /**
         * Reverse of handleMediaAddPraise for media details, without analytics tracking.
         */
        override fun handleMediaDelPraise(result: NewsPraiseBean?) {
            val newsId = result?.id ?: return
            val any = detailCache[newsId]
            when (any) {
                is MediaBean -> {
                    any.setIsPraise(0)
                    any.setPraiseCount(any.addPraise(false))
                    notifyDetailUpdated(newsId)
                }
            }
        }

        override fun handleMediaDelCollect(result: CommonResponse?, newsId: String?) {

        }

        /**
         * Replaces the placeholder for this id, then notifies only if the response matches the
         * card now shown, since the user may have swiped on while it loaded.
         */
        override fun handleMediaDetail(result: MediaBean?) {
            val id = result?.id ?: ""
            detailCache[id] = result
            val item = adapter.getItem(viewBinding.viewPager2.currentItem)
            if (TextUtils.equals(item.id, id)) {
                notifyDetailUpdated(item.id)
            }
        }

        override fun handleFollowMedia(result: CommonResponse?, params: FollowMediaParams?) {

        }

        /**
         * The cache stores only the nested article detail, keyed by its id, and notifies under the
         * same current-card check as handleMediaDetail.
         */
        override fun handleNewsDetailResult(newsDetail: NewsDetailResult?) {
            val id = newsDetail?.articleDetailResult?.id ?: ""
            detailCache[id] = newsDetail?.articleDetailResult
            val item = adapter.getItem(viewBinding.viewPager2.currentItem)
            if (TextUtils.equals(item.id, id)) {
                notifyDetailUpdated(item.id)
            }
        }
    }
}
