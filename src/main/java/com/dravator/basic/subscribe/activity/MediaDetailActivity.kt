/*
 * Shows one media account's profile page: header, follow and share buttons, service buttons, and a
 * tab pager of content fragments. initView2 sets up the views and the empty pager, then
 * parseIntent asks the presenter for the account by id or by code. The presenter answers through
 * handleMediaInfo, handleOtherSiteMedia or handleError. handleMediaInfo fills the header and calls
 * loadTabs, which fills the shared fragments and tabTitles lists, sometimes after a second
 * channel-list request. Follow and unfollow results update a local fan count and post a
 * MediaFollowEvent; other open instances of this page pick the event up to stay in step.
 */
package com.dravator.basic.subscribe.activity

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

import app.util.PagerIndicatorBinder
import app.util.ShareDialogHelper
import app.util.StatusBarUtils
import app.util.ChannelRouter
import app.util.PageInfoTracker
import app.util.RouteNavigator

import butterknife.BindView
import butterknife.OnClick

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.github.jdsjlzx.recyclerview.AppBarStateChangeListener
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.common.widget.BoldSimplePagerTitleView
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.core.widget.comment.ShrinkHtmlTextView
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.db.AppDataBase
import com.dravator.basic.dao.logic.subscribe.DelFollowMediaLogic
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic
import com.dravator.basic.dao.logic.subscribe.GetMediaInfoByCodeLogic
import com.dravator.basic.dao.logic.subscribe.GetMediaInfoLogic
import com.dravator.basic.dao.model.events.MediaFollowEvent
import com.dravator.basic.dao.model.models.MediaDetailViewModel
import com.dravator.basic.dao.model.others.ShareInfo
import com.dravator.basic.dao.model.others.WebBean
import com.dravator.basic.dao.model.params.main.ChannelListParams
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams
import com.dravator.basic.dao.model.params.subscribe.GetMediaInfoByCodeParams
import com.dravator.basic.dao.model.params.subscribe.GetMediaInfoParams
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.ChannelListResult
import com.dravator.basic.dao.model.response.subscribe.MediaBean
import com.dravator.basic.dao.model.response.subscribe.MediaInfoGroupsBean
import com.dravator.basic.dao.model.response.user.MediaServiceBean
import com.dravator.basic.dao.model.response.user.RuleBean
import com.dravator.basic.dao.presenter.subscribe.GetMediaInfoPresenter
import com.dravator.basic.dao.wrapper.subscribe.GetMediaInfoWarpper
import com.dravator.basic.subscribe.R
import com.dravator.basic.subscribe.R2
import com.dravator.basic.subscribe.fragment.MediaLiveListFragment
import com.dravator.basic.subscribe.fragment.QueryQuestionByMediaFragment
import com.dravator.basic.subscribe.fragment.ServicePrivateLettersFragment
import com.dravator.luck.picture.lib.tools.ScreenUtils

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

import subscribe.ui.MediaPagerAdapter

import app.tracking.TrackEvents

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import player.VideoPlayerManager

import app.util2.ToastUtils2
import app.util2.ImageLoader
import app.util2.DensityUtils
import app.util2.DensityUtil

import app.user.UserManager

import pn.MediaFragmentFactory
import app.news.list.SubscribeBaseFragment

import kotlin.math.abs

@Route(path = "/subscribe/MediaDetailActivity")
class MediaDetailActivity : BaseActivity<GetMediaInfoPresenter>(), GetMediaInfoWarpper.View {

    /**
     * Full-screen holder for the "closed" empty layout: shown when the lookup key is empty or the
     * media request fails, hidden once any media or channel response arrives.
     */
    @BindView(R2.id.mEmptyLayoutContainer)
    lateinit var mEmptyLayoutContainer: LinearLayout
    @BindView(R2.id.rl_head_container)
    lateinit var rl_head_container: RelativeLayout
    @BindView(R2.id.ic_back)
    lateinit var icBack: ImageView

    @BindView(R2.id.iv_head_bg)
    lateinit var ivHeadBg: ImageView

    @BindView(R2.id.media_head_img)
    lateinit var personalHeadImg: ImageView

    @BindView(R2.id.media_name)
    lateinit var personalName: TextView

    @BindView(R2.id.media_rank)
    lateinit var personalRank: TextView

    @BindView(R2.id.media_focus_icon)
    lateinit var mediaFocusIcon: TextView

    @BindView(R2.id.media_share_icon)
    lateinit var mediaShareIcon: ImageView

    @BindView(R2.id.magicIndicator)
    lateinit var mIndicator: MagicIndicator

    @BindView(R2.id.expandableText)
    lateinit var expandableText: ShrinkHtmlTextView

    @BindView(R2.id.subscribe_service_viewpager)
    lateinit var mViewPager: ViewPager

    @BindView(R2.id.empty_view)
    lateinit var mEmptyLayout: EmptyLayout

