/*
 * Sets MyAccountActivity.displayBottom from the launching intent's boolean extra. When the intent,
 * its extras or the key are missing, the field keeps its current value, which is false by default.
 * Any other target type raises IllegalStateException.
 */
package com.dravator.basic.me.activity.account

import androidx.annotation.Nullable

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

import com.alibaba.android.arouter.launcher.ARouter

class `MyAccountActivity$$ARouter$$Autowired` : ISyringe {
    @Nullable
    private var serializationService: SerializationService? = null

    override fun inject(@Nullable `object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as? MyAccountActivity
            ?: throw IllegalStateException("The target that needs to be injected must be MyAccountActivity, please check your code!")
        target.displayBottom =
            target.intent?.extras?.getBoolean("displayBottom", target.displayBottom)
                ?: target.displayBottom
    }
}
