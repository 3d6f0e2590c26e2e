/*
 * Shows a user's UGC video posts in a two-column staggered grid on top of the paging list base
 * class. requestNewsList calls getData, which fetches one page using pageNum and pageSize and then
 * replaces or appends the adapter data depending on isRefresh. When the first page comes back
 * empty, one of two empty views is chosen based on the host, the login state and userId. The "own"
 * empty view has a publish button that chooses between the publish screen and a
 * PublishActionDialog, using the user type read from the parent fragment or the host activity. The
 * picture-selector path returns its selection through onActivityResult and forwards it to the same
 * publish screen.
 */
package app.mynews

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.api.ApiUrls
import app.bridge.WebNavigator
import app.me.dialog.PublishActionDialog
import app.news.list.NewsListFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.drake.net.Get
import com.drake.net.utils.catch
import com.drake.net.utils.scopeLife
import com.umeng.socialize.utils.ContextUtil
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.dao.model.events.LoginSuccessEvent
import com.dravator.basic.dao.model.response.appService.UgcDataList
import com.dravator.basic.dao.model.response.appService.UgcDetaBean
import com.dravator.basic.me.R
import com.dravator.basic.me.activity.PersonHomeActivity
import com.dravator.basic.me.fragment.MeFragment
import com.dravator.luck.picture.lib.PictureSelector
import com.dravator.luck.picture.lib.config.PictureMimeType
import com.dravator.luck.picture.lib.entity.LocalMedia
import com.alibaba.android.arouter.launcher.ARouter
import org.greenrobot.eventbus.ThreadMode
import ui.dialog.GridSpacingDecoration
import app.user.UserManager
import org.greenrobot.eventbus.Subscribe
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 我的-视频
 */
@Route(path = "/me/fragment/MyVideoFragment")
class MyVideoFragment : NewsListFragment() {

    /**
     * 空布局
     */
    lateinit var pushEmptyLayout: View
    /**
     * Both empty views are lateinit and only assigned in initWidget, so getData must not finish
     * before initWidget has run, or reading them throws.
     */
    lateinit var emptyViewLayout: View

    /**
     * Builds a separate fragment with "type" and "userId" in its arguments and does not touch the
     * receiver. Because it is a member function, an existing instance is needed to call it.
     */
    fun newInstance(type: Int, userId: String): MyVideoFragment {
        val bundle = Bundle()
        bundle.putInt("type", type)
        bundle.putString("userId", userId)
        val fragment = MyVideoFragment()
        fragment.arguments = bundle
        return fragment
    }

    /**
     * Read lazily on first access, and null when the fragment has no arguments.
     */
    private val type by lazy {
        arguments?.getInt("type")
    }
    private val userId by lazy {
        arguments?.getString("userId")
    }
    private val mediaId by lazy {
        arguments?.getString("mediaId")
    }

    override fun getDividerItemDecoration(): RecyclerView.ItemDecoration {
        // Gives a 3dp gap between grid cells.
        return GridSpacingDecoration(SizeUtils.dp2px(3f))
    }

    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *> {
        return VideoAdapter()
    }


    override fun getLayoutManager(): RecyclerView.LayoutManager {
        // GAP_HANDLING_NONE keeps the manager from moving items between the two spans to fill
        // gaps, so items keep their column.
        val manager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        manager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        return manager
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        recyclerView.adapter = adapter

        adapter.setOnItemClickListener { _, _, position ->
            val bean = adapter.data[position] as UgcDetaBean
            WebNavigator.openUrl(ContextUtil.getContext()!!, "", bean.url, "", null)
        }

        // Both views are inflated without a parent. Only pushEmptyLayout gets a click handler, on
        // tv_submit, which leads to publishVideo.
        pushEmptyLayout = View.inflate(activity, R.layout.fragment_kanjian_empty, null)
        emptyViewLayout = View.inflate(activity, R.layout.fragment_kanjian_empty_other, null)
        pushEmptyLayout.findViewById<TextView>(R.id.tv_submit)!!
            .setOnClickListener {
                publishVideo()
            }
    }

    private fun publishVideo() {
        val meFragment = parentFragment
        // Stays 0 when neither MeFragment nor PersonHomeActivity supplies a userType.
        var authStatus = 0
        if (meFragment is MeFragment) {
            authStatus = meFragment.userType
        } else if (activity is PersonHomeActivity) {
            authStatus = (activity as PersonHomeActivity).userType
        }
        // With 0 the publish screen opens directly; any other value shows the dialog first.
        if (authStatus == 0) {
            ARouter.getInstance().build("/news/KanjianPublishActivity").navigation(context)
        } else {
            val dialog = PublishActionDialog(authStatus) {
                // The dialog returns a string: "1" opens the same publish screen, and any other
                // value is opened as a web URL.
                when (it) {
                    "1" -> {
                        ARouter.getInstance().build("/news/KanjianPublishActivity").navigation(context)
                    }
                    else -> {
                        WebNavigator.openUrl(context, "", it, "", null)
                    }
                }
            }
            dialog.showDialog(childFragmentManager)
        }
    }

