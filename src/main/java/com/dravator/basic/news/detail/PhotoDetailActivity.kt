/*
 * Shows a full-screen, swipeable set of photos and lets the user like, collect, comment on, share
 * and save them. The photos come either from an article fetched by id or from a comma-separated
 * list of image URLs passed in the intent. initView2 injects the extras and builds the request
 * params from mArticleId. It then either asks the presenter for the article detail, whose
 * handleNewsDetailResult callback fills the pager, or builds the pages straight from picList. Each
 * page is a routed fragment holding one image URL, and fragments, pictures, picList and photoIndex
 * are shared by the pager listener, the page label and the save button. Presenter callbacks update
 * the bottom bar after each request, and onNewIntent clears the lists and runs initView2 again.
 */
package com.dravator.basic.news.detail

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import app.util.BrowseHistoryRecorder
import app.util.PageInfoTracker
import app.util.RouteNavigator
import app.util.ShareDialogHelper
import app.util.StatusBarUtils

import butterknife.BindView
import butterknife.OnClick

import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.quick.qt.analytics.QtTrackAgent
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.core.widget.BottomBar
import com.dravator.basic.dao.logic.news.AddCollectLogic
import com.dravator.basic.dao.logic.news.CancelCollectLogic
import com.dravator.basic.dao.logic.news.NewsAddPraiseLogic
import com.dravator.basic.dao.logic.news.NewsCancelPraiseLogic
import com.dravator.basic.dao.logic.news.RequestNewsDetailLogic
import com.dravator.basic.dao.model.events.AddCollectionEvent
import com.dravator.basic.dao.model.events.AddCountEvent
import com.dravator.basic.dao.model.events.AddIntegralEvent
import com.dravator.basic.dao.model.events.CancelCollectionEvent
import com.dravator.basic.dao.model.events.PhotoClickEvent
import com.dravator.basic.dao.model.others.ShareInfo
import com.dravator.basic.dao.model.params.news.AddCollectParams
import com.dravator.basic.dao.model.params.news.AddCommentParams
import com.dravator.basic.dao.model.params.news.CancelCollectParams
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams
import com.dravator.basic.dao.model.params.news.NewsDetailParams
import com.dravator.basic.dao.model.response.news.ArticleDetailResult
import com.dravator.basic.dao.model.response.news.CommentActionBean
import com.dravator.basic.dao.model.response.news.CommentBean
import com.dravator.basic.dao.model.response.news.NewsCollectBean
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.model.response.news.NewsDetailResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.news.NewsPraiseBean
import com.dravator.basic.dao.model.response.news.PictureBean
import com.dravator.basic.dao.presenter.news.NewsDetailPresenter
import com.dravator.basic.dao.wrapper.news.DetailWrapper
import com.dravator.basic.news.R
import com.dravator.basic.news.R2
import com.dravator.basic.news.widget.PhotoBottomLayout
import com.dravator.basic.news.widget.ViewPagerFixed
import com.dravator.module_uar.bean.param.PageInfoBean

import app.analytics.Analytics
import app.api.AppConstants
import app.channel.FeatureSwitch
import app.channel.IntegralHelper
import app.comment.CommentHelper
import app.news.adapter.FragmentPagerAdapterImpl
import app.news.comment.ScreenUtil
import app.tracking.TrackEvents
import app.user.UserManager
import app.util2.EventTracker
import app.util2.ImageLoader
import app.util2.ImageSaver
import app.util2.ToastUtils2

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Reached through the route /news/photoDetail, and serves as the DetailWrapper.View that
 * NewsDetailPresenter reports its results to.
 */
@Route(path = "/news/photoDetail")
class PhotoDetailActivity : BaseActivity<NewsDetailPresenter>(), DetailWrapper.View {
    @BindView(R2.id.ll_detail_comment)
    lateinit var ll_detail_comment: RelativeLayout

    @BindView(R2.id.bottom_bar)
    lateinit var mBottomBar: BottomBar

    @BindView(R2.id.lottie_view)
    lateinit var lottieAnimationView: LottieAnimationView

    @BindView(R2.id.top_layout)
    lateinit var topLayout: RelativeLayout

    @BindView(R2.id.container)
    lateinit var bottomContainer: PhotoBottomLayout

