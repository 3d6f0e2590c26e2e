package app.message.ui

import android.os.Bundle
import android.view.View
import app.news.list.NewsListFragment
import com.blankj.utilcode.util.p1_2
import com.umeng.socialize.utils.ContextUtil
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.dao.model.events.ServerRefreshEvent
import com.dravator.basic.dao.model.response.news.ActivityItem
import com.dravator.basic.main.R
import org.greenrobot.eventbus.ThreadMode
import util.ViewUtil
import app.bridge.WebNavigator
import x60.m_2 as Subscribe
import z3.r_2 as BaseQuickAdapter

/**
 * 描述：直播活动列表
 */
class LiveShowFragment : NewsListFragment() {

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        refreshLayout.n0(false)
        // Horizontal spacing of 8 converted by p1_2.b, none vertical.
        ViewUtil.setSpacing(recyclerView, p1_2.b(8f), 0, p1_2.b(8f), 0)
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
        override fun F(holder: BaseViewHolderKt, item: ActivityItem) {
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
