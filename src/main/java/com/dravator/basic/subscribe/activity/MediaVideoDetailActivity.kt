/*
 * Shows the detail screen for one video item. The route extras supply a MediaBean and cId, and the
 * detail response then fills the header, the player, the bottom bar, the related and topic lists,
 * the reward strip and the comments. MediaContentDetailPresenter runs the detail, collect, praise
 * and follow requests and answers through the handle* callbacks. A separate CommentPresenter
 * pages, posts and praises comments through the CommentView, PraiseView and ReplyView callbacks.
 * Most handlers read the shared media field with !!, so they expect the route or the detail to
 * have set it. The inherited state counter holds the next comment page; it is reset to 1 on
 * refresh, retry or a new intent, and advanced after each page arrives.
 */
package com.dravator.basic.subscribe.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.Analytics
import app.news.adapter.CommentChildAdapter
import app.news.adapter.NewsCompactAdapter
import butterknife.BindView
import butterknife.OnClick
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.common.widget.CustomerScrollView
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.CoreApplication
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.core.widget.AppreciatesLayout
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
import com.dravator.basic.dao.logic.news.RequestNewsDetailLogic
import com.dravator.basic.dao.model.events.AddCollectionEvent
import com.dravator.basic.dao.model.events.AddCountEvent
import com.dravator.basic.dao.model.events.AddIntegralEvent
import com.dravator.basic.dao.model.events.CancelCollectionEvent
import com.dravator.basic.dao.model.events.MediaFollowEvent
import com.dravator.basic.dao.model.events.StateEvent
import com.dravator.basic.dao.model.others.ShareInfo
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams
import com.dravator.basic.dao.model.params.subscribe.MAddChildCommentParams
import com.dravator.basic.dao.model.params.subscribe.MAddFirstCommentParams
import com.dravator.basic.dao.model.params.subscribe.MCommentPraiseParams
import com.dravator.basic.dao.model.params.subscribe.MQueryCommentsParams
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams
import com.dravator.basic.dao.model.response.ad.AdListRes
import com.dravator.basic.dao.model.response.news.CommentActionBean
import com.dravator.basic.dao.model.response.news.GetArticlesTxtInfoResponse
import com.dravator.basic.dao.model.response.news.NewsCollectBean
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.news.NewsPraiseBean
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentListResponse
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse
import com.dravator.basic.dao.model.response.subscribe.MediaBean
import com.dravator.basic.dao.model.response.user.RwdUserBean
import com.dravator.basic.dao.presenter.subscribe.MediaContentDetailPresenter
import com.dravator.basic.dao.wrapper.subscribe.MediaContentDetailWrapper
import com.dravator.basic.subscribe.R
import com.dravator.basic.subscribe.R2
import com.dravator.module_uar.bean.param.GetRelatedRecomListParams
import com.dravator.module_uar.bean.param.PageInfoBean
import comment.CommentPresenter
import app.api.AppConstants
import com.yhao.floatwindow.FloatWindow
import app.util.BrowseHistoryRecorder
import app.util2.ImageLoader
import app.util.PageInfoTracker
import app.util.PermissionRequester
import app.util.RecyclerDecorations
import app.util.RouteNavigator
import app.util.ShareDialogHelper
import java.util.Arrays
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import player.VideoPlayerManager
import pay.RechargePresenter
import app.channel.DeviceIdUtils
import app.channel.FeatureFlags
import app.channel.IntegralHelper
import app.tracking.TrackEvents
import ui.dialog.ListDividerDecoration
import ui.dialog.LoadingDialogUtil
import app.user.UserManager
import app.util2.AppUtils
import app.util.ChannelTrack
import app.util2.DensityUtil
import app.util2.ImageUtils
import app.util2.ToastUtils2

/**
 * Opened through this router path. The cId and live_media_bean extras reach the two fields below
 * only when initView2 calls ARouter inject.
 */
@Route(path = "/subscribe/videoDetailActivity")
class MediaVideoDetailActivity : BaseActivity<MediaContentDetailPresenter>(), MediaContentDetailWrapper.View, CommentPresenter.CommentView, CommentPresenter.PraiseView, CommentPresenter.ReplyView, OnRefreshLoadMoreListener {
    /**
     * Optional extra, passed unchanged as cId in the detail request. It stays null when the intent
     * has no cId string.
     */
    @JvmField
    @Autowired(name = "cId")
    var cId: String? = null

    /**
     * The content shown on this screen. It is seeded from the route's parcelable extra, whose id
     * requestDetail needs, and is then replaced by the full bean in handleContentDetail.
     */
    @JvmField
    @Autowired(name = "live_media_bean")
    var media: MediaBean? = null

    // 左侧返回
    @JvmField
    @BindView(R2.id.left_btn)
    var left_btn: ImageButton? = null

    /**
     * Visible only when the detail's isVipAuthentication equals 1; otherwise it is gone.
     */
    @JvmField
    @BindView(R2.id.mnv)
    var mIvVipLogo: ImageView? = null

    /**
     * Gone for the current user's own media and for media not from the same site; otherwise it
     * shows whether isSubScribe is 1.
     */
    @JvmField
    @BindView(R2.id.follow_btn)
    var follow_btn: FollowButton? = null

    @JvmField
    @BindView(R2.id.iv_subscribe_logo)
    var iv_subscribe_logo: ImageView? = null

    @JvmField
    @BindView(R2.id.tv_subscribe_name)
    var tv_subscribe_name: TextView? = null

    @JvmField
    @BindView(R2.id.tv_subscribe_sign)
    var tv_subscribe_sign: TextView? = null

    @JvmField
    @BindView(R2.id.tv_title)
    var tvTitle: TextView? = null

    @JvmField
    @BindView(R2.id.tv_desc)
    var tvDesc: FolderTextView? = null

    /**
     * A click opens rewardDialog, which exists only after setupRewardView has run.
     */
    @JvmField
    @BindView(R2.id.tv_reward)
    var tv_reward: TextView? = null

    /**
     * Made visible and played each time togglePraise sends an add-praise request.
     */
    @JvmField
    @BindView(R2.id.lottieAnimationView)
    var lottieAnimationView: LottieAnimationView? = null

    /**
     * Set up entirely in handleContentDetail; lifecycle methods act on the shared player only
     * while its tag equals videoPlayerTag.
     */
    @JvmField
    @BindView(R2.id.video_player)
    var videoPlayer: XYVideoPlayer? = null

    @JvmField
    @BindView(R2.id.ll_subscribe_info)
    var ll_subscribe_info: LinearLayout? = null

    /**
     * Drives comment paging only. Pull refresh reloads page 1, and load more asks for page state.
     * Load more is switched off once the last page arrives.
     */
    @JvmField
    @BindView(R2.id.mSmartRefreshLayout)
    var mRefreshLayout: SmartRefreshLayout? = null
    // empty
    @JvmField
    @BindView(R2.id.emptyView)
    var emptyView: EmptyLayout? = null

