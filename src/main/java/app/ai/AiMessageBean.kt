package app.ai

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dravator.basic.dao.model.response.news.AiHotModelItem
import com.dravator.basic.dao.model.response.news.AiListInfo

/**
 * AI对话消息实体类
 * @property text 消息文本内容
 * @property isSentByMe 是否为用户发送的消息
 * @property isDeepThink 是否启用深度思考模式
 * @property isShowThoughts 是否显示AI思考过程
 * @property thoughts AI的思考过程内容
 * @property type 消息模式类型
 */
data class AiMessageBean(
    var text: String,         // 消息文本内容
    val isSentByMe: Boolean,      // 是否为用户发送的消息
    var isDeepThink: Boolean,      // 是否启用深度思考模式
    val isShowThoughts: Boolean = true, // 是否显示AI思考过程
    var thoughts: String,     // AI的思考过程内容
    var type: Int, // 模式类型
    val aiHostModels: List<AiHotModelItem> = emptyList(),
    val aliInfo: AiListInfo = AiListInfo()

) : MultiItemEntity {
    /**
     * Multi-item adapters read this as the row's view type, and it reads type on every call, so
     * changing type changes the layout chosen.
     */
    override val itemType: Int
        get() = type
}
