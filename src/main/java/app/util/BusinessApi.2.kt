package app.util

import app.listener.SpeedListener
import app.network.BaseObserver
import app.user.UserManager
import app.util2.AppUtils
import app.util2.SpUtils
import com.drake.net.Get
import com.drake.net.Post
import com.dravator.basic.dao.model.response.aichat.AiChatLogin
import com.dravator.basic.dao.model.response.aichat.AiComment
import com.dravator.basic.dao.model.response.server.ServerItem
import kotlinx.coroutines.coroutineScope

class BusinessApi {
    /**
     * AI对话登录
     */
    suspend fun aiChatAppLogin() {
        // Without a logged-in user no request is sent.
        if (!UserManager.getInstance().isLogin()) {
            return
        }
        // Post needs a CoroutineScope receiver; coroutineScope provides one, and await suspends
        // until the response is parsed.
        val result = coroutineScope {
            Post<AiChatLogin>(
                "https://chat-api.example/auth/app_login",
                block = {}
            ).await()
        }
        // Reached only after await returns, so a failed login leaves any stored token untouched.
        SpUtils.putString(
            AppUtils.getAppContext(),
            "AI_CHAT_ACCESS_TOKEN",
            result.accessToken
        )
    }

    class AiChatLoginCallback(private val speedListener: SpeedListener) :
        BaseObserver<Any>() {
        override fun onSuccess(t: Any?) {
            // Ignores the response and always reports an empty string.
            speedListener.onResult("")
        }
    }


    //提交用户信息获取服务资讯列表
    suspend fun getServerNewsInfo(
        callback: NetSuccessCallBack<List<ServerItem>>,
        m2oId: String,
        realName: String,
        phone: String,
        systemType: Int,
        systemVersion: String
    ) {

        // Request errors propagate to the caller; onSuccess never receives them.
        callback.onSuccess(
            coroutineScope {
                Post<List<ServerItem>>(
                    "https://backend-api.example/serve/getNewsInfoList",
                    block = {
                        this.s0("m2oId" to m2oId)
                        this.s0("realName" to realName)
                        this.s0("phone" to phone)
                        this.s0("systemType" to systemType)
                        this.s0("systemVersion" to systemVersion)
                    },
                ).await()
            }
        )
    }


    //根据contentId获取AI评论
    suspend fun getAiComment(contentId: String): AiComment {
        return coroutineScope {
            Get<AiComment>(
                HttpConstants.AI_CHAT_GET_AI_COMMENT,
                block = {
                    this.s("contentId", contentId)
                }
            ).await()
        }

    }


}
