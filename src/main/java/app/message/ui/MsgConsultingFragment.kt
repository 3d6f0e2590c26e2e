/*
 * Shows a paged list of messages of one type and marks a message read when it is tapped. The
 * fragment arguments give the type id and name. The id is sent with every request and is passed to
 * the hosting activity's tab count. The name is sent to page analytics in onResume. getData runs
 * on the first lazy resume, on refresh and on load-more, using the base class's pageNum and
 * pageSize; page 1 replaces the list and later pages are appended.
 */
package app.message.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.news.list.BaseRecyclerFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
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

@Route(path = "/main/MsgConsultingFragment")
class MsgConsultingFragment : BaseRecyclerFragment<FragmentBaseRecyclerViewBinding>() {
    /**
     * This is null only when the fragment has no arguments. If the key is missing, Bundle.getInt
     * gives 0, and that 0 is sent as the type id.
     */
    private val messageTypeId by lazy { arguments?.getInt("messageTypeId") }
    private val messageTypeName by lazy { arguments?.getString("messageTypeName") }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        adapter.setOnItemClickListener { _, _, p ->
            val messageItem = adapter.data[p] as MessageItem
            MessageHelper.MessageReader.openMessage(
                messageItem.url,
                messageItem.id,
                messageItem.isPublic
            )
            // A read item still opens, but it leaves the tab counts and the row unchanged.
            if (messageItem.isRead == 1) {
                return@setOnItemClickListener
            }
            // Unread item: mark it read and update the unread count of the hosting activity's tab
            when (activity) {
                is MsgKefuActivity -> {
                    (activity as MsgKefuActivity).changeTabReadCount(messageTypeId!!)
                    // The flag is set after the activity count changes. notifyItemChanged then
                    // rebinds the row, and convert hides the unread dot. If the host is none of
                    // the three activities, the item opens but stays unread in the list.
                    messageItem.isRead = 1
                    adapter.notifyItemChanged(p)
                }

                is MsgActionActivity -> {
                    (activity as MsgActionActivity).changeTabReadCount(messageTypeId!!)
                    messageItem.isRead = 1
                    adapter.notifyItemChanged(p)
                }

                is MsgNoticeActivity -> {
                    (activity as MsgNoticeActivity).changeTabReadCount(messageTypeId!!)
                    messageItem.isRead = 1
                    adapter.notifyItemChanged(p)
                }
            }
        }
    }

    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *> {
        return MessageAdapter()
    }


    override fun getDividerItemDecoration(): RecyclerView.ItemDecoration? {
        // The margins inset the divider from the left and right edges of each row.
        return com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(context)
            .sizeResId(R.dimen.dimen0_5)
            .drawable(R.color.theme_small_bg_color)
            .marginResId(
                R.dimen.dimen76,
                R.dimen.dimen16
            ).build()
    }

    override fun onLazyLoadResume() {
        super.onLazyLoadResume()
        getData()
    }

    override fun onRefresh(refreshlayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        super.onRefresh(refreshlayout)
        getData()
    }

    override fun onLoadMore(refreshlayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        super.onLoadMore(refreshlayout)
        getData()
    }

    override fun onResume() {
        super.onResume()
        // This is paired with onPageEnd in onPause, so a page visit covers each resume-to-pause
        // span.
        QtTrackAgent.onPageStart("message_centre_page")
        val map = HashMap<String, Any>()
        // This throws when the fragment has no arguments or no messageTypeName, because getString
        // then returns null.
        map["module_name"] = messageTypeName!!
        QtTrackAgent.setPageProperty(context,"message_centre_page",map)
    }

    override fun onPause() {
        super.onPause()
        QtTrackAgent.onPageEnd("message_centre_page")
    }

    class MessageAdapter : BaseQuickAdapter<MessageItem, BaseViewHolder>(R.layout.item_msg_consulting) {
        override fun convert(holder: BaseViewHolder, item: MessageItem) {
            val imageView = holder.getView<ImageView>(R.id.iv_img)
            Glide.with(context).load(item.img).circleCrop().into(imageView)
            holder.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_content, item.content)
                .setText(R.id.tv_time, item.messageDate)
            // The unread dot shows only when isRead is exactly 0. Any other value hides it.
            holder.setVisible(R.id.read_view, item.isRead == 0)
        }
    }

    fun getData() {
        scopeNetLife {
            val data = Get<MessageData>("/message_notify/message/listMessageByType") {
                param("pageNum", pageNum)
                param("pageSize", pageSize)
                // The label points to the fragment's property, because the request builder lambda
                // has its own receiver.
                param("messageTypeId", this@MsgConsultingFragment.messageTypeId)
            }.await()
            recyclerView.visibility = View.VISIBLE
            emptyLoad.hide()
            // Page 1 (first load or refresh) replaces the data and shows the empty view when
            // nothing comes back. An empty later page only appends nothing.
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
