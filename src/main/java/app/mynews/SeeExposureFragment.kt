/*
 * Shows one user's works as a paged list, fetched from AdApi.listUserWorks with kind 2 and an
 * optional m2oId. It can also delete a batch of them. Each successful page sets a row type from
 * the item's image count, then replaces or extends the adapter data and reports to an enclosing
 * CreationManageFragment whether anything exists. The selectMode field is shared with the inner
 * adapter: convert reads it to show the select icon, and changeSelectMode, onItemSelectToggle and
 * deleteSelectedItems change selection state and redraw. Taps on rows and buttons open web pages
 * through the ARouter route "/main/url".
 */
package app.mynews

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.AdApi
import app.network.BaseObserver
import app.network.HttpManager
import app.network.ResponseTransformers
import app.news.list.BaseRecyclerFragment
import app.util2.ImageLoader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.bumptech.glide.Glide
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.model.others.WebBean
import com.dravator.basic.dao.model.params.appService.DeleteWorksParam
import com.dravator.basic.dao.model.response.kanjian.KanJianBean
import com.dravator.basic.me.R
import com.dravator.basic.me.activity.PersonHomeActivity
import com.dravator.basic.me.databinding.FragmentSeeExposureBinding
import event.PublishVisibleEvent
import com.alibaba.android.arouter.launcher.ARouter
import org.greenrobot.eventbus.EventBus
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter

class SeeExposureFragment : BaseRecyclerFragment<FragmentSeeExposureBinding>() {
    /**
     * Read lazily from arguments and empty when absent. Empty picks the empty view that has a
     * submit button; the value is also sent as the owner filter in every list request.
     */
    private val m2oIdLazy by lazy { arguments?.getString("m2oId").orEmpty() }

    /**为0时。非选择模式  1时选择模式*/
    private var selectMode = 0

    /**
     * Set after each successful load: false only when page 1 comes back empty, true otherwise,
     * even for an empty later page.
     */
    private var hasItems = false

    /**
     * Declared as an instance method, so a caller needs an existing fragment to build a new one
     * that carries m2oId in its arguments.
     */
    fun newInstance(m2oId: String) = SeeExposureFragment().also {
        it.arguments = Bundle().also { bundle ->
            bundle.putString("m2oId", m2oId)
        }
    }

    fun setHasItems(hasItems: Boolean) {
        this.hasItems = hasItems
    }

    /**
     * Only stores the mode. Unlike changeSelectMode, it neither clears selections nor redraws
     * rows.
     */
    fun setSelectMode(mode: Int) {
        selectMode = mode
    }

    fun getSelectMode(): Int = selectMode

    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *> {
        return ExposureAdapter()
    }

    override fun getDividerItemDecoration(): RecyclerView.ItemDecoration? {
        return null
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Pull-to-refresh is turned off when hosted by PersonHomeActivity; load-more is left as
        // the base class sets it.
        if (activity is PersonHomeActivity) {
            refreshLayout.setEnableRefresh(false)
        } else {
            refreshLayout.setEnableRefresh(true)
        }
        val emptyView = View.inflate(context, R.layout.fragment_kanjian_empty, null)
        // The empty view's submit button starts the creation page that expects a result (request
        // code 998).
        emptyView.findViewById<TextView>(R.id.tv_submit)!!.setOnClickListener { onExposeHandClapClick(it) }
        emptyView.findViewById<TextView>(R.id.tv_empty_label)!!.text = "曝光身边不文明现象与行为"
        // The other user's empty layout gets no click handler here.
        if (m2oIdLazy.isEmpty()) {
            adapter.setEmptyView(emptyView)
        } else {
            val otherView = View.inflate(context, R.layout.fragment_kanjian_empty_other, null)
            adapter.setEmptyView(otherView)
        }
        adapter.setOnItemClickListener { adapter, view, position -> openItemDetail(adapter, view, position) }
        // Child clicks come only from iv_select, the one id registered in the adapter's init.
        adapter.setOnItemChildClickListener { recyclerAdapter, view, position ->
            onItemSelectToggle(
                recyclerAdapter, view, position
            )
        }
    }

    ///一个项目被选中或取消选中
    private fun onItemSelectToggle(
        recyclerAdapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Flips the flag and redraws just this row; convert then marks the icon as selected. This
        // does not check selectMode, but convert shows the icon only in mode 1.
        val item = adapter.data[position] as KanJianBean.Item
        item.isSelect = !item.isSelect
        adapter.notifyItemChanged(position)
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        viewBinding.ivAdd.setOnClickListener { onHandClapClick(it) }
    }

    override fun onLazyLoadResume() {
        super.onLazyLoadResume()
        // Reloads on every lazy resume with whatever pageNum currently holds; it is not reset
        // here.
        getData()
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        super.onRefresh(refreshlayout)
        // Resetting to page 1 makes getData's first-page emptiness check apply to this reload.
        pageNum = 1
        getData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        super.onLoadMore(refreshLayout)
        // Uses the current pageNum and pageSize; paging state is kept by the base class.
        getData()
    }


