/*
 * Shows a paged list of subscription messages for one message type, fetched from a listing
 * endpoint and drawn by the nested adapter. The page number, page size, adapter, loading/empty
 * view and refresh layout come from the base fragment. The first lazy resume, pull-to-refresh and
 * load-more all call getData, which replaces the list on page 1 and appends on later pages.
 * Tapping a message opens it and, only while it is unread, updates the hosting activity's tab
 * count and redraws the row as read.
 */
package app.message.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import app.news.list.BaseRecyclerFragment
import util.MessageHelper
import app.util2.ImageLoader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drake.net.Get
import com.drake.net.utils.catch
import com.drake.net.utils.scopeNetLife
import com.quick.qt.analytics.QtTrackAgent
import com.dravator.basic.dao.model.response.msg.MessageData
import com.dravator.basic.dao.model.response.msg.MessageItem
import com.dravator.basic.main.R
import com.dravator.basic.main.activity.MsgActionActivity
import com.dravator.xinhuasdk.databinding.FragmentBaseRecyclerViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import java.util.HashMap

@Route(path = "/main/MsgSubscribeFragment")
class MsgSubscribeFragment : BaseRecyclerFragment<FragmentBaseRecyclerViewBinding>() {

    /**
     * Null when the fragment has no arguments; getInt gives 0 if the key is absent. The value is
     * sent as a request parameter and force-unwrapped on click, so callers must set it.
     */
    private val messageTypeId by lazy { arguments?.getInt("messageTypeId") }

    override fun getDividerItemDecoration() = com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(context)
        .sizeResId(R.dimen.dimen0_5)
        .drawable(R.color.theme_small_bg_color)
        .marginResId(R.dimen.dimen76, R.dimen.dimen16)
        .build()

    override fun getRecyclerAdapter() = MsgSubscribeAdapter()

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position] as MessageItem
            MessageHelper.MessageReader.openMessagePage(item.url, item.id, item.isPublic)
            // Already-read items stop here, so each item lowers the tab count at most once.
            if (item.isRead == 1) return@setOnItemClickListener
            (activity as MsgActionActivity).changeTabReadCount(messageTypeId!!)
            // Updating the item locally and notifying just this row lets convert hide the unread
            // marker without a reload.
            item.isRead = 1
            adapter.notifyItemChanged(position)
        }
    }

    override fun onLazyLoadResume() {
        super.onLazyLoadResume()
        emptyLoad.showLoading()
        getData()
    }

    override fun onResume() {
        super.onResume()
        QtTrackAgent.onPageStart("message_centre_page")
        val map: MutableMap<String, Any> = HashMap()
        map["module_name"] = "订阅"
        QtTrackAgent.setPageProperty(context, "message_centre_page", map)
    }

    override fun onPause() {
        super.onPause()
        QtTrackAgent.onPageEnd("message_centre_page")
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        getData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        super.onLoadMore(refreshLayout)
        getData()
    }

    /** Loads the current page of subscription messages into the list. */
    fun getData() {
        scopeNetLife {
            val data = Get<MessageData>("/message_notify/message/listMessageByType") {
                param("pageNum", pageNum)
                param("pageSize", pageSize)
                param("messageTypeId", messageTypeId)
            }.await()
            recyclerView.visibility = View.VISIBLE
            emptyLoad.hide()
            // Page 1 covers the first load and refresh, so the whole list is replaced. An empty
            // first page re-shows the empty state right after the hide above.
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
            recyclerView.visibility = View.VISIBLE
            emptyLoad.hide()
            finishRefreshLayout()
        }
    }


    class MsgSubscribeAdapter :
        BaseQuickAdapter<MessageItem, BaseViewHolder>(R.layout.item_msg_subscribe) {
        override fun convert(holder: BaseViewHolder, item: MessageItem) {
            holder.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_sub_title, item.subTitle)
                .setText(R.id.tv_content, item.content)
                .setText(R.id.tv_date, item.messageDate)

            val ivAvatar = holder.getView<ImageView>(R.id.iv_avatar)
            val ivBg = holder.getView<ImageView>(R.id.iv_bg)
            ImageLoader.loadImage(ImageLoader.MODE_CIRCLE, context, ivAvatar, item.avatar, R.drawable.ic_user_default_hz, R.drawable.ic_user_default_hz)
            Glide.with(context).load(item.img).into(ivBg)
            // The unread marker shows only when isRead is exactly 0.
            holder.setVisible(R.id.read_view, item.isRead == 0)
        }
    }
}