    /**
     * Empty state for the tab area, given NO_CONTENT when loading ends with no fragments and
     * hidden when at least one tab exists.
     */
    @BindView(R2.id.empty_view_no_service)
    lateinit var empty_view_no_service: EmptyLayout

    @BindView(R2.id.toolbar)
    lateinit var mToolbar: Toolbar

    @BindView(R2.id.appbarLayout)
    lateinit var mAppBarLayout: AppBarLayout

    @BindView(R2.id.user_introduction)
    lateinit var userIntroduction: NestedScrollView

    @BindView(R2.id.ctl)
    lateinit var ctl: CollapsingToolbarLayout

    @BindView(R2.id.ll_title_container)
    lateinit var ll_title_container: LinearLayout

    @BindView(R2.id.detail_title)
    lateinit var detailTitle: TextView

    @BindView(R2.id.rlViewPager)
    lateinit var rlViewPager: RelativeLayout

    @BindView(R2.id.qa_personal_question)
    lateinit var personaQuestionBtn: TextView

    @BindView(R2.id.qa_personal_letters)
    lateinit var personalLetters: TextView

    @BindView(R2.id.nested_scroll_view)
    lateinit var nestedScrollView: NestedScrollView

    @BindView(R2.id.tv_empty_title)
    lateinit var tvEmptyTitle: TextView

    @BindView(R2.id.tvPersonalSign)
    lateinit var tvPersonalSign: TextView

    @BindView(R2.id.tvFansCount)
    lateinit var tvFansCount: TextView

    @BindView(R2.id.vipImg)
    lateinit var vipImg: ImageView

    /**
     * Host for the routed fragment that replaces the whole page when the account belongs to
     * another site.
     */
    @BindView(R2.id.fl_non_public)
    lateinit var flNonPublic: FrameLayout

    /**
     * First set by the injector, then overwritten by parseIntent. After handleMediaInfo it holds
     * the server's id, which later follow, event and share calls use.
     */
    @Autowired
    @JvmField
    var mediaId: String? = null

    @Autowired
    @JvmField
    var sourceType: Int = 0

    /**
     * Null until handleMediaInfo runs. loadTabs, addFragmentForType, handleChannelListByCode and
     * shareMedia dereference it with !!, so they rely on a loaded account.
     */
    var mediaBean: MediaBean? = null

    lateinit var pagerAdapter: MediaPagerAdapter

    /**
     * Lookup key used instead of mediaId only when isDoctorDetail is true.
     */
    var mediaCode: String? = null
    /**
     * When this equals "MESSAGE" and a message service was seen, refreshTabs jumps to the last
     * tab.
     */
    var messageAction: String? = null
    var isDoctorDetail: Boolean = false
    lateinit var mediaViewModel: MediaDetailViewModel
    /**
     * fragments and tabTitles are parallel lists: entry i of one is the page for title i of the
     * other. Every add pairs one fragment with one title, because the pager counts fragments while
     * the indicator counts titles.
     */
    val fragments = mutableListOf<Fragment>()
    /**
     * Copy of the account's services, filled in handleMediaInfo and read by loadTabs when the
     * account has no category list.
     */
    val serviceList = mutableListOf<MediaServiceBean>()
    val tabTitles = mutableListOf<String?>()
    /**
     * Follow state from UserManager at load time; it picks the 1/0 flag passed to the content
     * fragments.
     */
    var isFollowed: Boolean = false
    /**
     * True after a successful unfollow and false after a follow, so onBackPressed returns
     * CANCEL_SUBSCRIBE_SUC only when the last action was an unfollow.
     */
    var isCancelSubscribeSuc = false
    val CANCEL_SUBSCRIBE_SUC = 1
    /**
     * 列表传过来下标位置
     */
    var mediaPosition: Int = 0

    /**
     * 订阅数
     */
    var subscribeCount: Int = 0

    /**
     * 问医问药的收费价格
     */
    var questionPrice: String? = null

    /**
     * 私信记录是否显示
     */
    var showMessageTab: Boolean = false
    /**
     * Drawable used as both the placeholder and the error image for the header background, chosen
     * by theme in initHeadBackground.
     */
    var headBgRes = 0

    override fun setPresenter(presenter: GetMediaInfoWarpper.Presenter) {
        this.presenter = presenter as GetMediaInfoPresenter
    }

    override fun isStatusBarTransparent(): Boolean {
        return true
    }

    override fun isEventBus(): Boolean {
        return true
    }

