package app.message.ui

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.AiChatAdapter
import app.ai.AiMessageBean
import app.news.list.BaseBindingFragment
import app.user.UserManager
import app.util.RouteNavigator
import app.util2.SpUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.dravator.basic.dao.model.response.news.AiListInfo
import com.dravator.basic.main.databinding.FragmentAiChatBinding
import kotlinx.coroutines.CancellationException

/**
 * The home tab's AI page: a header card (weather, suggested questions, hot models) and the
 * conversation. A question is shown at once with a pending reply ("--send--") that the answer of
 * the AI chat service replaces; deep thinking (the second button) asks for the reasoning too.
 * Asking needs a logged-in user.
 */
class AiChatFragment : BaseBindingFragment<FragmentAiChatBinding>() {
    lateinit var chatAdapter: AiChatAdapter
    var deepThink = false
    var sending = false
    var canRefresh = false

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        chatAdapter = AiChatAdapter(this)
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        viewBinding.recyclerView.adapter = chatAdapter
        chatAdapter.setList(mutableListOf(AiMessageBean("", false, false, thoughts = "", type = 1, aliInfo = AiListInfo())))
        viewBinding.ivSecond.setOnClickListener {
            deepThink = !deepThink
            viewBinding.ivSecond.isSelected = deepThink
        }
        viewBinding.ivSubmit.setOnClickListener {
            val text = viewBinding.etMessage.text.toString().trim()
            if (TextUtils.isEmpty(text) || sending || !checkLoginAndAgreement()) return@setOnClickListener
            clearInput()
            sendMessage(text)
        }
    }

    fun isDeepThink(): Boolean = deepThink

    fun isSending(): Boolean = sending

    fun canRefreshFlag(): Boolean = canRefresh

    fun clearInput() {
        viewBinding.etMessage.setText("")
    }

    /**
     * The AI-channel tip shows until the user has seen it once.
     */
    fun getShowAiChannelAlert(context: Context): Boolean {
        val shown = SpUtils.getBoolean(context, "aiChannelAlertShown", false)
        if (!shown) SpUtils.putBoolean(context, "aiChannelAlertShown", true)
        return !shown
    }

    fun checkLoginAndAgreement(): Boolean {
        if (!UserManager.getInstance().isLogin()) {
            RouteNavigator.gotoLogin(context)
            return false
        }
        return true
    }

    fun openRealNameVerify() {
        ARouter.getInstance().build("/me/activity/PerfectRealNameActivity").navigation()
    }

    fun scrollToPosition(position: Int) {
        if (position >= 0) viewBinding.recyclerView.scrollToPosition(position + chatAdapter.headerLayoutCount)
    }

    fun scrollToBottom() {
        if (chatAdapter.itemCount > 0) viewBinding.recyclerView.scrollToPosition(chatAdapter.itemCount - 1)
    }

    /**
     * Shows the question and a pending reply, asks the AI chat service and puts its answer (and,
     * with deep thinking, its reasoning) in place of the pending reply.
     */
    fun sendMessage(text: String) {
        sending = true
        val thinking = deepThink
        chatAdapter.addData(AiMessageBean(text, true, thinking, thoughts = "", type = 0))
        val reply = AiMessageBean("--send--", false, thinking, thoughts = "", type = 0)
        chatAdapter.addData(reply)
        scrollToBottom()
        scopeNetLife {
            try {
                val answer = Post<AiAnswer>("https://chat-api.example/chat/send") {
                    param("question", text)
                    param("deepThink", if (thinking) 1 else 0)
                }.await()
                reply.text = answer.answer
                reply.thoughts = answer.thoughts
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                reply.text = "网络异常，请稍后再试"
                reply.isDeepThink = false
                ToastUtils.showShort("发送失败")
            } finally {
                sending = false
            }
            chatAdapter.notifyItemChanged(chatAdapter.getItemPosition(reply) + chatAdapter.headerLayoutCount)
            scrollToBottom()
        }
    }

    /**
     * The AI chat service's reply.
     */
    class AiAnswer {
        var answer: String = ""
        var thoughts: String = ""
    }
}
