/*
 * Shows a paged list of messages for one message type, taken from the fragment arguments
 * "messageTypeId" and "messageTypeName". getData loads on lazy resume, refresh and load-more,
 * using the base class's pageNum and pageSize. The first page replaces the list and later pages
 * append to it. Tapping an item opens it through MessageHelper; if it was unread, the host
 * activity's tab count is updated and the row is marked read. onResume and onPause bracket page
 * tracking under one page name.
 */
package app.message.ui

import app.adapter.NewsMessageAdapter
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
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
import com.dravator.basic.main.R
import com.dravator.basic.main.activity.MsgActionActivity
import com.dravator.basic.main.activity.MsgKefuActivity
import com.dravator.basic.main.activity.MsgNoticeActivity
import com.dravator.xinhuasdk.databinding.FragmentBaseRecyclerViewBinding
import util.MessageHelper

@Route(path = "/main/MsgActionFragment")
class MsgActionFragment : BaseRecyclerFragment<FragmentBaseRecyclerViewBinding>() {

    /**
     * This is null only when the fragment has no arguments, because a Bundle without the key
     * yields 0; the click handler unwraps it with !!, so arguments must be set.
     */
    private val messageTypeId by lazy { arguments?.getInt("messageTypeId") }

    private val messageTypeName by lazy { arguments?.getString("messageTypeName") }


    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        rootView.background = ContextCompat.getDrawable(context, R.color.color_f5f6f8)
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position] as MessageItem
            MessageHelper.MessageReader.openMessage(item.url, item.id, item.isPublic)
            // Items already read stop after opening, so the tab count changes at most once per
            // item.
            if (item.isRead == 1) {
                return@setOnItemClickListener
            }
            when {
                activity is MsgKefuActivity -> {
                    (activity as MsgKefuActivity).changeTabReadCount(messageTypeId!!)
                    // Setting the local flag and redrawing just this row makes a second tap return
                    // early.
                    item.isRead = 1
                    adapter.notifyItemChanged(position)
                }
                activity is MsgActionActivity -> {
                    (activity as MsgActionActivity).changeTabReadCount(messageTypeId!!)
                    item.isRead = 1
                    adapter.notifyItemChanged(position)

                }
                activity is MsgNoticeActivity -> {
                    (activity as MsgNoticeActivity).changeTabReadCount(messageTypeId!!)
                    item.isRead = 1
                    adapter.notifyItemChanged(position)
                }
            }
        }
    }


    override fun getRecyclerAdapter() = NewsMessageAdapter(0)

    override fun onLoadMore(refreshlayout: RefreshLayout) {
        super.onLoadMore(refreshlayout)
        getData()
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        super.onRefresh(refreshlayout)
        getData()
    }

    override fun onResume() {
        super.onResume()
        QtTrackAgent.onPageStart("message_centre_page")
        val map: MutableMap<String, Any> = HashMap()
        // This throws if the fragment was created without "messageTypeName".
        map["module_name"] = messageTypeName!!
        QtTrackAgent.setPageProperty(context, "message_centre_page", map)

    }

    override fun onPause() {
        super.onPause()
        QtTrackAgent.onPageEnd("message_centre_page")
    }


    override fun getDividerItemDecoration(): RecyclerView.ItemDecoration? {
        return null
    }

    override fun onLazyLoadResume() {
        super.onLazyLoadResume()
        getData()
    }

    /**
     *获取数据
     */
    fun getData() {
        scopeNetLife {
            // scopeNetLife ties the request to the fragment's lifecycle, so the rest of this block
            // runs only if the response arrives in time.
            val data = Get<MessageData>("/message_notify/message/listMessageByType") {
                param("pageNum", pageNum)
                param("pageSize", pageSize)
                param("messageTypeId", messageTypeId)
            }.await()
            recyclerView.visibility = View.VISIBLE
            emptyLoad.showContent()
            // With pageNum 1 and an empty list, showEmpty overrides the showContent above; with
            // pageNum 2, the rows are appended.
            if (pageNum == 1) {
                adapter.setList(data.list)
                if (data.list.isEmpty()) {
                    emptyLoad.showEmpty()
                }
            } else {
                adapter.addData(data.list)
            }
            finishRefreshLayout()
        }.catch {
            finishRefreshLayout()
        }
    }

}
