/*
 * Shows one type of message notification as a paged list and lets the user open each one. getData
 * fetches a page for messageTypeId and, depending on pageNum, either replaces the adapter's list
 * or appends to it. Clicking an unread row opens it, marks it read on the spot and tells the
 * hosting MsgActionActivity to update its tab count. Page tracking starts in onResume and ends in
 * onPause.
 */
package app.message.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.news.list.BaseRecyclerFragment
import app.util.BusinessApi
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
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter

@Route(path = "/main/MsgCommentFragment")
class MsgCommentFragment : BaseRecyclerFragment<FragmentBaseRecyclerViewBinding>() {

    /**
     * Read lazily from the fragment arguments, so it is null when no "messageTypeId" was passed.
     * The click handler forces it to non-null.
     */
    val messageTypeId by lazy { arguments?.getInt("messageTypeId") }
    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *> = MsgCommentAdapter()

    override fun getDividerItemDecoration(): RecyclerView.ItemDecoration {
        return HorizontalDividerItemDecoration.Builder(context)
            .sizeResId(R.dimen.dimen0_5)
            .drawable(R.color.theme_small_bg_color)
            .marginResId(R.dimen.dimen76, R.dimen.dimen16)
            .build()
    }

    override fun initWidget(bundle: Bundle?) {
        super.initWidget(bundle)
        // The message page opens whether or not the item is already read. The early return keeps
        // the tab count from being lowered twice for the same item.
        adapter.setOnItemClickListener { _, _, position ->
            // 消息跳转
            val messageItem = adapter.data[position] as MessageItem
            BusinessApi.openMessagePage(messageItem.url, messageItem.id, messageItem.isPublic)

            if (messageItem.isRead == 1) {
                return@setOnItemClickListener
            }
            (activity as MsgActionActivity).changeTabReadCount(messageTypeId!!)
            // The item is changed in place and only that row is redrawn, so the unread dot goes
            // away without a refetch.
            messageItem.isRead = 1
            adapter.notifyItemChanged(position)
        }
    }

    class MsgCommentAdapter : BaseQuickAdapter<MessageItem, BaseViewHolder>(R.layout.item_msg_comment) {
        override fun convert(holder: BaseViewHolder, item: MessageItem) {
            holder.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_sub_title, item.content)
                .setText(R.id.tv_content, item.subContent)
                .setText(R.id.tv_date, item.messageDate)

            val ivAvatar = holder.getView<ImageView>(R.id.iv_avatar)
            val ivBg = holder.getView<ImageView>(R.id.iv_bg)

            ImageLoader.loadImage(ImageLoader.MODE_CIRCLE, context, ivAvatar, item.avatar, R.drawable.ic_user_default_hz, R.drawable
                .ic_user_default_hz)
            Glide.with(context).load(item.img).into(ivBg)
            // The dot shows only when isRead is exactly 0, and any other value hides it.
            holder.setVisible(
                R.id.read_view, item.isRead == 0
            )
        }
    }

    fun getData() {
        scopeNetLife {
            // pageNum and pageSize come from the base fragment, which moves them forward on
            // refresh and load more.
            val data = Get<MessageData>("/message_notify/message/listMessageByType") {
                param("pageNum", pageNum)
                param("pageSize", pageSize)
                param("messageTypeId", messageTypeId)
            }.await()
            recyclerView.visibility = View.VISIBLE
            emptyLoad.showContent()

            // Page 1 replaces the whole list, so a refresh drops stale rows, and an empty first
            // page shows the empty state. Later pages are appended, and an empty later page just
            // adds nothing.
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
            // On failure the adapter keeps whatever it already held, and only the status view and
            // refresh animation are cleared.
            emptyLoad.hide()
            finishRefreshLayout()
        }
    }

    override fun onLazyLoadResume() {
        super.onLazyLoadResume()
        // The full loading state is shown only on lazy load. Refresh and load more rely on the
        // refresh layout's own indicator.
        emptyLoad.showLoading()
        getData()
    }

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
        // Paired with onPageEnd in onPause, so each visible period counts as one page session,
        // tagged with the comment module name.
        QtTrackAgent.onPageStart("message_centre_page")
        QtTrackAgent.setPageProperty(context, "message_centre_page", hashMapOf<String, Any>().also {
            it["module_name"] = "评论"
        })
    }

    override fun onPause() {
        super.onPause()
        QtTrackAgent.onPageEnd("message_centre_page")
    }
}
