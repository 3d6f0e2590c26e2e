/*
 * Shows a paged list of messages of one type, fetched from the message-by-type endpoint, and marks
 * an item read when it is tapped. onLazyLoadResume, onRefresh and onLoadMore all call getData.
 * getData sends pageNum and pageSize from the base class, plus the type id from the fragment
 * arguments, through ListParamsConfigurer. A first page replaces the adapter's rows and any later
 * page is appended. onResume and onPause report the page start and end to the analytics agent.
 */
package app.message.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.news.list.BaseRecyclerFragment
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
import com.dravator.basic.main.activity.MsgKefuActivity
import com.dravator.basic.main.activity.MsgNoticeActivity
import com.dravator.xinhuasdk.databinding.FragmentBaseRecyclerViewBinding
import util.MessageHelper
import com.drake.net.request.UrlRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import java.util.HashMap

@Route(path = "/main/MsgLogisticsFragment")
class MsgLogisticsFragment : BaseRecyclerFragment<FragmentBaseRecyclerViewBinding>() {
    /**
     * Read from the arguments only on first access. It is null when no arguments were set, and 0
     * when the bundle lacks the key.
     */
    private val messageTypeLazy=lazy { arguments?.getInt("messageTypeId") }

    // Adds the paging and message type parameters to the list request
    inner class ListParamsConfigurer : (UrlRequest) -> Unit {
        /**
         * Lets an instance be passed as the request block, so the parameters are added while the
         * request is built.
         */
        override fun invoke(p1: UrlRequest) {
            applyParams(p1)
        }
        fun applyParams(it: UrlRequest) {
            // pageNum is read when the request is built, so it is whatever value the base class
            // holds when getData runs.
            it.param("pageNum", pageNum)
            it.param("pageSize", pageSize)
            it.param("messageTypeId" ,getMessageTypeId())
        }
    }

    class LogisticsAdapter: BaseQuickAdapter<MessageItem, BaseViewHolder>(R.layout.item_logistics) {
        override fun convert(holder: BaseViewHolder, item: MessageItem) {
            holder.setText(R.id.tv_time,item.messageDate)
                    .setText(R.id.tv_title,item.title)
                    .setText(R.id.tv_sub_title,item.subTitle)
                    .setText(R.id.tv_content,item.content)
                    .setText(R.id.tv_sub_content,item.subContent)
            val iv_img = holder.getView<ImageView>(R.id.iv_img)
            Glide.with(context).load(item.img).into(iv_img)
            // The unread marker is hidden only for isRead == 1; any other value shows it.
            holder.setGone(R.id.read_view,item.isRead==1)
        }
    }
    private fun getMessageTypeId(): Int? =messageTypeLazy.value

    val tabTitles = listOf("", "", "", "", "", "")
    val dataList = mutableListOf<MessageItem>()
    override fun getDividerItemDecoration(): RecyclerView.ItemDecoration? {
        return null

    }

    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *> {
       return LogisticsAdapter()
    }

    override fun initWidget(bundle: Bundle?) {
        super.initWidget(bundle)
        // Paints the root view with the light grey colour resource behind the list rows.
        rootView.setBackground(ContextCompat.getDrawable(context, R.color.color_f5f6f8))
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position] as MessageItem
            // Opening comes before the read check, so an already-read message still opens.
            MessageHelper.MessageReader.openMessage(item.url, item.id, item.isPublic)
            // Returning here keeps a second tap from lowering the host tab's unread count again.
            if (item.isRead==1){
                return@setOnItemClickListener
            }
            // The item is marked read only when the host is one of these three activities. In any
            // other host the item and its marker stay unchanged. The !! calls need the type id
            // argument to be set.
            if (activity is MsgKefuActivity){
                (activity as MsgKefuActivity).changeTabReadCount(getMessageTypeId()!!)
                item.isRead = 1
                // Rebinding the row runs convert again, which hides the unread marker now that
                // isRead is 1.
                adapter.notifyItemChanged(position)
            }else if (activity is MsgActionActivity){
                (activity as MsgActionActivity).changeTabReadCount(getMessageTypeId()!!)
                item.isRead = 1
                adapter.notifyItemChanged(position)
            }else if (activity is MsgNoticeActivity){
                (activity as MsgNoticeActivity).changeTabReadCount(getMessageTypeId()!!)
                item.isRead = 1
                adapter.notifyItemChanged(position)
            }
        }
      }

    override fun onLazyLoadResume() {
        super.onLazyLoadResume()
        getData()
    }

    fun getData() {
        //网络请求
        scopeNetLife {
            // await suspends inside the lifecycle-bound scope until the typed response arrives. A
            // failure skips to the catch block.
            var messageData= Get<MessageData>("/message_notify/message/listMessageByType", null, ListParamsConfigurer()).await()
            recyclerView.visibility=View.VISIBLE
            // The content state is shown first so that an empty first page can switch to the empty
            // state below.
            emptyLoad.showContent()
            // For example, pageNum 1 replaces the rows with the response, while pageNum 2 appends
            // to them.
            if (pageNum==1){
                adapter.setList(messageData.list)
                if (messageData.list.isEmpty()){
                    emptyLoad.showEmpty()
                }
            }else{
                adapter.addData(messageData.list)
            }
            finishRefreshLayout()
        }.catch {
            // Finishing on failure too stops the refresh or load-more indicator either way.
            finishRefreshLayout()
        }
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        super.onRefresh(refreshlayout)
        getData()
    }

    override fun onLoadMore(refreshlayout: RefreshLayout) {
        super.onLoadMore(refreshlayout)
        getData()
    }

    override fun onPause() {
        super.onPause()
        QtTrackAgent.onPageEnd("message_centre_page")
    }

    override fun onResume() {
        super.onResume()
        // Pairs with onPageEnd in onPause, so each visible period is tracked, tagged by
        // module_name.
        QtTrackAgent.onPageStart("message_centre_page")
        val map: MutableMap<String, Any> = HashMap()
        map["module_name"] = "物流消息"
        QtTrackAgent.setPageProperty(context, "message_centre_page", map)
    }
}
