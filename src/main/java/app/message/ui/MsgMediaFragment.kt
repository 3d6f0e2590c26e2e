/*
 * Shows the message list for one message type, whose id comes from the fragment arguments.
 * Refresh, load-more and the lazy first-visible resume each call getData, which requests one page
 * using the base class's current pageNum and pageSize. Page 1 replaces the adapter's list, and
 * later pages append to it. Tapping a row opens its message page; for an unread row it also
 * updates the host activity's tab count once and marks the row read. Page analytics start on
 * resume and end on pause.
 */
package app.message.ui

import app.adapter.MessageAdapter
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.news.list.BaseRecyclerFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.drake.net.Get
import com.drake.net.utils.catch
import com.drake.net.utils.scopeNetLife
import com.quick.qt.analytics.QtTrackAgent
import com.dravator.basic.dao.model.response.msg.MessageData
import com.dravator.basic.dao.model.response.msg.MessageItem
import com.dravator.basic.main.activity.MsgNoticeActivity
import com.dravator.xinhuasdk.databinding.FragmentBaseRecyclerViewBinding
import util.MessageHelper
import app.tracking.TrackEvents
import com.chad.library.adapter.base.BaseQuickAdapter
import java.util.HashMap

/**
 * @Description: 媒体号消息
 */
@Route(path = "/main/MsgMediaFragment")
class MsgMediaFragment : BaseRecyclerFragment<FragmentBaseRecyclerViewBinding>() {
    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *> {
        return MessageAdapter()
    }

    override fun getDividerItemDecoration(): RecyclerView.ItemDecoration? {
        return null
    }

    /**
     * Read once, on first access. It is null when the fragment has no arguments, and 0 when the
     * key is absent.
     */
    private val messageTypeIdLazy: Int? by lazy {
        arguments?.getInt("messageTypeId")
    }
    val messageTypeId get() = messageTypeIdLazy

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position] as MessageItem
            MessageHelper.openMessagePage(item.url, item.id, item.isPublic)
            TrackEvents.trackMsgCentreMediaClick(context, item.title)
            // Read rows stop here, so a row reaches the tab-count update only on its first tap.
            if (item.isRead == 1) {
                return@setOnItemClickListener
            }
            (activity as MsgNoticeActivity).changeTabReadCount(messageTypeId!!)
            item.isRead = 1
            adapter.notifyItemChanged(position)
        }
    }


    fun getData() {

        scopeNetLife {
            val messageData = Get<MessageData>("/message_notify/message/listMessageByType") {
                param("pageNum", pageNum)
                param("pageSize", pageSize)
                param("messageTypeId", messageTypeId)
            }.await()
            recyclerView.visibility = View.VISIBLE
            emptyLoad.hide()
            // Only page 1 can show the empty state; an empty later page just appends nothing.
            if (pageNum == 1) {
                adapter.setList(messageData.list)
                if (messageData.list.isEmpty()) {
                    emptyLoad.showEmpty()
                }
            } else {
                adapter.addData(messageData.list)
            }
            // Called on success and again in catch, so the refresh or load-more indicator ends
            // either way.
            finishRefreshLayout()
        }.catch {
            finishRefreshLayout()
        }
    }

    override fun onLoadMore(refreshlayout: RefreshLayout) {
        super.onLoadMore(refreshlayout)
        getData()
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        super.onRefresh(refreshlayout)
        getData()
    }

    override fun onLazyLoadResume() {
        super.onLazyLoadResume()
        getData()
    }

    override fun onResume() {
        super.onResume()
        QtTrackAgent.onPageStart("message_centre_page")
        val props = HashMap<String, Any>()
        props["module_name"] = "媒体号消息"
        QtTrackAgent.setPageProperty(context, "message_centre_page", props)
    }

    override fun onPause() {
        super.onPause()
        // Ends the page started in onResume under the same name.
        QtTrackAgent.onPageEnd("message_centre_page")
    }
}
