/*
 * Shows one short video full screen, with praise, comment, share and favourite actions. The
 * article comes from one of two places. A NewsItemBean passed in the intent is copied into an
 * ArticleDetailResult when it has a video path and no price; otherwise a detail request goes
 * through presenter2 and handleNewsDetailResult stores the result. Both paths end in
 * onArticleLoaded, which posts count events, tracks the page, binds the player and builds the
 * comment dialog. Most handlers read the article through getArticleOf with !!, so they expect it
 * to be loaded already. onStart swaps in the Exo player and cache managers and onDestroy restores
 * the saved ones, while onPause and onResume pause and resume playback only when it was playing.
 */
package com.dravator.basic.main.shortvideo

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View

import app.analytics.Analytics
import app.news.comment.NewsCommentDialog
import app.tracking.TrackEvents
import app.util.PageInfoTracker
import app.util.ShareDialogHelper
import app.util.StatusBarUtils
import app.util2.EventTracker
import app.util2.Logger
import app.util2.ToastUtils2

import butterknife.BindView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.core.widget.media.XYVerticalPlayer
import com.dravator.basic.dao.logic.news.AddCollectLogic
import com.dravator.basic.dao.logic.news.CancelCollectLogic
import com.dravator.basic.dao.logic.news.NewsAddPraiseLogic
import com.dravator.basic.dao.logic.news.NewsCancelPraiseLogic
import com.dravator.basic.dao.logic.news.RequestNewsDetailLogic
import com.dravator.basic.dao.model.events.AddCollectionEvent
import com.dravator.basic.dao.model.events.AddCountEvent
import com.dravator.basic.dao.model.events.AddIntegralEvent
import com.dravator.basic.dao.model.events.CancelCollectionEvent
import com.dravator.basic.dao.model.events.PaiPraiseStateEvent
import com.dravator.basic.dao.model.others.ShareInfo
import com.dravator.basic.dao.model.params.news.AddCollectParams
import com.dravator.basic.dao.model.params.news.CancelCollectParams
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams
import com.dravator.basic.dao.model.params.news.NewsDetailParams
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams
import com.dravator.basic.dao.model.response.news.ArticleDetailResult
import com.dravator.basic.dao.model.response.news.NewsArticleBean
import com.dravator.basic.dao.model.response.news.NewsCollectBean
import com.dravator.basic.dao.model.response.news.NewsDetailResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.news.NewsPraiseBean
import com.dravator.basic.dao.model.response.subscribe.MediaBean
import com.dravator.basic.dao.presenter.subscribe.VerticalVideoPresenter
import com.dravator.basic.dao.wrapper.subscribe.VerticalVideoWrapper
import com.dravator.basic.main.R
import com.dravator.module_uar.bean.param.PageInfoBean

import app.account.AccountUtils
import com.shuyu.gsyvideoplayer.cache.ICacheManager
import com.shuyu.gsyvideoplayer.cache.CacheFactory
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.player.IPlayerManager
import com.shuyu.gsyvideoplayer.player.PlayerFactory

import app.router.RouterHelper

import org.greenrobot.eventbus.ThreadMode

import ui.dialog.LoadingDialog
import player.VideoPlayerManager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager

@Route(path = "/main/shortVideoSingleDetail")
class ShortVideoSingleDetailActivity : BaseActivity<VerticalVideoPresenter>(), VerticalVideoWrapper.View,
    XYVerticalPlayer.ViewClickActionInterface {

    /**
     * Autowired from the route's extras; loadIntentData overwrites it with the passed item's id
     * when a NewsItemBean is present. It is the id sent in the detail, praise and favourite
     * requests.
     */
    @Autowired
    @JvmField
    var contentId: String? = null

    /**
     * Starts at 0 and, like contentId, is replaced by the passed item's type; it goes out with the
     * detail request and the count events.
     */
    @Autowired
    @JvmField
    var contentType = 0

    @JvmField
    var dialog: LoadingDialog? = null
    /**
     * Stays null until the share sheet sends its first cancel-favourite request.
     */
    @JvmField
    var collectId: String? = null
    /**
     * Either supplied through setPresenter or created in initView2, and cleared in onDestroy after
     * destroy(). Request methods call it with !!, so they throw once onDestroy has run.
     */
    @JvmField
    var presenter2: VerticalVideoWrapper.Presenter? = null

    /**
     * Null until loadIntentData builds it or handleNewsDetailResult stores it; any
     * getArticleOf(this)!! read throws while it is null.
     */
    @JvmField
    var article: ArticleDetailResult? = null
    /**
     * Built lazily by ensureCommentDialog and reset in onArticleLoaded, so each loaded article
     * gets a dialog with its own id.
     */
    @JvmField
    var commentDialog: NewsCommentDialog? = null
    /**
     * Read from the "newsItemBean" extra; bindVideoData hands its articleBean to the player
     * whenever it is present.
     */
    @JvmField
    var newsItem: NewsItemBean? = null

    /**
     * Holds the manager that was active before the first swap to Exo, so that releaseManagers can
     * put its class back.
     */
    @JvmField
    var playerManager: IPlayerManager? = null
    @JvmField
    var cacheManager: ICacheManager? = null

    /**
     * Bound by ButterKnife from the layout; any access before binding throws because it is
     * lateinit.
     */
    @BindView(R.id.video_player)
    lateinit var videoPlayer: XYVerticalPlayer

    /**
     * When true, the next onResume clears it and skips resuming playback that one time.
     */
    @JvmField
    var skipResume = false
    /**
     * Recorded in onPause; onResume resumes playback only if this is true.
     */
    @JvmField
    var playingBeforePause = false

    /**
     * Display only: the stored commentCount stays the same, so a stored 12 with an addition of 3
     * shows 15.
     */
    private fun updateCommentCount(addition: Int) {
        val newCount = getArticleOf(this)!!.commentCount + addition
        videoPlayer.setCommentCount(newCount)
    }

    /**
     * onNewIntent runs this again, so presenter2 is created only when it is missing. Injection
     * sets contentId and contentType first, before loadIntentData may replace them.
     */
    override fun initView2() {
        StatusBarUtils.setNavigationBarColor(this, Color.BLACK)
        StatusBarUtils.setNavigationIconsLight(this)
        RouterHelper.getInstance().inject(this)
        if (presenter2 == null) {
            presenter2 = VerticalVideoPresenter(getContextOf(this), this)
        }
        presenter2!!.setContentType(1)
        loadIntentData()
        setupVideoPlayer()
    }

    // Switches to the Exo player and cache, keeping the previous managers for releaseManagers
    fun initManagers() {
        // Without the null check, a second onStart would save the Exo classes, and releaseManagers
        // could no longer restore the originals.
        if (playerManager == null) {
            playerManager = PlayerFactory.getPlayManager()
            cacheManager = CacheFactory.getCacheManager()
        }
        // These factory settings are global, so they apply to every player created afterwards, not
        // just this screen's.
        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
        CacheFactory.setCacheManager(ExoPlayerCacheManager::class.java)
    }

    /**
     * The answer comes back through handleNewsDetailResult. handleError matches failures of this
     * request by RequestNewsDetailLogic's class name.
     */
    fun requestDetail() {
        val params = NewsDetailParams()
        params.id = contentId
        params.contentType = contentType
        presenter2!!.requestNewsDetailResult(params)
    }

    override fun backClick(view: View) {
        finish()
    }

    /**
     * The passed item is used only when it has an article with a non-empty video path and a
     * payAmount of 0 or less. Otherwise the full detail is requested, e.g. for a paid item with
     * payAmount 3.0, using the item's id and type, or the autowired ones when no item was passed.
     */
    fun loadIntentData() {
        newsItem = intent.getParcelableExtra<NewsItemBean>("newsItemBean")
        var article2: NewsArticleBean? = null
        newsItem?.let { item ->
            article2 = item.articleBean
            contentId = item.id
            contentType = item.contentType
        }
        if (newsItem == null || article2 == null || TextUtils.isEmpty(article2!!.moVideoPath) || article2!!.payAmount > 0.0) {
            requestDetail()
            return
        }
        // Only the fields below are copied. The rest, such as url, channelId, channelName,
        // isCollect and isShield, keep whatever a new ArticleDetailResult starts with, and page
        // tracking and the comment dialog see those values on this path.
        val ad = ArticleDetailResult()
        ad.id = contentId
        ad.contentType = contentType
        ad.mCoverImg_s = article2!!.coverImg_s
        ad.moVideoPath = article2!!.moVideoPath
        ad.payAmount = article2!!.payAmount
        ad.isPaid = article2!!.isPaid
        ad.description = article2!!.description
        // The detail title comes from longTitle, not from a plain title field.
        ad.title = article2!!.longTitle
        ad.userName = article2!!.userName
        ad.createtime = article2!!.createtime
        ad.publishTime = article2!!.publishTime
        ad.openPraise = article2!!.openPraise
        ad.praiseCount = article2!!.praiseCount
        ad.isPraise = article2!!.isPraise
        ad.commentCount = article2!!.commentCount
        ad.isComment = article2!!.isComment
        ad.shareCount = article2!!.shareCount
        article = ad
        // Posting to the player defers onArticleLoaded until after initView2 returns, so
        // setupVideoPlayer's callbacks are set before bindVideoData starts playback.
        videoPlayer.post {
            notifyArticleReady(this)
        }
    }

    override fun commentClick(view: View) {
        showCommentDialog()
    }

    /**
     * With no article this returns an empty PageInfoBean. getPageInfoOf rebuilds it on every call,
     * so it always follows the current article.
     */
    fun buildPageInfo(): PageInfoBean {
        val p = PageInfoBean()
        article?.let {
            p.setContentType(it.contentType)
            p.setContentId(it.id)
            p.setTitle(it.title)
            p.setUrl(it.url)
            p.setPublishTime(it.publishTime)
            p.setChannelId(it.channelId)
            p.setChannelName(it.channelName)
        }
        return p
    }

    /**
     * Needs a non-null article; both callers check for one first. Clearing commentDialog before
     * ensureCommentDialog makes sure that, after onNewIntent, the dialog carries the new article's
     * id and not the old one.
     */
    fun onArticleLoaded() {
        EventBus.getDefault().post(
            AddCountEvent(
                getArticleOf(this)!!.id, contentType, 0
            )
        )
        EventBus.getDefault().post(
            AddIntegralEvent(getArticleOf(this)!!.id, contentType, 0)
        )
        PageInfoTracker.trackPageEvent(getPageInfoOf(this))
        bindVideoData(getArticleOf(this)!!)
        commentDialog = null
        ensureCommentDialog()
    }

    fun refreshPraiseView() {
        videoPlayer.setPraiseState(getArticleOf(this)!!.praiseCount, getArticleOf(this)!!.isPraise)
    }

    fun ensureCommentDialog() {
        // The dialog is built once per loaded article and only after an article exists. With no article it stays
        // null, and showCommentDialog would throw on the !! call.
        if (commentDialog == null) {
            getArticleOf(this)?.let {
                commentDialog = NewsCommentDialog.newInstance(
                    it.id, it.isComment, it.isShield, getPageInfoOf(this)
                )
                // The dialog reports comment changes here, and the player's count follows them.
                commentDialog?.setCommentCountListener { addition -> updateCommentCount(addition) }
            }
        }
    }

    override fun getContentView(): Int {
        return R.layout.activity_short_video_single_detail
    }

    /**
     * The progress view is shown on completion, on stop and on start errors, and hidden on resume
     * and once prepared. onClickStartIcon picks between the two from isPlaying as it reads at the
     * moment of the callback.
     */
    fun setupVideoPlayer() {
        videoPlayer.startButton.visibility = View.GONE
        videoPlayer.topLayout.visibility = View.VISIBLE
        StatusBarUtils.addStatusBarPadding(getContextOf(this), videoPlayer.topLayout)
        videoPlayer.setVideoAllCallBack(object : GSYSampleCallBack() {
            override fun onAutoComplete(url: String?, vararg objects: Any?) {
                Logger.log(this.hashCode().toString() + "onAutoComplete: ")
                videoPlayer.progress.visibility = View.VISIBLE
            }

            override fun onClickBlank(url: String?, vararg objects: Any?) {
                Logger.log(this.hashCode().toString() + "onClickBlank: ")
            }

            override fun onClickResume(url: String?, vararg objects: Any?) {
                Logger.log(this.hashCode().toString() + "onClickResume: ")
                videoPlayer.progress.visibility = View.GONE
            }

            override fun onClickStartError(url: String?, vararg objects: Any?) {
                super.onClickStartError(url, *objects)
                Logger.log(this.hashCode().toString() + "onClickStartError: ")
                videoPlayer.progress.visibility = View.VISIBLE
            }

            override fun onClickStartIcon(url: String?, vararg objects: Any?) {
                Logger.log(this.hashCode().toString() + "onClickStartIcon: ")
                if (videoPlayer.gsyVideoManager.isPlaying) {
                    videoPlayer.progress.visibility = View.VISIBLE
                } else {
                    videoPlayer.progress.visibility = View.GONE
                }
            }

            override fun onClickStartThumb(url: String?, vararg objects: Any?) {
                Logger.log(this.hashCode().toString() + "onClickStartThumb: ")
            }

            override fun onClickStop(url: String?, vararg objects: Any?) {
                super.onClickStop(url, *objects)
                Logger.log(this.hashCode().toString() + "onClickStop: ")
                videoPlayer.progress.visibility = View.VISIBLE
            }

            override fun onPlayError(url: String?, vararg objects: Any?) {
                Logger.log(this.hashCode().toString() + "onPlayError: ")
            }

            override fun onPrepared(url: String?, vararg objects: Any?) {
                Logger.log(this.hashCode().toString() + "onPrepared: ")
                videoPlayer.progress.visibility = View.GONE
            }

            override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
                super.onQuitFullscreen(url, *objects)
                // Leaving fullscreen brings back the top bar with its back control.
                videoPlayer.topLayout.visibility = View.VISIBLE
            }

            override fun onStartPrepared(url: String?, vararg objects: Any?) {
                super.onStartPrepared(url, *objects)
                Logger.log(this.hashCode().toString() + "onStartPrepared: ")
            }
        })
    }

    /**
     * Setting isCollect to 1 makes the next toggle in the share sheet send a cancel. Both events
     * are keyed by contentId.
     */
    override fun handleAddCollect(bean: NewsCollectBean) {
        getArticleOf(this)!!.isCollect = 1
        ToastUtils2.show(getString(R.string.coll_success))
        EventBus.getDefault().post(AddCollectionEvent(contentId))
        EventBus.getDefault().post(AddIntegralEvent(contentId, 0, 16))
    }

    /**
     * Setting isPraise to 1 makes the next praiseClick send a cancel; refreshPraiseView then shows
     * the article's count and state.
     */
    override fun handleAddPraise(bean: NewsPraiseBean) {
        getArticleOf(this)!!.let {
            it.addPraise(true)
            it.isPraise = 1
        }
        refreshPraiseView()
    }

    /**
     * Posts the collectId that onCollectChanged set just before sending the cancel request.
     */
    override fun handleCancelCollect(bean: NewsCollectBean) {
        getArticleOf(this)!!.isCollect = 0
        ToastUtils2.show(getString(R.string.coll_cancel))
        EventBus.getDefault().post(CancelCollectionEvent(collectId))
    }

    override fun handleCancelPraise(bean: NewsPraiseBean) {
        getArticleOf(this)!!.let {
            it.addPraise(false)
            it.isPraise = 0
        }
        refreshPraiseView()
    }

    /**
     * Shows msg only when the tag equals, ignoring case, one of five request class names; other
     * tags are ignored. A null tag fails the first three checks and then throws at tag!!.
     */
    override fun handleError(s: Boolean, tag: String?, code: Int, msg: String?) {
        if (RequestNewsDetailLogic::class.java.name.equals(tag, ignoreCase = true)) {
            ToastUtils2.show(msg)
        } else if (AddCollectLogic::class.java.name.equals(tag, ignoreCase = true)) {
            ToastUtils2.show(msg)
        } else if (CancelCollectLogic::class.java.name.equals(tag, ignoreCase = true)) {
            ToastUtils2.show(msg)
        } else if (
            tag!!.equals(
                NewsAddPraiseLogic::class.java.name, ignoreCase = true
            )
        ) {
            ToastUtils2.show(msg)
        } else if (
            tag.equals(
                NewsCancelPraiseLogic::class.java.name, ignoreCase = true
            )
        ) {
            ToastUtils2.show(msg)
        }
    }

    /**
     * A null articleDetailResult clears article and skips onArticleLoaded, so the player stays
     * unbound.
     */
    override fun handleNewsDetailResult(result: NewsDetailResult) {
        article = result.articleDetailResult
        article?.let {
            onArticleLoaded()
        }
    }

    /**
     * Returns at once when isTopActivity() is true. A negative comment or praise count means no
     * change, and the share count is applied only above zero. For example, commentCount -1 with
     * praiseCount 5 updates only praise. Applying any change needs a loaded article.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleState(event: PaiPraiseStateEvent) {
        if (isTopActivity()) return
        if (event.commentCount >= 0) {
            getArticleOf(this)!!.commentCount = event.commentCount
            videoPlayer.setCommentState(
                event.commentCount, getArticleOf(this)!!.isComment, getArticleOf(this)!!.isShield
            )
        }
        if (event.praiseCount >= 0) {
            getArticleOf(this)!!.praiseCount = event.praiseCount
            getArticleOf(this)!!.isPraise = event.isPraise
            videoPlayer.setPraiseState(getArticleOf(this)!!.praiseCount, getArticleOf(this)!!.isPraise)
        }
        if (event.shareCount > 0) {
            getArticleOf(this)!!.shareCount = event.shareCount
            videoPlayer.setShareCount(getArticleOf(this)!!.shareCount)
        }
    }

    /**
     * setUpLazy prepares the source, and the performClick at the end starts playback right away.
     */
    fun bindVideoData(article: ArticleDetailResult) {
        videoPlayer.setItemId(article.id)
        videoPlayer.isLooping = true
        videoPlayer.setPlayTag(article.id)
        videoPlayer.loadCoverImage(article.mCoverImg_s, R.drawable.vc_default_image_9_16)
        videoPlayer.setUpLazy(article.moVideoPath, true, null, null, null)
        videoPlayer.setDetailed(false)
        // Even when the detail was requested, the player still gets the passed item's articleBean
        // if there is one.
        newsItem?.let { videoPlayer.setArticleBean(it.articleBean) }
        videoPlayer.setArticleDetail(article)
        videoPlayer.setViewClickActionInterface(this)
        videoPlayer.isAutoFullWithSize = true
        videoPlayer.setShowPauseCover(true)
        videoPlayer.isReleaseWhenLossAudio = true
        videoPlayer.isShowFullAnimation = false
        videoPlayer.setIsTouchWiget(false)
        // For example, payAmount 2.5 with isPaid 0 gives hasSub true, isSub false and the price
        // text "2.5".
        val hasSub = article.payAmount > 0
        val isSub = article.isPaid > 0
        videoPlayer.setPayState(
            hasSub, isSub, "" + article.payAmount, article.contentType, article.id
        )
        videoPlayer.startButton.performClick()
    }

    // Restores the player and cache managers saved in initManagers
    fun releaseManagers() {
        // Both values come from initManagers in onStart; without an earlier onStart the !! calls
        // throw.
        PlayerFactory.setPlayManager(playerManager!!.javaClass)
        CacheFactory.setCacheManager(cacheManager!!.javaClass)
    }

    fun showCommentDialog() {
        ensureCommentDialog()
        commentDialog!!.showDialog(supportFragmentManager)
    }

    override fun onBackPressed() {
        // When backFromWindowFull returns true, the press is consumed and the activity stays open.
        if (VideoPlayerManager.backFromWindowFull(context)) return
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // All videos are released only when AccountUtils.isActive() is false.
        if (!AccountUtils.isActive()) VideoPlayerManager.releaseAllVideos()
        PageInfoTracker.trackPageDuration(getPageInfoOf(this), 1.0, enterTime)
        article?.let {
            // Ends the page-duration span that onResume opens with true.
            Analytics.getInstance().trackPageDuration(
                false, it.id, it.title, it.url, it.channelId, it.channelName
            )
        }
        presenter2?.let {
            it.destroy()
            presenter2 = null
        }
        // Runs last so the Exo factories stay in place for the release above.
        releaseManagers()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent comes first so that the injection and loadIntentData inside initView2 read the
        // new extras.
        setIntent(intent)
        initView2()
    }

    override fun onPause() {
        super.onPause()
        dialog?.dismiss()
        // Pausing only when playing means onResume will not start a video the user had paused.
        playingBeforePause = VideoPlayerManager.instance().isPlaying
        if (playingBeforePause) {
            VideoPlayerManager.onPause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (skipResume) {
            skipResume = false
        } else if (playingBeforePause) {
            VideoPlayerManager.onResume()
        }
        article?.let {
            Analytics.getInstance().trackPageDuration(
                true, it.id, it.title, it.url, it.channelId, it.channelName
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the Exo factories are in place before any playback on this
        // screen.
        initManagers()
    }

    override fun oneClick() {
        videoPlayer.startButton.performClick()
    }

    /**
     * The choice between cancel and add depends on the local isPraise, which changes only in
     * handleAddPraise and handleCancelPraise.
     */
    override fun praiseClick(view: View) {
        val params = NewsAddPraiseParams()
        params.id = contentId
        if (getArticleOf(this)!!.isPraise == 1) {
            presenter2!!.cancelPraise(params)
        } else {
            presenter2!!.addPraise(params)
            getArticleOf(this)?.let {
                EventBus.getDefault().post(
                    AddIntegralEvent(it.id, 0, 2)
                )
                Analytics.getInstance().trackPraise(
                    it.id, it.title, it.url, it.channelId, it.channelName
                )
            }
        }
        // isPraise is read as it stands after the request call; with an asynchronous response it
        // still holds the value from before the tap.
        PageInfoTracker.trackPageViewWithFlag(
            getArticleOf(this)!!.isPraise == 0, getPageInfoOf(this)
        )
        EventTracker.recordLogin()
    }

    override fun shareClick(view: View) {
        val shareInfo = ShareInfo.getShareInfo(getArticleOf(this))
        shareInfo.setmListPattern(8)
        // ShareDialogHelper is a single shared instance, so each click replaces the listener set
        // by the last one.
        ShareDialogHelper.getInstance().setDialogListener(
            object : ShareDialogHelper.ShareDialogListener {
                // status is not read; the toggle follows the article's isCollect, where 1 sends a
                // cancel and any other value sends an add. The tracking below reads isCollect
                // before any response updates it, so isCollect != 1 is true for an add.
                override fun onCollectChanged(status: Int) {
                    if (getArticleOf(this@ShortVideoSingleDetailActivity)!!.isCollect == 1) {
                        // The removed favourite is named in the event that handleCancelCollect posts.
                        collectId = contentId
                        val params = CancelCollectParams()
                        params.setContentIds(contentId)
                        getPresenterOf(this@ShortVideoSingleDetailActivity)!!.cancelCollect(params)
                    } else {
                        val params = AddCollectParams()
                        params.setContentId(contentId)
                        getPresenterOf(this@ShortVideoSingleDetailActivity)!!.addCollect(params)
                        PageInfoTracker.clearPageInfo(getPageInfoOf(this@ShortVideoSingleDetailActivity))
                    }
                    getArticleOf(this@ShortVideoSingleDetailActivity)?.let { article ->
                        Analytics.getInstance().trackFavorite(
                            article.isCollect != 1, article.id, article.title, article.url,
                            article.channelId, article.channelName
                        )
                        EventTracker.recordAppOpen()
                        TrackEvents.trackCollection(
                            getContextOf(this@ShortVideoSingleDetailActivity), article.channelName,
                            article.sourceName,
                            article.author, "", "", "",
                            "" + article.originalOrNot, "" + article.contentType,
                            article.title, article.id, "首页新闻页",
                            article.publishTime, article.isCollect == 1
                        )
                    }
                }

                override fun onDismiss() {
                    // Adds one on each call, e.g. 7 becomes 8, changing only the stored and
                    // displayed local count; no request is sent from here.
                    val shareCount = getArticleOf(this@ShortVideoSingleDetailActivity)!!.shareCount
                    getArticleOf(this@ShortVideoSingleDetailActivity)!!.shareCount = shareCount + 1
                    videoPlayer.setShareCount(getArticleOf(this@ShortVideoSingleDetailActivity)!!.shareCount)
                }
            })
        ShareDialogHelper.getInstance().showShareSheetWithFlag(activity, shareInfo, false)
    }

    override fun setPresenter(presenter: VerticalVideoWrapper.Presenter) {
        // initView2 keeps a presenter set here, because it creates one only when presenter2 is
        // null.
        this.presenter2 = presenter
    }

    override fun isEventBus(): Boolean = true

    override fun isStatusBarTransparent(): Boolean = true

    override fun afterReleaseStopTracking(completedMillis: Long) {}

    override fun onActionViewClick(v: View?) {
        super.onActionViewClick(v)
    }

    override fun onSecondaryViewClick(v: View?) {
        super.onSecondaryViewClick(v)
    }

    override fun followClick(view: View) {}

    override fun handleAddComment(commentResponse: CommonResponse) {}

    override fun handleDeletePai(response: CommonResponse) {}

    override fun handleFollowMedia(response: CommonResponse, params: FollowMediaParams) {}

    override fun handleMediaAddPraise(bean: NewsPraiseBean) {}

    override fun handleMediaContentDetail(bean: MediaBean) {}

    override fun handleMediaDelPraise(bean: NewsPraiseBean) {}

    override fun mediaClick(view: View?) {}

    override fun startTracking() {}

    override fun stopTracking() {}

    /**
     * These helpers take the activity explicitly. getArticleOf may return null, and most callers
     * unwrap it with !!.
     */
    companion object {
        @JvmStatic
        fun notifyArticleReady(activity: ShortVideoSingleDetailActivity) {
            activity.onArticleLoaded()
        }

        /**
         * Returns the field as it stands, so a result read before loading is null.
         */
        @JvmStatic
        fun getArticleOf(activity: ShortVideoSingleDetailActivity): ArticleDetailResult? {
            return activity.article
        }

        @JvmStatic
        fun getPresenterOf(activity: ShortVideoSingleDetailActivity): VerticalVideoWrapper.Presenter? {
            return activity.presenter2
        }

        @JvmStatic
        fun getPageInfoOf(activity: ShortVideoSingleDetailActivity): PageInfoBean {
            return activity.buildPageInfo()
        }

        @JvmStatic
        fun getContextOf(activity: ShortVideoSingleDetailActivity): Context {
            return activity.context
        }
    }
}