    /**
     * Keeps this page's follow button and fan count in step when another page follows or unfollows
     * the same account. isSubscribe 1 adds one fan; any other value removes one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun MediaFollowHandle(event: MediaFollowEvent) {
        if (TextUtils.equals(mediaId, event.mediaId)) {
            //如果当前在Top Activity，不用处理
            if (isTopActivity) return
            if (event.isSubscribe == 1) {
                updateFollowBtnStatus()
                subscribeCount += 1
                updateFansCount()
            } else {
                updateFollowBtnStatus()
                subscribeCount -= 1
                updateFansCount()
            }
        }
    }

    override fun getContentView(): Int {
        return R.layout.activity_media_detail
    }

    /**
     * initTabs must run before parseIntent, because any response ends in refreshTabs, which uses
     * the lateinit pagerAdapter and commonNavigator.
     */
    override fun initView2() {
        //初始化ViewModel
        mediaViewModel = ViewModelProvider.NewInstanceFactory().create(MediaDetailViewModel::class.java)
        // The status bar is transparent, so the empty container is padded by its height to keep
        // its content below it.
        mEmptyLayoutContainer.setPadding(0, ScreenUtils.getStatusBarHeight(activity), 0, 0)
        StatusBarUtils.addStatusBarPadding(this, mToolbar)
        StatusBarUtils.setDarkStatusBarIcons(this)
        initHeadBackground()
        initAppBarListener()
        initTabs()
        parseIntent()
    }

    fun initHeadBackground() {
        headBgRes = if (AppThemeInstance.getInstance().isBlueTheme()) {
            R.drawable.ic_media_bg_blue
        } else {
            R.drawable.ic_media_bg_red
        }
    }

    /**
     * The adapter gets the same fragments list that later loads fill; it is empty at this point,
     * and refreshTabs pushes it again after each change.
     */
    fun initTabs() {
        commonNavigator = CommonNavigator(activity)
        commonNavigator.adapter = navigatorAdapter
        mIndicator.navigator = commonNavigator
        pagerAdapter = MediaPagerAdapter(supportFragmentManager)
        pagerAdapter.setFragments(fragments)
        mViewPager.adapter = pagerAdapter
        PagerIndicatorBinder.bindViewPager(mIndicator, mViewPager)
    }

    /**
     * Clears the three lists first, so a repeated load rebuilds the tabs instead of appending
     * duplicates.
     */
    override fun handleMediaInfo(mediaBean: MediaBean) {
        fragments.clear()
        serviceList.clear()
        tabTitles.clear()
        mEmptyLayoutContainer.visibility = View.GONE
        this.mediaBean = mediaBean
        // The bean keeps the id the page was opened with, and mediaId switches to the server's id
        // for every later request and event.
        mediaBean.mediaId = mediaId
        mediaId = mediaBean.id
        subscribeCount = mediaBean.subscribeCount

        // The follow state is read before any view is updated, because the buttons and the
        // fragment flags below depend on it.
        isFollowed = UserManager.getInstance().isFollowedMedia(mediaId)
        UserManager.getInstance().updateMediaFollowStatus(mediaId)

        if (!TextUtils.isEmpty(mediaBean.logo)) {
            ImageLoader.loadImage(
                ImageLoader.MODE_CIRCLE, activity, personalHeadImg, mediaBean.logo
                , R.drawable.ic_circle_replace, R.drawable.ic_circle_replace
            )
        } else {
            personalHeadImg.setImageResource(R.drawable.ic_circle_replace)
        }

        personalName.text = mediaBean.name
        detailTitle.text = mediaBean.name

        if (!TextUtils.isEmpty(mediaBean.rank)) {
            personalRank.text = mediaBean.rank
            personalRank.visibility = View.VISIBLE
        } else {
            personalRank.visibility = View.GONE
        }

        // Empty or null signatures both end up as "" and hide the signature line.
        val signStr = if (!TextUtils.isEmpty(mediaBean.personnalSign)) mediaBean.personnalSign else ""
        if (TextUtils.isEmpty(signStr)) {
            tvPersonalSign.visibility = View.GONE
        } else {
            tvPersonalSign.visibility = View.VISIBLE
            tvPersonalSign.text = signStr
        }

        if (!isFollowed) {
            // updateFollowBtnStatus decides the label from the local follow table by mediaId, not
            // from isFollowed.
            updateFollowBtnStatus()
        }
        vipImg.visibility = if (mediaBean.isVipAuthentication == 0) View.GONE else View.VISIBLE
        //个人简介
        if (TextUtils.isEmpty(mediaBean.description)){
            userIntroduction.visibility=View.GONE
        }else{
            userIntroduction.visibility=View.VISIBLE
            var isDoctor = false
            // Stops at the first group whose code equals the literal. That group makes the
            // description start expanded; otherwise it starts collapsed.
            if (mediaBean.groups.size > 0) {
                for (i in 0 until mediaBean.groups.size) {
                    val groupBean = mediaBean.groups.get(i) as MediaInfoGroupsBean
                    if (TextUtils.equals("yiliaozhuanjia", groupBean.code)) {
                        isDoctor = true
                        break
                    }
                }
            }

            // Deferred until the view is laid out: setDescriptionText reads expandableText.width,
            // which is 0 before measuring.
            expandableText.post {
                setDescriptionText(isDoctor, mediaBean)
            }
        }
        updateFansCount()

        //添加服务项目
        val serviceList: List<MediaServiceBean>? = mediaBean.serviceList
        if (serviceList != null && serviceList.size > 0) {
            if (userIntroduction.visibility == View.INVISIBLE) {
                userIntroduction.visibility = View.GONE
            }
            for (serviceBean in serviceList) {
                val code = serviceBean.code
                this.serviceList.add(serviceBean)
                // QUESTION is matched exactly and MESSAGE ignoring case. Each one reveals its own
                // header button.
                if (TextUtils.equals(code, "QUESTION")) {
                    personaQuestionBtn.visibility = View.VISIBLE
                    //获取收费价格
                    if (serviceBean.rule.size > 0) {
                        // The loop does not break, so if several rules have the code
                        // questionPrice, the last one's price is kept.
                        for (i in 0 until serviceBean.rule.size) {
                            val rule = serviceBean.rule.get(i) as RuleBean
                            if (rule.code.equals("questionPrice")) {
                                questionPrice = rule.price
                            }
                        }
                    }
                } else if (code.equals("MESSAGE", ignoreCase = true)) {
                    personalLetters.visibility = View.VISIBLE
                }
            }
            // The bean's service list is replaced with the activity's copy, which holds the same
            // entries.
            mediaBean.serviceList = this.serviceList
        }

        // A logged-in follower sees none of the three buttons. Anyone else sees the follow button,
        // and the service buttons stay visible only for same-site accounts.
        if (UserManager.getInstance().isLogin && isFollowed) {
            mediaFocusIcon.visibility = View.GONE
            personaQuestionBtn.visibility = View.GONE
            personalLetters.visibility = View.GONE
        } else {
            mediaFocusIcon.visibility = View.VISIBLE
            if (!mediaBean.fromSameSite()) {
                //不是本站点的号，服务全都隐藏
                personaQuestionBtn.visibility = View.GONE
                personalLetters.visibility = View.GONE
            }
        }

        //加载头部背景
        if (!TextUtils.isEmpty(mediaBean.backgroundPic)) {
            ImageLoader.loadImage(
                ImageLoader.MODE_PLAIN, activity, ivHeadBg, mediaBean.backgroundPic,
                headBgRes, headBgRes
            )
        }

        // Uses the server id. An empty id leaves the tabs unbuilt.
        loadTabs(mediaBean.id)
    }

