/*
 * Shows a paged list of update-notice messages for one message type, fetched from the server on
 * lazy load, pull-to-refresh and load-more, all through getData. The shared pageNum from the base
 * fragment decides whether a response replaces or extends the adapter's list. Tapping an item
 * opens its page and, if unread, marks it read and tells the hosting message activity to update
 * its tab count. Page start and end analytics events are paired across onResume and onPause.
 */
package app.message.ui

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.adapter.NewsMessageAdapter
import app.news.list.BaseRecyclerFragment
import app.util.BusinessApi
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.drake.net.Get
import com.drake.net.utils.catch
import com.drake.net.utils.scopeNetLife
import com.quick.qt.analytics.QtTrackAgent
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.dravator.basic.dao.model.response.msg.MessageData
import com.dravator.basic.dao.model.response.msg.MessageItem
import com.dravator.basic.main.R
import com.dravator.basic.main.activity.MsgActionActivity
import com.dravator.basic.main.activity.MsgKefuActivity
import com.dravator.basic.main.activity.MsgNoticeActivity
import com.dravator.xinhuasdk.databinding.FragmentBaseRecyclerViewBinding
import java.util.HashMap

/**
 * 消息更新通知列表
 */
@Route(path = "/main/MsgUpdateFragment")
class MsgUpdateFragment : BaseRecyclerFragment<FragmentBaseRecyclerViewBinding>() {
    /**
     * Null when the fragment has no arguments; the click handler dereferences it with !!, so hosts
     * that mark items read must supply it.
     */
    private val messageTypeId by lazy {
        arguments?.getInt("messageTypeId")
    }

    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *> {
        return NewsMessageAdapter(1)
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        rootView.background = ContextCompat.getDrawable(context, R.color.color_f5f6f8)
        // The message page opens for every tap, read or not; the read-state update below only runs
        // under one of the three listed host activities, and any other host leaves isRead
        // untouched.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position] as MessageItem
            BusinessApi.instance.openMessagePage(item.url, item.id, item.isPublic)
            // Already-read items stop here so the tab count is not decremented twice.
            if (item.isRead == 1) return@setOnItemClickListener
            val currentActivity = activity
            if (currentActivity is MsgKefuActivity) {
                currentActivity.changeTabReadCount(messageTypeId!!)
                item.isRead = 1
                adapter.notifyItemChanged(position)
            } else if (currentActivity is MsgActionActivity) {
                currentActivity.changeTabReadCount(messageTypeId!!)
                item.isRead = 1
                adapter.notifyItemChanged(position)
            } else if (currentActivity is MsgNoticeActivity) {
                currentActivity.changeTabReadCount(messageTypeId!!)
                item.isRead = 1
                adapter.notifyItemChanged(position)
            }
        }
    }

    override fun getDividerItemDecoration(): RecyclerView.ItemDecoration? {
        return null
    }

    override fun onLazyLoadResume() {
        super.onLazyLoadResume()
        // The loading view stays until getData hides it on success or failure.
        emptyLoad.showLoading()
        getData()
    }

    override fun onLoadMore(refreshlayout: RefreshLayout) {
        // The super call runs before getData, which reads pageNum for the request.
        super.onLoadMore(refreshlayout)
        getData()
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        super.onRefresh(refreshlayout)
        getData()
    }

    fun getData() {
        scopeNetLife {
            val messages = Get<MessageData>("/message_notify/message/listMessageByType", null) {
                param("pageNum", pageNum) // 添加参数
                param("pageSize", pageSize) // 添加参数
                param("messageTypeId", messageTypeId) // 添加参数
            }.await()
            recyclerView.visibility = View.VISIBLE
            emptyLoad.hide()
            // Page 1 replaces the whole list, so an empty first page shows the empty state; later
            // pages append, and an empty one adds nothing.
            if (pageNum == 1) {
                adapter.setList(messages.list)
                if (messages.list.isEmpty()) {
                    emptyLoad.showEmpty()
                }
            } else {
                adapter.addData(messages.list)
            }
            finishRefreshLayout()
        }.catch {
            // A failed request keeps the current list and only clears the loading and refresh
            // indicators.
            emptyLoad.hide()
            finishRefreshLayout()
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPageEnd in onPause so each visible period is tracked once.
        QtTrackAgent.onPageStart("message_centre_page")
        val map: MutableMap<String?, Any?> = HashMap()
        map["module_name"] = "更新公告"
        QtTrackAgent.setPageProperty(context, "message_centre_page", map)
    }

    override fun onPause() {
        super.onPause()
        QtTrackAgent.onPageEnd("message_centre_page")
    }

}
