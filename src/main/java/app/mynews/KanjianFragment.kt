/*
 * Shows a paged list of user-generated items and offers a way to publish new ones. The item type
 * and an optional user id come from the fragment arguments, and both are sent with each page
 * request. The list loads when the fragment first resumes and again after login or publish events
 * from the event bus. initWidget must run before getData reaches an empty first page, because it
 * creates both empty views. Gallery picks and the submit button both lead to the publish screen
 * through ARouter, or through a dialog when the user type is non-zero.
 */
package app.mynews

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.api.ApiUrls
import app.bridge.WebNavigator
import com.blankj.utilcode.util.SizeUtils
import com.drake.net.Get
import com.drake.net.utils.catch
import com.drake.net.utils.scopeLife
import com.umeng.socialize.utils.ContextUtil
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.dao.model.SeePublishEvent
import com.dravator.basic.dao.model.events.LoginSuccessEvent
import com.dravator.basic.dao.model.response.appService.UgcDataList
import com.dravator.basic.dao.model.response.appService.UgcDetaBean
import com.dravator.basic.me.R
import com.dravator.basic.me.activity.PersonHomeActivity
import com.dravator.basic.me.fragment.MeFragment
import com.dravator.luck.picture.lib.PictureSelector
import com.dravator.luck.picture.lib.config.PictureMimeType
import com.dravator.luck.picture.lib.entity.LocalMedia
import app.me.dialog.PublishActionDialog
import com.alibaba.android.arouter.launcher.ARouter
import app.news.list.NewsListFragment
import org.greenrobot.eventbus.ThreadMode
import app.mynews.MyNewsFragment.UgcListAdapter
import app.user.UserManager
import app.util2.ViewUtils
import org.greenrobot.eventbus.Subscribe
import com.chad.library.adapter.base.BaseQuickAdapter

class KanjianFragment: NewsListFragment() {
    
    /**
     * Null only when no arguments bundle is set; a bundle without "type" yields 0.
     */
    private val kanjianType: Int? by lazy { arguments?.getInt("type") }
    /**
     * Null when the bundle is missing or has no "userId" entry.
     */
    private val userId: String? by lazy { arguments?.getString("userId") }
    