    ///跳转到详情
    private fun openItemDetail(
        recyclerAdapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        (parentFragment as? CreationManageFragment?)?.let {
            // While the parent CreationManageFragment is on tab 1, row taps do nothing; otherwise
            // the item's url opens with getHtmlTitle true.
            if (it.currentTab == 1) {
                return
            }
        }
        val item = adapter.data[position] as KanJianBean.Item
        ARouter.getInstance()
            .build("/main/url")
            .withParcelable(
                "web_bean", WebBean(
                    4,
                    "",
                    item.url
                )
            )
            .withBoolean("getHtmlTitle", true)
            .navigation()
    }

    fun changeSelectMode(mode: Int) {
        // Leaving select mode clears every item's flag, so a later select session starts with
        // nothing checked; the full redraw then hides or shows every icon.
        if (mode == 0) {
            (adapter.data as List<KanJianBean.Item>).forEach { it.isSelect = false }
        }
        selectMode = mode
        adapter.notifyDataSetChanged()
    }

    ///跳转到拍客创作
    private fun onHandClapClick(view: View) {
        // Opens a fixed web route with getHtmlTitle false and no result expected.
        ARouter.getInstance().build("/main/url").withParcelable(
            "web_bean", WebBean(
                4,
                "",
                "MediaConvergenceXinhua-KANJIAN#/handClap-submit?effectType=1"
            )
        ).withBoolean("getHtmlTitle", false).navigation()
    }

    ///跳转到曝光拍客创作
    private fun onExposeHandClapClick(view: View) {
        // Started with request code 998 against the activity, so the result is delivered to the
        // host activity.
        ARouter.getInstance().build("/main/url").withParcelable(
            "web_bean", WebBean(
                4,
                "",
                "MediaConvergenceXinhua-KANJIAN#/expHandClap?effectType=2"
            )
        ).withBoolean("getHtmlTitle", false)
            .navigation(activity, 998)
    }

    /**
     * Same reload as onRefresh, but callable from outside without a refresh gesture.
     */
    fun reloadFirstPage() {
        pageNum = 1
        getData()
    }

    fun getData() {
        // The trailing empty string and the kind 2 are sent unchanged on every page.
        HttpManager.getInstance().createService(AdApi::class.java).listUserWorks(
            2, this.m2oIdLazy, pageNum, pageSize, ""
        ).compose(ResponseTransformers.handleBaseResponse()).subscribe(object : BaseObserver<KanJianBean>() {
            override fun onSuccess(t: KanJianBean) {
                // On refresh the old rows are cleared before the new list is applied.
                if (isRefresh) adapter.setList(null)
                val parent = parentFragment as? CreationManageFragment?
                if (pageNum == 1 && t.list.isEmpty()) {
                    viewBinding.ivAdd.visibility = View.GONE
                    this@SeeExposureFragment.setHasItems(false)
                    parent?.checkActivity(0)
                } else {
                    viewBinding.ivAdd.visibility = View.VISIBLE
                    this@SeeExposureFragment.setHasItems(true)
                    parent?.checkActivity(1)
                }
                // Posted on every successful response, whether or not the list changed.
                EventBus.getDefault().post(PublishVisibleEvent())

                // Row type comes from the image count: 0 urls give type 0, 1 url gives type 1, and
                // 2 or more give type 2. For example, 3 urls give type 2 with three pictures,
                // while 2 urls give type 2 with the third picture hidden.
                t.list.forEach {
                    if (it.imgUrl.isEmpty()) {
                        it.itemType = 0
                    } else if (it.imgUrl.size == 1) {
                        it.itemType = 1
                    } else {
                        it.itemType = 2
                    }
                }
                // A refresh replaces the data; any other load appends, so duplicates are possible
                // if the same page is fetched twice.
                if (isRefresh) {
                    adapter.setList(t.list)
                } else {
                    adapter.addData(t.list)
                }
                // Reached only from onSuccess; this code has no error callback that stops the
                // refresh animation.
                finishRefreshLayout()
            }
        })
    }

    ///被选中的项目的数量
    fun countSelected(): Int {
        // Counts flags across every loaded page, not only the visible rows.
        return (adapter.data as List<KanJianBean.Item>).count { it.isSelect }
    }

    fun getHasItems(): Boolean = hasItems

