package app.message.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.news.list.BaseRecyclerFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.alibaba.android.arouter.facade.annotation.Route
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
import app.util2.ImageLoader
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 描述：消息中心消息列表
 */
@Route(path = "/main/MsgFansFragment")
class MsgFansFragment : BaseRecyclerFragment<FragmentBaseRecyclerViewBinding>() {

    /**
     * getInt returns 0 when the key is absent; these are null only when the fragment has no
     * arguments bundle, which the !! uses below require.
     */
    private val messageTypeId by lazy { arguments?.getInt("messageTypeId") }
    private val messageTypeName by lazy { arguments?.getString("messageTypeName", "") }

    override fun getDividerItemDecoration(): RecyclerView.ItemDecoration =
        HorizontalDividerItemDecoration.Builder(context)
            .sizeResId(R.dimen.dimen0_5)
            .drawable(R.color.theme_small_bg_color)
            .marginResId(R.dimen.dimen76, R.dimen.dimen16)
            .build()

    override fun getRecyclerAdapter(): BaseQuickAdapter<MessageItem, BaseViewHolder> {
        return MsgFansAdapter()
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        // Every tap opens the message; only an unread item also updates the host's tab count.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position] as MessageItem
            item.url.let { url -> MessageHelper.MessageReader.openMessage(url, item.id, item.isPublic) }
            // Read items stop here, so the tab count drops at most once per item.
            if(item.isRead == 1) {
                return@setOnItemClickListener
            }

            //消息中心刷新
            val activity = activity
            // Only these three hosts get the count update and the local read mark; under any other
            // host the item stays unread on screen.
            if (activity is MsgKefuActivity) {
                (activity as MsgKefuActivity).changeTabReadCount(messageTypeId!!)
                item.isRead = 1
                // Rebinding hides the unread dot, which is tied to isRead == 0.
                adapter.notifyItemChanged(position)
            } else if (activity is MsgActionActivity) {
                (activity as MsgActionActivity).changeTabReadCount(messageTypeId!!)
                item.isRead = 1
                adapter.notifyItemChanged(position)
            } else if (activity is MsgNoticeActivity) {
                (activity as MsgNoticeActivity).changeTabReadCount(messageTypeId!!)
                item.isRead = 1
                adapter.notifyItemChanged(position)
            }
        }
    }

    class MsgFansAdapter : BaseQuickAdapter<MessageItem, BaseViewHolder>(R.layout.item_msg_fans) {
        override fun convert(helper: BaseViewHolder, item: MessageItem) {
            helper.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_content, item.content)
                .setText(R.id.tv_time, item.messageDate)
            val iv_avatar = helper.getView<ImageView>(R.id.iv_avatar)
            val tv_follow = helper.getView<TextView>(R.id.tv_follow)

            tv_follow.isSelected = true
            ImageLoader.load(
                ImageLoader.MODE_CIRCLE, context, iv_avatar, item.avatar, R.drawable.ic_user_default_hz, R.drawable.ic_user_default_hz
            )

            // The dot shows only for isRead == 0; any other value hides it.
            helper.setVisible(R.id.read_view, item.isRead == 0)
        }
    }

    /**
     * 页面切换到可见
     */
    override fun onResume() {
        super.onResume()
        // Pairs with onPageEnd in onPause so each visible period is tracked once.
        QtTrackAgent.onPageStart("message_centre_page")
        val propertiesKv: MutableMap<String, Any> = HashMap()
        // Re-sent on every resume.
        propertiesKv["module_name"] = messageTypeName!!
        QtTrackAgent.setPageProperty(context, "message_centre_page", propertiesKv)
    }

    /**
     * 页面切换到不可见
     */
    override fun onPause() {
        super.onPause()
        QtTrackAgent.onPageEnd("message_centre_page")
    }

    override fun onLazyLoadResume() {
        super.onLazyLoadResume()
        // Loading view shows only on the lazy first load; pull-to-refresh and load-more fetch
        // without it.
        emptyLoad.showLoading()
        getData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        getData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        super.onLoadMore(refreshLayout)
        getData()
    }

    fun getData() {
        scopeNetLife {
            val data = Get<MessageData>("/message_notify/message/listMessageByType") {
                param("pageNum", pageNum)
                param("pageSize", pageSize)
                param("messageTypeId", messageTypeId)
            }.await()
            // Nothing from here on runs unless await returns data.
            recyclerView.visibility = View.VISIBLE
            emptyLoad.hideLoading()
            // The first page and later pages use different adapter calls; the empty view shows
            // only when the first page is empty, so an empty later page keeps existing rows.
            if (pageNum == 1) {
                adapter.setList(data.list)
                if (data.list.isEmpty()) {
                    emptyLoad.showEmpty()
                }
            } else {
                adapter.addData(data.list)
            }
            // Ends refresh or load-more for either page kind.
            finishRefreshLayout()
        }.catch {
            emptyLoad.hide()
            finishRefreshLayout()
        }
    }


}
