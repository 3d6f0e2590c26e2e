/*
 * Shows one message type as a paged list and reloads it on pull-to-refresh, load-more and lazy
 * resume. Each load calls fetchMessageList with paging and type parameters. The first page
 * replaces the adapter data and shows the empty view when the list is empty, while later pages
 * append. Tapping an item opens it, and if it was unread, the host activity's tab count is updated
 * and the row is redrawn as read. Page analytics start on resume and end on pause.
 */
package app.message.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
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
import app.adapter.MessageAdapter
import app.news.list.BaseRecyclerFragment
import util.MessageHelper.MessageReader
import com.drake.net.request.UrlRequest
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

/**
 * The type id and name come from the fragment arguments and are assumed present when the page
 * resumes or a row is tapped.
 */
@Route(path = "/main/MsgNewsPushFragment")
class MsgNewsPushFragment : BaseRecyclerFragment<FragmentBaseRecyclerViewBinding?>() {
    /**
     * Null only when there are no arguments; a missing key with arguments present yields 0.
     */
    val messageTypeId: Int? by lazy { arguments?.getInt("messageTypeId") }

    val messageTypeName: String? by lazy { arguments?.getString("messageTypeName") }

    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *> {
        return MessageAdapter()
    }

    override fun getDividerItemDecoration(): RecyclerView.ItemDecoration? {
        return HorizontalDividerItemDecoration.Builder(context)
            .sizeResId(R.dimen.dimen0_5)
            .drawable(R.color.theme_small_bg_color)
            .marginResId(R.dimen.dimen16)
            .build()
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        adapter.setOnItemClickListener { adapter, view, position -> onItemClick9(adapter, view, position) }
    }

    override fun onRefresh(refreshlayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        super.onRefresh(refreshlayout)
        getData()
    }

    override fun onLoadMore(refreshlayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        super.onLoadMore(refreshlayout)
        getData()
    }

    override fun onLazyLoadResume() {
        super.onLazyLoadResume()
        getData()
    }

    fun getData() {
        scopeNetLife {
            // The request runs on the IO dispatcher and is awaited here
            val messageData: MessageData = com.drake.net.internal.NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
                fetchMessageList("/message_notify/message/listMessageByType", null, GetParamsInitializer())
            }).await()
            recyclerView.setVisibility(View.VISIBLE)
            emptyLoad.hide()
            // pageNum, from the base fragment, being 1 means a fresh load, so the data is replaced
            // instead of appended.
            if (pageNum == 1) {
                adapter.setList(messageData.list)
                if (messageData.list.isEmpty())
                    emptyLoad.showEmpty()
            } else {
                adapter.addData(messageData.list)
            }
            finishRefreshLayout()
        }.catch {
            finishRefreshLayout()
        }
    }

    override fun onResume() {
        super.onResume()
        QtTrackAgent.onPageStart("message_centre_page")
        val map: MutableMap<String, Any?> = HashMap()
        // Throws if the fragment was created without a messageTypeName argument.
        map["module_name"] = messageTypeName!!
        QtTrackAgent.setPageProperty(context, "message_centre_page", map)
    }

    override fun onPause() {
        super.onPause()
        QtTrackAgent.onPageEnd("message_centre_page")
    }

    private fun onItemClick9(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads the item from the fragment's own adapter rather than the click parameter, then
        // casts it to MessageItem.
        val messageItem: MessageItem = this.adapter.data.get(position) as MessageItem
        MessageReader.openMessage(messageItem.url, messageItem.id, messageItem.isPublic)

        // A message whose isRead is already 1 is opened but changes no counts.
        if (messageItem.isRead == 1) {
            return
        }

        // The three host activities are handled the same way; with any other host the item stays
        // unread and is not redrawn.
        when (activity) {
            is MsgKefuActivity -> {
                val action: MsgKefuActivity = activity as MsgKefuActivity
                action.changeTabReadCount(messageTypeId!!)
                messageItem.isRead = 1
                this.adapter.notifyItemChanged(position)
            }
            is MsgActionActivity -> {
                val action: MsgActionActivity = activity as MsgActionActivity
                action.changeTabReadCount(messageTypeId!!)
                messageItem.isRead = 1
                this.adapter.notifyItemChanged(position)
            }
            is MsgNoticeActivity ->{
                val action: MsgNoticeActivity = activity as MsgNoticeActivity
                action.changeTabReadCount(messageTypeId!!)
                messageItem.isRead = 1
                this.adapter.notifyItemChanged(position)
            }
        }
    }

    // Adds the paging and message type query parameters to the list request
    private inner class GetParamsInitializer : (UrlRequest) -> Unit {
        /**
         * The parameters are read when fetchMessageList invokes the block, so they reflect pageNum
         * at that moment.
         */
        override fun invoke(it: UrlRequest) = addGetParams(it)

        private fun addGetParams(request: UrlRequest) {
            request.param("pageNum", pageNum)
            request.param("pageSize", pageSize)
            request.param("messageTypeId", messageTypeId)
        }
    }
}