    @BindView(R2.id.right_btn)
    lateinit var right_btn: ImageView

    @BindView(R2.id.viewpager)
    lateinit var viewpager: ViewPagerFixed

    @BindView(R2.id.left_btn)
    lateinit var leftBtn: ImageButton

    @BindView(R2.id.tv_num)
    lateinit var tvNum: TextView

    @BindView(R2.id.tv_save)
    lateinit var tvSavePic: TextView

    /**
     * Assigned in handleNewsDetailResult, so it stays null while the detail request is pending and
     * when the screen is opened with picString alone.
     */
    var articleDetail: ArticleDetailResult? = null
    /**
     * All three param objects are built in initRequestParams from mArticleId and reused for every
     * collect and praise request.
     */
    private var addCollectParams: AddCollectParams? = null
    private var praiseParams: NewsAddPraiseParams? = null
    private var cancelCollectParams: CancelCollectParams? = null

    private var commentHelper: CommentHelper? = null

    /**
     * Taken from the article when it loads. It is raised by one after each successful comment
     * unless the article is shielded.
     */
    private var commentCount: Int = 0

    /**
     * Holds one fragment per picture, in pager order. Its size is the denominator of the page
     * label.
     */
    private val fragments = mutableListOf<Fragment>()

    /**
     * A non-empty id puts the screen in article mode, and the pages then come from the fetched
     * pictures instead of picString.
     */
    @Autowired
    @JvmField
    var mArticleId: String? = null
    /**
     * onEvent compares this with PHOTO_DETAIL to decide whether a tap on a photo toggles the
     * comment bar.
     */
    @Autowired(name = "mPhotoType")
    @JvmField
    var photoType: Int = 0
    /**
     * Holds comma-separated image URLs that initView2 splits into picList.
     */
    @Autowired(name = "picString")
    @JvmField
    var picString: String? = null
    /**
     * Image URLs parsed from picString. They are added to in initView2 and cleared by a new intent.
     */
    val picList = ArrayList<String>()
    /**
     * Controls only the picList-mode page number. In article mode, updatePageIndicator writes the
     * label regardless of this flag.
     */
    @Autowired(name = "isBottomNumShow")
    @JvmField
    var isBottomNumShow: Boolean = false
    /**
     * Holds the selected page. The save button uses it to index either pictures or picList, and
     * onPageSelected keeps it current.
     */
    @Autowired(name = "photo_index")
    @JvmField
    var photoIndex = 0
    /**
     * Replaced by the fetched article's picture list. A non-empty list selects the article
     * branches in the pager listener and the save button.
     */
    var pictures: MutableList<PictureBean>? = ArrayList()

