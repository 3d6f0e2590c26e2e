/*
 * When ARouter.inject is called on HotSearchActivity, as its initView2 does first, this copies the
 * launching intent's search_key and searchType extras into its fields.
 */
package com.dravator.basic.main.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Injects the @Autowired extras of HotSearchActivity; looked up by this exact class name.
class `HotSearchActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // Accepts HotSearchActivity and its subclasses; any other target throws.
        val substitute = target as? HotSearchActivity
            ?: throw IllegalStateException("The target that needs to be injected must be HotSearchActivity, please check your code!")
        // A missing intent, extras bundle or key keeps the field's current value instead of
        // writing null.
        substitute.searchKey =
            substitute.intent?.extras?.getString("search_key") ?: substitute.searchKey
        // getInt falls back to the field's current value, so an absent extra leaves searchType at
        // 0 unless it was set earlier.
        substitute.searchType =
            substitute.intent?.extras?.getInt("searchType", substitute.searchType)
                ?: substitute.searchType
    }
}
