/*
 * Shows a user's works in a two-column staggered grid, one page at a time, with a selection mode
 * for deleting several works at once. getData fetches a page from listUserWorks. An empty page
 * ends the refresh and can show one of two empty views. A non-empty page goes to showItems, which
 * loads every image as a bitmap so each ImageLoadTarget can work out its cell height before the
 * page reaches the adapter. Selection lives in each item's isSelect flag: the adapter binds it
 * according to selectMode, and getSelectedCount, applySelectMode and deleteSelected read or reset
 * it.
 */
package app.mynews

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.api.AdApi
import app.network.BaseObserver
import app.network.HttpManager
import app.network.ResponseTransformers
import app.news.list.BaseRecyclerFragment
import app.util2.DensityUtil
import app.util2.ImageLoader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.dao.model.others.WebBean
import com.dravator.basic.dao.model.params.appService.DeleteWorksParam
import com.dravator.basic.dao.model.response.kanjian.KanJianBean
import com.dravator.basic.me.R
import com.dravator.basic.me.activity.PersonHomeActivity
import com.dravator.basic.me.databinding.FragmentSeeShareBinding
import event.PublishVisibleEvent
import java.util.concurrent.atomic.AtomicInteger
import app.router.RouterHelper
import ui.dialog.GridSpacingDecoration
import org.greenrobot.eventbus.EventBus
import com.chad.library.adapter.base.BaseQuickAdapter

class SeeShareFragment : BaseRecyclerFragment<FragmentSeeShareBinding>() {
    /**
     * Value 1 makes every bound cell show its select toggle, and other values hide it; the adapter
     * reads it only while binding, so a change needs a rebind as applySelectMode does.
     */
    var selectMode: Int = 0

    lateinit var manager: StaggeredGridLayoutManager

    /**
     * Set true once a published page has installed the empty view, so later pages skip installing
     * it again.
     */
    private var emptyShown = false

    /**
     * Both views are inflated in initData and must not be touched before it; kanjianEmptyView is
     * chosen when getM2oId() is empty, kanjianEmtpyViewOther otherwise.
     */
    lateinit var kanjianEmptyView: View
    lateinit var kanjianEmtpyViewOther: View

    var hasContent: Boolean = false
    /**
     * Read once from the fragment arguments; a missing argument gives "", which selects the
     * own-works empty view.
     */
    private val m2oIdLazy: String by lazy { arguments?.getString("m2oId") ?: "" }
    fun getM2oId(): String = m2oIdLazy

    fun setEmptyViewShown(v: Boolean) { emptyShown = v }
    fun getEmptyViewShown(): Boolean = emptyShown


    override fun onLazyLoadResume() {
        super.onLazyLoadResume()
        getData()
    }

    /**
     * Requests resource type 1 for the current pageNum and pageSize; only the success path is
     * handled here.
     */
    fun getData() {
        val resourceType = 1
        HttpManager.getInstance().createService(AdApi::class.java)
            .listUserWorks(resourceType, getM2oId(), pageNum, pageSize, "")
            .compose(ResponseTransformers.handleBaseResponse())
            .subscribe(object : BaseObserver<KanJianBean>() {
                override fun onSuccess(kanJianBean: KanJianBean) {
                    val parent = parentFragment as? CreationManageFragment
                    // Only an empty first page counts as no content; an empty page 2 still takes
                    // the else branch, keeping ivAdd visible and calling checkActivity(1).
                    if (pageNum == 1 && kanJianBean.list.isEmpty()) {
                        viewBinding.ivAdd.visibility = View.GONE
                        hasContent = false
                        parent?.checkActivity(0)
                    } else {
                        viewBinding.ivAdd.visibility = View.VISIBLE
                        hasContent = true
                        parent?.checkActivity(1)
                    }

                    viewBinding.apply {
                        emptyView?.visibility = View.GONE
                    }
                    EventBus.getDefault().post(PublishVisibleEvent())
                    // An empty page ends the refresh; when refreshing, the list is cleared and the
                    // matching empty view is set, while on load-more the rows already shown stay.
                    if (kanJianBean.list.isEmpty()) {
                        finishRefreshLayout()

                        if (isRefresh) {
                            adapter.setList(null)
                            adapter.setEmptyView(if (getM2oId().isEmpty()) kanjianEmptyView else kanjianEmtpyViewOther)
                        }
                    } else {
                        // Non-empty pages are not added here, because showItems adds them only
                        // after every image has loaded or failed.
                        if (isRefresh) {
                            showItems(kanJianBean.list, true)
                        } else {
                            showItems(kanJianBean.list, false)
                        }
                    }
                }
            })
    }

