/*
 * Shows a paged list of one user's published posts in a fragment built on NewsListFragment, and
 * offers the ways to publish a new one. A first visible resume or a login event calls onRefresh,
 * which leads through requestNewsList to getData; getData fetches a page, fills or extends the
 * adapter, then asks BrowseHistoryRecorder for read counts and pushes them back as "update_visit"
 * partial rebinds. The publish button in the empty view opens showPublishOptions, which picks a
 * direct route or PublishActionDialog from a userType read from the parent MeFragment or the host
 * PersonHomeActivity. Media picked through openPictureSelector comes back under request code 188
 * and is forwarded to the publish screen. initWidget must run before any response arrives, because
 * getData reads the two empty layouts it inflates.
 */
package app.mynews

import app.user.UserManager
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.news.list.NewsListFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.request.RequestOptions
import com.drake.net.Get
import com.drake.net.utils.scope
import com.umeng.socialize.utils.ContextUtil
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.dao.model.events.LoginSuccessEvent
import com.dravator.basic.dao.model.response.appService.NewsDataList
import com.dravator.basic.dao.model.response.appService.NewsDetaBean
import com.dravator.basic.dao.model.response.appService.UgcDetaBean
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.me.R
import com.dravator.basic.me.activity.PersonHomeActivity
import com.dravator.basic.me.fragment.MeFragment
import com.dravator.luck.picture.lib.PictureSelector
import com.dravator.luck.picture.lib.config.PictureMimeType
import com.dravator.luck.picture.lib.entity.LocalMedia
import app.api.ApiUrls
import app.channel.AppGlobals
import app.channel.DateFormatter
import app.me.dialog.PublishActionDialog
import org.greenrobot.eventbus.Subscribe
import app.util.BrowseHistoryRecorder
import org.greenrobot.eventbus.ThreadMode
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import app.router.RouterHelper
import transform.CornerTransformation
import util.BlurTransformation
import app.util2.ImageLoader
import app.util2.ViewUtils
import app.bridge.WebNavigator

/**
 * 我发布的
 */
@Route(path = "/me/fragment/MyNewsFragment")
class MyNewsFragment : NewsListFragment() {
    /**
     * Read lazily from the arguments and sent as m2oId; it is null when there are no arguments or
     * no such key, and a null value never equals "" in getData's empty-view check.
     */
    private val userId: String? by lazy { arguments?.getString("userId") }
    private val mediaId: String? by lazy { arguments?.getString("mediaId") }
    /**
     * Holds the empty view with the tv_submit publish button; it is assigned in initWidget, so
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var pushEmptyLayout: View
    lateinit var emptyViewLayout: View

    /**
     * Called on an existing instance, yet it returns a separate fragment that carries only type
     * and userId, so mediaId stays null there.
     */
    fun newInstance(type: Int, userId: String): MyNewsFragment {
        val args = Bundle().apply {
            putInt("type", type)
            putString("userId", userId)
        }
        return MyNewsFragment().apply {
            arguments = args
        }
    }

    /**
     * The multi-type adapter below; initWidget attaches it to the recycler view after
     * super.initWidget has run.
     */
    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *> {
        return NewsListAdapter()
    }


    override fun initWidget(bundle: Bundle?) {
        super.initWidget(bundle)
        recyclerView.adapter = adapter
        ViewUtils.setPadding(recyclerView, SizeUtils.dp2px(8f), 0, SizeUtils.dp2px(8f), 0)
        // Every row tap goes to onNewsItemClick with the tapped position.
        adapter.setOnItemClickListener { adapter, view, position ->
            onNewsItemClick(adapter, view, position)
        }
        //<editor-fold defaultstate="collapsed" desc="init EmptyView">
        pushEmptyLayout = View.inflate(activity, R.layout.fragment_kanjian_empty, null)
        emptyViewLayout = View.inflate(activity, R.layout.fragment_kanjian_empty_other, null)
        // The !! throws if the inflated empty layout has no tv_submit view.
        pushEmptyLayout.findViewById<TextView>(R.id.tv_submit)!!.setOnClickListener {
            onPublishClick(it)
        }
        //</editor-fold>
    }

