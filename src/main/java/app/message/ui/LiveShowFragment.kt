package app.message.ui

import android.os.Bundle
import android.view.View
import app.news.list.NewsListFragment
import com.blankj.utilcode.util.SizeUtils
import com.umeng.socialize.utils.ContextUtil
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.dao.model.events.ServerRefreshEvent
import com.dravator.basic.dao.model.response.news.ActivityItem
import com.dravator.basic.main.R
import org.greenrobot.eventbus.ThreadMode
import app.util2.ViewUtils
import app.bridge.WebNavigator
import org.greenrobot.eventbus.Subscribe
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 描述：直播活动列表
 */
class LiveShowFragment : NewsListFragment() {

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        refreshLayout.setEnableRefresh(false)
        // Horizontal spacing of 8 converted by SizeUtils.dp2px, none vertical.
        ViewUtils.setPadding(recyclerView, SizeUtils.dp2px(8f), 0, SizeUtils.dp2px(8f), 0)
    }

    override fun getRecyclerAdapter(): BaseQuickAdapter<ActivityItem, BaseViewHolderKt> {
        return LiveShowAdapter()
    }

    override fun isEventBus(): Boolean {
        val parentFragment = parentFragment
        // Parent is matched by simple class name, so renaming that class or having no parent turns
        // events off.
        return "HomeServerFragment" == parentFragment?.javaClass?.simpleName
    }

    /**
     * Refreshes directly instead of calling super.
     */
    override fun onLazyLoadResume() {
        showLoading()
        onRefresh(refreshLayout)
    }

    /**
     * Left empty so this list sends no request through this hook.
     */
    override fun requestNewsList() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun serverUpdate(event: ServerRefreshEvent) {
        // Events arriving before the first lazy load are ignored.
        if (isResumeLoaded) {
            onRefresh(refreshLayout)
        }
    }

    class LiveShowAdapter : BaseQuickAdapter<ActivityItem, BaseViewHolderKt>(R.layout.item_news_live_show) {
        override fun convert(holder: BaseViewHolderKt, item: ActivityItem) {
            val clickListener = View.OnClickListener { openLiveLink(item, it) }
            holder.itemView.setOnClickListener(clickListener)
        }

        companion object {
            private fun openLiveLink(item: ActivityItem, view: View) {
                val context = ContextUtil.getContext()
                WebNavigator.open(context!!, "", item.linkUrl, "", null)
            }
        }
    }
}
