/*
 * Copies NewsDetailActivity's four route fields from its intent extras when ARouter injects it.
 * inject first looks up SerializationService, then casts the target and throws
 * IllegalStateException for any other type. Each field keeps its current value when the intent,
 * its extras or the key is missing.
 */
package com.dravator.basic.news.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `NewsDetailActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? NewsDetailActivity
            ?: throw IllegalStateException("The target that needs to be injected must be NewsDetailActivity, please check your code!")
        substitute.contentId = substitute.intent?.extras?.takeIf { it.containsKey("contentId") }?.getString("contentId") ?: substitute.contentId
        // getInt takes the field's current value as its default, so no containsKey check is
        // needed; with no "contentType" extra and contentType 3, it stays 3.
        substitute.contentType = substitute.intent?.extras?.getInt("contentType", substitute.contentType) ?: substitute.contentType
        substitute.channelId = substitute.intent?.extras?.takeIf { it.containsKey("channelId") }?.getString("channelId") ?: substitute.channelId
        substitute.channelName = substitute.intent?.extras?.takeIf { it.containsKey("channelName") }?.getString("channelName") ?: substitute.channelName
    }
}
