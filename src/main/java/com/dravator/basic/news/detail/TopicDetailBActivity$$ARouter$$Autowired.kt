/*
 * Copies launch extras from the intent of a TopicDetailBActivity into its fields. Each String
 * field is read only when its key is present. A missing intent, missing extras or a null value
 * keeps the field's current value, so declared defaults and earlier injections survive.
 * TopicDetailBActivity calls ARouter inject in initView2, which runs this.
 */
package com.dravator.basic.news.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

import com.alibaba.android.arouter.launcher.ARouter

class `TopicDetailBActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type throws IllegalStateException, so a mismatched activity fails at
        // once.
        val substitute: TopicDetailBActivity = target as? TopicDetailBActivity ?: throw IllegalStateException("The target that needs to be injected must be TopicDetailBActivity, please check your code!")
        // The key is contentId, not the field name, so senders must use contentId to set topicId.
        substitute.topicId = substitute.intent?.extras?.run {
            when {
                containsKey("contentId") -> getString("contentId")
                else -> null
            }
        } ?: substitute.topicId
        substitute.detailJsonPath = substitute.intent?.extras?.run {
            when {
                containsKey("detailJsonPath") -> getString("detailJsonPath")
                else -> null
            }
        } ?: substitute.detailJsonPath
        // getInt falls back to the current value, so with no isChild extra childMode keeps its
        // declared -1.
        substitute.childMode = substitute.intent?.extras?.getInt("isChild", substitute.childMode) ?: substitute.childMode
        substitute.title = substitute.intent?.extras?.run {
            when {
                containsKey("title") -> getString("title")
                else -> null
            }
        } ?: substitute.title
        substitute.url = substitute.intent?.extras?.run {
            when {
                containsKey("url") -> getString("url")
                else -> null
            }
        } ?: substitute.url
        substitute.channelId = substitute.intent?.extras?.run {
            when {
                containsKey("channelId") -> getString("channelId")
                else -> null
            }
        } ?: substitute.channelId
        substitute.channelName = substitute.intent?.extras?.run {
            when {
                containsKey("channelName") -> getString("channelName")
                else -> null
            }
        } ?: substitute.channelName
    }
}
