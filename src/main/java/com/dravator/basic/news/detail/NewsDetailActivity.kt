/*
 * Shows one news article by first taking its content id and type from route extras or a parcelled
 * list item, then requesting the detail through detailPresenter. The result fills the bottom bar,
 * the detail fragment, the ad banner and the paged comment list. When the intent carries a free
 * linkType 0 article with a URL, a fragment is built from those fields at once (isDirectLink)
 * while the full detail still loads. Comments load only after both the detail has arrived and the
 * web page has reported finishing, whichever happens second. Praise, collect and comment results
 * come back through the View callbacks, which update the bar or list rows and post EventBus
 * events; audio reading goes through the ListAudioPlayer shared via VideoPlayerManager.
 */
package com.dravator.basic.news.detail

import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smart.refresh.layout.api.RefreshLayout

import app.util.BrowseHistoryRecorder
import app.util.BusinessApi
import app.util.PageInfoTracker
import app.util.RouteNavigator
import app.util.ShareDialogHelper
import app.util.SpeechManager
import app.util.StatusBarUtils

import butterknife.BindView
import butterknife.OnClick

import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ConvertUtils
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.quick.qt.analytics.QtTrackAgent
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.dravator.basic.common.widget.CustomerScrollView
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.core.widget.BottomBar
import com.dravator.basic.core.widget.CommentDialog
import com.dravator.basic.core.widget.media.ListAudioPlayer
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.logic.news.AddCollectLogic
import com.dravator.basic.dao.logic.news.CancelCollectLogic
import com.dravator.basic.dao.logic.news.NewsAddPraiseLogic
import com.dravator.basic.dao.logic.news.NewsCancelPraiseLogic
import com.dravator.basic.dao.logic.news.RequestNewsDetailLogic
import com.dravator.basic.dao.model.events.AddCollectionEvent
import com.dravator.basic.dao.model.events.AddCountEvent
import com.dravator.basic.dao.model.events.AddIntegralEvent
import com.dravator.basic.dao.model.events.CancelCollectionEvent
import com.dravator.basic.dao.model.events.ReadCountEvent
import com.dravator.basic.dao.model.events.StateEvent
import com.dravator.basic.dao.model.others.ShareInfo
import com.dravator.basic.dao.model.params.news.AddCollectParams
import com.dravator.basic.dao.model.params.news.AddCommentParams
import com.dravator.basic.dao.model.params.news.CancelCollectParams
import com.dravator.basic.dao.model.params.news.CommentListParams
import com.dravator.basic.dao.model.params.news.GetArticlesTxtInfoParams
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams
import com.dravator.basic.dao.model.params.news.NewsDetailParams
import com.dravator.basic.dao.model.params.news.NormalCommentPraiseParams
import com.dravator.basic.dao.model.response.ad.AdListRes
import com.dravator.basic.dao.model.response.news.ArticleDetailResult
import com.dravator.basic.dao.model.response.news.CommentActionBean
import com.dravator.basic.dao.model.response.news.CommentBean
import com.dravator.basic.dao.model.response.news.CommentListResult
import com.dravator.basic.dao.model.response.news.GetArticlesTxtInfoResponse
import com.dravator.basic.dao.model.response.news.NewsArticleBean
import com.dravator.basic.dao.model.response.news.NewsCollectBean
import com.dravator.basic.dao.model.response.news.NewsDetailResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.news.NewsPraiseBean
import com.dravator.basic.dao.presenter.news.NewsDetailActivityPresenter
import com.dravator.basic.dao.wrapper.news.NewsDetailActivityWrapper
import com.dravator.basic.news.R
import com.dravator.basic.news.R2
import com.dravator.basic.news.fragment.NewsDetailFragment
import com.dravator.module_uar.bean.param.PageInfoBean
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator

import app.channel.IntegralHelper

import adapter.AdBannerAdapter
import app.news.adapter.CommentChildAdapter

import io.reactivex.disposables.Disposable

import java.io.File

import app.tracking.TrackEvents

import org.greenrobot.eventbus.ThreadMode

import app.analytics.Analytics

import player.MediaType2
import player.VideoPlayerManager

import app.util2.DensityUtil
import app.util2.EventTracker
import app.util2.ImageLoader
import app.util2.Logger
import app.util2.NetworkUtils
import app.util2.NightModeManager
import app.util2.ToastUtils2
import app.util2.UrlUtils

import com.google.android.material.color.MaterialColors

import app.user.UserManager

import app.account.AccountUtils

import app.bridge.WebNavigator

import org.greenrobot.eventbus.Subscribe

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter

import app.api.AppConstants

import event.CommentPraiseEvent

import com.google.android.material.transition.platform.MaterialContainerTransform

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import comment.CommentPresenter

