/*
 * Copies the "action_id" string extra from an ActionDetailsActivity's launching intent into its
 * actionId field when ARouter.getInstance().inject(activity) runs. Any missing piece, whether the
 * intent, its extras, the key or a non-null string value, skips the assignment, so the field keeps
 * its earlier value (null by default).
 */
package com.dravator.basic.civilization.activity

import android.content.Intent
import android.os.BaseBundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ActionDetailsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type, null included, stops with IllegalStateException instead of
        // quietly doing nothing.
        val substitute = target as? ActionDetailsActivity ?: throw IllegalStateException("The target that needs to be injected must be ActionDetailsActivity, please check your code!")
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