    @SuppressLint("NotifyDataSetChanged")
    fun deleteSelectedItems() {
        // Built with a trailing comma; selected ids 5 and 9 give "5,9,".
        var ids = ""
        // Holds the same item objects, so that after the server confirms the delete,
        // adapter.remove finds them by reference.
        val list = mutableListOf<KanJianBean.Item>()
        (adapter.data as List<KanJianBean.Item>).forEach {
            if (it.isSelect) {
                list.add(it)
                ids += "${it.id},"
            }
        }

        HttpManager.getInstance().createService(AdApi::class.java).deleteBatchWorks(
            DeleteWorksParam(
                ids
            )
        ).compose(ResponseTransformers.handleBaseResponse()).subscribe(object : BaseObserver<Any>() {
            override fun onSuccess(t: Any) {
                // Rows are removed locally only after the server accepts the request.
                list.forEach {
                    adapter.remove(it)
                }
                adapter.notifyDataSetChanged()
                // When nothing is left, only the parent is told; hasItems keeps its previous
                // value.
                if (adapter.data.isEmpty()) {
                    (parentFragment as? CreationManageFragment)?.checkActivity(0)
                }
                // Leaves select mode and clears any remaining flags, which also redraws all rows.
                changeSelectMode(0)
            }
        })
    }



    /**
     * A multi-type adapter that maps itemType 0, 1 and 2 to their own layouts; it reads the
     * fragment's selectMode through the inner-class reference.
     */
    inner class ExposureAdapter :
        BaseMultiItemQuickAdapter<KanJianBean.Item, BaseViewHolderKt>() {

        init {
            addItemType(0, R.layout.item_see_exposure_0)
            addItemType(1, R.layout.item_see_exposure_1)
            addItemType(2, R.layout.item_see_exposure_2)
            // Makes iv_select clicks reach the fragment's child-click listener.
            addChildClickViewIds(R.id.iv_select)
        }

        override fun convert(holder: BaseViewHolderKt, item: KanJianBean.Item) {

            // The icon is shown only in mode 1; its selected state mirrors isSelect so a selector
            // drawable can show the check.
            holder.setVisible(R.id.iv_select, selectMode == 1)
            holder.getView<View>(R.id.iv_select).isSelected = item.isSelect
            // A like state of 1 marks the like view selected; each branch below sets this again.
            holder.getView<View>(R.id.tv_like).isSelected = item.isLike == 1

            when (item.itemType) {
                0 -> {
                    holder.setText(R.id.tv_title, item.title)
                        .setText(R.id.tv_read, item.readNum)
                        .setText(R.id.tv_like, item.likeNum)
                        .setText(R.id.tv_content, item.content)
                        .setText(R.id.tv_comment, item.commentNum)

                    holder.getView<TextView>(R.id.tv_like).isSelected = item.isLike == 1

                }
                1 -> {
                    // Safe to index because type 1 is assigned only when exactly one url exists.
                    val url = item.imgUrl[0]
                    val ivImg = holder.getView<ImageView>(R.id.iv_img)
                    holder.setText(R.id.tv_title, item.title)
                        .setText(R.id.tv_read, item.readNum)
                        .setText(R.id.tv_like, item.likeNum)
                        .setText(R.id.tv_comment, item.commentNum)

                    Glide.with(context).load(url).into(ivImg)

                    holder.getView<TextView>(R.id.tv_like).isSelected = item.isLike == 1


                }
                2 -> {
                    // Type 2 guarantees at least two urls, so indexes 0 and 1 always exist.
                    val url1 = item.imgUrl[0]

                    val url2 = item.imgUrl[1]

                    val url3 = item.imgUrl?.getOrNull(2)
                    val ivNewsPic1 = holder.getView<ImageView>(R.id.iv_news_pic1)
                    val ivNewsPic2 = holder.getView<ImageView>(R.id.iv_news_pic2)
                    val ivNewsPic3 = holder.getView<ImageView>(R.id.iv_news_pic3)

                    holder.setText(R.id.tv_title, item.title)
                        .setText(R.id.tv_read, item.readNum)
                        .setText(R.id.tv_like, item.likeNum)
                        .setText(R.id.tv_comment, item.commentNum)

                    // All three views are sized from the theme's list ratio before images load, so
                    // the row height does not depend on the image sizes.
                    ImageLoader.getInstance().resizeThreeImages(
                        context,
                        ivNewsPic1,
                        ivNewsPic2,
                        ivNewsPic3,
                        AppThemeInstance.getInstance().getAppTheme().getListviewRatio()
                    )
                    Glide.with(context).load(url1).into(ivNewsPic1)
                    Glide.with(context).load(url2).into(ivNewsPic2)
                    if (url3 != null) {
                        ivNewsPic3.visibility = View.VISIBLE
                        Glide.with(context).load(url3).into(ivNewsPic3)
                    } else {
                        // INVISIBLE keeps the third slot's space, so two-image rows keep the same
                        // layout as three-image rows.
                        ivNewsPic3.visibility = View.INVISIBLE
                    }

                    holder.getView<TextView>(R.id.tv_like).isSelected = item.isLike == 1


                }

            }
        }

    }

}