    override fun initView2() {
        StatusBarUtils.setNavigationIconsLight(this)
        StatusBarUtils.setNavigationBarColor(this, Color.BLACK)
        // Injection has to come before initRequestParams and the picString parsing, because both
        // read the injected fields.
        ARouter.getInstance().inject(this)
        applyTopPadding()
        presenter.setContentType(1)
        initRequestParams()
        mBottomBar.applyDarkTheme()

        if (!TextUtils.isEmpty(picString)) {
            // Example: "a.jpg,b.jpg," splits into "a.jpg", "b.jpg" and a trailing "", and
            // dropLastWhile removes the trailing empty entry, leaving two URLs. Empty entries in
            // the middle, as in "a,,b", are kept.
            val ss = picString!!.split(",").dropLastWhile { it.isEmpty() }
            for (i in ss.indices) {
                picList.add(ss[i])
            }
        }
        // Overwrites the injected value with the raw extra, which is 0 when the extra is absent.
        photoIndex = intent.getIntExtra("photo_index", 0)

        // In article mode the pager is not built here. It is built once the detail result arrives.
        if (!TextUtils.isEmpty(mArticleId)) {
            requestNewsDetail()
            IntegralHelper.addReadIntegral(this, mArticleId!!)
        }

        // picList mode applies only without an article id. When both an id and picString are
        // given, the article is used.
        if (picList.size > 0 && TextUtils.isEmpty(mArticleId)) {
            setupPhotoList()
        }

        mBottomBar.setBottomClickListener(object : BottomBar.BottomClickListener {
            override fun skipToCommentList() {

            }

            override fun addCommentListener(comment: String?) {
                addComment("", comment)
            }

            // A type of 1 means the article is already praised, so doPraise cancels the praise.
            // Any other value adds one.
            override fun praiseClickListener(type: Int) {
                doPraise(type)
                articleDetail?.let { a ->
                    TrackEvents.trackLikeClick(this@PhotoDetailActivity,
                            a.channelName, a.sourceName, a.author,
                            "", "", "", a.originalOrNot.toString() + "", a.contentType.toString() + "",
                            a.title, a.id, "", a.publishTime)
                }
            }

            // An action of 0 adds the collection and any other value cancels it. The analytics
            // calls receive action == 0 as their added flag.
            override fun collectClickListener(action: Int) {
                if (action == 0) {
                    presenter.addCollect(addCollectParams)
                    PageInfoTracker.clearPageInfo(buildPageInfo(articleDetail))
                } else {
                    presenter.cancelCollect(cancelCollectParams)
                }
                articleDetail?.let { a ->
                    // 收藏点击打点
                    Analytics.getInstance().trackFavorite(action == 0, a.id, a.title, a.url, a.channelId, a.channelName)
                    EventTracker.recordAppOpen()
                    TrackEvents.trackCollection((context),
                            a.channelName, a.sourceName,
                            a.author, "", "", "",
                            a.originalOrNot.toString() + "", a.contentType.toString() + "",
                            a.title, a.id, "资讯详情页",
                            a.publishTime, action == 0)
                }
            }

            override fun commentIconListener() {
                showCommentDialog()
            }

            override fun share() {
                handleShare()
            }

        })

        // Comment results come back through this listener. Only the variant that carries a bean
        // changes the counter.
        commentHelper = CommentHelper(activity)
        commentHelper!!.setCommentListener(object : CommentHelper.Listener {
            override fun addCommentFailure(code: Int, text: String?) {
                ToastUtils2.show(text)
            }

            override fun addCommentSuccess(text: String?, bean: CommentBean?, extra: String?) {
                // A shielded article (isShield other than 0) keeps its displayed count after a
                // comment.
                if (articleDetail!!.isShield == 0) {
                    commentCount++
                    mBottomBar.setCommentNum(commentCount)
                }
            }

            override fun addCommentSuccess(message: String?) {
                ToastUtils2.show(message)
            }
        })
    }

    override fun getContentView(): Int {
        return R.layout.activity_photo_detail
    }

    /**
     * The praise count on the bar is not touched here. It changes in handleAddPraise or
     * handleCancelPraise once the request succeeds, while the animation and the integral event run
     * right away when adding.
     */
    private fun doPraise(type: Int) {
        if (type == 1) {
            presenter.cancelPraise(praiseParams)
        } else {
            presenter.addPraise(praiseParams)
            lottieAnimationView.visibility = View.VISIBLE
            lottieAnimationView.playAnimation()
            EventBus.getDefault().post(AddIntegralEvent(articleDetail!!.id, 0, 2))
            articleDetail?.let { a ->
                // 点赞打点
                Analytics.getInstance().trackPraise(a.id, a.title, a.url, a.channelId, a.channelName)
            }

        }
        PageInfoTracker.trackPageViewWithFlag(type != 1, buildPageInfo(articleDetail))
        EventTracker.recordLogin()
    }

    /**
     * Marks the bar as collected and posts events carrying mArticleId so that other subscribers
     * can react to the change.
     */
    override fun handleAddCollect(bean: NewsCollectBean?) {
        mBottomBar.setIsCollect(1)
        ToastUtils2.show(getString(R.string.coll_success))
        EventBus.getDefault().post(AddCollectionEvent(mArticleId))
        EventBus.getDefault().post(AddIntegralEvent(mArticleId, 0, 16))
    }

    /**
     * addPraise(true) produces the new count, and the bar is shown in the praised state (1).
     * handleCancelPraise mirrors this with false and state 0.
     */
    override fun handleAddPraise(bean: NewsPraiseBean?) {
        articleDetail!!.praiseCount = articleDetail!!.addPraise(true)
        mBottomBar.setPraiseInfo(articleDetail!!.praiseCount, 1, articleDetail!!.openPraise)
    }