    /**
     * An account from another site gets no header or tabs. The routed fragment gets the other
     * site's id and type 2, and fills the page.
     */
    override fun handleOtherSiteMedia(bean: MediaBean) {
        flNonPublic.visibility = View.VISIBLE
        mAppBarLayout.visibility = View.GONE
        mEmptyLayoutContainer.visibility = View.GONE
        rlViewPager.visibility = View.GONE
        val fragment = ARouter.getInstance().build("/news/NonPublicFragment")
            .withString("otherSite", bean.siteId)
            .withInt("type", 2)
            .navigation() as Fragment
        showFragment(R.id.fl_non_public, fragment)
    }

    override fun handleError(isFromBackend: Boolean, logicName: String?, code: Int, msg: String?) {
        // Failing calls are told apart by their logic class name. A media-info failure shows the
        // "closed" page; a follow or unfollow failure re-enables the button and shows msg.
        if (logicName.equals(
                GetMediaInfoLogic::class.java.name, ignoreCase = true
            ) || logicName.equals(
                GetMediaInfoByCodeLogic::class.java.name
            )
        ) {
            //获取媒体号信息失败，显示已关闭
            mEmptyLayout.setErrorType(EmptyLayout.NO_CONTENT, getString(R.string.string_media_closed))
            // The error page covers the transparent header, so the status bar gets a solid color
            // with dark icons.
            StatusBarUtils.setStatusBarColor(activity, ContextCompat.getColor(activity, R.color.login_register_bg))
            StatusBarUtils.setDarkStatusBarIcons(activity)
            mEmptyLayoutContainer.visibility = View.VISIBLE
        } else if (logicName.equals(FollowMediaLogic::class.java.name) || logicName.equals(DelFollowMediaLogic::class.java.name)) {
            mediaFocusIcon.isEnabled = true
            ToastUtils2.showToast(msg)
        }
    }

    /**
     * Success clears the unfollow flag, bumps the local count and posts the event. The button is
     * re-enabled inside postFollowEvent.
     */
    override fun handleAddSubscribe(response: CommonResponse) {
        isCancelSubscribeSuc = false
        ToastUtils2.showToast(getString(R.string.string_focus))
        updateFollowBtnStatus()
        subscribeCount += 1
        updateFansCount()
        postFollowEvent(1)
    }

    /**
     * The count can drop below the server value; updateFansCount hides it at 10 or less.
     */
    override fun handleDelSubscribe(response: CommonResponse) {
        ToastUtils2.showToast(getString(R.string.cancle_focus))
        isCancelSubscribeSuc = true
        updateFollowBtnStatus()
        subscribeCount -= 1
        updateFansCount()
        postFollowEvent(0)
    }