    /**
     * Holds the first-level comments. It is swapped with tvNoComment depending on whether the
     * adapter holds any rows.
     */
    @JvmField
    @BindView(R2.id.recyclerView_comment)
    var recyclerViewComment: LRecyclerView? = null

    /**
     * Hidden only when comments are closed (isComment 0) and shielded (isShield 1) at once. Its
     * visibility also decides whether load more is enabled.
     */
    @JvmField
    @BindView(R2.id.ll_comment_container)
    var llCommentContainer: LinearLayout? = null

    // 底部行为栏
    @JvmField
    @BindView(R2.id.mBottomBar)
    var mBottomBar: BottomBar? = null
    /**
     * Created in setupRewardView only when rewards are enabled, and null otherwise. The reward
     * click returns early while it is null; onDestroy destroys it.
     */
    var rewardDialog: RechargePresenter? = null

    // 打赏
    @JvmField
    @BindView(R2.id.base_appreciates_layout)
    var base_appreciates_layout: LinearLayout? = null

    /**
     * Visible only when the content allows rewards and the app's pay ability is not 0.
     */
    @JvmField
    @BindView(R2.id.rl_reward)
    var rl_reward: RelativeLayout? = null

    /**
     * Receives the head image URLs of the reward users, in list order.
     */
    @JvmField
    @BindView(R2.id.appreciates_layout)
    var appreciates_layout: AppreciatesLayout? = null

    /**
     * Shows the supporter count text built in showRewardUsers.
     */
    @JvmField
    @BindView(R2.id.appreciates_tv)
    var appreciates_tv: TextView? = null

    // 相关内容
    @JvmField
    @BindView(R2.id.recyclerviewAbout)
    var recyclerviewAbout: LRecyclerView? = null

    /**
     * Section header for the related list. It is shown and hidden together with recyclerviewAbout.
     */
    @JvmField
    @BindView(R2.id.rlRelatedContent)
    var rlRelatedContent: RelativeLayout? = null

    @JvmField
    @BindView(R2.id.recyclerView_topic)
    var recyclerViewTopic: LRecyclerView? = null

    /**
     * Topic section container; showTopicList shows it only when the topic list is non-empty.
     */
    @JvmField
    @BindView(R2.id.rl_special_layout)
    var rlSpecialLayout: RelativeLayout? = null

    /**
     * Placeholder shown instead of recyclerViewComment when there are no rows, and whenever the
     * content is shielded.
     */
    @JvmField
    @BindView(R2.id.tv_no_comment)
    var tvNoComment: TextView? = null

    /**
     * Share icon in the header. It does the same as the bottom bar's share action.
     */
    @JvmField
    @BindView(R2.id.iv_audio_detail_share)
    var iv_audio_detail_share: ImageView? = null
    /**
     * Each list pairs a data adapter with an LRecyclerViewAdapter wrapper. A notify on the wrapper
     * needs the wrapper's position, which updateCommentPraise gets from getAdapterPosition.
     */
    var aboutAdapter: LRecyclerViewAdapter? = null
    var aboutListAdapter: NewsCompactAdapter? = null
    var commentRecyclerAdapter: LRecyclerViewAdapter? = null
    var commentListAdapter: CommentChildAdapter<MNewsCommentResponse>? = null
    var topicAdapter: LRecyclerViewAdapter? = null
    var topicListAdapter: NewsCompactAdapter? = null
    /**
     * Rebuilt on every initRecyclerViews call, onNewIntent included. The old instance is destroyed
     * first, and the new one is registered for comment, praise and reply callbacks.
     */
    var commentPresenter: CommentPresenter? = null
    /**
     * One split-line decoration shared by the related and topic lists. It is added only to a list
     * that has no decoration yet.
     */
    var itemDecoration: RecyclerView.ItemDecoration? = null
    /**
     * Comment total shown in the bottom bar. It is seeded from the detail, raised by each child
     * reply, and overwritten by the total returned from the comment detail screen.
     */
    var commentCount = 0
    /**
     * Chooses the request in sendComment: true sends addChildComment and false sends
     * addFirstComment. It must be set before sendComment runs. The bottom bar clears it and a
     * row's reply icon sets it.
     */
    var replyingToChild = false
    /**
     * Lets the video integral be awarded once per activity instance, on the first onStartPrepared
     * callback.
     */
    var hasStartedPrepared = false
    @JvmField
    @BindView(R2.id.scrollView)
    var scrollView: CustomerScrollView? = null

    /**
     * 是否正在播放
     */
    var isPlaying = false

    override fun getContentView(): Int {
        return R.layout.activity_media_video_detail
    }

    /**
     * 更新评论模块可见性
     */
    private fun updateCommentVisibility() {
        // Example: isComment 0 with isShield 1 hides the block, while isComment 0 with isShield 0
        // keeps it visible. Nothing happens before the view is bound or media is set.
        if (llCommentContainer != null && media != null) {
            llCommentContainer!!.visibility = if (media!!.isComment == 0 && media!!.isShield == 1) View.GONE else View.VISIBLE
        }
    }

    /**
     * Applies the same rule as updateCommentVisibility. handleContentDetail posts it 100 ms later
     * when there is no related content.
     */
    private fun updateCommentVisibilityDelayed() {
        if (llCommentContainer != null && media != null) {
            llCommentContainer!!.visibility = if (media!!.isComment == 0 && media!!.isShield == 1) View.GONE else View.VISIBLE
        }
    }

    /**
     * Order matters: injection fills media and cId, which requestDetail reads, and the adapters
     * must exist before the detail response arrives. The empty layout uses error type NETWORK_LOADING
     * here, HIDE_LAYOUT after a successful detail and NETWORK_ERROR when the detail request fails.
     */
    override fun initView2() {
        emptyView!!.setErrorType(EmptyLayout.NETWORK_LOADING)
        // The injector assigns only extras that are present and non-null. A field whose extra is
        // missing keeps its earlier value, so media stays null on a first launch without
        // live_media_bean.
        ARouter.getInstance().inject(this)
        // The adapters and CommentPresenter must exist before any detail or comment callback
        // arrives, because those callbacks dereference them with !!.
        initRecyclerViews()
        requestDetail()
        videoPlayer!!.setPlayBtnSupportPos(Arrays.asList(1, 2))
        // Tapping the error layout resets comment paging to page 1 and repeats the detail request.
        // The comment list then reloads from the new detail.
        emptyView!!.setOnLayoutClickListener { v: View? ->
            state = 1
            requestDetail()
        }
        mBottomBar!!.setBottomClickListener(object : BottomBar.BottomClickListener {
            override fun addCommentListener(s: String?) {
                // Text from the bottom bar is always a first-level comment. The flag is cleared,
                // and replyId and id are empty strings.
                replyingToChild = false
                sendComment("", s, "")
            }

            // how 0 adds a collection and any other value removes it. The results come back
            // through handleAddCollect or handleDelCollect, and failures through handleError. The
            // page info is cleared only on add.
            override fun collectClickListener(how: Int) {
                val params = MediaAddCollectParams()
                params.userId = UserManager.getInstance().getUserId()
                params.contentId = media!!.id
                params.mediaId = media!!.mediaId
                if (how == 0) {
                    PageInfoTracker.clearPageInfo(buildPageInfo())
                    presenter!!.mediaAddCollect(params)
                } else {
                    presenter!!.mediaDelCollect(params)
                }
                // Both analytics calls run for add and for remove, with how == 0 passed as the add
                // flag.
                if (media != null) {
                    // 神策统计
                    Analytics.getInstance().trackFavorite(how == 0, media!!.id,
                        media!!.title, media!!.url,
                        media!!.channelId,
                        media!!.channelName)
                    TrackEvents.trackCollection(context,
                        media!!.channelName,
                        media!!.sourceName,
                        media!!.author,
                        "",
                        "",
                        "",
                        media!!.originalOrNot.toString() + "",
                        media!!.contentType.toString() + "",
                        media!!.title,
                        media!!.id,
                        "资讯详情页",
                        media!!.publishTime,
                        how == 0)
                }
            }

            // Opens the full comment list with the current total. Nothing happens before media is
            // set.
            override fun commentIconListener() {
                if (media == null) {
                    return
                }
                openCommentList()
            }

            // Passes the bar's current praise state. In togglePraise, 1 means already praised, so
            // the request cancels it.
            override fun praiseClickListener(how: Int) {
                togglePraise(how)
            }

            override fun share() {
                if (media == null) {
                    return
                }
                handleShare()
            }

            override fun skipToCommentList() {}
        })
        mRefreshLayout!!.setOnRefreshLoadMoreListener(this)
    }