    /**
     * Returns a new instance whose arguments hold the two values the lazy properties above read;
     * the instance it is called on is not changed.
     */
    fun newInstance(type: Int, userId: String) =
        KanjianFragment().apply {
            arguments = Bundle().apply {
                putInt("type", type)
                putString("userId", userId)
            }
        }
    
    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *> =  UgcListAdapter()
    
    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        recyclerView.adapter = adapter
        ViewUtils.setPadding(recyclerView,SizeUtils.dp2px(8f),0,SizeUtils.dp2px(8f),0)
        // The position indexes adapter.data directly, and the cast expects every row to be a
        // UgcDetaBean; the row's url is opened in a web page.
        adapter.setOnItemClickListener{_, _, position ->
            val item = adapter.data[position] as UgcDetaBean
            WebNavigator.openWeb(ContextUtil.getContext()!!,"", item.url, "", null)
        }
        // Both lateinit views are set here; getData reads them when page 1 comes back empty, so
        // reaching that branch before initWidget would throw.
        pushEmptyLayout = View.inflate(activity, R.layout.fragment_kanjian_empty, null)
        emptyViewLayout = View.inflate(activity, R.layout.fragment_kanjian_empty_other, null)
        // Only the layout with the publish entry has a submit button, so only that empty view
        // leads to publishing.
        pushEmptyLayout.findViewById<TextView>(R.id.tv_submit)!!.setOnClickListener {
            onSubmitClick()
        }
    }
    
    fun selectPictures(){
        // Lets the user pick 1 to 9 items of any media type; the choice comes back to
        // onActivityResult under request code 188, which must match the check there.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofAll())
            .maxSelectNum(9)
            .minSelectNum(1)
            .imageSpanCount(4)
            .selectionMode(2)
            .previewImage(true)
            .previewVideo(true)
            .enablePreviewAudio(true)
            .isCamera(true)
            .isZoomAnim(true)
            .enableCrop(false)
            .withAspectRatio(1, 1)
            .cropWH(200, 200)
            .circleDimmedLayer(true)
            .compress(true)
            .synOrAsy(true)
            .glideOverride(160, 160)
            .isGif(false)
            .rotateEnabled(false)
            .scaleEnabled(true)
            .freeStyleCropEnabled(false)
            .previewEggs(true)
            .minimumCompressSize(100)
            .recordVideoSecond(10)
            .forResult(188)
    }
    
    fun onSubmitClick() {
        // Takes the user type from a parent MeFragment, otherwise from a hosting
        // PersonHomeActivity, otherwise uses 0.
        val userType = if (parentFragment is MeFragment) {
            (parentFragment as MeFragment).userType
        } else if (getActivity() is PersonHomeActivity) {
            (getActivity() as PersonHomeActivity).userType
        } else {
            0
        }
        // Type 0 opens the publish screen at once; other types show a dialog whose callback gets a
        // string, where "1" opens the publish screen and any other value is opened as a web
        // address.
        if (userType == 0) {
            ARouter.getInstance().build("/news/KanjianPublishActivity").navigation(context)
        } else {
            PublishActionDialog(userType) { s ->
                if ("1" == s) {
                    ARouter.getInstance().build("/news/KanjianPublishActivity").navigation(context)
                } else {
                    WebNavigator.openWeb(context, "", s, "", null)
                }
            }.showDialog(childFragmentManager)
        }
    }
    
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //结果回调
        if (resultCode == Activity.RESULT_OK) {
            // Other request codes and cancelled results are ignored, and an empty selection does
            // not navigate.
            if (requestCode == 188) {
                val selectList = PictureSelector.obtainMultipleResult(data) as ArrayList<LocalMedia>
                if (selectList.isNotEmpty()) {
                    val bundle = Bundle()
                    // The publish screen receives the picked media under "material_data".
                    bundle.putParcelableArrayList("material_data", selectList)
                    ARouter.getInstance().build("/news/KanjianPublishActivity").with(bundle).navigation(context)
                }
            }
        }
    }
    
    override fun onLazyLoadResume() {
        // A loading indicator appears only inside PersonHomeActivity, but every lazy resume
        // reloads from the first page through onRefresh.
        when(getActivity()) {
            is PersonHomeActivity ->showLoading()
        }
        onRefresh(refreshLayout)
    }
    
    /** The list listens for the login and for a work published (SeePublishEvent) to load again. */
    override fun isEventBus(): Boolean = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginChangedEvent(event: LoginSuccessEvent?) {
        onRefresh(refreshLayout)
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSeePublishEvent(event: SeePublishEvent?) {
        onRefresh(refreshLayout)
    }
 
    override fun requestNewsList() {
        super.requestNewsList()
        // The base request runs first, then getData fetches the current page.
        getData()
    }
    lateinit var pushEmptyLayout: View
    lateinit var emptyViewLayout: View
    
    
    /**
     * 获取看见列表
     */
    fun getData() {
        UserManager.getInstance().getToken()

        scopeLife {
            val response = Get<UgcDataList>(ApiUrls.ugcListUrl()){
                param("pageNum", pageNum)
                param("pageSize", pageSize)
                // kanjianType and userId are passed as they are, including when null.
                param("ugcType", kanjianType)
                param("m2oId", userId)
            }.await()
            // A refresh replaces the rows; a later page is appended.
            if (isRefresh) {
                adapter.setList(response.list)
            } else {
                adapter.addData(response.list)
            }
            // The empty view is chosen only for page 1. With 0 items, a signed-in user outside
            // PersonHomeActivity and no userId, it gets the publish layout; with a userId, or when
            // not signed in, it gets the plain one.
            if (pageNum == 1) {
                if (response.list.isEmpty()) {
                    if (getActivity() is PersonHomeActivity || UserManager.getInstance().isLogin().not()) {
                        adapter.setEmptyView(emptyViewLayout)
                    } else if (userId.isNullOrEmpty()){
                        // userId 为空时显示带发布入口的空布局
                        adapter.setEmptyView(pushEmptyLayout)
                    } else {
                        adapter.setEmptyView(emptyViewLayout)
                    }
                }
            }
            finishRefreshLayout()
            // This runs after every successful load, whatever the row count, because the adapter's
            // empty view already covers an empty list.
            hideEmptyLayout()
        }.catch {
            // Any failure in the request or in handling its result shows the network-error state
            // and stops the refresh, and the rows stay as they were.
            viewBinding.emptyView.setErrorType(EmptyLayout.NETWORK_ERROR)
            finishRefreshLayout()
        }
    }
    
}