    override fun handleCancelCollect(bean: NewsCollectBean?) {
        mBottomBar.setIsCollect(0)
        ToastUtils2.show(getString(R.string.coll_cancel))
        EventBus.getDefault().post(CancelCollectionEvent(mArticleId))
    }

    override fun handleCancelPraise(bean: NewsPraiseBean?) {
        articleDetail!!.praiseCount = articleDetail!!.addPraise(false)
        mBottomBar.setPraiseInfo(articleDetail!!.praiseCount, 0, articleDetail!!.openPraise)
    }

    override fun handleDelMedia(response: CommonResponse?) {
        super.handleDelMedia(response)
    }

    /**
     * The tag is matched, ignoring case, against the class names of the request logics. A failed
     * detail request hides both bottom views, failed collect or praise requests only show a toast,
     * and other tags are ignored.
     */
    override fun handleError(flag: Boolean, tag: String, code: Int, message: String?) {
        if (tag.equals(RequestNewsDetailLogic::class.java.name, ignoreCase = true)) {
            bottomContainer.visibility = View.GONE
            mBottomBar.visibility = View.GONE
            ToastUtils2.show(message)
        }
        if (AddCollectLogic::class.java.name.equals(tag, ignoreCase = true) ||
                CancelCollectLogic::class.java.name.equals(tag, ignoreCase = true) ||
                tag.equals(NewsAddPraiseLogic::class.java.name, ignoreCase = true) ||
                tag.equals(NewsCancelPraiseLogic::class.java.name, ignoreCase = true)) {
            ToastUtils2.show(message)
        }
    }

    override fun handleFollowMedia(response: CommonResponse?) {
        super.handleFollowMedia(response)
    }


    /**
     * The pager, comment count and related events are set up only when the article has pictures.
     * The bottom bar, page-duration tracking, browse history and author info are handled for any
     * result.
     */
    override fun handleNewsDetailResult(result: NewsDetailResult) {
        mBottomBar.visibility = View.VISIBLE
        right_btn.visibility = View.VISIBLE
        articleDetail = result.articleDetailResult
        mBottomBar.setPraiseInfo(articleDetail!!.praiseCount, articleDetail!!.isPraise, articleDetail!!.openPraise)
        pictures = result.articleDetailResult.picList

        // Example: three pictures give three fragments, and the label reads "1/3" before any
        // swipe.
        if (pictures != null && pictures!!.size > 0) {
            loadFragmentsFromPictures()
            setupViewPager()
            // The article's pager opens on its first picture, so saving starts from that one too.
            photoIndex = 0
            commentCount = articleDetail!!.commentCount
            mBottomBar.setIsCollect(articleDetail!!.isCollect)
            mBottomBar.setCommentInfo(commentCount, false, articleDetail!!.isShield, articleDetail!!.isComment)
            PageInfoTracker.trackPageEvent(buildPageInfo(articleDetail))
            EventBus.getDefault().post(AddCountEvent(articleDetail!!.id, articleDetail!!.contentType, 0))
            EventBus.getDefault().post(AddIntegralEvent(articleDetail!!.id, articleDetail!!.contentType, 0))
        }

        articleDetail?.let { a ->
            Analytics.getInstance().trackPageDuration(true, a.id, a.title, a.url, a.channelId, a.channelName)
        }

        BrowseHistoryRecorder.record(NewsItemBean(articleDetail!!.id, articleDetail!!.contentType))

        var mediaLogo: String
        var showName: String
        // Chooses the author shown in the bar: media info when mediaContent is "1", otherwise the
        // user's avatar and name when an avatar is set, otherwise no logo and the source name.
        if (articleDetail!!.mediaInfoApiVo != null && "1" == articleDetail!!.mediaInfoApiVo.mediaContent) {
            mediaLogo = articleDetail!!.mediaInfoApiVo.mediaLogo
            showName = articleDetail!!.mediaInfoApiVo.mediaName
        } else if (!TextUtils.isEmpty(articleDetail!!.userAvatar)) {
            mediaLogo = articleDetail!!.userAvatar
            showName = articleDetail!!.userName
        } else {
            mediaLogo = ""
            showName = articleDetail!!.sourceName
        }


        commentCount = articleDetail!!.commentCount

        mBottomBar.setUserInfo(mediaLogo, showName, articleDetail!!.m2oId, articleDetail!!.mediaInfoApiVo?.mediaContent, articleDetail!!.mediaInfoApiVo?.mediaId, articleDetail!!.sourceType.toString(), true)
        // The referer falls back to a fixed page name when cachedValueC is empty. cachedValueC is
        // reset afterwards so that the next page does not reuse it.
        if (articleDetail != null) {
            QtTrackAgent.onPageStart("info_page")
            val map = HashMap<String, Any>()
            map["referer_page_name"] = if (TextUtils.isEmpty(AppConstants.cachedValueC)) "首页新闻页" else AppConstants.cachedValueC
            map["referer_channel_name"] = AppConstants.cachedValueC
            map["content_id"] = articleDetail!!.id
            map["content_title"] = articleDetail!!.title
            map["content_type"] = articleDetail!!.contentType
            map["content_original"] = "" + articleDetail!!.originalOrNot
            map["content_first_cla"] = ""
            map["content_second_cla"] = ""
            map["theme_name"] = ""
            // author_id becomes an empty string when either the media info or its id is null.
            map["author_id"] = if (articleDetail!!.mediaInfoApiVo == null) "" else if (articleDetail!!.mediaInfoApiVo.mediaId == null) "" else articleDetail!!.mediaInfoApiVo.mediaId
            map["author_name"] = articleDetail!!.author
            map["author_department"] = articleDetail!!.sourceName
            map["content_column"] = articleDetail!!.channelName
            map["publish_time"] = articleDetail!!.publishTime
            map["live_status"] = ""
            map["is_share"] = 0
            QtTrackAgent.setPageProperty(this, "info_page", map)
            AppConstants.cachedValueC = ""
        }
    }

