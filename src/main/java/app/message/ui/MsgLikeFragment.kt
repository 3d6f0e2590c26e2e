/*
 * Shows a paged list of messages of one type, whose id comes from the fragment arguments, fetched
 * from listMessageByType and drawn by MsgLikeAdapter. The first lazy resume, pull-to-refresh and
 * load-more all call getData, which uses the pageNum and pageSize held by BaseRecyclerFragment.
 * Tapping a row opens its message page. The first tap on an unread row also marks it read locally
 * and asks MsgActionActivity to update the tab count. onResume and onPause report the page to
 * QtTrackAgent.
 */
package app.message.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.news.list.BaseRecyclerFragment
import app.util.BusinessApi
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drake.net.Get
import com.drake.net.utils.finally
import com.drake.net.utils.scopeNetLife
import com.quick.qt.analytics.QtTrackAgent
import com.dravator.basic.dao.model.response.msg.MessageData
import com.dravator.basic.dao.model.response.msg.MessageItem
import com.dravator.basic.main.R
import com.dravator.basic.main.activity.MsgActionActivity
import com.dravator.xinhuasdk.databinding.FragmentBaseRecyclerViewBinding
import app.util2.ImageLoader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

@Route(path = "/main/MsgLikeFragment")
class MsgLikeFragment : BaseRecyclerFragment<FragmentBaseRecyclerViewBinding>() {
    /**
     * This is read once, on first use. It is null when the fragment has no arguments and 0 when
     * the key is absent, because Bundle.getInt defaults to 0.
     */
    private val messageTypeId: Int? by lazy { arguments?.getInt("messageTypeId") }
    override fun initWidget(bundle: Bundle?) {
        super.initWidget(bundle)
        // Every tap opens the page, but only an unread item changes state. With isRead 0, the
        // first tap opens the page, updates the tab count, sets isRead to 1 and rebinds the row. A
        // second tap only opens the page.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position] as MessageItem
            BusinessApi.instance.openMessagePage(item.url, item.id, item.isPublic)
            if (item.isRead == 1) return@setOnItemClickListener
            (activity as MsgActionActivity).changeTabReadCount(messageTypeId!!)
            item.isRead = 1
            // Rebinding runs convert again, which hides read_view now that isRead is 1.
            adapter.notifyItemChanged(position)
        }
    }

    override fun getDividerItemDecoration(): RecyclerView.ItemDecoration {
        return HorizontalDividerItemDecoration.Builder(context)
            .sizeResId(R.dimen.dimen0_5)
            .colorResId(R.color.theme_small_bg_color)
            .marginResId(R.dimen.dimen76, R.dimen.dimen16)
            .build()
    }

    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *> {
        return MsgLikeAdapter()
    }

    override fun onLazyLoadResume() {
        super.onLazyLoadResume()
        // The loader shown here is hidden by getData on both success and failure.
        emptyLoad.showLoading()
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


    private fun getData() {
        // The request runs in a coroutine scope tied to the fragment's lifecycle, and await
        // suspends until the response is parsed into MessageData.
        scopeNetLife {
            val data = Get<MessageData>("/message_notify/message/listMessageByType") {
                param("pageNum", pageNum)
                param("pageSize", pageSize)
                param("messageTypeId", messageTypeId)
            }.await()
            recyclerView.visibility = View.VISIBLE
            emptyLoad.hide()
            // Only page 1 replaces the list and can show the empty view. Later pages append, even
            // when empty.
            if (pageNum == 1) {
                adapter.setList(data.list as MutableList<MessageItem>?)
                if (data.list.isEmpty()) {
                    emptyLoad.showEmpty()
                }
            } else {
                adapter.addData(data.list as MutableList<MessageItem>?)
            }
            finishRefreshLayout()
        }.finally {
            // The argument is non-null only when the request failed. Hiding the loader and
            // stopping the refresh layout here keeps the UI from staying in a loading state. On
            // success this does nothing, because the try block already did both.
            if (it != null) {
                emptyLoad.hide()
                finishRefreshLayout()
            }
        }
    }

    /**
     * Binds one MessageItem per row: the text fields, a circular avatar that falls back to the
     * default user drawable, a background image through Glide, and an unread marker that shows
     * only while isRead is 0.
     */
    class MsgLikeAdapter :
        BaseQuickAdapter<MessageItem, BaseViewHolder>(R.layout.item_msg_like) {
        override fun convert(holder: BaseViewHolder, item: MessageItem) {
            holder.setText(R.id.tv_title, item.title)
            holder.setText(R.id.tv_content, item.content)
            holder.setText(R.id.tv_message_date, item.messageDate)
            ImageLoader.loadImage(
                ImageLoader.MODE_CIRCLE,
                context,
                holder.getView(R.id.iv_avatar),
                item.avatar,
                R.drawable.ic_user_default_hz,
                R.drawable.ic_user_default_hz
            )
            Glide.with(context).load(item.img).into(holder.getView<ImageView>(R.id.iv_bg))
            holder.setVisible(R.id.read_view, item.isRead == 0)
        }
    }
    override fun onResume() {
        super.onResume()
        QtTrackAgent.onPageStart("message_centre_page")
        /*组装事件属性*/
        val clickProperty: MutableMap<String, Any> = HashMap()
        clickProperty["module_name"] = "点赞"
        // The module property is attached to the same page name that was just started, so this
        // page's records carry it until onPageEnd.
        QtTrackAgent.setPageProperty(context, "message_centre_page", clickProperty)
    }
    override fun onPause() {
        super.onPause()
        QtTrackAgent.onPageEnd("message_centre_page")
    }
}
