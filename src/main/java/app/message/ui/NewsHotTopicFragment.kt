/*
 * Shows a single list of hot topics inside the shared news-list screen, reusing the base
 * fragment's refresh layout, recycler view, paging counters and empty view. A lazy resume or a
 * ServerRefreshEvent calls onRefresh on the refresh layout. requestNewsList fetches one page in a
 * network coroutine, using the base's pageNum and pageSize. It then replaces or appends the
 * adapter data and clears the empty view. HotTopicAdapter binds each topic's logo, icon, title and
 * browse count, and opens the topic url when a row is tapped.
 */
package app.message.ui

import android.os.Bundle
import android.widget.ImageView
import app.news.list.NewsListFragment
import app.bridge.WebNavigator
import app.util2.ViewUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.drake.net.Get
import com.drake.net.utils.catch
import com.drake.net.utils.scopeNet
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.dao.model.events.ServerRefreshEvent
import com.dravator.basic.dao.model.response.news.HotTopicItem
import com.dravator.basic.dao.model.response.news.HotTopicItemList
import com.dravator.basic.main.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/main/NewsHotTopicFragment")
class NewsHotTopicFragment : NewsListFragment() {

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        // Load-more is switched off, so the list is filled only through refresh.
        refreshLayout.setEnableLoadMore(false)

        // Adds 8dp of padding on the left and right and none on the top or bottom, converted to
        // pixels for the screen density.
        ViewUtils.setPadding(recyclerView, SizeUtils.dp2px(8F), 0, SizeUtils.dp2px(8F), 0)
    }

    override fun isEventBus(): Boolean {
        // Compares the parent's simple class name as a string, so this returns true only when the
        // direct parent has that exact simple name; a missing parent gives false through the safe
        // calls.
        return parentFragment?.javaClass?.simpleName == "HomeServerFragment"
    }

    override fun onLazyLoadResume() {
        // The loading state is shown first so the view is not blank while the first request is in
        // flight.
        showLoading()
        onRefresh(refreshLayout)
    }

    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *> {
        return HotTopicAdapter()
    }

    override fun requestNewsList() {
        try {
            scopeNet {
                val result = Get<HotTopicItemList>("https://backend-api.news.example/race_to_top/newPersonalWorksInfo/listServerAdminTopic") {
                    param("pageNum", pageNum)
                    param("pageSize", pageSize)
                }.await()
                // Page 1 replaces the whole list, so a refresh drops stale rows; any other page
                // number appends to what is already shown.
                if (pageNum == 1) {
                    adapter.setList(result.list)
                } else {
                    adapter.addData(result.list)
                }
                hideEmptyLayout()
                finishRefreshLayout()
            }.catch {
                viewBinding.emptyView.setErrorType(EmptyLayout.NETWORK_ERROR)
                finishRefreshLayout()
            }
        } catch (e: Exception) {
            // 请求异常时忽略
        }
    }


    inner class HotTopicAdapter :
        BaseQuickAdapter<HotTopicItem, BaseViewHolderKt>(R.layout.item_news_hot_topic) {
        override fun convert(holder: BaseViewHolderKt, item: HotTopicItem) {
            val ivLogo = holder.getView<ImageView>(R.id.iv_logo)
            Glide.with(context).load(item.logo).into(ivLogo)

            val ivIcon = holder.getView<ImageView>(R.id.iv_icon)
            // When the item has no icon, the pending Glide load is cleared and the drawable is
            // reset, because the holder is recycled and would otherwise keep the previous item's
            // icon.
            if (item.iconImg.isNotEmpty()) {
                Glide.with(context).load(item.iconImg).into(ivIcon)
            } else {
                Glide.with(context).clear(ivIcon)
                ivIcon.setImageDrawable(null)
            }
            holder.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_browse_num, "关注度：${item.browseNum}")

            holder.itemView.setOnClickListener {
                // Uses the fragment's own context, which is null once the fragment is detached;
                // the other arguments are empty strings and null.
                WebNavigator.openUrl(this@NewsHotTopicFragment.context, "", item.url, "", null)
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun serverUpdate(event: ServerRefreshEvent) {
        // Refreshes only when isResumeLoaded() is true, so an event that arrives before the first
        // lazy load does not start an extra request.
        if (isResumeLoaded()) {
            onRefresh(refreshLayout)
        }
    }

}