    override fun handleRelatedContent(result: NewsContentResult?) {

    }

    /**
     * Does nothing until an article has loaded, so the share button has no effect in picList mode.
     */
    fun handleShare() {
        if (articleDetail != null) {
            val shareInfo = ShareInfo.getShareInfo(articleDetail)
            ShareDialogHelper.getInstance().showShareSheetWithFlag(this, shareInfo, false)
        }
    }

    /**
     * The checks run in order: login, then phone binding, then non-empty text. A user who is not
     * logged in is sent to the login page, and the comment is tied to the loaded article's id.
     */
    private fun addComment(replyId: String?, comment: String?) {
        if (UserManager.getInstance().isLoggedIn) {
            if (UserManager.getInstance().isPhoneBound) {
                if (TextUtils.isEmpty(comment)) {
                    ToastUtils2.show(getString(R.string.comment_empty_prompt))
                } else {
                    val params = AddCommentParams()
                    params.txt = comment
                    params.contentId = articleDetail!!.id
                    params.replyId = replyId
                    commentHelper!!.submitComment(params)
                    PageInfoTracker.trackPageView(buildPageInfo(articleDetail))

                    articleDetail?.let { a ->
                        // 评论打点
                        Analytics.getInstance().postComment(a.id, a.channelId, a.channelName, a.title, a.url)
                        TrackEvents.trackCommentClick(this,
                                a.channelName, a.sourceName,
                                a.author, "", "", "", "",
                                a.originalOrNot.toString() + "", a.contentType.toString() + "", a.title, a.id, a.publishTime)
                    }

                }
            } else {
                ToastUtils2.show("请绑定手机号")
            }
        } else {
            RouteNavigator.gotoLogin(activity)
        }
    }

    /**
     * A null result gives an empty bean, so tracking calls made before the article loads send
     * blank page info.
     */
    private fun buildPageInfo(result: ArticleDetailResult?): PageInfoBean {
        val bean = PageInfoBean()
        result?.let {
            bean.setContentType(it.contentType)
            bean.setContentId(it.id)
            bean.setTitle(it.title)
            bean.setUrl(it.url)
            bean.setPublishTime(it.publishTime)
            bean.setChannelId(it.channelId)
            bean.tally = it.tally
            bean.sourceName = it.sourceName
            bean.author = it.author
            bean.originalOrNot = it.originalOrNot
        }
        return bean
    }

    /**
     * Opens the comments page with the article's current comment total as its starting count.
     */
    private fun showCommentDialog() {
        val bean = CommentActionBean()
        bean.setArticleDetailResult(articleDetail)
        bean.setCommentTotal(articleDetail!!.commentCount)
        RouteNavigator.openNewsCommentsPage(bean, activity, buildPageInfo(articleDetail))
    }