@Route(path = "/news/webDetail")
class NewsDetailActivity : BaseActivity<NewsDetailActivityPresenter>(),
    NewsDetailActivityWrapper.View, CommentPresenter.CommentView, CommentPresenter.PraiseView {

    @JvmField @BindView(R2.id.appbar_layout) var appbar_layout: AppBarLayout? = null
    @JvmField @BindView(R2.id.right_btn) var rightBtn: ImageButton? = null
    @JvmField @BindView(R2.id.left_btn) var left_btn: ImageButton? = null
    @JvmField @BindView(R2.id.frame_layout) var frameLayout: FrameLayout? = null

    /**
     * These four are set by the generated Autowired injector; initIntentData can then override
     * contentId and contentType from the newsItemBean extra, and the channel fields when the
     * item's article bean has non-empty values.
     */
    @JvmField @Autowired(name = "contentId") var contentId: String? = null
    @JvmField @Autowired(name = "contentType") var contentType: Int = 0
    @JvmField @Autowired var channelId: String? = null
    @JvmField @Autowired var channelName: String? = null
    /**
     * Set first from the intent's article bean (0 when there is none) and later from the detail's
     * isComment; it is passed to the comment adapter and the bottom bar and read by
     * updateCommentLayout.
     */
    @JvmField var commentEnabled: Int = 0
    @JvmField var articleDetail: ArticleDetailResult? = null
    @JvmField var newsItem: NewsItemBean? = null
    /**
     * This is the largest scrollY seen so far, in px; it only grows, and getScrollProportion
     * divides it by the scrollable height for linkType 0.
     */
    @JvmField var scrollDistance: Double = 0.0
    /**
     * Row index of the comment whose children were last requested; handHideCommentListV2 writes
     * the returned children into that same row.
     */
    var commentPosition: Int = 0
    /**
     * Read from the "isFromShare" intent extra with default 0 and reported as the is_share page
     * property.
     */
    var isFromShare: Int = 0
    /**
     * Read-integral task returned by IntegralHelper; any earlier one is disposed before a new one
     * is stored in initView2, and onDestroy disposes the last.
     */
    var subscription: Disposable? = null
    /**
     * Holds a poster question asked through jsBridgeShareNeedPoster before any share info existed;
     * handleNewsDetailResult answers it once the detail is stored.
     */
    @JvmField var posterCallback: ((Boolean) -> Unit)? = null
    /**
     * Name of the first ad item, sent with the one-time ad exposure event in onBannerScrolled.
     */
    var adName: String? = null

    @JvmField @BindView(R2.id.banner) var banner: Banner<*, *>? = null
    @JvmField @BindView(R2.id.ic_audio) var icAudio: ImageButton? = null
    @JvmField @BindView(R2.id.ll_search) var ll_search: View? = null
    @JvmField @BindView(R2.id.content_view) var contentView: LinearLayout? = null

    @JvmField @BindView(R2.id.rl_news_container) var rl_news_container: RelativeLayout? = null
    @JvmField @BindView(R2.id.mRefreshLayout) var mRefreshLayout: SmartRefreshLayout? = null
    @JvmField @BindView(R2.id.scroll_view) var scrollView: CustomerScrollView? = null
    @JvmField @BindView(R2.id.tvNoComment) var tvNoComment: TextView? = null
    @JvmField @BindView(R2.id.recycler_view_comment) var recyclerViewComment: LRecyclerView? = null
    @JvmField @BindView(R2.id.rlCommentLayout) var rlCommentLayout: LinearLayout? = null
    @JvmField @BindView(R2.id.bottom_bar) var mBottomBar: BottomBar? = null
    @JvmField @BindView(R2.id.rlReward) var rlReward: RelativeLayout? = null

    @JvmField @BindView(R2.id.emptyLayout)
    var emptyLayout: EmptyLayout? = null
    @JvmField @BindView(R2.id.link_frame_layout) var linkFrameLayout: FrameLayout? = null

    var addCollectParams: AddCollectParams? = null
    var praiseParams: NewsAddPraiseParams? = null
    var cancelCollectParams: CancelCollectParams? = null
    var detailFragment: NewsDetailFragment? = null
    var detailPresenter: NewsDetailActivityWrapper.Presenter? = null
    /**
     * Copied from the detail. 0 puts the fragment in frame_layout and uses its height as the
     * comment threshold; any other value uses link_frame_layout, and getScrollProportion then
     * takes the fragment's own scrollProp.
     */
    var linkType: Int = 0
    /**
     * Top-level comment total shown in the bottom bar: taken from the detail, raised by one for
     * each new top-level comment and replaced by the total returned from the comment page.
     */
    var commentCount: Int = 0
    var commentPresenter: CommentPresenter? = null
    var commentAdapter: LRecyclerViewAdapter? = null
    var commentListAdapter: CommentChildAdapter<CommentBean>? = null
    /**
     * Set when initIntentData has already built the fragment from intent fields; a failed or empty
     * detail then leaves the error page hidden, and handleNewsDetailResult does not rebuild the
     * fragment.
     */
    var isDirectLink: Boolean = false
    /**
     * Together with webPageFinished, this gates the first loadComments call: whichever of the
     * detail or the web page arrives second triggers it.
     */
    var detailLoaded: Boolean = false
    var webPageFinished: Boolean = false
    /**
     * Created with the looper of the thread that builds the activity; it runs the
     * restoreScrollPosition polls, and all its callbacks are removed on each touch-up and in
     * onDestroy.
     */
    var handler: Handler? = Handler()
    /**
     * These two hold consecutive scrollY readings; restoreScrollPosition treats two equal readings
     * as a finished scroll.
     */
    var scrollYCurrent: Int = 0
    var lastScrollY: Int = 0
    /**
     * The ad exposure is reported at most once per activity, since adExposed is set after the
     * first report and is never cleared.
     */
    var adRequestId: String? = null
    var adExposed: Boolean = false
    @JvmField @BindView(R2.id.lottieAnimationView) var lottieAnimationView: LottieAnimationView? = null

    // 试听逻辑
    var articleItem: NewsItemBean? = null
    var referer_page_name: String? = null

    /**
     * Keeps the headset icon in step with the shared audio player: close, end and pause restore
     * the idle icon, while begin and start show the playing icon only when the player's current
     * item has newsItem's id.
     */
    @JvmField var playerListener: ListAudioPlayer.AudioPlayStateListener? = object : ListAudioPlayer.AudioPlayStateListener {
        override fun onClose() {
            icAudio?.setImageResource(R.drawable.vc_headset_new)
        }
        override fun onEnd() {
            icAudio?.setImageResource(R.drawable.vc_headset_new)
        }
        override fun onPause() {
            icAudio!!.setImageResource(R.drawable.vc_headset_new)
        }
        override fun onBegin() {
            if (VideoPlayerManager.getInstance().audioPlayer != null) {
                val listAudioPlayer = VideoPlayerManager.getInstance().audioPlayer
                // playPosition must be a valid index into playList before the item is read and
                // cast to NewsItemBean.
                if (listAudioPlayer.playList != null && listAudioPlayer.playList.size > listAudioPlayer.playPosition) {
                    val newsItemBean = listAudioPlayer.playList[listAudioPlayer.playPosition] as NewsItemBean?
                    if (newsItemBean != null && TextUtils.equals(newsItemBean.id, newsItem!!.id)) {
                        showVoicePlaying()
                    }
                }
            }
        }
        override fun onStart() {
            val audioPlayer = VideoPlayerManager.getInstance().audioPlayer
            if (audioPlayer != null && audioPlayer.playList != null && audioPlayer.playList.size > audioPlayer.playPosition) {
                val newsItemBean = audioPlayer.playList[audioPlayer.playPosition] as NewsItemBean?
                if (newsItemBean != null && TextUtils.equals(newsItemBean.id, newsItem!!.id)) {
                    showVoicePlaying()
                }
            }
        }
    }

    /**
     * Every detailPresenter!! call below needs this to have been called first; initView2 already
     * uses it.
     */
    override fun setPresenter(presenter: NewsDetailActivityWrapper.Presenter?) {
        this.detailPresenter = presenter
    }

    override fun isEventBus(): Boolean {
        return true
    }

    /**
     * Sets up the screen, and onNewIntent calls it again for a new intent. It wires the bottom bar
     * actions, injects the route extras, reads the intent, starts the detail request and the
     * read-integral task, and installs the scroll touch watcher. The bottom bar callbacks each
     * return early until articleDetail exists, so taps made before the detail arrives are ignored.
     */
    override fun initView2() {
        left_btn!!.visibility = View.VISIBLE
        left_btn!!.setImageResource(R.drawable.ic_left_back_black)
        rightBtn!!.setImageResource(R.drawable.ic_share_black_new)
        icAudio!!.setImageResource(R.drawable.vc_headset_new)
        ImageLoader.clear(this, icAudio)
        mBottomBar!!.setBottomClickListener(object : BottomBar.BottomClickListener {
            // carryOut is the current praise state: 1 leads addPraise to cancel, any other value
            // adds.
            override fun praiseClickListener(carryOut: Int) {
                if (articleDetail == null) return
                addPraise(carryOut)
                articleDetail?.let {
                    TrackEvents.trackLikeClick(this@NewsDetailActivity, it.channelName, it.sourceName, it.author, "", "", "", "" + it.originalOrNot, "" + it.contentType, it.title, it.id, "", it.publishTime)
                }
            }

            // collect is the current state: 0 means not yet collected, so the tap adds, and the
            // analytics flag is true only for that add.
            override fun collectClickListener(collect: Int) {
                if (articleDetail == null) return
                if (collect == 0) {
                    detailPresenter!!.addCollect(addCollectParams)
                    PageInfoTracker.clearPageInfo(buildPageInfo())
                } else {
                    detailPresenter!!.cancelCollect(cancelCollectParams)
                }
                if (articleDetail != null) {
                    Analytics.getInstance().trackFavorite(collect == 0, articleDetail?.id, articleDetail?.title,
                        articleDetail?.url, articleDetail?.channelId, articleDetail?.channelName)
                    EventTracker.recordAppOpen()
                    articleDetail?.let {
                        TrackEvents.trackCollection(context, it.channelName, it.sourceName, it.author,
                            "", "", "", "" + it.originalOrNot, "" + it.contentType, it.title, it.id,
                            "资讯详情页", it.publishTime, collect == 0)
                    }
                }
            }

            // Empty parentId and firstCommentId make this a top-level comment on the article.
            override fun addCommentListener(content: String?) {
                if (articleDetail == null) return
                addComment("", content, "")
            }

            override fun commentIconListener() {
                if (articleDetail == null) return
                goToCommentListPage()
            }

            override fun skipToCommentList() {
                if (articleDetail == null) return
                goToCommentListPage()
            }

            override fun share() {
                if (articleDetail == null) return
                handleShare(true)
            }
        })
        // Injection runs before setContentType and initIntentData so both see the new extras; when
        // called again from onNewIntent, keys absent from the new intent keep their old values.
        ARouter.getInstance().inject(this)
        initRefreshLayout()
        emptyLayout!!.setOnLayoutClickListener { v -> onEmptyLayoutClick(v) }
        detailPresenter!!.setContentType(contentType)
        initIntentData()
        // The previous task is disposed first so a repeat call from onNewIntent leaves only one
        // read-integral task; a null contentId is passed as "".
        subscription?.dispose()
        subscription = IntegralHelper.addReadIntegral(this, contentId.orEmpty())
        // On finger lift the settle check restarts: pending polls are dropped, the current scrollY
        // is recorded and a poll runs 50 ms later. Returning false leaves the touch to the scroll
        // view itself.
        scrollView!!.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                handler!!.removeCallbacksAndMessages(null)
                lastScrollY = scrollView!!.scrollY
                handler!!.postDelayed({ restoreScrollPosition() }, 50)
            }
            false
        }
        BusinessApi.requestAccessToken()
    }

    /**
     * The comment page gets the loaded detail and the current total; a changed total can come back
     * through onActivityResult.
     */
    fun goToCommentListPage() {
        val commentActionBean = CommentActionBean().apply {
            this.articleDetailResult = this@NewsDetailActivity.articleDetail
            this.commentTotal = this@NewsDetailActivity.commentCount
        }
        RouteNavigator.openNewsCommentsPage(commentActionBean, activity, buildPageInfo())
    }

    /**
     * These three request bodies take the contentId current at call time and are built only from
     * setupDetailFragment, so they stay null until a fragment has been set up.
     */
    fun initRequestParams() {
        addCollectParams = AddCollectParams().apply { this.contentId = this@NewsDetailActivity.contentId }
        cancelCollectParams = CancelCollectParams().apply { this.contentIds = this@NewsDetailActivity.contentId }
        praiseParams = NewsAddPraiseParams().apply { this.id = this@NewsDetailActivity.contentId }
    }

    /**
     * Refresh and load-more both start disabled, and a comment page with rows enables load-more. A
     * refresh resets state to page 1 after 1000 ms, and load-more adds one to state after 500 ms,
     * so pages run 1, 2, 3. setupDetailFragment calls this again, which replaces the listener and
     * disables both actions again.
     */
    fun initRefreshLayout() {
        mRefreshLayout!!.setEnableRefresh(false)
        mRefreshLayout!!.setEnableLoadMore(false)
        mRefreshLayout!!.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refreshLayout.layout.postDelayed({
                    state = 1
                    loadComments()
                    // The spinner is closed right after the request is sent, without waiting for
                    // the response.
                    refreshLayout.finishRefresh()
                    refreshLayout.resetNoMoreData()
                }, 1000)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                refreshLayout.layout.postDelayed({
                    state++
                    loadComments()
                }, 500)
            }
        })
    }

    /**
     * The RecyclerView holds commentAdapter, which wraps commentListAdapter. Row notifications in
     * the praise handlers therefore map item indexes through commentAdapter.getAdapterPosition(false, i).
     */
    fun initCommentList() {
        commentListAdapter = CommentChildAdapter<CommentBean>(context).apply {
            setItemType(11)
        }
        commentListAdapter!!.setIsComment(commentEnabled)
        recyclerViewComment!!.apply {
            layoutManager = LinearLayoutManager(this@NewsDetailActivity.context)
            // The divider is added only once, because initCommentList runs on every
            // setupDetailFragment call; the row at position 0 gets no divider.
            if (itemDecorationCount == 0) addItemDecoration(com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this@NewsDetailActivity.context).visibilityProvider(object : com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration.VisibilityProvider {
                override fun shouldHideDivider(position: Int, parent: RecyclerView): Boolean {
                    return position == 0
                }
            }).drawable(R.drawable.shape_divider).marginResId(R.dimen.dimen12).build())
        }
        // LRecyclerView's own pull refresh and load more are switched off because
        // SmartRefreshLayout drives paging through state.
        commentAdapter = LRecyclerViewAdapter(commentListAdapter!!).also {
            recyclerViewComment!!.adapter = it
            recyclerViewComment!!.setLoadMoreEnabled(false)
            recyclerViewComment!!.setPullRefreshEnabled(false)
        }
        // position indexes commentListAdapter.items directly. The action icon opens a reply whose
        // parentId and firstCommentId are both this comment's id, the child area opens the comment
        // detail page, and the praise label praises when isPraise is 0 and unpraises otherwise.
        commentListAdapter!!.setOnItemChildClickListener { _, v, position ->
            val commentBean = commentListAdapter!!.items[position] as CommentBean
            if (R.id.iv_comment_action == v.id) {
                showCommentDialog(commentBean.username, commentBean.id, commentBean.id)
            } else if (R.id.rlv_child_comment == v.id) {
                val commentActionBean = CommentActionBean().apply {
                    this.position = position
                    this.commentBean = commentBean
                    this.articleDetailResult = this@NewsDetailActivity.articleDetail
                    this.commentTotal = this@NewsDetailActivity.commentCount
                }
                RouteNavigator.openCommentDetail(commentActionBean, activity, buildPageInfo())
            } else if (R.id.tv_comment_praise == v.id) {
                val normalCommentPraiseParams = NormalCommentPraiseParams().apply {
                    this.commentId = commentBean.id
                }
                commentPresenter!!.praiseComment(commentBean.isPraise == 0, normalCommentPraiseParams)
            }
        }
        commentListAdapter!!.setOnChildActionListener(object : CommentChildAdapter.OnChildActionListener {
            // Stores the row before the request so handHideCommentListV2 knows where to put the
            // children; bean must be non-null.
            override fun onLoadMoreChildren(position: Int, bean: CommentBean?) {
                commentPosition = position
                val commentListParams = CommentListParams().apply {
                    this.commentId = bean!!.id
                }
                commentPresenter!!.requestChildComments(commentListParams)
            }

            override fun onItemReply(position: Int, bean: CommentBean?) {}
            override fun onItemPraise(position: Int, bean: CommentBean?) {}
            override fun onItemDelete(position: Int, bean: CommentBean?) {}
        })
        // Built after the adapter. Every commentPresenter!! call needs initCommentList to have
        // run, which happens inside setupDetailFragment.
        commentPresenter = CommentPresenter(activity).apply {
            setCommentView(this@NewsDetailActivity)
            setPraiseView(this@NewsDetailActivity)
        }
    }

    /**
     * carryOut 1 means already praised, so the praise is cancelled. Otherwise it is added, the
     * Lottie animation plays, and for logged-in users count and integral events are posted. The
     * bar's count changes only when handleAddPraise or handleCancelPraise reports success.
     */
    fun addPraise(carryOut: Int) {
        if (carryOut == 1) {
            detailPresenter!!.cancelPraise(praiseParams)
        } else {
            detailPresenter!!.addPraise(praiseParams)
            lottieAnimationView!!.visibility = View.VISIBLE
            lottieAnimationView!!.playAnimation()
            if (UserManager.getInstance().isLogin()) {
                org.greenrobot.eventbus.EventBus.getDefault().post(AddCountEvent(contentId, 0, 2))
                org.greenrobot.eventbus.EventBus.getDefault().post(AddIntegralEvent(contentId, 0, 2))
            }
            articleDetail?.let {
                Analytics.getInstance().trackPraise(it.id, it.title, it.url, it.channelId, it.channelName)
            }
        }
        // The flag is true for an add and false for a cancel.
        PageInfoTracker.trackPageViewWithFlag(carryOut != 1, buildPageInfo())
        EventTracker.recordLogin()
    }

    /**
     * A comment is sent only by a logged-in user with a bound phone; otherwise the user is routed
     * to login or to /me/bindPhone and nothing is sent. Empty text shows a prompt instead.
     * parentId becomes replyId, and articleDetail must be non-null for the id.
     */
    fun addComment(parentId: String?, txt: String?, firstCommentId: String?) {
        if (UserManager.getInstance().isLogin()) {
            if (UserManager.getInstance().isBindPhone()) {
                if (TextUtils.isEmpty(txt)) {
                    ToastUtils2.show(getString(R.string.comment_empty_prompt))
                    return
                }
                val addCommentParams = AddCommentParams().apply {
                    this.txt = txt
                    this.contentId = this@NewsDetailActivity.articleDetail!!.id
                    this.firstCommentId = firstCommentId
                    this.replyId = parentId
                }
                commentPresenter!!.addComment(addCommentParams)
                PageInfoTracker.trackPageView(buildPageInfo())
                articleDetail?.let {
                    Analytics.getInstance().postCommentDetailed(it.id, it.channelId, it.channelName, it.title, it.url, parentId)
                    TrackEvents.trackCommentClick(this@NewsDetailActivity, it.channelName, it.sourceName,
                        it.author, "", "", "", "",
                        "" + it.originalOrNot, "" + it.contentType, it.title, it.id, it.publishTime)
                }
            } else {
                ARouter.getInstance().build("/me/bindPhone").navigation()
            }
        } else {
            RouteNavigator.gotoLogin(activity)
        }
    }

    @OnClick(R2.id.left_btn, R2.id.right_btn, R2.id.content_view, R2.id.ic_audio, R2.id.ll_search, R2.id.btn_float)
    fun onViewClicked(v: View) {
        if (v.id == R.id.left_btn) {
            onBackPressed()
        } else if (v.id == R.id.right_btn) {
            handleShare(false)
        } else if (v.id == R.id.ic_audio) {
            if (AccountUtils.isActive()) AccountUtils.reset()
            // If the shared player's current item is this article, playback resumes directly.
            // Otherwise the article text is fetched first, and handleArticlesTxtInfo starts
            // playback when it arrives.
            if (VideoPlayerManager.getInstance().audioPlayer != null
                && VideoPlayerManager.getInstance().audioPlayer.currentPositionId != null
                && VideoPlayerManager.getInstance().audioPlayer.currentPositionId == articleItem?.id) {
                startVoice()
            } else {
                val getArticlesTxtInfoParams = GetArticlesTxtInfoParams().apply {
                    // The id is joined with the type, so contentId "123" and contentType 1 give
                    // "123_1".
                    this.ids = String.format("%s_%d", this@NewsDetailActivity.contentId, this@NewsDetailActivity.contentType)
                }
                detailPresenter!!.requestArticlesTxtInfo(getArticlesTxtInfoParams)
                if (VideoPlayerManager.getInstance().audioPlayer != null) {
                    // The previous player is released, taken off the event bus and cleared, so
                    // startVoice later creates a fresh one.
                    VideoPlayerManager.getInstance().audioPlayer.releaseVideos()
                    org.greenrobot.eventbus.EventBus.getDefault().unregister(VideoPlayerManager.getInstance().audioPlayer)
                    VideoPlayerManager.getInstance().audioPlayer = null
                }
            }
        } else if (v.id == R.id.content_view) {
            setFloatWindowEnabled(false)
        } else if (v.id == R.id.btn_float) {
            ARouter.getInstance().build("/subscribe/webDetailRecommendList")
                .withString("contentId", contentId)
                .withParcelable("result", articleDetail)
                .navigation()
        } else if (v.id == R.id.ll_search) {
            // The search opens with the first entry of the theme's foot list, which must not be
            // empty.
            RouteNavigator.openSearchKey(AppThemeInstance.getInstance().getAppTheme().getFootList()[0], 0, true, "湖州")
        }
    }

    /**
     * Applies a confirmed praise change. addPraise(isAdd) adjusts the count, the new state goes to
     * the bar, and a StateEvent with count, id and state is posted so other screens can follow;
     * articleDetail must be non-null.
     */
    fun handlePraiseResult(praiseState: Int, isAdd: Boolean) {
        articleDetail!!.addPraise(isAdd)
        articleDetail!!.isPraise = praiseState
        mBottomBar!!.setPraiseInfo(articleDetail!!.praiseCount, praiseState, articleDetail!!.openPraise)
        val stateEvent = StateEvent().apply {
            this.praiseCount = this@NewsDetailActivity.articleDetail!!.praiseCount
            this.id = this@NewsDetailActivity.articleDetail!!.id
            this.praiseState = praiseState
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(stateEvent)
    }

    /**
     * State 1 marks the article as praised; handleCancelPraise passes 0.
     */
    override fun handleAddPraise(bean: NewsPraiseBean?) {
        handlePraiseResult(1, true)
    }

    override fun handleCancelPraise(bean: NewsPraiseBean?) {
        handlePraiseResult(0, false)
    }

    /**
     * A confirmed collect sets the bar to 1 and posts a collection event plus an integral event
     * for this contentId.
     */
    override fun handleAddCollect(bean: NewsCollectBean?) {
        mBottomBar!!.setIsCollect(1)
        ToastUtils2.show(getString(R.string.coll_success))
        org.greenrobot.eventbus.EventBus.getDefault().post(AddCollectionEvent(contentId))
        org.greenrobot.eventbus.EventBus.getDefault().post(AddIntegralEvent(contentId, 0, 16))
    }

    override fun handleCancelCollect(bean: NewsCollectBean?) {
        mBottomBar!!.setIsCollect(0)
        ToastUtils2.show(getString(R.string.coll_cancel))
        org.greenrobot.eventbus.EventBus.getDefault().post(CancelCollectionEvent(contentId))
    }

    override fun handleNormalChildComments(bean: CommentListResult?) {
    }

    /**
     * Handles one comment page. A non-empty page enables load-more and hands its rows to
     * replaceItems, with state == 1 marking the first page. An empty page disables load-more and
     * shows the no-comment text only when the list has no rows yet. bean must be non-null.
     */
    override fun handleNormalComments(bean: CommentListResult?) {
        mRefreshLayout!!.finishLoadMore()
        if (bean!!.list != null && bean.list.size > 0) {
            mRefreshLayout!!.setEnableLoadMore(true)
            tvNoComment!!.visibility = View.GONE
            recyclerViewComment!!.visibility = View.VISIBLE
            commentListAdapter!!.replaceItems(state == 1, bean.list)
        } else {
            mRefreshLayout!!.setEnableLoadMore(false)
            if (commentListAdapter!!.items.isEmpty()) {
                tvNoComment!!.visibility = View.VISIBLE
                recyclerViewComment!!.visibility = View.GONE
            } else {
                tvNoComment!!.visibility = View.GONE
                recyclerViewComment!!.visibility = View.VISIBLE
            }
        }
        // Posted so the comment block's visibility is set after the current layout pass.
        rlCommentLayout!!.post { updateCommentLayout() }
    }

    /**
     * Only the first entry is used: its title becomes the item title, and the title, two spaces
     * and the text form the spoken txt before startVoice runs. On failure or an empty list nothing
     * plays, and the icon stays idle.
     */
    override fun handleArticlesTxtInfo(bean: GetArticlesTxtInfoResponse?) {
        if (bean != null && bean.isSuccess()) {
            val list = bean.list
            if (list != null && list.isNotEmpty() && articleItem != null) {
                articleItem!!.title = list[0].title
                articleItem!!.txt = list[0].title + "  " + list[0].txt
                startVoice()
            }
        }
    }

    /**
     * which is the failing logic class name, compared ignoring case. Only a failed detail request
     * changes the layout: it shows the network error page unless isDirectLink already shows a
     * fragment, and it hides the share button. The other listed requests toast msg, and any other
     * name is ignored.
     */
    override fun handleError(bSecond: Boolean, which: String, code: Int, msg: String?) {
        if (which.equals(RequestNewsDetailLogic::class.java.name, ignoreCase = true)) {
            if (!isDirectLink) {
                emptyLayout!!.setErrorType(EmptyLayout.NETWORK_ERROR)
                emptyLayout!!.showError()
            }
            rightBtn!!.visibility = View.GONE
        } else if (AddCollectLogic::class.java.name.equals(which, ignoreCase = true)) {
            ToastUtils2.show(msg)
        } else if (CancelCollectLogic::class.java.name.equals(which, ignoreCase = true)) {
            ToastUtils2.show(msg)
        } else if (which.equals(NewsAddPraiseLogic::class.java.name, ignoreCase = true)) {
            ToastUtils2.show(msg)
        } else if (which.equals(NewsCancelPraiseLogic::class.java.name, ignoreCase = true)) {
            ToastUtils2.show(msg)
        }
    }

    override fun handleRequestError(msg: String?, code: Int) {
        ToastUtils2.show(msg)
    }

    override fun handleErrorMsg(code: Int, msg: String?) {
        ToastUtils2.show(msg)
    }

    /**
     * Only the first AdListRes is used. With no result the banner is hidden and its indicator
     * removed. Otherwise it gets a circle indicator 47 dp from the bottom and 8 dp from the right,
     * and the first ad's request id and name are stored for the exposure report. The casts are
     * needed because banner is declared with star projections.
     */
    @Suppress("UNCHECKED_CAST")
    override fun handleAdList(result: MutableList<AdListRes>?) {
        if (result == null || result.size <= 0) {
            banner!!.visibility = View.GONE
            banner!!.removeIndicator()
        } else {
            val adItems = result[0].adList
            banner!!.visibility = View.VISIBLE
            val margins = IndicatorConfig.Margins().apply {
                bottomMargin = ConvertUtils.dp2px(47f)
                rightMargin = ConvertUtils.dp2px(8f)
            }
            // The close callback hides the whole banner whatever position it reports.
            val adBannerAdapter = AdBannerAdapter(channelId, adItems) { hideBanner(it) }
            (banner as Banner<Any, BannerAdapter<Any, *>>)
                .setAdapter(adBannerAdapter as BannerAdapter<Any, *>)
                .addBannerLifecycleObserver(this@NewsDetailActivity)
                .setIndicator(CircleIndicator(this@NewsDetailActivity))
                .setIndicatorMargins(margins)
                .setIndicatorGravity(2)
                .setIndicatorNormalColor(Color.parseColor("#50FFFFFF"))
                .setIndicatorSelectedColor(Color.WHITE)
            if (!adItems.isNullOrEmpty()) {
                adRequestId = adItems[0].showRequestId
                adName = adItems[0].name
            }
        }
    }

    override fun finish() {
        // The fragment's onDestroyView is called directly before the activity finishes.
        detailFragment?.onDestroyView()
        super.finish()
    }

    /**
     * Runs for every detail response, null included. Ads are requested first, using the route
     * channelId or else the detail's, so they load even when the detail is null. A null detail
     * stops after setting the error type unless isDirectLink. A linkType 1 article that
     * WebNavigator opens is handed off and this activity finishes on arrival, so the rest,
     * detailLoaded included, is skipped.
     */
    private fun handleNewsDetailResult(detailResult: ArticleDetailResult?) {
        val articleDetailResult = detailResult
        articleDetail = articleDetailResult

        val channelIdValue = if (!TextUtils.isEmpty(channelId)) channelId else articleDetailResult?.channelId
        if (!TextUtils.isEmpty(channelIdValue)) {
            detailPresenter!!.getAdList(channelIdValue)
        }
        if (articleDetailResult == null) {
            if (!isDirectLink) {
                emptyLayout!!.setErrorType(EmptyLayout.NETWORK_ERROR)
            }
            return
        }
        // Answers a poster question asked before the detail existed, now that
        // getNewsDetailShareInfo can return data.
        posterCallback?.let { callback ->
            jsBridgeShareNeedPoster(callback)
        }
        if (articleDetailResult.linkType == 1) {
            val opened = WebNavigator.openLink(this, "", articleDetailResult.url, "", object : NavCallback() {
                override fun onArrival(postcard: Postcard?) {
                    this@NewsDetailActivity.finish()
                }
            })
            if (opened) {
                return
            }
        }
        commentEnabled = articleDetailResult.isComment
        // The audio and search entries appear only for linkType 0 with contentType 1 or 11;
        // INVISIBLE keeps their space in the title bar.
        icAudio!!.visibility = if (articleDetailResult.linkType == 0 && (articleDetailResult.contentType == 1 || articleDetailResult.contentType == 11)) View.VISIBLE else View.INVISIBLE
        ll_search!!.visibility = if (articleDetailResult.linkType == 0 && (articleDetailResult.contentType == 1 || articleDetailResult.contentType == 11)) View.VISIBLE else View.INVISIBLE

        detailLoaded = true
        // Missing channel fields are filled from the route values so that buildPageInfo and
        // sharing carry them.
        if (TextUtils.isEmpty(articleDetailResult.channelId)) articleDetailResult.channelId = channelId
        if (TextUtils.isEmpty(articleDetailResult.channelName)) articleDetailResult.channelName = channelName
        linkType = articleDetailResult.linkType
        mBottomBar!!.setPraiseInfo(articleDetailResult.praiseCount, articleDetailResult.isPraise, articleDetailResult.openPraise)
        mBottomBar!!.setIsCollect(articleDetailResult.isCollect)

        // The bar is hidden only for linkType 1 articles that have footShow 0, or that are
        // shielded with comments and praise both off. For example, linkType 1, isShield 1,
        // isComment 0 and openPraise 0 hide it, but openPraise 1 shows it. linkType 0 always shows
        // it.
        if (linkType == 1 && ((articleDetailResult.isShield == 1 && articleDetailResult.isComment == 0 && articleDetailResult.openPraise == 0) || articleDetailResult.footShow == 0)) {
            mBottomBar!!.visibility = View.GONE
        } else {
            mBottomBar!!.visibility = View.VISIBLE
            mBottomBar!!.setCommentInfoWithUser(commentCount, linkType == 1, articleDetailResult.isShield, commentEnabled, contentId, channelId)
            val mediaIcon: String?
            val mediaName: String?
            if (articleDetailResult.mediaInfoApiVo != null && "1".equals(articleDetailResult.mediaInfoApiVo.mediaContent)) {
                mediaIcon = articleDetailResult.mediaInfoApiVo.mediaLogo
                mediaName = articleDetailResult.mediaInfoApiVo.mediaName
            } else if (!TextUtils.isEmpty(articleDetailResult.userAvatar)) {
                mediaIcon = articleDetailResult.userAvatar
                mediaName = articleDetailResult.userName
            } else {
                mediaName = articleDetailResult.sourceName
                mediaIcon = ""
            }
            commentCount = articleDetailResult.commentCount
            mBottomBar!!.setUserInfo(mediaIcon, mediaName, articleDetailResult.m2oId, articleDetailResult.mediaInfoApiVo?.mediaContent, articleDetailResult.mediaInfoApiVo?.mediaId, articleDetailResult.sourceType.toString(), false)
        }

        emptyLayout!!.showContent()
        rightBtn!!.visibility = View.VISIBLE
        // Each detail response installs a new listener that replaces the previous one.
        scrollView!!.setOnScrollChangeListener { v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            onBannerScrolled(v, scrollX, scrollY, oldScrollX, oldScrollY)
        }

        reportDetailAccess()

        // For a direct link the fragment already exists, so only the adapter's comment flag is
        // refreshed and the rows redrawn.
        if (!isDirectLink) {
            setupDetailFragment(linkType, articleDetailResult)
        } else {
            commentListAdapter?.apply {
                setIsComment(articleDetailResult.isComment)
                notifyDataSetChanged()
            }
        }

        // If the page has already finished, the first comment page loads here; otherwise
        // onWebViewPageFinished loads it.
        if (webPageFinished && detailLoaded) {
            loadComments()
        }

        // The true flag opens duration tracking, and onDestroy sends the matching false report.
        articleDetail?.let {
            Analytics.getInstance().trackPageDurationDetailed(true, it.id, it.title, it.url, it.channelId, it.channelName, getScrollProportion())
        }
        if (linkType == 1) {
            BrowseHistoryRecorder.record(NewsItemBean(articleDetailResult.id, articleDetailResult.contentType))
        }

        QtTrackAgent.onPageStart("info_page")
        // The referer falls back to a fixed label when AppConstants.cachedValueC is empty;
        // cachedValueC is cleared afterwards, so each value is reported for only one page.
        val map = HashMap<String, Any?>().apply {
            put("referer_page_name",
                if (TextUtils.isEmpty(AppConstants.cachedValueC)) "首页新闻页"
                else AppConstants.cachedValueC)
            put("referer_channel_name", AppConstants.cachedValueC)
            put("content_id", articleDetailResult.id)
            put("content_title", articleDetailResult.title)
            put("content_type", articleDetailResult.contentType)
            put("content_original", "" + articleDetailResult.originalOrNot)
            put("content_first_cla", "")
            put("content_second_cla", "")
            put("theme_name", "")
            put("author_id",
                if (articleDetailResult.mediaInfoApiVo != null && articleDetailResult.mediaInfoApiVo.mediaId != null)
                    articleDetailResult.mediaInfoApiVo.mediaId else "")
            put("author_name", articleDetailResult.author)
            put("author_department", articleDetailResult.sourceName)
            put("content_column", articleDetailResult.getChannelName())
            put("publish_time", articleDetailResult.publishTime)
            put("live_status", "")
            put("is_share", this@NewsDetailActivity.isFromShare)
        }
        QtTrackAgent.setPageProperty(this@NewsDetailActivity, "info_page", map)
        AppConstants.cachedValueC = ""
    }

    override fun handleNewsDetailResult(bean: NewsDetailResult) {
        handleNewsDetailResult(bean.articleDetailResult)
    }

    /**
     * A newsItemBean extra, when present, overrides the route contentId and contentType. A free
     * (payAmount ≤ 0), linkType 0 article with a URL gets its fragment at once from intent fields,
     * with the empty layout hidden and isDirectLink set. Either path then requests the full
     * detail, rebinds the player listener and sets the headset icon.
     */
    fun initIntentData() {
        var newsArticleBean: NewsArticleBean? = null
        newsItem = intent.getParcelableExtra("newsItemBean")
        isFromShare = intent.getIntExtra("isFromShare", 0)
        val newsItemBean: NewsItemBean? = newsItem
        if (null != newsItemBean) {
            newsArticleBean = newsItemBean.getArticleBean()
            this.contentId = newsItemBean.getId()
            this.contentType = newsItemBean.getContentType()

            if (newsArticleBean != null && !TextUtils.isEmpty(newsArticleBean.getChannelId())) this.channelId = newsArticleBean.getChannelId()
            if (newsArticleBean != null && !TextUtils.isEmpty(newsArticleBean.getChannelName())) this.channelName = newsArticleBean.getChannelName()
            articleItem = NewsItemBean().apply {
                setContentId(newsItemBean.getContentId())
                setContentType(newsItemBean.getContentType())
                setArticleBean(newsItemBean.getArticleBean())
                setId(newsItemBean.getId())
                setSignType(newsItemBean.getSignType())
            }
            // With no article bean, comments count as off until the detail arrives.
            this.commentEnabled = if (newsArticleBean != null) newsArticleBean.getIsComment() else 0
        }
        if (newsItem != null && newsArticleBean != null && !TextUtils.isEmpty(newsArticleBean.getUrl()) && newsArticleBean.getPayAmount() <= 0 && newsArticleBean.getLinkType() == 0) {
            emptyLayout!!.setErrorType(EmptyLayout.HIDE_LAYOUT)
            val articleDetail = ArticleDetailResult()
            articleDetail.contentType = contentType
            articleDetail.id = contentId
            articleDetail.title = newsArticleBean.getTitle()
            articleDetail.setMCoverImg_s(newsArticleBean.getCoverImg_s())
            articleDetail.url = newsArticleBean.getUrl()
            articleDetail.setLinkType(newsArticleBean.getLinkType())
            articleDetail.setIsComment(newsArticleBean.getIsComment())
            this.setupDetailFragment(newsArticleBean.getLinkType(), articleDetail)
            commentEnabled = newsArticleBean.getIsComment()
            isDirectLink = true
            loadNewsDetail()
        } else {
            loadNewsDetail()
        }
        if (VideoPlayerManager.getInstance().audioPlayer != null) {
            VideoPlayerManager.getInstance().audioPlayer.setListener(playerListener)
        }
        setVoiceState()
    }

    /**
     * With no network or only 2G, the network error type is set and no request is sent; tapping
     * the empty layout calls this again. Otherwise the request uses the current contentId and
     * contentType, and night mode first darkens the empty layout's background.
     */
    fun loadNewsDetail() {
        if (NetworkUtils.getNetType(context) == NetworkUtils.NetType.NONE || NetworkUtils.getNetType(context) == NetworkUtils.NetType.NET_2G) {
            emptyLayout!!.setErrorType(EmptyLayout.NETWORK_ERROR)
        } else {
            if (NightModeManager.getInstance().isNightMode) {
                emptyLayout!!.setBackgroundResource(R.color.color_bg_ff_1d1d1e)
            }
            val newsDetailParams = NewsDetailParams().apply {
                this.id = this@NewsDetailActivity.contentId
                this.contentType = this@NewsDetailActivity.contentType
            }
            detailPresenter!!.requestNewsDetailResult(newsDetailParams)
        }
    }

    /**
     * A new fragment replaces any earlier one and is placed by linkType: frame_layout for 0, link_frame_layout
     * otherwise. The refresh layout is visible only for linkType 0. This also builds the request
     * params and the comment list, so it must run before any comment action.
     */
    fun setupDetailFragment(linkType: Int, detailResult: ArticleDetailResult) {
        val previousFragment = detailFragment
        detailFragment = NewsDetailFragment.newInstance(detailResult)
        linkFrameLayout!!.visibility = if (linkType == 0) View.GONE else View.VISIBLE
        mRefreshLayout!!.visibility = if (linkType == 0) View.VISIBLE else View.GONE
        val transaction = supportFragmentManager.beginTransaction()
        if (previousFragment != null) transaction.remove(previousFragment)
        transaction.add(
            if (linkType == 0) R.id.frame_layout else R.id.link_frame_layout,
            detailFragment!!
        ).commitAllowingStateLoss()
        initRequestParams()
        initCommentList()
        initRefreshLayout()
    }

    /**
     * The page switch is reported together with the referring list item's page info, and count and
     * integral events for the article are posted.
     */
    fun reportDetailAccess() {
        PageInfoTracker.trackPageSwitch(buildPageInfo(), newsItem?.pageInfoBean)
        if (articleDetail != null) {
            org.greenrobot.eventbus.EventBus.getDefault().post(AddCountEvent(articleDetail!!.id, articleDetail!!.contentType, 0))
            org.greenrobot.eventbus.EventBus.getDefault().post(AddIntegralEvent(articleDetail!!.id, articleDetail!!.contentType, 0))
        }
    }

    /**
     * The bottom bar passes true and the top-right button passes false; only the false path passes
     * a third argument that follows linkType (true for 0). Nothing opens when no share info
     * exists.
     */
    fun handleShare(fromDetailPage: Boolean) {
        val shareInfo = getNewsDetailShareInfo()
        if (shareInfo != null) {
            if (fromDetailPage) {
                ShareDialogHelper.getInstance().showShareSheetWithOptions(this, shareInfo, false, true)
            } else {
                val isBrowser = articleDetail!!.linkType == 0
                ShareDialogHelper.getInstance().showShareSheetWithOptions(this, shareInfo, isBrowser, true)
            }
        }
    }

    override fun showShareButton(isVisible: Boolean) {
        rightBtn!!.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun hideTitleBar(value: Boolean) {
        super.hideTitleBar(value)
        appbar_layout!!.visibility = if (value) View.VISIBLE else View.GONE
    }

    /**
     * Before the detail arrives, share info comes from the intent item's article bean, and it is
     * null when neither source exists. A missing channelName is written back into the detail
     * itself.
     */
    fun getNewsDetailShareInfo(): ShareInfo? {
        if (articleDetail == null && newsItem != null && newsItem!!.getArticleBean() != null) {
            return ShareInfo.getShareInfo(newsItem!!.getArticleBean())
        }
        if (articleDetail == null) return null
        articleDetail?.let {
            if (TextUtils.isEmpty(it.channelName)) it.channelName = channelName
        }
        return ShareInfo.getShareInfo(articleDetail)
    }

    override fun addCommentSuccess(msg: String?) {
        ToastUtils2.show(msg)
    }

    override fun addCommentFailure(code: Int, message: String?) {
        ToastUtils2.show(message)
    }

    /**
     * Shielded articles (isShield 1) change nothing locally. A top-level comment (empty
     * firstCommentId) raises the count and goes to row 0. A reply goes first in its parent's child
     * preview and raises childNum; once childNum reaches 2 the second preview entry is dropped.
     * For example, childNum 3 with preview [a, b] becomes [new, a] with childNum 4.
     */
    override fun addCommentSuccess(msg: String?, bean: CommentBean?, extra: String?) {
        ToastUtils2.show(msg)
        if (articleDetail != null) {
            if (articleDetail!!.isShield != 1) {
                if (TextUtils.isEmpty(bean!!.firstCommentId)) {
                    commentCount++
                    mBottomBar!!.setCommentNum(commentCount)
                    if (commentListAdapter!!.items.size == 0) {
                        tvNoComment!!.visibility = View.GONE
                        recyclerViewComment!!.visibility = View.VISIBLE
                    }
                    commentListAdapter!!.addItem(0, bean)
                    commentListAdapter!!.notifyDataSetChanged()
                } else {
                    // i is kept beside the iterator so each matching parent row can be updated and
                    // redrawn by index.
                    var i = 0
                    val iterator = commentListAdapter!!.items.iterator()
                    while (iterator.hasNext()) {
                        val commentBean1 = iterator.next() as CommentBean
                        if (TextUtils.equals(commentBean1.id, bean.firstCommentId)) {
                            var childCommentCount = commentBean1.childNum
                            val childCommentBeans = commentBean1.list
                            if (childCommentCount >= 2) childCommentBeans.removeAt(1)
                            childCommentCount++
                            childCommentBeans.add(0, bean)
                            commentBean1.list = childCommentBeans
                            commentBean1.childNum = childCommentCount
                            commentListAdapter!!.items.set(i, commentBean1)
                            commentListAdapter!!.notifyItemChanged(i)
                        }
                        i++
                    }
                }
            }
        }
    }

    /**
     * Uses the same paging logic as handleNormalComments for the V2 comment-list callback, then
     * posts updateCommentLayoutV2.
     */
    override fun handCommentListV2(bean: CommentListResult?) {
        mRefreshLayout!!.finishLoadMore()
        if (bean!!.list != null && bean.list.size > 0) {
            mRefreshLayout!!.setEnableLoadMore(true)
            tvNoComment!!.visibility = View.GONE
            recyclerViewComment!!.visibility = View.VISIBLE
            commentListAdapter!!.replaceItems(state == 1, bean.list)
        } else {
            mRefreshLayout!!.setEnableLoadMore(false)
            if (commentListAdapter!!.items.isEmpty()) {
                tvNoComment!!.visibility = View.VISIBLE
                recyclerViewComment!!.visibility = View.GONE
            } else {
                tvNoComment!!.visibility = View.GONE
                recyclerViewComment!!.visibility = View.VISIBLE
            }
        }
        rlCommentLayout!!.post { updateCommentLayoutV2() }
    }

    /**
     * Replaces the children of the row at commentPosition, only when the result is non-null and
     * CollectionUtils.t accepts its list.
     */
    override fun handHideCommentListV2(result: CommentListResult?) {
        if (result != null && CollectionUtils.isNotEmpty(result.list)) {
            val commentBean = commentListAdapter!!.items[commentPosition] as CommentBean
            commentBean.list = result.list
            commentListAdapter!!.notifyItemChanged(commentPosition)
        }
    }

    /**
     * Every row whose id matches is updated, and the change is sent through the wrapping adapter
     * with payload 1 so only part of the row is rebound.
     */
    override fun praiseSuccess(praiseNum: Int, circleType: Int, commentId: String?) {
        for (i in 0 until commentListAdapter!!.items.size) {
            val commentBean = commentListAdapter!!.items[i] as CommentBean
            if (TextUtils.equals(commentId, commentBean.id)) {
                commentBean.praiseNum = praiseNum
                commentBean.isPraise = 1
                commentListAdapter!!.items.set(i, commentBean)
                commentAdapter!!.notifyItemChanged(commentAdapter!!.getAdapterPosition(false, i), 1)
            }
        }
    }

    override fun delPraiseSuccess(praiseNum: Int, circleType: Int, commentId: String?) {
        for (i in 0 until commentListAdapter!!.items.size) {
            val commentBean = commentListAdapter!!.items[i] as CommentBean
            if (TextUtils.equals(commentId, commentBean.id)) {
                commentBean.praiseNum = praiseNum
                commentBean.isPraise = 0
                commentListAdapter!!.items.set(i, commentBean)
                commentAdapter!!.notifyItemChanged(commentAdapter!!.getAdapterPosition(false, i), 1)
            }
        }
    }

    /**
     * The dialog's reply text goes to addComment with the given ids; articleDetail must be loaded.
     */
    fun showCommentDialog(replyName: String?, parentId: String?, firstCommentId: String?) {
        val commentDialog = CommentDialog(context, replyName, articleDetail!!.id, articleDetail!!.channelId)
        commentDialog.setReplyListener { _, txt ->
            addComment(parentId, txt, firstCommentId)
        }
        commentDialog.show()
    }

    private fun updateCommentLayout() {
        // The block is hidden only when comments are off and the article is shielded.
        // commentEnabled 0 with isShield 1 gives GONE, and a null detail counts as not shielded,
        // which gives VISIBLE.
        rlCommentLayout?.visibility = if (commentEnabled != 0 || articleDetail?.isShield != 1) View.VISIBLE else View.GONE
    }

    private fun updateCommentLayoutV2() {
        rlCommentLayout?.visibility = if (commentEnabled != 0 || articleDetail?.isShield != 1) View.VISIBLE else View.GONE
    }

    /**
     * The ad exposure is reported once, when the banner's visible part starts at its top edge and
     * an ad request id exists. Shielded articles stop after that check. Otherwise the largest
     * scrollY is kept, and the bar's comment state becomes 1 once scrollY reaches the fragment
     * container's height, with 10 px taken off for the link container.
     */
    private fun onBannerScrolled(v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        if (isVisibleLocal(banner!!, true) && !TextUtils.isEmpty(adRequestId) && !adExposed) {
            BusinessApi.postAdShow(adRequestId)
            TrackEvents.trackAdExpose(context, "", "新闻详情页底部banner", "资讯详情页", adName)
            adExposed = true
        }
        if (articleDetail != null && articleDetail?.isShield == 1) return
        scrollDistance = scrollDistance.coerceAtLeast(scrollY.toDouble())
        Logger.debug("详情页滑动距离：$scrollDistance")
        val commentViewHeight = if (linkType == 0) frameLayout!!.height else linkFrameLayout!!.height - 10
        if (scrollY >= commentViewHeight) {
            mBottomBar!!.setCommentStateAndNum(1, commentCount)
        } else {
            mBottomBar!!.setCommentStateAndNum(0, commentCount)
        }
    }

    private fun onEmptyLayoutClick(v: View) {
        loadNewsDetail()
    }

    /**
     * With no detail loaded this returns an empty PageInfoBean.
     */
    fun buildPageInfo(): PageInfoBean {
        return PageInfoBean().apply {
            articleDetail?.let {
                setChannelId(it.channelId)
                setChannelName(it.channelName)
                setContentId(it.id)
                setTitle(it.title)
                setUrl(it.url)
                setPublishTime(it.publishTime)
                setContentType(it.contentType)
                setSourcePage(AppConstants.cachedValueA)
                sourceName = it.sourceName
                author = it.author
                tally = it.tally
                originalOrNot = it.originalOrNot
            }
        }
    }

    /**
     * The default is 1.0, which also applies with no fragment or when measuring throws. For
     * linkType 0, when the web view is taller than the visible middle area, scrollDistance is
     * divided by the scrollable height and capped at 1.0. Example: a 2000 px container, 60 px
     * status bar, 140 px bottom bar, 120 px app bar and 0 px comment block give a middle of 1680.
     * With 5000 px of content the divisor is 5000 − 1680 − 60 = 3260, so a scrollDistance of 1630
     * gives 0.5.
     */
    fun getScrollProportion(): Double {
        var proportion = 1.0
        try {
            if (detailFragment != null) {
                val middleHeight = (rl_news_container!!.measuredHeight - StatusBarUtils.getStatusBarHeight(context)
                        - mBottomBar!!.measuredHeight - appbar_layout!!.measuredHeight - rlCommentLayout!!.measuredHeight)
                if (linkType == 0) {
                    if (detailFragment!!.webViewHeight > middleHeight) {
                        proportion = Math.min(1.0, scrollDistance / (contentView!!.measuredHeight - middleHeight
                                - StatusBarUtils.getStatusBarHeight(context) - rlCommentLayout!!.measuredHeight))
                    }
                } else {
                    proportion = detailFragment!!.scrollProp
                }
            }
            Logger.debug("详情页滑动比例：$proportion")
        } catch (e: Exception) {
            // measuring failed, the default proportion is reported
        }
        return proportion
    }

    override fun isStatusBarTransparent(): Boolean {
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles request 10001 with result 10002 carrying "comment_article". The comment total is
        // always synced, and a changed total loads the list's first page again (comments added on
        // the comment page); a row is synced only when a commentBean is present.
        if (10001 == requestCode && 10002 == resultCode && data != null) {
            val commentActionBean = data.getParcelableExtra<CommentActionBean>("comment_article")
            if (commentActionBean != null) {
                if (commentActionBean.commentTotal != commentCount) {
                    state = 1
                    loadComments()
                }
                commentCount = commentActionBean.commentTotal
                mBottomBar!!.setCommentNum(commentCount)
                articleDetail?.setCommentCount(commentActionBean.commentTotal)
                val commentBean = commentActionBean.commentBean ?: return
                if (commentListAdapter != null && commentListAdapter!!.items.size > 0) {
                    for (i in 0 until commentListAdapter!!.items.size) {
                        val mineCommentBean = commentListAdapter!!.items[i] as CommentBean
                        if (TextUtils.equals(mineCommentBean.id, commentBean.id)) {
                            mineCommentBean.list = commentBean.list
                            mineCommentBean.childNum = commentBean.childNum
                            mineCommentBean.isPraise = commentBean.isPraise
                            mineCommentBean.praiseNum = commentBean.praiseNum
                            commentListAdapter!!.notifyItemChanged(i)
                        }
                    }
                }
            }
        }
        UMShareAPI.get(this@NewsDetailActivity).onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // The full-screen player gets the first chance to consume the back press.
        if (VideoPlayerManager.backFromWindowFull(this)) return
        if (articleDetail != null && !TextUtils.isEmpty(articleDetail!!.url)) {
            val file = File(articleDetail!!.url)
            UrlUtils.deleteFile(file)
        }
        // The listener is detached from this activity and from the shared player so the player
        // stops calling into a closing screen.
        playerListener = null
        if (VideoPlayerManager.getInstance().audioPlayer != null) {
            VideoPlayerManager.getInstance().audioPlayer.setListener(null)
        }
        setFloatWindowEnabled(false)
        super.onBackPressed()
    }

    override fun getContentView(): Int {
        return R.layout.activity_news_detail
    }

    /**
     * Duration is reported twice, to Analytics and PageInfoTracker, each with its own
     * getScrollProportion call. The subscription is disposed unless Disposable.isDisposed returns true.
     */
    override fun onDestroy() {
        if (subscription != null && !subscription!!.isDisposed) {
            subscription!!.dispose()
        }
        // Pending restoreScrollPosition polls are dropped so none run after the activity is
        // destroyed.
        handler!!.removeCallbacksAndMessages(null)
        if (articleDetail != null) {
            Analytics.getInstance().trackPageDurationDetailed(false, articleDetail?.id, articleDetail?.title,
                articleDetail?.url, articleDetail?.channelId, articleDetail?.channelName, getScrollProportion())
        }
        PageInfoTracker.trackPageDuration(buildPageInfo(), getScrollProportion(), enterTime)
        if (articleDetail != null && !TextUtils.isEmpty(articleDetail!!.url)) {
            val file = File(articleDetail!!.url)
            UrlUtils.deleteFile(file)
        }
        setFloatWindowEnabled(false)
        super.onDestroy()
        // Ends the page that QtTrackAgent.onPageStart opened in handleNewsDetailResult.
        QtTrackAgent.onPageEnd("info_page")
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent comes first so that initView2, ARouter.inject and initIntentData all read the
        // new intent.
        setIntent(intent)
        initView2()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Praise changes made on other screens reuse the local row updates, with circleType passed as
     * 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommentPraiseEvent(event: CommentPraiseEvent) {
        if (event.isPraise) {
            praiseSuccess(event.praiseNum, 0, event.commentId)
        } else {
            delPraiseSuccess(event.praiseNum, 0, event.commentId)
        }
    }

    /**
     * Window features must be requested before content is set, so this runs before super.onCreate;
     * appbar_layout is read afterwards and must be bound by then. The app bar is pushed below the
     * status bar, and rl_news_container is named "skipDetail" so the container-transform
     * transitions can match it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
        setEnterSharedElementCallback(com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback())
        super.onCreate(savedInstanceState)
        StatusBarUtils.setDarkStatusBarIcons(this)
        val layoutParams = appbar_layout!!.layoutParams as RelativeLayout.LayoutParams
        layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(this)
        findViewById<View>(R.id.rl_news_container)!!.transitionName = "skipDetail"
        window.sharedElementEnterTransition = createSharedElementTransition(true)
        window.sharedElementReturnTransition = createSharedElementTransition(false)
    }

    /**
     * Every container color is the theme's colorSurface, the transform targets only
     * rl_news_container, and it runs for 500 ms.
     */
    fun createSharedElementTransition(isEnter: Boolean): MaterialContainerTransform {
        val transition = MaterialContainerTransform(this, isEnter)
        val containerId = R.id.rl_news_container
        transition.setAllContainerColors(MaterialColors.getColor(findViewById<View>(containerId)!!, com.google.android.material.R.attr.colorSurface))
        transition.addTarget(containerId)
        transition.duration = 500
        return transition
    }

    override fun onResume() {
        super.onResume()
        // The listener is bound again on return, since onBackPressed and other screens may clear
        // it or bind another.
        if (VideoPlayerManager.getInstance().audioPlayer != null) {
            VideoPlayerManager.getInstance().audioPlayer.setListener(playerListener)
            setVoiceState()
        } else {
            icAudio!!.setImageResource(R.drawable.vc_headset_new)
        }
    }

    /**
     * Only the first call counts. It loads comments if the detail is already here; otherwise
     * handleNewsDetailResult loads them when the detail arrives.
     */
    fun onWebViewPageFinished() {
        if (!webPageFinished) {
            webPageFinished = true
            if (articleDetail != null) {
                loadComments()
            }
        }
    }

    /**
     * Counts for other content ids are ignored; a matching count is posted as a ReadCountEvent for
     * other screens.
     */
    fun jsBridgeUpdateVisitCount(contentId: String?, visitCount: Int) {
        if (TextUtils.equals(contentId, this.contentId)) {
            val newsItemBean = NewsItemBean(this.contentId, contentType).apply {
                setVisitCount(visitCount)
            }
            org.greenrobot.eventbus.EventBus.getDefault().post(ReadCountEvent(newsItemBean))
        }
    }

    /**
     * Without share info the callback is stored for handleNewsDetailResult; with share info it
     * must be non-null and is answered at once.
     */
    fun jsBridgeShareNeedPoster(callback: ((Boolean) -> Unit)?) {
        val shareInfo = getNewsDetailShareInfo()
        if (shareInfo == null) {
            posterCallback = callback
        } else {
            callback!!.invoke(ShareDialogHelper.getInstance().supportsPoster(shareInfo))
        }
    }

    fun jsBridgeSharePoster() {
        val shareInfo = getNewsDetailShareInfo()
        if (shareInfo == null) {
            return
        }
        ShareDialogHelper.getInstance().showPosterSheet(this, shareInfo)
    }

    /**
     * Before the detail arrives this does nothing. Afterwards the share URL is rebuilt from the
     * detail's type, id, link flag and openPraise, and the route channel values are set.
     */
    fun jsBridgeSingleShare(info: ShareInfo?, shareType: SHARE_MEDIA?) {
        if (articleDetail != null) {
            info!!.setShareUrl(
                ShareInfo.convertDetailShareUrl(
                    info.shareUrl,
                    articleDetail!!.contentType,
                    articleDetail!!.id,
                    articleDetail!!.linkType == 1,
                    articleDetail!!.openPraise
                )
            )
            info.setChannelId(channelId)
            info.setChannelName(channelName)
            ShareDialogHelper.getInstance().shareWebpage(activity, info, shareType)
        }
    }

    /**
     * getLocalVisibleRect gives the visible part in the view's own coordinates. With isTop, top
     * must be exactly 0, meaning the view's top edge is on screen; otherwise any top of 0 or more
     * passes.
     */
    fun isVisibleLocal(view: View, isTop: Boolean): Boolean {
        val baseRectangle = Rect()
        view.getLocalVisibleRect(baseRectangle)
        return if (isTop) {
            baseRectangle.top == 0
        } else {
            baseRectangle.top >= 0
        }
    }

    private fun hideBanner(position: Int) {
        banner!!.visibility = View.GONE
    }

    /**
     * Only free linkType 0 items play: contentType 1 with payAmount 0.0, or contentType 11 with
     * price 0. If the shared player's current item is this one, its start button is clicked and
     * the method returns. Otherwise an existing player gets a playlist of just this item, or a new
     * player is created, stored in VideoPlayerManager and shown in the float window after a delay.
     */
    fun startVoice() {
        val articleList = ArrayList<NewsItemBean>()
        if (articleItem!!.contentType == 1 && articleItem!!.articleBean != null
            && articleItem!!.articleBean.linkType == 0 && articleItem!!.articleBean.payAmount == 0.0
            || articleItem!!.contentType == 11 && articleItem!!.mediaBean != null
            && articleItem!!.mediaBean.linkType == 0 && articleItem!!.mediaBean.price == 0) {
            articleList.add(articleItem!!)
            if (VideoPlayerManager.getInstance().audioPlayer != null) {
                val audioPlayer = VideoPlayerManager.getInstance().audioPlayer
                if (audioPlayer.playList != null && audioPlayer.playList.size > audioPlayer.playPosition) {
                    val currentBean = audioPlayer.playList[audioPlayer.playPosition] as NewsItemBean?
                    if (currentBean != null && TextUtils.equals(currentBean.id, articleItem!!.id)) {
                        VideoPlayerManager.getInstance().audioPlayer.setListener(playerListener)
                        audioPlayer.startButton.performClick()
                        return
                    }
                }
                audioPlayer.startVoicePlayback(articleList, 0)
                audioPlayer.setMediaType(MediaType2.voice, articleItem!!.id)
            } else {
                val newPlayer = ListAudioPlayer(context)
                VideoPlayerManager.getInstance().audioPlayer = newPlayer
                newPlayer.setListener(playerListener)
                newPlayer.startVoicePlayback(articleList, 0)
                newPlayer.setMediaType(MediaType2.voice, articleItem!!.id)
                (context as BaseActivity<*>).showFloatWindowDelay()
            }
        }
    }

    /**
     * Polls every 500 ms until two readings match, then passes the settled position to the
     * fragment in dp; readings of 800 then 800 send px2dp(800).
     */
    fun restoreScrollPosition() {
        scrollView?.let { scrollYCurrent = it.scrollY }
        if (lastScrollY != scrollYCurrent) {
            lastScrollY = scrollYCurrent
            handler?.postDelayed({ restoreScrollPosition() }, 500)
        } else {
            if (detailFragment != null && scrollView != null) {
                detailFragment!!.setScrollY(DensityUtil.px2dp(scrollView!!.scrollY.toFloat()))
            }
        }
    }

    /**
     * commentState 1 means the comments are in view, so the scroll view jumps back to the top.
     * Otherwise it scrolls to the container's full height (without the 10 px used in
     * onBannerScrolled) and sets state 1.
     */
    fun toggleCommentPosition() {
        if (mBottomBar!!.commentState == 1) {
            mBottomBar!!.setCommentStateAndNum(0, commentCount)
            scrollView!!.scrollTo(0, 0)
        } else {
            scrollView!!.scrollTo(0, if (linkType == 0) frameLayout!!.height else linkFrameLayout!!.height)
            mBottomBar!!.setCommentStateAndNum(1, commentCount)
        }
    }

    fun showVoicePlaying() {
        icAudio!!.setImageResource(R.drawable.ic_voice_playing)
    }

    /**
     * Requests page state with page size limit only for articles with isShield 0. Otherwise
     * whichever spinner is running is closed, load-more is disabled and the no-comment text is
     * shown.
     */
    fun loadComments() {
        if (articleDetail != null && articleDetail!!.isShield == 0) {
            val commentListParams = CommentListParams()
            commentListParams.setContentId(contentId)
            commentListParams.setPageNum(state)
            commentListParams.setPageSize(limit)
            commentPresenter!!.requestCommentList(commentListParams)
        } else {
            mRefreshLayout!!.setEnableLoadMore(false)
            if (mRefreshLayout!!.isRefreshing) {
                mRefreshLayout!!.finishRefresh()
            } else {
                mRefreshLayout!!.finishLoadMore()
            }
            tvNoComment!!.visibility = View.VISIBLE
        }
    }

    /**
     * The listener is bound to the shared player before the base class shows the float window.
     */
    override fun showFloatWindowDelay() {
        if (VideoPlayerManager.getInstance().audioPlayer != null) {
            VideoPlayerManager.getInstance().audioPlayer.setListener(playerListener)
        }
        super.showFloatWindowDelay()
    }

    /**
     * The playing icon shows only when SpeechManager's state is 1 and the shared player's current
     * item has newsItem's id; every other case shows the idle icon.
     */
    fun setVoiceState() {
        if (SpeechManager.getInstance().getState() == 1 && VideoPlayerManager.getInstance().audioPlayer != null) {
            val audioPlayer = VideoPlayerManager.getInstance().audioPlayer
            if (audioPlayer.playList != null && audioPlayer.playList.size > audioPlayer.playPosition) {
                val currentBean = audioPlayer.playList[audioPlayer.playPosition] as NewsItemBean?
                if (currentBean != null && TextUtils.equals(currentBean.id, newsItem?.id)) {
                    showVoicePlaying()
                    return
                }
            }
        }
        icAudio!!.setImageResource(R.drawable.vc_headset_new)
    }
}