    /**
     * Re-enables the follow button that onClick disabled while the request was running. The event
     * carries mediaPosition, so a list screen can find its row.
     */
    fun postFollowEvent(followStatus: Int) {
        mediaFocusIcon.isEnabled = true
        EventBus.getDefault().post(MediaFollowEvent(mediaId, followStatus, mediaPosition))
    }

    /**
     * Created with the activity and read by initTabs. Its count comes from tabTitles, so titles
     * must change together with fragments before notifyDataSetChanged.
     */
    val navigatorAdapter: CommonNavigatorAdapter = object : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return tabTitles.size
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val simplePagerTitleView = BoldSimplePagerTitleView(context)
            simplePagerTitleView.text = tabTitles[index]
            simplePagerTitleView.setPadding(
                DensityUtil.dp2px(10f), 0,
                DensityUtil.dp2px(10f), DensityUtil.dp2px(5f)
            )
            simplePagerTitleView.normalColor = ContextCompat.getColor(context, R.color.color_333)
            simplePagerTitleView.selectedColor = AppThemeInstance.getInstance().getPrimaryColorValue()
            simplePagerTitleView.textSize = 16f
            // Tapping a title switches the pager page without the scroll animation.
            simplePagerTitleView.setOnClickListener { selectTab(index, it) }
            return simplePagerTitleView
        }

        override fun getIndicator(context: Context): IPagerIndicator {
            val indicator = LinePagerIndicator(context)
            indicator.setMode(2)
            // Fixed-size underline: 2 dp tall and 14 dp wide, in the theme's primary color.
            indicator.lineHeight = DensityUtils.dp2px(context, 2f).toFloat()
            indicator.lineWidth = DensityUtils.dp2px(context, 14f).toFloat()
            indicator.setColors(AppThemeInstance.getInstance().getPrimaryColorValue())
            return indicator
        }

        private fun selectTab(index: Int, view: View) {
            mViewPager.setCurrentItem(index, false)
        }
    }

    lateinit var commonNavigator: CommonNavigator

    /**
     * A data URI wins over extras: a link supplies the id as its "id" query parameter. With
     * neither a URI nor extras, no request is made.
     */
    fun parseIntent() {
        val mIntent = intent
        if (mIntent != null && mIntent.data != null) {
            //处理动态链接传入参数
            mediaId = mIntent.data!!.getQueryParameter("id")
            requestMediaInfo()
        } else if (mIntent != null && mIntent.extras != null) {
            mediaId = intent.getStringExtra("mediaId")
            messageAction = intent.getStringExtra("MESSAGE")
            val doctorCode = mIntent.getStringExtra("doctor_detail")
            // When the "doctor_detail" extra equals "doctor_detail", the "mediaId" extra is
            // treated as a media code and looked up by code.
            isDoctorDetail = TextUtils.equals("doctor_detail", doctorCode)
            if (isDoctorDetail) {
                mediaCode = intent.getStringExtra("mediaId")
            } else {
                mediaId = intent.getStringExtra("mediaId")
            }

            // -1 when the opener did not pass a list position; it is sent back in
            // MediaFollowEvent.
            mediaPosition = intent.getIntExtra("media_position", -1)
            requestMediaInfo()
        }
    }

    /**
     * Checks only the key for the chosen mode. Example: in doctor mode with an empty mediaCode the
     * closed page shows even if mediaId is set. With a valid key, the presenter replies through
     * handleMediaInfo or handleError.
     */
    fun requestMediaInfo() {
        if (isDoctorDetail) {
            //传过来的mediaCode参数为空
            if (TextUtils.isEmpty(mediaCode)) {
                mEmptyLayout.setErrorType(EmptyLayout.NO_CONTENT, getString(R.string.string_media_closed))
                mEmptyLayoutContainer.visibility = View.VISIBLE
                return
            }
        } else {
            if (TextUtils.isEmpty(mediaId)) {
                mEmptyLayout.setErrorType(EmptyLayout.NO_CONTENT, getString(R.string.string_media_closed))
                mEmptyLayoutContainer.visibility = View.VISIBLE
                return
            }
        }

        if (isDoctorDetail) {
            val params = GetMediaInfoByCodeParams()
            params.mediaCode = mediaCode
            params.userId = UserManager.getInstance().userId
            presenter.getMediaInfoByCode(params)
        } else {
            val params = GetMediaInfoParams()
            params.mediaId = mediaId
            params.userId = UserManager.getInstance().userId
            presenter.getMediaInfo(params)
        }
    }

    /**
     * Chooses the tab source. mediaType 4 uses its source field: empty means no tabs, "2" means
     * default tabs, anything else starts a channel-list request answered in
     * handleChannelListByCode. categoryStatus 1 builds a tab from each category. Any other account
     * gets one tab per service.
     */
    fun loadTabs(mediaId: String?) {
        if (TextUtils.isEmpty(mediaId)) return

        if (tabTitles.size > 0) {
            tabTitles.clear()
        }

        val mediaBean = mediaBean!!
        if (mediaBean.mediaType == 4) {
            if (TextUtils.isEmpty(mediaBean.source)) {
                empty_view_no_service.setErrorType(EmptyLayout.NO_CONTENT)
            } else if (TextUtils.equals(mediaBean.source, "2")) {
                addDefaultTabs()
                refreshTabs()
            } else {
                val params = ChannelListParams()
                params.code = mediaBean.code
                presenter.requestChannelListByCode(params)
            }
        } else if (mediaBean.categoryStatus == 1) {
            val mediaChannelBeans = mediaBean.categoryList
            if (mediaChannelBeans != null && !mediaChannelBeans.isEmpty()) {
                for (channelBean in mediaChannelBeans) {
                    if (channelBean.type == 1) {
                        // Type-1 categories go through addFragmentForType, which adds its own
                        // title or skips the tab. That is why the title add below sits only in
                        // this else branch.
                        addFragmentForType(channelBean.serviceCode, channelBean.name, channelBean.id)
                    } else {
                        if (TextUtils.isEmpty(channelBean.linkUrl)) {
                            // A category without a link gets a category fragment. One with a link
                            // gets a routed web fragment showing that URL.
                            fragments.add(
                                MediaFragmentFactory.newCategoryFragment(
                                    if (isFollowed) 1 else 0, mediaBean.id, channelBean.type.toString(),
                                    112, channelBean.name, channelBean.id
                                )
                            )
                        } else {
                            fragments.add(    ARouter.getInstance().build("/main/UrlFragment")
                                .withParcelable(
                                    "web_bean", WebBean(
                                        3, channelBean.name, channelBean.linkUrl
                                    )
                                )
                                .navigation() as SubscribeBaseFragment)
                        }
                        tabTitles.add(channelBean.name)
                    }
                }
            }
            refreshTabs()
        } else {
            // Uses the services copied in handleMediaInfo, so this branch relies on that method
            // having filled serviceList first.
            for (serviceBean in serviceList) {
                addFragmentForType(serviceBean.code, serviceBean.name, serviceBean.id)
            }
            refreshTabs()
        }
    }

    /**
     * Maps a service code to a tab and adds its fragment and title together. QUESTION is always
     * added. LIVE is added only for same-site accounts. XCLIVE never adds a tab. MESSAGE needs a
     * follower on a same-site account. Any other code gets a generic service fragment.
     */
    fun addFragmentForType(serviceCode: String?, name: String?, serviceId: String?) {
        if (TextUtils.equals("QUESTION", serviceCode)) {
            fragments.add(QueryQuestionByMediaFragment.newInstance(111, mediaBean!!.id))
            tabTitles.add(name)
        } else if (TextUtils.equals("LIVE", serviceCode)) {
            if (mediaBean!!.fromSameSite()) {
                fragments.add(
                    MediaLiveListFragment.newInstance(
                        if (isFollowed) 1 else 0, mediaBean!!.id, serviceId, 111
                    )
                )
                tabTitles.add(name)
            }
        } else if (TextUtils.equals("XCLIVE", serviceCode)) {
            // XCLIVE 不添加页面
        } else if (TextUtils.equals("MESSAGE", serviceCode)) {
            // Set before the follow and site checks, so it can be true even when no message tab
            // was added.
            showMessageTab = true
            if (isFollowed && mediaBean!!.fromSameSite()) {
                fragments.add(ServicePrivateLettersFragment.newInstance())
                tabTitles.add(name)
            }
        } else {
            fragments.add(
                MediaFragmentFactory.newServiceFragment(
                    if (isFollowed) 1 else 0, mediaBean!!.id,
                    serviceId, 111, mediaBean!!.name
                )
            )
            tabTitles.add(name)
        }
    }

    /**
     * Replaces all tabs with two routed fragments, articles then videos, each given mediaId.
     */
    fun loadArticleAndVideoTabs(mediaId: String?) {
        if (TextUtils.isEmpty(mediaId)) return
        if (!tabTitles.isEmpty()) {
            tabTitles.clear()
        }
        if (!fragments.isEmpty()) {
            fragments.clear()
        }

        fragments.add(
            ARouter.getInstance().build("/me/fragment/MyNewsFragment")
                .withString("mediaId", mediaId).navigation() as Fragment
        )
        fragments.add(
            ARouter.getInstance().build("/me/fragment/MyVideoFragment")
                .withString("mediaId", mediaId).navigation() as Fragment
        )

        tabTitles.add("文章")
        tabTitles.add("视频")
        refreshTabs()
    }

    /**
     * Pushes the current list to the adapter and redraws the titles. The message jump selects the
     * last index: with 3 titles it selects page 2.
     */
    fun refreshTabs() {
        pagerAdapter.setFragments(fragments)
        commonNavigator.notifyDataSetChanged()
        if (showMessageTab && TextUtils.equals(messageAction, "MESSAGE")) {
            //如果私信Tab存在，并且跳到私信Tab
            mViewPager.currentItem = tabTitles.size - 1
        }

        // No tabs shows the scroll view and the no-service state and hides the title row. A single
        // tab keeps the pager but hides the indicator.
        if (fragments.isEmpty()) {
            nestedScrollView.visibility = View.VISIBLE
            ll_title_container.visibility = View.GONE
            empty_view_no_service.setErrorType(EmptyLayout.NO_CONTENT)
        } else {
            nestedScrollView.visibility = View.GONE
            empty_view_no_service.visibility = View.GONE
            if (fragments.size < 2) {
                mIndicator.visibility = View.GONE
            }
        }
    }

    /**
     * The AppBarLayout reports offsets from 0 down to -totalScrollRange. Example: with a range of
     * 600, an offset of -560 (above 550) shows the solid toolbar and title; -500 restores the
     * clear toolbar.
     */
    fun initAppBarListener() {
        mAppBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarStateChangeListener.State) {

            }

            override fun onOffsetChanged(appBarLayout: AppBarLayout, i: Int) {
                if (abs(i) > appBarLayout.totalScrollRange - 50) {
                    //接近完全折叠时显示标题栏
                    setTitleColor(R.color.color_media_detail_name)
                    detailTitle.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.color_media_detail_name
                        )
                    )
                    detailTitle.visibility = View.VISIBLE
                    mToolbar.setBackgroundColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.login_register_bg
                        )
                    )

                } else {
                    setTitleColor(R.color.white)
                    detailTitle.visibility = View.GONE
                    // Fully transparent, so the header image shows through the expanded toolbar.
                    mToolbar.setBackgroundColor(0x00000000)
                }
            }
        })
    }

    /**
     * 分享
     */
    fun shareMedia() {
        val mediaBean = mediaBean!!
        val bean = MediaBean()
        bean.url = mediaBean.visitUrl
        bean.title = mediaBean.name
        bean.id = mediaId
        bean.mediaId = mediaId
        bean.contentType = 46
        bean.description = String.format(
            "%s%s%s", getString(R.string.string_media_share_describe1),
            getString(R.string.app_name), getString(R.string.string_media_share_describe2)
        )
        val shareInfo = ShareInfo.getShareInfo(bean)
        ShareDialogHelper.getInstance().showShareSheetWithFlag(activity, shareInfo, false)
    }

    /**
     * The count shows only above 10. Example: 11 shows the fans label followed by 11; 10, 0 or a
     * negative count after unfollows hides it.
     */
    fun updateFansCount() {
        if (subscribeCount > 10) {
            tvFansCount.visibility = View.VISIBLE
            tvFansCount.text = getString(R.string.string_fans) + subscribeCount
        } else {
            tvFansCount.visibility = View.GONE
            tvFansCount.text = getString(R.string.string_fans) + "0"
        }
    }

    /**
     * Clears the page-level empty state, then builds tabs. With isShowSub 1, each channel becomes
     * a tab with its sub-channel style and flag reset to 0. Otherwise, or with an empty result,
     * one "latest" tab is added. A source containing both "1" and "2" also asks for default tabs.
     */
    override fun handleChannelListByCode(result: ChannelListResult?) {
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
        mEmptyLayoutContainer.visibility = View.GONE
        if (result != null && result.list != null && !result.list.isEmpty()) {
            if (result.isShowSub == 1) {
                val list = result.list
                for (i in list.indices) {
                    val channelBean = list[i]
                    channelBean.subChannelShowStyle = 0
                    channelBean.isShowSub = 0
                    fragments.add(ChannelRouter.createChannelFragment(context, channelBean))
                    tabTitles.add(channelBean.name)
                }
            } else {
                addLatestChannelTab(result)
            }
        } else {
            addLatestChannelTab(result)
        }

        if (mediaBean!!.source.contains("1") && mediaBean!!.source.contains("2")) {
            addDefaultTabs()
        }

        if (fragments.isEmpty()) {
            empty_view_no_service.setErrorType(EmptyLayout.NO_CONTENT)
        } else {
            empty_view_no_service.setErrorType(EmptyLayout.HIDE_LAYOUT)
            refreshTabs()
        }
    }

    /**
     * Builds a local channel whose alias and JSON paths all come from the account's code. It takes
     * the result's id when present and otherwise keeps the empty id from the constructor. Does
     * nothing if no account is loaded.
     */
    fun addLatestChannelTab(result: ChannelListResult?) {
        val mediaBean = mediaBean ?: return
        val channelBean = ChannelBean("", "最新内容")
        channelBean.channelType = 1
        channelBean.sourceType = "inner"
        channelBean.alias = mediaBean.code
        channelBean.jsonPath = String.format("https://cms.example/json/channel/%s/list.json", mediaBean.code)

        channelBean.carouselJsonPath = String.format("https://cms.example/json/carousel/%s.carouseljson", mediaBean.code)
        channelBean.styleCardJsonPath = String.format("https://cms.example/json/styleCard/%s.styleCardjson", mediaBean.code)
        channelBean.versionPath = String.format("https://cms.example/json/channel/%s/channelversion.channeljson", mediaBean.code)
        if (result != null && !TextUtils.isEmpty(result.id)) {
            channelBean.id = result.id
        }

        val fragment = ChannelRouter.createChannelFragment(context, channelBean)
        fragments.add(fragment)
        tabTitles.add(channelBean.name)
    }

    fun addDefaultTabs() {
    }

    override fun setTitleColor(colorRes: Int) {
    }

    /**
     * The label comes from the local database row for mediaId: no row gives the primary-colored
     * add-follow style; a row gives the grey followed style.
     */
    fun updateFollowBtnStatus() {
        val mediaFollow = AppDataBase.getInstance(this).mediaFollowDao()
            .findByMediaId(mediaId)
        //默认状态
        if (mediaFollow == null) {
            mediaFocusIcon.text = getString(R.string.string_add_follow)
            mediaFocusIcon.setTextColor(ContextCompat.getColor(this, R.color.white))
            mediaFocusIcon.backgroundTintList = ColorStateList.valueOf(AppThemeInstance.getInstance().getPrimaryColorValue())
        } else {
            mediaFocusIcon.text = getString(R.string.string_followed)
            mediaFocusIcon.setTextColor(ContextCompat.getColor(this, R.color.theme_second_text_color))
            mediaFocusIcon.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_ee))
        }
    }

    /**
     * The view needs its measured width before the text is set. Doctor accounts start expanded,
     * others collapsed.
     */
    private fun setDescriptionText(isDoctor: Boolean, mediaBean: MediaBean) {
        expandableText.initWidth(expandableText.width )
        if (isDoctor) {
            expandableText.setExpandText(mediaBean.description)
        } else {
            expandableText.setCloseText(mediaBean.description)
        }
    }

    @OnClick(R2.id.ic_back, R2.id.ic_black_back, R2.id.media_focus_icon, R2.id.qa_personal_question,
        R2.id.empty_view, R2.id.media_share_icon, R2.id.qa_personal_letters)
    /**
     * ic_back and ic_black_back both go back. The follow, consult and message buttons send guests
     * to login. Share does nothing until an account is loaded.
     */
    fun onClick(view: android.view.View) {
        if (view.id == R.id.ic_back || R.id.ic_black_back == view.id) {
            onBackPressed()
        } else if (view.id == R.id.media_focus_icon) {
            if (UserManager.getInstance().isLogin) {
                val mediaBean = mediaBean
                if (mediaBean != null) {
                    // The button stays disabled until postFollowEvent or a follow-type handleError
                    // turns it back on, which blocks double requests.
                    mediaFocusIcon.isEnabled = false
                    val params = FollowMediaParams()
                    params.mediaId = mediaId
                    params.userId = UserManager.getInstance().userId
                    // The loaded bean's isSubScribe flag chooses follow (0) or unfollow (any other
                    // value). The same flag drives both tracking calls.
                    if (mediaBean.isSubScribe == 0) {
                        presenter.addSubscribe(params)
                    } else {
                        presenter.delSubscribe(params)
                    }

                    //订阅埋点
                    PageInfoTracker.trackEventWithFlag(mediaBean.isSubScribe == 0, 1, mediaId)
                    TrackEvents.trackVppAttention(
                        context, mediaBean.isSubScribe == 0, "媒体号",
                        mediaBean.name, mediaBean.mediaId, "媒体号主页"
                    )
                }
            } else {
                RouteNavigator.gotoLogin(activity)
            }
        } else if (view.id == R.id.qa_personal_question) {
            //在线咨询
            if (UserManager.getInstance().isLogin) {
                // questionPrice may be null when the QUESTION service had no price rule.
                val bundle = Bundle()
                bundle.putString("questionPrice", questionPrice)
                bundle.putString("mediaId", mediaId)
                bundle.putInt("questionFrom", 111)
                RouteNavigator.openRouteBundle("/subscribe/InputQuestionActivity",
                    activity, bundle)
            } else {
                RouteNavigator.gotoLogin(activity)
            }
        } else if (view.id == R.id.qa_personal_letters) {
            if (UserManager.getInstance().isLogin) {
                val bundle = Bundle()
                bundle.putString("mediaId", mediaId)
                bundle.putInt("type", 211)
                RouteNavigator.openRouteBundle("/subscribe/SendAndReplyMsgActivity",
                    activity, bundle)
            } else {
                RouteNavigator.gotoLogin(activity)
            }
        } else if (view.id == R.id.media_share_icon) {
            if (mediaBean == null) return
            shareMedia()
        }
    }

    override fun onBackPressed() {
        // The result code is set before super.onBackPressed finishes the page.
        if (isCancelSubscribeSuc) {
            setResult(CANCEL_SUBSCRIBE_SUC)
        }
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // Releases every player, so videos in the tabs stop when the page is paused.
        VideoPlayerManager.releaseAllVideos()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stores the new intent so later intent reads see it; nothing is reloaded here.
        setIntent(intent)
    }
}
