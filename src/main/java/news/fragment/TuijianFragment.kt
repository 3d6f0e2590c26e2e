/*
 * Shows a two-column staggered feed of recommended items mixed with ad banners and single ad
 * tiles, fetched from a recommendation endpoint and bound by type in the inner RecommendAdapter.
 * requestNewsList fetches a page and hands it to handleRecommendList, which uses appendItems to
 * replace or extend the adapter data and then fills in praise counts asynchronously. The
 * requestNewsList overload builds one list from fresh news, recommendations and two ad responses,
 * placing banners at the head and ad tiles at fixed indexes. Each bind stores the item as its view
 * tag, which the scroll listener from initData reads to report ad exposure once per request id. A
 * long press records clickedPosition before the feedback pop opens, and the pop's callback reads
 * that position to send feedback and drop the item.
 */
package news.fragment

import app.user.UserManager
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.api.AppConstants
import app.news.list.NewsListFragment
import app.bridge.WebNavigator
import app.channel.DeviceIdUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.drake.net.Get
import com.drake.net.utils.scopeNetLife
import com.umeng.socialize.utils.ContextUtil
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.dao.model.events.ServerRefreshEvent
import com.dravator.basic.dao.model.events.TwoLevelRefreshEvent
import com.dravator.basic.dao.model.params.appService.FaxianClickParam
import com.dravator.basic.dao.model.response.ad.AdItemKt
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.recommend.DiscoveryItem
import com.dravator.basic.news.R
import com.dravator.basic.news.widget.TuijianHandlePop
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnPageChangeListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.tracking.TrackEvents
import ui.dialog.GridSpacingDecoration
import app.util.BrowseHistoryRecorder
import app.util.BusinessApi
import app.util2.ImageLoader
import app.util2.DensityUtils
import app.util2.ImageUtils
import app.util2.ViewUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import androidx.fragment.app.Fragment
import com.dravator.basic.dao.model.response.ad.AdListResKt
import com.drake.net.request.UrlRequest
import app.util2.Logger

/**
 * Registers the fragment under an ARouter path, so it can be created by path lookup instead of a
 * class reference.
 */
@Route(path = "/news/TuijianFragment")
class TuijianFragment : NewsListFragment() {

    /**
     * Built in initData; it has to exist before any long press reaches showPopAt, since reading an
     * unset lateinit throws.
     */
    lateinit var pop: TuijianHandlePop
    /**
     * Adapter position of the last long-pressed normal card, 0 until the first press; the pop
     * callback reads it to choose the item to report and remove.
     */
    var clickedPosition = 0
    /**
     * Becomes 1 in handleRecommendList once a page comes back shorter than pageSize, and nothing
     * here sets it back to 0; the requestNewsList overload sends it as the type parameter.
     */
    var endReached: Int = 0
    /**
     * Assigned each time getLayoutManager runs.
     */
    lateinit var manager: StaggeredGridLayoutManager
    /**
     * Ad request ids already reported as exposed; add returning false is what stops repeat
     * reports. A HashSet of Any? accepts null, so all ads with a null id share one entry and only
     * the first is reported. Nothing in this class clears it, so a refresh does not re-report ads
     * already seen.
     */
    private val exposedAdRequestIds = HashSet<Any?>()
    override fun isEventBus(): Boolean {
        val parentFragment = parentFragment
        if ("HomeServerFragment" == parentFragment?.javaClass?.simpleName) return true
        return false
    }