    /**
     * 点击内容跳转详情页
     */
    fun onNewsItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The global page source is set before navigating, so whatever reads it next sees this
        // page.
        AppGlobals.pageSource = "我页"
        // A NewsDetaBean opens its url. Any other item is cast to UgcDetaBean and opens its url.
        // Both calls pass the same remaining arguments.
        if (this.adapter.data[position] is NewsDetaBean) {
            val contentItem = this.adapter.data[position] as NewsDetaBean
            WebNavigator.open(
                ContextUtil.getContext()!!, "", contentItem.url, "", null
            )
        } else {
            val contentItem = this.adapter.data[position] as UgcDetaBean
            WebNavigator.open(
                ContextUtil.getContext()!!, "", contentItem.url, "", null
            )
        }
    }

    /**
     * The clicked view is ignored; this only forwards to the option chooser.
     */
    fun onPublishClick(view: View) {
        showPublishOptions()
    }

    /**
     * Opens the gallery for any media type, allowing 1 to 9 items, 4 per row, with camera and
     * compression on; the picked items come back in onActivityResult under request code 188.
     */
    fun openPictureSelector() {
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofAll())
            .maxSelectNum(9)// 最大图片选择数量
            .minSelectNum(1)// 最小选择数量
            .imageSpanCount(4)// 每行显示个数
            .selectionMode(2)// 多选 or 单选
            .previewImage(true)// 是否可预览图片
            .previewVideo(true)// 是否可预览视频
            .enablePreviewAudio(true) // 是否可播放音频
            .isCamera(true)// 是否显示拍照按钮
            .isZoomAnim(true) // 图片列表点击 缩放效果
            .enableCrop(false)// 是否裁剪
            .withAspectRatio(1, 1)
            .cropWH(200, 200)
            .circleDimmedLayer(true)
            .compress(true)// 是否压缩
            .synOrAsy(true)//同步true或异步false 压缩
            .glideOverride(160, 160)// glide 加载宽高
            .isGif(false)// 是否显示gif图片
            .rotateEnabled(false) // 裁剪是否可旋转图片
            .scaleEnabled(true)// 裁剪是否可放大缩小图片
            .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
            .previewEggs(true)//预览图片时 是否增强左右滑动图片体验
            .minimumCompressSize(100)// 小于100kb的图片不压缩
            .recordVideoSecond(10)
            .forResult(188)
    }

    fun showPublishOptions() {
        // The parent MeFragment wins; otherwise the host PersonHomeActivity supplies it; anywhere
        // else it is 0.
        val userType = if (parentFragment is MeFragment) {
            (parentFragment as MeFragment).userType
        } else if (getActivity() is PersonHomeActivity) {
            (getActivity() as PersonHomeActivity).userType
        } else {
            0
        }
        // Type 0 goes straight to the publish route; any other type opens the dialog, whose choice
        // comes back through onPublishResult.
        if (userType == 0) {
            RouterHelper.getInstance().build("/news/KanjianPublishActivity").navigation(context)
        } else {
            PublishActionDialog(
                userType
            ) { s -> onPublishResult(s) }.showDialog(childFragmentManager)
        }
    }

    /**
     * "1" opens the publish route; any other string is treated as a url and opened in the web
     * navigator.
     */
    fun onPublishResult(s: String) {
        if ("1" == s) {
            RouterHelper.getInstance().build("/news/KanjianPublishActivity").navigation(context)
        } else {
            WebNavigator.open(context, "", s, "", null)
        }
    }

    /**
     * Only a RESULT_OK reply to request 188 is handled. An empty selection does nothing, and a
     * non-empty one is sent to the publish screen under "material_data".
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 188) {
                // The cast to ArrayList is needed because putParcelableArrayList takes an
                // ArrayList.
                val list = PictureSelector.obtainMultipleResult(data) as ArrayList<LocalMedia>
                if (list.isNotEmpty()) {
                    val bundle = Bundle()
                    bundle.putParcelableArrayList("material_data", list)
                    RouterHelper.getInstance().build("/news/KanjianPublishActivity").with(bundle).navigation(context)
                }
            }
        }
    }

    /**
     * 第一次进入页面加载列表数据
     */
    override fun onLazyLoadResume() {
        //触发刷新
        if (getActivity() is PersonHomeActivity) {
            // The loading indicator appears only inside PersonHomeActivity; elsewhere the refresh
            // runs without it.
            showLoading()
        }
        onRefresh(refreshLayout)
    }

    /**
     * EventBus delivers this on the main thread, so the refresh may touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginChangedEvent(event: LoginSuccessEvent?) {
        onRefresh(refreshLayout)
    }

    /**
     * The base request runs first, then this page's own fetch.
     */
    override fun requestNewsList() {
        super.requestNewsList()
        getData()
    }

    fun getData() {
        scope {
            val data = Get<NewsDataList>(ApiUrls.myNewsListUrl()) {
                param("pageNum", pageNum)
                param("pageSize", pageSize)
                // ugcType is fixed at 2 for every page.
                param("ugcType", 2)
                param("m2oId", userId)
            }.await()
            // A refresh replaces the rows, and a later page appends to them.
            if (isRefresh) {
                adapter.setList(data.list)
            } else {
                adapter.addData(data.list)
            }
            // Gives the adapter index of this page's first row: with 20 rows before and 10 new
            // ones, size is 30 and pageStart is 20, so positions 20 to 29 are rebound later. On a
            // refresh it is 0.
            val pageStart = adapter.data.size - data.list.size
            // Cleared on every page so it holds only this page's ids, in the same order as
            // data.list, which lets the callback match counts to rows by index.
            newsItems.clear()
            if (data.list.isNotEmpty()) {
                for (it in data.list) {
                    val newsItem = NewsItemBean()
                    newsItem.id = it.contentId
                    newsItems.add(newsItem)
                }
                //newsProperties
                BrowseHistoryRecorder.loadProperties(newsItems) {
                    data.list.forEachIndexed { index, newsDetaBean ->
                        val counter = it?.list?.get(index)
                        newsDetaBean.visit = counter?.readCount ?: 0
                    }
                    adapter.notifyItemRangeChanged(pageStart, data.list.size, "update_visit")
                }

            }
            // Only an empty first page sets an empty view. A logged-in user outside
            // PersonHomeActivity whose userId is "" gets the layout with the publish button; every
            // other case gets the plain one.
            if (pageNum == 1 && data.list.isEmpty()) {
                if (getActivity() !is PersonHomeActivity && UserManager.getInstance().isLogin()) {
                    if (userId == "") {
                        adapter.setEmptyView(pushEmptyLayout)
                    } else {
                        adapter.setEmptyView(emptyViewLayout)
                    }
                } else {
                    adapter.setEmptyView(emptyViewLayout)
                }
            }
            // Both run after every response, empty or not, so the loading state always ends.
            finishRefreshLayout()//隐藏刷新loading
            hideEmptyLayout()//隐藏loading
        }
    }

    /**
     * Holds the id-only request beans for the page being loaded and is refilled by getData on
     * every response.
     */
    val newsItems: MutableList<NewsItemBean> = mutableListOf()

    /**
     * Binds the first image (none for a post without pictures) and the text of a UGC item.
     */
    class UgcListAdapter : BaseQuickAdapter<UgcDetaBean, BaseViewHolderKt>(
        R.layout.item_my_news
    ) {
        override fun convert(holder: BaseViewHolderKt, item: UgcDetaBean) {
            val imageView = holder.getView<ImageView>(R.id.iv_img)
            Glide.with(context).load(item.imgList.firstOrNull())
                .into(imageView)
            holder.setText(R.id.tv_content, item.content)
        }
    }

    /**
     * Rows use layouts keyed by item type: 1 for one picture and 3 for three.
     */
    inner class NewsListAdapter : BaseMultiItemQuickAdapter<NewsDetaBean, BaseViewHolderKt>() {

        init {
            addItemType(1, R.layout.item_my_news_pic_1)
            addItemType(3, R.layout.item_my_news_pic_3)
        }

        /**
         * Full bind: title, source and formatted time are always set and shown; type 3 fills three
         * image slots and any other type uses the single-picture binder.
         */
        override fun convert(holder: BaseViewHolderKt, item: NewsDetaBean) {
            holder.setText(R.id.tv_news_title, item.content)
            holder.setText(R.id.tv_news_source, item.mediaName)
            holder.setText(
                R.id.tv_news_time, DateFormatter.formatTime(item.createTime, false, false)
            )
            holder.setVisible(R.id.tv_news_source, true)
            holder.setVisible(R.id.tv_news_time, true)
            if (item.itemType == 3) {
                bindThreePics(holder, item)
            } else {
                bindSinglePic(holder, item)
            }
        }

        /**
         * The payload path: when "update_visit" is among the payloads, the count view is shown
         * with text such as "12阅读" for a visit of 12.
         */
        override fun convert(
            holder: BaseViewHolderKt,
            item: NewsDetaBean,
            payloads: List<Any>
        ) {
            super.convert(holder, item, payloads)
            if (payloads.isNotEmpty() && payloads.contains("update_visit")) {
                holder.setVisible(R.id.tv_visit, true)
                holder.setText(R.id.tv_visit, item.visit.toString() + "阅读")
            }
        }

        fun bindSinglePic(holder: BaseViewHolderKt, item: NewsDetaBean) {
            // Returns early when the layout has no rl_item_root, leaving the images untouched.
            val rootView = holder.getViewOrNull<View>(R.id.rl_item_root) ?: return
            rootView.setBackgroundResource(R.drawable.shape_news_list_card)
            val contentPic = holder.getView<ImageView>(R.id.iv_news_pic)
            val bg = holder.getView<ImageView>(R.id.iv_news_pic_bg)
            // With no pictures, neither image view is loaded.
            if (item.imgList.isNotEmpty()) {
                ImageLoader.load(
                    ImageLoader.MODE_PLAIN,
                    context,
                    contentPic,
                    item.imgList[0],
                    R.drawable.vc_default_image_3_2,
                    R.drawable.vc_default_image_3_2
                )
                // The background shows the same first image as a blurred, corner-rounded copy
                // behind the main picture.
                val multiTransformation = MultiTransformation(
                    BlurTransformation(55),
                    CornerTransformation(10, 0, CornerTransformation.CornerType.ALL)
                )
                Glide.with(context).load(item.imgList[0])
                    .apply(RequestOptions.bitmapTransform(multiTransformation)).into(bg)
            }
        }

        fun bindThreePics(holder: BaseViewHolderKt, item: NewsDetaBean) {
            val rootView = holder.getViewOrNull<View>(R.id.rl_item_root) ?: return
            rootView.setBackgroundResource(R.drawable.shape_news_list_card)
            val imageView1 = holder.getView<ImageView>(R.id.iv_news_pic1)
            val imageView2 = holder.getView<ImageView>(R.id.iv_news_pic2)
            val imageView3 = holder.getView<ImageView>(R.id.iv_news_pic3)
            // The first slot loads imgList[0], or is cleared when the list is empty.
            if (item.imgList.isNotEmpty()) {
                Glide.with(ContextUtil.getContext()).load(item.imgList[0]).into(imageView1)
            } else {
                Glide.with(ContextUtil.getContext()).clear(imageView1)
            }
            // Each slot loads only when the list has that index. Two images fill the first two
            // slots and clear the third.
            if (item.imgList.isNotEmpty() && item.imgList.size > 1) {
                Glide.with(ContextUtil.getContext()).load(item.imgList[1]).into(imageView2)
            } else {
                Glide.with(ContextUtil.getContext()).clear(imageView2)
            }
            if (item.imgList.isNotEmpty() && item.imgList.size > 2) {
                Glide.with(ContextUtil.getContext()).load(item.imgList[2]).into(imageView3)
            } else {
                Glide.with(ContextUtil.getContext()).clear(imageView3)
            }
        }

    }

}
