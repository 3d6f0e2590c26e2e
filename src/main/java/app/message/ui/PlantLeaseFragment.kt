/*
 * Shows plant lease listings fetched page by page from a lease endpoint. Each row gets a cover
 * image, price, area and selling-point labels, and a tap opens the item's detail page. It builds
 * on NewsListFragment, which supplies pageNum, pageSize, the adapter and the refresh layout. The
 * first load starts in onLazyLoadResume. A ServerRefreshEvent reloads the list only after that
 * first load. Scroll changes on the list are posted through FloatViewScrollListener.
 */
package app.message.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import app.bridge.WebNavigator
import app.news.list.NewsListFragment
import app.util2.setSpacing
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.drake.net.Get
import com.drake.net.utils.catch
import com.drake.net.utils.scopeLife
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.dao.model.events.ServerRefreshEvent
import com.dravator.basic.dao.model.response.news.IeaseItem
import com.dravator.basic.dao.model.response.news.LeaseListItemList
import com.dravator.basic.main.R
import org.greenrobot.eventbus.Subscribe
import com.chad.library.adapter.base.BaseQuickAdapter
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/main/PlantLeaseFragment")
class PlantLeaseFragment : NewsListFragment() {



    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *> = PlantLeaseAdapter()
    override fun initWidget(mActivity: Bundle?) {
        super.initWidget(mActivity)
        // The pull gesture is off, so loading starts only when onLazyLoadResume or serverUpdate
        // calls onRefresh directly.
        refreshLayout.setEnableRefresh(false)

        recyclerView.setSpacing(SizeUtils.dp2px(8.0f), 0, SizeUtils.dp2px(8.0f), 0)

        recyclerView.addOnScrollListener(FloatViewScrollListener())
    }


    /**
     * Returns true only when the parent fragment's class simple name is HomeServerFragment; with
     * no parent fragment, the comparison with null gives false.
     */
    override fun isEventBus() = "HomeServerFragment" == parentFragment?.javaClass?.simpleName

    override fun onLazyLoadResume() {
        showLoading()
        onRefresh(refreshLayout)
    }




    // Whole values are shown without the fractional part.
    fun Double.formatNumber(): String {
        // toInt truncates, so 120.0 becomes 120, compares equal and yields "120", while 120.5
        // becomes 120, differs and yields "120.5".
        val intValue = this.toInt()
        return if (this == intValue.toDouble()) {
            "$intValue"
        } else {
            "$this"
        }
    }

    fun String.splitSellingPoints(): List<String> {
        // Pieces are trimmed but not filtered: "a; b" gives ["a", "b"], and "a;" gives ["a", ""],
        // which shows an empty label.
        return this.split(";").map { it.trim() }
    }

    inner class PlantStrAdapter: BaseQuickAdapter<String, BaseViewHolderKt>(R.layout.item_plant_str){
        override fun convert(holder: BaseViewHolderKt, item: String) {
            holder.setText(R.id.tv_label, item)
        }
    }
    inner class PlantLeaseAdapter:
        BaseQuickAdapter<IeaseItem, BaseViewHolderKt>(R.layout.item_plant_lease) {
        override fun convert(holder: BaseViewHolderKt, item: IeaseItem) {



           val iv_img =  holder.getView<ImageView>(R.id.iv_img)

            Glide.with(context)
                .load(item.coverUrl)
                .placeholder(R.drawable.vc_default_image_1_1)
                .into(iv_img)


            holder.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_price,item.price.formatNumber())
                .setText(R.id.factoryArea,item.factoryArea.formatNumber()+"㎡")

            val recyclerView = holder.getView<androidx.recyclerview.widget.RecyclerView>(R.id.recycler)
            // Holders are recycled, so each bind sets the visibility explicitly; the GONE branch
            // stops a reused row from showing a previous item's labels.
            if (item.sellingPoint.isNotEmpty()){
                recyclerView.visibility = View.VISIBLE
                val plantStrAdapter = PlantStrAdapter()
                recyclerView.adapter = plantStrAdapter
                plantStrAdapter.setList(item.sellingPoint.splitSellingPoints())

            }else{
                recyclerView.visibility = View.GONE

            }

            // The listener is set again on every bind so that a tap opens the detailUrl of the
            // item now bound.
            holder.itemView.setOnClickListener {
                // 启动详情页面
                WebNavigator.openWebPage(getContext(), "", item.detailUrl, "", null)
            }
        }
    }
    override fun requestNewsList() {
        try {

        scopeLife {
            val result = Get<LeaseListItemList>("https://backend-api.example/factorylease/lease/leaseListNoAuth") {
                param("page", pageNum)
                param("pageSize", pageSize)
            }.await()


            // Page 1 replaces the whole list; any later page is appended after the rows already
            // loaded.
            if (pageNum == 1) {
                adapter.setList(result.list)
            } else {
                adapter.addData(result.list)
            }
            hideEmptyLayout()
            finishRefreshLayout()

        }.catch {
            // The loading view of the first load gives way to the error view, whose tap loads again.
            viewBinding.emptyView.setErrorType(EmptyLayout.NETWORK_ERROR)
            // The refresh layout is finished on failure too, so its loading state does not stay
            // on.
            finishRefreshLayout()
        }

        } catch (e: Exception) {
            // If launching the scope throws, the exception is dropped and the function just
            // returns.
            return

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun serverUpdate(event: ServerRefreshEvent) {
        // isResumeLoaded stops an event that arrives before the first lazy load from starting a
        // load early.
        if (isResumeLoaded) {
            onRefresh(refreshLayout)
        }
    }

}