    inner class VideoAdapter :
        BaseQuickAdapter<UgcDetaBean, BaseViewHolderKt>(R.layout.item_video) {

        override fun convert(holder: BaseViewHolderKt, item: UgcDetaBean) {
            val imageView = holder.getView<ImageView>(R.id.iv_pic)
            // Only the first entry of imgList is used as the cover, and the play icon is shown on
            // every cell.
            Glide.with(context).load(item.imgList[0]).into(imageView)
            holder.setText(R.id.tv_content, item.content)
            holder.setVisible(R.id.iv_play, true)
        }


    }

    fun openPictureSelector() {
        // Opens the gallery for all media types with 1 to 9 selections. The result arrives with
        // request code 188, which onActivityResult matches.
        PictureSelector.create(this@MyVideoFragment)
            .openGallery(PictureMimeType.ofAll()) // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
            .maxSelectNum(9)// 最大图片选择数量
            .minSelectNum(1)// 最小选择数量
            .imageSpanCount(4)// 每行显示个数
            .selectionMode(2)// 多选
            .previewImage(true)// 是否可预览图片
            .previewVideo(true)// 是否可预览视频
            .enablePreviewAudio(true) // 是否可播放音频
            .isCamera(true)// 是否显示拍照按钮
            .isZoomAnim(true)// 图片列表点击 缩放效果
            .enableCrop(false)// 是否裁剪 true or false
            .withAspectRatio(1, 1)// 裁剪比例
            .cropWH(200, 200)// 裁剪宽高比，设置如果大于图片本身宽高则无效
            .circleDimmedLayer(true)// 是否圆形裁剪
            .compress(true)// 是否压缩 true or false
            .synOrAsy(true)//同步true或异步false compress 有效
            .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
            .isGif(false)// 是否显示gif图片
            .rotateEnabled(false) // 裁剪是否可旋转图片
            .scaleEnabled(true)// 裁剪是否可放大缩小图片
            .freeStyleCropEnabled(false)//裁剪框是否可拖拽 true or false
            .previewEggs(true)
            .minimumCompressSize(100)
            .recordVideoSecond(10)
            .forResult(188)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result with code 188 is handled. An empty selection does nothing;
        // otherwise the list is passed as "material_data" to the publish screen.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                188 ->
                    if (resultCode == Activity.RESULT_OK) {
                        // 图片、视频、音频选择结果回调
                        val selectList = PictureSelector.obtainMultipleResult(data) as ArrayList<LocalMedia>
                        if (selectList.isNotEmpty()) {
                            val bundle = Bundle()
                            bundle.putParcelableArrayList("material_data", selectList)
                            ARouter.getInstance().build("/news/KanjianPublishActivity").with(bundle).navigation(context)
                        }
                    }
            }
        }
    }

    override fun onLazyLoadResume() {
        // The loading indicator is shown only inside PersonHomeActivity, but every lazy resume
        // reloads the list.
        if (activity is PersonHomeActivity) {
            showLoading()
        }
        onRefresh(refreshLayout)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginChangedEvent(event: LoginSuccessEvent?) {
        // A successful login reloads the list on the main thread, so the empty-view choice in
        // getData is made again with the new login state.
        onRefresh(refreshLayout)
    }

    // 加载 UGC 视频列表
    fun getData() {
        // scopeLife ties the request to the fragment's lifecycle, so the coroutine is cancelled
        // once that lifecycle is destroyed.
        scopeLife {
            val url = ApiUrls.getUgcDetailInfoUrl()
            val list = Get<UgcDataList>(url) {
                param("pageNum", pageNum)
                param("pageSize", pageSize)
                param("ugcType", 3)
                // ugcType 3 selects this list's content type, and m2oId is the userId from the
                // arguments, which may be null.
                param("m2oId", userId)
            }.await()
            if (isRefresh) {
                adapter.setList(list.list)
            } else {
                adapter.addData(list.list)
            }

            // The empty view is picked only for an empty first page. In PersonHomeActivity or when
            // logged out, emptyViewLayout is used. When logged in elsewhere, userId "" gives
            // pushEmptyLayout, while "42" or null (null?.isEmpty() is not true) gives
            // emptyViewLayout.
            if (pageNum == 1 && list.list.isEmpty()) {
                if (activity is PersonHomeActivity || !UserManager.getInstance().isLogin()) {
                    adapter.setEmptyView(emptyViewLayout)
                } else {
                    if (userId?.isEmpty() == true) {
                        adapter.setEmptyView(pushEmptyLayout)
                    } else {
                        adapter.setEmptyView(emptyViewLayout)
                    }
                }
            }
            // Stops the refresh animation and hides the base class's empty layout, so the
            // adapter's own empty view is the one left showing.
            finishRefreshLayout()
            hideEmptyLayout()
        }.catch {
            // Any failure in the request or the list handling marks the base empty view as a
            // network error and stops refreshing, leaving the adapter data unchanged.
            viewBinding.emptyView.setErrorType(EmptyLayout.NETWORK_ERROR)
            finishRefreshLayout()
        }
    }

    override fun requestNewsList() {
        // The base request logic runs before this fragment's own fetch.
        super.requestNewsList()
        getData()
    }

}
