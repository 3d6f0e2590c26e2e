/*
 * Shows one video news item: the router fills the id and content type, an optional list item
 * passed in the intent can paint a preview and set up the player at once, and the presenter's
 * detail result then fills the title, author or media bar, reporters, related items, ad, share
 * button and bottom bar. Comments are paged through a separate CommentPresenter, with `state` as
 * the number of the next page to ask for. Collect, praise, follow and comment actions go to the
 * presenters, and their results come back through the view callbacks, which update the bottom bar
 * and post EventBus events that carry the new state to other screens. Pause, resume, back and
 * destroy act on the shared VideoPlayerManager only when its play tag equals this class's simple
 * name, and leaving releases the video unless a floating window holds it.
 */
package com.dravator.basic.news.detail

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.util.BrowseHistoryRecorder
import app.util.PageInfoTracker
import app.util.PermissionRequester
import app.util.RecyclerDecorations
import app.util.RouteNavigator
import app.util.ShareDialogHelper
import app.util.ViewRatioHelper
import butterknife.BindView
import butterknife.OnClick
import comment.CommentPresenter
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.quick.qt.analytics.QtTrackAgent
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.common.widget.CustomerScrollView
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.CoreApplication
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.core.widget.BottomBar
import com.dravator.basic.core.widget.CommentDialog
import com.dravator.basic.core.widget.FolderTextView
import com.dravator.basic.core.widget.FollowButton
import com.dravator.basic.core.widget.media.FloatPlayerView
import com.dravator.basic.core.widget.media.XYVideoPlayer
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.db.AppDataBase
import com.dravator.basic.dao.logic.news.AddCollectLogic
import com.dravator.basic.dao.logic.news.AddCommentLogic
import com.dravator.basic.dao.logic.news.CancelCollectLogic
import com.dravator.basic.dao.logic.news.NewsAddPraiseLogic
import com.dravator.basic.dao.logic.news.NewsCancelPraiseLogic
import com.dravator.basic.dao.logic.news.RequestCommentListLogic
import com.dravator.basic.dao.logic.news.RequestNewsDetailLogic
import com.dravator.basic.dao.logic.uar.GetRelatedRecomListLogic
import com.dravator.basic.dao.model.events.AddCollectionEvent
import com.dravator.basic.dao.model.events.AddCountEvent
import com.dravator.basic.dao.model.events.AddIntegralEvent
import com.dravator.basic.dao.model.events.CancelCollectionEvent
import com.dravator.basic.dao.model.events.MediaFollowEvent
import com.dravator.basic.dao.model.events.StateEvent
import com.dravator.basic.dao.model.others.ShareInfo
import com.dravator.basic.dao.model.params.news.AddCollectParams
import com.dravator.basic.dao.model.params.news.AddCommentParams
import com.dravator.basic.dao.model.params.news.CancelCollectParams
import com.dravator.basic.dao.model.params.news.GetFirstCommentListParams
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams
import com.dravator.basic.dao.model.params.news.NewsDetailParams
import com.dravator.basic.dao.model.params.news.NormalCommentPraiseParams
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams
import com.dravator.basic.dao.model.response.news.ArticleDetailResult
import com.dravator.basic.dao.model.response.news.CommentActionBean
import com.dravator.basic.dao.model.response.news.CommentBean
import com.dravator.basic.dao.model.response.news.CommentListResult
import com.dravator.basic.dao.model.response.news.NewsArticleBean
import com.dravator.basic.dao.model.response.news.NewsCollectBean
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.model.response.news.NewsDetailResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.news.NewsPraiseBean
import com.dravator.basic.dao.model.response.news.ReporterArrBean
import com.dravator.basic.dao.presenter.news.NewsDetailPresenter
import com.dravator.basic.dao.wrapper.news.DetailWrapper
import com.dravator.basic.news.R
import com.dravator.basic.news.R2
import com.dravator.basic.news.widget.DetailAvertView
import com.dravator.module_uar.bean.param.GetRelatedRecomListParams
import com.dravator.module_uar.bean.param.PageInfoBean
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.channel.AdvertManager
import app.channel.DateFormatter
import app.channel.DeviceIdUtils
import app.channel.FeatureFlags
import app.channel.FeatureSwitch
import app.channel.IntegralHelper
import app.news.adapter.CommentChildAdapter
import app.news.adapter.MultiTypeBaseAdapter
import app.news.adapter.NewsCompactAdapter
import app.news.adapter.ReporterAdapter
import app.news.adapter.ReporterTextAdapter
import java.util.Arrays
import java.util.HashMap
import com.yhao.floatwindow.FloatWindow
import com.alibaba.android.arouter.launcher.ARouter
import event.CommentPraiseEvent
import app.tracking.TrackEvents
import org.greenrobot.eventbus.ThreadMode
import app.analytics.Analytics
import player.VideoPlayerManager
import app.util2.AppUtils
import app.util2.ChineseTextUtils
import app.util2.DensityUtil
import app.util2.EventTracker
import app.util2.HtmlTextUtil
import app.util2.ImageLoader
import app.util2.ToastUtils2
import com.github.jdsjlzx.ItemDecoration.DividerDecoration
import ui.dialog.ListDividerDecoration
import decoration.SpaceItemDecoration2
import app.user.UserManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import app.api.AppConstants
import com.chad.library.adapter.base.BaseQuickAdapter