    override fun getDividerItemDecoration(): RecyclerView.ItemDecoration = GridSpacingDecoration(SizeUtils.dp2px(3.0f))

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        // Two vertical columns; GAP_HANDLING_NONE keeps items in the spans they were first laid
        // out in.
        manager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
        manager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        return manager
    }

    /**
     * Stable ids come from getItemId, which returns the position, so an id follows the position
     * rather than the work.
     */
    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *> = SeeShareAdapter().apply { setHasStableIds(true) }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        recyclerView.setHasFixedSize(true)

        // Pull-to-refresh is off when hosted by PersonHomeActivity and on everywhere else.
        if (getActivity() is PersonHomeActivity) {
            refreshLayout.setEnableRefresh(false)
        } else {
            refreshLayout.setEnableRefresh(true)
        }
        viewBinding.ivAdd.setOnClickListener {
            RouterHelper.getInstance()
                .build("/main/url")
                .withParcelable(
                    "web_bean",
                    WebBean(
                        4,
                        "",
                        "https://app-frontend.example/race-to-top/#/handClap-submit?effectType=1"
                    )
                )
                .withBoolean("getHtmlTitle", false)
                .navigation()
        }
        kanjianEmptyView = View.inflate(context, R.layout.fragment_kanjian_empty, null)
        kanjianEmtpyViewOther = View.inflate(context, R.layout.fragment_kanjian_empty_other, null)
        // Opens the same submission page as ivAdd, but passes the activity and request code 998 to
        // navigation.
        kanjianEmptyView.findViewById<TextView>(R.id.tv_submit)!!.setOnClickListener {
            RouterHelper.getInstance()
                .build("/main/url")
                .withParcelable(
                    "web_bean",
                    WebBean(
                        4,
                        "",
                        "https://app-frontend.example/race-to-top/#/handClap-submit?effectType=1"
                    )
                )
                .withBoolean("getHtmlTitle", false)
                .navigation(activity, 998)
        }
        // Only the own-works empty view gets this label; the other empty view keeps its layout
        // text.
        kanjianEmptyView.findViewById<TextView>(R.id.tv_empty_label)!!.text = "分享今天值得记录的瞬间"
        adapter.setOnItemClickListener { _, _, pos ->
            // Items do not open while the parent is in its selection tab
            val parentFrag = parentFragment as? CreationManageFragment
            // While the parent's currentTab is 1, taps do nothing, so selecting a cell never opens
            // it.
            if (parentFrag?.currentTab == 1) return@setOnItemClickListener
            val item = adapter.data[pos] as KanJianBean.Item
            RouterHelper.getInstance()
                .build("/main/url")
                .withParcelable("web_bean", WebBean(4, "", item.url))
                .withBoolean("getHtmlTitle", true)
                .navigation()
        }
        // Taps on iv_select flip the item's flag; the payload makes the adapter run the partial
        // convert, so only the toggle state is rebound and images are not reloaded.
        adapter.setOnItemChildClickListener { _, _, pos ->
            val item = adapter.data[pos] as KanJianBean.Item
            item.isSelect = !item.isSelect
            adapter.notifyItemChanged(pos, item.isSelect)
        }
    }


    override fun onRefresh(refreshlayout: RefreshLayout) {
        super.onRefresh(refreshlayout)
        // Refresh restarts from page 1; load-more calls getData with pageNum as super.onLoadMore
        // leaves it.
        pageNum = 1
        getData()
    }

    override fun onLoadMore(refreshlayout: RefreshLayout) {
        super.onLoadMore(refreshlayout)
        getData()
    }

    inner class SeeShareAdapter : BaseQuickAdapter<KanJianBean.Item, BaseViewHolderKt>(R.layout.item_see_share) {
        /**
         * Registers iv_select so its taps reach the child click listener.
         */
        init { addChildClickViewIds(R.id.iv_select) }
        override fun convert(holder: BaseViewHolderKt, item: KanJianBean.Item) {
            val iv_select = holder.getView<View>(R.id.iv_select)
            iv_select.visibility = if (selectMode == 1) View.VISIBLE else View.INVISIBLE
            iv_select.isSelected = item.isSelect
            // Each item needs at least one imgUrl entry, since only the first one is shown.
            val imageUrl = item.imgUrl[0]
            val iv_img = holder.getView<ImageView>(R.id.iv_img)
            val iv_avatar = holder.getView<ImageView>(R.id.iv_avatar)
            // The height comes from ImageLoadTarget, which sets it before the item enters the
            // adapter.
            iv_img.layoutParams = (iv_img.layoutParams).apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = item.height
            }
            Glide.with(context).load(imageUrl).into(iv_img)
            ImageLoader.loadImage(ImageLoader.MODE_CIRCLE, context, iv_avatar, item.avatar)

            holder.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_star, item.likeNum)
                .setText(R.id.tv_nick, item.nickName)
            holder.getView<TextView>(R.id.tv_star).isSelected = item.isLike == 1
        }

        /**
         * With a payload, only the select toggle is updated and the image, avatar and texts are
         * left as bound.
         */
        override fun convert(holder: BaseViewHolderKt, item: KanJianBean.Item, payloads: List<Any>) {
            if (payloads.isNotEmpty()) {
                val iv_select = holder.getView<View>(R.id.iv_select)
                iv_select.isSelected = item.isSelect
            }
        }

        override fun getItemId(position: Int): Long = position.toLong()
    }


    // Sizes an item's cell from its image; once every image of the page has loaded or failed, shows the page
    class ImageLoadTarget(
        private val fragment: SeeShareFragment,
        private val halfWidth: Int,
        private val item: KanJianBean.Item,
        private val loadedCount: AtomicInteger,
        private val list: List<KanJianBean.Item>,
        private val count: Int,
        private val refresh: Boolean
    ) : CustomTarget<android.graphics.Bitmap>() {
        /**
         * Scales the bitmap to the cell width. For example, on a 1080 px wide screen at density 3,
         * halfWidth is 540 and 15 dp is 45, so viewWidth is 495; a 1000×800 image gives scale
         * 0.495 and a height of 396.
         */
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            val imgWidth = resource.width
            val imgHeight = resource.height
            val viewWidth = halfWidth - SizeUtils.dp2px(15.0f)
            val scale = viewWidth / imgWidth.toDouble()
            val desiredHeight = (scale * imgHeight).toInt()
            item.height = desiredHeight
            val loaded = loadedCount.incrementAndGet()
            // The shared counter gives each target its own value, so exactly one target, the one
            // that finishes last, sees count and publishes the page: it replaces the list when
            // refresh is set and appends it otherwise.
            if (count == loaded) {
                if (refresh) {
                    fragment.adapter.setList(list)
                } else {
                    fragment.adapter.addData(list)
                }
                // The empty view is installed on the first published page only; the adapter shows
                // it just while its data is empty.
                if (!fragment.getEmptyViewShown()) {
                    val empty = if (fragment.getM2oId().isEmpty()) fragment.kanjianEmptyView else fragment.kanjianEmtpyViewOther
                    fragment.adapter.setEmptyView(empty)
                    fragment.setEmptyViewShown(true)
                }
                fragment.finishRefreshLayout()
            }
        }

        /**
         * A failed load still counts toward the total, so one broken image cannot hold back the
         * page; this item's height is left as it was.
         */
        override fun onLoadFailed(errorDrawable: Drawable?) {
            super.onLoadFailed(errorDrawable)
            val loaded = loadedCount.incrementAndGet()
            if (count == loaded) {
                if (refresh) {
                    fragment.adapter.setList(list)
                } else {
                    fragment.adapter.addData(list)
                }
                if (!fragment.getEmptyViewShown()) {
                    val empty = if (fragment.getM2oId().isEmpty()) fragment.kanjianEmptyView else fragment.kanjianEmtpyViewOther
                    fragment.adapter.setEmptyView(empty)
                    fragment.setEmptyViewShown(true)
                }
                fragment.finishRefreshLayout()
            }
        }

        /**
         * Nothing is released here because the bitmap is never kept beyond onResourceReady.
         */
        override fun onLoadCleared(placeholder: Drawable?) {}
    }

    /**
     * Counts the items whose isSelect flag is set, across every row the adapter currently holds.
     */
    fun getSelectedCount(): Int = (adapter.data as List<KanJianBean.Item>).count { it.isSelect }

    fun applySelectMode(mode: Int) {
        selectMode = mode
        // Mode 0 clears every flag and rebinds, and mode 1 only rebinds to show toggles; any other
        // mode is stored but triggers no rebind.
        when (mode) {
            0 -> (adapter.data as List<KanJianBean.Item>).let { list -> list.forEach { it.isSelect = false } }
                .also { adapter.notifyDataSetChanged() }
            1 -> adapter.notifyDataSetChanged()
        }
    }

    fun deleteSelected() {
        val selectList = ArrayList<KanJianBean.Item>()
        // Joins the selected ids, each followed by a comma, so ids 5 and 9 give "5,9,"; the same
        // items are saved in selectList for removal once the request succeeds.
        val ids = (adapter.data as List<KanJianBean.Item>).mapIndexedNotNull { _, item ->
            if (item.isSelect) {
                selectList.add(item)
                "${item.id},"
            } else null
        }.joinToString("")
        HttpManager.getInstance().createService(AdApi::class.java)
            .deleteBatchWorks(DeleteWorksParam(ids))
            .compose(ResponseTransformers.handleBaseResponse())
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(obj: Any) {
                    // On success, the saved items are removed and selection mode is left; an
                    // emptied list tells the parent checkActivity(0).
                    selectList.forEach { item -> adapter.remove(item) }
                    adapter.notifyDataSetChanged()
                    if (adapter.data.isEmpty()) {
                        val parent = parentFragment as? CreationManageFragment
                        parent?.checkActivity(0)
                    }
                    applySelectMode(0)
                }
            })
    }

    fun showItems(list: List<KanJianBean.Item>, refresh: Boolean) {
        // The list must be non-empty; with zero items no target ever runs, so nothing is published
        // and the refresh never ends.
        val count = list.size
        // Shared by all targets of this page
        val loadedCount = AtomicInteger()
        // Half the screen width in pixels, which ImageLoadTarget narrows by 15 dp to get the cell
        // width.
        val halfWidth = DensityUtil.getScreenWidth(context) / 2
        for (item in list) {
            Glide.with(context).asBitmap().load(item.imgUrl[0])
                .into(ImageLoadTarget(this, halfWidth, item, loadedCount, list, count, refresh))
        }
    }

    /**
     * Fetches page 1 again; whether the result replaces or appends depends on isRefresh, which
     * this method does not set.
     */
    fun reloadFromFirstPage() {
        pageNum = 1
        getData()
    }

    /**
     * Called on an existing instance, it builds a new fragment whose arguments carry m2oId for
     * getM2oId to read.
     */
    fun newInstance(m2oId: String): SeeShareFragment =
        SeeShareFragment().apply { arguments = Bundle().apply { putString("m2oId", m2oId) } }
}
