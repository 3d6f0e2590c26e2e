/*
 * Shows a user or media account's profile page: a header with background, avatar, name,
 * description and follow counts, plus a ViewPager2 of content tabs. `initData` resolves the target
 * from the `m2oid`/`userid` getters, which turn blank when the intent points at the logged-in
 * user; an empty `m2oid` marks the page as the user's own and switches edit, auth and publish
 * controls on. The media-info response fills the header and stores `index` and `titleArray`, then
 * `getFollowInfo` loads counts and `userType` and rebuilds the tabs through `createFragments`, so
 * those two fields must be set before it runs. Picker, follow-list, edit and phone-binding screens
 * report back through `onActivityResult` request codes 188, 1, 999, 998 and 99.
 */
package com.dravator.basic.me.activity

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.dravator.basic.common.base.BaseResponse3
import com.dravator.basic.core.base.BaseViewBindingActivity
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.model.events.ThemeEvent
import com.dravator.basic.dao.model.others.WebBean
import com.dravator.basic.dao.model.params.appService.BackgroundImgParam
import com.dravator.basic.dao.model.params.appService.FollowParam
import com.dravator.basic.dao.model.response.appService.MediaHomeBean
import com.dravator.basic.dao.model.response.appService.MediaHomeFollowBean
import com.dravator.basic.me.R
import com.dravator.basic.me.databinding.ActivityPersonHomeBinding
import com.dravator.basic.me.fragment.PersonMediaFragment
import com.dravator.luck.picture.lib.PictureSelector
import com.dravator.luck.picture.lib.config.PictureMimeType
import com.dravator.luck.picture.lib.entity.LocalMedia
import com.dravator.luck.picture.lib.tools.PictureFileUtils
import app.network.BaseObserver
import app.network.HttpManager
import app.network.ResponseTransformers
import app.util.BusinessApi
import app.util.RouteNavigator
import app.util.StatusBarUtils
import app.util2.DensityUtil
import app.util2.ImageLoader
import app.bridge.WebNavigator
import app.tracking.TrackEvents
import app.api.AppApi
import app.mynews.CreationManageFragment
import app.mynews.KanjianFragment
import app.mynews.MyNewsFragment
import app.mynews.MyVideoFragment
import app.mynews.ReportFragment
import app.me.dialog.PublishActionDialog
import pager.MsgFragmentAdapter
import ui.dialog.LoadingDialogUtil
import app.user.UserManager
import app.router.RouterHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.Disposable
import io.reactivex.Observer
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import kotlin.math.abs

/**
 * Registered under this route so other modules can open the page by path, passing an Int `m2oId`
 * extra and a String `userId` extra.
 */
@Route(path = "/me/PersonHomeActivity")
class PersonHomeActivity : BaseViewBindingActivity<ActivityPersonHomeBinding>() {
    /**
     * The header draws under the status bar, and `initWidget` pads the toolbar to make room for
     * it.
     */
    override fun isStatusBarTransparent() = true

