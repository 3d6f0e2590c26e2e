/*
 * Reads the "action_id" string extra of an ActionShowDetailsActivity's intent and assigns it to
 * that activity's actionId during ARouter injection. If the intent, its extras, the key or a
 * non-null value is missing, nothing is assigned and the field keeps null.
 */
package com.dravator.basic.civilization.activity

import android.content.Intent
import android.os.BaseBundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ActionShowDetailsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A target that is null or of any other type stops with IllegalStateException instead of
        // being ignored.
        val substitute = target as? ActionShowDetailsActivity ?: throw IllegalStateException("The target that needs to be injected must be ActionShowDetailsActivity, please check your code!")
        val intent: Intent? = substitute.intent
        if (intent != null) {
            val extras: BaseBundle? = intent.extras
            if (extras != null && extras.containsKey("action_id")) {
                val string = extras.getString("action_id")
                if (string != null) {
                    substitute.actionId = string
                }
            }
        }
    }
}