    /**
     * All three params carry the same article id. They are rebuilt on every initView2 call, so a
     * new intent replaces the old id.
     */
    private fun initRequestParams() {
        addCollectParams = AddCollectParams()
        addCollectParams!!.contentId = mArticleId

        cancelCollectParams = CancelCollectParams()
        cancelCollectParams!!.contentIds = mArticleId

        praiseParams = NewsAddPraiseParams()
        praiseParams!!.id = mArticleId
    }

    private fun requestNewsDetail() {
        val params = NewsDetailParams()
        params.id = mArticleId
        params.contentType = 2
        presenter.requestNewsDetailResult(params)
    }

    /**
     * A new adapter is set over the current fragments on each call. Page selection records
     * photoIndex and then refreshes either the captioned indicator (article mode) or, when
     * enabled, the plain number (picList mode).
     */
    private fun setupViewPager() {
        val adapter = FragmentPagerAdapterImpl(supportFragmentManager, fragments)
        viewpager.setAdapter(adapter)

        viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                photoIndex = position
                if (pictures != null && pictures!!.size > 0) {
                    updatePageIndicator(position)
                }
                if (picList.size > 0) {
                    if (isBottomNumShow) {
                        updatePageNumber(position)
                    }
                }
            }

        })
    }

    /**
     * The save runs in the asynchronous load callback, so nothing is written until the bitmap has
     * been delivered.
     */
    fun saveImage(url: String?) {
        ImageLoader.loadBitmap(Bitmap::class.java, 1, this, url, object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(@NonNull resource: Bitmap, @Nullable transition: Transition<in Bitmap>?) {
                val bitmap = Bitmap.createBitmap(resource)
                ImageSaver.saveBitmap(this@PhotoDetailActivity, bitmap)
            }
        })
    }

    /**
     * Only a larger total from the comments page is applied, so the count shown here never goes
     * down through this path.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, @Nullable data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (10001 == requestCode
                && 10002 == resultCode
                && data != null) {
            val commentActionBean = data.getParcelableExtra<CommentActionBean>("comment_article")
                    ?: return
            if (commentActionBean.commentTotal > articleDetail!!.commentCount) {
                articleDetail!!.commentCount = commentActionBean.commentTotal
                mBottomBar.setCommentNum(articleDetail!!.commentCount)
            }
        }
    }

    /**
     * Reports the page duration measured from enterTime, then releases the comment helper and
     * undoes the EventBus registration made in onStart.
     */
    override fun onDestroy() {
        super.onDestroy()
        PageInfoTracker.trackPageDuration(buildPageInfo(articleDetail), 1.0, enterTime)
        articleDetail?.let { a ->
            Analytics.getInstance().trackPageDuration(
                    false, a.id, a.title, a.url, a.channelId, a.channelName)
        }
        commentHelper?.release()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Example: with the bar visible, a tap fades it from 0.9 to 0.5 and then makes it INVISIBLE.
     * The next tap fades it from 0.5 to 0.9 and makes it VISIBLE again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PhotoClickEvent) {
        if (photoType == PHOTO_DETAIL) {
            if (ll_detail_comment == null) {
                return
            }
            if (ll_detail_comment.visibility == View.VISIBLE) {
                animateCommentBar(View.INVISIBLE, 0.9f, 0.5f)
            } else {
                animateCommentBar(View.VISIBLE, 0.5f, 0.9f)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // initView2 reads the extras through intent, so the new intent has to be set before it
        // runs.
        setIntent(intent)
        // The old pages leave the pager and the fragment manager, which would otherwise give them
        // back by position to the new pager; both lists are filled again for the new intent.
        viewpager.adapter = null
        supportFragmentManager.beginTransaction().apply { fragments.forEach { remove(it) } }.commitNow()
        fragments.clear()
        picList.clear()
        initView2()
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every return to the foreground, so this check keeps the activity from
        // registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    @OnClick(R2.id.left_btn, R2.id.tv_save, R2.id.right_btn)
    fun onViewClicked(view: View) {
        val i = view.id
        if (i == R.id.left_btn) {
            finish()
        } else if (i == R.id.tv_save) {
            try {
                if (!TextUtils.isEmpty(mArticleId)) {
                    if (pictures != null && pictures!!.size > 0) {
                        saveImage(pictures!![photoIndex].imgPath)
                    }
                } else {
                    saveImage(picList[photoIndex])
                }

            } catch (e: Exception) {
                // a failed save is ignored
            }

        } else if (i == R.id.right_btn) {
            handleShare()
        }
    }

    /**
     * The presenter must be a NewsDetailPresenter. Any other type fails the cast.
     */
    override fun setPresenter(presenter: DetailWrapper.Presenter?) {
        this.presenter = presenter as NewsDetailPresenter?
    }

    companion object {
        /**
         * onEvent checks photoType against PHOTO_DETAIL to decide whether photo taps toggle the
         * comment bar.
         */
        const val PHOTO_DETAIL = 1
        const val PHOTO_ONLY_SHOW = 2
    }

    override fun isStatusBarTransparent(): Boolean {
        return true
    }

    /**
     * Example: position 0 of five fragments gives "1/5" and a caption of "1/5 " followed by the
     * picture title, with the title left empty when FeatureSwitch is enabled. The position has to
     * be a valid index into pictures.
     */
    private fun updatePageIndicator(position: Int) {
        tvNum.text = "${position + 1}/${fragments.size}"

        pictures?.let { pics ->
            val title = if (FeatureSwitch.isEnabled()) "" else pics[position].title
            bottomContainer.setContent(
                "${position + 1}/${fragments.size} $title",
                pics[position].description
            )
        }
    }

    private fun updatePageNumber(position: Int) {
        tvNum.text = "${position + 1}/${fragments.size}"
    }

    /**
     * Adds the status bar height plus 12dp so that the top buttons clear the transparent status
     * bar requested by isStatusBarTransparent.
     */
    private fun applyTopPadding() {
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(this)
        topLayout.setPadding(0, statusBarHeight + ScreenUtil.dpToPx(12f), 0, 0)
    }

    /**
     * In picList mode the comment bar is hidden, and the number and save views are shown in its
     * place. The pager moves to photoIndex only when it is a valid position, and otherwise stays
     * on the first page.
     */
    private fun setupPhotoList() {
        ll_detail_comment.visibility = View.GONE
        tvNum.visibility = View.VISIBLE
        tvSavePic.visibility = View.VISIBLE

        for (imgSrc in picList) {
            val args = Bundle()
            args.putString("photo_detail_imgsrc", imgSrc)
            val fragment = ARouter.getInstance()
                .build("/news/PhotoDetailFragment")
                .with(args)
                .navigation() as Fragment
            fragments.add(fragment)
        }

        setupViewPager()
        if (photoIndex >= 0 && photoIndex < picList.size) {
            viewpager.setCurrentItem(photoIndex)
        }
        if (isBottomNumShow) {
            updatePageNumber(photoIndex)
        }
    }

    /**
     * Labels page one directly, because the listener added in setupViewPager only hears later
     * selections.
     */
    private fun loadFragmentsFromPictures() {
        for (pic in pictures!!) {
            val args = Bundle()
            args.putString("photo_detail_imgsrc", pic.imgPath)
            val fragment = ARouter.getInstance()
                .build("/news/PhotoDetailFragment")
                .with(args)
                .navigation() as Fragment
            fragments.add(fragment)
        }
        updatePageIndicator(0)
    }

    /**
     * Fades the bar's alpha over 100 ms and switches its visibility only when the fade ends. The
     * number and save views are always given the opposite visibility to the bar, and the alpha is
     * left at the target value.
     */
    private fun animateCommentBar(targetVisibility: Int, from: Float, to: Float) {
        ObjectAnimator.ofFloat(ll_detail_comment, "alpha", from, to)
            .setDuration(100)
            .apply {
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        ll_detail_comment?.let {
                            it.visibility = targetVisibility
                            if (it.visibility == View.VISIBLE) {
                                tvNum.visibility = View.GONE
                                tvSavePic.visibility = View.GONE
                            } else {
                                tvNum.visibility = View.VISIBLE
                                tvSavePic.visibility = View.VISIBLE
                            }
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
                start()
            }
    }
}
