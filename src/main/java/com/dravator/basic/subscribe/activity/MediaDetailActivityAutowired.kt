/*
 * Fills MediaDetailActivity's routed fields from its launching intent's extras. mediaId changes
 * only when the key is present with a non-null string, and sourceType falls back to its current
 * value. Any other target type raises IllegalStateException.
 */
package com.dravator.basic.subscribe.activity

import android.content.Intent
import android.os.BaseBundle

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MediaDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: MediaDetailActivity? = if (`object` is MediaDetailActivity) `object` else null
        if (substitute == null) {
            throw IllegalStateException("The target that needs to be injected must be MediaDetailActivity, please check your code!")
        }
        val intent: Intent? = substitute.intent
        if (intent != null) {
            val extras: BaseBundle? = intent.extras
            // A missing key or null value leaves mediaId as it was; parseIntent later reads the
            // same extra again.
            if (extras != null && extras.containsKey("mediaId")) {
                val string = extras.getString("mediaId")
                if (string != null) {
                    substitute.mediaId = string
                }
            }
        }
        val intent1: Intent? = substitute.intent
        if (intent1 != null) {
            val extras: BaseBundle? = intent1.extras
            if (extras != null) {
                substitute.sourceType = extras.getInt("sourceType", substitute.sourceType)
            }
        }
    }
}