    /**
     * Builds the related, topic and comment lists. Decorations are added only when a list has
     * none, so a repeat call from onNewIntent does not stack dividers.
     */
    fun initRecyclerViews() {
        //相关视频
        itemDecoration = RecyclerDecorations.createSplitLineDecoration(this)
        aboutListAdapter = NewsCompactAdapter(context)
        aboutListAdapter!!.pattern = 2
        aboutAdapter = LRecyclerViewAdapter(aboutListAdapter)

        recyclerviewAbout!!.adapter = aboutAdapter
        if (recyclerviewAbout!!.itemDecorationCount == 0) recyclerviewAbout!!.addItemDecoration(itemDecoration!!)
        // The related list does no paging: no-more is set, pull refresh is off, and the footer is
        // removed below.
        recyclerviewAbout!!.setNoMore(true)
        recyclerviewAbout!!.setPullRefreshEnabled(false)
        recyclerviewAbout!!.layoutManager = LinearLayoutManager(context)

        aboutAdapter!!.removeFooterView()
        // Opens a tapped item as a news entry. The cast assumes the adapter holds NewsItemBean
        // items.
        aboutListAdapter!!.setOnItemClickListener { position: Int, item: Any?, view: View? ->
            RouteNavigator.openNews(context, item as NewsItemBean?)
        }
        topicListAdapter = NewsCompactAdapter(context)
        topicListAdapter!!.pattern = 3
        topicAdapter = LRecyclerViewAdapter(topicListAdapter)

        recyclerViewTopic!!.adapter = topicAdapter
        if (recyclerViewTopic!!.itemDecorationCount == 0) recyclerViewTopic!!.addItemDecoration(itemDecoration!!)
        recyclerViewTopic!!.setNoMore(true)
        recyclerViewTopic!!.setPullRefreshEnabled(false)
        recyclerViewTopic!!.layoutManager = LinearLayoutManager(context)

        topicAdapter!!.removeFooterView()
        topicListAdapter!!.setOnItemClickListener { position: Int, item: Any?, view: View? ->
            RouteNavigator.openNews(context, item as NewsItemBean?)
        }

        //热门留言数据
        commentListAdapter = CommentChildAdapter(context)
        commentListAdapter!!.setItemType(21)
        recyclerViewComment!!.layoutManager = LinearLayoutManager(this)
        // The divider is added only once, for the same reason as the other lists.
        if (recyclerViewComment!!.itemDecorationCount == 0) recyclerViewComment!!.addItemDecoration(ListDividerDecoration(activity))
        commentRecyclerAdapter = LRecyclerViewAdapter(commentListAdapter)
        recyclerViewComment!!.adapter = commentRecyclerAdapter
        // The comment list's own refresh and load more are disabled; mRefreshLayout does all
        // comment paging.
        recyclerViewComment!!.setPullRefreshEnabled(false)
        recyclerViewComment!!.setLoadMoreEnabled(false)
        // position indexes commentListAdapter.items directly. The reply icon opens a reply dialog,
        // the child area opens the comment detail screen, and the praise view toggles that
        // comment's praise.
        commentListAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            val commentResponse = commentListAdapter!!.items[position] as MNewsCommentResponse
            if (R.id.iv_comment_action == view.id) {
                // The row's id is passed as both replyId and firstCommentId. With the flag set,
                // sendComment builds a child reply under this comment.
                replyingToChild = true
                showCommentDialog(commentResponse.userName, commentResponse.id, commentResponse.id)
            } else if (R.id.rlv_child_comment == view.id) {
                // 评论详情
                val commentActionBean = CommentActionBean()
                // The detail screen gets the row position, the media and the current total.
                // onActivityResult reads back a bean of the same type.
                commentActionBean.position = position
                commentActionBean.mediaBean = media
                commentActionBean.commentTotal = commentCount
                commentActionBean.mNewsCommentResponse = commentResponse
                RouteNavigator.openCommentDetail(commentActionBean, activity, buildPageInfo())
            } else if (R.id.tv_comment_praise == view.id) {
                // 评论点赞
                val params = MCommentPraiseParams()
                params.level = commentResponse.level
                params.id = commentResponse.id
                // isPraise 0 means not yet praised, so true asks to add. praiseSuccess or
                // delPraiseSuccess then set isPraise to 1 or 0 with the server's count.
                commentPresenter!!.praiseComment(commentResponse.isPraise == 0, params)
            }
        }

