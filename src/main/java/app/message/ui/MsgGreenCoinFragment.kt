/*
 * Lists the messages of one type, chosen by the messageTypeId argument, and marks them read when
 * tapped. getData runs on first lazy show, on pull-to-refresh and on load-more. It fetches one
 * page using the inherited pageNum and pageSize, replaces the rows on page 1 and appends them
 * otherwise. A tap opens the message and, for an unread item inside one of three host activities,
 * updates that activity's tab count and redraws the row. onResume and onPause bracket the
 * analytics page span.
 */
package app.message.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter.MessageAdapter
import app.news.list.BaseRecyclerFragment
import app.util.BusinessApi
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.drake.net.Get
import com.drake.net.utils.finally
import com.drake.net.utils.scopeNetLife
import com.quick.qt.analytics.QtTrackAgent
import com.dravator.basic.dao.model.response.msg.MessageData
import com.dravator.basic.dao.model.response.msg.MessageItem
import com.dravator.basic.main.R
import com.dravator.basic.main.activity.MsgActionActivity
import com.dravator.basic.main.activity.MsgKefuActivity
import com.dravator.basic.main.activity.MsgNoticeActivity
import com.dravator.xinhuasdk.databinding.FragmentBaseRecyclerViewBinding
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter

@Route(path = "/main/MsgGreenCoinFragment")
class MsgGreenCoinFragment : BaseRecyclerFragment<FragmentBaseRecyclerViewBinding>() {
    /**
     * Read once, on first access; it is null when the fragment has no arguments and 0 when the key
     * is absent, because Bundle.getInt defaults to 0.
     */
    private val messageTypeLazy: Int? by lazy { arguments?.getInt("messageTypeId") }
    val messageTypeId: Int? get() = messageTypeLazy

    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *> {
        return MessageAdapter()
    }

    override fun getDividerItemDecoration(): RecyclerView.ItemDecoration? {
        return HorizontalDividerItemDecoration.Builder(context).sizeResId(R.dimen.dimen0_5)
            .drawable(R.color.theme_small_bg_color)
            .marginResId(R.dimen.dimen16)
            .build()
    }

    override fun initWidget(bundle: Bundle?) {
        super.initWidget(bundle)
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position] as MessageItem
            // The message opens before the read check, so already-read items still open on tap.
            BusinessApi.instance
                .openMessagePage(item.url, item.id, item.isPublic)
            // Items already read skip the count update, so each item changes its tab count at most
            // once from here.
            if (item.isRead == 1) return@setOnItemClickListener
            // Under any other host activity the tap only opens the message; the item stays unread
            // locally.
            when (val activity = activity) {
                is MsgKefuActivity -> {
                    activity.changeTabReadCount(messageTypeId!!)
                    // The flag is set locally and only this row is redrawn, so the list shows it
                    // as read without a refetch.
                    item.isRead = 1
                    adapter.notifyItemChanged(position)
                }
                is MsgActionActivity -> {
                    activity.changeTabReadCount(messageTypeId!!)
                    item.isRead = 1
                    adapter.notifyItemChanged(position)
                }
                is MsgNoticeActivity -> {
                    activity.changeTabReadCount(messageTypeId!!)
                    item.isRead = 1
                    adapter.notifyItemChanged(position)
                }
            }
        }
    }

    override fun onLazyLoadResume() {
        super.onLazyLoadResume()
        getData()
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        super.onRefresh(refreshlayout)
        getData()
    }

    override fun onLoadMore(refreshlayout: RefreshLayout) {
        super.onLoadMore(refreshlayout)
        getData()
    }

    fun getData() {
        scopeNetLife {
            var data = Get<MessageData>("/message_notify/message/listMessageByType") {
                param("pageNum", pageNum)
                param("pageSize", pageSize)
                param("messageTypeId", messageTypeId)
            }.await()
            // Shows the list and hides the empty view before the page is checked, clearing any
            // empty state left by an earlier load.
            recyclerView.visibility = View.VISIBLE
            emptyLoad.hide()
            if (pageNum == 1) {
                adapter.setList(data.list)
                // Only an empty first page shows the empty state; an empty later page leaves the
                // existing rows unchanged.
                if (data.list.isEmpty()) {
                    emptyLoad.showEmpty()
                }
            } else {
                adapter.addData(data.list)
            }
        }.finally {
            finishRefreshLayout()
        }
    }

    override fun onPause() {
        super.onPause()
        QtTrackAgent.onPageEnd("message_centre_page")
    }

    override fun onResume() {
        super.onResume()
        // A page property is set on every resume, so each visit carries the module name.
        QtTrackAgent.onPageStart("message_centre_page")
        val property_map: HashMap<String, Any> = HashMap()
        property_map.put("module_name", "绿币提现")
        QtTrackAgent.setPageProperty(context, "message_centre_page", property_map)
    }
}
