/*
 * Copies the route extras of a DrawSuccessActivity's launching intent into that activity's fields.
 * inject casts the target, then reads the parcelable payConfig and four numeric extras. Each
 * numeric extra falls back to the field's current value when the intent, bundle or key is missing.
 */
package com.dravator.basic.me.activity.account

import androidx.annotation.Nullable

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.dravator.basic.dao.model.response.user.PaySetResponse

import com.alibaba.android.arouter.launcher.ARouter

class `DrawSuccessActivity$$ARouter$$Autowired` : ISyringe {
    @Nullable
    private var serializationService: SerializationService? = null

    override fun inject(@Nullable `object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as? DrawSuccessActivity
            ?: throw IllegalStateException("The target that needs to be injected must be DrawSuccessActivity, please check your code!")
        // payConfig is assigned only when the parcelable extra exists. Otherwise the lateinit
        // field stays uninitialized, and a later read throws.
        target.intent?.getParcelableExtra<PaySetResponse>("payConfig")?.let { target.payConfig = it }
        target.drawTarget = target.intent?.extras?.getInt("drawTarget", target.drawTarget) ?: target.drawTarget
        target.drawCount = target.intent?.extras?.getDouble("drawCount", target.drawCount) ?: target.drawCount
        target.drawType = target.intent?.extras?.getInt("drawType", target.drawType) ?: target.drawType
        target.drawRadio = target.intent?.extras?.getInt("drawRadio", target.drawRadio) ?: target.drawRadio
    }
}