        // The previous presenter, if any, is destroyed before a new one takes the three view
        // callbacks.
        commentPresenter?.destroy()
        commentPresenter = CommentPresenter(activity)
        commentPresenter!!.setCommentView(this)
        commentPresenter!!.setPraiseView(this)
        commentPresenter!!.setReplyView(this)
    }

    /**
     * Reorders the dialog's values into sendComment's order: replyId, content, id.
     */
    private fun onCommentMenuClick(replyId: String?, id: String?, view: View?, content: String?) {
        sendComment(replyId, content, id)
    }

    /**
     * update bottom bar state
     *
     * @param currentState is add praise
     * @param isPraise     praise state
     */
    fun updatePraiseState(currentState: Boolean, isPraise: Int) {
        // Updates the local bean first so the bar shows the new count and state. It then posts a
        // StateEvent with id, count and state for other subscribers.
        media!!.addPraise(currentState)
        media!!.setIsPraise(isPraise)
        mBottomBar!!.setPraiseInfo(media!!.praiseCount, isPraise, media!!.openPraise)
        val event = StateEvent()
        event.praiseCount = media!!.praiseCount
        event.id = media!!.id
        event.praiseState = isPraise
        EventBus.getDefault().post(event)
    }

    /**
     * Fills the reward strip from media. rl_reward becomes visible whenever media is set, but the
     * avatars and count appear only when there is at least one reward user.
     */
    fun showRewardUsers() {
        if (media != null) {
            rl_reward!!.visibility = View.VISIBLE
            if (media!!.rwdUserList != null && media!!.rwdUserList.size > 0) {
                base_appreciates_layout!!.visibility = View.VISIBLE
                val stringList = ArrayList<String?>()
                for (bean in media!!.rwdUserList) {
                    stringList.add(bean.headImg)
                }
                appreciates_layout!!.setUrls(stringList)
                val totalRewardCount = media!!.getRewardCount()
                var totalRewardText: String
                // Counts above 10000 are shown in units of 万 with one decimal, so 25000 gives
                // "2.5万人已支持". 10000 or fewer prints the whole number, so 8000 gives "8000人已支持".
                totalRewardText = if (totalRewardCount > 10000) {
                    (format(totalRewardCount / (10000 * 1.0)) + "万人已支持")
                } else {
                    "${totalRewardCount}人已支持"
                }
                appreciates_tv!!.text = totalRewardText
            }
        }
    }

    /**
     * The dialog is bound to this content and channel. On send, it passes the typed text with the
     * captured replyId and id to onCommentMenuClick.
     */
    fun showCommentDialog(replier: String?, replyId: String?, id: String?) {
        val commentDialog = CommentDialog(context, replier, media!!.id, media!!.channelId)
        commentDialog.setReplyListener { view: View?, content: String? -> onCommentMenuClick(replyId, id, view, content) }
        commentDialog.show()
    }

    /**
     * Keeps the follow button in step when a MediaFollowEvent names this media. It is skipped
     * while this activity is on top. Otherwise the button shows whether the local follow table has
     * a row for the media id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun MediaFollowHandle(event: MediaFollowEvent) {
        if (null != media && TextUtils.equals(media!!.mediaId, event.mediaId)) {
            if (isTopActivity()) {
                return
            }
            val daoSub = AppDataBase.getInstance(context).mediaFollowDao()
            val sub = daoSub.findByMediaId(event.mediaId)
            follow_btn!!.setFollowed(sub != null)
        }
    }

    /**
     * Puts the new reply first in its parent's preview list. If the parent already had 2 or more
     * children, the entry at index 1 is removed first. Example: [A, B] with childNum 2 becomes
     * [new, A] with childNum 3.
     */
    override fun addMChildCommentSuccess(toastMsg: String, id: String, bean: MNewsCommentResponse) {
        ToastUtils2.show(toastMsg)
        // Every successful child reply raises the total by one and shows the new total in the bar.
        commentCount++
        mBottomBar!!.setCommentNum(commentCount)
        // id is the parent comment's id, sent as firstCommentId. Only the row with that id is
        // changed and redrawn.
        for (i in commentListAdapter!!.items.indices) {
            val commentResponse = commentListAdapter!!.items[i] as MNewsCommentResponse
            if (TextUtils.equals(commentResponse.id, id)) {
                var lists = commentResponse.list
                var childNum = commentResponse.childNum
                if (childNum >= 2) {
                    lists.removeAt(1)
                }
                ++childNum
                lists.add(0, bean)
                commentResponse.list = lists
                commentResponse.childNum = childNum
                commentListAdapter!!.notifyItemChanged(i)
            }
        }
    }

    override fun addMCommentFailure(code: Int, toastMsg: String?) {
        ToastUtils2.show(toastMsg)
    }

    /**
     * For shielded content, only the toast is shown. Otherwise the new comment goes on top, and
     * the placeholder is swapped out if the list was empty.
     */
    override fun addMCommentSuccess(toastMsg: String, bean: MNewsCommentResponse) {
        ToastUtils2.show(toastMsg)
        if (media!!.isShield == 1) {
            return
        }
        if (commentListAdapter!!.items.isEmpty()) {
            recyclerViewComment!!.visibility = View.VISIBLE
            tvNoComment!!.visibility = View.GONE
        }
        commentListAdapter!!.addItem(0, bean)
        commentListAdapter!!.notifyDataSetChanged()
        LoadingDialogUtil.dismissLoading()
    }

    /**
     * Shows the server's praise count with the state reset to 0 on the matching row.
     */
    override fun delPraiseSuccess(praiseNum: Int, code: Int, id: String) {
        updateCommentPraise(id, praiseNum, 0)
    }

    /**
     * Formats with one decimal in the device's default locale, so the decimal separator follows
     * the device settings.
     */
    fun format(d: Double): String {
        return String.format("%.1f", d)
    }

    /**
     * The bar shows collected even before the null check. With media set, it posts
     * AddCollectionEvent and an AddIntegralEvent for the content id.
     */
    override fun handleAddCollect(mNewsCollectBean: NewsCollectBean) {
        mBottomBar!!.setIsCollect(1)
        ToastUtils2.show(getString(R.string.coll_success))
        if (media == null) {
            return
        }
        EventBus.getDefault().post(AddCollectionEvent(media!!.id))
        EventBus.getDefault().post(AddIntegralEvent(media!!.id, 0, 16))
    }

    override fun handleAddPraise(newsPraiseBean: NewsPraiseBean) {
        updatePraiseState(true, 1)
    }

    /**
     * Binds a successful detail response. It hides the empty layout, stores the bean, fills the
     * header, bar and player, shows the related and topic lists, loads comments from page state,
     * and sets up rewards and browse history.
     */
    override fun handleContentDetail(mediaBean: MediaBean) {
        emptyView!!.setErrorType(EmptyLayout.HIDE_LAYOUT)
        this.media = mediaBean
        // Load more follows the comment container's visibility at this moment. The rule-based
        // visibility update is posted later, from showRelatedContent or from the empty branch
        // below.
        mRefreshLayout!!.setEnableLoadMore(llCommentContainer!!.visibility == View.VISIBLE)

        PageInfoTracker.trackPageEvent(buildPageInfo())
        // Posts a count event and an integral event for this content, each with 0 as the last
        // argument.
        EventBus.getDefault().post(AddCountEvent(media!!.id, media!!.contentType, 0))
        EventBus.getDefault().post(AddIntegralEvent(media!!.id, media!!.contentType, 0))
        // The bar and the comment detail screen both use this total until a reply or a returned
        // result changes it.
        commentCount = media!!.commentCount

        mIvVipLogo!!.visibility = if (media!!.isVipAuthentication == 1) View.VISIBLE else View.GONE

        // 初始化关注按钮状态：同站显示，跨站不显示
        if (!UserManager.getInstance().isSelfMedia(mediaBean.mediaId)) {
            // Example: another user's media from the same site shows the button, drawn as followed
            // when isSubScribe is 1. Media from another site hides it, and the user's own media
            // always hides it.
            follow_btn!!.visibility = if (mediaBean.fromSameSite()) View.VISIBLE else View.GONE
            follow_btn!!.setFollowed(media!!.isSubScribe == 1)
        } else {
            // 屏蔽自己发布的关注按钮
            follow_btn!!.visibility = View.GONE
        }
        mBottomBar!!.setIsCollect(media!!.isCollect)
        mBottomBar!!.setPraiseInfo(media!!.praiseCount, media!!.isPraise, media!!.openPraise)
        mBottomBar!!.setCommentInfo(commentCount, false, media!!.isShield, media!!.isComment)
        /**
         * bindData video data
         */
        ll_subscribe_info!!.visibility = View.VISIBLE
        ImageUtils.loadImage(ImageUtils.TYPE_CIRCLE, context, iv_subscribe_logo, media!!.mediaHeadImg, R.drawable.ic_circle_replace, R.drawable.ic_circle_replace)
        tv_subscribe_name!!.text = media!!.sourceName
        tv_subscribe_sign!!.text = media!!.publishTime
        tvTitle!!.text = media!!.longTitle
        tvDesc!!.setText(media!!.description)
        // The player view and its cover image are both sized 16:9 before the cover and URL are
        // set.
        ImageLoader.getInstance().setViewRatio(context, videoPlayer, 1, "16:9", 0f)
        ImageLoader.getInstance().setImageRatio(context, videoPlayer!!.getmCoverImage(), 1, "16:9", 0)
        videoPlayer!!.setThumbPlay(true)
        // Tagging the player with the class name lets onPause, onResume and onDestroy act only on
        // playback that belongs to this screen.
        videoPlayer!!.playTag = videoPlayerTag
        videoPlayer!!.setShowSmall(true)
        videoPlayer!!.loadCoverImage(media!!.coverImg_s, R.drawable.vc_default_image_2_1)
        videoPlayer!!.setUpLazy(media!!.playUrl, true, null, null, null)
        videoPlayer!!.backButton.visibility = View.GONE
        videoPlayer!!.shareImg.visibility = View.GONE
        //设置全屏按键功能
        videoPlayer!!.fullscreenButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                videoPlayer!!.shareImg.visibility = View.GONE
                videoPlayer!!.startWindowFullscreen(context, false, true)
            }
        })
        videoPlayer!!.setAutoFullWithSize(true)
        videoPlayer!!.setShowPauseCover(true)
        videoPlayer!!.setReleaseWhenLossAudio(false)
        videoPlayer!!.setShowFullAnimation(false)
        videoPlayer!!.setIsTouchWiget(true)
        videoPlayer!!.setVideoAllCallBack(object : GSYSampleCallBack() {
            // When playback ends, fullscreen is left first if active, and then all players are
            // released.
            override fun onAutoComplete(url: String?, vararg objects: Any?) {
                super.onAutoComplete(url, *objects)
                if (videoPlayer!!.isIfCurrentIsFullscreen) {
                    videoPlayer!!.onBackFullscreen()
                }
                VideoPlayerManager.releaseAllVideos()
            }

            // Only the first prepare of this activity awards the video integral; later prepares
            // and replays skip it.
            override fun onStartPrepared(url: String?, vararg objects: Any?) {
                super.onStartPrepared(url, *objects)
                if (!hasStartedPrepared) {
                    hasStartedPrepared = true
                    IntegralHelper.addHzVideoIntegral(this@MediaVideoDetailActivity, media!!.id)
                }
            }
        })
        //小窗口播放
        videoPlayer!!.getmIvShowSmall().setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (PermissionRequester.checkOverlayPermission(videoPlayer!!.context)) { // 有权限
                    VideoPlayerManager.releaseAllVideos()
                    val floatPlayerView = FloatPlayerView(AppUtils.getApp())
                    floatPlayerView.setPlayInfo(media!!.playUrl, media!!.id, media!!.contentType, media!!.title, videoPlayer!!.gsyVideoManager.currentPosition)
                    FloatWindow.with(AppUtils.getApp()).setView(floatPlayerView).setWidth(DensityUtil.dp2px(224f)).setHeight(DensityUtil.dp2px(126f)).setX(DensityUtil.getScreenWidth(AppUtils.getApp()) - DensityUtil.dp2px(224f)).setY(DensityUtil.getScreenHeight(AppUtils.getApp()) - DensityUtil.dp2px(226f)).setMoveType(2).setDesktopShow(false).build()
                    FloatWindow.get().show()
                    finish()
                }
            }
        })

        // 进入详情自动播放功能
        if (!TextUtils.isEmpty(CoreApplication.instance().contentId)) {
            if (CoreApplication.instance().contentId == media!!.id) {
                FloatWindow.destroy()
                videoPlayer!!.setSeekOnStart(CoreApplication.instance().currentPosition)
                videoPlayer!!.startPlayLogic()
            }
        }

        // With related items, showRelatedContent posts the comment-visibility update. Otherwise
        // the section is hidden here and the same rule is posted after 100 ms.
        if (media!!.getRelatedContentList() != null && !media!!.getRelatedContentList().isEmpty()) {
            showRelatedContent(media!!.getRelatedContentList())
        } else {
            rlRelatedContent!!.visibility = View.GONE
            recyclerviewAbout!!.visibility = View.GONE
            // 相关视频为空时，更新评论可见性
            llCommentContainer!!.postDelayed({ updateCommentVisibilityDelayed() }, 100)
        }
        // Called even for a null list; showTopicList then hides the section.
        showTopicList(media!!.getRelatedTopicList())

        // Requests page state, which is 1 on first open, after a retry or after a new intent.
        loadComments()
        // 添加赞赏头像列表 打赏数
        if (media!!.isReward != 0 && AppThemeInstance.getInstance().getPayAbility() != 0) {
            rl_reward!!.visibility = View.VISIBLE
            setupRewardView()
        } else {
            rl_reward!!.visibility = View.GONE
        }
        // Records the item in browse history by id and content type.
        BrowseHistoryRecorder.record(NewsItemBean(media!!.getId(), media!!.getContentType()))
    }

    /**
     * Clears the collect state, confirms with a toast and posts CancelCollectionEvent for the id.
     */
    override fun handleDelCollect(mNewsCollectBean: NewsCollectBean) {
        mBottomBar!!.setIsCollect(0)
        ToastUtils2.show(getString(R.string.coll_cancel))
        EventBus.getDefault().post(CancelCollectionEvent(media!!.id))
    }

    /**
     * Confirms an unfollow: the bean and the button both show not followed.
     */
    override fun handleDelMedia(response: CommonResponse) {
        media!!.setIsSubScribe(0)
        follow_btn!!.setFollowed(false)
    }

    override fun handleDelPraise(newsPraiseBean: NewsPraiseBean) {
        updatePraiseState(false, 0)
    }

    /**
     * Routes by the failing logic's class name, compared case-insensitively. Only a failed detail
     * request changes the layout, to the error page that a tap retries. Collect, comment and
     * praise failures show the message, and other names are ignored.
     */
    override fun handleError(isFromBackend: Boolean, logicName: String, errorCode: Int, msg: String?) {
        if (logicName.equals(RequestNewsDetailLogic::class.java.name, ignoreCase = true)) { // 请求资讯详情
            emptyView!!.setErrorType(EmptyLayout.NETWORK_ERROR)
        } else if (java.lang.String.valueOf(AddCollectLogic::class.java.name).equals(logicName, ignoreCase = true)) { // 收藏
            ToastUtils2.show(msg)
        } else if (java.lang.String.valueOf(CancelCollectLogic::class.java.name).equals(logicName, ignoreCase = true)) { // 取消收藏
            ToastUtils2.show(msg)
        } else if (java.lang.String.valueOf(AddCommentLogic::class.java.name).equals(logicName, ignoreCase = true)) { // 评论
            ToastUtils2.show(msg)
        } else if (logicName.equals(NewsAddPraiseLogic::class.java.name, ignoreCase = true)) { // 点赞
            ToastUtils2.show(msg)
        } else if (logicName.equals(NewsCancelPraiseLogic::class.java.name, ignoreCase = true)) { // 取消点赞
            ToastUtils2.show(msg)
        }
    }

    override fun handleErrorMsg(errorCode: Int, msg: String?) {
        ToastUtils2.show(msg)
    }

    /**
     * Confirms a follow: the bean and the button both show followed.
     */
    override fun handleFollowMedia(response: CommonResponse) {
        media!!.setIsSubScribe(1)
        follow_btn!!.setFollowed(true)
    }

    /**
     * state is the page just requested. Once it reaches bean.pages, load more ends with no more
     * data and is disabled. Example: pages 1 stops after the first load, and state becomes 2.
     * replaceItems gets true only for page 1.
     */
    override fun handleMComments(bean: MNewsCommentListResponse) {
        if (media != null) {
            commentListAdapter!!.setIsComment(media!!.isComment)
        }
        mRefreshLayout!!.finishLoadMore()
        if (state >= bean.pages) {
            mRefreshLayout!!.finishLoadMoreWithNoMoreData()
            mRefreshLayout!!.setEnableLoadMore(false)
        }
        if (null != bean.getList() && bean.getList().size > 0) {
            recyclerViewComment!!.visibility = View.VISIBLE
            tvNoComment!!.visibility = View.GONE
            commentListAdapter!!.replaceItems(state == 1, bean.getList())
            if (state == 1) mRefreshLayout!!.finishRefresh()
        } else {
            // An empty page keeps any rows already shown. The placeholder appears only when the
            // adapter holds nothing.
            if (commentListAdapter!!.itemCount > 0) {
                tvNoComment!!.visibility = View.GONE
                recyclerViewComment!!.visibility = View.VISIBLE
            } else {
                recyclerViewComment!!.visibility = View.GONE
                tvNoComment!!.visibility = View.VISIBLE
            }
        }
        ++state
    }

    override fun handleMChildComments(bean: MNewsCommentListResponse, s: String) {}
    /**
     * Shows related items from requestRelatedContent, with the same visibility handling as the
     * detail's own list.
     */
    override fun handleRelatedContent(result: NewsContentResult) {
        showRelatedContent(result.list)
    }

    /**
     * Stops both indicators and shows the message. state is not advanced, so the next load more
     * asks for the same page again.
     */
    override fun handleRequestError(msg: String?, state: Int) {
        mRefreshLayout!!.finishRefresh()
        mRefreshLayout!!.finishLoadMore()
        ToastUtils2.show(msg)
        if (commentListAdapter!!.itemCount > 0) {
            tvNoComment!!.visibility = View.GONE
            recyclerViewComment!!.visibility = View.VISIBLE
        } else {
            recyclerViewComment!!.visibility = View.GONE
            tvNoComment!!.visibility = View.VISIBLE
        }
    }

    override fun handleAdList(result: List<AdListRes>) {}
    override fun handleArticlesTxtInfo(responses: GetArticlesTxtInfoResponse) {}

    /*SHARE*/
    fun handleShare() {
        // Share data comes from the current media; the shared handler also serves the header share
        // icon.
        val shareInfo = ShareInfo.getShareInfo(media)
        ShareDialogHelper.getInstance().showShareSheetWithFlag(this, shareInfo, false)
    }

    /**
     * isPraise 1 means already praised, so the praise is cancelled. Any other value adds a praise,
     * plays the animation, posts an integral event and tracks it. The bar changes only when
     * handleAddPraise or handleDelPraise confirms.
     */
    fun togglePraise(isPraise: Int) {
        val params = AddPraiseParams()
        params.contentId = media!!.id
        params.userId = UserManager.getInstance().getUserId()
        if (isPraise == 1) {
            presenter!!.mediaDelPraise(params)
        } else {
            presenter!!.mediaAddPraise(params)
            lottieAnimationView!!.visibility = View.VISIBLE
            lottieAnimationView!!.playAnimation()
            EventBus.getDefault().post(AddIntegralEvent(media!!.id, 0, 2))
            if (media != null) {
                Analytics.getInstance().trackPraise(media!!.id, media!!.title, media!!.url, media!!.channelId, media!!.channelName)
            }
        }
        // The tracking flag is true for an add and false for a cancel.
        PageInfoTracker.trackPageViewWithFlag(isPraise != 1, buildPageInfo())
        ChannelTrack.onPraise()
    }

    /**
     * Checks run in order: login, then a bound phone, then non-empty content. Each failure returns
     * early without a request. The flag replyingToChild decides between a child reply and a
     * first-level comment.
     */
    fun sendComment(replyId: String?, content: String?, id: String?) {
        if (!UserManager.getInstance().isLogin()) {
            RouteNavigator.gotoLogin(activity)
            return
        }
        if (!UserManager.getInstance().isBindPhone()) {
            ARouter.getInstance().build("/me/bindPhone").navigation()
            return
        }
        // TextUtils.isEmpty treats null and zero-length text as empty. Text that is only
        // whitespace still passes.
        if (TextUtils.isEmpty(content)) {
            ToastUtils2.show(getString(R.string.comment_empty_prompt))
            return
        }
        if (replyingToChild) {
            val childReplyParams = MAddChildCommentParams()
            childReplyParams.content = content
            childReplyParams.contentId = media!!.id
            childReplyParams.replyId = replyId
            childReplyParams.firstCommentId = id
            commentPresenter!!.addChildComment(childReplyParams)
        } else {
            val replyParams = MAddFirstCommentParams()
            replyParams.content = content
            replyParams.contentId = media!!.id
            commentPresenter!!.addFirstComment(replyParams)
        }
        // Tracking runs as soon as the request is sent, before any result arrives.
        PageInfoTracker.trackPageView(buildPageInfo())
        // 神策 发表评论
        if (media != null) {
            Analytics.getInstance().postCommentDetailed(media!!.id, media!!.channelId, media!!.channelName, media!!.title, media!!.url, "")
            TrackEvents.trackCommentClick(this@MediaVideoDetailActivity,
                media!!.channelName,
                media!!.sourceName,
                media!!.author,
                "",
                "",
                "",
                "",
                media!!.originalOrNot.toString() + "",
                media!!.contentType.toString() + "",
                media!!.title,
                media!!.id,
                media!!.publishTime)
        }
    }

    /**
     * Reuses this instance for a new item. The intent is replaced so inject reads the new extras,
     * and the full setup runs again.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        // The new content's comments are loaded from their first page.
        state = 1
        initView2()
    }

    /**
     * Handles request 10001 with result 10002, which carries a CommentActionBean under
     * "comment_article". The total is synced to the bar and the bean. A listed comment with the
     * same id takes the returned replies, child count and praise.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (10001 == requestCode) {
            if (10002 == resultCode) {
                if (data == null) return
                val commentActionBean = data.getParcelableExtra<CommentActionBean?>("comment_article")
                    ?: return
                // A changed total loads the list's first page again (comments added there).
                if (commentActionBean.commentTotal != commentCount) onRefresh(mRefreshLayout!!)
                // The new total is stored after the page-1 reload has been requested.
                commentCount = commentActionBean.commentTotal
                media!!.commentCount = commentCount
                mBottomBar!!.setCommentNum(commentCount)

                val commentResponse = commentActionBean.mNewsCommentResponse
                    ?: return
                // Only rows with a matching id are updated and redrawn one by one.
                if (commentListAdapter != null && commentListAdapter!!.items.size > 0) {
                    for (i in commentListAdapter!!.items.indices) {
                        val mNewsCommentResponse = commentListAdapter!!.items[i] as MNewsCommentResponse
                        if (TextUtils.equals(mNewsCommentResponse.id, commentResponse.id)) {
                            mNewsCommentResponse.list = commentResponse.list
                            mNewsCommentResponse.childNum = commentResponse.childNum
                            mNewsCommentResponse.isPraise = commentResponse.isPraise
                            mNewsCommentResponse.praiseNum = commentResponse.praiseNum
                            commentListAdapter!!.notifyItemChanged(i)
                        }
                    }
                }
            }
        }
    }

    /**
     * If the player handles the press by leaving fullscreen, nothing else happens. Otherwise
     * players are released, the page duration is tracked, and the screen closes.
     */
    override fun onBackPressed() {
        if (VideoPlayerManager.backFromWindowFull(this)) {
            return
        }
        VideoPlayerManager.releaseAllVideos()
        PageInfoTracker.trackPageDuration(buildPageInfo(), 1.0, enterTime)
        super.onBackPressed()
    }

    /**
     * Global players are released only when the shared manager carries this page's tag. Players
     * tagged by another screen are left running.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (rewardDialog != null) {
            rewardDialog!!.destroy()
        }
        if (commentPresenter != null) {
            commentPresenter!!.destroy()
        }
        if (VideoPlayerManager.instance().playTag == videoPlayerTag) {
            VideoPlayerManager.releaseAllVideos()
        }
    }

    /**
     * Stores whether the shared player was playing. It pauses only when this page owns it, and
     * onResume reads the stored value.
     */
    override fun onPause() {
        super.onPause()
        val player = VideoPlayerManager.instance()
        isPlaying = player.isPlaying
        if (isPlaying && player.playTag == videoPlayerTag) {
            VideoPlayerManager.onPause()
        }
        if (media != null) {
            Analytics.getInstance().trackPageDuration(false, media!!.id, media!!.title, media!!.url, media!!.channelId, media!!.channelName)
        }
    }

    /**
     * Resumes only when playback was active at pause time and the player still carries this page's
     * tag.
     */
    override fun onResume() {
        super.onResume()
        if (isPlaying && VideoPlayerManager.instance().playTag == videoPlayerTag) {
            VideoPlayerManager.onResume()
        }
        if (media != null) {
            Analytics.getInstance().trackPageDuration(true, media!!.id, media!!.title, media!!.url, media!!.channelId, media!!.channelName)
        }
    }

    /**
     * Stores the presenter as the concrete MediaContentDetailPresenter type that the request calls
     * use.
     */
    override fun setPresenter(presenter: MediaContentDetailWrapper.Presenter) {
        this@MediaVideoDetailActivity.presenter = presenter as MediaContentDetailPresenter
    }

    /**
     * This overload only shows the message.
     */
    override fun addMCommentSuccess(toastMsg: String) {
        ToastUtils2.show(toastMsg)
    }

    /**
     * Resets paging so the next response replaces the list.
     */
    override fun onRefresh(f: RefreshLayout) {
        state = 1
        loadComments()
    }

    /**
     * Asks for page state, which handleMComments advanced after the last page arrived.
     */
    override fun onLoadMore(f: RefreshLayout) {
        loadComments()
    }

    /**
     * Handles the header and reward clicks, told apart by view id.
     */
    @OnClick(R2.id.left_btn, R2.id.follow_btn, R2.id.iv_subscribe_logo, R2.id.tv_reward, R2.id.iv_audio_detail_share)
    fun onViewClicked(v: View) {
        val id = v.id
        if (id == R.id.left_btn) {
            onBackPressed()
        } else if (R.id.follow_btn == id) {
            // Login is required before media is even checked.
            if (RouteNavigator.rejectIfNotLoggedIn()) return
            if (media == null) {
                return
            }
            val params = FollowMediaParams()
            params.mediaId = media!!.mediaId
            params.userId = UserManager.getInstance().getUserId()
            // 之前未关注，点击关注
            if (media!!.getIsSubScribe() == 0) {
                presenter!!.requestFollowMedia(params)
                media!!.setIsSubScribe(1)
            } else {
                media!!.setIsSubScribe(0)
                presenter!!.requestDelMedia(params)
            }
            PageInfoTracker.trackEventWithFlag(media!!.getIsSubScribe() == 0, 1, media!!.mediaId)
        } else if (R.id.iv_subscribe_logo == id) {
            // Opens the media's own page by id and source type.
            RouteNavigator.openMediaBySource(media!!.mediaId, media!!.sourceType.toString())
        } else if (id == R.id.tv_reward) {
            // Without rewards enabled, there is no dialog and the tap does nothing.
            if (rewardDialog == null) {
                return
            }
            rewardDialog!!.show()
        } else if (R.id.iv_audio_detail_share == id) {
            if (media == null) {
                return
            }
            handleShare()
        }
    }

    /*更新评论点赞*/
    fun updateCommentPraise(id: String, praiseNum: Int, isPraise: Int) {
        // Index i is converted to the wrapper's position before the notify. Payload 2 is passed
        // instead of a full change.
        for (i in commentListAdapter!!.items.indices) {
            val commentResponse = commentListAdapter!!.items[i] as MNewsCommentResponse
            if (TextUtils.equals(commentResponse.id, id)) {
                commentResponse.isPraise = isPraise
                commentResponse.praiseNum = praiseNum
                commentRecyclerAdapter!!.notifyItemChanged(commentRecyclerAdapter!!.getAdapterPosition(false, i), Integer.valueOf(2))
            }
        }
    }

    /**
     * Sets the matching comment to praised with the server's count.
     */
    override fun praiseSuccess(praiseNum: Int, code: Int, id: String) {
        updateCommentPraise(id, praiseNum, 1)
    }

    /**
     * request video content
     */
    fun requestDetail() {
        // Needs media set by the route extra; a null media throws here.
        val detailParams = MediaContentDetailParams()
        detailParams.contentId = media!!.id
        detailParams.cId = cId
        presenter!!.requestContentDetail(detailParams)
    }

    /**
     * Like buildPageInfo, but it also sets element position 6. An empty bean is returned when
     * media is null.
     */
    fun buildSharePageInfo(): PageInfoBean {
        val pageInfoBean = PageInfoBean()
        if (media != null) {
            pageInfoBean.setContentId(media!!.id)
            pageInfoBean.setContentType(media!!.contentType)
            pageInfoBean.setTitle(media!!.title)
            pageInfoBean.setUrl(media!!.url)
            pageInfoBean.setPublishTime(media!!.publishTime)
            pageInfoBean.setMediaId(media!!.mediaId)
            pageInfoBean.setElementPosition(AppConstants.ELEMENT_POSITION_6)
        }
        return pageInfoBean
    }

    /**
     * Tracking info for this page. Fields stay unset when media is null.
     */
    fun buildPageInfo(): PageInfoBean {
        val pageInfoBean = PageInfoBean()
        if (media != null) {
            pageInfoBean.setContentId(media!!.id)
            pageInfoBean.setUrl(media!!.url)
            pageInfoBean.setTitle(media!!.title)
            pageInfoBean.setPublishTime(media!!.publishTime)
            pageInfoBean.setMediaId(media!!.mediaId)
            pageInfoBean.setContentType(media!!.contentType)
        }
        return pageInfoBean
    }

    /**
     * request related contents
     */
    fun requestRelatedContent() {
        // Asks for 5 related items with an empty scene id, the device and user ids, and this
        // content's id. The result arrives in handleRelatedContent.
        val requestParams = GetRelatedRecomListParams()
        requestParams.setAppId(FeatureFlags.getAppId())
        requestParams.setSceneId("")
        requestParams.setDeviceId(DeviceIdUtils.getDeviceId())
        requestParams.setPageSize(5)
        requestParams.setUserId(UserManager.getInstance().getUserId())
        requestParams.setContentId(media!!.id)
        presenter!!.requestRelatedContent(requestParams)
    }

    /**
     * player tag of this page
     *
     * @return
     */
    val videoPlayerTag: String
        get() = this.javaClass.name

    /**
     * Shielded or missing content sends no request: the placeholder shows and both indicators
     * stop. Otherwise it requests page state of size limit, and the result arrives in
     * handleMComments or handleRequestError.
     */
    fun loadComments() {
        if (media == null || media!!.isShield != 0) {
            tvNoComment!!.visibility = View.VISIBLE
            mRefreshLayout!!.finishLoadMore()
            mRefreshLayout!!.finishRefresh()
            return
        }
        val queryCommentsParams = MQueryCommentsParams()
        queryCommentsParams.id = media!!.id
        queryCommentsParams.pageNum = state
        queryCommentsParams.pageSize = limit
        commentPresenter!!.queryComments(queryCommentsParams)
    }

    /**
     * open comment list
     */
    fun openCommentList() {
        // Passes the media and the current total, with share-style page info that carries element
        // position 6.
        val commentActionBean = CommentActionBean()
        commentActionBean.mediaBean = media
        commentActionBean.commentTotal = commentCount
        RouteNavigator.openMComments(commentActionBean, activity, buildSharePageInfo())
    }

    /**
     * show related content view
     */
    fun showRelatedContent(relatedList: List<NewsItemBean?>?) {
        // Shows the section only for a non-empty list. Either way, the comment-visibility rule is
        // posted after 100 ms.
        if (relatedList != null && relatedList.size > 0) {
            rlRelatedContent!!.visibility = View.VISIBLE
            recyclerviewAbout!!.visibility = View.VISIBLE
            aboutListAdapter!!.replaceItems(true, relatedList)
        } else {
            rlRelatedContent!!.visibility = View.GONE
            recyclerviewAbout!!.visibility = View.GONE
        }
        // 延迟更新评论可见性
        llCommentContainer!!.postDelayed({ updateCommentVisibility() }, 100)
    }

    /**
     * show topic list view
     */
    fun showTopicList(topicList: List<NewsItemBean>?) {
        // A non-empty list reattaches the adapter and sets a fresh layout manager. replaceItems
        // runs in both branches with the list as given.
        if (topicList != null && topicList.size > 0) {
            rlSpecialLayout!!.visibility = View.VISIBLE
            recyclerViewTopic!!.adapter = topicAdapter
            if (recyclerViewTopic!!.itemDecorationCount == 0) recyclerViewTopic!!.addItemDecoration(itemDecoration!!)
            recyclerViewTopic!!.setNoMore(true)
            recyclerViewTopic!!.setPullRefreshEnabled(false)
            recyclerViewTopic!!.layoutManager = LinearLayoutManager(this)
        } else {
            rlSpecialLayout!!.visibility = View.GONE
        }
        topicListAdapter!!.replaceItems(true, topicList)
    }

    /**
     * Creates the recharge presenter for this content's type and id, then draws the current reward
     * users. Needs media set.
     */
    fun setupRewardView() {
        rewardDialog = RechargePresenter(this, object : RechargePresenter.RechargeCallback {
            override fun onSuccess(appBaseResult: CommonResponse, isSendGift: Boolean) {
                ToastUtils2.show(resources.getString(R.string.string_appreciate_success))
                if (media != null) {
                    // On success, the avatar list is rebuilt on a copy with the current user
                    // first. Entries with the current user's id are removed. A list longer than 5
                    // is cut to its first 5, then the user is prepended. Example: 8 others become
                    // 5 plus self, so 6 in all.
                    var rewardUsers: MutableList<RwdUserBean?> = ArrayList()
                    if (media!!.rwdUserList != null) {
                        rewardUsers.addAll(media!!.rwdUserList)
                    }
                    if (rewardUsers.size > 0) {
                        var j = 0
                        while (j < rewardUsers.size) {
                            if (TextUtils.equals(UserManager.getInstance().getUserId(), rewardUsers[j]?.userId)) {
                                rewardUsers.removeAt(j)
                            }
                            ++j
                        }
                        if (rewardUsers.size > 5) {
                            rewardUsers = rewardUsers.subList(0, 5)
                        }
                    }
                    val rewardUser = RwdUserBean()
                    rewardUser.headImg = UserManager.getInstance().getUserInfo().headimg
                    rewardUser.userId = UserManager.getInstance().getUserId()
                    rewardUsers.add(0, rewardUser)
                    media!!.rwdUserList = rewardUsers
                    // Each successful reward adds one to the count, and the strip is then redrawn
                    // from the new list.
                    media!!.setRewardCount(media!!.getRewardCount() + 1)
                    showRewardUsers()
                }
            }

            // A failed reward shows the error code as the toast text.
            override fun onFailure(errorCode: String?, isSendedGift: Boolean) {
                ToastUtils2.show(errorCode)
            }
        }, media!!.getContentType(), media!!.id, false)
        showRewardUsers()
    }

    /**
     * The status bar on this screen is black.
     */
    override fun getStatusBarColor(): String {
        return "#000000"
    }
}