@Route(path = "/news/videoDetail")
class VideoDetailActivity : BaseActivity<NewsDetailPresenter?>(), DetailWrapper.View, CommentPresenter.CommentView,
    CommentPresenter.PraiseView {

    /**
     * Set only in initIntentData, after the local preview has set up the player, so that
     * handleNewsDetailResult skips a second setup. When the preview is skipped the flag stays
     * false, and every detail result sets the player up again. A new intent clears it.
     */
    var playerInitialized = false
    /**
     * Set by the first onStartPrepared callback so that the video integral is added once. Nothing
     * here clears it, so a new intent on the same instance adds nothing more.
     */
    var playerStartPrepared = false
    /**
     * Saved in onPause from the shared player manager; onResume resumes playback only when this is
     * true and the manager's tag still names this screen.
     */
    var playingBeforePause = false

    companion object {

        /**
         * Only "contentId" from these extras is picked up by routing injection, as articleId;
         * contentType keeps its default of 0 on this path.
         */
        @JvmStatic
        fun startAction(context: Context, webUrl: String, id: String) {
            val intent = Intent(context, VideoDetailActivity::class.java)
            intent.putExtra("web_url", webUrl)
            intent.putExtra("contentId", id)
            context.startActivity(intent)
        }

        /**
         * Reporters without a media id are ignored, so a tap on them does nothing.
         */
        private fun onReporterClick(bean: ReporterArrBean) {
            // 跳转到关联的个人媒体页
            if (!TextUtils.isEmpty(bean.reporterMediaId)) {
                RouteNavigator.openMediaById(bean.reporterMediaId)
            }
        }
    }

    @JvmField
    @BindView(R2.id.scrollView)
    var scrollView: CustomerScrollView? = null

    @JvmField
    @BindView(R2.id.recyclerView_about)
    var recyclerviewAbout: LRecyclerView? = null

    @JvmField
    @BindView(R2.id.recyclerViewComment)
    var recyclerViewComment: LRecyclerView? = null

    @JvmField
    @BindView(R2.id.noComment)
    var noComment: TextView? = null

    @JvmField
    @BindView(R2.id.mRewardRecycler)
    var mRewardRecycler: RecyclerView? = null

    @JvmField
    @BindView(R2.id.ll_subscribe_info_layout)
    var ll_subscribe_info: LinearLayout? = null

    @JvmField
    @BindView(R2.id.iv_subscribe_logo)
    var iv_subscribe_logo: ImageView? = null

    @JvmField
    @BindView(R2.id.tv_subscribe_name)
    var tv_subscribe_name: TextView? = null

    @JvmField
    @BindView(R2.id.tv_sign)
    var tv_subscribe_sign: TextView? = null

    @JvmField
    @BindView(R2.id.follow_btn)
    var follow_btn: FollowButton? = null

    /**
     * First filled by routing injection, then replaced in initIntentData by the passed list item's
     * id when there is one. The collect, praise, comment, related and integral requests all key on
     * it.
     */
    @JvmField
    @Autowired(name = "contentId")
    var articleId: String? = null

    /**
     * Sent with the detail request and handed to the floating player; a passed list item overrides
     * the injected value.
     */
    @JvmField
    @Autowired
    var contentType = 0

    @JvmField
    @BindView(R2.id.tv_original_tag)
    var tvOriginalTag: TextView? = null

    @JvmField
    @BindView(R2.id.iv_audio_detail_share)
    var iv_audio_detail_share: ImageView? = null

    @JvmField
    @BindView(R2.id.lottieAnimationView)
    var lottieAnimationView: LottieAnimationView? = null

    @JvmField
    @BindView(R2.id.videoView)
    var videoPlayer: XYVideoPlayer? = null

    /**
     * 顶部栏
     */
    @JvmField
    @BindView(R2.id.left_btn)
    var left_btn: ImageButton? = null

    @BindView(R2.id.empty_view)
    lateinit var emptyView: EmptyLayout

    @BindView(R2.id.refreshLayout)
    lateinit var mRefreshLayout: SmartRefreshLayout

    @BindView(R2.id.mBottomBar)
    lateinit var mBottomBar: BottomBar

    @BindView(R2.id.viewAdvert)
    lateinit var viewAdvert: DetailAvertView

    @JvmField
    @BindView(R2.id.tv_time)
    var tvTime: TextView? = null

    @JvmField
    @BindView(R2.id.tvTitle)
    var tvTitle: TextView? = null

    @JvmField
    @BindView(R2.id.tv_desc)
    var tvDesc: FolderTextView? = null

    @BindView(R2.id.rv_reporters)
    lateinit var rvReporters: RecyclerView

    @JvmField
    @BindView(R2.id.tv_author)
    var tvAuthor: TextView? = null

    @JvmField
    @BindView(R2.id.rlReportersContainer)
    var rlReportersContainer: RelativeLayout? = null

    @JvmField
    @BindView(R2.id.tvRelatedContent)
    var tvRelatedContent: LinearLayout? = null

    @JvmField
    @BindView(R2.id.llCommentContainer)
    var llCommentContainer: LinearLayout? = null

    /**
     * These are rebuilt on each initView2 call, which also runs again from onNewIntent, so the old
     * instances are dropped each time.
     */
    lateinit var relatedNewsAdapter: NewsCompactAdapter
    lateinit var reporterAdapter: ReporterAdapter
    lateinit var relatedItemDecoration: DividerDecoration
    lateinit var relatedRecyclerAdapter: LRecyclerViewAdapter
    lateinit var commentRecyclerAdapter: LRecyclerViewAdapter

    /**
     * Read from the "newsItemBean" extra; null when the screen opens by id alone. When present,
     * handleNewsDetailResult gives the detail its channel name.
     */
    var newsItem: NewsItemBean? = null
    /**
     * Seeded from the detail's commentCount, raised by one for each comment added here, and
     * replaced by the total that comes back in onActivityResult.
     */
    var commentCount = 0

    // 评论
    var commentPresenter: CommentPresenter? = null
    /**
     * Created in initComments; its items are cast to CommentBean by every loop that searches it by
     * id.
     */
    lateinit var commentAdapter: CommentChildAdapter<CommentBean?>

    // 当前的docDetail对象
    var articleDetail: ArticleDetailResult? = null

    override fun getContentView(): Int {
        return R.layout.activity_video_detail
    }

    override fun isEventBus(): Boolean {
        return true
    }

    override fun getStatusBarColor(): String {
        return "#000000"
    }

    /**
     * The order matters: injection must run before initIntentData reads and overrides articleId,
     * initRelatedRecycler also builds the comment list and its presenter, and initIntentData
     * builds the action params and starts the detail request. onNewIntent calls this again to
     * reload everything for the new intent.
     */
    override fun initView2() {
        // EmptyLayout widget初始化
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING)
        ARouter.getInstance().inject(this)
        presenter!!.setContentType(1)
        initRelatedRecycler()
        initIntentData()
        initRefreshLayout()

        // 设置播放器支持的view
        videoPlayer!!.setPlayBtnSupportPos(Arrays.asList(1, 2))

        // A tap on the empty layout after a failed detail request restarts from comment page one
        // and asks for the detail again.
        emptyView.setOnLayoutClickListener(View.OnClickListener { onEmptyLayoutRetry(it) })
        mBottomBar.setBottomClickListener(object : BottomBar.BottomClickListener {
            override fun addCommentListener(commentTxt: String?) {
                // Before the detail arrives there is no content id to attach the comment to, so
                // the input is dropped.
                if (articleDetail == null) return
                // Empty reply and first-comment ids send it as a top-level comment rather than a
                // reply.
                sendCommentText("", commentTxt, "")
            }

            override fun commentIconListener() {
                openCommentList()
            }

            override fun skipToCommentList() {}

            override fun praiseClickListener(isPraise: Int) {
                if (articleDetail == null) return
                // isPraise is the bar's current state, so 1 cancels the praise and anything else
                // adds it; the bar itself changes only when handleAddPraise or handleCancelPraise
                // runs.
                handlePraise(isPraise)
                TrackEvents.trackLikeClick(
                    this@VideoDetailActivity,
                    articleDetail!!.channelName,
                    articleDetail!!.sourceName,
                    articleDetail!!.author,
                    "",
                    "",
                    "",
                    "" + articleDetail!!.originalOrNot,
                    "" + articleDetail!!.getContentType(),
                    articleDetail!!.title,
                    articleDetail!!.id,
                    "",
                    articleDetail!!.publishTime
                )
            }

            override fun share() {
                if (articleDetail == null) return
                handleShare()
            }

            override fun collectClickListener(isCollect: Int) {
                if (articleDetail == null) return
                // The bar passes its current state: 0 means not yet collected, so the tap adds;
                // any other value cancels. The icon is updated later in handleAddCollect or
                // handleCancelCollect.
                if (isCollect == 0) {
                    presenter!!.addCollect(addCollectParams)
                    PageInfoTracker.trackCollect(pageInfoBean)
                } else {
                    presenter!!.cancelCollect(cancelCollectParams)
                }
                if (articleDetail != null) {
                    // The first argument is true for an add and false for a cancel, which keeps
                    // both kinds of tap in one tracking call.
                    Analytics.getInstance().trackFavorite(
                        isCollect == 0,
                        articleDetail!!.id, articleDetail!!.title,
                        articleDetail!!.getUrl(),
                        articleDetail!!.channelId, articleDetail!!.channelName
                    )
                    EventTracker.recordCollect()
                    TrackEvents.trackCollection(
                        context,
                        articleDetail!!.channelName,
                        articleDetail!!.sourceName,
                        articleDetail!!.author,
                        "", "", "",
                        "" + articleDetail!!.originalOrNot,
                        "" + articleDetail!!.getContentType(),
                        articleDetail!!.title,
                        articleDetail!!.id,
                        "\u8d44\u8baf\u8be6\u60c5\u9875", articleDetail!!.publishTime,
                        isCollect == 0
                    )
                }
            }
        })
    }

    /**
     * 初始化评论recyclerview相关信息
     */
    private fun initComments() {
        commentAdapter = CommentChildAdapter(context)
        commentAdapter.setWrapTextLength(11)
        recyclerViewComment!!.setLayoutManager(LinearLayoutManager(context))
        // initComments runs again on every new intent and the RecyclerView keeps its decorations,
        // so the divider is added only when none exists, which stops the lines from stacking.
        if (recyclerViewComment!!.itemDecorationCount == 0) recyclerViewComment!!.addItemDecoration(ListDividerDecoration(activity))
        commentRecyclerAdapter = LRecyclerViewAdapter(commentAdapter)
        recyclerViewComment!!.setAdapter(commentRecyclerAdapter)
        recyclerViewComment!!.setLoadMoreEnabled(false)
        recyclerViewComment!!.setPullRefreshEnabled(false)
        commentAdapter.setOnItemChildClickListener { adapter, view, i ->
            onCommentItemClick(
                adapter,
                view,
                i
            )
        }
        // A presenter left from an earlier intent is destroyed before its replacement is created,
        // so it cannot deliver results to this view.
        commentPresenter?.destroy()
        commentPresenter = CommentPresenter(activity)
        commentPresenter!!.setCommentView(this)
        commentPresenter!!.setPraiseView(this)
    }

    /**
     * Three child views are handled: the action icon opens a reply dialog, the child-comment block
     * opens the thread page, and the praise label toggles the praise. Any other view id is
     * ignored.
     */
    private fun onCommentItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        i: Int
    ) {
        val commentBean = commentAdapter.items[i] as CommentBean
        if (R.id.iv_comment_action == view.id) {
            // The comment's own id goes in as both the reply id and the first-comment id, which
            // makes the reply hang under this top-level comment; addCommentSuccess finds the
            // parent again by that first-comment id.
            showCommentDialog(commentBean.username, commentBean.id, commentBean.id)
        } else if (R.id.rlv_child_comment == view.id) {
            // 二级评论列表
            val commentActionBean = CommentActionBean()
            // The thread page gets the row position, the current detail and its comment total so
            // it can send an updated total and comment back; onActivityResult reads them from the
            // "comment_article" extra.
            commentActionBean.position = i
            commentActionBean.articleDetailResult = articleDetail
            commentActionBean.commentTotal = articleDetail!!.commentCount
            commentActionBean.commentBean = commentBean
            RouteNavigator.openCommentDetail(commentActionBean, activity, pageInfoBean)
        } else if (R.id.tv_comment_praise == view.id) {
            //评论点赞
            val params = NormalCommentPraiseParams()
            params.commentId = commentBean.id
            // A comment whose isPraise is 0 gets praised and any other value is unpraised;
            // praiseSuccess or delPraiseSuccess then updates the row.
            commentPresenter!!.praiseComment(commentBean.isPraise == 0, params)
        }
    }

    private fun initRelatedRecycler() {
        // The old split-line decoration is removed before a new one is built, so reruns from
        // onNewIntent do not draw the divider twice.
        if (::relatedItemDecoration.isInitialized) recyclerviewAbout!!.removeItemDecoration(relatedItemDecoration)
        relatedItemDecoration = RecyclerDecorations.createSplitLineDecoration(this)
        relatedNewsAdapter = NewsCompactAdapter(context)
        relatedNewsAdapter.pattern = 2
        relatedRecyclerAdapter = LRecyclerViewAdapter(relatedNewsAdapter)
        recyclerviewAbout!!.setAdapter(relatedRecyclerAdapter)
        recyclerviewAbout!!.addItemDecoration(relatedItemDecoration)
        // The related list is a fixed, short list: nothing more to load, no pull-to-refresh, and
        // no footer.
        recyclerviewAbout!!.setNoMore(true)
        recyclerviewAbout!!.setPullRefreshEnabled(false)
        recyclerviewAbout!!.setLayoutManager(LinearLayoutManager(context))
        relatedRecyclerAdapter.removeFooterView()
        relatedNewsAdapter.setOnItemClickListener { i, o, view -> onRelatedItemClick(i, o, view) }
        // The comment list is rebuilt here too, so one call resets both lists for a new intent.
        initComments()
    }

    private fun onRelatedItemClick(i: Int, o: Any, view: View) {
        val bean = o as NewsItemBean
        // Stamps the current page's tracking info on the item, so the opened page can report this
        // screen as its source.
        bean.pageInfoBean = pageInfoBean
        RouteNavigator.openNews(context, bean)
    }


    /**
     * 刷新下方栏
     */
    private fun refreshBottomBar() {
        mBottomBar.setIsCollect(articleDetail!!.isCollect)
        mBottomBar.setCommentNum(commentCount)
        loadCommentList()
        setLoading(false)
    }


    /**
     * Back, share and follow clicks are bound here; share and follow do nothing until the detail
     * is loaded, and follow first sends a guest to login.
     */
    @OnClick(R2.id.left_btn, R2.id.iv_audio_detail_share, R2.id.follow_btn)
    fun onViewClicked(view: View) {

        val id = view.id
        if (id == R.id.left_btn) {
            onBackPressed()
        } else if (R.id.iv_audio_detail_share == id) {
            if (articleDetail == null) return
            handleShare()
        } else if (R.id.follow_btn == id) {
            if (RouteNavigator.rejectIfNotLoggedIn()) return
            if (articleDetail == null) return
            if (articleDetail!!.mediaInfoApiVo == null) return
            val mediaInfoApiVo = articleDetail!!.mediaInfoApiVo
            val followMediaParams = FollowMediaParams()
            followMediaParams.mediaId = mediaInfoApiVo.mediaId
            followMediaParams.userId = UserManager.getInstance().getUserId()
            // isSubScribe as loaded with the detail chooses between follow and unfollow; the
            // button shows the result once the presenter calls handleFollowMedia or
            // handleDelMedia.
            if (mediaInfoApiVo.isSubScribe == 0) {
                presenter!!.requestFollowMedia(followMediaParams)
            } else {
                presenter!!.requestDelMedia(followMediaParams)
            }
            // The flag is true for a follow and false for an unfollow, and the media id names the
            // target.
            PageInfoTracker.trackEventWithFlag(
                mediaInfoApiVo.isSubScribe == 0,
                1,
                mediaInfoApiVo.mediaId
            )
        }
    }

    /**
     * 初始化参数
     */
    private fun initParams() {
        addCollectParams = AddCollectParams()
        addCollectParams.setContentId(articleId)
        cancelCollectParams = CancelCollectParams()
        cancelCollectParams.setContentIds(articleId)
        praiseParams = NewsAddPraiseParams()
        praiseParams.setId(articleId)
    }

    override fun setPresenter(presenter: DetailWrapper.Presenter?) {
        this.presenter = presenter as NewsDetailPresenter?
    }

    /**
     * Pull-to-refresh is turned off, so in practice only load-more reaches this listener.
     * Load-more asks for page `state`, which handleNormalComments moves forward after each page.
     */
    private fun initRefreshLayout() {
        mRefreshLayout.setEnableRefresh(false)
        // 监听下拉和上拉刷新事件
        mRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A refresh restarts paging, so the page counter goes back to the first page
                // before the request.
                state = 1
                loadCommentList()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadCommentList()
            }
        })
    }

    /**
     * 初始化记者列表
     */
    private fun initReporters() {
        if (articleDetail!!.reporterArr == null || articleDetail!!.reporterArr.size <= 0) {
            rlReportersContainer!!.visibility = View.GONE
        } else {
            rlReportersContainer!!.visibility = View.VISIBLE
            if (AppThemeInstance.getInstance().getReporterCardStyle() == 1) { //卡片样式
                mRewardRecycler!!.visibility = View.VISIBLE
                rvReporters.visibility = View.GONE
                val layoutManager = LinearLayoutManager(this)
                layoutManager.orientation = LinearLayoutManager.HORIZONTAL
                mRewardRecycler!!.setLayoutManager(layoutManager)
                if (mRewardRecycler!!.itemDecorationCount == 0) mRewardRecycler!!.addItemDecoration(SpaceItemDecoration2(context))
                reporterAdapter =
                    ReporterAdapter(this, articleDetail!!.reporterArr)
                mRewardRecycler!!.setAdapter(reporterAdapter)
                reporterAdapter.setListener { bean: ReporterArrBean ->
                    onReporterClick(bean)
                }
            } else { //纯文本样式
                mRewardRecycler!!.visibility = View.GONE
                rvReporters.visibility = View.VISIBLE
                val layoutManager = FlexboxLayoutManager(context)
                layoutManager.flexDirection = FlexDirection.ROW
                layoutManager.flexWrap = FlexWrap.WRAP
                layoutManager.justifyContent = JustifyContent.FLEX_START
                rvReporters.setLayoutManager(layoutManager)
                val decoration = FlexboxItemDecoration(context)
                decoration.setOrientation(FlexboxItemDecoration.VERTICAL)
                decoration.setDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.divider_news_detail_reporters
                    )
                )
                if (rvReporters.itemDecorationCount == 0) rvReporters.addItemDecoration(decoration)
                val adapter =
                    ReporterTextAdapter(articleDetail!!.reporterArr)
                rvReporters.setAdapter(adapter)
                // A tap opens the reporter's media page only when that reporter has a media id.
                adapter.setOnItemClickListener(object : OnItemClickListener {
                    override fun onItemClick(
                        quickAdapter: BaseQuickAdapter<*, *>,
                        view: View,
                        i: Int
                    ) {
                        val item = adapter.getItem(i)
                        if (!TextUtils.isEmpty(item!!.reporterMediaId)) {
                            RouteNavigator.openMediaById(item.reporterMediaId)
                        }
                    }
                })
            }
        }
    }

    /**
     * Runs for follow changes posted anywhere in the app, but acts only when the event names this
     * detail's media. When this screen is on top nothing is done here; otherwise the button is
     * synced from the local follow table, where a stored row means followed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun MediaFollowHandle(mediaFollowEvent: MediaFollowEvent) {
        if (articleDetail!!.mediaInfoApiVo != null && TextUtils.equals(
                articleDetail!!.mediaInfoApiVo.mediaId,
                mediaFollowEvent.mediaId
            )
        ) {
            if (isTopActivity) return
            val dataBase = AppDataBase.getInstance(context)
            val dao = dataBase.mediaFollowDao()
            val temp =
                dao.findByMediaId(mediaFollowEvent.mediaId)
            follow_btn!!.setFollowed(temp != null)
        }
    }

    override fun handleDelMedia(response: CommonResponse) {
        follow_btn!!.setFollowed(false)
    }

    override fun handleFollowMedia(response: CommonResponse) {
        follow_btn!!.setFollowed(true)
    }

    /**
     * The bar and the cached detail are both reset, so a later tap on the bar sends an add again,
     * and the posted event lets other screens drop this item.
     */
    override fun handleCancelCollect(bean: NewsCollectBean) {
        mBottomBar.setIsCollect(0)
        articleDetail!!.setIsCollect(0)
        ToastUtils2.show(getString(R.string.coll_cancel))
        EventBus.getDefault().post(CancelCollectionEvent(articleId))
    }

    /**
     * Mirrors handleCancelCollect for the added state, and also posts an integral event for the
     * collect.
     */
    override fun handleAddCollect(bean: NewsCollectBean) {
        mBottomBar.setIsCollect(1)
        articleDetail!!.setIsCollect(1)
        ToastUtils2.show(getString(R.string.coll_success))
        EventBus.getDefault().post(AddCollectionEvent(articleId))
        // 收藏成功事件，增加积分
        EventBus.getDefault().post(AddIntegralEvent(articleId, 0, 16))
    }

    /**
     * updatePraiseState changes the count and the flag together and tells other screens about
     * them.
     */
    override fun handleAddPraise(bean: NewsPraiseBean) {
        updatePraiseState(1, true)
    }

    override fun handleCancelPraise(bean: NewsPraiseBean) {
        updatePraiseState(0, false)
    }

    /**
     * Picks the failed request by comparing its logic class name with several logic classes,
     * ignoring case. A failed detail request shows the network error layout, whose tap retries. A
     * failed action shows the server message. A failed comment list shows the no-comment text, and
     * a failed related request hides that section. Any other logic name is ignored.
     */
    override fun handleError(flag: Boolean, logicName: String, errorCode: Int, message: String) {
        if (logicName.equals(RequestNewsDetailLogic::class.java.name, ignoreCase = true)) {
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR)
            return
        }
        if (AddCollectLogic::class.java.name.equals(logicName, ignoreCase = true) || CancelCollectLogic::class.java.name.equals(
                logicName,
                ignoreCase = true
            ) || AddCommentLogic::class.java.name.equals(
                logicName,
                ignoreCase = true
            ) || logicName.equals(NewsAddPraiseLogic::class.java.name, ignoreCase = true) || logicName.equals(
                NewsCancelPraiseLogic::class.java.name, ignoreCase = true
            )
        ) {
            ToastUtils2.show(message)
        } else if (logicName.equals(RequestCommentListLogic::class.java.name, ignoreCase = true)) {
            noComment!!.visibility = View.VISIBLE
        } else if (logicName.equals(GetRelatedRecomListLogic::class.java.name, ignoreCase = true)) {
            tvRelatedContent!!.visibility = View.GONE
            recyclerviewAbout!!.visibility = View.GONE
        }
    }

    override fun handleErrorMsg(errorCode: Int, message: String?) {
        ToastUtils2.show(message)
    }

    override fun addCommentSuccess(s: String?) {
        ToastUtils2.show(s)
    }

    override fun addCommentFailure(errorCode: Int, s: String?) {
        ToastUtils2.show(s)
    }

    /**
     * When the detail is shielded only the toast is shown and neither the count nor the list
     * changes. A reply is shown at the top of its parent's preview, which holds at most two
     * children; for example, childNum 2 with preview [a, b] becomes [new, a] with childNum 3, and
     * childNum 1 with [a] becomes [new, a] with childNum 2. The removal assumes that a childNum of
     * 2 or more comes with at least two preview items.
     */
    override fun addCommentSuccess(message: String, bean: CommentBean, extra: String?) {
        ToastUtils2.show(message)
        setLoading(false)
        if (articleDetail != null && articleDetail!!.isShield == 1) return
        mBottomBar.setCommentNum(++commentCount)
        if (!TextUtils.isEmpty(bean.firstCommentId)) {
            for (i in commentAdapter.items.indices) {
                val temp = commentAdapter.items[i] as CommentBean
                if (TextUtils.equals(temp.id, bean.firstCommentId)) {
                    var total = temp.childNum
                    if (total >= 2) {
                        temp.list.removeAt(1)
                    }
                    total++
                    temp.list.add(0, bean)
                    temp.childNum = total
                    commentAdapter.notifyItemChanged(i)
                }
            }
        } else {
            // A first comment on an empty list must reveal the list and hide the no-comment text,
            // because handleNormalComments left them the other way round.
            if (commentAdapter.items.size == 0) {
                recyclerViewComment!!.visibility = View.VISIBLE
                noComment!!.visibility = View.GONE
            }
            commentAdapter.addItem(0, bean)
            commentAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Posted by other screens, such as the comment thread, so the praise state of a row here
     * follows changes made there.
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
     * Fills the whole page from the server's detail and then starts the follow-up work. The
     * comment load (through refreshBottomBar), page-view events, duration tracking, browsing
     * history and page properties all start here, so each new detail result, including one after a
     * retry, repeats them.
     */
    override fun handleNewsDetailResult(result: NewsDetailResult) {
        articleDetail = result.articleDetailResult
        // Only a passed list item knows the channel it was opened from, so its name replaces the
        // detail's own.
        if (newsItem != null) articleDetail!!.setChannelName(newsItem!!.getChannelName())
        val publishTime = DateFormatter.format(
            articleDetail!!.getPublishTime(),
            "yyyy-MM-dd HH:mm:ss"
        )

        // 如果是大视频的融媒号新闻，作者那一栏显示融媒logo，媒体名称，上传时间
        val mediaInfoApiVo = articleDetail!!.mediaInfoApiVo
        // A mediaContent of "1" shows the media bar, holding logo, name and publish time, instead
        // of the plain time line. The follow button is hidden when that media belongs to the
        // signed-in user.
        if (mediaInfoApiVo != null && TextUtils.equals(mediaInfoApiVo.mediaContent, "1")) {
            ll_subscribe_info!!.visibility = View.VISIBLE
            ll_subscribe_info!!.setOnClickListener(View.OnClickListener {
                RouteNavigator.openMediaById(
                    mediaInfoApiVo.mediaId
                )
            })
            ImageLoader.loadImage(
                ImageLoader.MODE_CIRCLE,
                context,
                iv_subscribe_logo,
                mediaInfoApiVo.mediaLogo,
                R.drawable.ic_circle_replace,
                R.drawable.ic_circle_replace
            )
            tv_subscribe_name!!.text = mediaInfoApiVo.mediaName
            tv_subscribe_sign!!.text = publishTime
            tvTime!!.visibility = View.GONE

            if (!UserManager.getInstance().isSelfMedia(mediaInfoApiVo.mediaId)) {
                follow_btn!!.visibility = View.VISIBLE
                follow_btn!!.setFollowed(mediaInfoApiVo.isSubScribe == 1)
            } else {
                follow_btn!!.visibility = View.GONE
            }
        } else {
            var t = articleDetail!!.sourceName
            // Source and time are joined by two spaces: a source "S" gives "S  <time>", and an
            // empty source leaves only the time.
            if (!TextUtils.isEmpty(t)) t += "  $publishTime" else t = publishTime
            tvTime!!.text = t
        }
        // The bar shows the server's count from here on; the local additions and the value from
        // onActivityResult work from this starting point.
        commentCount = articleDetail!!.commentCount
        mBottomBar.setCommentInfo(
            commentCount,
            false,
            articleDetail!!.isShield,
            articleDetail!!.isComment
        )
        initReporters()
        showRelatedContentOrLoad()

        tvTitle!!.setText(articleDetail!!.longTitle)

        // 设置内容
        if (!TextUtils.isEmpty(articleDetail!!.description)) {
            tvDesc!!.visibility = View.VISIBLE
            tvDesc!!.setText(articleDetail!!.description)
        } else tvDesc!!.visibility = View.GONE

        val tally = articleDetail!!.tally
        // The tag shows only when the feature switch is off and one of the comma-separated tally
        // pieces equals the R.string.original text exactly. For example, the tally "a,b" splits
        // into "a" and "b"; a space after a comma becomes part of the next piece and stops it from
        // matching.
        if (!FeatureSwitch.isEnabled() && !TextUtils.isEmpty(tally) && Arrays.asList(
                *tally.split(",").toTypedArray()
            )
                .contains(getString(R.string.original))
        ) {
            tvOriginalTag!!.setTextColor(
                AppThemeInstance.getInstance().getPrimaryColorValue()
            )
            tvOriginalTag!!.setVisibility(View.VISIBLE)
        } else {
            tvOriginalTag!!.setVisibility(View.GONE)
        }

        // 更新广告信息
        viewAdvert.setAdvertData(
            AdvertManager.getInstance().getContentDetailAd(articleDetail!!.channelId)
        )

        // 首次加载和重新加载则初始化播放器
        if (false == playerInitialized) {
            initVideoPlayer(articleDetail!!)
        }

        // 付费内容隐藏分享按钮
        if (articleDetail!!.getPayAmount() > 0) {
            iv_audio_detail_share!!.visibility = View.GONE
        } else {
            iv_audio_detail_share!!.visibility = View.VISIBLE
        }
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT)
        mBottomBar.setPraiseInfo(
            articleDetail!!.praiseCount,
            articleDetail!!.isPraise,
            articleDetail!!.openPraise
        )
        refreshBottomBar()
        reportPageView()
        // Opens the duration span for this detail; onPause closes it and onResume opens it again.
        if (articleDetail != null) {
            Analytics.getInstance().trackPageDuration(
                true,
                articleDetail!!.id,
                articleDetail!!.title,
                articleDetail!!.getUrl(),
                articleDetail!!.channelId,
                articleDetail!!.channelName
            )
        }

        //历史浏览
        BrowseHistoryRecorder.save(
            NewsItemBean(
                articleDetail!!.id,
                articleDetail!!.getContentType()
            )
        )
        // The referer comes from AppConstants.cachedValueC, with a fixed fallback text when it is
        // empty. It is cleared at the end, so a later detail result or screen does not report the
        // same referer again.
        if (articleDetail != null) {
            QtTrackAgent.onPageStart("info_page")
            val infoPageProperties: MutableMap<String, Any> = HashMap()
            infoPageProperties["referer_page_name"] =
                if (TextUtils.isEmpty(AppConstants.cachedValueC)) "\u9996\u9875\u65b0\u95fb\u9875" else AppConstants.cachedValueC
            infoPageProperties["referer_channel_name"] = AppConstants.cachedValueC
            infoPageProperties["content_id"] = articleDetail!!.id
            infoPageProperties["content_title"] = articleDetail!!.title
            infoPageProperties["content_type"] = articleDetail!!.getContentType()
            infoPageProperties["content_original"] =
                "" + articleDetail!!.originalOrNot
            infoPageProperties["content_first_cla"] = ""
            infoPageProperties["content_second_cla"] = ""
            infoPageProperties["theme_name"] = ""
            infoPageProperties["author_id"] =
                if (articleDetail!!.mediaInfoApiVo == null || articleDetail!!.mediaInfoApiVo.mediaId == null) "" else articleDetail!!.mediaInfoApiVo.mediaId
            infoPageProperties["author_name"] = articleDetail!!.author
            infoPageProperties["author_department"] = articleDetail!!.sourceName
            infoPageProperties["content_column"] = articleDetail!!.channelName
            infoPageProperties["publish_time"] = articleDetail!!.publishTime
            infoPageProperties["live_status"] = ""
            infoPageProperties["is_share"] = 0
            QtTrackAgent.setPageProperty(this, "info_page", infoPageProperties)
            AppConstants.cachedValueC = ""
        }
    }

    /**
     * Related items embedded in the detail are shown at once; otherwise five recommendations for
     * this content are requested, and they come back in handleRelatedContent, or handleError hides
     * the section.
     */
    private fun showRelatedContentOrLoad() {
        // 加载相关阅读
        if (articleDetail!!.relateNews != null && !articleDetail!!.relateNews.isEmpty()) {
            showRelatedContent(articleDetail!!.relateNews)
        } else {
            val params = GetRelatedRecomListParams()
            params.setAppId(FeatureFlags.getAppId())
            params.setScene("")
            params.setDeviceId(DeviceIdUtils.getDeviceId())
            params.setPageSize(5)
            params.setUserId(UserManager.getInstance().getUserId())
            params.setContentId(articleId)
            presenter!!.requestRelatedContent(params)
        }
    }

    /**
     * `state` is the page that was just requested. Once it reaches result.pages, load-more stops;
     * with 3 pages, for example, the calls ask for pages 1, 2 and 3, and the third one disables
     * load-more. The first page replaces the list and later pages are added after it. An empty
     * page keeps what is already shown. The counter moves forward even on an empty page.
     */
    override fun handleNormalComments(result: CommentListResult) {
        if (articleDetail != null) {
            commentAdapter.setIsComment(articleDetail!!.isComment)
        }
        mRefreshLayout.finishLoadMore()
        if (state >= result.pages) {
            mRefreshLayout.finishLoadMoreWithNoMoreData()
            mRefreshLayout.setEnableLoadMore(false)
        }
        if (result.list != null && result.list.size > 0) {
            recyclerViewComment!!.visibility = View.VISIBLE
            noComment!!.visibility = View.GONE
            commentAdapter.replaceItems(state == 1, result.list)
            if (state == 1) {
                mRefreshLayout.finishRefresh()
            }
        } else {
            if (commentAdapter.itemCount > 0) {
                noComment!!.visibility = View.GONE
                recyclerViewComment!!.visibility = View.VISIBLE
            } else {
                recyclerViewComment!!.visibility = View.GONE
                noComment!!.visibility = View.VISIBLE
            }
        }
        // The container check is delayed by 100 ms and runs after this layout pass.
        llCommentContainer!!.postDelayed({ updateCommentContainer() }, 100)
        state++
    }

    /**
     * Hides the comment block only when comments are closed (isComment 0) and the detail is
     * shielded (isShield 1); otherwise it stays visible.
     */
    private fun updateCommentContainer() {
        if (llCommentContainer != null) {
            if (articleDetail != null) {
                llCommentContainer!!.visibility =
                    if (articleDetail!!.isComment == 0 && articleDetail!!.isShield == 1) View.GONE else View.VISIBLE
            }
        }
    }

    override fun handleNormalChildComments(result: CommentListResult) {}
    override fun handCommentListV2(result: CommentListResult) {}
    override fun handHideCommentListV2(result: CommentListResult) {}
    override fun praiseSuccess(praiseNum: Int, commentType: Int, id: String) {
        updateCommentPraise(id, praiseNum, 1)
    }

    override fun delPraiseSuccess(praiseNum: Int, commentType: Int, id: String) {
        updateCommentPraise(id, praiseNum, 0)
    }

    override fun handleRelatedContent(result: NewsContentResult) {
        showRelatedContent(result.list)
    }

    /**
     * Stops both spinners so the refresh layout does not stay busy, then shows the list or the
     * no-comment text depending on whether rows are already there.
     */
    override fun handleRequestError(msg: String, errorCode: Int) {
        mRefreshLayout.finishRefresh()
        mRefreshLayout.finishLoadMore()
        ToastUtils2.show(msg)
        if (commentAdapter.itemCount > 0) {
            noComment!!.visibility = View.GONE
            recyclerViewComment!!.visibility = View.VISIBLE
        } else {
            recyclerViewComment!!.visibility = View.GONE
            noComment!!.visibility = View.VISIBLE
        }
    }

    /**
     * Every row with the given id gets the new praise flag and count. The inner index is mapped
     * through the wrapper with getAdapterPosition(false, i), because the wrapper's positions
     * include its header, and the payload 1 asks for a partial rebind instead of a full one.
     */
    private fun updateCommentPraise(id: String, praiseNum: Int, isPraise: Int) {
        for (i in commentAdapter.items.indices) {
            val commentBean = commentAdapter.items[i] as CommentBean
            if (TextUtils.equals(commentBean.id, id)) {
                commentBean.setIsPraise(isPraise)
                commentBean.setPraiseNum(praiseNum)
                commentRecyclerAdapter.notifyItemChanged(
                    commentRecyclerAdapter.getAdapterPosition(false, i),
                    1
                )
            }
        }
    }

    /**
     * Builds the share sheet from the current detail; both callers return first when it is null.
     */
    fun handleShare() {
        val shareInfo = ShareInfo.getShareInfo(articleDetail)
        ShareDialogHelper.getInstance().showShareSheetWithFlag(this, shareInfo, false)
    }

    /**
     * 1 means the item is already praised and is cancelled; anything else adds a praise, plays the
     * like animation and posts the count and integral events right away, before the server
     * answers. The first tracking argument is true for an add.
     */
    private fun handlePraise(isPraise: Int) {
        if (isPraise == 1) {
            presenter!!.cancelPraise(praiseParams)
        } else {
            presenter!!.addPraise(praiseParams)
            lottieAnimationView!!.visibility = View.VISIBLE
            lottieAnimationView!!.playAnimation()
            EventBus.getDefault().post(AddCountEvent(articleId, 0, 2))
            // 点赞增加积分
            EventBus.getDefault().post(AddIntegralEvent(articleId, 0, 2))
            if (articleDetail != null) Analytics.getInstance().trackPraise(
                articleDetail!!.id, articleDetail!!.title,
                articleDetail!!.getUrl(),
                articleDetail!!.channelId, articleDetail!!.channelName
            )
        }
        // 上报点赞
        if (articleDetail != null) {
            PageInfoTracker.trackPraise(
                isPraise != 1,
                pageInfoBean
            )
            EventTracker.recordPraise()
        }
    }

    /**
     * Checks run in order: login, then phone binding, then empty text, then the length rule, and
     * only then is the comment sent. A failed check sends the user to the login page or the
     * phone-binding page, or shows a toast, and sends nothing. replyId and firstCommentId are
     * empty for a top-level comment and hold the parent comment's id for a reply.
     */
    private fun sendCommentText(replyId: String?, commentText: String?, firstCommentId: String?) {
        if (UserManager.getInstance().isLogin()) {
            if (UserManager.getInstance().isBindPhone()) {
                if (TextUtils.isEmpty(commentText)) {
                    ToastUtils2.show(getString(R.string.comment_empty_prompt))
                } else if (!ChineseTextUtils.isChineseLengthValid(commentText)) {
                    ToastUtils2.showCenter("\u62B1\u6B49\uFF0C\u8BC4\u8BBA\u4E0D\u80FD\u5C11\u4E8E5\u4E2A\u5B57\uFF01")
                } else {
                    val params = AddCommentParams()
                    params.setTxt(commentText)
                    params.setContentId(articleDetail!!.getId())
                    params.setReplyId(replyId)
                    params.setFirstCommentId(firstCommentId)
                    commentPresenter!!.addComment(params)
                    PageInfoTracker.trackComment(pageInfoBean)
                    if (articleDetail != null) {
                        Analytics.getInstance().postComment(
                            articleDetail!!.id,
                            articleDetail!!.channelId, articleDetail!!.channelName,
                            articleDetail!!.title,
                            articleDetail!!.getUrl()
                        )
                        TrackEvents.trackCommentClick(
                            this@VideoDetailActivity,
                            articleDetail!!.channelName,
                            articleDetail!!.sourceName,
                            articleDetail!!.author,
                            "",
                            "",
                            "",
                            "",
                            "" + articleDetail!!.originalOrNot,
                            "" + articleDetail!!.getContentType(),
                            articleDetail!!.title,
                            articleDetail!!.id,
                            articleDetail!!.publishTime
                        )
                    }
                }
            } else {
                ARouter.getInstance()
                    .build("/me/bindPhone").navigation()
            }
        } else {
            RouteNavigator.gotoLogin(activity)
        }
    }

    /**
     * The detail adjusts its own praise count from isAdd and stores the flag, the bar shows both,
     * and a StateEvent carries the new count and state to other screens that show this item.
     * Without a detail nothing changes.
     */
    private fun updatePraiseState(isPraise: Int, isAdd: Boolean) {
        if (articleDetail != null) {
            articleDetail!!.addPraise(isAdd)
            articleDetail!!.setIsPraise(isPraise)
            mBottomBar.setPraiseInfo(
                articleDetail!!.praiseCount,
                isPraise,
                articleDetail!!.openPraise
            )

            //点赞状态事件
            val stateEvent = StateEvent()
            stateEvent.praiseCount = articleDetail!!.praiseCount
            stateEvent.setId(articleDetail!!.id)
            stateEvent.setPraiseState(isPraise)
            EventBus.getDefault().post(stateEvent)
        }
    }

    override fun onResume() {
        super.onResume()
        // The shared player is resumed only when it was playing at pause time and its tag is still
        // this screen's, so a video started by another screen is left alone.
        if (playingBeforePause && VideoPlayerManager.getInstance().playTag.equals(getPlayerTag())) {
            VideoPlayerManager.onResume()
        }
        viewAdvert.resumeVideo()
        if (articleDetail != null) {
            Analytics.getInstance().trackPageDuration(
                true,
                articleDetail!!.id, articleDetail!!.title,
                articleDetail!!.getUrl(),
                articleDetail!!.channelId, articleDetail!!.channelName
            )
        }
    }

    override fun onPause() {
        super.onPause()
        val videoManager = VideoPlayerManager.getInstance()
        // isPlaying is read for any video, but the pause below only applies when the tag is this
        // screen's; onResume checks the tag again before it resumes.
        playingBeforePause = videoManager.isPlaying
        if (playingBeforePause && videoManager.playTag.equals(getPlayerTag())) {
            VideoPlayerManager.onPause()
        }
        viewAdvert.pauseVideo()
        if (articleDetail != null) {
            Analytics.getInstance().trackPageDuration(
                false,
                articleDetail!!.id, articleDetail!!.title,
                articleDetail!!.getUrl(),
                articleDetail!!.channelId, articleDetail!!.channelName
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 上报浏览信息
        PageInfoTracker.trackPageDuration(pageInfoBean, 1.0, enterTime)
        // A video in a floating window keeps playing after this screen closes; otherwise this
        // screen's video is released.
        if (!FloatWindow.isFloating() && TextUtils.equals(
                VideoPlayerManager.getInstance().playTag,
                getClassTag()
            )
        ) {
            VideoPlayerManager.releaseAllVideos()
        }
        if (commentPresenter != null) {
            commentPresenter!!.destroy()
            commentPresenter = null
        }
    }

    /**
     * Links this page to the page it was opened from when a list item was passed, then posts
     * view-count and integral events with 0 as the action code.
     */
    private fun reportPageView() {
        PageInfoTracker.trackPageSwitch(
            newsItem?.pageInfoBean,
            pageInfoBean
        )
        if (articleDetail != null) EventBus.getDefault().post(
            AddCountEvent(articleDetail!!.id, articleDetail!!.getContentType(), 0)
        )
        if (articleDetail != null) EventBus.getDefault().post(
            AddIntegralEvent(articleDetail!!.id, articleDetail!!.getContentType(), 0)
        )
    }

    /**
     * Reply dialog for a comment; without a detail the content and channel ids go in as empty
     * strings.
     */
    private fun showCommentDialog(author: String, id: String?, firstCommentId: String?) {
        var channelId = ""
        if (articleDetail != null) {
            channelId = articleDetail!!.getChannelId()
        }
        val commentDialog = CommentDialog(
            context,
            author,
            if (articleDetail != null) articleDetail!!.getId() else "",
            channelId
        )
        commentDialog.setReplyListener { view, commentText ->
            onCommentMenuAction(
                id,
                firstCommentId,
                view,
                commentText
            )
        }
        commentDialog.show()
    }

    private fun onCommentMenuAction(
        id: String?,
        firstCommentId: String?,
        view: View,
        commentText: String?
    ) {
        // Forwards the dialog text as a reply, using the ids captured when the dialog opened.
        sendCommentText(id, commentText, firstCommentId)
    }

    /**
     * A null or empty list hides both the heading and the list; a non-empty list replaces all
     * previous items.
     */
    private fun showRelatedContent(list: List<NewsItemBean>?) {
        if (list == null || list.size <= 0) {
            tvRelatedContent!!.visibility = View.GONE
            recyclerviewAbout!!.visibility = View.GONE
        } else {
            tvRelatedContent!!.visibility = View.VISIBLE
            recyclerviewAbout!!.visibility = View.VISIBLE
            relatedNewsAdapter.replaceItems(true, list)
        }
    }

    /**
     * setIntent must come before initView2, so that injection and initIntentData read the new
     * extras rather than the old ones.
     */
    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        // The new video gets its own player, and its comments are paged from the first page on,
        // asked for once its own detail is in.
        articleDetail = null
        playerInitialized = false
        state = 1
        mRefreshLayout.setNoMoreData(false)
        mRefreshLayout.setEnableLoadMore(true)
        initView2()
    }

    /**
     * 点击无网重试的时候
     */
    private fun onEmptyLayoutRetry(v: View) {
        // Restarts comment paging at the first page before the detail and the comments are asked
        // for again.
        state = 1
        requestNewsDetail()
    }

    /**
     * Handles only the request code 10001 with result code 10002 and a non-null intent; a missing
     * "comment_article" extra ends the handling. Once the new total is applied, the row whose id
     * matches the returned comment takes that comment's children, child count and praise state.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (10001 == requestCode && 10002 == resultCode && intent != null) {
            val commentActionBean: CommentActionBean =
                intent.getParcelableExtra("comment_article")
                    ?: return
            // The total from the comment or thread page overrides the local count; a changed total
            // loads the list's first page again (comments added there).
            if (commentActionBean.commentTotal != commentCount) {
                state = 1
                loadCommentList()
            }
            commentCount = commentActionBean.commentTotal
            articleDetail!!.setCommentCount(commentCount)
            mBottomBar.setCommentNum(commentCount)
            val temp = commentActionBean.commentBean ?: return
            if (commentAdapter != null && commentAdapter.items.size > 0) {
                for (i in commentAdapter.items.indices) {
                    val commentBean = commentAdapter.items[i] as CommentBean
                    if (TextUtils.equals(commentBean.getId(), temp.getId())) {
                        commentBean.setList(temp.list)
                        commentBean.setChildNum(temp.childNum)
                        commentBean.setIsPraise(temp.isPraise)
                        commentBean.setPraiseNum(temp.praiseNum)
                        commentAdapter.notifyItemChanged(i)
                    }
                }
            }
        }
    }

    /**
     * 刷新数据
     */
    private fun requestNewsDetail() {
        val params = NewsDetailParams()
        params.setId(articleId)
        params.setContentType(contentType)
        presenter!!.requestNewsDetailResult(params)
        loadCommentList()
    }

    /**
     * 加载评论列表
     */
    private fun loadCommentList() {
        if (articleDetail == null || articleDetail!!.getIsShield() != 0) {
            noComment!!.visibility = View.VISIBLE
            mRefreshLayout.finishLoadMore()
            mRefreshLayout.finishRefresh()
            recyclerViewComment!!.visibility = View.GONE
            if (llCommentContainer != null) {
                if (articleDetail != null) {
                    llCommentContainer!!.visibility =
                        if (articleDetail!!.getIsComment() == 0 && articleDetail!!.getIsShield() == 1) View.GONE else View.VISIBLE
                }
            }
            return
        }
        val getFirstCommentListParams = GetFirstCommentListParams()
        getFirstCommentListParams.setId(articleId)
        getFirstCommentListParams.setPageNum(state)
        getFirstCommentListParams.setPageSize(limit)
        commentPresenter!!.requestComments(getFirstCommentListParams)
    }

    /**
     * The preview path needs a passed item with an article bean, a non-empty play URL and a
     * payAmount of 0 or less; paid content and bare id launches wait for the server behind the
     * loading layout. The preview builds a minimal detail holding only the cover, play URL,
     * duration and channel, which is enough for the player, and the full detail is still
     * requested.
     */
    private fun initIntentData() {
        newsItem = intent.getParcelableExtra("newsItemBean")
        var bean: NewsArticleBean? = null
        if (newsItem != null) {
            bean = newsItem!!.articleBean
            articleId = newsItem!!.id
            contentType = newsItem!!.contentType
        }
        initParams()
        if (newsItem == null || bean == null || TextUtils.isEmpty(bean.playUrl) || bean.payAmount > 0) {
            emptyView.setErrorType(EmptyLayout.NETWORK_LOADING)
            requestNewsDetail()
        } else {
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT)

            // 先显示本地
            tvTitle!!.text = HtmlTextUtil.fromHtml(bean.longTitle)
            var t = bean.sourceName
            val date = DateFormatter.format(
                bean.publishTime,
                "yyyy-MM-dd HH:mm:ss"
            )
            if (!TextUtils.isEmpty(t)) t += "  $date" else t = date
            tvTime!!.text = t
            val articleDetailResult = ArticleDetailResult()
            articleDetailResult.setMCoverImg_s(bean.coverImg_s)
            articleDetailResult.setMoVideoPath(bean.playUrl)
            articleDetailResult.duration = bean.duration
            articleDetailResult.channelId = bean.channelId
            initVideoPlayer(articleDetailResult)
            playerInitialized = true
            // 再请求服务器重新加载
            requestNewsDetail()
        }
    }

    /**
     * Each read builds a new bean from the current detail, so callers get a snapshot; before the
     * detail loads, every field is left unset.
     */
    val pageInfoBean: PageInfoBean
        get() {
            val pageInfoBean = PageInfoBean()
            if (articleDetail != null) {
                pageInfoBean.setChannelId(articleDetail!!.channelId)
                pageInfoBean.setContentId(articleDetail!!.id)
                pageInfoBean.setTitle(articleDetail!!.title)
                pageInfoBean.setUrl(articleDetail!!.getUrl())
                pageInfoBean.setPublishTime(articleDetail!!.getPublishTime())
                pageInfoBean.setContentType(articleDetail!!.getContentType())
                pageInfoBean.setSourcePage(AppConstants.cachedValueA)
                pageInfoBean.author = articleDetail!!.author
                pageInfoBean.sourceName = articleDetail!!.sourceName
                pageInfoBean.tally = articleDetail!!.tally
                pageInfoBean.originalOrNot = articleDetail!!.originalOrNot
            }
            return pageInfoBean
        }

    /**
     * 初始化按钮参数
     */
    lateinit var addCollectParams: AddCollectParams
    lateinit var cancelCollectParams: CancelCollectParams
    lateinit var praiseParams: NewsAddPraiseParams

    /**
     * The simple class name is used, so every instance of this screen shares the same tag, and the
     * tag checks elsewhere also match a video started by another instance.
     */
    fun getClassTag(): String {
        return javaClass.simpleName
    }

    fun getPlayerTag(): String {
        return getClassTag()
    }

    /**
     * Sets up the player at 16:9 for the given detail, which is either the preview's minimal
     * object or the server's full one. When the app-wide content id equals this article, the
     * floating window showing it is destroyed first, and playback then starts at the app's saved
     * position, so the video moves back from the floating window into the page.
     */
    private fun initVideoPlayer(detail: ArticleDetailResult) {
        if (!TextUtils.isEmpty(CoreApplication.instance().getContentId()) && CoreApplication.instance()
                .getContentId().equals(articleId)
        ) {
            //清空上一个界面的视频播放详情
            FloatWindow.destroy()
        }
        ViewRatioHelper.getInstance().setViewRatio(context, videoPlayer, 1, "16:9", 0f)
        ViewRatioHelper.getInstance().setImageRatio(
            context,
            videoPlayer!!.getmCoverImage(),
            1,
            "16:9",
            0
        )
        videoPlayer!!.loadCoverImage(
            detail.getMCoverImg_s(),
            R.drawable.vc_default_image_16_9
        )
        // A duration of 0 or less leaves the cover without a duration label.
        if (detail.getDuration() > 0) {
            videoPlayer!!.setCoverDurationTxt(DateFormatter.formatDuration(detail.getDuration().toString()))
        }
        val startAd =
            AdvertManager.getInstance().getVideoStartAd(detail.getChannelId())
        val suspendAd = AdvertManager.getInstance()
            .getVideoSuspendAd(detail.getChannelId())
        videoPlayer!!.setUpWithAdvert(detail.getPlayUrl(), true, null, null, null, startAd, suspendAd)
        videoPlayer!!.setPlayTag(getClassTag())
        videoPlayer!!.getBackButton().setVisibility(View.GONE)
        videoPlayer!!.setThumbPlay(true)
        videoPlayer!!.setShowSmall(true)
        videoPlayer!!.setShowPauseCover(true)
        // Fullscreen opens straight into landscape, skipping the player's own default handling.
        videoPlayer!!.getFullscreenButton().setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                //直接横屏
                videoPlayer!!.startWindowFullscreen(context, false, true)
            }
        })
        videoPlayer!!.setAutoFullWithSize(true)
        videoPlayer!!.setReleaseWhenLossAudio(false)
        videoPlayer!!.setShowFullAnimation(false)
        videoPlayer!!.setIsTouchWiget(true)
        videoPlayer!!.setVideoAllCallBack(object : com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack() {
            override fun onAutoComplete(url: String, vararg objects: Any) {
                super.onAutoComplete(url, *objects)

                // On completion any fullscreen window is left first, so the release below happens
                // with the page layout in place.
                if (videoPlayer!!.isIfCurrentIsFullscreen()) {
                    videoPlayer!!.onBackFullscreen()
                }

                //播放完成后释放资源
                VideoPlayerManager.releaseAllVideos()
            }

            override fun onStartPrepared(url: String, vararg objects: Any) {
                super.onStartPrepared(url, *objects)
                if (!playerStartPrepared) {
                    playerStartPrepared = true
                    IntegralHelper.addHzVideoIntegral(this@VideoDetailActivity, articleId.orEmpty())
                }
            }
        })
        // Without overlay permission the tap does nothing. With it, the current position is read
        // before the release, because after the release the position is gone. Then a 224×126 dp
        // floating player opens at the bottom right and the screen finishes. Its x is the screen
        // width minus 224 dp, which puts its right edge on the screen edge (136 dp on a 360 dp
        // wide screen), and its y leaves 100 dp, that is 226 − 126, below it.
        videoPlayer!!.getmIvShowSmall().setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                //展示悬浮窗口
                if (PermissionRequester.checkOverlayPermission(videoPlayer!!.context)) {
                    val position = videoPlayer!!.getGSYVideoManager().getCurrentPosition()
                    //停止播放
                    VideoPlayerManager.releaseAllVideos()
                    val floatPlayerView = FloatPlayerView(AppUtils.getAppContext())
                    floatPlayerView.setPlayInfo(
                        detail.getPlayUrl(),
                        articleId,
                        contentType,
                        detail.getTitle(),
                        position
                    )
                    FloatWindow.with(AppUtils.getAppContext())
                        .setView(floatPlayerView)
                        .setWidth(DensityUtil.dp2px(224f))
                        .setHeight(DensityUtil.dp2px(126f))
                        .setX(
                            DensityUtil.getScreenWidth(AppUtils.getAppContext()) - DensityUtil.dp2px(224f)
                        )
                        .setY(
                            DensityUtil.getScreenHeight(AppUtils.getAppContext()) - DensityUtil.dp2px(226f)
                        )
                        .setMoveType(2)
                        .setDesktopShow(false).build()
                    FloatWindow.get().show()
                    finish()
                }
            }
        })
        if (!TextUtils.isEmpty(CoreApplication.instance().getContentId()) && CoreApplication.instance()
                .getContentId().equals(articleId)
        ) { //带入进度信息
            videoPlayer!!.setSeekOnStart(CoreApplication.instance().currentPosition)
            videoPlayer!!.startPlayLogic()
        }
    }


    override fun onBackPressed() {
        // When the player is fullscreen, back only leaves fullscreen and the screen stays open.
        if (VideoPlayerManager.backFromWindowFull(this)) return
        if (!FloatWindow.isFloating() && TextUtils.equals(
                VideoPlayerManager.getInstance().playTag,
                getClassTag()
            )
        ) {
            VideoPlayerManager.releaseAllVideos()
        }
        super.onBackPressed()
    }

    /**
     * Opens the full comment list with the current detail and local total; the detail may still be
     * null here.
     */
    private fun openCommentList() {
        val commentActionBean = CommentActionBean()
        commentActionBean.articleDetailResult = articleDetail
        commentActionBean.commentTotal = commentCount
        RouteNavigator.openNewsCommentsPage(commentActionBean, activity, pageInfoBean)
    }


}
