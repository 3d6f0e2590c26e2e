/*
 * Copies route extras into a NewSearchActivity when ARouter injects it, which initView2 requests
 * before reading any of these fields. String fields change only when their key is present, so an
 * absent key keeps the field's current value. A missing intent or extras bundle changes nothing.
 */
package com.dravator.basic.main.activity

import androidx.annotation.Nullable
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `NewSearchActivity$$ARouter$$Autowired` : ISyringe {
    @Nullable
    private var serializationService: SerializationService? = null

    override fun inject(@Nullable target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type stops injection with an IllegalStateException.
        val searchActivity: NewSearchActivity =
            target as? NewSearchActivity
                ?: throw IllegalStateException("The target that needs to be injected must be NewSearchActivity, please check your code!")
        searchActivity.toolType =
            searchActivity.intent?.extras?.takeIf { it.containsKey("toolType") }?.getString("toolType")
                ?: searchActivity.toolType
        searchActivity.channelId =
            searchActivity.intent?.extras?.takeIf { it.containsKey("channelId") }?.getString("channelId")
                ?: searchActivity.channelId
        // Int and boolean reads pass the current value as the Bundle default, e.g. with no "type"
        // extra searchType stays 0.
        searchActivity.searchType =
            searchActivity.intent?.extras?.getInt("type", searchActivity.searchType)
                ?: searchActivity.searchType
        searchActivity.isHomeNews =
            searchActivity.intent?.extras?.getBoolean("is_home_news", searchActivity.isHomeNews)
                ?: searchActivity.isHomeNews
        searchActivity.searchKey =
            searchActivity.intent?.extras?.takeIf { it.containsKey("search_key") }?.getString("search_key")
                ?: searchActivity.searchKey
    }
}