    /**
     * Calls the base setup first, then configures recyclerView, adapter and refreshLayout.
     */
    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        // Pads only left and right by 4dp; top and bottom stay 0.
        ViewUtils.setPadding(recyclerView, SizeUtils.dp2px(4f), 0, SizeUtils.dp2px(4f), 0)
        // The callback gets either a string starting with -index- or free text. -index-0, -index-1
        // and -index-2 map to types 0, 1 and 2, any other -index- string such as -index-5 falls
        // back to 0, and anything else is sent as feedbackText with type 3, so the initial 2 is
        // always overwritten.
        pop = TuijianHandlePop(context) { feedback ->
            var type = 2
            var feedbackText = ""
            if (feedback.startsWith("-index-")) {
                type = when (feedback) {
                    "-index-0" -> 0
                    "-index-1" -> 1
                    "-index-2" -> 2
                    else -> 0
                }
            } else {
                feedbackText = feedback
                type = 3
            }
            // clickedPosition is set only by the long-press handler, so the item is expected to
            // still sit at that position; the cast holds because the adapter's type parameter is
            // DiscoveryItem.
            val discoveryItem = adapter.data.get(clickedPosition) as DiscoveryItem
            BusinessApi.instance.postComment(
                discoveryItem.id,
                type,
                discoveryItem.fromSource,
                feedbackText
            )
            // After removeAt, clickedPosition points at the item that slid into the slot, so the
            // notifyItemChanged that follows redraws that neighbour, not the removed one.
            adapter.removeAt(clickedPosition)
            adapter.notifyItemChanged(clickedPosition) // 通知列表刷新
            ToastUtils.showLong("反馈成功，将为你优化推荐结果")
        }
        // Pull-to-refresh is off; reloads come from onLazyLoadResume and serverUpdate, both
        // through onRefresh.
        refreshLayout.setEnableRefresh(false)
        // Each tap sets the shared AppConstants.cachedValueC label, opens the item URL and reports
        // the click to the server; only URLs containing _xhOutLink also send the TrackEvents
        // news-click event.
        adapter.setOnItemClickListener { _, _, position: Int ->
            AppConstants.cachedValueC = "首页服务页"
            val discoveryItem = adapter.data.get(position) as DiscoveryItem
            if (discoveryItem.url.contains("_xhOutLink")) {
                TrackEvents.trackNewsItemClick(
                    context,
                    "",
                    "",
                    "",
                    discoveryItem.nickName,
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    discoveryItem.title,
                    discoveryItem.id,
                    "",
                    "新鲜事",
                    ""
                )
            }
            // Opens with the context from ContextUtil, not the fragment's own; the !! throws if
            // that returns null.
            WebNavigator.openUrl(ContextUtil.getContext()!!, "", discoveryItem.url, "", null)
            // A logged-out user is sent as an empty id here, while requestNewsList sends "0" in
            // that case.
            BusinessApi.instance.reportDiscoveryClick(
                FaxianClickParam(
                    if (UserManager.getInstance().isLogin()) UserManager.getInstance().userInfo.m2oId else "",
                    discoveryItem.id,
                    discoveryItem.fromSource,
                    DeviceIdUtils.getDeviceId()
                )
            )
        }
        // 添加滚动监听
        try {
            // The try guards only the registration; onScrolled runs later, outside it, so
            // exceptions thrown there are not caught by this block.
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // Only a StaggeredGridLayoutManager is handled; with any other manager the
                    // listener does nothing.
                    val layoutManager = recyclerView.layoutManager
                    if (layoutManager is StaggeredGridLayoutManager) {
                        // 获取当前可见的第一个item位置
                        val firstVisibleItemPositions = IntArray(layoutManager.spanCount)
                        // Fills one entry per column with that column's first visible adapter
                        // position, so with two columns only two items are checked per scroll
                        // step; an ad lower on screen is reported only once it becomes the top
                        // visible item of its column.
                        layoutManager.findFirstVisibleItemPositions(firstVisibleItemPositions)

                        for (position in firstVisibleItemPositions) {
                            if (position != RecyclerView.NO_POSITION) {
                                // Returns null when no holder is laid out at that position, and
                                // the safe calls below then skip it.
                                val viewHolder =
                                    recyclerView.findViewHolderForAdapterPosition(position)
                                // The tag is the DiscoveryItem stored at the end of
                                // RecommendAdapter.convert, so views without a bound item are
                                // skipped.
                                if (viewHolder?.itemView?.tag is DiscoveryItem) {
                                    val item = viewHolder.itemView.tag as? DiscoveryItem
                                    // The id is added before the slot is checked, so an ad whose
                                    // adPosition is not 5, 10 or 15 is marked as seen without a
                                    // report and is never reported later. Only items with a
                                    // non-null adItem count at all.
                                    if (item?.adItem != null && exposedAdRequestIds.add(item.adRequestId)) {
                                        when {
                                            // Only the first visible ad at slot 5, 10 or 15 is
                                            // reported per onScrolled call. The return leaves the
                                            // listener, so later spans are not checked. Each ad
                                            // request is reported only once.
                                            item.adPosition == 5 -> {
                                                TrackEvents.trackAdExpose(
                                                    context,
                                                    "",
                                                    "服务页5号位",
                                                    "首页服务页",
                                                    item.title
                                                )
                                                // Sends the server-side show report keyed by the
                                                // same request id that bindImageItem passes to
                                                // postAdClick.
                                                BusinessApi.instance.postAdShow(item.adRequestId)
                                                return
                                            }

                                            item.adPosition == 10 -> {
                                                TrackEvents.trackAdExpose(
                                                    context,
                                                    "",
                                                    "服务页10号位",
                                                    "首页服务页",
                                                    item.title
                                                )
                                                BusinessApi.instance.postAdShow(item.adRequestId)
                                                return
                                            }

                                            item.adPosition == 15 -> {
                                                TrackEvents.trackAdExpose(
                                                    context,
                                                    "",
                                                    "服务页15号位",
                                                    "首页服务页",
                                                    item.title
                                                )
                                                BusinessApi.instance.postAdShow(item.adRequestId)
                                                return
                                            }
                                        }

                                    }
                                }

                            }
                        }
                    }
                }
            })
        } catch (e: Exception) {
        }


    }

    /**
     * Runs the base widget setup, then adds a listener separate from the exposure listener in
     * initData.
     */
    override fun initWidget(bundle: Bundle?) {
        super.initWidget(bundle)
        // Needed because getLayoutManager uses GAP_HANDLING_NONE, so the manager does not
        // rebalance columns on its own; the as? cast makes this a no-op for other managers.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // 回到顶部时重新分配瀑布流各列，避免顶部留白
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(-1)) {
                    (recyclerView.layoutManager as? StaggeredGridLayoutManager)?.invalidateSpanAssignments()
                }
            }
        })
    }

    /**
     * Reloads through onRefresh every time this hook is called, not only on the first load.
     */
    override fun onLazyLoadResume() {
        onRefresh(refreshLayout)
    }


    /**
     * Each call returns a new inner adapter, which reaches the fragment for context,
     * clickedPosition and the pop.
     */
    override fun getRecyclerAdapter() = RecommendAdapter()

    /**
     * Fetches one page for the current pageNum and passes it to handleRecommendList.
     */
    override fun requestNewsList() {
        // The try covers only launching the coroutines; await runs later inside scopeNetLife, so
        // request failures stay with that scope and never reach this catch.
        try {
            // Sent as "0" when nobody is logged in, otherwise the user's m2oId.
            var userId = "0"
            if (UserManager.getInstance().isLogin()) {
                userId = UserManager.getInstance().userInfo.m2oId
            }
            // Both branches send the same request; on refresh the response is first copied into a
            // new ArrayList, while load-more passes the response list directly.
            if (isRefresh) {
                val list = ArrayList<DiscoveryItem>()
                scopeNetLife {
                    list.addAll(
                        Get<List<DiscoveryItem>>("https://recommend.example/getWaterfallRecommendById") {
                            param("userId", userId)
                            param("pageNum", pageNum)
                            // The page size sent is the literal 20, but handleRecommendList judges
                            // the last page against the pageSize field, not this value.
                            param("pageSize", 20)
                        }.await()
                    )
                    handleRecommendList(list)
                }
            } else {
                scopeNetLife {
                    val result =
                        Get<List<DiscoveryItem>>("https://recommend.example/getWaterfallRecommendById") {
                            param("userId", userId)
                            param("pageNum", pageNum)
                            param("pageSize", 20)
                        }.await()
                    handleRecommendList(result)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 处理推荐列表数据
     */
    fun handleRecommendList(recommend: List<DiscoveryItem>) {
        // An empty refresh shows the no-content view and skips appendItems, so the adapter keeps
        // its old data and finishRefreshLayout is not called on this path.
        if (isRefresh && recommend.isEmpty()) {
            showNoContent()
        } else {
            appendItems(recommend)
        }

        //处理是否到最后一页
        if (pageSize > recommend.size) {
            // A page shorter than pageSize marks the end: with pageSize 20 and 12 items,
            // endReached becomes 1, pageNum returns to 0 and isRefresh is forced true, so the next
            // request replaces the list starting over from page 0.
            endReached = 1
            isRefresh = true
            pageNum = 0
        }
        // Because isRefresh may have just been forced true, a short load-more page also posts the
        // finish-refresh TwoLevelRefreshEvent.
        if (isRefresh) {
            val twoLevelRefreshEvent: TwoLevelRefreshEvent =
                TwoLevelRefreshEvent(TwoLevelRefreshEvent.statusFinishRefresh)
            EventBus.getDefault().post(twoLevelRefreshEvent)
        }
    }

    /**
     * Sets each item's display ratio, writes the list to the adapter, then asks for praise counts
     * of items whose fromSource is "4" and patches them in with a partial rebind.
     */
    fun appendItems(list: List<DiscoveryItem>) {
        list.forEach {
            // imgWh is read as width*height: "1080*720" gives 3:2 because width is at least
            // height, "720*1280" gives 3:4. Both parts must parse as Int or toInt throws; items
            // without a * keep the ratio they already have.
            if (it.imgWh.isNotEmpty() && it.imgWh.contains("*")) {
                val splitWh = it.imgWh.split("*")
                it.ratio = if (splitWh[0].toInt() >= splitWh[1].toInt()) "3:2" else "3:4"
            }
        }
        // A refresh replaces all data; load-more appends after the current items.
        if (isRefresh) {
            adapter.setList(list)
        } else {
            adapter.addData(list)
        }
        // newList stores indexes into list, not adapter positions, and praiseList gets one bean
        // per index in the same order, so the callback pairs them by index.
        val newList = mutableListOf<Int>()
        val praiseList: MutableList<NewsItemBean> = ArrayList()
        list.forEachIndexed { index, item ->
            if (item.fromSource == "4") {
                newList.add(index)
                val tuijianBean = NewsItemBean()
                tuijianBean.id = item.id
                praiseList.add(tuijianBean)
            }
        }
        if (newList.isNotEmpty()) {
            // The callback reads praiseCount back from the same bean objects that were passed in.
            BrowseHistoryRecorder.fetchPraiseCounts(praiseList) {
                // 将查询到的点赞数回填到对应条目并局部刷新
                praiseList.forEachIndexed { index, bean ->
                    val item = list[newList[index]]
                    item.praiseCount = bean.praiseCount
                    // indexOf looks up the current adapter position because list indexes differ
                    // after addData: with 20 items already shown, list index 3 is position 23. The
                    // update_praise payload routes the rebind to the payload convert, which only
                    // touches the star count.
                    adapter.notifyItemChanged(adapter.data.indexOf(item), "update_praise")
                }
            }
        }
        // Runs for refresh and load-more alike once the data is in the adapter.
        finishRefreshLayout()
        hideEmptyLayout()
    }


    /**
     * Binds four item types, 0 normal card, 1 vertical banner, 11 horizontal banner and 2 ad tile,
     * and stores each bound item as its view tag.
     */
    inner class RecommendAdapter : BaseMultiItemQuickAdapter<DiscoveryItem, BaseViewHolderKt>() {
        /**
         * Ids equal positions, so they follow the slot, not the item; an item that moves gets a
         * different id.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * The numbers match the type values the requestNewsList overload assigns: 1 and 11 to
         * banners, 2 to ad tiles.
         */
        init {
            addItemType(0, R.layout.item_tuijian)
            addItemType(1, R.layout.item_tuijian_banner)
            addItemType(11, R.layout.item_tuijian_banner2)
            addItemType(2, R.layout.item_tuijian_ad)
        }

        override fun convert(holder: BaseViewHolderKt, item: DiscoveryItem) {
            when (item.itemType) {

                0 -> {
                    bindNormalItem(holder, item)
                }

                1 -> {
                    bindBannerItem(holder, item)
                }

                2 -> {
                    bindImageItem(holder, item)
                }

                11 -> {
                    bindWideBannerItem(holder, item)
                }
            }
            // Set for every type, even one no branch above binds; the exposure scroll listener in
            // initData reads it.
            holder.itemView.tag= item
        }

        /**
         * Partial rebind: the view changes only for the update_praise payload, and only for normal
         * cards with a positive count, which then show tv_star with the new number.
         */
        override fun convert(
            holder: BaseViewHolderKt,
            item: DiscoveryItem,
            payloads: List<Any>
        ) {
            super.convert(holder, item, payloads)
            if (payloads.isEmpty() || !payloads.contains("update_praise") || item.praiseCount <= 0 || item.itemType != 0) return
            val tvStar = holder.getView<TextView>(R.id.tv_star)
            tvStar.setVisibility(View.VISIBLE)
            tvStar.setText(item.praiseCount.toString())
        }


        /**
         * Horizontal banner: exactly one ad hides the Banner and shows a static 3:2 image; zero or
         * several ads show the carousel; a null bannerItem changes neither view.
         */
        private fun bindWideBannerItem(
            holder: BaseViewHolderKt,
            item: DiscoveryItem
        ) {
            val bannerAdList: List<AdItemKt>? = item.bannerItem?.adList
            val banner = holder.getView<Banner<AdItemKt, BannerImageAdapter<AdItemKt>>>(R.id.banner)
            val ivImg = holder.getView<ImageView>(R.id.iv_img)

            item.bannerItem?.let { bannerItem ->
                if (bannerItem.adList.isNotEmpty() && bannerItem.adList.size == 1) {
                    banner.visibility = View.GONE
                    ivImg.visibility = View.VISIBLE

                    ImageLoader.getInstance()
                        .loadImage(context, ivImg, 2, "3:2", 3)
                    // adImageList[0] throws if the single ad has no image, while the carousel path
                    // uses firstOrNull instead.
                    Glide.with(context)
                        .load((item.bannerItem!!.adList[0] as AdItemKt).adImageList[0])
                        .into(ivImg)
                    ivImg.setOnClickListener {
                        WebNavigator.openUrl(
                            ContextUtil.getContext()!!, "",
                            (item.bannerItem!!.adList[0] as AdItemKt).linkUrl, "", null
                        )
                        TrackEvents.trackAdClick(
                            context,
                            "",
                            "服务页横图轮播",
                            "首页服务页",
                            bannerItem.adList[0].name
                        )
                    }
                    // Fires on every bind of this holder, so scrolling the card away and back
                    // reports the exposure again.
                    TrackEvents.trackAdExpose(
                        context,
                        "",
                        "服务页横图轮播",
                        "首页服务页",
                        bannerItem.adList[0].name
                    )
                    return
                }
            }
            if (item.bannerItem != null) {
                banner.visibility = View.VISIBLE
                ivImg.visibility = View.GONE
                // Child 0 of a ViewPager2 is its inner RecyclerView; disabling its nested
                // scrolling keeps the carousel out of nested scrolling with the feed.
                val realBannerView = banner.viewPager2?.getChildAt(0)
                realBannerView?.isNestedScrollingEnabled = false
                ImageLoader.getInstance().loadBanner(
                    context,
                    banner,
                    2,
                    "3:2",
                    3f
                )

                // 设置圆形指示器
                banner.setIndicator(CircleIndicator(banner.context))
                // A new adapter holding this item's ad list is set on each bind; each page loads
                // the ad's first image, or null when it has none.
                banner.setAdapter(object : BannerImageAdapter<AdItemKt>(bannerAdList) {
                    override fun onBindView(holder: BannerImageHolder, data: AdItemKt, position: Int, size: Int) {
                        Glide.with(banner.context).load(data.adImageList.firstOrNull()).into(holder.imageView)
                        holder.imageView.setOnClickListener {
                            WebNavigator.openUrl(banner.context, "", data.linkUrl, "", null)
                            TrackEvents.trackAdClick(
                                banner.context,
                                "",
                                "服务页横图轮播",
                                "首页服务页",
                                data.name
                            )
                        }
                    }
                })
                // For several ads, exposure is tracked per selected page; getOrNull ignores
                // positions outside the list.
                banner.addOnPageChangeListener(object : OnPageChangeListener {
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    }

                    override fun onPageSelected(position: Int) {
                        val adItem = bannerAdList?.getOrNull(position) ?: return
                        TrackEvents.trackAdExpose(
                            banner.context,
                            "",
                            "服务页横图轮播",
                            "首页服务页",
                            adItem.name
                        )
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                    }
                })
            }
        }

        /**
         * Binds an ad tile built in the requestNewsList overload, where its ratio was set from
         * coverType: 3:4 for 1, 3:2 otherwise.
         */
        private fun bindImageItem(holder: BaseViewHolderKt, item: DiscoveryItem) {
            val ivImg = holder.getView<ImageView>(R.id.iv_img)

            ImageLoader.getInstance()
                .loadImage(context, ivImg, 2, item.ratio, 3)
            Glide.with(context).load(item.newCoverimg)
                .into(ivImg)
            ivImg.setOnClickListener {
                WebNavigator.openUrl(context, "", item.url, "", null)
                //统计接口
                BusinessApi.instance.postAdClick(item.adRequestId)
                // 15 and 10 have their own labels; any other adPosition, including the default, is
                // labelled as slot 5.
                if (item.adPosition == 15) {
                    TrackEvents.trackAdClick(
                        context,
                        "",
                        "服务页15号位",
                        "首页服务页",
                        item.title
                    )
                } else if (item.adPosition == 10) {
                    TrackEvents.trackAdClick(
                        context,
                        "",
                        "服务页10号位",
                        "首页服务页",
                        item.title
                    )
                } else {
                    TrackEvents.trackAdClick(
                        context,
                        "",
                        "服务页5号位",
                        "首页服务页",
                        item.title
                    )
                }
            }
        }

        /**
         * Same flow as bindWideBannerItem with 3:4 images and vertical banner labels, except the
         * carousel path also runs when bannerItem is null, handing the adapter a null list.
         */
        private fun bindBannerItem(holder: BaseViewHolderKt, item: DiscoveryItem) {
            val bannerAdList: List<AdItemKt>? = item.bannerItem?.adList
            val banner = holder.getView<Banner<AdItemKt, BannerImageAdapter<AdItemKt>>>(R.id.banner)
            val ivImg = holder.getView<ImageView>(R.id.iv_img)

            item.bannerItem?.let { bannerItem ->
                if (bannerItem.adList.isNotEmpty() && bannerItem.adList.size == 1) {
                    banner.visibility = View.GONE
                    ivImg.visibility = View.VISIBLE

                    ImageLoader.getInstance()
                        .loadImage(context, ivImg, 2, "3:4", 3)
                    Glide.with(context)
                        .load((item.bannerItem!!.adList[0] as AdItemKt).adImageList[0])
                        .into(ivImg)
                    ivImg.setOnClickListener {
                        WebNavigator.openUrl(
                            ContextUtil.getContext()!!, "",
                            (item.bannerItem!!.adList[0] as AdItemKt).linkUrl, "", null
                        )
                        // Always true here, since this branch is entered only with exactly one ad.
                        if (bannerItem.adList.isNotEmpty()) {
                            TrackEvents.trackAdClick(
                                context,
                                "",
                                "服务页竖图轮播",
                                "首页服务页",
                                bannerItem.adList[0].name
                            )
                        }
                    }
                    if (bannerItem.adList.isNotEmpty()) {
                        TrackEvents.trackAdExpose(
                            context,
                            "",
                            "服务页竖图轮播",
                            "首页服务页",
                            bannerItem.adList[0].name
                        )
                    }

                    return
                }
            }

            // Reached for zero, several or no ads at all.
            banner.visibility = View.VISIBLE
            ivImg.visibility = View.GONE
            val realBannerView = banner.viewPager2?.getChildAt(0)
            realBannerView?.isNestedScrollingEnabled = false
            ImageLoader.getInstance().loadBanner(
                context,
                banner,
                2,
                "3:4",
                3f
            )

            // 设置圆形指示器
            banner.setIndicator(CircleIndicator(banner.context))
            banner.setAdapter(object : BannerImageAdapter<AdItemKt>(bannerAdList) {
                override fun onBindView(holder: BannerImageHolder, data: AdItemKt, position: Int, size: Int) {
                    Glide.with(banner.context).load(data.adImageList.firstOrNull()).into(holder.imageView)
                    holder.imageView.setOnClickListener {
                        WebNavigator.openUrl(banner.context, "", data.linkUrl, "", null)
                        TrackEvents.trackAdClick(
                            banner.context,
                            "",
                            "服务页竖图轮播",
                            "首页服务页",
                            data.name
                        )
                    }
                }
            })

            // 添加页面变化监听
            banner.addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    val adItem = bannerAdList?.getOrNull(position) ?: return
                    TrackEvents.trackAdExpose(
                        banner.context,
                        "",
                        "服务页竖图轮播",
                        "首页服务页",
                        adItem.name
                    )
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }

        /**
         * Binds a normal card: cover at item.ratio, circular avatar, play icon only when
         * contentType is "4", title, nickname and star count.
         */
        private fun bindNormalItem(holder: BaseViewHolderKt, item: DiscoveryItem) {
            val ivImg: ImageView = holder.getView<ImageView>(R.id.iv_img)
            val ivAvatar: ImageView = holder.getView<ImageView>(R.id.iv_avatar)
            //比例动态调整
            ImageLoader.getInstance()
                .loadImage(context, ivImg, 2, item.ratio, 3)
            Glide.with(context).load(item.newCoverimg)
                .into(ivImg)
            ImageUtils.loadAvatar(ImageUtils.TYPE_CIRCLE, context, ivAvatar, item.avatar)

            val isVideo = "4" == item.contentType

            holder.getView<ImageView>(R.id.iv_play).setVisibility(
                if (isVideo) View.VISIBLE else View.GONE
            )

            holder.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_star, item.praiseCount.toString())
                .setText(R.id.tv_nick, item.nickName)

            // tv_star text is set even while hidden; the payload convert reveals it later once a
            // positive count arrives.
            holder.setVisible(R.id.tv_star, item.praiseCount > 0)
            //增加长按事件
            holder.itemView.setOnLongClickListener { v ->
                // 获取iv_circle控件的位置
                val ivCircle = holder.getView<ImageView>(R.id.iv_circle)
                val location = IntArray(2)
                ivCircle.getLocationOnScreen(location) // 获取控件在屏幕上的位置
                val x = location[0]
                val y = location[1]

                val screenHeight = DensityUtils.getScreenHeight(context)
                val screenWidth = DensityUtils.getScreenWidth(context)
                // No popup when iv_circle sits within SizeUtils.dp2px(40f) of the screen bottom or above
                // SizeUtils.dp2px(130f). Returning true still consumes the press.
                if (y > screenHeight - SizeUtils.dp2px(40f) || y < SizeUtils.dp2px(130f)) {
                    return@setOnLongClickListener true
                }
                // Example: on a 1080x2000 screen, iv_circle at (300, 1400) gives isLeftSide true
                // since 300 <= 540, and isBottomSide true since 1400 > 1000.
                val isLeftSide = x <= screenWidth / 2
                val isBottomSide = y > (screenHeight) * 1 / 2

                // Has to be set before the pop opens, because the pop's callback reads it;
                // getItemPosition gives the holder's current adapter position.
                clickedPosition = holder.getItemPosition()
                // isBottomSide becomes showPopAt's isTop argument, so a card in the lower half
                // gets Gravity.TOP.
                showPopAt(isLeftSide, isBottomSide, x, y)
                true
            }

        }


    }

    /**
     * Reloads on each ServerRefreshEvent on the main thread, but only while isResumeLoaded is
     * true; events before that are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun serverUpdate(event: ServerRefreshEvent) {
        if (isResumeLoaded) {
            onRefresh(refreshLayout)
        }
    }

    /**
     * 显示弹窗
     * isLeft 是否靠左显示
     * isTop  是否靠顶显示
     */
    fun showPopAt(isLeft: Boolean, isTop: Boolean, x: Int, y: Int) {
        // isTop true sets Gravity.TOP and false sets BOTTOM; showAt then receives the same flags
        // along with the screen coordinates.
        if (isTop) {
            pop.setGravity(Gravity.TOP)
        } else {
            pop.setGravity(Gravity.BOTTOM)
        }
        pop.showAt(isLeft, isTop, x, y)
    }

    /**
     * Two vertical columns; GAP_HANDLING_NONE stops the manager from moving items between columns
     * to close gaps, which is why initWidget invalidates span assignments at the top.
     */
    override fun getLayoutManager(): RecyclerView.LayoutManager {
        manager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        manager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        return manager
    }

    override fun getDividerItemDecoration(): RecyclerView.ItemDecoration {
        // Adds 6dp spacing between cells, on top of the 4dp side padding from initData.
        return GridSpacingDecoration(SizeUtils.dp2px(6f))
    }

    /**
     * An overload, separate from the requestNewsList override: it fills the given list, sends
     * requestType as id and count as pageSize, and runs its requests in order, recommendations,
     * fresh news, banner ads, then slot ads, before calling handleRecommendList.
     */
    fun requestNewsList(
        items: MutableList<DiscoveryItem>,
        requestType: String,
        count: Int,
    ) {
        scopeNetLife {
            val recommendList = Get<List<DiscoveryItem>>(
                "https://recommend.example/getWaterfallRecommendById"
            ) {
                // Uses currPage, id and type, not the userId and pageNum names the override sends
                // to the same URL.
                param("currPage", pageNum)
                param("id", requestType)
                param("pageSize", count)
                param("type", endReached)
            }.await()

            val mergeList = Get<List<DiscoveryItem>>(
                "https://freshnews.example/appAdv/getFreshNewsList"
            ).await()

            // Fresh news is placed ahead of recommendations. Failures of these two requests sit
            // outside both try blocks and end the coroutine before handleRecommendList runs.
            items.addAll(mergeList)
            items.addAll(recommendList)

            try {

                // Asks for both banner positions in one comma-separated request.
                val pramSetBanner: (UrlRequest) -> Unit = BannerAdParamSetter(
                    StringBuilder()
                        .append("DiscoveryBanner")
                        .append(",")
                        .append("DiscoveryBannerHorizontal")
                )
                val adLists = Get<List<AdListResKt>>(
                    "https://ad-backend.example/streamAd/ad/getAd",
                    block = pramSetBanner
                ).await()
                //parse ad result
                adLists.forEachIndexed { index, adList ->

                        if (!adList.adList.isNullOrEmpty() && adList.position == "DiscoveryBanner") {
                            var item = DiscoveryItem()
                            val orig = AdListResKt(adList.adList, adList.position)
                            item.type = 1
                            item.bannerItem = orig
                            // Empty ad lists are skipped; a vertical banner always goes to the
                            // head of the list.
                            items.add(0, item)
                        }
                        if (!adList.adList.isNullOrEmpty() && adList.position == "DiscoveryBannerHorizontal") {

                            var item = DiscoveryItem()
                            val orig = AdListResKt(adList.adList, adList.position)
                            item.type = 11
                            item.bannerItem = orig
                            // If the horizontal banner arrives first it sits at index 1 until the
                            // vertical one is inserted at 0, which pushes it to 2; in the other
                            // order they end at 0 and 1.
                            items.add(1, item)
                        }


                }

            } catch (e: Exception) {
                // A banner failure is logged and the list carries on without banners.
                Logger.e("error=${e}")
            }



            try {

                val pramSetPos: (UrlRequest) -> Unit = PositionAdParamSetter(
                    StringBuilder()
                        .append("DiscoveryPosition5")
                        .append(",")
                        .append("DiscoveryPosition10")
                        .append(",")
                        .append("DiscoveryPosition15")
                )
                // The result index, not the position string, decides which slot each ad takes
                // below.
                val jlist = Get<List<AdListResKt>>(
                    "https://ad-backend.example/streamAd/ad/getAd",
                    block = pramSetPos
                ).await()
                //parse ad result
                jlist.forEachIndexed { indexs, adList ->


                        if (!adList.adList.isNullOrEmpty()) {


                            var item = DiscoveryItem()

                            item.type = 2
                            // adList[0] and adImageList[0] throw when empty; the catch logs and
                            // the ads after it in the loop are skipped.
                            item.newCoverimg =
                                adList.adList[0].adImageList[0]

                            item.url = adList.adList[0].linkUrl


                            item.title = adList.adList[0].name
                            item.adRequestId = adList.adList[0].requestId
                            // coverType 1 gives a tall 3:4 tile, any other value 3:2.
                            if (adList.adList[0].extraInfo.coverType == 1) {
                                item.ratio = "3:4"
                            } else {
                                item.ratio = "3:2"
                            }

                            // each ad goes into a fixed slot of the feed
                            var cutindex = 5
                            // Indexes are 0-based: 4, 9 and 14 are the 5th, 10th and 15th entries,
                            // matching adPosition. Inserting in result order counts earlier tiles,
                            // so with all three present they land exactly at entries 5, 10 and 15.
                            // A fourth result goes to index 5, its adPosition unchanged.
                            when (indexs) {
                                0 -> {
                                    item.adPosition = 5
                                    cutindex = 4
                                }
                                1 -> {
                                    cutindex = 9
                                    item.adPosition = 10
                                }
                                2 -> {
                                    cutindex = 14
                                    item.adPosition = 15
                                }
                            }


                            // add throws IndexOutOfBoundsException when items holds fewer than
                            // cutindex entries; a merged list of 8 takes the first tile at 4 but
                            // not the second at 9, and the catch logs it and skips the rest.
                            items.add(cutindex, item)


                        }

                    }

            } catch (e: Exception) {
                // Logs the failure; tiles already inserted stay in items.
                Logger.e("error=${e}")
            }
            // The merged list, ads included, is measured against pageSize in handleRecommendList,
            // so banners and tiles count toward a full page.
            handleRecommendList(items)

        }
    }
}