    /**
     * Kept so `showLoadingDialog` can skip creating a second dialog while one is still showing,
     * and so `dismissLoadingDialog` can close it.
     */
    private var loadingDialog: Dialog?=null
    //是否已加载
    private var isLoaded=false;
    /**
     * The `ReportFragment` field.
     */
    private lateinit var mediaHomeFragment: ReportFragment
    private lateinit var personMediaFragment:PersonMediaFragment
    /**
     * Read only in `onActivityResult` for request 998, behind an `isInitialized` check.
     */
    private lateinit var seeFragment:CreationManageFragment
    // 用户类型，由关注信息接口返回
    var userType=0
    //默认选中tab下标
    var index=0
    private val tabTitles= mutableListOf<String>()
    /**
     * Filled in `titleArray` order, so positions vary by account; tab clicks and `tabOfPage` look
     * pages up by fragment type, never by fixed position. For example, titles [视频, 动态] give
     * [MyVideoFragment, KanjianFragment], and tab 3 maps to page 0.
     */
    var fragments = mutableListOf<Fragment>()
    /**
     * Stays -1 until the first unread-count callback, and is overwritten on every resume.
     */
    private var unreadCount=-1
    /**
     * Server-supplied tab titles; `createFragments` recognises only 动态, 文章 and 视频.
     */
    var titleArray = mutableListOf<String>()
    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        // Missing extra yields -1, and the `m2oid` getter treats any value of 0 or below as
        // absent.
        m2oId = intent.getIntExtra("m2oId", -1)
        // 状态栏高度占位（状态栏透明后，需要把 Toolbar 的高度设置为原始高度+状态栏高度）
        val changeAffectParams = binding.toolbar.layoutParams
        // Example: a 56px toolbar under a 24px status bar becomes 80px, so its content sits below
        // the transparent bar.
        changeAffectParams.height += StatusBarUtils.getStatusBarHeight(this)
        binding.toolbar.layoutParams = changeAffectParams
        addAppBarListener()
        binding.llTab1.setOnClickListener {
            selectDynamicTab(binding, it)
        }
        binding.llTab2.setOnClickListener {
            selectArticleTab(binding, it)
        }
        binding.llTab3.setOnClickListener {
            selectVideoTab(binding, it)
        }
        // Runs before any network data arrives, so visibility here depends only on the intent
        // extra.
        setIvAddVisibility()
        binding.ivBack.setOnClickListener {
            onBackClick(it)
        }
        binding.ivBack1.setOnClickListener {
            onCloseClick(it)
        }
        binding.tvFollowedLabel.setOnClickListener { // 点击粉丝(标签)
            onFansLabelClick(it)
        }
        binding.tvFollowed.setOnClickListener { // 点击粉丝(数量)
            onFansCountClick(it)
        }
        binding.tvFollowingLabel.setOnClickListener { // 点击关注(标签)
            onFollowingLabelClick(it)
        }
        binding.tvFollowing.setOnClickListener { // 点击关注(数量)
            onFollowingCountClick(it)
        }
        binding.tvUpdateBg.setOnClickListener { // 修改背景图
            onUpdateBgClick(it)
        }
        binding.tvFollow.setOnClickListener { // 关注
            onFollowClick(it)
        }
        binding.tvAuth.setOnClickListener { // 实名认证
            onAuthClick(it)
        }
        binding.llUid.setOnClickListener { // Uid 复制
            onUidCopyClick(binding, it)
        }
        binding.tvModify1.setOnClickListener {
            onModifyInfoClick(it)
        }
    }

     private fun addAppBarListener() {
        binding.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { app, offset -> onAppBarOffsetChanged(app, offset) })
    }

    private fun onAppBarOffsetChanged(app: AppBarLayout, offset: Int) {
        // `offset` runs from 0 (fully expanded) to minus `totalScrollRange` (collapsed). With a
        // range of 300, an offset of -150 gives 0.5.
        val alpha = abs(offset).toFloat() / binding.appbar.totalScrollRange
        // Snaps to fully opaque near the end, so -280 of 300 (0.93) becomes 1, and the title bar
        // looks solid before the scroll fully stops.
        var titleAlpha = if (alpha > 0.9f) {
            1f
        } else {
            alpha
        }
        binding.tvTitle.alpha = titleAlpha
        binding.ivBack.alpha = titleAlpha
        binding.ivTitleBg.alpha = titleAlpha

    }

    private fun selectVideoTab(binding: ActivityPersonHomeBinding, view: View?) {
        // Each tab row is visible only when `createFragments` added the matching fragment type, so
        // a clickable tab finds its page.
        binding.viewPager.currentItem = fragments.indexOfFirst { it is MyVideoFragment }
    }

    private fun selectDynamicTab(binding: ActivityPersonHomeBinding, view: View?) {
        binding.viewPager.currentItem = fragments.indexOfFirst { it is KanjianFragment }
    }

    private fun selectArticleTab(binding: ActivityPersonHomeBinding, view: View?) {
        binding.viewPager.currentItem = fragments.indexOfFirst { it is MyNewsFragment }
    }

    /**
     * Maps a pager position back to header tab slot 0, 1 or 2 by fragment type; an out-of-range
     * position or other type gives -1, which `updateTabStyle` treats as no highlight.
     */
    private fun tabOfPage(position: Int): Int = when (fragments.getOrNull(position)) {
        is KanjianFragment -> 0
        is MyNewsFragment -> 1
        is MyVideoFragment -> 2
        else -> -1
    }


    private fun onBackClick(view: View?) {
        finish()
    }

    private fun onCloseClick(view: View?) {
        finish()
    }

    /**
     * Opens the follower list (`isFans` 1); `isSelf` is 1 when `m2oid` is empty. Request 999 makes
     * `onActivityResult` refresh the counts on return.
     */
    private fun onFansLabelClick(view: View?) {
        RouterHelper.getInstance().build("/me/PersonFollowActivity")
            .withString("m2oid", m2oid)
            .withInt("isSelf", if (m2oid.isEmpty()) 1 else 0)
            .withInt("isFans", 1).navigation(this,999)
    }

    private fun onFansCountClick(view: View?) {
        RouterHelper.getInstance().build("/me/PersonFollowActivity")
            .withString("m2oid", m2oid)
            .withInt("isSelf", if (m2oid.isEmpty()) 1 else 0)
            .withInt("isFans", 1).navigation(this,999)
    }

    /**
     * Same as the follower handlers but with `isFans` 0, which opens the following list.
     */
    private fun onFollowingLabelClick(view: View?) {
        RouterHelper.getInstance().build("/me/PersonFollowActivity")
            .withString("m2oid", m2oid)
            .withInt("isSelf", if (m2oid.isEmpty()) 1 else 0)
            .withInt("isFans", 0).navigation(this,999)
    }

    private fun onFollowingCountClick(view: View?) {
        RouterHelper.getInstance().build("/me/PersonFollowActivity")
            .withString("m2oid", m2oid)
            .withInt("isSelf", if (m2oid.isEmpty()) 1 else 0)
            .withInt("isFans", 0).navigation(this,999)
    }

    private fun onUpdateBgClick(view: View?) {
        // 修改背景图
         openGalleryPicker(PictureMimeType.ofImage(), 1, mutableListOf())
    }

    private fun onFollowClick(view: View?) {
        toggleFollow()
    }

    /**
     * An unverified user (`verifyState` 0) must bind a phone first, through request 99, before
     * reaching the real-name page. Any other state opens a web page with its title taken from the
     * HTML.
     */
    private fun onAuthClick(view: View?) {
        if (UserManager.getInstance().getUserInfo().verifyState == 0) {
            if (!UserManager.getInstance().isBindPhone()) {
                val bundle= Bundle()
                bundle.putBoolean("BIND_PHONE", false)
                RouteNavigator.startRouteForResult(this, "/me/bindPhone", bundle, 99)
            } else {
                RouterHelper.getInstance().build("/me/activity/PerfectRealNameActivity").navigation()
            }
        } else {
            RouterHelper.getInstance().build("/main/url")
                .withParcelable(
                    "web_bean",
                    WebBean(4, "", "https://frontend.example/activities/pages/fusionApply/index.html#")
                )
                .withBoolean("getHtmlTitle", true)
                .navigation()
        }
    }


    private fun onUidCopyClick(binding: ActivityPersonHomeBinding, view: View?) {
        // `tvUid` holds the `m2oId` written by `applyMediaHome`.
        DensityUtil.copyText(context, binding.tvUid.text.toString())
        ToastUtils.showShort("复制成功")
    }

    private fun onModifyInfoClick(view: View?) {
        // Request 999, so returning from the edit screen refreshes the header counts.
        RouteNavigator.startRouteForResult(this,"/me/ModifyInfoActivity",null,999)
    }

    /**
     * 打开图片选择器
     */
    fun openMediaPicker() {

        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofAll())
                .maxSelectNum(9)
                .minSelectNum(1)
                .imageSpanCount(4)  // 每行显示个数 int
                .selectionMode(2) //多选 or 单选
                .previewImage(true)  // 是否可预览图片
                .previewVideo(true)  // 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(true)   // 是否显示拍照按钮
                .isZoomAnim(true)  // 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪 true or false
                .withAspectRatio(1, 1)  // int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .cropWH(200, 200)// 裁剪宽高比，设置如果大于图片本身宽高则无效 int
                .circleDimmedLayer(true) // 设置圆形头像 根据 setCircleDimmedLayer() 这个方法的 boolean
                .compress(true) // 是否压缩 true or false
                .synOrAsy(true) //同步true或异步false 压缩
                .glideOverride(160, 160)
                .isGif(false)// 是否显示gif图片 true or false
                .rotateEnabled(false) // 裁剪是否可旋转图片 true or false
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .freeStyleCropEnabled(false)//自由移动裁剪框（圆形裁剪状态下不可操作裁剪框大小）
                .previewEggs(true) //是否显示蛋蛋 动画加载图片 = false，无动画
                .minimumCompressSize(100)// 小于多少kb的图片不压缩  int
                .recordVideoSecond(10) //  录制视频时长 int
                .forResult(1)

    }

    /**
     * `selectionMode` is passed to `maxSelectNum`, so it caps the number of picks, while
     * `selectMedia` preselects items. Results come back under request code 188.
     */
    private fun openGalleryPicker(mediaType: Int, selectionMode: Int, selectMedia: List<LocalMedia>) {
        PictureSelector.create(this)
                .openGallery(mediaType)
                .maxSelectNum(selectionMode)
                .imageSpanCount(4)  // 每行显示个数 int
                .selectionMode(2)//多选 or 单选
                .previewImage(true)  // 是否可预览图片
                .previewVideo(true)
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(true)   // 是否显示拍照按钮
                .isZoomAnim(true)  // 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true) // 是否压缩 true or false
                .synOrAsy(true) //同步true或异步false 压缩
                .glideOverride(160, 160)
                .hideBottomControls(true)
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)//自由移动裁剪框（圆形裁剪状态下不可操作裁剪框大小）
                .selectionMedia(selectMedia)
                .previewEggs(true) //是否显示蛋蛋 动画加载图片 = false，无动画
                .minimumCompressSize(1000)// 小于多少kb的图片不压缩  int
                .recordVideoSecond(120) // 设置最长时间120秒的视频
                .forResult(188)
    }

    /**
     * With `userType` 0 the add button goes straight to the publish page. Otherwise the dialog
     * offers the options for that user type and hands the chosen item to `onAddTypeSelected`.
     */
    private fun onAddClick(view: View?) {
        if(userType==0){
            RouterHelper.getInstance().build("/news/KanjianPublishActivity").navigation(this)
        }else{
            PublishActionDialog(userType) { item -> onAddTypeSelected(item) }
                .showDialog(supportFragmentManager)
        }

    }

    /**
     * Item "1" opens the native publish page. Any other item is passed as the third argument of
     * `WebNavigator.open`.
     */
    private fun onAddTypeSelected(item: String) {
        if("1" == item) {
            RouterHelper.getInstance().build("/news/KanjianPublishActivity")
                .navigation(this)
        } else {
            WebNavigator.open(context, "", item,"", null)
        }
    }

    /**
     * Dismiss callback for the loading dialog; it has no body, so dismissing the dialog triggers
     * nothing else.
     */
    private fun onLoadingDismiss(dialog: DialogInterface?) {

    }

    // 修改背景图
    fun loadBackground(url:String){
        // The new image is displayed before the save request returns.
        Glide.with(context).load(url).into(binding.ivBg)
        val param= BackgroundImgParam()
        param.backgroundImg=url
        // Saves the URL as the profile background; `ModifySuccessObserver` only shows a success
        // toast.
        HttpManager.getInstance().createService(AppApi::class.java).uploadBackgroundImg(param)
            .compose(ResponseTransformers.handleBaseResponse())
            .subscribe(ModifySuccessObserver())
    }

    /**
     * Uploads the picked file on the IO scheduler and handles the result on the main thread. The
     * returned URL is then saved through `loadBackground`.
     */
    private fun uploadBackground(body: MultipartBody.Part) {
        showLoadingDialog()
        HttpManager.getInstance().createService(AppApi::class.java).uploadFile("0","app","1", body)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BaseResponse3<String?>> {
                override fun onError(e: Throwable) {
                    dismissLoadingDialog()
                    ToastUtils.showShort("网络异常")
                }

                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: BaseResponse3<String?>) {
                    dismissLoadingDialog()
                    // When `data` is null the callback returns early, after the dialog is closed,
                    // and the background stays unchanged.
                    loadBackground(t.data ?: return)
                }

            })
    }

    /**
     * A nested rather than inner class, so it holds no reference to the activity.
     */
    private class ModifySuccessObserver : BaseObserver<Any>() {
        override fun onSuccess(resp: Any) {
            ToastUtils.showShort("修改成功")
        }

    }

    /**
     * Rebuilds the tab set from `titleArray`: all three tab rows start hidden and each recognised
     * title adds its fragment and shows its row. Titles that are not recognised are skipped, and a
     * repeated title adds its fragment again. `getFollowInfo` clears `fragments` before calling
     * this.
     */
    fun createFragments() {
        // The adapter receives the same list object that the loop below fills.
        val adapter = MsgFragmentAdapter(this, fragments)
        binding.llTab1.visibility = View.GONE
        binding.llTab2.visibility = View.GONE
        binding.llTab3.visibility = View.GONE
        titleArray.forEach {
            if("动态" == it) {
                fragments.add(KanjianFragment().newInstance(1, m2oid))
                binding.llTab1.visibility = View.VISIBLE
            }
            if("文章" == it) {
                fragments.add(MyNewsFragment().newInstance(2, m2oid))
                binding.llTab2.visibility = View.VISIBLE
            }
            if("视频" == it) {
                fragments.add(MyVideoFragment().newInstance(3, m2oid))
                binding.llTab3.visibility = View.VISIBLE
            }
        }
        binding.viewPager.adapter = adapter
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Keeps the header tab styling in step with swipes as well as clicks.
                updateTabStyle(tabOfPage(position))
            }

        })

        // 默认选中tab
        if (index > 0 && fragments.size > index) {
            // Clears every tab's selected look before switching pages.
            binding.tvTab1.setTextColor(resources.getColor(R.color.color_66))
            binding.tvTab2.setTextColor(resources.getColor(R.color.color_66))
            binding.tvTab3.setTextColor(resources.getColor(R.color.color_66))
            binding.tvTab1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            binding.tvTab2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            binding.tvTab3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            binding.tvTabView1.visibility = View.INVISIBLE
            binding.tvTabView2.visibility = View.INVISIBLE
            binding.tvTabView3.visibility = View.INVISIBLE
            binding.viewPager.currentItem = index
        } else {
            // The fallback marks only the first tab row as selected.
            binding.tvTab1.setTextColor(if(userType>0) AppThemeInstance.getInstance().primaryColorValue else resources.getColor(R.color.color_33))
            binding.tvTab1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            binding.tvTabView1.visibility = View.VISIBLE
        }

    }


    fun dismissLoadingDialog() {
        // Does nothing when no dialog has been created yet.
        loadingDialog?.dismiss()
    }

    /**
     * Starts as the intent extra and is replaced with the server value in `applyMediaHome`; the
     * `m2oid` getter is built on it.
     */
    private var m2oId: Int = -1
    /**
     * Set from `MediaHomeBean` in `applyMediaHome`.
     */
    var mediaId:String =""

    /**
     * Read once from the intent on first access, or "" when the extra is absent.
     */
    private val userId: String by lazy {
        intent.getStringExtra("userId") ?: ""
    }

    /**
     * Runs after media info loads and again whenever request 999 returns. Each success refreshes
     * the header and rebuilds the tabs, so it relies on `titleArray` and `index` already being
     * set.
     */
    fun getFollowInfo() {
        HttpManager.getInstance().createService(AppApi::class.java).getFollowInfo(m2oid, userid)
            .compose(ResponseTransformers.handleBaseResponse())
            .subscribe(object : BaseObserver<MediaHomeFollowBean>() {
                override fun onSuccess(resp: MediaHomeFollowBean) {
                    Glide.with(context).load(resp.backgroundImg).into(binding.ivBg)
                    binding.tvFollowing.text = resp.followingNum
                    binding.tvFollowed.text = resp.followedNum
                    // The server's 1 means followed. This selected state is what `toggleFollow`
                    // inverts to choose the next request.
                    binding.tvFollow.isSelected = resp.isFollowed == 1
                    binding.tvFollow.text = if(resp.isFollowed == 1) "已关注" else "+ 关注"
                    userType = resp.userType
                    fragments.clear()
                    createFragments()

                }
            })
    }

    /**
     * Both identifiers empty means the logged-in user's own page: edit and verification buttons
     * show and follow hides. Otherwise only follow shows. `tvUpdateBg` is hidden in both cases.
     */
    fun updateFollowBtnStatus() {
        binding.tvFollow.visibility = View.GONE
        binding.tvUpdateBg.visibility = View.GONE
        if (m2oid.isEmpty() && userid.isEmpty()) { // 显示「修改」和「实名认证」按钮
            binding.tvModify1.visibility = View.VISIBLE
            binding.tvAuth.visibility = View.VISIBLE
        } else {
            binding.tvFollow.visibility = View.VISIBLE
            binding.tvModify1.visibility = View.GONE
            binding.tvAuth.visibility = View.GONE
        }

    }

    /**
     * Gives the id to send to the server, or "" for none or for oneself. Example with the
     * logged-in user's `m2oId` "12": a field value of 12 gives "" (own page), 34 gives "34", and
     * -1 gives "".
     */
    val m2oid: String
        get() {
            var m2oId = ""
            if (UserManager.getInstance().isLogin()) {
                // 如果是自己，把 m2oid 置空
                if(this.m2oId > 0 && UserManager.getInstance().getUserInfo().m2oId == this.m2oId.toString()){
                    // The local variable is still "" at this point, so a match with the logged-in
                    // user yields an empty id.
                    return m2oId
                }
            }
            m2oId = if(this.m2oId > 0) this.m2oId.toString() else ""
            return m2oId
        }

    /**
     * Returns "" when the intent's `userId` equals the logged-in user's id, otherwise the raw
     * extra, which may itself be "".
     */
    val userid: String
        get() {
            if (UserManager.getInstance().isLogin()) {
                // 如果是自己，把 userId 置空
                if(userId.isNotEmpty() && UserManager.getInstance().getUserInfo().id == userId){
                    return ""
                }
            }
            return userId
        }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Captured before `applyMediaHome` replaces `m2oId` with the server's value.
        val mid=m2oid
        HttpManager.getInstance().createService(AppApi::class.java).getMediaInfo(mid, userid)
            .compose(ResponseTransformers.handleBaseResponse())
            .subscribe(object : BaseObserver<MediaHomeBean>() {
                override fun onSuccess(resp: MediaHomeBean) {
                    applyMediaHome(resp)
                    // `index` and `titleArray` are set before `getFollowInfo`, because its success
                    // path calls `createFragments`, which reads both.
                    index = resp.index
                    titleArray = resp.titleArray
                    getFollowInfo()
                }

            })
        // Runs immediately without waiting for the request.
        setThemeColor()
    }


    /**
     * Replaces `m2oId` with the server's id, so every later `m2oid` read (follow info, follow
     * toggle, list navigation) uses it. It then decides own or other page via
     * `updateFollowBtnStatus`.
     */
    fun applyMediaHome(bean: MediaHomeBean) {
        m2oId = bean.m2oId
        binding.tvUid.text = m2oId.toString()
        updateFollowBtnStatus()
        mediaId = bean.mediaId
        binding.tvTitle.text = bean.nickName
        binding.tvName.text = bean.nickName
        ImageLoader.loadImage(ImageLoader.MODE_CIRCLE, context, binding.ivAvatar, bean.avatar,
            R.drawable.ic_user_default_hz, R.drawable.ic_user_default_hz)
        if (!m2oid.isEmpty()) {
        }
        if(bean.description.isNullOrEmpty()){
            binding.tvDesc.visibility = View.GONE
        }else{
            // Posted so the text view has been laid out and reports a real width to
            // `updateDescription`.
            binding.tvDesc.post(Runnable {
                updateDescription(binding, bean)
            })
        }
        // A reporter badge shows only when `isReporter` is 1.
        binding.ivReport.visibility = if (bean.isReporter == 1) View.VISIBLE else View.GONE

    }

    private fun updateDescription(binding: ActivityPersonHomeBinding, resp: MediaHomeBean) {
        // Passes the view's laid-out width before setting the text, so this must run after layout.
        binding.tvDesc.initWidth(binding.tvDesc.width)
        binding.tvDesc.setCloseText(resp.description)
    }

    /**
     * Paints all three tab indicator bars with the current theme colour. It runs at start and
     * again on each `ThemeEvent`.
     */
    fun setThemeColor() {
        binding.tvTabView1.setBackgroundColor(AppThemeInstance.getInstance().primaryColorValue)
        binding.tvTabView2.setBackgroundColor(AppThemeInstance.getInstance().primaryColorValue)
        binding.tvTabView3.setBackgroundColor(AppThemeInstance.getInstance().primaryColorValue)
    }

    /**
     * Delivered on the main thread, so the view updates need no thread switch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun themeEvent(event: ThemeEvent?) {
        setThemeColor()
    }

    fun setIvAddVisibility() {
        // 仅自己的主页显示发布按钮
        binding.ivAdd.visibility = if (m2oid.isEmpty()) View.VISIBLE else View.GONE
        binding.ivAdd.setOnClickListener { v: View? -> onAddClick(v) }
    }

    /**
     * Request codes: 188 is a background image, 1 is publish media, 999 is a follow-list or edit
     * return, 998 reloads the creation pager, and 99 is phone binding.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == 188) {
            val selectList = PictureSelector.obtainMultipleResult(data)
            if (selectList.isNotEmpty()) {
                // Only the first selected item is used.
                val path = selectList[0].path
                val file = File(PictureFileUtils.getPath(this, Uri.parse(path)))
                uploadBackground(MultipartBody.Part.createFormData("file", file.name,
                    RequestBody.create("application/octet-stream".toMediaTypeOrNull(), file)
                ))
            }
        }else if(requestCode == 1 && resultCode == RESULT_OK) {
            // Cast to ArrayList because `putParcelableArrayList` requires that type.
            val selectList = PictureSelector.obtainMultipleResult(data) as ArrayList<LocalMedia>
            if (selectList.isNotEmpty()) {
                val bundle = Bundle().apply {
                    putParcelableArrayList("material_data", selectList)
                }
                RouterHelper.getInstance().build("/news/KanjianPublishActivity")
                    .with(bundle).navigation(this)
            }
        }
        // Checked for any result code, so backing out of those screens also refreshes the counts.
        if(requestCode== 999){
            //从关注/粉丝或编辑页面返回，刷新头部信息
            getFollowInfo()
        }
        if(requestCode== 998 && ::seeFragment.isInitialized){
                // Pager index 0 reloads the share list from its first page; any other index
                // reloads the exposure list.
                if(seeFragment.getPagerIndex()==0){
                    seeFragment.shareFragment?.reloadFromFirstPage()
                }else{
                    seeFragment.exposureFragment?.reloadFirstPage()
                }
        }
        if(requestCode== 99&&resultCode==RESULT_OK){
            // Re-checks the binding state, since a RESULT_OK return alone is not taken as proof of
            // a bound phone.
            if(UserManager.getInstance().isBindPhone()){ // 已绑定手机号时跳转到实名认证成功页
                RouterHelper.getInstance().build("/me/activity/PerfectRealNameSuccessActivity").navigation()
            }

        }

    }

    override fun onResume() {
        super.onResume()
        // Refetched every time the page returns to the foreground.
        observeUnreadCount()
    }

    private fun observeUnreadCount() {
        BusinessApi.requestUnreadCount {
            unreadCount = it
        }
    }

    /**
     * Resets all three tabs to grey, normal weight with hidden indicators, then applies theme
     * colour, bold and indicator to slot `tab`. Any value outside 0 to 2 leaves all three
     * unselected.
     */
    private fun updateTabStyle(tab: Int) {
        binding.tvTab1.setTextColor(resources.getColor(R.color.color_66))
        binding.tvTab2.setTextColor(resources.getColor(R.color.color_66))
        binding.tvTab3.setTextColor(resources.getColor(R.color.color_66))
        binding.tvTab1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        binding.tvTab2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        binding.tvTab3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        binding.tvTabView1.visibility = View.INVISIBLE
        binding.tvTabView2.visibility = View.INVISIBLE
        binding.tvTabView3.visibility = View.INVISIBLE
        when (tab) {
            0 -> {
                binding.tvTab1.setTextColor(AppThemeInstance.getInstance().primaryColorValue)
                binding.tvTab1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                binding.tvTabView1.visibility = View.VISIBLE
            }
            1 -> {
                binding.tvTab2.setTextColor(AppThemeInstance.getInstance().primaryColorValue)
                binding.tvTab2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                binding.tvTabView2.visibility = View.VISIBLE
            }
            2 -> {
                binding.tvTab3.setTextColor(AppThemeInstance.getInstance().primaryColorValue)
                binding.tvTab3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                binding.tvTabView3.visibility = View.VISIBLE
            }
        }
    }

    fun showLoadingDialog() {
        // Creates a dialog only when none exists or the previous one is no longer showing, so
        // repeated calls do not stack dialogs.
        if (loadingDialog == null || !loadingDialog!!.isShowing) {
            loadingDialog = LoadingDialogUtil.showLoadingWithOptions(
                this, "加载中...",
                false
            ){dialog: DialogInterface -> onLoadingDismiss(dialog) }
        }

    }

    /**
     * Requests the opposite of the button's selected state and, on success, updates the button and
     * adjusts the follower count locally instead of refetching it.
     */
    private fun toggleFollow() {
        showLoadingDialog()
        val param= FollowParam()
        val isFollowed = if (!binding.tvFollow.isSelected) 1 else 0
        param.m2oId=m2oid
        param.userId=userid
        param.isFollowed=isFollowed
        // The tracking event is sent before the request, so it records the attempt whether or not
        // the request succeeds.
        TrackEvents.trackVppAttention(
            context,  isFollowed==1, "自媒体号",binding.tvName.text.toString(), "", "媒体号主页"
        )
        HttpManager.getInstance().createService(AppApi::class.java).followUser(param)
            .compose(ResponseTransformers.handleBaseResponse())
            .subscribe(object : BaseObserver<Any>() {
                // Closes the loading dialog whenever `BaseObserver` shows a toast message, as well
                // as on success.
                override fun showToast(toastMsg: String?) {
                    super.showToast(toastMsg)
                    dismissLoadingDialog()
                }

                override fun onSuccess(resp: Any) {
                    dismissLoadingDialog()
                    binding.tvFollow.isSelected = isFollowed == 1
                    binding.tvFollow.text = if (isFollowed == 1) "已关注" else "+ 关注"
                    // Example: a displayed "10" becomes "11" after following and "9" after
                    // unfollowing.
                    val followed = Integer.parseInt(binding.tvFollowed.text.toString().trim())
                    val cur = if (isFollowed == 1) followed + 1 else followed - 1
                    binding.tvFollowed.text = "$cur"
                }

            })
    }

}
