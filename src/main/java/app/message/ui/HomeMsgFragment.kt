package app.message.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ai.MsgListTypeHolder
import app.news.list.BaseBindingFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drake.net.Get
import com.drake.net.utils.scopeNetLife
import kotlinx.coroutines.CancellationException
import com.dravator.basic.dao.model.response.msg.MsgListType
import com.dravator.basic.main.R
import com.dravator.basic.main.activity.MsgActionActivity
import com.dravator.basic.main.activity.MsgKefuActivity
import com.dravator.basic.main.activity.MsgNoticeActivity
import com.dravator.basic.main.databinding.FragmentHomeMsgBinding

/**
 * The message centre: the message groups of the user with their unread counts, loaded from
 * the message service and kept in MsgListTypeHolder. A group opens its screen (the first group
 * the notices, the second the activity messages, the third the service messages), with a tab per
 * message type of the group.
 */
@Route(path = "/main/HomeMsgFragment")
class HomeMsgFragment : BaseBindingFragment<FragmentHomeMsgBinding>() {
    val groupAdapter = GroupAdapter()

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        viewBinding.tvTitle.text = "消息中心"
        viewBinding.leftBtn.setOnClickListener { activity?.finish() }
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        viewBinding.recyclerView.adapter = groupAdapter
        groupAdapter.setOnItemClickListener { _, _, position -> openGroup(position) }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        loadGroups()
    }

    /** Back from a group: its messages read there count no more. */
    override fun onResume() {
        super.onResume()
        groupAdapter.notifyDataSetChanged()
    }

    override fun onClickEmptyLayout() {
        loadGroups()
    }

    fun loadGroups() {
        emptyLoad.showLoading()
        scopeNetLife {
            try {
                val groups = Get<List<MsgListType>>("/message_notify/message/listMessageType").await()
                MsgListTypeHolder.msgListTypes = groups
                groupAdapter.setList(groups)
                if (groups.isEmpty()) emptyLoad.showEmpty() else emptyLoad.hide()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                emptyLoad.showError()
            }
        }
    }

    fun openGroup(position: Int) {
        val group = groupAdapter.getItem(position)
        val screen = when (position) {
            1 -> MsgActionActivity::class.java
            2 -> MsgKefuActivity::class.java
            else -> MsgNoticeActivity::class.java
        }
        startActivity(Intent(requireContext(), screen).putExtra("messageTypeId", group.messageTypeId))
    }

    /**
     * A group row: its name, the names of its message types, and a dot while any is unread.
     */
    class GroupAdapter : BaseQuickAdapter<MsgListType, BaseViewHolder>(R.layout.item_msg_basic) {
        override fun convert(holder: BaseViewHolder, item: MsgListType) {
            val unread = item.childMessageList.sumOf { it.readNum }
            holder.setText(R.id.tv_title, item.name)
            holder.setText(R.id.tv_content, item.childMessageList.joinToString("、") { it.name })
            holder.setText(R.id.tv_time, if (unread > 0) unread.toString() else "")
            holder.getView<View>(R.id.read_view).visibility = if (unread > 0) View.VISIBLE else View.GONE
        }
    }
}
